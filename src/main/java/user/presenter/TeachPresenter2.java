package user.presenter;

import com.dorlenia.user.contract.TeachContract;

import app.mvp.LifecyclePresenter;

/**
 * Presenter of the TeachContract contract, as its screen sees it (implemented by TeachPresenter).
 */
public interface TeachPresenter2 extends LifecyclePresenter<TeachContract.IView> {

    void loadGuides(int page, int size);
}
