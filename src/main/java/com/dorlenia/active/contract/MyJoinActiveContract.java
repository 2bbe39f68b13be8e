package com.dorlenia.active.contract;

import app.mvp.MvpView;

/**
 * Contract of the activities the user joined.
 */
public interface MyJoinActiveContract {

    interface IView extends MvpView {
    }
}
