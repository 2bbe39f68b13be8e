/*
 * Loads the three data sets for the personal-center screen and passes them to the view:
 * recommended activities, tab navigation and user info. Each request is bound to the presenter
 * lifecycle. Only onSuccess is overridden, and it forwards data only when both the response and
 * its data are non-null. loadUserInfo also keeps the last user info for the view's invite link,
 * and for the logged-in user it saves the cover image locally.
 */
package com.dorlenia.user;

import android.text.TextUtils;

import app.http.HttpObserver;

import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;

import app.user.api.UserApiClient;
import app.user.api.UserApiService;

import com.norberex.basecore.base.BasePresenter;
import com.norberex.basecore.util.DataSaveUtils;
import com.dorlenia.basebean.resp.RespGetUserInfo;
import com.dorlenia.basebean.resp.RespUserCenterTabNav;
import com.dorlenia.basebean.resp.RespUserRecommendAct;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.common.user.UserManager;

import java.util.List;

public class MyPresenter extends BasePresenter<MyContract.ViewI> {

    /**
     * Last user info loaded successfully. It is null until the first response, which
     * onInviteClicked checks for.
     */
    public RespGetUserInfo userInfo;

    public void loadRecommendActs() {
        RetrofitManager.getInstance().getService(UserApiService.class)
                .getAllAct()
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<List<RespUserRecommendAct>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<RespUserRecommendAct>> beanBaseResponse) {
                        // A response with null data leaves the current list on screen as it is,
                        // instead of clearing it.
                        if (beanBaseResponse != null && beanBaseResponse.getData() != null) {
                            getView().onRecommendActsLoaded(beanBaseResponse.getData());
                        }
                    }
                });
    }

    public void loadTabNav() {
        RetrofitManager.getInstance().getService(UserApiService.class)
                .getUserCenterTabNav()
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespUserCenterTabNav>>() {
                    @Override
                    public void onSuccess(BaseResponse<RespUserCenterTabNav> beanBaseResponse) {
                        // As with activities, null data leaves the navigation views unchanged.
                        if(beanBaseResponse != null && beanBaseResponse.getData() != null){
                            getView().onTabNavLoaded(beanBaseResponse.getData());
                        }

                    }
                });

    }

    /**
     * 获取用户信息
     */
    public void loadUserInfo(String selfUid) {
        UserApiClient.getInstance().getUserHomeInfo(selfUid)
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespGetUserInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<RespGetUserInfo> beanBaseResponse) {
                        if (beanBaseResponse != null && beanBaseResponse.getData() != null) {
                            // Stored before the view callback, so getUserInfo already returns the
                            // new data while onUserInfoLoaded runs.
                            userInfo = beanBaseResponse.getData();
                            getView().onUserInfoLoaded(beanBaseResponse.getData());
                            //是当前用户时更新本地缓存的封面图
                            if(beanBaseResponse.getData() !=null && TextUtils.equals(UserManager.getInstance().getUserUID(),String.valueOf(beanBaseResponse.getData().getUid()))){
                                DataSaveUtils.getInstance().put("user_cover_image",beanBaseResponse.getData().getCover_image());
                            }
                        }
                    }
                });
    }
    public RespGetUserInfo getUserInfo() {
        return userInfo;
    }

}
