/*
 * Confirms a mobile number with the server. On a non-null response it stores the number locally,
 * then passes the response data to the view.
 */
package com.dorlenia.user.presenter;

import app.http.HttpObserver;
import app.user.api.UserApiClient;
import user.presenter.BindPhonePresenter2;

import com.norberex.basecore.base.BasePresenter;
import com.norberex.basecore.util.DataSaveUtils;
import com.dorlenia.basebean.resp.RespConfirmMobile;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.user.contract.BindPhoneContract;

/**
 * 类描述：确认绑定手机 Presenter
 */
public class BindPhonePresenter extends BasePresenter<BindPhoneContract.IView> implements BindPhonePresenter2 {

    public void confirmMobile(String mobile) {
        // There is no onFail override, so a failed confirmation neither stores the number nor
        // reaches the view.
        UserApiClient.getInstance().confirmMobile(mobile)
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespConfirmMobile>>() {
                    @Override
                    public void onSuccess(BaseResponse<RespConfirmMobile> response) {
                        if (response != null) {
                            // The number is stored under "user_mobile" before the view is
                            // notified, even when the response data is null.
                            DataSaveUtils.getInstance().put("user_mobile", mobile);
                            getView().showConfirmMobile(response.getData());
                        }
                    }
                });
    }
}
