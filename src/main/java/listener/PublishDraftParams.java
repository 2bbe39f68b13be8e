package listener;

import com.dorlenia.basebean.resp.RespCommentBean;

/**
 * Listener of a comment list: the text typed into its input, and each page of comments loaded.
 */
public interface PublishDraftParams {

    void onInput(String content);

    void onCommentLoaded(RespCommentBean respCommentBean);
}
