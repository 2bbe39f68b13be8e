package contract;

import com.norberex.reuse.comments.contracts.CommentsContracts;

import app.mvp.LifecyclePresenter;

/**
 * Presenter of the comment list of a content item.
 */
public interface CommentsActions extends LifecyclePresenter<CommentsContracts.IView> {

    void loadComments(String id, int type, int page);

    void loadCommentPage(String id, int pageNum);

    void deleteComment(String gid, int id, int position);
}
