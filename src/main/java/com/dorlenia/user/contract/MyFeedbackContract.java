package com.dorlenia.user.contract;

import com.dorlenia.basebean.resp.RespFeedBack;

import java.util.List;

import app.mvp.MvpView;

/**
 * Contract of the feedback.
 */
public interface MyFeedbackContract {

    public interface IView extends MvpView {
        /**
         * Shows the feedback categories.
         */
        void showFeedbackList(List<RespFeedBack> feedbackTypes);

        /**
         * Submitting the feedback failed.
         */
        void showFeedbackSubmitFailed();

        /**
         * The feedback was submitted.
         */
        void showFeedbackSubmitted();
    }
}
