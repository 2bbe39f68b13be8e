package search;

import cn.talletia.home.search.contract.SearchUserContracts;

import app.mvp.LifecyclePresenter;

/**
 * User results page by page, and following a user of them.
 */
public interface SearchUserPresenterApi extends LifecyclePresenter<SearchUserContracts.IView> {

    void searchUsers(boolean refresh, String keywords, int currentPage, int size, int type);

    void followUser(int uid, int isFan, int pos);
}
