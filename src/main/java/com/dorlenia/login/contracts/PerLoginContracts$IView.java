package com.dorlenia.login.contracts;

import app.mvp.MvpView;

/**
 * PerLogin view contract with no callbacks of its own beyond MvpView.
 */
public interface PerLoginContracts$IView extends MvpView {

}
