/*
 * Drives a login screen whose layouts are chosen by the mode field: setMode clears every input
 * box, swaps which views are visible and re-evaluates the login button. The text watchers copy
 * each box into phone, email, code or password and refresh the button on every keystroke. All
 * registered clicks go through onClick, which checks the agreement box before any login request
 * and then either calls PhoneLogin1Presenter, starts LoadingActivity or runs ZTEAuthUtil.
 * onLoginSuccess saves the session and token and posts Holder event 34, which onEvent handles by
 * finishing and routing to navigationPath when one was passed.
 */
package com.dorlenia.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.norberex.basecore.constants.BaseApplication;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DataSaveUtils;
import com.norberex.basecore.util.StatusBarUtils;
import com.norberex.thirdlibs.login.ThirdLoginUtil;
import com.dorlenia.basebean.resp.RespLoginVisitor;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.common.widget.country.view.MyCountryListDialog;
import com.dorlenia.common.widget.edit.ClearEditText;
import com.dorlenia.login.R;
import com.dorlenia.login.contracts.PhoneLogin1Contracts;
import com.dorlenia.login.databinding.LoginActivityPhoneLoginBinding;
import com.dorlenia.login.databinding.LoginLayoutCodeAndPasswordBinding;
import com.dorlenia.login.databinding.LoginLayoutLastAccountBinding;
import com.dorlenia.login.databinding.LoginLayoutThirdAccountBinding;
import com.dorlenia.login.presenter.PhoneLogin1Presenter;
import com.talletia.account.AuthListener;
import com.talletia.account.ZTEAuthUtil;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;
import cache.CacheHelper;
import click.DebouncedClickListener;
import holder.Holder;
import app.http2.RetrofitManager;
import log.Logger2;
import popup.BottomPopup;
import resource.ResourceUtils;
import span.AgreementSpan;
import app.support.AnalyticsTracker;
import app.support.ValidatorUtil;

@Route(path = "/login/phoneLogin1Activity")
public class PhoneLoginActivity extends BaseBindingActivity<LoginActivityPhoneLoginBinding, PhoneLogin1Contracts.IView, PhoneLogin1Presenter> implements PhoneLogin1Contracts.IView, View.OnClickListener {
    /**
     * 绑定View
     */

    public LoginLayoutCodeAndPasswordBinding codeAndPasswordBinding;//登录页面
    public LoginLayoutLastAccountBinding lastAccountBinding;//上次登录的账号
    public LoginLayoutThirdAccountBinding thirdAccountBinding;//第三方登录方式
    /**
     * Starts as the stored last login type, but initView resets it to 0 for every type except 1
     * without loginFindType 1. For stored types 0 to 5 it therefore ends as 0 or 1, the only
     * values onClick's back handling acts on.
     */
    public int loginType;//登录方式
    public int mode = 0;//当前显示的模式：0是验证码登录，1是手机号密码登录，2是邮箱密码登录，3是上次登录模式

    /**
     * These four strings are kept equal to their input boxes by the text watchers, including the
     * clears done by setMode, and are never null, which the isEmpty checks in onClick and
     * updateLoginButtonState rely on.
     */
    public String phone = "";//手机号
    public String email = "";//邮箱
    public String code = "";//验证码
    public String password = "";//密码

    /**
     * 模式常量
     */
    public int lastAccountMode = 3;//当前是上次使用模式
    /**
     * onClick compares mode against these fields, while setMode, initView and
     * updateLoginButtonState use the bare numbers 0 to 3, so a change to one value must be made in
     * both places.
     */
    public int emailMode = 2;//当前是邮箱模式
    public int phoneMode = 1;//当前是电话模式
    public int codeMode = 0;//当前是验证码模式


    /**
     * Runs 120 seconds and ticks every 300 ms; each tick shows whole seconds left by integer
     * division, e.g. 119700 ms remaining shows 119. The get-code click starts it and makes the
     * button unclickable, and onFinish restores the label and clickability.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(120 * 1000, 300) {
        @Override
        public void onTick(long millisUntilFinished) {
            long ts = millisUntilFinished / 1000;
            codeAndPasswordBinding.getCodeTv.setText(String.format(ResourceUtils.getString(R.string.reacquire_seconds), ts));
        }

        @Override
        public void onFinish() {
            codeAndPasswordBinding.getCodeTv.setText(ResourceUtils.getString(R.string.login_get_verification_code));
            codeAndPasswordBinding.getCodeTv.setClickable(true);
        }
    };

    /**
     * Value 1 makes initView open SMS-code mode even when the last login was by phone, and
     * setMode(0) then shows the back arrow rather than the close icon.
     */
    @Autowired(name = "key_login_find_type")
    public int loginFindType;

    /**
     * Only value 1 shows the zteLin entry, and this is rechecked each time
     * updateThirdLoginVisibility runs.
     */
    @Autowired(name = "key_login_has_other")
    public int loginHasOther;


    //登录成功后跳转的路由及参数
    @Autowired(name = "key_navigation_path")
    public String navigationPath;

    /**
     * Used with navigationPath by onEvent after a successful login: the bundle is attached to the
     * route built from that path, and an empty or missing path means the screen just finishes.
     */
    @Autowired(name = "key_navigation_bundle")
    public Bundle navigationBundle;

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        super.initView();
        // 设置隐藏Title
        setToolbarVisibility(View.GONE);
        StatusBarUtils.setTransparent(this);
        // The three included layouts are cached here; setMode, updateLoginButtonState and
        // initListener dereference them, so they must be assigned before any of those runs.
        codeAndPasswordBinding = binding.includeCodeLogin;
        lastAccountBinding = binding.includeLastLogin;
        thirdAccountBinding = binding.includeThirdLogin;

        //初始化和检查登录按钮状态
        updateLoginButtonState();

        // Picks the app ID by Logger2.isDebug(). The ZTEAuthUtil built from it is later used by
        // the zteLin click and onActivityResult, and released in onDestroy.
        String AppID = "";
        if (Logger2.isDebug()) {
            AppID = "YOUR_ZTE_DEBUG_APP_ID";
        } else {
            AppID = "YOUR_ZTE_RELEASE_APP_ID";
        }
        //初始化中兴登录SDK
        authUtil = new ZTEAuthUtil(AppID, activity);

        // Adds the status-bar height to the title's top margin so the title sits below the status
        // bar.
        LinearLayout.LayoutParams margin = (LinearLayout.LayoutParams) binding.title.getLayoutParams();
        margin.topMargin = StatusBarUtils.getStatusBarHeight(this);
        binding.title.setLayoutParams(margin);

        // The switch turns the stored type into a starting mode and marks the matching entry with
        // the last-login label. For example, stored 3 gives loginType 0, SMS mode and the label on
        // weiboTv. Stored 1 without loginFindType 1 keeps loginType 1 and opens mode 3. A value
        // outside 0 to 5 matches no case, so setMode is not called here.
        loginType = DataSaveUtils.getInstance().getIntOrDefault("user_login_type", 0);//从sp中拿到上次登录的方式，然后修改title和样式
        switch (loginType) {
            case 1://手机号
                if (loginFindType == 1) {
                    loginType = 0;
                    setMode(0);
                } else {
                    setMode(3);
                }
                thirdAccountBinding.phoneTv.setText(ResourceUtils.getString(R.string.login_last_login));
                break;
            case 2://微信
                loginType = 0;
                setMode(0);
                thirdAccountBinding.wechatTv.setText(ResourceUtils.getString(R.string.login_last_login));

                break;
            case 3://微博
                loginType = 0;
                setMode(0);
                thirdAccountBinding.weiboTv.setText(ResourceUtils.getString(R.string.login_last_login));
                break;
            case 4://QQ
                loginType = 0;
                setMode(0);
                thirdAccountBinding.qqTv.setText(ResourceUtils.getString(R.string.login_last_login));
                break;
            case 5://中兴
                loginType = 0;
                setMode(0);
                thirdAccountBinding.zteTv.setText(ResourceUtils.getString(R.string.login_last_login));
                break;
            case 0://验证码登录
                setMode(0);
                break;
        }
        // Two character ranges of this text, 7 to 11 and 16 to 20 with the end excluded, get a
        // clickable AgreementSpan (argument 1 or 2) and a color. setSpan throws when a range runs
        // past the text's end, so these offsets must follow any change to the string resource.
        SpannableString ss = new SpannableString(ResourceUtils.getString(R.string.login_agree_to_the_user_agreement_and_privacy_policy));
        // 设置 SpannableString 样式
        ss.setSpan(new AgreementSpan(this, 1), 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AgreementSpan(this, 2), 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.c10_fixed)), 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.c10_fixed)), 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        codeAndPasswordBinding.agreementTv.setText(ss);
        binding.lastAgreementTv.setText(ss);
        // LinkMovementMethod is what lets the AgreementSpan ranges react to taps, on both the edit
        // form and the last-account form.
        codeAndPasswordBinding.agreementTv.setMovementMethod(LinkMovementMethod.getInstance());
        binding.lastAgreementTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Created in initView and used without null checks by the zteLin click, onActivityResult and
     * onDestroy, so initView must have run before any of them.
     */
    public ZTEAuthUtil authUtil;

    /**
     * 初始化监听器
     */
    @Override
    public void initListener() {
        super.initListener();
        // Each listener wraps this activity in DebouncedClickListener, and onClick tells the views
        // apart by identity.
        binding.back.setOnClickListener(new DebouncedClickListener(this));
        binding.changeTv.setOnClickListener(new DebouncedClickListener(this));

        thirdAccountBinding.wechatLin.setOnClickListener(new DebouncedClickListener(this));
        thirdAccountBinding.phoneLin.setOnClickListener(new DebouncedClickListener(this));
        thirdAccountBinding.weiboLin.setOnClickListener(new DebouncedClickListener(this));
        thirdAccountBinding.qqLin.setOnClickListener(new DebouncedClickListener(this));
        thirdAccountBinding.zteLin.setOnClickListener(new DebouncedClickListener(this));

        codeAndPasswordBinding.getCodeTv.setOnClickListener(new DebouncedClickListener(this));
        codeAndPasswordBinding.countryCode.setOnClickListener(new DebouncedClickListener(this));
        codeAndPasswordBinding.codeLoginBtn.setOnClickListener(new DebouncedClickListener(this));

        lastAccountBinding.lastLoginBtn.setOnClickListener(new DebouncedClickListener(this));
        lastAccountBinding.otherLoginBtn.setOnClickListener(new DebouncedClickListener(this));
        lastAccountBinding.lastWechat.setOnClickListener(new DebouncedClickListener(this));

        codeAndPasswordBinding.eyeCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    //显示密码
                    codeAndPasswordBinding.passwordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    //隐藏密码
                    codeAndPasswordBinding.passwordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        // Tab 0 selects phone-password mode 1 and any other tab selects email mode 2. Only a
        // change of selection fires this, which is why changeTv's branch calls setMode(1) itself
        // before selecting tab 0.
        codeAndPasswordBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectMode(PhoneLoginActivity.this, tab.getPosition() == 0 ? 1 : 2);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Each watcher copies the whole current text into its field and re-evaluates the login
        // button, so the fields follow the boxes on every edit.
        codeAndPasswordBinding.emailEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setEmail(PhoneLoginActivity.this, s.toString());
                refreshLoginButton(PhoneLoginActivity.this);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        codeAndPasswordBinding.phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setPhone(PhoneLoginActivity.this, s.toString());
                // Only in SMS mode is the get-code button's visibility tied to
                // ValidatorUtil.isMobile on the current phone; in the other modes it is left as it
                // was.
                if (getMode(PhoneLoginActivity.this) == 0) {
                    if (ValidatorUtil.isMobile(getPhone(PhoneLoginActivity.this))) {
                        codeAndPasswordBinding.getCodeTv.setVisibility(View.VISIBLE);
                    } else
                        codeAndPasswordBinding.getCodeTv.setVisibility(View.GONE);
                }
                refreshLoginButton(PhoneLoginActivity.this);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        codeAndPasswordBinding.codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setCode(PhoneLoginActivity.this, s.toString());
                refreshLoginButton(PhoneLoginActivity.this);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        codeAndPasswordBinding.passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setPassword(PhoneLoginActivity.this, s.toString());
                refreshLoginButton(PhoneLoginActivity.this);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 创建P层
     *
     * @return P
     */
    @Override
    public PhoneLogin1Presenter getPresenter() {
        return new PhoneLogin1Presenter();
    }

    /**
     * 创建V层
     *
     * @return V
     */
    @Override
    public PhoneLogin1Contracts.IView getMvpView() {
        return this;
    }

    @Override
    public LoginActivityPhoneLoginBinding createContentBinding() {
        return LoginActivityPhoneLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean shouldApplyNavBarStyle() {
        return false;
    }


    /**
     * loadState is set to 1 first so that the call below skips fetchAppInfo and its early return
     * and applies the stored wechat flag. The call passes true, so the phone entry is shown
     * whatever the current mode is.
     */
    @Override
    public void onAppInfoLoaded() {
        loadState = 1;
        updateThirdLoginVisibility(true);
    }

    /**
     * 登录成功
     *
     * @param visitor 用户数据
     */
    @Override
    public void onLoginSuccess(RespLoginVisitor visitor) {
        // The session is written to both CacheHelper and DataSaveUtils before event 34 is posted
        // last, so whatever runs after this screen finishes sees the saved values.
        hideLoading();//登录结束
        DataSaveUtils.getInstance().put("is_login", 1);//登录标记
        CacheHelper.getInstance().put("key_preferences_user_info", visitor);
        DataSaveUtils.getInstance().putObject("key_preferences_user_info", visitor);

        DataSaveUtils.getInstance().put("accesstoken", visitor.getToken());
        DataSaveUtils.getInstance().put("org_token", visitor.getOrg_token());

        DataSaveUtils.getInstance().put("user_nike_name", visitor.getNickname());//nikeName
        DataSaveUtils.getInstance().put("user_mobile", visitor.getMobile());//mobile
        DataSaveUtils.getInstance().put("user_uid", visitor.getUid());//uid
        DataSaveUtils.getInstance().put("user_profile_image", visitor.getProfile_image());

        // Adding the token as a RetrofitManager header lets later requests carry it at once,
        // alongside the copy saved under accesstoken.
        RetrofitManager.getInstance().addHeader("accesstoken", visitor.getToken());
        ToastUtils.showShort(ResourceUtils.getString(R.string.toast_login_successful));
        DataSaveUtils.getInstance().put("user_choose_interested", 2);
        AnalyticsTracker.getInstance().trackRegister();
        // Event 34 is the id onEvent in this class acts on: it finishes this screen and follows
        // navigationPath.
        EventBus.getDefault().post(new Holder<>(34));
    }

    /**
     * 中兴登陆回调
     */
    public class ZteAuthCallback implements AuthListener {

        @Override
        public void onZTEAuthSuccess(String s) {
            // A null presenter or an empty token string counts as failure. Otherwise type 5 is
            // saved as the last login type, which initView reads next time to put the last-login
            // label on zteTv, and the token goes to loginWithToken.
            if (presenter == null || TextUtils.isEmpty(s)) {
                ToastUtils.showShort(ResourceUtils.getString(R.string.login_error));
                return;
            }
            DataSaveUtils.getInstance().put("user_login_type", 5);
            presenter.loginWithToken(s);
        }

        @Override
        public void onZTEAuthError(int i, String s) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.login_error));
        }

        @Override
        public void onZTEAuthCancel() {
            ToastUtils.showShort(ResourceUtils.getString(R.string.login_cancel));
        }
    }


    /**
     * 分发点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Back depends on loginType and mode together. With loginType 0 it closes only from SMS
        // mode and otherwise returns to SMS mode. With loginType 1, mode 3 closes, SMS mode goes
        // to mode 3, and the password modes go to SMS mode; e.g. from mode 2, three taps go to 0,
        // then 3, then finish. For any other loginType the tap does nothing.
        if (v == binding.back) {
            if (loginType == codeMode) {
                if (mode == codeMode) {
                    finish();
                } else {
                    setMode(0);
                }
            } else if (loginType == phoneMode) {
                if (mode == lastAccountMode) {
                    finish();
                } else if (mode == codeMode) {
                    setMode(lastAccountMode);
                } else {
                    setMode(0);
                }
            }
        } else if (v == binding.changeTv) {
            // In mode 3 this opens MainActivity and finishes every other activity through
            // finishAllExcept. In SMS mode it switches to phone-password mode with tab 0 selected.
            // Other modes show a BottomPopup at the bottom.
            if (mode == lastAccountMode) {//从上次登录页面点击浏览模式
                Activity activity = (Activity) ARouter.getInstance().build("/login/MainActivity").navigation();//浏览模式
                BaseApplication.getInstance().getAppComponent().finishAllExcept(activity);
            } else if (mode == codeMode) {
                setMode(1);
                codeAndPasswordBinding.tabLayout.getTabAt(0).select();
            } else {
                //底部弹窗
                BottomPopup bottomPopup = new BottomPopup(this);
                bottomPopup.show(Gravity.BOTTOM, 0, 0);
            }
        } else if (v == thirdAccountBinding.wechatLin || v == codeAndPasswordBinding.wechatLoginBtn || v == lastAccountBinding.lastWechat) {
            // The app-installed check runs before startThirdLogin, which then enforces the
            // agreement box; the QQ branch below has no installed check.
            if (!ThirdLoginUtil.getWxApi(activity).isWXAppInstalled()) {
                ToastUtils.showShort(ResourceUtils.getString(R.string.not_install_wechat));
            } else {
                startThirdLogin("WECHAT");
            }
        } else if (v == thirdAccountBinding.weiboLin) {
            if (!ThirdLoginUtil.getIwbapi(activity).isWBAppInstalled()) {
                ToastUtils.showShort(ResourceUtils.getString(R.string.not_install_weibo));
            } else {
                startThirdLogin("SINA");
            }
        } else if (v == thirdAccountBinding.qqLin) {
            startThirdLogin("QQ");
        } else if (v == thirdAccountBinding.phoneLin) {
            setMode(0);
        } else if (v == thirdAccountBinding.zteLin) {
            // Applies the same agreement rule as startThirdLogin, checking lastAgreementCb in mode
            // 3 and agreementCb otherwise. Any exception from the auth call is only printed, so
            // the user gets no message.
            try {
                if (mode == lastAccountMode) {
                    if (!binding.lastAgreementCb.isChecked()) {
                        ToastUtils.showShort(ResourceUtils.getString(R.string.toast_please_tick_first_read_and_agree_to_the_relevant_agreement));
                        return;
                    }
                } else {
                    if (!codeAndPasswordBinding.agreementCb.isChecked()) {
                        ToastUtils.showShort(ResourceUtils.getString(R.string.toast_please_tick_first_read_and_agree_to_the_relevant_agreement));
                        return;
                    }
                }
                authUtil.auth(activity, new ZteAuthCallback());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v == codeAndPasswordBinding.getCodeTv) {
            //验证通过才可以点击获取验证码
            countDownTimer.start();
            // The countdown is started before the request is sent, whatever its outcome, and the
            // button stays unclickable until the timer's onFinish, 120 seconds later.
            codeAndPasswordBinding.getCodeTv.setClickable(false);
            presenter.sendSmsCode(phone, "");
        } else if (v == codeAndPasswordBinding.codeLoginBtn) {
            if (!codeAndPasswordBinding.agreementCb.isChecked()) {
                ToastUtils.showShort(ResourceUtils.getString(R.string.toast_please_tick_first_read_and_agree_to_the_relevant_agreement));
                return;
            }
            // Adds format checks on top of updateLoginButtonState. An empty or malformed phone or
            // email gets a toast, while an empty code or password returns silently.
            switch (mode) {
                case 0://验证码登录

                    if (phone.isEmpty()) {
                        ToastUtils.showShort(ResourceUtils.getString(R.string.toast_please_enter_the_correct_phone_number));
                        return;
                    } else if (!ValidatorUtil.isMobile(phone)) {
                        ToastUtils.showShort(ResourceUtils.getString(R.string.toast_phone_format_error));
                        return;
                    }
                    if (code.isEmpty()) {
                        return;
                    }
                    // The loading dialog is shown only after all checks pass; onLoginSuccess and
                    // showDialog both hide it.
                    showLoading(ResourceUtils.getString(R.string.login_start));
                    presenter.loginByPhoneCode(phone, "", code);
                    break;
                case 1://密码登录手机号
                    if (phone.isEmpty()) {
                        ToastUtils.showShort(ResourceUtils.getString(R.string.toast_please_enter_the_correct_phone_number));
                        return;
                    } else if (!ValidatorUtil.isMobile(phone)) {
                        ToastUtils.showShort(ResourceUtils.getString(R.string.toast_phone_format_error));
                        return;
                    }
                    if (password.isEmpty()) {
                        return;
                    }
                    showLoading(ResourceUtils.getString(R.string.login_start));
                    presenter.loginByAccount(phone, "", password);
                    break;
                case 2://密码登录邮箱
                    if (email.isEmpty()) {
                        ToastUtils.showShort(ResourceUtils.getString(R.string.toast_please_enter_your_vaild_email));
                        return;
                    } else if (!ValidatorUtil.isEmail(email)) {
                        ToastUtils.showShort(ResourceUtils.getString(R.string.toast_email_format_error));
                        return;
                    }
                    if (password.isEmpty()) {
                        return;
                    }
                    showLoading(ResourceUtils.getString(R.string.login_start));

                    presenter.loginByPassword(email, password);
                    break;
            }
        } else if (v == lastAccountBinding.lastLoginBtn) {
            if (!binding.lastAgreementCb.isChecked()) {
                ToastUtils.showShort(ResourceUtils.getString(R.string.toast_please_tick_first_read_and_agree_to_the_relevant_agreement));
                return;
            }
            // Sends UserManager's saved token and the uid that onLoginSuccess stored under
            // user_uid, or an empty string when no uid was saved.
            presenter.loginWithLastAccount(UserManager.getInstance().getToken(), DataSaveUtils.getInstance().getStringOrDefault("user_uid", ""));
        } else if (v == lastAccountBinding.otherLoginBtn) {
            setMode(0);
        } else if (v == codeAndPasswordBinding.countryCode) {
            MyCountryListDialog dialog = new MyCountryListDialog(this, new MyCountryListDialog.DialogFragmentListener() {
                @Override
                public void listener(String s) {
                    codeAndPasswordBinding.countryCode.setText(s);
                    // setFilters replaces the whole filter array, so each pick installs a single
                    // 11-character LengthFilter on the phone box.
                    codeAndPasswordBinding.phoneEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11) {

                    }});
                }
            });
            dialog.show();
        }
    }

    @Override
    public void showDialog(String info, String status) {
        super.showDialog(info, status);
        // A non-empty info is toasted, and hideLoading runs whatever the status, closing the
        // loading shown by onClick's login branches.
        if (!TextUtils.isEmpty(info)) {
            ToastUtils.showShort(info);
        }
        hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ZTEAuthUtil helper, unregisters from EventBus and cancels the countdown so
        // its ticks stop writing to the destroyed layout. Nulling the timer makes a second call
        // skip the cancel.
        authUtil.release();
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }//释放中兴SDK

    @Subscribe
    public void onEvent(Holder event) {
        switch (event.getEventId()) {
            case 34://登录成功
                // finish only requests the close, so the navigation below still runs; ids other
                // than 34 are ignored.
                finish();
                if (!TextUtils.isEmpty(navigationPath)) {
                    ARouter.getInstance().build(navigationPath).with(navigationBundle).navigation();
                }
                break;
            default:
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the stored key_click_last_login flag is 1, the screen resets to SMS mode and the
        // flag is set back to 0, so a later new intent does not repeat the reset.
        if (DataSaveUtils.getInstance().getIntOrDefault("key_click_last_login", 0) == 1) {
            setMode(0);
            DataSaveUtils.getInstance().put("key_click_last_login", 0);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * 设置模式并隐藏布局，切换模式,模式修改，登录按钮同步
     *
     * @param mode 当前模式
     */
    public final void setMode(int mode) {
        // mode is stored before the boxes are cleared, so the watchers fired by setText run with
        // the new mode and reset the string fields to empty. Mode 3 only swaps the forms and
        // agreement row, leaving the tab row and field rows as they were behind the hidden edit
        // form.
        this.mode = mode;
        codeAndPasswordBinding.passwordEt.setText("");
        codeAndPasswordBinding.phoneEt.setText("");
        codeAndPasswordBinding.emailEt.setText("");
        codeAndPasswordBinding.codeEt.setText("");
        switch (mode) {
            case 0://验证码登录
                // The tab row is made INVISIBLE rather than GONE, so it keeps its space in SMS
                // mode; modes 1 and 2 switch it back to VISIBLE.
                if (codeAndPasswordBinding.tabLayout.getVisibility() == View.VISIBLE) {
                    codeAndPasswordBinding.tabLayout.setVisibility(View.INVISIBLE);
                }
                codeAndPasswordBinding.phoneL.setVisibility(View.VISIBLE);
                codeAndPasswordBinding.phoneLine.setVisibility(View.VISIBLE);

                codeAndPasswordBinding.codeL.setVisibility(View.VISIBLE);
                codeAndPasswordBinding.codeLine.setVisibility(View.VISIBLE);

                codeAndPasswordBinding.emailEt.setVisibility(View.GONE);
                codeAndPasswordBinding.emailLine.setVisibility(View.GONE);

                codeAndPasswordBinding.passwordL.setVisibility(View.GONE);
                codeAndPasswordBinding.passwordLine.setVisibility(View.GONE);

                lastAccountBinding.lastLoginL.setVisibility(View.GONE);
                codeAndPasswordBinding.editLoginL.setVisibility(View.VISIBLE);

                binding.lastAgreementLl.setVisibility(View.GONE);

                updateThirdLoginVisibility(false);

                binding.changeTv.setText(ResourceUtils.getString(R.string.login_password_login));
                binding.changeTv.setVisibility(View.VISIBLE);
                // The icon is the back arrow when loginType or loginFindType is 1, and the close
                // icon when loginType is 0 and loginFindType is not 1. Any other combination
                // leaves it unchanged, matching onClick, where loginType 0 in SMS mode closes the
                // screen.
                if (loginType == 1 || loginFindType == 1) {
                    binding.back.setImageDrawable(ResourceUtils.getDrawable(R.drawable.bt_back_dark));
                } else if (loginType == 0) {
                    binding.back.setImageDrawable(ResourceUtils.getDrawable(R.drawable.bt_big_close_dark));
                }
                break;
            case 1://密码登录手机号

                if (codeAndPasswordBinding.tabLayout.getVisibility() == View.INVISIBLE) {
                    codeAndPasswordBinding.tabLayout.setVisibility(View.VISIBLE);
                }
                codeAndPasswordBinding.phoneL.setVisibility(View.VISIBLE);
                codeAndPasswordBinding.phoneLine.setVisibility(View.VISIBLE);

                codeAndPasswordBinding.codeL.setVisibility(View.GONE);
                codeAndPasswordBinding.codeLine.setVisibility(View.GONE);

                codeAndPasswordBinding.emailEt.setVisibility(View.GONE);
                codeAndPasswordBinding.emailLine.setVisibility(View.GONE);

                codeAndPasswordBinding.passwordL.setVisibility(View.VISIBLE);
                codeAndPasswordBinding.passwordLine.setVisibility(View.VISIBLE);

                lastAccountBinding.lastLoginL.setVisibility(View.GONE);
                codeAndPasswordBinding.editLoginL.setVisibility(View.VISIBLE);

                updateThirdLoginVisibility(false);

                binding.lastAgreementLl.setVisibility(View.GONE);

                binding.back.setImageDrawable(ResourceUtils.getDrawable(R.drawable.bt_back_dark));
                binding.changeTv.setText(ResourceUtils.getString(R.string.login_forget_password));
                binding.changeTv.setVisibility(View.GONE);
                break;
            case 2://密码登录邮箱
                if (codeAndPasswordBinding.tabLayout.getVisibility() == View.INVISIBLE) {
                    codeAndPasswordBinding.tabLayout.setVisibility(View.VISIBLE);
                }
                codeAndPasswordBinding.phoneL.setVisibility(View.GONE);
                codeAndPasswordBinding.phoneLine.setVisibility(View.GONE);

                codeAndPasswordBinding.codeL.setVisibility(View.GONE);
                codeAndPasswordBinding.codeLine.setVisibility(View.GONE);

                codeAndPasswordBinding.emailEt.setVisibility(View.VISIBLE);
                codeAndPasswordBinding.emailLine.setVisibility(View.VISIBLE);

                codeAndPasswordBinding.passwordL.setVisibility(View.VISIBLE);
                codeAndPasswordBinding.passwordLine.setVisibility(View.VISIBLE);

                lastAccountBinding.lastLoginL.setVisibility(View.GONE);
                codeAndPasswordBinding.editLoginL.setVisibility(View.VISIBLE);

                updateThirdLoginVisibility(false);

                binding.lastAgreementLl.setVisibility(View.GONE);

                binding.back.setImageDrawable(ResourceUtils.getDrawable(R.drawable.bt_back_dark));
                binding.changeTv.setText(ResourceUtils.getString(R.string.login_forget_password));
                binding.changeTv.setVisibility(View.GONE);
                break;
            case 3://上次使用的方式登录
                binding.changeTv.setText(ResourceUtils.getString(R.string.login_walk_around));
                binding.changeTv.setVisibility(View.GONE);
                lastAccountBinding.lastLoginL.setVisibility(View.VISIBLE);
                codeAndPasswordBinding.editLoginL.setVisibility(View.GONE);
                binding.lastAgreementLl.setVisibility(View.VISIBLE);

                updateThirdLoginVisibility(true);

                // Avatar and nickname come from UserManager, so mode 3 shows whichever account is
                // saved there.
                String profile_image = UserManager.getInstance().getProfileImage();//头像
                String nike_name = UserManager.getInstance().getNickName();//nikeName
                ImageLoaderHelper.loadImage(profile_image, lastAccountBinding.coverImg, null, true);
                lastAccountBinding.nikeName.setText(nike_name);
                binding.back.setImageDrawable(ResourceUtils.getDrawable(R.drawable.bt_big_close_dark));
                break;
        }
        // Runs after the switch so the button follows the new mode; mode 3 matches no case there,
        // leaving the button as it was.
        updateLoginButtonState();//切换完成后更新按钮是否可用
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, including LoadingActivity's under request code 666, is forwarded to the
        // ZTEAuthUtil helper unfiltered.
        authUtil.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * These static accessors are what the anonymous listeners above call; each setter returns the
     * value it stored.
     */
    public static void selectMode(PhoneLoginActivity phoneLoginActivity, int i) {
        phoneLoginActivity.setMode(i);
    }

    public static String setEmail(PhoneLoginActivity phoneLoginActivity, String s) {
        phoneLoginActivity.email = s;
        return s;
    }

    public static void refreshLoginButton(PhoneLoginActivity phoneLoginActivity) {
        phoneLoginActivity.updateLoginButtonState();
    }


    public static String getPhone(PhoneLoginActivity phoneLoginActivity) {
        return phoneLoginActivity.phone;
    }

    public static String setPhone(PhoneLoginActivity phoneLoginActivity, String s) {
        phoneLoginActivity.phone = s;
        return s;
    }

    public static int getMode(PhoneLoginActivity phoneLoginActivity) {
        return phoneLoginActivity.mode;
    }

    public static String setCode(PhoneLoginActivity phoneLoginActivity, String s) {
        phoneLoginActivity.code = s;
        return s;
    }

    public static String setPassword(PhoneLoginActivity phoneLoginActivity, String s) {
        phoneLoginActivity.password = s;
        return s;
    }

    /**
     * Stays 0 until onAppInfoLoaded sets it to 1. While it is 0, updateThirdLoginVisibility
     * requests app info whenever no key_show_weixin_login value is stored.
     */
    public int loadState = 0;

    /**
     * 第三方登录方式的显示
     */
    public final void updateThirdLoginVisibility(boolean showPhoneEntry) {
        // 第三方登录显示逻辑
        thirdAccountBinding.zteLin.setVisibility(loginHasOther == 1 ? View.VISIBLE : View.GONE);
        // The phone entry is shown only on the last-account screen and after onAppInfoLoaded; the
        // ZTE entry only when the caller passed key_login_has_other = 1.
        thirdAccountBinding.phoneLin.setVisibility(showPhoneEntry ? View.VISIBLE : View.GONE);
        // 尚未请求过且本地没有配置时，先请求配置
        String value = DataSaveUtils.getInstance().getStringOrDefault("key_show_weixin_login", "");
        // Only before app info has loaded and with no stored flag does this call fetchAppInfo and
        // return, leaving the wechat entry as it was. Once loadState is 1, it falls through even
        // if the flag is still empty.
        if (loadState < 1) {
            if (TextUtils.isEmpty(value)) {
                presenter.fetchAppInfo();
                return;
            }
        }
        // The wechat entry shows only for the exact string "1"; an empty or any other stored value
        // hides it.
        boolean isShow = TextUtils.equals("1", value);
        thirdAccountBinding.wechatLin.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 刷新登录按钮状态
     */
    public final void updateLoginButtonState() {
        // Login is enabled only when both inputs of the current mode are non-empty; e.g. mode 1
        // with a phone but an empty password stays disabled. Format checks are left to onClick,
        // and mode 3 or any other value leaves the button unchanged.
        switch (mode) {
            case 0: // 手机验证码登录
                codeAndPasswordBinding.codeLoginBtn.setEnabled(!phone.isEmpty() && !code.isEmpty());
                break;
            case 1: // 手机密码登录
                codeAndPasswordBinding.codeLoginBtn.setEnabled(!phone.isEmpty() && !password.isEmpty());
                break;
            case 2: // 邮箱密码登录
                codeAndPasswordBinding.codeLoginBtn.setEnabled(!email.isEmpty() && !password.isEmpty());
                break;
        }
    }

    /**
     * 判断触摸是否发生在EditText之外
     */
    public boolean isTouchOutsideInput(View v, MotionEvent event) {
        // Only ClearEditText and TextInputEditText count as inputs, so no focus or another focused
        // view returns false and the keyboard stays. The box is the view's window position plus
        // its size, compared with the raw touch coordinates using strict bounds. For example, left
        // 40 and width 300 give right 340, so a touch at x 340 counts as outside.
        if (v != null && (v instanceof ClearEditText || v instanceof TextInputEditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // 判断触摸的坐标是否在EditText内部
            return !(event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom);
        }
        return false;
    }

    /**
     * 针对触摸事件的逻辑处理
     *
     * @param event 触摸事件
     * @return boolean
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 点击EditText之外的区域时：隐藏键盘
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Activity.onTouchEvent only receives touches no view consumed, so taps handled by
            // other widgets never reach this check.
            View v = getCurrentFocus();
            if (isTouchOutsideInput(v, event)) {
                KeyboardUtils.hideSoftInput(activity);
            }
        }
        return super.onTouchEvent(event);
    }

    //     调起第三方登录逻辑
    public void startThirdLogin(String Type) {
        // Checks the agreement box of the visible form, then starts LoadingActivity with the type
        // string (WECHAT, SINA or QQ from onClick) under the extra key type, with request code
        // 666; the result arrives in onActivityResult.
        if (mode == lastAccountMode) {
            if (!binding.lastAgreementCb.isChecked()) {
                ToastUtils.showShort(ResourceUtils.getString(R.string.toast_please_tick_first_read_and_agree_to_the_relevant_agreement));
                return;
            }
        } else {
            if (!codeAndPasswordBinding.agreementCb.isChecked()) {
                ToastUtils.showShort(ResourceUtils.getString(R.string.toast_please_tick_first_read_and_agree_to_the_relevant_agreement));
                return;
            }
        }
        Intent intent = new Intent(activity, LoadingActivity.class);
        intent.putExtra("type", Type);
//                    启动登录页面
        startActivityForResult(intent, 666);
    }


}
