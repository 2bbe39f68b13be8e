package com.dorlenia.active.contract;

import app.mvp.MvpView;

/**
 * Contract of the winners of a topic activity.
 */
public interface TopicActivePrizeContract {

    interface IView extends MvpView {
    }
}
