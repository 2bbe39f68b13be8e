/*
 * Presenter contract for SearchWorkContracts.IView: LifecyclePresenter plus a single keyword query
 * that loads results in pages.
 */
package search;

import cn.talletia.home.search.contract.SearchWorkContracts;

import app.mvp.LifecyclePresenter;

/**
 * Content results page by page.
 */
public interface SearchWorkPresenterApi extends LifecyclePresenter<SearchWorkContracts.IView> {

    void searchWorks(boolean refresh, String keywords, int currentPage, int size, int source);
}
