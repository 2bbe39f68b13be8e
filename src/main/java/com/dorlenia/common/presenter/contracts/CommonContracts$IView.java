package com.dorlenia.common.presenter.contracts;

import app.mvp.MvpView;

/**
 * Marker contract with no callbacks beyond MvpView.
 */
public interface CommonContracts$IView extends MvpView {
}
