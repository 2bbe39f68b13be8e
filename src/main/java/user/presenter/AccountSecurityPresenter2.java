package user.presenter;

import com.dorlenia.user.contract.AccountSecurityContract;

import java.util.Map;

import app.mvp.LifecyclePresenter;

/**
 * Presenter of the AccountSecurityContract contract, as its screen sees it (implemented by AccountSecurityPresenter).
 */
public interface AccountSecurityPresenter2 extends LifecyclePresenter<AccountSecurityContract.IView> {

    void bindAccount(Map<String, Object> params, int type);

    void loadThirdPartyList();
}
