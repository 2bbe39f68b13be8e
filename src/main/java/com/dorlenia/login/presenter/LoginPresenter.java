package com.dorlenia.login.presenter;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.login.contracts.LoginContracts$IView;

import contract.ILoginPresenter;

public class LoginPresenter extends BasePresenter<LoginContracts$IView> implements ILoginPresenter {

}
