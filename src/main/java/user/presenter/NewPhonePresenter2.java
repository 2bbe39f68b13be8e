package user.presenter;

import com.dorlenia.user.contract.NewPhoneContract;

import app.mvp.LifecyclePresenter;

/**
 * Presenter of the NewPhoneContract contract, as its screen sees it (implemented by NewPhonePresenter).
 */
public interface NewPhonePresenter2 extends LifecyclePresenter<NewPhoneContract.IView> {

    void confirmMobile(String mobile);
}
