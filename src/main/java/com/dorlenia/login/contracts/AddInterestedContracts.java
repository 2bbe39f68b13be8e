/*
 * Declares a view contract whose IView adds nothing to MvpView.
 */
package com.dorlenia.login.contracts;

import app.mvp.MvpView;

public interface AddInterestedContracts {

    public interface IView extends MvpView {
    }
}
