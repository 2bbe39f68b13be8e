/*
 * Sends circle-list requests through the shared Retrofit service and reports the results to the
 * attached view. Each request runs with the shared scheduler transformer and is bound to the
 * presenter's lifecycle. Only onSuccess is overridden, so failures get just the default
 * HttpObserver handling.
 */
package com.dorlenia.topic.presenter;

import android.content.Context;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.resp.RespTopicList;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.topic.contract.AllCircleListContacts;

import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import api.CircleApi;

public class AllCircleListPresenter extends BasePresenter<AllCircleListContacts.IView> {

    public Context context;

    public AllCircleListPresenter(Context context) {
        this.context = context;
    }

    /**
     * Joins (type 0) or leaves (type 1) the circle. The response body is not read; on success
     * only position is handed back to the view through onJoinToggled.
     */
    public void joinCircle(int type, int groupId, int position) {
        RetrofitManager.getInstance().getService(CircleApi.class)
                .joinCircle(type, groupId)
                .compose(ResponseTransformers.<BaseResponse>applySchedulers())
                .as(this.<BaseResponse>bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        getView().onJoinToggled(position);
                    }
                });
    }

    /**
     * 加载圈子列表数据
     */
    public void loadTopicList(int type_id, int page, int category_id, int id, int position) {
        // All five arguments go to requestTopicList in the same order. This presenter does not
        // check them or keep any paging state, so the caller chooses the page and every id for
        // each call.
        RetrofitManager.getInstance().getService(CircleApi.class)
                .requestTopicList(type_id, page, category_id, id, position)
                .compose(ResponseTransformers.<BaseResponse<RespTopicList>>applySchedulers())
                .as(this.<BaseResponse<RespTopicList>>bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespTopicList>>() {
                    @Override
                    public void onSuccess(BaseResponse<RespTopicList> response) {
                        // The data is passed on as received. This presenter neither caches nor
                        // merges pages, so combining results is left to the view.
                        getView().showTopicList(response.getData());
                    }
                });
    }

}
