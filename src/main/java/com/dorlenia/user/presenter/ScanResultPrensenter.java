/*
 * Sends a scanned code id through loginBySweep to confirm a scan login. Success tells the view
 * with showScanLoginConfirmed, and both outcomes show the server message as a toast.
 */
package com.dorlenia.user.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.user.contract.ScanResultContract;

import app.http.HttpObserver;
import app.user.api.UserApiClient;

import user.presenter.ScanResultPresenter;

public class ScanResultPrensenter extends BasePresenter<ScanResultContract.IView> implements ScanResultPresenter {

    @Override
    public void confirmScanLogin(String codeId) {
        // The request is bound to the presenter lifecycle, and no scheduler transformer is applied
        // in this chain.
        UserApiClient
                .getInstance()
                .loginBySweep(codeId)
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // On success the page is closed and the server message is still shown as
                        // a toast, just as on failure.
                        getView().showScanLoginConfirmed();
                        ToastUtils.showShort(baseResponse.getMsg());
                    }

                    @Override
                    public void onFail(BaseResponse response) {
                        // The base observer's failure handling runs before the server message is
                        // toasted.
                        super.onFail(response);
                        ToastUtils.showShort(response.getMsg());
                    }
                });
    }
}
