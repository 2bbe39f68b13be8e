package user.presenter;

import com.dorlenia.user.contract.MyEditInfoContract;

import app.mvp.LifecyclePresenter;

/**
 * Presenter of the MyEditInfoContract contract, as its screen sees it (implemented by MyEditInfoPresenter).
 */
public interface MyEditInfoPresenter2 extends LifecyclePresenter<MyEditInfoContract.IView> {

    void loadUserInfo();

    void changeLocation(String cityDesc, String provinceCode, String cityCode);
}
