package presenterapi;

import com.dorlenia.news.contract.NewsSearchContract;

import app.mvp.LifecyclePresenter;

/**
 * Starts a chat with the friend picked on the search screen.
 */
public interface INewsSearchPresenter extends LifecyclePresenter<NewsSearchContract.IView> {
    void startChatting(String friendId);
}
