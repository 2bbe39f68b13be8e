package user.presenter;

import com.dorlenia.basebean.resp.RespMedalList;
import com.dorlenia.user.contract.MedalDetailContract;

import java.util.List;

import app.mvp.LifecyclePresenter;

/**
 * Presenter of the MedalDetailContract contract, as its screen sees it (implemented by MedalDetailPresenter).
 */
public interface MedalDetailPresenter2 extends LifecyclePresenter<MedalDetailContract.IView> {

    void loadMedalDetail(String medalId, String userId);

    List<RespMedalList> getMedals();
}
