package contracts;

import cn.talletia.home.content.contract.WorkDetailVideoContracts;

import app.mvp.LifecyclePresenter;

/**
 * Loads a video work by its published id or by the id of an unreviewed one.
 */
public interface IWorkDetailVideoPresenter extends LifecyclePresenter<WorkDetailVideoContracts.IView> {

    void loadVideoById(boolean isLogin, int mCid);

    void loadVideo(boolean isLogin, String videoId);
}
