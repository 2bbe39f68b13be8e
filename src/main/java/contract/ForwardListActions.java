package contract;

import com.norberex.reuse.comments.contracts.FrowardListContracts;

import app.mvp.LifecyclePresenter;

/**
 * Presenter of the forward list of a content item.
 */
public interface ForwardListActions extends LifecyclePresenter<FrowardListContracts.IView> {

    void refresh();

    void loadMore();
}
