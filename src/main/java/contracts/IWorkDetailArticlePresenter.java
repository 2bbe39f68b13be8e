package contracts;

import cn.talletia.home.content.contract.WorkDetailArticleContracts;

import app.mvp.LifecyclePresenter;

/**
 * Loads an article work by its published id or by the id of an unreviewed one.
 */
public interface IWorkDetailArticlePresenter extends LifecyclePresenter<WorkDetailArticleContracts.IView> {

    void loadArticleById(boolean isLogin, int mCid);

    void loadArticle(boolean isLogin, String mID);
}
