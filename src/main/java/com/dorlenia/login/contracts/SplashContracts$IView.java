package com.dorlenia.login.contracts;

import com.dorlenia.basebean.resp.RespStartScreen;

import app.mvp.MvpView;

/**
 * View callback that passes the start screen data to display.
 */
public interface SplashContracts$IView extends MvpView {
    void showStartScreen(RespStartScreen data);
}
