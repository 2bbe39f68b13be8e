package com.dorlenia.login.contracts;

import app.mvp.MvpView;

/**
 * Login view contract; it declares nothing beyond MvpView.
 */
public interface LoginContracts$IView extends MvpView {

}
