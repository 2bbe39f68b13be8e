package user.presenter;

import com.dorlenia.user.contract.MyFollowContract;

import app.mvp.LifecyclePresenter;

/**
 * Presenter of the MyFollowContract contract, as its screen sees it (implemented by MyFollowPresenter).
 */
public interface MyFollowPresenter2 extends LifecyclePresenter<MyFollowContract.IView> {

    void loadFollows(String userId);

    void setFollowTag(int targetUserID, int followType, int groupTag);
}
