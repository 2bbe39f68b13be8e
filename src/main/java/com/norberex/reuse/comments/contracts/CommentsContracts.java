/*
 * Comment view contract: the view shows a loaded RespCommentBean and is told the position whose
 * deletion succeeded.
 */
package com.norberex.reuse.comments.contracts;

import com.dorlenia.basebean.resp.RespCommentBean;

import app.mvp.MvpView;

public interface CommentsContracts {

    public interface IView extends MvpView {

        void showComments(RespCommentBean bean);

        void onDeleteSuccess(int position);
    }
}
