package contracts;

import cn.talletia.home.content.contract.ForwardContracts;

import app.mvp.LifecyclePresenter;

/**
 * Forwards a content with the user's text.
 */
public interface IForwardPresenter extends LifecyclePresenter<ForwardContracts.IView> {

    void submitForward(String originId, String cid, String content);

    /**
     * The longest forward text the app settings allow.
     */
    int getShareSizeMax();

    void forwardContent(String cid, String content);
}
