package com.dorlenia.user.contract;

import app.mvp.MvpView;

/**
 * Contract of the poster generation.
 */
public interface GenerateContract {

    public interface IView extends MvpView {
    }
}
