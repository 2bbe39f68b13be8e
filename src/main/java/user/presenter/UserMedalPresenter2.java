package user.presenter;

import com.dorlenia.basebean.resp.RespMedalTabBar;
import com.dorlenia.user.contract.UserMedalContract;

import java.util.List;

import app.mvp.LifecyclePresenter;

/**
 * Presenter of the UserMedalContract contract, as its screen sees it (implemented by UserMedalPresenter).
 */
public interface UserMedalPresenter2 extends LifecyclePresenter<UserMedalContract.IView> {

    List<RespMedalTabBar> getTabBars();

    void loadMedalIndex(String uid);
}
