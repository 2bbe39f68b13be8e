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
        void showTrialOffline();

        void showTrialDetail();

        /**
         * Shows the product: price, applicants, count.
         */
        void showTrialProduct();

        /**
         * Shows the circle the trial belongs to.
         */
        void showTopicInfo();

        /**
         * Builds the tabs.
         */
        void showTrialTabs();

        /**
         * Not started yet; days to the start, or 0 for a countdown.
         */
        void showTrialUpcoming(int days);

        /**
         * Applying; days to the end of applying, or 0 for a countdown.
         */
        void showTrialApplying(int days);

        /**
         * Applying is over, the result is not out.
         */
        void showTrialApplyEnded();

        /**
         * In trial; days to its end, or 0 for a countdown.
         */
        void showTrialInProgress(int days);

        /**
         * The trial is over.
         */
        void showTrialOver();
    }
}
