package presenter;

import com.dorlenia.news.contract.NewsCommonContract;

import app.mvp.LifecyclePresenter;

/**
 * The notification lists' presenter: the type picks the list (0 system, 1 followers, 2 comments,
 * 3 likes).
 */
public interface RefreshPresenter extends LifecyclePresenter<NewsCommonContract.IView> {
    void setType(int type);

    void loadNotifications(int page, int pageSize);
}
