package user.presenter;

import com.dorlenia.user.contract.MySettingContract;

import app.mvp.LifecyclePresenter;

/**
 * Presenter of the MySettingContract contract, as its screen sees it (implemented by MySettingPresenter).
 */
public interface MySettingPresenter2 extends LifecyclePresenter<MySettingContract.IView> {

    void logout();
}
