/*
 * Backs password recovery with four independent requests: two ways to request a code, one to check
 * a code and one to reset the password. The code requests report through setCodeSent, using the
 * success flag of whichever response arrives, while the check and the reset both end in
 * onCodeVerified. Failures toast the server message. The presenter keeps no state between calls,
 * so the view decides their order.
 */
package com.dorlenia.login.presenter;

import api.UserApi;
import app.presenter.FindPasswordPresenter2;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import app.http.HttpObserver;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.login.contracts.FindPasswordContracts;

import java.util.Map;

public class FindPasswordPresenter extends BasePresenter<FindPasswordContracts.IView> implements FindPasswordPresenter2 {

    /**
     * On failure, setCodeSent receives the failure response's own isSuccess flag. On success, the
     * callback is skipped when data is null.
     */
    public void requestResetCode(String phone) {
        RetrofitManager.getInstance().getService(UserApi.class).sendResetCode(phone)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<Map<String, String>>>() {
                    @Override
                    public void onFail(BaseResponse bean) {
                        super.onFail(bean);
                        ToastUtils.showShort(bean.getMsg());
                        getView().setCodeSent(bean.isSuccess());
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse<Map<String, String>> response) {
                        if (getView() != null && response.getData() != null) {
                            getView().setCodeSent(response.isSuccess());
                        }
                    }
                });
    }

    public void sendVerifyCode(String phone, String areaCode) {
        // Integer.parseInt runs before any request is made. An empty or non-numeric areaCode
        // therefore throws NumberFormatException on the caller's thread, and nothing is sent.
        RetrofitManager.getInstance().getService(UserApi.class).requestVerifyCode(phone, Integer.parseInt(areaCode), 3)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<Map<String, String>>>() {
                    @Override
                    public void onFail(BaseResponse bean) {
                        super.onFail(bean);
                        ToastUtils.showShort(bean.getMsg());
                        getView().setCodeSent(bean.isSuccess());
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse<Map<String, String>> response) {
                        if (getView() != null && response.getData() != null) {
                            getView().setCodeSent(response.isSuccess());
                        }
                    }
                });
    }

    /**
     * onCodeVerified fires only for a success whose data is non-null. A success with null data
     * calls nothing, and a failure only toasts.
     */
    public void verifyCode(String phone, String code) {
        RetrofitManager.getInstance().getService(UserApi.class).verifyCode(phone, code)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onFail(BaseResponse bean) {
                        super.onFail(bean);
                        ToastUtils.showShort(bean.getMsg());
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse response) {
                        if (getView() != null && response.getData() != null) {
                            getView().onCodeVerified();
                        }
                    }
                });
    }

    public void resetPassword(String phone, String areaCode, String code) {
        // The server call takes phone, code, then areaCode kept as a string, then 3, unlike
        // sendVerifyCode, which parses the area code to an int.
        RetrofitManager.getInstance().getService(UserApi.class).resetPassword(phone, code, areaCode, 3)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onFail(BaseResponse bean) {
                        super.onFail(bean);
                        ToastUtils.showShort(bean.getMsg());
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse response) {
                        if (getView() != null && response.getData() != null) {
                            // Success reuses onCodeVerified, the same view callback as verifyCode.
                            getView().onCodeVerified();
                        }
                    }
                });
    }
}
