package user.presenter;

import com.dorlenia.user.contract.AreaCodeContract;

import app.mvp.LifecyclePresenter;

/**
 * Presenter of the AreaCodeContract contract, as its screen sees it (implemented by AreaCodePresenter).
 */
public interface AreaCodePresenter2 extends LifecyclePresenter<AreaCodeContract.IView> {

    void verifyMobile(String mobile, int areaCode, int type);

    void changeUserPhone(String mobile, int areaCode, int captcha, int scene);

    void getCaptcha(String mobile, int areaCode, int type, int scene, int codeType);
}
