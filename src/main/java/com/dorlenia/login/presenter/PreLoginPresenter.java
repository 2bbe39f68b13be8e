/*
 * Presenter binding PerLoginContracts.IView to BasePresenter and declaring
 * app.presenter.PerLoginPresenter, with no members of its own.
 */
package com.dorlenia.login.presenter;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.login.contracts.PerLoginContracts;

import app.presenter.PerLoginPresenter;

public class PreLoginPresenter extends BasePresenter<PerLoginContracts.IView> implements PerLoginPresenter {

}
