/*
 * Serves profile editing: it loads the signed-in user's profile and sends a location change made
 * of a city description, a province code and a city code. Both calls use the shared user API
 * client with observers bound to the presenter lifecycle.
 */
package com.dorlenia.user.presenter;

import android.content.Context;

import app.http.HttpObserver;
import app.user.api.UserApiClient;
import user.presenter.MyEditInfoPresenter2;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.resp.RespGetUserInfo;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.user.contract.MyEditInfoContract;

/**
 * 类描述：编辑个人信息 Presenter
 */
public class MyEditInfoPresenter extends BasePresenter<MyEditInfoContract.IView> implements MyEditInfoPresenter2 {

    /**
     * Set once by the constructor and kept public for callers.
     */
    public Context context;

    public MyEditInfoPresenter(Context context) {
        this.context = context;
    }

    /**
     * 获取登录用户信息
     */
    public void loadUserInfo() {
        // The UID is read from UserManager at call time, not stored, so each load targets the user
        // who is signed in at that moment.
        UserApiClient.getInstance()
                .getUserProfile(UserManager.getInstance().getUserUID())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespGetUserInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<RespGetUserInfo> response) {
                        if (response != null) {
                            // Only the response is null-checked, so the data passed to
                            // showUserInfo may be null.
                            getView().showUserInfo(response.getData());
                        }
                    }
                });
    }

    /**
     * 修改地址
     */
    public void changeLocation(String cityDesc, String provinceCode, String cityCode) {
        UserApiClient.getInstance()
                .changeLocation(cityDesc, provinceCode, cityCode)
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {

                    }
                });
    }
}
