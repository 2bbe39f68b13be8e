package presenter;

import com.dorlenia.user.contract.GenerateContract;

import app.mvp.LifecyclePresenter;

/**
 * Presenter of the GenerateContract contract, as its screen sees it (implemented by GeneratePresenter).
 */
public interface GeneratePresenter2 extends LifecyclePresenter<GenerateContract.IView> {
}
