/*
 * Holds a nested view interface that declares nothing beyond MvpView.
 */
package com.dorlenia.common.presenter.contracts;

import app.mvp.MvpView;

public interface ProductContracts {

    public interface IView extends MvpView {
    }
}
