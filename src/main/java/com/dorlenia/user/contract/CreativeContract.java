package com.dorlenia.user.contract;

import com.dorlenia.basebean.resp.RespUserCreation;

import app.mvp.MvpView;

/**
 * Contract of the creator centre.
 */
public interface CreativeContract {

    public interface IView extends MvpView {
        /**
         * Shows the creator statistics.
         */
        void showUserCreation(RespUserCreation data);
    }
}
