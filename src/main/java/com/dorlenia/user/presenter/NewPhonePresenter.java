/*
 * Confirms a new mobile number with the server. On a non-null response it stores the number
 * locally and hands the response data to the view.
 */
package com.dorlenia.user.presenter;

import app.http.HttpObserver;
import app.user.api.UserApiClient;
import user.presenter.NewPhonePresenter2;

import com.norberex.basecore.base.BasePresenter;
import com.norberex.basecore.util.DataSaveUtils;
import com.dorlenia.basebean.resp.RespConfirmMobile;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.user.contract.NewPhoneContract;

/**
 * 类描述：确认绑定新手机 Presenter
 */
public class NewPhonePresenter extends BasePresenter<NewPhoneContract.IView> implements NewPhonePresenter2 {
    public void confirmMobile(String mobile) {
        // There is no onFail override, so a failed request stores nothing and tells the view
        // nothing.
        UserApiClient.getInstance().confirmMobile(mobile)
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespConfirmMobile>>() {
                    @Override
                    public void onSuccess(BaseResponse<RespConfirmMobile> response) {
                        if (response != null) {
                            // The number is saved under "user_mobile", the same key
                            // BindPhonePresenter writes, before the view call and even when the
                            // data is null.
                            DataSaveUtils.getInstance().put("user_mobile", mobile);
                            getView().showNewPhoneConfirm(response.getData());
                        }
                    }
                });
    }
}
