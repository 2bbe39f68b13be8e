package com.dorlenia.user.contract;

import com.dorlenia.basebean.resp.RespConfirmMobile;

import app.mvp.MvpView;

/**
 * Contract of the new phone number.
 */
public interface NewPhoneContract {

    public interface IView extends MvpView {
        /**
         * Whether the new number is already bound to an account.
         */
        void showNewPhoneConfirm(RespConfirmMobile respConfirmMobile);
    }
}
