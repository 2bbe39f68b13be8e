package user.presenter;

import com.dorlenia.user.contract.MyFansContract;

import app.mvp.LifecyclePresenter;

/**
 * Presenter of the MyFansContract contract, as its screen sees it (implemented by MyFansPresenter).
 */
public interface MyFansPresenter2 extends LifecyclePresenter<MyFansContract.IView> {

    void loadFans(String userId);

    void setFollowTag(int targetUserID, int followType, int groupTag);
}
