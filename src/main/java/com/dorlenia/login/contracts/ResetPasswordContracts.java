package com.dorlenia.login.contracts;

import app.mvp.MvpView;

public interface ResetPasswordContracts {

    /**
     * Reset-password view contract: told when the new password is set.
     */
    public interface IView extends MvpView {

        void onPasswordReset();
    }
}
