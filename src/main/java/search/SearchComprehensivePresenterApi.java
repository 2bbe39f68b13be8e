package search;

import cn.talletia.home.search.contract.SearchComprehensiveContracts;

import app.mvp.LifecyclePresenter;

/**
 * The mixed result (users, circles, works), with joining a circle and following a user of it.
 */
public interface SearchComprehensivePresenterApi extends LifecyclePresenter<SearchComprehensiveContracts.IView> {

    void searchComprehensive(boolean refresh, String keywords, int page, int pageSize);

    void joinCircle(int isMember, int circleId, int pos);

    void followUser(int uid, int isFan, int pos);
}
