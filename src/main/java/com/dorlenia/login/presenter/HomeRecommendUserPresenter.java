/*
 * Loads the recommended-user list when refresh is called and hands it to the view. The server
 * message is toasted on failure.
 */
package com.dorlenia.login.presenter;

import api.UserApi;
import app.presenter.HomeRecommendUserPresenter2;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import app.http.HttpObserver;
import app.support.CollectionUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.bean.RespRecommendFriend;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.login.contracts.HomeRecommendUserContract;

import java.util.List;

public class HomeRecommendUserPresenter extends BasePresenter<HomeRecommendUserContract.IView> implements HomeRecommendUserPresenter2 {
    @Override
    public void refresh() {
        // Takes no arguments, so every refresh requests the whole list again.
        RetrofitManager.getInstance().getService(UserApi.class).getRecommendUsers()
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<List<RespRecommendFriend>>>() {
                    @Override
                    public void onFail(BaseResponse bean) {
                        super.onFail(bean);
                        ToastUtils.showShort(bean.getMsg());
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse<List<RespRecommendFriend>> response) {
                        // Only a list that CollectionUtils.isNotEmpty accepts reaches
                        // showRecommendUsers. A rejected result never touches the view, so a
                        // refresh cannot clear a list already shown.
                        if (CollectionUtils.isNotEmpty(response.getData())) {
                            getView().showRecommendUsers(response.getData());
                        }
                    }
                });
    }
}
