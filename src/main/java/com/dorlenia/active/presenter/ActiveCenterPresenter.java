/*
 * Fetches the activity center's tab list from ActivityApi and passes it to the view. The last
 * non-empty list is kept in tabs, so other code can read it after loadTabs has run.
 */
package com.dorlenia.active.presenter;

import androidx.annotation.NonNull;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.active.contract.ActiveCenterContract;
import com.dorlenia.basebean.resp.RespActiveCenterTab;
import com.dorlenia.common.response.BaseResponse;

import java.util.List;

import activity.ActiveCenterLifecycle;
import api.ActivityApi;
import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;

/**
 * Description : 活动中心
 */
public class ActiveCenterPresenter extends BasePresenter<ActiveCenterContract.IView> implements ActiveCenterLifecycle {

    /**
     * Holds the last non-empty tab list. It stays null until a reply with at least one tab
     * arrives, and a later empty or null reply never clears it.
     */
    public List<RespActiveCenterTab> tabs;

    public void loadTabs() {
        RetrofitManager.getInstance()
                .getService(ActivityApi.class)
                .getActiveCenterTabs()
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<List<RespActiveCenterTab>>>() {

                    @Override
                    public void onSuccess(@NonNull BaseResponse<List<RespActiveCenterTab>> response) {
                        // An empty or missing list makes no view call at all, so the view keeps
                        // whatever tabs it showed before.
                        if (response.getData() != null && response.getData().size() > 0) {
                            tabs = response.getData();
                            getView().showCenterTabs(response.getData());
                        }

                    }
                });

    }
}
