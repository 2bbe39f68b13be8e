package com.dorlenia.common.presenter.contracts;

import app.mvp.MvpView;

public interface UpgradeContracts {

    public interface IView extends MvpView {
        /**
         * The upgrade check failed or brought no data; no details are passed.
         */
        void onUpgradeCheckFailed();
    }
}
