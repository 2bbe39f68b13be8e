/*
 * Holds a view interface whose single callback reports a finished check.
 */
package com.dorlenia.common.presenter.contracts;

import app.mvp.MvpView;

public interface CheckContracts {

    public interface IView extends MvpView {
        void onCheckComplete();
    }
}
