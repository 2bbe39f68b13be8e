package user.presenter;

import com.dorlenia.user.contract.OtherPersonContract;

import app.mvp.LifecyclePresenter;

/**
 * Presenter of the OtherPersonContract contract, as its screen sees it (implemented by OtherPersonPresenter).
 */
public interface OtherPersonPresenter2 extends LifecyclePresenter<OtherPersonContract.IView> {

    void loadUserInfo(String uid);

    void blockUser(String uid, int isBlack);

    void startChatting(String uid);
}
