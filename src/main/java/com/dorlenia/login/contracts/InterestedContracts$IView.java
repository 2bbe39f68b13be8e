package com.dorlenia.login.contracts;

import app.mvp.MvpView;

/**
 * View contract that declares no callbacks beyond those of MvpView.
 */
public interface InterestedContracts$IView extends MvpView {
}
