/*
 * One view callback receives the start-screen data the view should display.
 */
package com.dorlenia.login.contracts;

import com.dorlenia.basebean.resp.RespStartScreen;

import app.mvp.MvpView;

public interface SplashContracts {

    public interface IView extends MvpView {
        void showStartScreen(RespStartScreen data);
    }
}
