package com.dorlenia.login.presenter;

import app.presenter.ResetPasswordPresenter2;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.login.contracts.ResetPasswordContracts;

/**
 * Presenter for the reset-password view contract; both operations currently leave the view
 * untouched.
 */
public class ResetPasswordPresenter extends BasePresenter<ResetPasswordContracts.IView> implements ResetPasswordPresenter2 {

    @Override
    public void resetPassword(String phone, String newPassword) {
    }

    @Override
    public void resetPasswordWithCode(String phone, String code, String newPassword) {
    }
}
