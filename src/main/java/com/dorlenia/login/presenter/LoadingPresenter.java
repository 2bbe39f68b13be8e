/*
 * Handles startup login. Callers fill a parameter map with putVisitorParam, then loginAsVisitor
 * sends it and, on success, records the logged-in flag and third-party login type. checkBindFlag
 * separately queries the binding for a third-party account and gives the view the returned uid
 * with the caller's token and unionId. The map lives in the presenter, so values put earlier
 * remain in every later login until overwritten.
 */
package com.dorlenia.login.presenter;

import api.UserApi;
import app.presenter.LoadingPresenter2;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import app.http.HttpObserver;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.norberex.basecore.base.BasePresenter;
import com.norberex.basecore.util.DataSaveUtils;
import com.dorlenia.basebean.resp.RespBindFlag;
import com.dorlenia.basebean.resp.RespLoginVisitor;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.login.contracts.LoadingContracts;

import java.util.HashMap;
import java.util.Map;

public class LoadingPresenter extends BasePresenter<LoadingContracts.IView> implements LoadingPresenter2 {

    /**
     * Created lazily by putVisitorParam or getVisitorParams, so it stays null until one of them
     * runs. Reading the public field directly may see null.
     */
    public Map<String, String> visitorParams;

    /**
     * Sends the map as it stands at the time of the call; if nothing was put, an empty map goes
     * out.
     */
    public void loginAsVisitor() {
        RetrofitManager.getInstance().getService(UserApi.class).login(getVisitorParams())
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(
                        new HttpObserver<BaseResponse<RespLoginVisitor>>() {
                            @Override
                            public void onFail(BaseResponse bean) {
                                super.onFail(bean);
                                // Failure shows the dialog with an empty message and status, so no
                                // server text reaches the view.
                                getView().showDialog("", "");
                            }

                            @Override
                            public void onSuccess(@NonNull BaseResponse<RespLoginVisitor> response) {
                                if (getView() != null && response.getData() != null) {
                                    // The view is notified before is_login and user_login_type are
                                    // written, so during onLoginSuccess DataSaveUtils still holds
                                    // the previous values.
                                    getView().onLoginSuccess(response.getData());
                                    DataSaveUtils.getInstance().put("is_login", 1);//标识登录状态
                                    // Same mapping as the other login paths: "SINA" gives 3, "QQ"
                                    // 4 and "WECHAT" 2. Other types leave user_login_type
                                    // unchanged.
                                    if (getVisitorParams().get("account_type") != null) {
                                        if (TextUtils.equals(getVisitorParams().get("account_type"), "SINA")) {
                                            DataSaveUtils.getInstance().put("user_login_type", 3);//标识微博登录
                                        }
                                        if (TextUtils.equals(getVisitorParams().get("account_type"), "QQ")) {
                                            DataSaveUtils.getInstance().put("user_login_type", 4);//标识QQ登录
                                        }
                                        if (TextUtils.equals(getVisitorParams().get("account_type"), "WECHAT")) {
                                            DataSaveUtils.getInstance().put("user_login_type", 2);//标识微信登录
                                        }
                                    }
                                }
                            }
                        }
                );
    }

    public void putVisitorParam(String key, String value) {
        if (visitorParams == null) {
            visitorParams = new HashMap<>();
        }
        visitorParams.put(key, value);
    }

    public Map<String, String> getVisitorParams() {
        if (visitorParams == null) {
            visitorParams = new HashMap<>();
        }
        return visitorParams;
    }

    /**
     * Only account_type and unionId go to the server. The token is just carried through to
     * saveAccountInfo alongside the uid returned in the response.
     */
    public void checkBindFlag(String account_type, String unionId, String token) {
        RetrofitManager.getInstance().getService(UserApi.class).checkBindFlag(account_type, unionId)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(
                        new HttpObserver<BaseResponse<RespBindFlag>>() {
                            @Override
                            public void onFail(BaseResponse bean) {
                                super.onFail(bean);

                                getView().showDialog("", "");
                            }

                            @Override
                            public void onSuccess(@NonNull BaseResponse<RespBindFlag> response) {
                                if (getView() != null && response.getData() != null) {
                                    getView().saveAccountInfo(response.getData().getUid(), token, unionId);
                                }
                            }
                        }
                );
    }
}
