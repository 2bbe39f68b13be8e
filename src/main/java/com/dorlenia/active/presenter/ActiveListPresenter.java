/*
 * Loads one page of activities for the id given through setActiveId, reading the page number from
 * the view and fixing the page size at 10. A non-empty page goes to showActiveList, while a
 * failure or an empty page calls onDataLoaded so the view can end its loading state.
 */
package com.dorlenia.active.presenter;

import androidx.annotation.NonNull;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.active.contract.ActiveListContract;
import com.dorlenia.basebean.resp.RespActiveList;
import com.dorlenia.common.response.BaseResponse;

import java.util.List;

import activity.ActiveListLifecycle;
import api.ActivityApi;
import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;

/**
 * Description : 活动列表
 */
public class ActiveListPresenter extends BasePresenter<ActiveListContract.IView> implements ActiveListLifecycle {

    /**
     * Sent as is with each request, so setActiveId must run before loadActiveList or the request
     * carries null.
     */
    public String activeId;

    public void setActiveId(String activeId) {
        this.activeId = activeId;
    }

    /**
     * 获取活动列表
     */
    public void loadActiveList() {
        RetrofitManager.getInstance()
                .getService(ActivityApi.class)
                .getActiveList(activeId, getView().getPage(), 10)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<List<RespActiveList>>>() {
                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        getView().onDataLoaded();
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse<List<RespActiveList>> response) {
                        if (response.getData() != null && response.getData().size() > 0) {
                            getView().showActiveList(response.getData());
                        } else {
                            getView().onDataLoaded();
                        }

                    }
                });

    }
}
