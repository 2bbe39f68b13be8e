package com.dorlenia.user.contract;

import app.mvp.MvpView;

/**
 * Contract of the settings.
 */
public interface MySettingContract {

    public interface IView extends MvpView {
        /**
         * Log-out finished; the settings screen closes.
         */
        void showLogoutSuccess();
    }
}
