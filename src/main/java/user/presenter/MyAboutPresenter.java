package user.presenter;

import com.dorlenia.basebean.resp.RespGetAppVersionInfo;
import com.dorlenia.user.contract.MyAboutNorberexContract;

import app.mvp.LifecyclePresenter;

/**
 * Presenter of the MyAboutNorberexContract contract, as its screen sees it (implemented by MyAboutNorberexPresenter).
 */
public interface MyAboutPresenter extends LifecyclePresenter<MyAboutNorberexContract.IView> {

    void checkAppUpdate();

    RespGetAppVersionInfo getAppVersionInfo();
}
