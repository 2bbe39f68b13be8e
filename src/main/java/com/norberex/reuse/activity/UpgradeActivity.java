/*
 * Routed upgrade prompt that the back key can't dismiss. initData closes at once when upgradeData
 * is missing; otherwise it shows a version title and release notes, with fallbacks for empty
 * values. Both buttons post a Holder with code 144 on the default EventBus and then finish. The
 * flag is true only when the download button is tapped with data present, so a subscriber to that
 * Holder receives the user's choice.
 */
package com.norberex.reuse.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.norberex.reuse.R;
import com.dorlenia.basebean.resp.RespZTEUpdate;
import com.dorlenia.common.base.ui.BaseUIActivity;
import com.dorlenia.common.databinding.CommonActivityUpgradeBinding;

import holder.Holder;
import org.greenrobot.eventbus.EventBus;
import resource.ResourceUtils;

@Route(path = "/reuse/UpgradeActivity")
public class UpgradeActivity extends BaseUIActivity<CommonActivityUpgradeBinding> {
    @Autowired(name = "key_common_app_upgrade")
    public RespZTEUpdate.DataDTO upgradeData;

    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    @Override
    public CommonActivityUpgradeBinding createContentBinding() {
        return CommonActivityUpgradeBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 不执行返回键
        return event.getKeyCode() == KeyEvent.KEYCODE_BACK || super.dispatchKeyEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            //8.0、8.1 机型不指定屏幕方向
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.tvUpgradeCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel always reports false.
                EventBus.getDefault().post(new Holder<>(144, false));
                finish();
            }
        });
        binding.tvUpgradeDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (upgradeData != null) {
                    //发送通知下载
                    EventBus.getDefault().post(new Holder<>(144, true));
                } else {
                    EventBus.getDefault().post(new Holder<>(144, false));
                    ToastUtils.showShort(ResourceUtils.getString(R.string.download_url_error));
                }
                finish();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setToolbarVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {
        super.initData();
        if (upgradeData == null) {
            finish();
            return;
        }
        // An empty or null version hides the title instead of formatting it.
        if (TextUtils.isEmpty(upgradeData.getVersion())) {
            binding.tvUpgradeTitle.setVisibility(View.GONE);
        } else {
            binding.tvUpgradeTitle.setText(ResourceUtils.getString(R.string.new_version_found, upgradeData.getVersion()));
        }
        if (TextUtils.isEmpty(upgradeData.getReleaseNotes())) {
            binding.tvUpgradeContent.setText(ResourceUtils.getString(R.string.the_current_version_is_not_the_latest_please_update_in_time));
        } else {
            // Non-empty notes are prefixed with getOneWordsAppDesc directly, with no separator.
            // Empty notes fall back to a fixed reminder string.
            binding.tvUpgradeContent.setText(String.format("%s%s", upgradeData.getOneWordsAppDesc(), upgradeData.getReleaseNotes()));
        }
    }
}
