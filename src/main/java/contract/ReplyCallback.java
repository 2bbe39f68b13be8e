package contract;

import com.dorlenia.basebean.resp.RespCommentReply;

import java.util.ArrayList;

/**
 * Result of loading the replies of one comment through CommentListPresenter.
 */
public interface ReplyCallback {

    void showReplies(ArrayList<RespCommentReply> replies);

    void onFailure(String message);
}
