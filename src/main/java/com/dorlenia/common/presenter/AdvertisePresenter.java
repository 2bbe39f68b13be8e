/*
 * Sends an ad click report to the server through SourceAdApi. The request is passed through
 * ResponseTransformers.applySchedulers and bindToLifecycle before subscription. When the response
 * comes back on the success path, the reported position is handed back to the caller's callback.
 */
package com.dorlenia.common.presenter;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.common.presenter.contracts.AdvertiseContract;
import com.dorlenia.common.response.BaseResponse;

import app.api.SourceAdApi;
import app.presenter2.AdvertiseCallback;
import app.presenter2.AdvertiseLifecycleObserver;
import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;

/**
 * Description: 广告数据上报
 */
public class AdvertisePresenter extends BasePresenter<AdvertiseContract.IView> implements AdvertiseLifecycleObserver {


    public void reportAdvertise(String sourceAd, String sourceId, int pos, AdvertiseCallback callback) {
        RetrofitManager.getInstance().getService(SourceAdApi.class).reportSourceAdClick(sourceAd, sourceId, pos)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        // A null callback is allowed. The report is still sent, and only the
                        // notification is skipped.
                        if (callback != null) {
                            callback.onReported(pos);
                        }
                    }
                });
    }
}
