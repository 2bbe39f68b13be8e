/*
 * Starts third-party sign-in through the WeChat, QQ and Weibo SDKs and hands results to a
 * caller-supplied Callback as a ThirdLoginBean tagged with a type string. SDK handles live in
 * static fields: initThirdLogin creates all three, and each getter creates its handle only while
 * the field is null, so later calls reuse it. Weibo and QQ outcomes arrive through SDK listeners
 * that show a toast and then call onSuccess, onFailed or onCancel. The WeChat request is only sent
 * here and reports nothing through Callback.
 */
package com.norberex.thirdlibs.login;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.SdkListener;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.norberex.thirdlibs.R;

import log.Logger2;
import resource.ResourceUtils;

public class ThirdLoginUtil {
    //微信
    public static IWXAPI wxApi;
    //QQ
    public static Tencent mTencent;
    /**
     * Returned by getQqListener whenever it is non-null, in place of a new listener for the
     * caller's callback.
     */
    public static BaseUiListener baseUiListener;
    //新浪微博
    public static IWBAPI iwbapi;
    public static AuthInfo wbAuthInfo;
    private static String TAG = "ThirdLoginUtil";

    //初始化
    public static void initThirdLogin(Context context) {
        // Must run before qqLogin and wxLogin, which return silently while their handle is null;
        // sinaLogin creates its own handle if needed.
        wxApi = ThirdLoginUtil.getWxApi(context);
        mTencent = ThirdLoginUtil.getTencent(context);

        // 创建微博 SDK 接口实例
        iwbapi = WBAPIFactory.createWBAPI(context);
        // The init result is only logged; a failure leaves iwbapi set, so later logins still use
        // this handle.
        iwbapi.registerApp(context, ThirdLoginUtil.getWbAuth(context), new SdkListener() {
            @Override
            public void onInitSuccess() {
                Logger2.log("hc_tag", "wb init success");
            }

            @Override
            public void onInitFailure(Exception e) {
                Logger2.log("hc_tag", "wb init fail == " + e.getMessage());
            }
        });
    }

    /**
     * 新浪微博登录
     */
    public static IWBAPI sinaLogin(Activity mActivity, Callback callback) {
        // Lets Weibo login proceed even if initThirdLogin was never called.
        if (iwbapi == null) {
            iwbapi = ThirdLoginUtil.getIwbapi(mActivity);
        }
        // The listener captures this call's callback; with a null callback toasts still show but
        // no result is delivered.
        iwbapi.authorizeClient(mActivity, new WbAuthListener() {
            // 授权成功回调
            @Override
            public void onComplete(Oauth2AccessToken oauth2AccessToken) {
                if (callback != null) {
                    //获取token
                    ToastUtils.showShort(ResourceUtils.getString(R.string.get_code_success));
                    ThirdLoginBean thirdLoginBean = new ThirdLoginBean();
                    // The Weibo uid goes into the unionId field, and the result is tagged "SINA".
                    thirdLoginBean.token = oauth2AccessToken.getAccessToken();
                    thirdLoginBean.unionId = oauth2AccessToken.getUid();
                    callback.onSuccess("SINA", thirdLoginBean);
                } else {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.get_code_fail));
                    Logger2.log(TAG, "Auth Success but Callback is null");
                }
            }

            // 授权失败回调
            @Override
            public void onError(UiError error) {
                ToastUtils.showShort(ResourceUtils.getString(R.string.get_code_fail));
                Logger2.log(TAG, "Auth fail Callback is null msg:" + error.errorMessage + "|code:" + error.errorCode);
                if (callback != null)
                    callback.onFailed(error.errorMessage, String.valueOf(error.errorCode));
            }

            // 授权取消回调
            @Override
            public void onCancel() {
                ToastUtils.showShort(ResourceUtils.getString(R.string.get_code_cancel));
                Logger2.log(TAG, "Auth Cancel ");
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        // Returned so the caller can keep the handle the authorization ran on.
        return iwbapi;
    }


    /**
     * qq 登陆
     */
    public static void qqLogin(Activity activity, Callback callback) {
        // Without a QQ handle the callback is never called.
        if (mTencent == null) {
            return;
        }
        // When a QQ session is already valid the stored token and openid are passed to the callback.
        if (!mTencent.isSessionValid()) {
            // Requests scope "all"; the listener from getQqListener receives the outcome.
            mTencent.login(activity, "all", getQqListener(callback));
        } else if (callback != null) {
            ThirdLoginBean thirdLoginBean = new ThirdLoginBean();
            thirdLoginBean.token = mTencent.getAccessToken();
            thirdLoginBean.unionId = mTencent.getOpenId();
            callback.onSuccess("QQ", thirdLoginBean);
        }
    }

    public static void qqLogout(Activity activity) {
        if (mTencent != null) {
            // Only ends the SDK session; the static handles are kept.
            mTencent.logout(activity);
        }

    }

    /**
     * 微信登陆
     */
    public static void wxLogin() {
        if (wxApi == null) {
            return;
        }
        // If the app is missing, a toast is shown and no request is sent.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.not_install_wechat));
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // Every request carries the same fixed scope and state strings.
        req.state = "example_wx_login";
        wxApi.sendReq(req);
    }


    public static BaseUiListener getQqListener(Callback callback) {
        // A stored listener takes precedence, so results then go to the callback it was built
        // with, not the one passed here.
        if (baseUiListener != null) {
            return baseUiListener;
        }

        return new BaseUiListener(callback);
    }

    public static Tencent getTencent(Context context) {
        if (mTencent != null) {
            return mTencent;
        }
        // The permission flag is set before createInstance, and only while no instance exists.
        Tencent.setIsPermissionGranted(true);
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context, "com.example.app.FileProvider");
        // A null result is only logged and stays in mTencent, so the next call tries to create the
        // instance again.
        if (mTencent == null) {
            Logger2.log(TAG, "Tencent instance create fail!");
        }
        return mTencent;
    }

    public static IWBAPI getIwbapi(Activity mActivity) {
        // Same setup as initThirdLogin, but with the Activity as context.
        if (iwbapi == null) {
            Logger2.log("hc_tag", "wb is init");
            // 创建微博 SDK 接口实例
            iwbapi = WBAPIFactory.createWBAPI(mActivity);
            iwbapi.registerApp(mActivity, ThirdLoginUtil.getWbAuth(mActivity), new SdkListener() {
                @Override
                public void onInitSuccess() {
                    Logger2.log("hc_tag", "wb init success");
                }

                @Override
                public void onInitFailure(Exception e) {
                    Logger2.log("hc_tag", "wb init fail == " + e.getMessage());
                }
            });
        }
        return iwbapi;
    }

    public static AuthInfo getWbAuth(Context context) {
        // Otherwise a new AuthInfo is built on every call from the app key, redirect URL and
        // listed scopes, and it is not stored in wbAuthInfo.
        if (wbAuthInfo != null) {
            return wbAuthInfo;
        }
        return new AuthInfo(context, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
    }

    public static IWXAPI getWxApi(Context context) {
        if (wxApi != null) {
            return wxApi;
        }
        // The handle is registered with the same app id before it is returned.
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        return wxApi;
    }

    /**
     * In this class type is "SINA" or "QQ", and onFailed gets an empty code when there is no SDK
     * error code.
     */
    public interface Callback {

        void onSuccess(String type, ThirdLoginBean thirdLoginBean);

        void onCancel();

        void onFailed(String errMsg, String code);

    }

    public static class BaseUiListener implements IUiListener {

        /**
         * May be null; every handler then only shows a toast and logs.
         */
        private Callback callback;

        public BaseUiListener(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onComplete(Object response) {
            if (callback != null) {
                ToastUtils.showShort(ResourceUtils.getString(R.string.get_code_success));
                // A null response is reported as a failure with an empty code.
                if (response == null) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.other_account_info_error));
                    callback.onFailed(ResourceUtils.getString(R.string.other_account_info_error), "");
                    return;
                }
                // The response is serialized with Gson and parsed back into a JSON tree, and the
                // fields are then read from its nameValuePairs object.
                JsonElement json = GsonUtils.fromJson(GsonUtils.toJson(response), JsonElement.class);

                JsonObject jsonObject = json.getAsJsonObject().getAsJsonObject("nameValuePairs");

                if (jsonObject == null) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.other_account_info_error));
                    callback.onFailed(ResourceUtils.getString(R.string.other_account_info_error), "");
                    return;
                }
                ThirdLoginBean thirdLoginBean = new ThirdLoginBean();
                // If either key is missing, the failure callback is called.
                if (jsonObject.has("access_token") && jsonObject.has("openid")) {
                    // The QQ openid is stored as unionId next to the access token.
                    thirdLoginBean.token = jsonObject.get("access_token").getAsString();
                    thirdLoginBean.unionId = jsonObject.get("openid").getAsString();
                    callback.onSuccess("QQ", thirdLoginBean);
                } else {
                    callback.onFailed(ResourceUtils.getString(R.string.other_account_info_error), "");
                }
            } else {
                ToastUtils.showShort(ResourceUtils.getString(R.string.get_code_fail));
                Logger2.log(TAG, "Auth Success but Callback is null");
            }

        }

        @Override
        public void onError(com.tencent.tauth.UiError uiError) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.get_code_fail));
            Logger2.log(TAG, "Auth fail Callback is null errorMessage:" + uiError.errorMessage + "|errorCode:" + uiError.errorCode);
            if (callback != null)
                callback.onFailed(uiError.errorMessage, String.valueOf(uiError.errorCode));
        }

        @Override
        public void onCancel() {
            ToastUtils.showShort(ResourceUtils.getString(R.string.get_code_cancel));
            Logger2.log(TAG, "Auth Cancel");
            if (callback != null) {
                callback.onCancel();
            }
        }

        @Override
        public void onWarning(int i) {
            Logger2.log(TAG, "Auth Warning ");
        }
    }
}
