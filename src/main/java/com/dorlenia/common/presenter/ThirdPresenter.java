package com.dorlenia.common.presenter;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.common.presenter.contracts.ThirdContracts;

/**
 * Description: 三方 Presenter
 */
public class ThirdPresenter extends BasePresenter<ThirdContracts.IView> {
}
