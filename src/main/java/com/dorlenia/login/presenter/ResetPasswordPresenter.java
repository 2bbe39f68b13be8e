/*
 * Sends a new password to UserApi, either by email or by phone with an area code, after hashing it
 * with Md5Utils. Both paths share one response handler: a failure shows the server's message as a
 * toast, and a success tells the attached view through onPasswordReset.
 */
package com.dorlenia.login.presenter;

import api.UserApi;
import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import app.presenter.ResetPasswordPresenter2;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.login.contracts.ResetPasswordContracts;
import com.tencent.smtt.utils.Md5Utils;

/**
 * Presenter for the reset-password view contract: sets the new password of the account whose code
 * FindPasswordActivity checked. The password is sent as MD5, as the password logins send it.
 */
public class ResetPasswordPresenter extends BasePresenter<ResetPasswordContracts.IView> implements ResetPasswordPresenter2 {

    @Override
    public void resetPasswordByEmail(String email, String newPassword) {
        // The request goes through ResponseTransformers.applySchedulers() and is bound to the
        // presenter's lifecycle through bindToLifecycle().
        RetrofitManager.getInstance().getService(UserApi.class).resetPasswordByEmail(email, Md5Utils.getMD5(newPassword))
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(resetObserver());
    }

    @Override
    public void resetPasswordByPhone(String phone, String newPassword, String areaCode) {
        // Same as the email path, but the area code is passed with the phone number.
        RetrofitManager.getInstance().getService(UserApi.class).resetPasswordByPhone(phone, Md5Utils.getMD5(newPassword), areaCode)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(resetObserver());
    }

    /**
     * A new observer is built for each request, so the two reset paths can never share observer
     * state.
     */
    private HttpObserver<BaseResponse> resetObserver() {
        return new HttpObserver<BaseResponse>() {
            @Override
            public void onFail(BaseResponse bean) {
                super.onFail(bean);
                // The base failure handling runs first; the server's message is then shown
                // whatever the view's state.
                ToastUtils.showShort(bean.getMsg());
            }

            @Override
            public void onSuccess(@NonNull BaseResponse response) {
                // The view may have detached before the response arrives, so success is dropped
                // rather than calling a null view.
                if (getView() != null) {
                    getView().onPasswordReset();
                }
            }
        };
    }
}
