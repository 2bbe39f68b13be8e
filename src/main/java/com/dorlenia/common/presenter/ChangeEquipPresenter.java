package com.dorlenia.common.presenter;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.common.presenter.contracts.ChangeEquipInfoContracts;

import app.presenter2.ChangeEquipInfoLifecycleObserver;

/**
 * Description:设备切换Presenter
 */
public class ChangeEquipPresenter extends BasePresenter<ChangeEquipInfoContracts.IView> implements ChangeEquipInfoLifecycleObserver {

}
