package com.dorlenia.user.contract;

import com.dorlenia.common.response.BaseResponse;

import app.mvp.MvpView;

/**
 * Contract of the SMS code screen of the phone change.
 */
public interface AreaCodeContract {

    public interface IView extends MvpView {
        /**
         * Answer to the check of the current phone.
         */
        void showMobileVerified(BaseResponse baseResponse);

        /**
         * Answer to the change to the new phone.
         */
        void showPhoneChanged(BaseResponse baseResponse);

        /**
         * Answer to the request for an SMS code.
         */
        void showCaptchaSent(BaseResponse baseResponse);
    }
}
