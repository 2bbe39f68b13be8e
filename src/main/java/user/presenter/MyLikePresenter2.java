package user.presenter;

import com.dorlenia.user.contract.MyLikeContract;

import app.mvp.LifecyclePresenter;

/**
 * Presenter of the MyLikeContract contract, as its screen sees it (implemented by MyLikePresenter).
 */
public interface MyLikePresenter2 extends LifecyclePresenter<MyLikeContract.IView> {

    void loadLikedContents(int page, int pageSize, String userID);
}
