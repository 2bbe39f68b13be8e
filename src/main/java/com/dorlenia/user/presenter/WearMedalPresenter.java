/*
 * Loads the medals the user can manage and sets one of them as worn. loadMedalList passes a
 * non-null list to showMedalList. wearMedal reports success with showWearSuccess and toasts the
 * server message on failure. The two requests share no state, and wearing a medal does not reload
 * the list here.
 */
package com.dorlenia.user.presenter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.resp.RespMedalList;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.user.contract.WearMedalContract;

import java.util.ArrayList;

import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import app.user.api.UserApiService;

import user.presenter.WearMedalPresenter2;

public class WearMedalPresenter extends BasePresenter<WearMedalContract.IView> implements WearMedalPresenter2 {


    @Override
    public void loadMedalList() {
        RetrofitManager.getInstance().getService(UserApiService.class)
                .getMedalManageList()
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<ArrayList<RespMedalList>>>() {


                    @Override
                    public void onSuccess(@NonNull BaseResponse<ArrayList<RespMedalList>> medalListBaseResponse) {
                        // A null response or null data skips showMedalList, but an empty list is
                        // still passed on.
                        if (medalListBaseResponse != null && medalListBaseResponse.getData() != null) {
                            getView().showMedalList(medalListBaseResponse.getData());
                        }
                    }
                });
    }

    @Override
    public void wearMedal(String medalId) {
        // medalId is sent as given; null or empty values are not checked here.
        RetrofitManager.getInstance().getService(UserApiService.class)
                .setMedalWear(medalId)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse baseResponse) {
                        // The response body is not inspected, so any success callback leads to
                        // showWearSuccess.
                        getView().showWearSuccess();
                    }

                    @Override
                    public void onFail(BaseResponse response) {
                        // The base observer's failure handling runs before the server message is
                        // toasted.
                        super.onFail(response);
                        ToastUtils.showShort(response.getMsg());
                    }
                });
    }
}
