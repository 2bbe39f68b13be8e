/*
 * Requests the medal types for a user and a type value through the shared Retrofit service, and
 * passes the resulting list to the view.
 */
package com.dorlenia.user.presenter;

import androidx.annotation.NonNull;

import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import app.user.api.UserApiService;
import user.presenter.MedalListPresenter2;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.resp.RespMedalType;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.user.contract.MedalListContract;

import java.util.List;

/**
 * 类描述：勋章列表 Presenter
 */
public class MedalListPresenter extends BasePresenter<MedalListContract.IView> implements MedalListPresenter2 {

    public void loadMedalTypes(String userId, int type) {

        // Runs the usual pipeline: scheduler transformer, then lifecycle binding, then an
        // HttpObserver. There is no onFail override, so a failure leaves the view as it was.
        RetrofitManager.getInstance().getService(UserApiService.class)
                .getMedalList(userId, type)
                .compose(ResponseTransformers.applySchedulers())
                .as(this.bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<List<RespMedalType>>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<List<RespMedalType>> response) {
                        // Both the response and its data are checked, so showMedalTypes is never
                        // called with null.
                        if (response != null && response.getData() != null) {
                            getView().showMedalTypes(response.getData());
                        }
                    }
                });
    }
}
