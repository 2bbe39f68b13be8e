/*
 * Presenter type for views of ContentSearchContracts.IView, adding no methods to
 * LifecyclePresenter.
 */
package search;

import cn.talletia.home.search.contract.ContentSearchContracts;

import app.mvp.LifecyclePresenter;

public interface ContentSearchPresenterApi extends LifecyclePresenter<ContentSearchContracts.IView> {
}
