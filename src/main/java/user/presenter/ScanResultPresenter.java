package user.presenter;

import com.dorlenia.user.contract.ScanResultContract;

import app.mvp.LifecyclePresenter;

/**
 * Presenter of the ScanResultContract contract, as its screen sees it (implemented by ScanResultPrensenter).
 */
public interface ScanResultPresenter extends LifecyclePresenter<ScanResultContract.IView> {

    void confirmScanLogin(String codeId);
}
