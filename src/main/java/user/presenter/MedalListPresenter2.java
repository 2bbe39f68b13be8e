package user.presenter;

import com.dorlenia.user.contract.MedalListContract;

import app.mvp.LifecyclePresenter;

/**
 * Presenter of the MedalListContract contract, as its screen sees it (implemented by MedalListPresenter).
 */
public interface MedalListPresenter2 extends LifecyclePresenter<MedalListContract.IView> {

    void loadMedalTypes(String userId, int type);
}
