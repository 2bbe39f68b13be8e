/*
 * Drives a password-recovery screen that works in email or phone mode, picked once in initView
 * from the injected findType. A text watcher for the active mode copies input into account, while
 * codeWatcher fills verificationCode, and each watcher then calls updateNextButton, which enables
 * next only when both strings are non-empty. Tapping get_code_tv validates the account and asks
 * the presenter to send a code, and the presenter's setCodeSent(true) locks that button behind a
 * two-minute countdown. Tapping next validates again and hands off to the presenter, whose
 * onCodeVerified callback routes on to the reset screen.
 */
package com.dorlenia.login.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.norberex.basecore.util.StatusBarUtils;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.widget.country.view.MyCountryListDialog;
import com.dorlenia.common.widget.edit.ClearEditText;
import com.dorlenia.login.R;
import com.dorlenia.login.contracts.FindPasswordContracts;
import com.dorlenia.login.databinding.LoginActivityFindPasswordBinding;
import com.dorlenia.login.presenter.FindPasswordPresenter;

import app.support.ValidatorUtil;
import resource.ResourceUtils;
import click.DebouncedClickListener;

@Route(path = "/login/findPasswordActivity")
public class FindPasswordActivity extends BaseBindingActivity<LoginActivityFindPasswordBinding, FindPasswordContracts.IView, FindPasswordPresenter> implements FindPasswordContracts.IView, View.OnClickListener {
    /**
     * Filled by ARouter injection because isInjectEnabled returns true; "email" selects email
     * mode, and any other value, including the empty default, gives phone mode.
     */
    @Autowired(name = "key_login_find_type")
    public String findType = "";

    /**
     * Holds the current email or phone text; only one of emailWatcher and phoneWatcher is ever
     * attached, so one field serves both modes.
     */
    public String account = "";
    public String verificationCode = "";
    /**
     * Read from the country_code view in initView and replaced when a country is picked in the
     * dialog; the leading "+" is kept here and stripped only when passed to the presenter.
     */
    public String countryCode = "";
    public boolean codeSent = false;

    @Override
    public FindPasswordPresenter createPresenter() {
        return new FindPasswordPresenter();
    }

    @Override
    public FindPasswordContracts.IView getMvpView() {
        return this;
    }

    @Override
    public LoginActivityFindPasswordBinding createContentBinding() {
        return LoginActivityFindPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    /**
     * The code is checked: the new password is set on the next screen.
     */
    @Override
    public void onCodeVerified() {
        // The reset type is "email" only when findType is exactly "email"; every other findType
        // goes to the reset screen as "phone". finish() then drops this screen, so back from the
        // reset screen does not return here.
        ARouter.getInstance().build("/login/resetPasswordActivity")
                .withString("key_login_reset_type", "email".equals(findType) ? "email" : "phone")
                .withString("key_login_reset_account", account)
                .withString("key_login_reset_code", countryCode)
                .navigation(activity);
        finish();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Only the code field is wired here; the email or phone watcher is attached in initView,
        // depending on mode.
        binding.codeEt.addTextChangedListener(codeWatcher);
        // Each click target goes through DebouncedClickListener, which forwards to onClick below
        // with the clicked view.
        binding.countryCode.setOnClickListener(new DebouncedClickListener(this));
        binding.getCodeTv.setOnClickListener(new DebouncedClickListener(this));
        binding.close.setOnClickListener(new DebouncedClickListener(this));
        binding.next.setOnClickListener(new DebouncedClickListener(this));
    }

    public TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // onTextChanged stores the text before afterTextChanged runs, so updateNextButton
            // already sees the new value.
            verificationCode = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateNextButton();
        }
    };
    public TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            account = s.toString();
            // For "+86" the number must pass ValidatorUtil.isMobile to show get_code_tv; for any
            // other country code any non-empty text shows it. The country code is read at each
            // keystroke, so picking another country does not re-run this check until the text
            // changes.
            if (countryCode.equals("+86")) {
                if (ValidatorUtil.isMobile(account)) {
                    binding.getCodeTv.setVisibility(View.VISIBLE);
                } else {
                    binding.getCodeTv.setVisibility(View.GONE);
                }
            } else {
                if (!account.isEmpty()) {
                    binding.getCodeTv.setVisibility(View.VISIBLE);
                } else {
                    binding.getCodeTv.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateNextButton();
        }
    };
    public TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            account = s.toString();
            // Email mode shows get_code_tv only while the text passes ValidatorUtil.isEmail.
            if (ValidatorUtil.isEmail(account)) {
                binding.getCodeTv.setVisibility(View.VISIBLE);
            } else {
                binding.getCodeTv.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateNextButton();
        }
    };

    /**
     * Runs for 120000 ms (2 * 60 * 1000) with a tick every 300 ms. The timer is created once with
     * the activity, so each setCodeSent(true) restarts this same instance.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(2 * 60 * 1000, 300) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates: 119700 ms shows 119, and with ticks every 300 ms each
            // second value is shown about three times.
            long second = millisUntilFinished / 1000;
            binding.getCodeTv.setText(String.format(ResourceUtils.getString(R.string.reacquire_seconds), second));
        }

        @Override
        public void onFinish() {
            binding.getCodeTv.setText(ResourceUtils.getString(R.string.login_get_verification_code));
            // Clickability was turned off in setCodeSent(true), so the timer's end is the only
            // place it is restored.
            binding.getCodeTv.setClickable(true);
        }
    };

    /**
     * Returns true only when view is a ClearEditText or TextInputEditText and the raw touch point
     * is not strictly inside its bounds taken from getLocationInWindow; a point exactly on an edge
     * counts as outside. A null view, as when nothing has focus, fails both instanceof checks and
     * gives false.
     */
    public boolean isTouchOutsideInput(View view, MotionEvent event) {
        if (view instanceof ClearEditText || view instanceof TextInputEditText) {
            int[] leftTop = {0, 0};
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            return !(event.getRawX() > left) || !(event.getRawX() < right)
                    || !(event.getRawY() > top) || !(event.getRawY() < bottom);
        }
        return false;
    }

    public final void updateNextButton() {
        if (verificationCode.isEmpty() || account.isEmpty()) {
            binding.next.setClickable(false);
            binding.next.setAlpha(0.6f);
        } else {
            binding.next.setClickable(true);
            binding.next.setAlpha(1f);
        }
    }

    @Override
    public void setCodeSent(boolean sent) {
        // Only true starts the countdown; false just records the flag and leaves get_code_tv's
        // clickability unchanged.
        this.codeSent = sent;
        if (sent) {
            binding.getCodeTv.setClickable(false);
            countDownTimer.start();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The root is made fully transparent and the toolbar hidden, and statusBar is sized to the
        // status bar's height so content starts below the transparent status bar.
        getRootLayout().setBackgroundColor(Color.parseColor("#00000000"));
        setToolbarVisibility(View.GONE);
        StatusBarUtils.setTransparent(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(this));
        binding.statusBar.setLayoutParams(layoutParams);
        // Mode is fixed here: only the watcher for the visible field is attached, so account only
        // ever reflects that field.
        if ("email".equals(findType)) {
            binding.findTv.setText(ResourceUtils.getString(R.string.verify_email));
            binding.phoneLin.setVisibility(View.GONE);
            binding.emailEt.setVisibility(View.VISIBLE);
            binding.emailEt.addTextChangedListener(emailWatcher);
        } else {
            binding.findTv.setText(ResourceUtils.getString(R.string.login_verify_mobile_phone_number));
            binding.phoneLin.setVisibility(View.VISIBLE);
            binding.emailLine.setVisibility(View.GONE);
            binding.emailEt.setVisibility(View.GONE);
            binding.phoneEt.addTextChangedListener(phoneWatcher);
        }
        countryCode = binding.countryCode.getText().toString();
        // countryCode starts as whatever text the layout gives country_code, and this call leaves
        // next disabled since both strings are still empty.
        updateNextButton();
    }

    @Override
    public void onClick(View view) {
        // The id checks are separate ifs rather than else-if; view ids are distinct, so one branch
        // runs per click.
        int id = view.getId();
        if (id == R.id.get_code_tv) {
            if ("email".equals(findType)) {
                if (!ValidatorUtil.isEmail(account)) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.toast_email_format_error));
                    return;
                }
                getPresenter().requestResetCode(account);
            } else {
                // Numbers are checked strictly only under "+86"; other country codes accept any
                // text. The "+" is removed, so "+86" is sent as "86".
                if ("+86".equals(countryCode) && !ValidatorUtil.isMobile(account)) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.toast_phone_format_error));
                    return;
                }
                getPresenter().sendVerifyCode(account, countryCode.replace("+", ""));
            }
        }
        if (id == R.id.close) {
            finish();
        }
        if (id == R.id.next) {
            // next re-checks its inputs even though updateNextButton gates it, so an empty code or
            // an invalid account shows a toast and sends nothing.
            if (TextUtils.isEmpty(verificationCode)) {
                ToastUtils.showShort(ResourceUtils.getString(R.string.toast_verification_code_error));
                return;
            }
            if ("email".equals(findType)) {
                if (!ValidatorUtil.isEmail(account)) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.toast_email_format_error));
                    return;
                }
                // Email mode asks the presenter to verify the code; phone mode calls resetPassword
                // with the number, the digits-only country code and the code.
                getPresenter().verifyCode(account, verificationCode);
            } else {
                if ("+86".equals(countryCode) && !ValidatorUtil.isMobile(account)) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.toast_phone_format_error));
                    return;
                }
                getPresenter().resetPassword(account, countryCode.replace("+", ""), verificationCode);
            }
        }
        if (id == R.id.country_code) {
            // The picked code updates both the visible label and countryCode, so later validation
            // and requests use it.
            new MyCountryListDialog(this, new MyCountryListDialog.DialogFragmentListener() {
                @Override
                public void listener(String code) {
                    binding.countryCode.setText(code);
                    countryCode = code;
                }
            }).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls, which would otherwise write to
        // binding after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is handled. When it lands outside the focused input,
        // KeyboardUtils.hideSoftInput is called, and the event is still passed to super.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isTouchOutsideInput(view, event)) {
                KeyboardUtils.hideSoftInput(activity);
            }
        }
        return super.onTouchEvent(event);
    }
}
