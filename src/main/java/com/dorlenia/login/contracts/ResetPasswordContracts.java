package com.dorlenia.login.contracts;

import app.mvp.MvpView;

public interface ResetPasswordContracts {

    /**
     * Reset-password view contract with no callbacks of its own.
     */
    public interface IView extends MvpView {

    }
}
