package com.dorlenia.login.contracts;

import app.mvp.MvpView;

/**
 * View contract for the add-interests screen; it adds nothing to MvpView.
 */
public interface AddInterestedContracts$IView extends MvpView {
}
