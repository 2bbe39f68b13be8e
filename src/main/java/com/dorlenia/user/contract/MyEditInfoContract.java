package com.dorlenia.user.contract;

import com.dorlenia.basebean.resp.RespGetUserInfo;

import app.mvp.MvpView;

/**
 * Contract of the edit profile.
 */
public interface MyEditInfoContract {

    public interface IView extends MvpView {
        /**
         * Shows the profile being edited.
         */
        void showUserInfo(RespGetUserInfo respGetUserInfo);
    }
}
