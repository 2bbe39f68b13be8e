package com.dorlenia.common.presenter;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.common.presenter.contracts.OtherContract;

import app.presenter2.OtherLifecycleObserver;

/**
 * Description: 其他 Presenter
 */
public class OtherPresenter extends BasePresenter<OtherContract.IView> implements OtherLifecycleObserver {
}
