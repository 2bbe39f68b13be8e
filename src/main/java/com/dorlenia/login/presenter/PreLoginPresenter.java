package com.dorlenia.login.presenter;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.login.contracts.PerLoginContracts$IView;

import contract.IPreLoginPresenter;

public class PreLoginPresenter extends BasePresenter<PerLoginContracts$IView> implements IPreLoginPresenter {

}
