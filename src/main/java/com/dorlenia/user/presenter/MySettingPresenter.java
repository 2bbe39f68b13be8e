/*
 * Sends the logout request through the shared Retrofit service. It toasts the server message on
 * failure and lets the view react on success.
 */
package com.dorlenia.user.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.user.contract.MySettingContract;

import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import app.user.api.UserApiService;
import user.presenter.MySettingPresenter2;

/**
 * <p>Description: 设置 </p>
 */
public class MySettingPresenter extends BasePresenter<MySettingContract.IView> implements MySettingPresenter2 {

    public void logout() {
        // Uses the same scheduler transformer and lifecycle binding as the other Retrofit-based
        // requests here.
        RetrofitManager.getInstance()
                .getService(UserApiService.class).logout()
                .compose(ResponseTransformers.applySchedulers())
                .as(this.bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onFail(BaseResponse errorResponse) {
                        super.onFail(errorResponse);
                        // A failed logout only shows a toast and gives the view no callback.
                        ToastUtils.showShort(errorResponse.getMsg());
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        // showLogoutSuccess runs only when the logout request succeeds with a
                        // non-null response.
                        if (response != null) getView().showLogoutSuccess();
                    }
                });
    }
}
