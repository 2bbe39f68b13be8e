package search;

import cn.talletia.home.search.contract.SearchCircleContracts;

import app.mvp.LifecyclePresenter;

/**
 * Circle results page by page, and joining or leaving a circle of the results.
 */
public interface SearchCirclePresenterApi extends LifecyclePresenter<SearchCircleContracts.IView> {

    void searchCircles(boolean refresh, String keywords, int currentPage, int size, int source);

    void joinCircle(int isMember, int circleId, int pos);
}
