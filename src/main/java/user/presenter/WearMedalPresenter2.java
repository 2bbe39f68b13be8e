package user.presenter;

import com.dorlenia.user.contract.WearMedalContract;

import app.mvp.LifecyclePresenter;

/**
 * Presenter of the WearMedalContract contract, as its screen sees it (implemented by WearMedalPresenter).
 */
public interface WearMedalPresenter2 extends LifecyclePresenter<WearMedalContract.IView> {

    void loadMedalList();

    void wearMedal(String medalId);
}
