package com.dorlenia.login.contracts;

import app.mvp.MvpView;

/**
 * Main view contract; it declares nothing beyond MvpView.
 */
public interface MainContracts$IView extends MvpView {

}
