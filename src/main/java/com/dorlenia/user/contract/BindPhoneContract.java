package com.dorlenia.user.contract;

import com.dorlenia.basebean.resp.RespConfirmMobile;

import app.mvp.MvpView;

/**
 * Contract of the binding a phone number.
 */
public interface BindPhoneContract {

    public interface IView extends MvpView {
        /**
         * Whether the number is already bound to an account.
         */
        void showConfirmMobile(RespConfirmMobile respConfirmMobile);
    }
}
