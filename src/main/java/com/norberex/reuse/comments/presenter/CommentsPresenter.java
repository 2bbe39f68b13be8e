/*
 * Drives a comment screen whose view receives either a comment payload or a dialog. Two loaders
 * build their own query maps: loadCommentPage sends page values as strings to the page endpoint,
 * while loadComments sends integers plus type and the optional gid to the general comment
 * endpoint. Every request passes through ResponseTransformers.applySchedulers and is bound with
 * bindToLifecycle. deleteComment reports the row position back to the view once a praise request
 * on that comment returns data.
 */
package com.norberex.reuse.comments.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.base.BasePresenter;
import com.norberex.reuse.comments.contracts.CommentsContracts;
import com.dorlenia.basebean.resp.RespCommentBean;
import com.dorlenia.common.response.BaseResponse;

import api.CommentApi;
import contract.CommentsActions;
import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class CommentsPresenter extends BasePresenter<CommentsContracts.IView> implements CommentsActions {

    public int pageSize = 15;
    public String gid;
    /**
     * hasMore is cleared whenever page 1 is requested through loadComments.
     */
    public boolean hasMore = false;

    /**
     * Requests one page for target id. A successful response without data is handled like a
     * failure and shows the same empty dialog.
     */
    public void loadCommentPage(String id, int pageNum) {
        HashMap<String, Object> params = new HashMap<>();
        // pageNum and pageSize are sent as strings here, so page 2 becomes "2". loadComments sends
        // them as integers instead.
        params.put("pageNum", "" + pageNum);
        params.put("id", id);
        params.put("pageSize", "" + pageSize);
        RetrofitManager.getInstance().getService(CommentApi.class).getCommentPage(params)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespCommentBean>>() {
                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        // Every failure on this screen surfaces as showDialog with two empty
                        // strings.
                        if (getView() != null) getView().showDialog("", "");
                    }

                    @Override
                    public void onSuccess(BaseResponse<RespCommentBean> response) {
                        if (getView() != null && response != null && response.getData() != null) {
                            getView().showComments(response.getData());
                        } else if (getView() != null) {
                            getView().showDialog("", "");
                        }
                    }
                });
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    /**
     * Loads page number page of comments of the given type. Requesting page 1 clears hasMore
     * first, so a fresh list does not start with the previous flag.
     */
    public void loadComments(String id, int type, int page) {
        if (page == 1) {
            hasMore = false;
        }
        HashMap<String, Object> params = new HashMap();
        params.put("pageNum", page);
        params.put("id", id);
        params.put("type", type);
        params.put("pageSize", pageSize);
        // gid is included only when the field set by setGid is non-empty.
        if (!TextUtils.isEmpty(gid)) {
            params.put("gid", gid);
        }
        RetrofitManager.getInstance().getService(CommentApi.class).getComments(params)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespCommentBean>>() {
                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        if (getView() != null) getView().showDialog("", "");

                    }

                    @Override
                    public void onSuccess(@NotNull BaseResponse<RespCommentBean> response) {
                        // The response is declared non-null, so only the view and the payload are
                        // checked. A null payload falls through to the empty dialog.
                        if (getView() != null && response.getData() != null) {
                            getView().showComments(response.getData());
                        } else if (getView() != null) {
                            getView().showDialog("", "");
                        }
                    }
                });
    }

    /**
     * Sends the praise request for comment id. When the response has data and the view is
     * attached, it tells the view to drop the row at position; failures show the server message as
     * a toast.
     */
    public void deleteComment(String gid, int id, int position) {
        RetrofitManager.getInstance().getService(CommentApi.class)
                .praiseComment(gid, id)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        ToastUtils.showShort(response.getMsg());
                    }

                    @Override
                    public void onSuccess(@NotNull BaseResponse response) {
                        if (getView() != null && response.getData() != null) {
                            getView().onDeleteSuccess(position);
                        }
                    }
                });
    }
}
