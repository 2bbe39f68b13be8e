/*
 * Collects a new password twice and sends it to the presenter for an email or a phone reset,
 * chosen by the injected reset type. Each of the two text watchers copies its field into password
 * or confirmPassword and then recomputes whether the next button is enabled. Before submitting,
 * onClick checks that both values pass the validator and that they match. A touch that reaches the
 * activity outside the focused input hides the keyboard. A successful reset shows a toast and
 * returns to the previous screen.
 */
package com.dorlenia.login.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.norberex.basecore.util.StatusBarUtils;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.widget.edit.ClearEditText;
import com.dorlenia.login.R;
import com.dorlenia.login.contracts.ResetPasswordContracts;
import com.dorlenia.login.databinding.LoginActivityResetPasswordBinding;
import com.dorlenia.login.presenter.ResetPasswordPresenter;

import app.support.ValidatorUtil;
import click.DebouncedClickListener;
import resource.ResourceUtils;

/**
 * 重置密码
 */
@Route(path = "/login/resetPasswordActivity")
public class ResetPasswordActivity extends BaseBindingActivity<LoginActivityResetPasswordBinding, ResetPasswordContracts.IView, ResetPasswordPresenter>
        implements ResetPasswordContracts.IView, View.OnClickListener {

    /**
     * "email" selects the email reset; any other value, including null, takes the phone path that
     * uses countryCode.
     */
    @Autowired(name = "key_login_reset_type")
    public String resetType;
    /**
     * The email address or phone number whose password is being reset; it is passed to the
     * presenter unchanged.
     */
    @Autowired(name = "key_login_reset_account")
    public String resetAccount;
    /**
     * Used only on the phone path; a null value there would throw when the "+" is stripped.
     */
    @Autowired(name = "key_login_reset_code")
    public String countryCode;
    /**
     * Both start empty so updateNextButtonState can run in initView before any text is typed and
     * leave the button disabled.
     */
    public String password = "";
    public String confirmPassword = "";


    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Back and next go through DebouncedClickListener, so a quick double tap does not send two
        // reset requests.
        binding.back.setOnClickListener(new DebouncedClickListener(this));
        binding.next.setOnClickListener(new DebouncedClickListener(this));
        // Each watcher updates its own field, so the button state always reflects the current text
        // of both inputs.
        binding.pwdEt.addTextChangedListener(passwordTextWatcher);
        binding.pwdAgainEt.addTextChangedListener(confirmPasswordTextWatcher);
    }

    @Override
    public void initView() {
        super.initView();
        getToolbar().setBackgroundColor(ResourceUtils.getColor(R.color.transparent));
        setToolbarVisibility(View.GONE);
        StatusBarUtils.setTransparent(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(this));
        binding.statusBar.setLayoutParams(lp);
        // 根据输入框内容更新"下一步"按钮的状态
        updateNextButtonState();
    }

    @Override
    public ResetPasswordPresenter createPresenter() {
        return new ResetPasswordPresenter();
    }

    @Override
    public ResetPasswordContracts.IView getMvpView() {
        return this;
    }

    /**
     * The new password is set: back to the login screen, where it can be used.
     */
    @Override
    public void onPasswordReset() {
        ToastUtils.showShort(ResourceUtils.getString(R.string.login_password_reset_success));
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // These are two separate ifs; a view id matches at most one of them.
        if (id == R.id.back) {
            finish();
        }
        if (id == R.id.next) {
            // If either value fails ValidatorUtil, the toast asks for 6 to 20 characters, and the
            // equality check is skipped.
            if (ValidatorUtil.isValid(password) && ValidatorUtil.isValid(confirmPassword)) {
                if (password.equals(confirmPassword)) {
                    // The email path sends confirmPassword and the phone path sends password; both
                    // hold the same text here.
                    if ("email".equals(resetType)) {
                        //邮箱找回
                        getPresenter().resetPasswordByEmail(resetAccount, confirmPassword);
                    } else {
                        // Strips every "+" from the country code, so "+86" is sent as "86".
                        getPresenter().resetPasswordByPhone(resetAccount, password, countryCode.replace("+", ""));
                    }
                } else {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.toast_the_passwords_are_inconsistent));
                }
            } else {
                ToastUtils.showShort(ResourceUtils.getString(R.string.toast_please_enter_6_20_characters));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only on the initial press, so a drag or lift does not hide the keyboard again.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // Activity.onTouchEvent sees only touches that no child view consumed.
            if (isTouchOutsideInput(v, event)) {
                KeyboardUtils.hideSoftInput(activity);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public LoginActivityResetPasswordBinding createContentBinding() {
        return LoginActivityResetPasswordBinding.inflate(getLayoutInflater());
    }

    // 检查点击事件的位置是否在输入框之外
    public boolean isTouchOutsideInput(View v, MotionEvent event) {
        // Only a focused ClearEditText or TextInputEditText is tested; with no focus or another
        // focused view, the keyboard is left alone.
        if (v != null && (v instanceof ClearEditText || v instanceof TextInputEditText)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Bounds are strict, so a touch on an edge counts as outside: with left 40 and width
            // 600, right is 640 and a raw x of 640 hides the keyboard.
            return !(event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom);
        }
        return false;
    }

    public final void updateNextButtonState() {
        // With either field empty, the button is dimmed to 0.6 alpha and stops taking clicks; once
        // both have text it is restored.
        if (password.isEmpty() || confirmPassword.isEmpty()) {
            binding.next.setClickable(false);
            binding.next.setAlpha(0.6f);
        } else {
            binding.next.setClickable(true);
            binding.next.setAlpha(1f);
        }
    }

    public TextWatcher passwordTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The text is stored here so that afterTextChanged, which runs next, checks the
            // updated value.
            password = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateNextButtonState(); // 监听输入框内容变化更新按钮状态
        }
    };

    public TextWatcher confirmPasswordTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            confirmPassword = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateNextButtonState(); // 监听输入框内容变化更新按钮状态
        }
    };

}
