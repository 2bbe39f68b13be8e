package com.dorlenia.login.contracts;

import app.mvp.MvpView;

/**
 * View callbacks for password recovery: code sent and enabling of the next step.
 */
public interface FindPasswordContracts$IView extends MvpView {
    void onCodeSent();

    void setNextEnabled(boolean enabled);
}
