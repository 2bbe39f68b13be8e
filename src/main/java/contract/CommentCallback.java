package contract;

import com.dorlenia.basebean.resp.RespCommentBean;

/**
 * Result of loading one page of comments through CommentListPresenter.
 */
public interface CommentCallback {

    void showComments(RespCommentBean bean);

    void onFailure(String message);
}
