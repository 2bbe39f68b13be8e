package com.dorlenia.common.presenter.contracts;

import app.mvp.MvpView;

/**
 * Marker contract with no callbacks beyond MvpView.
 */
public interface StoreSettingContracts$IView extends MvpView {
}
