package com.dorlenia.user.contract;

import app.mvp.MvpView;

/**
 * Contract of the medal details.
 */
public interface MedalDetailContract {

    public interface IView extends MvpView {
        /**
         * The medal list of the presenter has been loaded.
         */
        void showMedalDetail();
    }
}
