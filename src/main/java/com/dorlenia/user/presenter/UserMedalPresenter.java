/*
 * Loads a user's medal index and keeps its tab bar list for later reads through getTabBars. On
 * success the whole index goes to showMedalIndex. If the tab list is non-null, it is then stored
 * in tabBars and passed to showMedalTabs. tabBars stays null until such a load and keeps its last
 * value when a later response has no tab bar.
 */
package com.dorlenia.user.presenter;

import androidx.annotation.NonNull;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.resp.RespMedalIndex;
import com.dorlenia.basebean.resp.RespMedalTabBar;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.user.contract.UserMedalContract;

import java.util.List;

import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import app.user.api.UserApiService;

import user.presenter.UserMedalPresenter2;

public class UserMedalPresenter extends BasePresenter<UserMedalContract.IView> implements UserMedalPresenter2 {
    public List<RespMedalTabBar> tabBars;

    public List<RespMedalTabBar> getTabBars() {
        return tabBars;
    }

    @Override
    public void loadMedalIndex(String uid) {
        RetrofitManager.getInstance().getService(UserApiService.class)
                .getMedalIndex(uid)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespMedalIndex>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<RespMedalIndex> baseResponse) {
                        // A null response or null data calls no view method and leaves tabBars
                        // unchanged.
                        if (baseResponse != null && baseResponse.getData() != null) {
                            getView().showMedalIndex(baseResponse.getData());
                            if (baseResponse.getData().getTab_bar() != null) {
                                // The list is stored before showMedalTabs, so view code that calls
                                // getTabBars during that callback already sees the new list.
                                tabBars = baseResponse.getData().getTab_bar();
                                getView().showMedalTabs(baseResponse.getData().getTab_bar());
                            }
                        }
                    }

                });
    }
}
