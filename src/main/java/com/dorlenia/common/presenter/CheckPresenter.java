/*
 * Asks the server to check the current user through CheckApi and tells the attached view when the
 * check succeeds. On failure the server message is shown as a toast, and the view is not called.
 */
package com.dorlenia.common.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.common.presenter.contracts.CheckContracts;
import com.dorlenia.common.response.BaseResponse;

import app.api.CheckApi;
import app.presenter2.CheckLifecycleObserver;
import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;

public class CheckPresenter extends BasePresenter<CheckContracts.IView> implements CheckLifecycleObserver {

    public void checkStatus() {
        RetrofitManager.getInstance().getService(CheckApi.class).checkUser().compose(ResponseTransformers.applySchedulers()).as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        // A null response or a detached view skips onCheckComplete, so a reply
                        // that arrives after the view is gone changes nothing.
                        if (data != null && getView() != null) {
                            getView().onCheckComplete();
                        }
                    }

                    @Override
                    public void onFail(BaseResponse errorData) {
                        ToastUtils.showShort(errorData.getMsg());
                    }
                });
    }
}
