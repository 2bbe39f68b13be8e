/*
 * Pages through the forward list of a target by sending pageNum, pageSize and targetId to the
 * forward-list endpoint. refresh restarts at page 1, while loadMore reuses the current pageNum.
 * pageNum advances only after a successful response with data, so a failed page is requested again
 * on the next loadMore. Server failures go to the view's dialog with the message and the response
 * status as text.
 */
package com.norberex.reuse.comments.presenter;

import com.norberex.basecore.base.BasePresenter;
import com.norberex.reuse.comments.contracts.FrowardListContracts;
import com.dorlenia.basebean.resp.RespCommentBean;
import com.dorlenia.common.response.BaseResponse;

import api.CommentApi;
import contract.ForwardListActions;
import app.http.HttpObserver;
import app.http2.RetrofitManager;

import java.util.HashMap;

public class ForwardListPresenter extends BasePresenter<FrowardListContracts.IView> implements ForwardListActions {
    /**
     * pageNum is the next page to request. targetId stays empty until setTargetId is called.
     */
    public int pageNum = 1, pageSize = 15;
    public String targetId = "";

    public void refresh() {
        pageNum = 1;
        loadForwardList();
    }

    public void loadMore() {
        loadForwardList();
    }

    public void loadForwardList() {
        RetrofitManager.getInstance().getService(CommentApi.class)
                .getForwardList(buildParams())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseResponse<RespCommentBean>>() {

                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        if (getView() != null) {
                            // The second argument is the response status converted to a string.
                            getView().showDialog(response.getMsg(), String.valueOf(response.getStatus()));
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<RespCommentBean> response) {
                        if (getView() != null && response != null && response.getData() != null) {
                            // Only the list inside the payload reaches the view. pageNum then
                            // moves on, for example from 1 to 2 after the first page.
                            getView().showForwardList(response.getData().getList());
                            pageNum++;
                        }
                    }
                });
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    /**
     * Builds the query anew on each call from the current fields, so a setTargetId call or a
     * refresh takes effect on the next request.
     */
    public HashMap<String, Object> buildParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("id", targetId);
        return params;
    }

}
