package com.dorlenia.active.contract;

import app.mvp.MvpView;

/**
 * Contract of a product trial.
 */
public interface TrialActiveContract {

    interface IView extends MvpView {
        /**
         * The trial is offline.
         */
        void showTrialRetry();

        void showTrialDetail();

        /**
         * Shows the product: price, applicants, count.
         */
        void showTrialApplyResult();

        /**
         * Shows the circle the trial belongs to.
         */
        void showTrialError();

        /**
         * Builds the tabs.
         */
        void showTrialToast();

        /**
         * Not started yet; days to the start, or 0 for a countdown.
         */
        void showTrialProgress(int days);

        /**
         * Applying; days to the end of applying, or 0 for a countdown.
         */
        void showTrialCount(int days);

        /**
         * Applying is over, the result is not out.
         */
        void hideTrialDialog();

        /**
         * In trial; days to its end, or 0 for a countdown.
         */
        void showTrialState(int days);

        /**
         * The trial is over.
         */
        void showTrialEmpty();
    }
}
