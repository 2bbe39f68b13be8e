package user.presenter;

import com.dorlenia.user.contract.MyBlackContract;

import app.mvp.LifecyclePresenter;

/**
 * Presenter of the MyBlackContract contract, as its screen sees it (implemented by MyBlackPresenter).
 */
public interface MyBlackPresenter2 extends LifecyclePresenter<MyBlackContract.IView> {

    void loadBlackUsers(int page, int pageSize);

    void blockUser(String targetUID, int blockType);
}
