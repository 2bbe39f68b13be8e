package com.dorlenia.login.contracts;

import app.mvp.MvpView;

public interface FindPasswordContracts {

    /**
     * View callbacks for password recovery: code sent and enabling of the next step.
     */
    public interface IView extends MvpView {
        void onCodeVerified();

        void setNextEnabled(boolean enabled);
    }
}
