package com.dorlenia.user.contract;

import com.dorlenia.basebean.resp.RespGetAppVersionInfo;

import app.mvp.MvpView;

/**
 * Contract of the about and service pages.
 */
public interface MyAboutNorberexContract {

    public interface IView extends MvpView {
        /**
         * Shows the version, e-mail and copyright information.
         */
        void showAppVersionInfo(RespGetAppVersionInfo appVersionInfo);
    }
}
