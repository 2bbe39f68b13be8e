/*
 * Screen that binds a phone number with a verification code: the user picks a country code, enters
 * a phone number, requests a code and submits the bind to BindPhonePresenter together with bindMap
 * from the launching intent. Two TextWatchers copy the inputs into the phone and verificationCode
 * fields, which control whether the get-code button is visible and whether the submit button is
 * enabled. Requesting a code starts a 120-second CountDownTimer that relabels the get-code button
 * and later re-enables it, and onDestroy cancels that timer. When the view receives
 * onVisitorLogin, it stores the user data and token and posts an EventBus Holder with id 34, which
 * onEvent answers by finishing the screen.
 */
package com.dorlenia.login.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import org.greenrobot.eventbus.EventBus;

import cache.CacheHelper;

import click.DebouncedClickListener;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.norberex.basecore.util.DataSaveUtils;
import com.norberex.basecore.util.StatusBarUtils;
import com.dorlenia.basebean.resp.RespLoginVisitor;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.widget.country.view.MyCountryListDialog;
import com.dorlenia.common.widget.edit.ClearEditText;
import com.dorlenia.login.R;
import com.dorlenia.login.contracts.BindPhoneContracts;
import com.dorlenia.login.databinding.LoginActivityBindPhoneBinding;
import com.dorlenia.login.presenter.BindPhonePresenter;

import holder.Holder;

import app.http2.RetrofitManager;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import resource.ResourceUtils;

import span.AgreementSpan;

import app.support.AnalyticsTracker;
import app.support.ValidatorUtil;

/**
 * Describe: 绑定手机页面
 */
@Route(path = "/login/bindPhoneActivity")
public class BindPhoneActivity extends BaseBindingActivity<LoginActivityBindPhoneBinding, BindPhoneContracts.IView, BindPhonePresenter> implements BindPhoneContracts.IView, View.OnClickListener {

    /**
     * Both fields start empty, so the updateLoginButtonState call in initView leaves the submit
     * button dimmed and unclickable until both have text.
     */
    private String verificationCode = "";
    private String phone = "";

    /**
     * Filled by BindPhoneActivity$$ARouter$$Autowired.inject from the extra of the same name. It
     * stays null if that injection does not run or finds no SerializationService, and it is passed
     * as is to bindPhone.
     */
    @Autowired(name = "key_login_bind_map")
    public Map<String, String> bindMap;

    /**
     * Counts down 120000 ms with a tick every 300 ms. Each tick truncates to whole seconds, so
     * 119700 ms left shows 119, and the label changes only every three or four ticks.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(120000, 300L) {
        @Override public void onTick(long l) {
            long time = l / 1000;
            binding.getCodeTv.setText(String.format(ResourceUtils.getString(R.string.reacquire_seconds), time));
        }

        @Override public void onFinish() {
            // At the end the default label comes back, and the button that onClick made
            // unclickable becomes clickable again.
            binding.getCodeTv.setText(ResourceUtils.getString(R.string.login_get_verification_code));
            binding.getCodeTv.setClickable(true);
        }
    };

    public TextWatcher codeTextWatcher = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The field follows every edit, and afterTextChanged then re-evaluates the submit
            // button with the new value.
            verificationCode = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateLoginButtonState();
        }
    };

    public TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            phone = s.toString();
            // The get-code button is visible only while the text passes ValidatorUtil.isMobile, so
            // an incomplete number hides it.
            if (ValidatorUtil.isMobile(phone)) {
                binding.getCodeTv.setVisibility(View.VISIBLE);
            } else {
                binding.getCodeTv.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateLoginButtonState();
        }
    };

    @Override public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * This only checks that both fields are non-empty; onClick checks the phone's validity again
     * before submitting.
     */
    private void updateLoginButtonState() {
        if (verificationCode.isEmpty() || phone.isEmpty()) {
            binding.codeLoginBtn.setClickable(false);
            binding.codeLoginBtn.setAlpha(0.6f);
        } else {
            binding.codeLoginBtn.setClickable(true);
            binding.codeLoginBtn.setAlpha(1.0f);
        }
    }

    @Override public boolean isInjectEnabled() {
        return true;
    }

    @Override public void initListener() {
        super.initListener();
        // All four clicks go through DebouncedClickListener into onClick, and the two watchers
        // keep the phone and code fields current.
        binding.close.setOnClickListener(new DebouncedClickListener(this));
        binding.countryCode.setOnClickListener(new DebouncedClickListener(this));
        binding.getCodeTv.setOnClickListener(new DebouncedClickListener(this));
        binding.codeLoginBtn.setOnClickListener(new DebouncedClickListener(this));
        binding.codeEt.addTextChangedListener(codeTextWatcher);
        binding.phoneEt.addTextChangedListener(phoneTextWatcher);
    }

    @Override
    public void initView() {
        super.initView();
        getRootLayout().setBackgroundColor(Color.parseColor("#00000000"));
        setToolbarVisibility(View.GONE);
        StatusBarUtils.setTransparent(this);
        //状态栏占位
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(this));
        binding.statusBar.setLayoutParams(params);
        // region 设置协议点击
        SpannableString spannableAgreementString = new SpannableString(ResourceUtils.getString(R.string.login_agree_to_the_user_agreement_and_privacy_policy));
        // The ranges 7 to 11 and 16 to 20 are fixed character offsets into the agreement string
        // resource. AgreementSpan with 1 and with 2 makes each range clickable, and the color
        // spans tint the same ranges, so changing that string's text means moving these offsets.
        // Without the LinkMovementMethod set below, the clickable spans would receive no taps.
        spannableAgreementString.setSpan(new AgreementSpan(this, 1), 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableAgreementString.setSpan(new AgreementSpan(this, 2), 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableAgreementString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.c10_fixed)), 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableAgreementString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.c10_fixed)), 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.agreementTv.setText(spannableAgreementString);
        binding.agreementTv.setMovementMethod(LinkMovementMethod.getInstance());
        // endregion
        updateLoginButtonState();
    }

    @Override public void onClick(View v) {
        int id = v.getId();
        // The country picker is matched by view identity and the other buttons by id. The login
        // branch is chained to it with else, while the get-code and close checks follow as
        // separate ifs.
        if (v == binding.countryCode) {
            // 国家地区选择
            new MyCountryListDialog(BindPhoneActivity.this, new MyCountryListDialog.DialogFragmentListener() {
                @Override
                public void listener(String content) {
                    binding.countryCode.setText(content);
                    // For +86 the phone input is capped at 11 characters. Any other code removes
                    // all filters, so the length is not limited, and keeps the field to one line.
                    if (TextUtils.equals("+86", content)) {
                        //限制手机号码输入的长度
                        binding.phoneEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11) {}});
                    } else {
                        binding.phoneEt.setFilters(new InputFilter[0]);
                        //设置最大行数
                        binding.phoneEt.setMaxLines(1);
                    }
                }
            }).show();
        } else if (id == R.id.code_login_btn) {
            // 登录
            if (!ValidatorUtil.isMobile(phone)) {
                ToastUtils.showShort(ResourceUtils.getString(R.string.toast_phone_format_error));
                return;
            }
            // An empty code makes this branch do nothing, without a toast.
            if (!TextUtils.isEmpty(verificationCode)) {
                getPresenter().bindPhone(phone, verificationCode, bindMap);
            }
        }
        if (id == R.id.get_code_tv) {
            if (!ValidatorUtil.isMobile(phone)) {
                ToastUtils.showShort(ResourceUtils.getString(R.string.toast_please_enter_the_correct_phone_number));
                return;
            }
            // The button is made unclickable before the request and stays that way until the
            // timer's onFinish.
            binding.getCodeTv.setClickable(false);
            getPresenter().sendCaptcha(phone);
            countDownTimer.start();
        }
        if (id == R.id.close) {
            finish();
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to binding after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // Only these two edit types count. Any other focused view returns false, so
        // KeyboardUtils.hideSoftInput is not called.
        if (v != null && (v instanceof ClearEditText || v instanceof TextInputEditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside. For
            // example, a field at left 40 and top 200, 600 wide and 120 high, gives right 640 and
            // bottom 320; a touch at (100, 350) fails rawY < bottom and returns true.
            return !(event.getRawX() > left) || !(event.getRawX() < right) || !(event.getRawY() > top) || !(event.getRawY() < bottom);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, and the event always goes on to super whatever the check
        // returns.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, event)) {
                KeyboardUtils.hideSoftInput(activity);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public BindPhonePresenter createPresenter() {
        return new BindPhonePresenter();
    }

    @Override
    public BindPhoneContracts.IView getMvpView() {
        return this;
    }

    @Override public LoginActivityBindPhoneBinding createContentBinding() {
        return LoginActivityBindPhoneBinding.inflate(getLayoutInflater());
    }

    @Override public void onCaptchaSent(String captcha) {
    }

    @Override public void showDialog(String content, String errorType) {
        super.showDialog(content, errorType);
    }

    /**
     * Login state is written both to the in-memory CacheHelper and to the persistent DataSaveUtils
     * under the same key. The token is also added as the accesstoken header in RetrofitManager, so
     * later requests carry it.
     */
    @Override
    public void onVisitorLogin(RespLoginVisitor userInfo) {
        // 更新全局内存层级
        DataSaveUtils.getInstance().put("is_login", 1);
        CacheHelper.getInstance().put("key_preferences_user_info", userInfo);

        // 保存到本地
        DataSaveUtils.getInstance().putObject("key_preferences_user_info", userInfo);

        // 保存全局access_token
        DataSaveUtils.getInstance().put("accesstoken", userInfo.getToken());
        DataSaveUtils.getInstance().put("user_nike_name", userInfo.getNickname());
        DataSaveUtils.getInstance().put("user_mobile", userInfo.getMobile());
        DataSaveUtils.getInstance().put("user_uid", userInfo.getUid());
        DataSaveUtils.getInstance().put("user_profile_image", userInfo.getProfile_image());
        // put token
        RetrofitManager.getInstance().addHeader("accesstoken", userInfo.getToken());
        // 提示：登录成功
        ToastUtils.showShort(ResourceUtils.getString(R.string.toast_login_successful));
        //是否已选过标签
        DataSaveUtils.getInstance().put("user_choose_interested", 2);
        // After the register event is tracked, a Holder with id 34 is posted. Once this activity
        // is registered with EventBus, its own onEvent receives that Holder and finishes the
        // screen.
        AnalyticsTracker.getInstance().trackRegister();
        // 通知外层登录成功
        EventBus.getDefault().post(new Holder<>(34));
    }

    @Subscribe public void onEvent(Holder holder) {
        // A Holder with any other id is ignored.
        if (holder.getEventId() == 34) {
            finish();
        }
    }
}
