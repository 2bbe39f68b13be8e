package user.presenter;

import com.dorlenia.user.contract.BindPhoneContract;

import app.mvp.LifecyclePresenter;

/**
 * Presenter of the BindPhoneContract contract, as its screen sees it (implemented by BindPhonePresenter).
 */
public interface BindPhonePresenter2 extends LifecyclePresenter<BindPhoneContract.IView> {

    void confirmMobile(String mobile);
}
