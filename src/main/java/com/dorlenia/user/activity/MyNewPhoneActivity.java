/*
 * Screen where the user types a new phone number and picks its country code. Tapping the toolbar's
 * right text checks the number and hands it to NewPhonePresenter. The presenter's answer comes
 * back through showNewPhoneConfirm, which either shows the hidden tag or opens the captcha screen.
 * initView assigns toolbarBinding, and initListener reads it, so initView must run first.
 */
package com.dorlenia.user.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.util.StatusBarUtils;
import com.dorlenia.basebean.resp.RespConfirmMobile;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.widget.country.view.MyCountryListDialog;
import com.dorlenia.user.R;
import com.dorlenia.user.contract.NewPhoneContract;
import com.dorlenia.user.databinding.MyActivityNewPhoneBinding;
import com.dorlenia.user.databinding.MyToolbarLayoutBinding;
import com.dorlenia.user.presenter.NewPhonePresenter;

import java.util.concurrent.TimeUnit;

import resource.ResourceUtils;

import app.support.ValidatorUtil;

@Route(path = "/user/MyNewPhoneActivity")
public class MyNewPhoneActivity extends BaseBindingActivity<MyActivityNewPhoneBinding, NewPhoneContract.IView, NewPhonePresenter> implements NewPhoneContract.IView {
    public MyCountryListDialog countryListDialog;

    public MyToolbarLayoutBinding toolbarBinding;

    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    @Override
    public void initListener() {
        super.initListener();
        // The left toolbar image only closes this screen.
        toolbarBinding.toolbarLeftImg.setOnClickListener((v) -> finish());

        // throttleFirst drops repeat taps within one second, so one burst of taps sends at most
        // one request.
        addDisposable(com.jakewharton.rxbinding2.view.RxView.clicks(toolbarBinding.toolbarRightText).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe((o) -> {
            // The check runs on the untrimmed text, but the presenter gets the trimmed text, so
            // these two values can differ.
            if (ValidatorUtil.isMobile(binding.myNewPhone.getText().toString())) {
                getPresenter().confirmMobile(binding.myNewPhone.getText().toString().trim());
            } else {
                ToastUtils.showShort(ResourceUtils.getString(R.string.please_edit_right_info));
            }
        }));

        addDisposable(com.jakewharton.rxbinding2.view.RxView.clicks(binding.myNewNumberLocation).throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle()).subscribe((o) -> {
                    // Each tap builds a new dialog. The callback dismisses the dialog and writes
                    // the chosen text into the location field, which is later sent as the area
                    // code.
                    countryListDialog = new MyCountryListDialog(activity, text -> {
                        countryListDialog.dismiss();
                        binding.myNewNumberLocation.setText(text);
                    });
                    countryListDialog.show();
                }));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        super.initView();

        // The shared toolbar is hidden and the layout's own toolbar is used instead.
        setToolbarVisibility(View.GONE);
        toolbarBinding = binding.layoutToolbar;


        // The cast requires the toolbar's parent to be a LinearLayout. The top margin equal to the
        // status bar height pushes the toolbar below the status bar.
        LinearLayout.LayoutParams mParam = (LinearLayout.LayoutParams) toolbarBinding.mToolbar.getLayoutParams();
        mParam.topMargin = StatusBarUtils.getStatusBarHeight(this);
        toolbarBinding.mToolbar.setLayoutParams(mParam);

        binding.myNewPhone.setOnTouchListener(clearTextListener);
        // The API 29 check is needed because setTextCursorDrawable does not exist below Android Q.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.myNewPhone.setTextCursorDrawable(skin.support.content.res.SkinCompatResources.getDrawable(this, R.drawable.common_cursor_color));
        }
        // The tag stays hidden until showNewPhoneConfirm gets an isExisted value of 1.
        binding.myNewTag.setVisibility(View.GONE);
        toolbarBinding.toolbarRightText.setVisibility(View.VISIBLE);
        toolbarBinding.toolbarRightText.setText(ResourceUtils.getString(R.string.common_next));
    }

    @Override
    public NewPhonePresenter createPresenter() {
        return new NewPhonePresenter();
    }

    @Override
    public void showNewPhoneConfirm(RespConfirmMobile respConfirmMobile) {
        // Only values 1 and 0 are handled, and any other value leaves the screen unchanged.
        if (respConfirmMobile.getIsExisted() == 1) {
            binding.myNewTag.setVisibility(View.VISIBLE);
        } else if (respConfirmMobile.getIsExisted() == 0) {
            // Phone tag 2 marks this flow. The new number is sent under the "key_old_phone" key,
            // together with the trimmed area code.
            ARouter.getInstance().build("/user/MyCaptchaActivity")
                    .withInt("key_phone_tag", 2)
                    .withString("key_old_phone", binding.myNewPhone.getText().toString().trim())
                    .withString("key_area_code", binding.myNewNumberLocation.getText().toString().trim())
                    .navigation();
        }
    }

    @Override
    public NewPhoneContract.IView getMvpView() {
        return this;
    }

    @Override
    public MyActivityNewPhoneBinding createContentBinding() {
        return MyActivityNewPhoneBinding.inflate(getLayoutInflater());
    }

    public View.OnTouchListener clearTextListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Index 2 of getCompoundDrawables is the right-side drawable.
            final int DRAWABLE_RIGHT = 2;
            //取出EditText右边该图片
            Drawable drawable = binding.myNewPhone.getCompoundDrawables()[DRAWABLE_RIGHT];
            if (drawable == null) {
                return false;
            }
            // Acting only on ACTION_UP clears the text once per tap, not on every move event.
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return false;
            }
            //判断触摸位置是否是删除图片范围
            if (event.getX() > (binding.myNewPhone.getWidth() - binding.myNewPhone.getPaddingRight() - drawable.getIntrinsicWidth())) {
                binding.myNewPhone.setText("");
            }
            // Returning false lets the field still handle the touch normally.
            return false;
        }
    };
}
