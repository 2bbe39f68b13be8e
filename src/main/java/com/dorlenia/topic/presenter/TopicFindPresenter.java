/*
 * Requests the discovery page's tab list from CircleApi and hands it to the view, reporting
 * failures through a dialog.
 */
package com.dorlenia.topic.presenter;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.resp.RespDiscoveryTab;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.topic.contract.TopicFindContacts;

import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import api.CircleApi;

public class TopicFindPresenter extends BasePresenter<TopicFindContacts.IView> {

    /**
     * 获取探索页选项卡列表
     */
    public void loadDiscoveryTabs() {
        // Tabs reach the view only with a view attached and non-null data. Failures pass the
        // message and the status as a string to showDialog.
        RetrofitManager.getInstance().getService(CircleApi.class)
                .getDiscoveryTabs()
                .compose(ResponseTransformers.applySchedulers())
                .as(this.bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespDiscoveryTab>>() {
                    @Override
                    public void onSuccess(BaseResponse<RespDiscoveryTab> response) {
                        if (getView() != null && response != null && response.getData() != null) {
                            getView().showDiscoveryTab(response.getData());
                        }
                    }

                    @Override
                    public void onFail(BaseResponse response) {
                        // super.onFail runs first, so the default failure handling finishes before
                        // the dialog call.
                        super.onFail(response);
                        // The status becomes a string by concatenation; for example, a status of
                        // 500 reaches showDialog as the text 500.
                        getView().showDialog(response.getMsg(), response.getStatus() + "");
                    }
                });
    }
}
