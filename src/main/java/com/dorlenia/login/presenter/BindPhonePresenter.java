/*
 * Drives phone binding through three chained requests: sendCaptcha asks for an SMS code, bindPhone
 * exchanges phone and code for a token, and loginWithParams logs in with the caller's parameter
 * map once that token is stored under "code". Every failure toasts the server message and passes
 * message and status to the view's dialog. A successful login records the logged-in flag and, for
 * three known account types, the login type in DataSaveUtils before notifying the view.
 */
package com.dorlenia.login.presenter;

import api.UserApi;
import app.presenter.BindPhonePresenter2;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import app.http.HttpObserver;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.base.BasePresenter;
import com.norberex.basecore.util.DataSaveUtils;
import com.dorlenia.basebean.resp.RespLoginVisitor;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.login.R;
import com.dorlenia.login.contracts.BindPhoneContracts;

import java.util.Map;

import resource.ResourceUtils;

public class BindPhonePresenter extends BasePresenter<BindPhoneContracts.IView> implements BindPhonePresenter2 {

    /**
     * Forwards the captcha to the view only when the response carries a non-null "captcha" entry.
     * A success without that entry produces no toast and no callback.
     */
    public void sendCaptcha(String phone) {
        RetrofitManager.getInstance().getService(UserApi.class).sendSmsCode(phone)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(
                        new HttpObserver<BaseResponse<Map<String, String>>>() {
                            @Override
                            public void onFail(BaseResponse bean) {
                                super.onFail(bean);
                                if (getView() != null) {
                                    ToastUtils.showShort(bean.getMsg());
                                    // The status is concatenated onto an empty string, so the
                                    // dialog receives it as text.
                                    getView().showDialog(bean.getMsg(), "" + bean.getStatus());
                                }
                            }

                            @Override
                            public void onSuccess(@NonNull BaseResponse<Map<String, String>> response) {
                                if (getView() != null && response.getData() != null) {
                                    if (response.getData().get("captcha") != null) {
                                        getView().onCaptchaSent(response.getData().get("captcha"));
                                        ToastUtils.showShort(ResourceUtils.getString(R.string.toast_get_verification_code_success));
                                    }
                                }
                            }
                        }
                );
    }

    /**
     * On success the outcome reaches the view only through loginWithParams; this method calls no
     * view method itself.
     */
    public void bindPhone(String phone, String code, Map<String, String> params) {
        RetrofitManager.getInstance().getService(UserApi.class).loginByPhoneCode(phone, code)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(
                        new HttpObserver<BaseResponse<Map<String, String>>>() {
                            @Override
                            public void onFail(BaseResponse bean) {
                                super.onFail(bean);
                                if (getView() != null) {
                                    ToastUtils.showShort(bean.getMsg());
                                    getView().showDialog(bean.getMsg(), "" + bean.getStatus());
                                }
                            }

                            @Override
                            public void onSuccess(@NonNull BaseResponse<Map<String, String>> response) {
                                if (getView() != null && response.getData() != null) {
                                    String token = response.getData().get("token");
                                    // Writes into the caller's map, so the same map object later
                                    // carries the token as "code". Any existing "code" entry is
                                    // overwritten, and a missing "token" stores null.
                                    params.put("code", token);
                                    loginWithParams(params);
                                }
                            }
                        }
                );
    }


    /**
     * Can be called directly or from bindPhone. The params map is sent as it stands and is read
     * again on success to pick the login type.
     */
    public void loginWithParams(Map<String, String> params) {
        RetrofitManager.getInstance().getService(UserApi.class).login(params)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(
                        new HttpObserver<BaseResponse<RespLoginVisitor>>() {
                            @Override
                            public void onFail(BaseResponse bean) {
                                super.onFail(bean);

                                ToastUtils.showShort(bean.getMsg());
                                getView().showDialog(bean.getMsg(), "" + bean.getStatus());
                            }

                            @Override
                            public void onSuccess(@NonNull BaseResponse<RespLoginVisitor> response) {
                                if (getView() != null && response.getData() != null) {
                                    // The flag is written before onVisitorLogin is called, so
                                    // anything the view reads from DataSaveUtils there already
                                    // holds 1.
                                    DataSaveUtils.getInstance().put("is_login", 1);//标识登录状态
                                    // "SINA" stores 3, "QQ" stores 4 and "WECHAT" stores 2. Any
                                    // other or absent account_type leaves an earlier
                                    // user_login_type value in place.
                                    if (params.get("account_type") != null) {
                                        if (TextUtils.equals(params.get("account_type"), "SINA")) {
                                            DataSaveUtils.getInstance().put("user_login_type", 3);//标识微博登录
                                        }
                                        if (TextUtils.equals(params.get("account_type"), "QQ")) {
                                            DataSaveUtils.getInstance().put("user_login_type", 4);//标识QQ登录
                                        }
                                        if (TextUtils.equals(params.get("account_type"), "WECHAT")) {
                                            DataSaveUtils.getInstance().put("user_login_type", 2);//标识微信登录
                                        }
                                    }
                                    getView().onVisitorLogin(response.getData());
                                }
                            }
                        }
                );
    }
}
