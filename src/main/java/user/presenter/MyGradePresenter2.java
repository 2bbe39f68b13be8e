package user.presenter;

import com.dorlenia.user.contract.MyGradeContract;

import app.mvp.LifecyclePresenter;

/**
 * Presenter of the MyGradeContract contract, as its screen sees it (implemented by MyGradePresenter).
 */
public interface MyGradePresenter2 extends LifecyclePresenter<MyGradeContract.IView> {

    void loadUserLevel();
}
