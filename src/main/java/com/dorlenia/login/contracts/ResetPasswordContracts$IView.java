package com.dorlenia.login.contracts;

import app.mvp.MvpView;

/**
 * Reset-password view contract with no callbacks of its own.
 */
public interface ResetPasswordContracts$IView extends MvpView {

}
