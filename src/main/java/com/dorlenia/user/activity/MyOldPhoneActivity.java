/*
 * Screen that shows a phone number passed in through routing and leads on to the captcha screen.
 * Both fields are disabled, and a country picker can write into the location field. The toolbar's
 * "next" action checks the passed number and opens the captcha screen with phone tag 1.
 * accountSecurity chooses between a verify-number label and a right-side clear icon.
 */
package com.dorlenia.user.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.dorlenia.common.base.ui.BaseUIActivity;
import com.dorlenia.common.widget.country.view.MyCountryListDialog;
import com.dorlenia.user.R;
import com.dorlenia.user.databinding.MyActivityOldPhoneBinding;

import java.util.concurrent.TimeUnit;

import resource.ResourceUtils;

import app.support.ValidatorUtil;

/**
 * @Description: 获取之前设置的手机号码
 */
@Route(path = "/user/OldPhoneActivity")
public class MyOldPhoneActivity extends BaseUIActivity<MyActivityOldPhoneBinding> {

    /**
     * The field defaults to an empty string, which fails the mobile check, so "next" shows a toast
     * until a number is supplied.
     */
    @Autowired(name = "key_old_phone")
    public String oldPhone = "";
    @Autowired(name = "key_user_account_security")
    public boolean accountSecurity;
    public String selectLocation;
    public MyCountryListDialog countryDialog;

    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Throttled to one tap per second. The chosen country is kept in selectLocation and also
        // shown in the field.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.myNumberLocation).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe((o) -> {
            countryDialog = new MyCountryListDialog(activity, s -> {
                countryDialog.dismiss();
                selectLocation = s;
                binding.myNumberLocation.setText(selectLocation);
            });
            countryDialog.show();
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        super.initView();
        setToolbarRightText(ResourceUtils.getString(R.string.common_next), ResourceUtils.getColor(R.color.c10), v -> {
            // The check is on oldPhone as passed in, not on the field's text, so clearing the
            // field does not change what is sent.
            if (ValidatorUtil.isMobile(oldPhone)) {
                ARouter.getInstance().build("/user/MyCaptchaActivity")
                        .withInt("key_phone_tag", 1)
                        .withString("key_old_phone", oldPhone)
                        .withString("key_area_code", binding.myNumberLocation.getText().toString())
                        .navigation();
            } else {
                ToastUtils.showShort(ResourceUtils.getString(R.string.please_edit_right_info));
            }
        });
        binding.myOldPhone.setText(oldPhone);
        binding.myOldPhone.setOnTouchListener(clearTouchListener);
        binding.myNumberLocation.setEnabled(false);
        binding.myOldPhone.setEnabled(false);
        // When true, the label text changes and no clear icon is set, so the touch listener finds
        // no drawable and does nothing.
        if (accountSecurity) {
            binding.editOld.setText(ResourceUtils.getString(R.string.login_verify_mobile_phone_number));
        } else {
            // The clear icon is set at the end position, in relative terms.
            binding.myOldPhone.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, skin.support.content.res.SkinCompatResources.getDrawable(this, R.drawable.ic_clean_dark), null);
        }
    }

    @Override
    public MyActivityOldPhoneBinding createContentBinding() {
        return MyActivityOldPhoneBinding.inflate(getLayoutInflater());
    }

    public View.OnTouchListener clearTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            final int DRAWABLE_RIGHT = 2;
            //取出EditText右边该图片
            Drawable drawable = binding.myOldPhone.getCompoundDrawables()[DRAWABLE_RIGHT];
            if (drawable == null) {
                return false;
            }
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return false;
            }
            //判断触摸位置是否是删除图片范围
            if (event.getX() > (binding.myOldPhone.getWidth() - binding.myOldPhone.getPaddingRight() - drawable.getIntrinsicWidth())) {
                binding.myOldPhone.setText("");
            }
            return false;
        }
    };
}
