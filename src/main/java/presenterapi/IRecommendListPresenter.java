package presenterapi;

import com.dorlenia.news.contract.RecommendUserContract;

import app.mvp.LifecyclePresenter;

/**
 * Recommended users: load them, follow several at once, set the follow tag of one.
 */
public interface IRecommendListPresenter extends LifecyclePresenter<RecommendUserContract.ViewI> {
    void loadRecommendUsers();

    void followUser(String ids);

    void setFollowTag(int followUid, int source, int isDel);
}
