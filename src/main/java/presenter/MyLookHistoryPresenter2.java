package presenter;

import com.dorlenia.user.contract.MyLookHistoryContract;

import app.mvp.LifecyclePresenter;

/**
 * Presenter of the MyLookHistoryContract contract, as its screen sees it (implemented by MyLookHistoryPresenter).
 */
public interface MyLookHistoryPresenter2 extends LifecyclePresenter<MyLookHistoryContract.IView> {
}
