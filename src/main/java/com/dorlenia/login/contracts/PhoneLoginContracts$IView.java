package com.dorlenia.login.contracts;

import app.mvp.MvpView;

/**
 * Phone-login view contract with no callbacks of its own.
 */
public interface PhoneLoginContracts$IView extends MvpView {

}
