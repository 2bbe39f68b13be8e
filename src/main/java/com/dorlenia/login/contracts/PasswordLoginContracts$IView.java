package com.dorlenia.login.contracts;

import app.mvp.MvpView;

/**
 * Password-login view contract with no callbacks of its own.
 */
public interface PasswordLoginContracts$IView extends MvpView {

}
