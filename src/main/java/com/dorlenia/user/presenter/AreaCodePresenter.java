/*
 * Backs phone-number screens with three requests through the shared user API client: verifying a
 * mobile number with its code and area code, changing the user's phone, and requesting a
 * verification code. Each request subscribes an HttpObserver bound to the presenter lifecycle and
 * passes a non-null response unchanged to a matching view method. The first two requests also
 * toast the server message on failure.
 */
package com.dorlenia.user.presenter;

import app.http.HttpObserver;
import app.user.api.UserApiClient;
import user.presenter.AreaCodePresenter2;

import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.user.contract.AreaCodeContract;

/**
 * 类描述：区号 Presenter
 */
public class AreaCodePresenter extends BasePresenter<AreaCodeContract.IView> implements AreaCodePresenter2 {

    /**
     * 手机号验证
     */
    public void verifyMobile(String mobile, int code, int areaCode) {
        UserApiClient.getInstance().verifyMobile(mobile, code, areaCode)
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onFail(BaseResponse errorResponse) {
                        super.onFail(errorResponse);
                        // A failure shows only a short toast of the server message, and the view
                        // gets no callback for it.
                        ToastUtils.showShort(errorResponse.getMsg());
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response != null) {
                            getView().showMobileVerified(response);
                        }
                    }
                });
    }

    /**
     * 修改用户手机号
     */
    public void changeUserPhone(String mobile, int code, int areaCode, int localType) {
        // localType goes to the client untouched, along with the number, the code and the area
        // code.
        UserApiClient.getInstance().changeUserPhone(mobile, code, areaCode, localType)
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onFail(BaseResponse errorResponse) {
                        super.onFail(errorResponse);
                        // As in verifyMobile, a failed change shows only a toast.
                        ToastUtils.showShort(errorResponse.getMsg());
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response != null) {
                            // The view receives the whole response, not just its data.
                            getView().showPhoneChanged(response);
                        }
                    }
                });

    }

    /**
     * 获取验证码
     */
    public void getCaptcha(String mobile, int areaCode, int type, int typeBind, int smsType) {
        // There is no onFail override, so a failed request shows no toast from this presenter.
        // Only a non-null response reaches showCaptchaSent.
        UserApiClient.getInstance().getCaptcha(mobile, areaCode, type, typeBind, smsType)
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response != null) {
                            getView().showCaptchaSent(response);
                        }
                    }
                });
    }
}
