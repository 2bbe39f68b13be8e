/*
 * Presenter binding InterestedContracts.IView to BasePresenter and declaring
 * app.presenter.InterestedPresenter, with no members of its own.
 */
package com.dorlenia.login.presenter;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.login.contracts.InterestedContracts;


public class InterestedPresenter extends BasePresenter<InterestedContracts.IView> implements app.presenter.InterestedPresenter {

}
