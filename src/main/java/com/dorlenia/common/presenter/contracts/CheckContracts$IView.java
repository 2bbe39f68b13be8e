package com.dorlenia.common.presenter.contracts;

import app.mvp.MvpView;

/**
 * Single callback for the end of a check; it carries no result data.
 */
public interface CheckContracts$IView extends MvpView {
    void onCheckComplete();
}
