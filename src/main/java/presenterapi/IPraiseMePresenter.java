/*
 * Presenter type for views of PraiseMeContract.IView, adding no methods to LifecyclePresenter.
 */
package presenterapi;

import com.dorlenia.news.contract.PraiseMeContract;

import app.mvp.LifecyclePresenter;

public interface IPraiseMePresenter extends LifecyclePresenter<PraiseMeContract.IView> {
}
