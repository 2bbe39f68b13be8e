/*
 * Presenter type for views of AllSearchContracts.IView, adding no methods to LifecyclePresenter.
 */
package search;

import cn.talletia.home.search.contract.AllSearchContracts;

import app.mvp.LifecyclePresenter;

public interface AllSearchPresenterApi extends LifecyclePresenter<AllSearchContracts.IView> {
}
