/*
 * Presenter binding AddInterestedContracts.IView to BasePresenter and declaring
 * app.presenter.AddInterestedPresenter, with no members of its own.
 */
package com.dorlenia.login.presenter;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.login.contracts.AddInterestedContracts;


public class AddInterestedPresenter extends BasePresenter<AddInterestedContracts.IView> implements app.presenter.AddInterestedPresenter {

}
