/*
 * Handles one step of a phone-number change. It sends an SMS code to oldPhone and submits the code
 * the user types, both through AreaCodePresenter. phoneTag picks the step: 1 verifies the number
 * and then opens the new-phone screen from showMobileVerified, and 2 changes the number and
 * returns to MySettingActivity from showPhoneChanged. initView parses the numeric area code and
 * sets up the layout's own toolbar. initListener wires the countdown send button, the throttled
 * submit action and the back arrow.
 */
package com.dorlenia.user.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.util.StatusBarUtils;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.user.R;
import com.dorlenia.user.contract.AreaCodeContract;
import com.dorlenia.user.databinding.MyActivityCaptchaBinding;
import com.dorlenia.user.databinding.MyToolbarLayoutBinding;
import com.dorlenia.user.presenter.AreaCodePresenter;

import java.util.concurrent.TimeUnit;

import countdown.CountDownButtonHelper;
import skin.support.content.res.SkinCompatResources;
import resource.ResourceUtils;

@Route(path = "/user/MyCaptchaActivity")
public class MyCaptchaActivity extends BaseBindingActivity<MyActivityCaptchaBinding, AreaCodeContract.IView, AreaCodePresenter> implements AreaCodeContract.IView, View.OnClickListener {

    /**
     * Drives the send button with a 120000 ms (two-minute) countdown, set up in initListener.
     */
    public CountDownButtonHelper captchaTimer;
    /**
     * Passed to getCaptcha as the requested code length.
     */
    public int captchaLength = 4;
    public MyToolbarLayoutBinding toolbarBinding;
    /**
     * Stays 0 when areaCode is null or has nothing after its first character.
     */
    public int areaCodeNumber;

    /**
     * 当前的手机号 对应不同status 分别是 原手机号/已设置的新手机号
     */
    @Autowired(name = "key_old_phone")
    public String oldPhone;

    @Autowired(name = "key_area_code")
    public String areaCode;
    /**
     * 修改手机号 source
     */
    @Autowired(name = "key_phone_tag")
    public int phoneTag = 0;

    /**
     * typeBind is set before every send: 0 for phoneTag 1, 1 for phoneTag 2.
     */
    public int typeBind = 0;
    public int smsType = 0;

    @Override
    public MyActivityCaptchaBinding createContentBinding() {
        return MyActivityCaptchaBinding.inflate(getLayoutInflater());
    }


    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    @Override
    public AreaCodePresenter createPresenter() {
        return new AreaCodePresenter();
    }

    @Override
    public AreaCodeContract.IView getMvpView() {
        return this;
    }

    @Override
    public void showCaptchaSent(BaseResponse baseResponse) {
        ToastUtils.showShort(ResourceUtils.getString(R.string.code_send));
    }

    @Override
    public void showPhoneChanged(BaseResponse baseResponse) {
        ToastUtils.showShort(ResourceUtils.getString(R.string.phone_change_success));
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing MySettingActivity in the task is brought
        // forward and the activities above it, this one included, are finished.
        startActivity(new Intent(this, MySettingActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public void showMobileVerified(BaseResponse baseResponse) {
        ARouter.getInstance().build("/user/MyNewPhoneActivity").navigation();
    }

    @Override
    public void initListener() {
        super.initListener();
        /*验证码倒计时*/
        captchaTimer = new CountDownButtonHelper(binding.myGetCaptcha).setDuration(120000L)
                .setTextColors(R.color.c47, R.color.c47)
                .setOnClickListener(v -> {
                    // With a phoneTag other than 1 or 2, a tap on the send button sends no
                    // request.
                    if (phoneTag == 1) {
                        typeBind = 0;
                        getPresenter().getCaptcha(oldPhone, areaCodeNumber, captchaLength, typeBind, smsType);
                    } else if (phoneTag == 2) {
                        typeBind = 1;
                        getPresenter().getCaptcha(oldPhone, areaCodeNumber, captchaLength, typeBind, smsType);
                    }
                }).setOnStopListener(new CountDownButtonHelper.OnStopListener() {
                    @Override
                    public void onStop() {

                    }
                });
        /*提交验证码*/
        addDisposable(com.jakewharton.rxbinding2.view.RxView.clicks(toolbarBinding.toolbarRightText).throttleFirst(1L, TimeUnit.SECONDS).as(bindLifecycle())
                .subscribe(value -> submitCaptcha(value)));
        /*左返回键*/
        toolbarBinding.toolbarLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyCaptchaActivity.this.finish();
            }
        });
    }

    /**
     * An empty field only shows a prompt. Text that does not parse as an int throws
     * NumberFormatException, which is caught and printed, and no request is sent.
     */
    private void submitCaptcha(Object value) throws Exception {
        try {
            if (!TextUtils.isEmpty(binding.myCaptcha.getText())) {
                int captcha = Integer.parseInt(binding.myCaptcha.getText().toString().trim());
                if (phoneTag == 1) {
                    getPresenter().verifyMobile(oldPhone, captcha, areaCodeNumber);
                } else if (phoneTag == 2) {
                    getPresenter().changeUserPhone(oldPhone, captcha, areaCodeNumber, 0);
                }
            } else {
                ToastUtils.showShort(ResourceUtils.getString(R.string.login_enter_confirmation_code));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Hides the base toolbar and uses the toolbar in this layout, whose top margin is set to
        // the status bar height so it sits below the status bar.
        setToolbarVisibility(View.GONE);

        toolbarBinding = binding.layoutToolbar;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) toolbarBinding.mToolbar.getLayoutParams();
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this);
        toolbarBinding.mToolbar.setLayoutParams(layoutParams);
        toolbarBinding.toolbarRightText.setVisibility(View.VISIBLE);

        // Drops the first character before parsing; for example "+86" gives 86.
        if (areaCode != null && !TextUtils.isEmpty(areaCode.substring(1))) {
            areaCodeNumber = Integer.parseInt(areaCode.substring(1));
        }
        // The right-hand action reads "next" for the verify step and "save" for every other
        // phoneTag.
        if (phoneTag == 1) {
            toolbarBinding.toolbarRightText.setText(ResourceUtils.getString(R.string.common_next));
        } else {
            toolbarBinding.toolbarRightText.setText(ResourceUtils.getString(R.string.save));
        }
        // setTextCursorDrawable exists only from Android Q (API 29), so older devices keep the
        // default cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.myCaptcha.setTextCursorDrawable(SkinCompatResources.getDrawable(activity, R.drawable.common_cursor_color));
        }
    }

    @Override
    public void onClick(View view) {

    }
}
