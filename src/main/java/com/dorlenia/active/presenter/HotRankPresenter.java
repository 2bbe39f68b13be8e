/*
 * Fetches one page of an activity's ranking, ten entries at a time, keeps the last result in rank
 * and shows it.
 */
package com.dorlenia.active.presenter;

import androidx.annotation.NonNull;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.active.contract.HotRankContracts;
import com.dorlenia.basebean.resp.RespHotRank;
import com.dorlenia.common.response.BaseResponse;

import activity.HotRankLifecycle;
import api.ActivityApi;
import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;

/**
 * Description : 排行
 */
public class HotRankPresenter extends BasePresenter<HotRankContracts.IView> implements HotRankLifecycle {

    /**
     * Holds the last non-null ranking. It is null until the first success and is not cleared by a
     * later reply with null data.
     */
    public RespHotRank rank;

    /**
     * 获取排行列表
     */
    public void loadHotRank(String activityID, int page) {

        // With no view attached the method returns before any request is sent, so no callback can
        // run against a missing view.
        if (getView() == null) return;

        RetrofitManager.getInstance()
                .getService(ActivityApi.class)
                .getActivityHot(activityID, page, 10)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespHotRank>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<RespHotRank> response) {
                        if (response.getData() != null) {
                            rank = response.getData();
                            getView().showHotRank(response.getData());
                        }

                    }
                });

    }

}
