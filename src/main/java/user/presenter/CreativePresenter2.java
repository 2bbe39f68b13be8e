package user.presenter;

import com.dorlenia.user.contract.CreativeContract;

import app.mvp.LifecyclePresenter;

/**
 * Presenter of the CreativeContract contract, as its screen sees it (implemented by CreativePresenter).
 */
public interface CreativePresenter2 extends LifecyclePresenter<CreativeContract.IView> {

    void loadCreation();
}
