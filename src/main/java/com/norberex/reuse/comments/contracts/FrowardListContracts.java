/*
 * Forward-list view contract: the view receives the RespCommentInfo entries to show as one list.
 */
package com.norberex.reuse.comments.contracts;

import com.dorlenia.basebean.resp.RespCommentInfo;

import java.util.List;

import app.mvp.MvpView;

public interface FrowardListContracts {

    public interface IView extends MvpView {

        void showForwardList(List<RespCommentInfo> list);
    }
}
