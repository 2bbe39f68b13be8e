/*
 * Loads paged comments and replies for a target and sends praise requests on single comments,
 * routing each call to the equipment endpoints when sourceType is 3 and to the general ones
 * otherwise. Every list request builds its query from the shared fields through buildParams, so
 * pageNum, type, gid and commentId must hold the wanted values before a load is issued. A
 * successful list load with data advances pageNum by one, and refreshComments and refreshReplies
 * reset it to 1 first. A failed load leaves pageNum unchanged, so the same page is asked for
 * again. Results and failures go to the callback the caller passes in, not to the view.
 */
package com.norberex.reuse.comments.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.base.BasePresenter;
import com.norberex.reuse.comments.contracts.CommentListContracts;
import com.dorlenia.basebean.resp.RespCommentBean;
import com.dorlenia.basebean.resp.RespCommentReply;
import com.dorlenia.common.response.BaseResponse;

import api.CommentApi;
import contract.CommentCallback;
import contract.PraiseCallback;
import contract.ReplyCallback;
import app.http.HttpObserver;
import app.http2.RetrofitManager;

import java.util.ArrayList;
import java.util.HashMap;

public class CommentListPresenter extends BasePresenter<CommentListContracts.IView> {
    /**
     * Shared request state read by buildParams: pageNum is the next page to fetch and starts at 1,
     * a commentId of -1 means no comment_id is sent, and type goes out with every list request.
     * sourceType picks both the endpoint family and whether targetId is sent as id or as
     * equip_uid.
     */
    public int pageNum = 1, pageSize = 15, commentId = -1, type = 0, sourceType;
    public String targetId, gid;

    public CommentListPresenter(int sourceType, String targetId) {
        this.sourceType = sourceType;
        this.targetId = targetId;
    }

    /**
     * Fetches the current page of equipment replies. With an attached view and a non-null payload,
     * it hands the list to the callback and then increments pageNum so the next call requests the
     * following page.
     */
    public void loadEquipReplies(final ReplyCallback callback) {

        RetrofitManager.getInstance().getService(CommentApi.class)
                .getEquipReplies(buildParams())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseResponse<ArrayList<RespCommentReply>>>() {

                    // Transport errors reach the callback with the throwable's message. This is
                    // the only loader here that overrides onError.
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        callback.onFailure(throwable.getMessage());
                    }

                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        callback.onFailure(response.getMsg());

                    }

                    @Override
                    public void onSuccess(BaseResponse<ArrayList<RespCommentReply>> response) {
                        if (getView() != null && response != null && response.getData() != null) {
                            callback.showReplies(response.getData());
                            pageNum++;
                        }
                    }

                });
    }

    /**
     * Equipment counterpart of loadComments with the same paging rule. Only server-side failures
     * (onFail) reach the callback.
     */
    public void loadEquipComments(final CommentCallback callback) {
        RetrofitManager.getInstance().getService(CommentApi.class)
                .getEquipComments(buildParams())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseResponse<RespCommentBean>>() {
                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        callback.onFailure(response.getMsg());
                    }

                    @Override
                    public void onSuccess(BaseResponse<RespCommentBean> response) {
                        if (getView() != null && response != null && response.getData() != null) {
                            callback.showComments(response.getData());
                            pageNum++;
                        }
                    }
                });
    }

    /**
     * Builds a new map on each call from the current fields. For example, sourceType 3, targetId
     * "E1", pageNum 2, type 0, no gid and commentId -1 give {pageNum=2, type=0, pageSize=15,
     * equip_uid=E1}.
     */
    public HashMap<String, Object> buildParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("type", type);
        params.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(gid)) {
            params.put("gid", gid);
        }
        if (commentId != -1) {
            params.put("comment_id", commentId);
        }
        // Source type 3 addresses a piece of equipment instead of a content item
        if (sourceType == 0) {
            // For sourceType 0 the target goes out as id. A sourceType other than 0 or 3 adds
            // neither id nor equip_uid.
            params.put("id", targetId);
        } else if (sourceType == 3) {
            params.put("equip_uid", targetId);
        }
        return params;
    }

    /**
     * Loads the next comment page without resetting pageNum, so repeated calls page forward.
     */
    public void fetchComments(CommentCallback callback) {
        if (sourceType == 3) {
            loadEquipComments(callback);
        } else {
            loadComments(callback);
        }
    }

    /**
     * Sends a praise request for the given comment to the equipment or the general endpoint,
     * chosen by sourceType. pos is passed back untouched so the caller can update that row.
     */
    public void toggleCommentLike(String gid, int commentId, int pos, PraiseCallback callback) {
        if (sourceType == 3) {
            removeEquipComment(gid, commentId, pos, callback);
        } else {
            removeComment(gid, commentId, pos, callback);
        }
    }

    /**
     * Starts the reply list over. pageNum goes back to 1 and the new type is stored before
     * buildParams reads them, so the request is for the first page of the chosen type.
     */
    public void refreshReplies(int type, ReplyCallback callback) {
        pageNum = 1;
        this.setType(type);
        if (sourceType == 3) {
            loadEquipReplies(callback);
        } else {
            loadReplies(callback);
        }
    }

    /**
     * Same reset as refreshReplies, but for the comment list: page 1 of the given type.
     */
    public void refreshComments(int type, CommentCallback callback) {
        pageNum = 1;
        this.setType(type);
        if (sourceType == 3) {
            loadEquipComments(callback);
        } else {
            loadComments(callback);
        }
    }

    /**
     * General-endpoint comment loader. It hands the RespCommentBean to callback.showComments and
     * advances pageNum only when the view is attached and data is present.
     */
    public void loadComments(final CommentCallback callback) {
        RetrofitManager.getInstance().getService(CommentApi.class)
                .getComments(buildParams())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseResponse<RespCommentBean>>() {

                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        callback.onFailure(response.getMsg());
                    }

                    @Override
                    public void onSuccess(BaseResponse<RespCommentBean> response) {
                        if (getView() != null && response != null && response.getData() != null) {
                            callback.showComments(response.getData());
                            pageNum++;
                        }
                    }
                });
    }

    /**
     * Calls the equipment praise endpoint for comment id with the gid parameter, not the field.
     * Server failures show a toast instead of reaching the callback. onToggled(pos, id) fires only
     * when the response carries data.
     */
    public void removeEquipComment(String gid, int id, int pos, final PraiseCallback callback) {
        RetrofitManager.getInstance().getService(CommentApi.class)
                .praiseEquipComment(gid, id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseResponse>() {

                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        ToastUtils.showShort(response.getMsg());
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response != null && response.getData() != null) {
                            callback.onToggled(pos, id);
                        }
                    }

                });
    }

    /**
     * General-endpoint twin of removeEquipComment, with the same success and failure handling.
     */
    public void removeComment(String gid, int id, int pos, final PraiseCallback callback) {
        RetrofitManager.getInstance().getService(CommentApi.class)
                .praiseComment(gid, id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseResponse>() {

                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        ToastUtils.showShort(response.getMsg());
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response != null && response.getData() != null) {
                            callback.onToggled(pos, id);
                        }
                    }

                });
    }

    /**
     * A value of -1 removes comment_id from later requests.
     */
    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * A null or empty gid leaves the gid key out of buildParams.
     */
    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * General reply loader. Unlike the other list loaders, it does not require an attached view
     * before passing replies to the callback and incrementing pageNum.
     */
    public void loadReplies(final ReplyCallback callback) {
        RetrofitManager.getInstance().getService(CommentApi.class)
                .getReplies(buildParams())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseResponse<ArrayList<RespCommentReply>>>() {

                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        callback.onFailure(response.getMsg());

                    }

                    @Override
                    public void onSuccess(BaseResponse<ArrayList<RespCommentReply>> response) {
                        if (response != null && response.getData() != null) {
                            callback.showReplies(response.getData());
                            pageNum++;
                        }
                    }

                });
    }
}
