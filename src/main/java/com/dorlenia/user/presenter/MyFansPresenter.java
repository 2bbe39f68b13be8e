/*
 * Loads pages of a user's fans, using the page and page size the view reports, and sends follow
 * actions for a target user. A page with items goes to showFans. An empty page, a failed request
 * or an exception thrown while building the request calls showNoMoreFans.
 */
package com.dorlenia.user.presenter;

import app.http.HttpObserver;
import app.support.CollectionUtils;
import app.user.api.UserApiClient;
import user.presenter.MyFansPresenter2;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.resp.RespUserFollowList;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.user.contract.MyFansContract;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MyFansPresenter extends BasePresenter<MyFansContract.IView> implements MyFansPresenter2 {

    public void loadFans(String userId) {
        // Catches exceptions thrown synchronously while the request is built and subscribed, such
        // as those from getView() or the client.
        try {
            UserApiClient.getInstance().getFansList(
                    getView().getPage(), getView().getPageSize(), userId)
                    .as(bindToLifecycle())
                    .subscribe(new HttpObserver<BaseResponse<List<RespUserFollowList>>>() {
                        @Override
                        public void onFail(BaseResponse errorResponse) {
                            super.onFail(errorResponse);
                            getView().showNoMoreFans();
                        }

                        @Override
                        public void onSuccess(@NotNull BaseResponse<List<RespUserFollowList>> response) {
                            // An empty page is treated as the end of the list rather than shown.
                            if (CollectionUtils.isNotEmpty(response.getData())) {
                                getView().showFans(response.getData());
                            } else {
                                getView().showNoMoreFans();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            getView().showNoMoreFans();
        }
    }

    public void setFollowTag(int targetUserID, int followType, int groupTag) {
        UserApiClient.getInstance().setFollowTag(targetUserID, followType, groupTag)
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The view receives the whole response, and failures are not reported
                        // here.
                        if (response != null) getView().showFansActionResult(response);
                    }
                });
    }
}
