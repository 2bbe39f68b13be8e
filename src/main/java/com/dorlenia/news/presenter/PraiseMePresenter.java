/*
 * Presenter for the praise screen that binds the view contract and adds no requests of its own.
 */
package com.dorlenia.news.presenter;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.news.contract.PraiseMeContract;
import presenterapi.IPraiseMePresenter;

public class PraiseMePresenter extends BasePresenter<PraiseMeContract.IView>
        implements IPraiseMePresenter {
}
