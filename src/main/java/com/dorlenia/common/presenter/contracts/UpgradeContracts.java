package com.dorlenia.common.presenter.contracts;

import app.mvp.MvpView;

public interface UpgradeContracts {

    public interface IView extends MvpView {
        /**
         * The presenter only asks for the dialog; no upgrade details are passed.
         */
        void showUpgradeDialog();
    }
}
