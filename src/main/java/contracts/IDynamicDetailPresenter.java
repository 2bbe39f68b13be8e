package contracts;

import cn.talletia.home.content.contract.DynamicDetailContracts;

import app.mvp.LifecyclePresenter;

/**
 * Loads a post's detail, with or without the follow state of a user.
 */
public interface IDynamicDetailPresenter extends LifecyclePresenter<DynamicDetailContracts.IView> {

    void loadDetailWithFollow(String cid, String followUid);

    void loadDetail(String cid);
}
