package user.presenter;

import com.dorlenia.user.contract.AreaCodeContract;

import app.mvp.LifecyclePresenter;

/**
 * Presenter of the AreaCodeContract contract, as its screen sees it (implemented by AreaCodePresenter).
 */
public interface AreaCodePresenter2 extends LifecyclePresenter<AreaCodeContract.IView> {

    void verifyMobile(String mobile, int code, int areaCode);

    void changeUserPhone(String mobile, int code, int areaCode, int localType);

    void getCaptcha(String mobile, int areaCode, int type, int typeBind, int smsType);
}
