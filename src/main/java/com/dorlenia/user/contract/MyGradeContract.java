package com.dorlenia.user.contract;

import com.dorlenia.basebean.resp.RespUserLevel;

import app.mvp.MvpView;

/**
 * Contract of the grade centre.
 */
public interface MyGradeContract {

    public interface IView extends MvpView {
        /**
         * Shows level, score and the ways to earn points.
         */
        void showUserLevel(RespUserLevel userLevel);
    }
}
