package search;

import cn.talletia.home.search.contract.HotSearchContracts;

import app.mvp.LifecyclePresenter;

/**
 * Hot words with the search history, and clearing that history.
 */
public interface HotSearchPresenterApi extends LifecyclePresenter<HotSearchContracts.IView> {

    /**
     * Clears the user's search history on the server.
     */
    void clearSearchHistory();

    void loadHotSearchHistory(boolean refresh, int type);
}
