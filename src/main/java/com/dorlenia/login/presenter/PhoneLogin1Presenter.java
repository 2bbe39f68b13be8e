/*
 * Implements the login screen's ways in: password, account, SMS code and one-tap login with a
 * remembered account, plus a fetch of app settings. The credential methods first get a token from
 * the server and then call loginWithToken, which writes the logged-in flag and hands the user data
 * to the view. loginWithLastAccount gets the user data in a single call. Each credential path
 * stores user_login_type 1, and login failures show the view's dialog with the
 * wrong-account-or-code string.
 */
package com.dorlenia.login.presenter;

import api.UserApi;
import app.presenter.PhoneLogin1Presenter2;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import app.http.HttpObserver;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.smtt.utils.Md5Utils;
import com.norberex.basecore.base.BasePresenter;
import com.norberex.basecore.util.DataSaveUtils;
import com.norberex.basecore.util.EncryptUtils;
import com.dorlenia.basebean.resp.RespAppInfo;
import com.dorlenia.basebean.resp.RespLoginVisitor;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.login.R;
import com.dorlenia.login.contracts.PhoneLogin1Contracts;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import resource.ResourceUtils;

public class PhoneLogin1Presenter extends BasePresenter<PhoneLogin1Contracts.IView> implements PhoneLogin1Presenter2 {
    /**
     * The password goes out only as Md5Utils.getMD5(password). The token from the reply then feeds
     * loginWithToken.
     */
    public void loginByPassword(String account, final String password) {
        RetrofitManager.getInstance().getService(UserApi.class).loginByPassword(account, Md5Utils.getMD5(password))
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(
                        new HttpObserver<BaseResponse<Map<String, String>>>() {
                            @Override
                            public void onFail(BaseResponse bean) {
                                super.onFail(bean);
                                if (getView() != null) {
                                    // The dialog's second argument here is bean.toString() rather
                                    // than the status code passed by the other login failures.
                                    getView().showDialog(ResourceUtils.getString(R.string.user_account_or_code_error), bean.toString());
                                }
                            }

                            @Override
                            public void onSuccess(@NonNull BaseResponse<Map<String, String>> response) {
                                if (getView() != null && response.getData() != null) {
                                    String token = response.getData().get("token");
                                    // The login type is stored before the token login runs, so it
                                    // stays 1 even if loginWithToken then fails.
                                    DataSaveUtils.getInstance().put("user_login_type", 1);//标识账号密码登录
                                    loginWithToken(token);

                                }
                            }
                        }
                );
    }

    /**
     * Skips the token step: the saved token and the uid, passed through EncryptUtils.encrypt, go
     * straight to loginBySmsCode, which returns user data.
     */
    public void loginWithLastAccount(String token, String uid) {
        // Written before the request, so the flag is 1 even when this login fails.
        DataSaveUtils.getInstance().put("key_click_last_login", 1);
        RetrofitManager.getInstance().getService(UserApi.class).loginBySmsCode(token, EncryptUtils.encrypt(uid))
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(
                        new HttpObserver<BaseResponse<RespLoginVisitor>>() {
                            @Override
                            public void onFail(BaseResponse bean) {
                                super.onFail(bean);
                                if (getView() != null) {
                                    // The toast appears only for a non-empty server message; the
                                    // dialog is shown either way.
                                    if (!TextUtils.isEmpty(bean.getMsg())) {
                                        ToastUtils.showShort(bean.getMsg());
                                    }
                                    getView().showDialog(ResourceUtils.getString(R.string.user_account_or_code_error), "" + bean.getStatus());
                                }
                            }

                            @Override
                            public void onSuccess(@NonNull BaseResponse<RespLoginVisitor> response) {
                                if (getView() != null && response.getData() != null) {
                                    // onLoginSuccess runs before the flags are stored, the reverse
                                    // of loginWithToken's order.
                                    getView().onLoginSuccess(response.getData());
                                    DataSaveUtils.getInstance().put("is_login", 1);//标识登录状态
                                    DataSaveUtils.getInstance().put("user_login_type", 1);//标识手机号登录
                                }
                            }
                        }
                );
    }

    /**
     * Same two-step flow as loginByPassword, through a different endpoint with an MD5-hashed
     * password. Failures pass the status code to the dialog.
     */
    public void loginByAccount(String account, String type, String password) {
        RetrofitManager.getInstance().getService(UserApi.class).loginByAccount(account, Md5Utils.getMD5(password))
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(
                        new HttpObserver<BaseResponse<Map<String, String>>>() {
                            @Override
                            public void onFail(BaseResponse bean) {
                                super.onFail(bean);
                                if (getView() != null) {
                                    getView().showDialog(ResourceUtils.getString(R.string.user_account_or_code_error), "" + bean.getStatus());
                                }
                            }

                            @Override
                            public void onSuccess(@NonNull BaseResponse<Map<String, String>> response) {
                                if (getView() != null && response.getData() != null) {
                                    String token = response.getData().get("token");
                                    DataSaveUtils.getInstance().put("user_login_type", 1);//标识账号密码登录
                                    loginWithToken(token);
                                }
                            }
                        }
                );
    }

    /**
     * Success toasts the fixed success string without reading the payload, so no code is handed to
     * the view.
     */
    public void sendSmsCode(String phone, String type) {
        RetrofitManager.getInstance().getService(UserApi.class).sendSmsCode(phone)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(
                        new HttpObserver<BaseResponse<Map<String, String>>>() {
                            @Override
                            public void onFail(BaseResponse bean) {
                                super.onFail(bean);
                                if (getView() != null) {
                                    if (!TextUtils.isEmpty(bean.getMsg())) {
                                        ToastUtils.showShort(bean.getMsg());
                                    }
                                    // Unlike the login failures, the dialog here gets the server's
                                    // own message.
                                    getView().showDialog(bean.getMsg(), "" + bean.getStatus());
                                }
                            }

                            @Override
                            public void onSuccess(@NonNull BaseResponse<Map<String, String>> response) {
                                ToastUtils.showShort(ResourceUtils.getString(R.string.toast_get_verification_code_success));
                            }
                        }
                );
    }

    public void loginByPhoneCode(String phone, String type, String code) {
        // Exchanges phone and SMS code for a token, then finishes through loginWithToken like the
        // password paths.
        RetrofitManager.getInstance().getService(UserApi.class).loginByPhoneCode(phone, code)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(
                        new HttpObserver<BaseResponse<Map<String, String>>>() {
                            @Override
                            public void onFail(BaseResponse bean) {
                                super.onFail(bean);
                                if (getView() != null) {
                                    getView().showDialog(ResourceUtils.getString(R.string.user_account_or_code_error), "" + bean.getStatus());
                                }
                            }

                            @Override
                            public void onSuccess(@NonNull BaseResponse<Map<String, String>> response) {
                                if (getView() != null && response.getData() != null) {
                                    String token = response.getData().get("token");
                                    DataSaveUtils.getInstance().put("user_login_type", 1);
                                    loginWithToken(token);

                                }
                            }
                        }
                );
    }

    /**
     * There is no onFail override, so onAppInfoLoaded is reached only through a success with
     * non-null data.
     */
    public void fetchAppInfo() {
        RetrofitManager.getInstance().getService(UserApi.class).getAppInfo()
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespAppInfo>>() {
                    @Override
                    public void onSuccess(@NotNull BaseResponse<RespAppInfo> response) {
                        if (response.getData() != null) {
                            RespAppInfo appInfo = response.getData();
                            // The weixin switch is stored only when login_switch is present;
                            // otherwise the earlier stored value stays. The view is notified
                            // either way.
                            if (appInfo.getLogin_switch() != null) {
                                DataSaveUtils.getInstance().put("key_show_weixin_login", appInfo.getLogin_switch().getWeixin());
                            }
                            getView().onAppInfoLoaded();
                        }
                    }
                });
    }

    public void loginWithToken(String token) {
        // Final step shared by loginByPassword, loginByAccount and loginByPhoneCode. A null token
        // from those replies is passed on as is.
        RetrofitManager.getInstance().getService(UserApi.class).loginWithToken(token)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(
                        new HttpObserver<BaseResponse<RespLoginVisitor>>() {
                            @Override
                            public void onFail(BaseResponse bean) {
                                super.onFail(bean);
                                // The dialog's second argument is empty, so no status from the
                                // failure reaches the view.
                                getView().showDialog(ResourceUtils.getString(R.string.user_account_or_code_error), "");
                            }

                            @Override
                            public void onSuccess(@NonNull BaseResponse<RespLoginVisitor> response) {
                                if (getView() != null && response.getData() != null) {
                                    // is_login is written before onLoginSuccess, so the view's
                                    // handler already finds the logged-in flag stored.
                                    DataSaveUtils.getInstance().put("is_login", 1);//标识登录状态
                                    getView().onLoginSuccess(response.getData());
                                }
                            }
                        }
                );
    }


}
