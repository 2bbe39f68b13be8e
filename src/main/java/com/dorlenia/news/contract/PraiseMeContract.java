/*
 * Declares an empty view contract that adds nothing to MvpView.
 */
package com.dorlenia.news.contract;

import app.mvp.MvpView;

public interface PraiseMeContract {

    public interface IView extends MvpView {
    }
}
