package presenterapi;

import com.dorlenia.news.contract.AddBlackContract;

import app.mvp.LifecyclePresenter;

/**
 * Chat settings: load the other user's profile, block or unblock them (status 1 blocks, 0
 * unblocks).
 */
public interface IAddBlackPresenter extends LifecyclePresenter<AddBlackContract.ViewI> {
    void addToBlacklist(String userId, int status);

    void loadUserInfo(String userId);
}
