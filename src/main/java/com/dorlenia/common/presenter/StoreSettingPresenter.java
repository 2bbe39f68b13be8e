package com.dorlenia.common.presenter;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.common.presenter.contracts.StoreSettingContracts;

import app.presenter2.StoreSettingLifecycleObserver;

/**
 *
 * Description:商店设置 Presenter
 */
public class StoreSettingPresenter extends BasePresenter<StoreSettingContracts.IView> implements StoreSettingLifecycleObserver {

}
