/*
 * Runs a QQ, Sina or WeChat sign-in from a screen with no visible UI, then exchanges the returned
 * token and union id for an app session. QQ and Sina report back through thirdLoginCallback, and
 * onActivityResult forwards their SDK results into it. WeChat reports back through an EventBus
 * event. Every route then goes through loginByPlatform to the presenter's checkBindFlag. The
 * contract's view methods saveAccountInfo and onLoginSuccess take the results, and the screen
 * finishes itself when it has routed on or given up.
 */
package com.dorlenia.login.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.tencent.tauth.Tencent;
import com.norberex.basecore.util.DataSaveUtils;
import com.norberex.thirdlibs.login.ThirdLoginBean;
import com.norberex.thirdlibs.login.ThirdLoginUtil;
import com.dorlenia.basebean.resp.RespLoginVisitor;
import com.dorlenia.basebean.resp.RespWXEntity;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.login.R;
import com.dorlenia.login.contracts.LoadingContracts;
import com.dorlenia.login.databinding.LoginActivityLoadingBinding;
import com.dorlenia.login.presenter.LoadingPresenter;

import org.greenrobot.eventbus.Subscribe;

import app.support.AnalyticsTracker;
import app.http2.RetrofitManager;
import holder.Holder;
import resource.ResourceUtils;
import cache.CacheHelper;

/**
 * Transparent screen that runs one third-party login chosen by the "type" extra ("QQ", "WECHAT" or
 * "SINA"). It then either routes to phone binding or logs in, and it finishes on cancel, failure,
 * presenter error or the event with id 34.
 */
public class LoadingActivity extends BaseBindingActivity<LoginActivityLoadingBinding, LoadingContracts.IView, LoadingPresenter>
        implements LoadingContracts.IView {


    /**
     * Set only when the Sina login starts, so onActivityResult can pass the Weibo authorization
     * result back to the SDK; it stays null for QQ and WeChat and is cleared in onDestroy.
     */
    public IWBAPI mIWBAPI;

    @Override
    public LoadingPresenter createPresenter() {
        return new LoadingPresenter();
    }

    @Override
    public LoadingContracts.IView getMvpView() {
        return this;
    }

    @Override
    public LoginActivityLoadingBinding createContentBinding() {
        return LoginActivityLoadingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        // Registering here, before any login starts, lets the WeChat result (event 146) and the
        // login-done signal (event 34) reach onEvent; onDestroy undoes it.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        setToolbarVisibility(View.GONE);
        // Without a "type" extra, or with any value other than the three below, no login starts.
        if (getIntent().hasExtra("type")) {
            String type = getIntent().getStringExtra("type");
            if (TextUtils.equals(type, "QQ")) {
                // The QQ result arrives through onActivityResult, which wraps thirdLoginCallback
                // in the Tencent listener.
                ThirdLoginUtil.qqLogin(activity, thirdLoginCallback);
            } else if (TextUtils.equals(type, "WECHAT")) {
                // wxLogin takes no callback, so the WeChat result is picked up in onEvent under
                // event id 146.
                ThirdLoginUtil.wxLogin();
            } else if (TextUtils.equals(type, "SINA")) {
                mIWBAPI = ThirdLoginUtil.sinaLogin(activity, thirdLoginCallback);
            }
        }
    }

    public final void doThirdPartyLogin(String type, String token, String unionId) {
        // The presenter takes the union id before the token, the reverse of this method's own
        // parameter order.
        getPresenter().checkBindFlag(type, unionId, token);
    }

    public final void loginByPlatform(String platform, String token, String unionId) {
        // The platform is passed on unchanged; any value other than "QQ", "SINA" or "WECHAT" is
        // dropped without a message.
        if (TextUtils.equals(platform, "QQ")) {
            //QQ
            doThirdPartyLogin("QQ", token, unionId);
        } else if (TextUtils.equals(platform, "SINA")) {
            //微博
            doThirdPartyLogin("SINA", token, unionId);
        } else if (TextUtils.equals(platform, "WECHAT")) {
            //微信
            doThirdPartyLogin("WECHAT", token, unionId);
        }
    }


    @Override
    public void saveAccountInfo(String bindFlag, String access_token, String union_id) {
        getPresenter().putVisitorParam("access_token", access_token);
        // account_type comes from the launching extra, not from the platform reported by the SDK;
        // for example, "SINA" is stored for a Sina login.
        getPresenter().putVisitorParam("account_type", getIntent().getStringExtra("type"));
        getPresenter().putVisitorParam("union_id", union_id);
        //未绑定手机
        if (TextUtils.isEmpty(bindFlag) || bindFlag.equals("0")) {
            // Calling finish first keeps this screen out of the back stack under the bind-phone
            // screen, which gets the collected visitor parameters as its map.
            finish();
            ARouter.getInstance()
                    .build("/login/bindPhoneActivity")
                    .withObject("key_login_bind_map", getPresenter().getVisitorParams())
                    .navigation();
        } else {
            //已绑定手机去登录
            getPresenter().loginAsVisitor();
        }
    }

    @Override
    public void onLoginSuccess(RespLoginVisitor result) {
        // Stores the session in several places: the whole response in both caches, and single
        // fields under their own keys.
        DataSaveUtils.getInstance().put("is_login", 1);
        CacheHelper.getInstance().put("key_preferences_user_info", result);
        DataSaveUtils.getInstance().putObject("key_preferences_user_info", result);
        DataSaveUtils.getInstance().put("accesstoken", result.getToken());
        DataSaveUtils.getInstance().put("org_token", result.getOrg_token());
        DataSaveUtils.getInstance().put("user_nike_name", result.getNickname());
        DataSaveUtils.getInstance().put("user_mobile", result.getMobile());
        DataSaveUtils.getInstance().put("user_uid", result.getUid());
        DataSaveUtils.getInstance().put("user_profile_image", result.getProfile_image());

        // Later requests through RetrofitManager then carry the new token in the "accesstoken"
        // header.
        RetrofitManager.getInstance()
                .addHeader("accesstoken", result.getToken());
        if (UserManager.getInstance().isLogin()) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.toast_login_successful));
        }
        DataSaveUtils.getInstance().put("user_choose_interested", 2);
        AnalyticsTracker.getInstance().trackRegister();
        // Event 34 reaches this activity's own onEvent, which finishes it, and any other
        // subscriber.
        org.greenrobot.eventbus.EventBus.getDefault().post(new Holder<>(34));
    }

    /**
     * Shared by the QQ and Sina SDKs; cancel and failure both end the screen, and failure first
     * shows the SDK's error text.
     */
    public ThirdLoginUtil.Callback thirdLoginCallback = new ThirdLoginUtil.Callback() {


        @Override
        public void onSuccess(String type, ThirdLoginBean upMap) {
            handleThirdLogin(LoadingActivity.this, type, upMap.token, upMap.unionId);
        }

        @Override
        public void onCancel() {
            finish();
        }

        @Override
        public void onFailed(String error, String code) {
            ToastUtils.showShort(error);
            finish();
        }
    };

    public static void handleThirdLogin(LoadingActivity loadingActivity, String type, String token, String unionId) {
        loadingActivity.loginByPlatform(type, token, unionId);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mIWBAPI != null) {
            mIWBAPI.authorizeCallback(activity, requestCode, resultCode, data);
        }
        // Called for every activity result, whatever the request code, with the same callback the
        // QQ login uses.
        Tencent.onActivityResultData(requestCode, resultCode, data, ThirdLoginUtil.getQqListener(thirdLoginCallback));
    }

    @Subscribe
    public void onEvent(Holder holder) {
        // 34 signals that login is done; 146 carries the WeChat authorization result.
        if (holder.getEventId() == 34) {
            finish();
        } else if (holder.getEventId() == 146) {
            // Casts the payload for id 146 to a WeChat entity, so any other payload type under
            // that id would throw here.
            RespWXEntity wxEntity = (RespWXEntity) holder.getPayload();
            // A missing entity or an empty access token counts as a failed WeChat login and closes
            // the screen.
            if (wxEntity == null || TextUtils.isEmpty(wxEntity.getAccess_token())) {
                finish();
            } else {
                loginByPlatform("WECHAT", wxEntity.getAccess_token(), wxEntity.getUnionid());
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on API 26 is the orientation reset to unspecified; on Android 8.0 the platform
        // rejects a fixed orientation for a translucent activity, and this screen has no visible
        // UI.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);  //** 适配
        }
    }

    @Override
    public void showDialog(String code, String msg) {
        super.showDialog(code, msg);
        // Any presenter error shown through this dialog also ends the login attempt.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        // Drops the Weibo API reference so no later result can be forwarded to a destroyed screen.
        mIWBAPI = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
