package com.dorlenia.user.contract;

import app.mvp.MvpView;

/**
 * Contract of the scan-to-log-in confirmation.
 */
public interface ScanResultContract {

    public interface IView extends MvpView {
        /**
         * The log-in was confirmed.
         */
        void showScanLoginConfirmed();
    }
}
