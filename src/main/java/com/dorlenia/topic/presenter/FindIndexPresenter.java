package com.dorlenia.topic.presenter;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.resp.RespDiscovery;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.topic.contract.FindIndexContacts;

import app.topic.presenter.FindIndexPresenter2;

import org.jetbrains.annotations.NotNull;

import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import api.CircleApi;

/**
 * Presenter for the discovery index page.
 */
public class FindIndexPresenter extends BasePresenter<FindIndexContacts.IView> implements FindIndexPresenter2 {

    /**
     * 加载探索页信息
     */
    public void loadDiscovery(){
        // Success reaches the view only with a view attached and non-null data. On failure the
        // message goes to showDialog with an empty status string, while TopicFindPresenter passes
        // the status code there.
        RetrofitManager.getInstance().getService(CircleApi.class)
                .getDiscovery()
                .compose(ResponseTransformers.applySchedulers())
                .as(this.bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespDiscovery>>() {
                    @Override
                    public void onSuccess(@NotNull BaseResponse<RespDiscovery> response) {
                        if(getView() != null && response != null && response.getData() != null){
                            getView().showDiscovery(response.getData());
                        }
                    }

                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        getView().showDialog(response.getMsg(), "");
                    }
                });
    }

}
