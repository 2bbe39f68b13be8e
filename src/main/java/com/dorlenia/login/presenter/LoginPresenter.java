/*
 * Presenter binding LoginContracts.IView to BasePresenter and declaring
 * app.presenter.LoginPresenter, with no members of its own.
 */
package com.dorlenia.login.presenter;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.login.contracts.LoginContracts;


public class LoginPresenter extends BasePresenter<LoginContracts.IView> implements app.presenter.LoginPresenter {

}
