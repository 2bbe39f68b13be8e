package com.dorlenia.login.contracts;

import app.mvp.MvpView;

public interface FindPasswordContracts {

    /**
     * View callbacks for password recovery: code sent, then code verified.
     */
    public interface IView extends MvpView {
        void onCodeVerified();

        void setCodeSent(boolean sent);
    }
}
