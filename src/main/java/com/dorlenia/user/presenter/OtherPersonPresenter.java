/*
 * Shows another user's home profile and runs three remote actions for it: loading the profile,
 * changing block state and starting a chat. Each request is bound to the presenter's lifecycle
 * with bindToLifecycle, and its results reach the view through getView() callbacks. loadUserInfo
 * also caches the fetched profile in the shared UserManager. It records in hasKickDesc whether the
 * profile carries a kick description, which callers can read afterwards. The three methods need no
 * particular call order.
 */
package com.dorlenia.user.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.resp.RespGetUserInfo;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.user.contract.OtherPersonContract;

import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import app.support.CollectionUtils;
import app.user.api.UserApiClient;
import app.user.api.UserApiService;

import user.presenter.OtherPersonPresenter2;

public class OtherPersonPresenter extends BasePresenter<OtherPersonContract.IView> implements OtherPersonPresenter2 {
    /**
     * Set on each successful profile load to whether getKick_desc() is non-empty. It stays false
     * until a load returns data, and keeps its previous value when a response or its data is null.
     */
    public boolean hasKickDesc = false;

    @Override
    public void loadUserInfo(String uid) {
        try {
            // The try/catch only covers building and subscribing the request, where an exception
            // is printed and dropped. Errors that arrive later through the observer are not caught
            // here.
            UserApiClient.getInstance()
                    .getUserHomeInfo(uid)
                    .as(bindToLifecycle())
                    .subscribe(new HttpObserver<BaseResponse<RespGetUserInfo>>() {
                        @Override
                        public void onSuccess(BaseResponse<RespGetUserInfo> getUserInfoResultData) {

                            // A null response or null data leaves the view, UserManager and
                            // hasKickDesc untouched.
                            if (getUserInfoResultData != null && getUserInfoResultData.getData() != null) {
                                String is_del = getUserInfoResultData.getData().getIs_del();
                                hasKickDesc = !TextUtils.isEmpty(getUserInfoResultData.getData().getKick_desc());
                                // The profile is cached before the closed-account check, so a
                                // closed account's data is stored too.
                                UserManager.getInstance().setUserHomeInfo(getUserInfoResultData.getData());
                                //是否注销 是的话展示注销页面
                                if (TextUtils.equals("1", is_del)) {
                                    getView().showAccountClosed();
                                } else {
                                    getView().showOtherUserInfo(getUserInfoResultData.getData());
                                    // If my_power is empty or null, the follow state is reported
                                    // as false. If it is non-empty, the loop stops at the first
                                    // entry equal to "1-12-2" and reports true; a list with no
                                    // such entry calls no follow callback at all.
                                    if (CollectionUtils.isNotEmpty(getUserInfoResultData.getData().getMy_power())) {
                                        // Only a matching permission updates the follow state
                                        for (String power : getUserInfoResultData.getData().getMy_power()) {
                                            if (TextUtils.equals("1-12-2", power)) {
                                                getView().showFollowResult(true, String.valueOf(getUserInfoResultData.getData().getUid()));
                                                return;
                                            }
                                        }
                                    } else {
                                        getView().showFollowResult(false, String.valueOf(getUserInfoResultData.getData().getUid()));
                                    }
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void blockUser(String uid, int isBlack) {
        // Unlike loadUserInfo, this request applies ResponseTransformers.applySchedulers() before
        // binding to the lifecycle.
        RetrofitManager.getInstance()
                .getService(UserApiService.class)
                .blockUser(uid, isBlack)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response != null) {
                            // An isBlack of 1 maps to state 1; any other value, for example 2 or
                            // -1, maps to 0. There is no onFail override, so failures get only
                            // HttpObserver's default handling.
                            getView().showRelationState(isBlack == 1 ? 1 : 0);
                        }
                    }
                });
    }

    /**
     * Sends startChatting for uid. A non-null success response goes to showChatStarted; a failure
     * shows the server message as a toast.
     */
    @Override
    public void startChatting(String uid) {
        UserApiClient.getInstance()
                .startChatting(uid)
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onFail(BaseResponse response) {
                        // super.onFail runs first, so the base observer's handling happens before
                        // the toast.
                        super.onFail(response);
                        ToastUtils.showShort(response.getMsg());
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response != null) {
                            getView().showChatStarted(response);
                        }
                    }
                });
    }
}
