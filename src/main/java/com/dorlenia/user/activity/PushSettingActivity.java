/*
 * Shows as a switch whether the system allows this app's notifications, and sends a tap on it to
 * the system notification settings. The switch is re-read on setup and on every resume, so it
 * reflects what the user chose there after returning.
 */
package com.dorlenia.user.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorlenia.common.base.ui.BaseUIActivity;
import com.dorlenia.user.R;
import com.dorlenia.user.databinding.MyActivityPushSettingBinding;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import resource.ResourceUtils;

import support.NotificationUtils;

/**
 * @Description: 推送设置类
 */
@Route(path = "/user/PushSettingActivity")
public class PushSettingActivity extends BaseUIActivity<MyActivityPushSettingBinding> {
    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleSubject(ResourceUtils.getString(R.string.push_setting));
    }

    @Override
    public MyActivityPushSettingBinding createContentBinding() {
        return MyActivityPushSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        super.initListener();
        // The click only opens the system settings; the switch value is set again from the real
        // notification state on the next resume.
        RxView.clicks(binding.addBlackCase)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(o -> NotificationUtils.openNotificationSettings(PushSettingActivity.this.activity));
    }

    @Override
    public void initView() {
        super.initView();
        refreshBlackCaseSwitch();
    }

    /**
     * 刷新switch控件的值
     */
    public final void refreshBlackCaseSwitch() {
        // Exceptions from the notification check are printed and leave the switch as it was.
        try {
            if (NotificationUtils.areNotificationsEnabled(activity)) {
                binding.addBlackCase.setChecked(true);
            } else {
                binding.addBlackCase.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshBlackCaseSwitch();
    }
}
