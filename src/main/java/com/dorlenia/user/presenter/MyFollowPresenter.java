/*
 * Loads pages of the users a given user follows, taking page and page size from the view, and
 * sends follow actions for a target user. A page with items goes to showFollows. An empty page or
 * a failed request calls showFollowEmpty.
 */
package com.dorlenia.user.presenter;

import app.http.HttpObserver;
import app.support.CollectionUtils;
import app.user.api.UserApiClient;
import user.presenter.MyFollowPresenter2;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.resp.RespUserFollowList;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.user.contract.MyFollowContract;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 类描述：我的关注 Presenter
 */
public class MyFollowPresenter extends BasePresenter<MyFollowContract.IView> implements MyFollowPresenter2 {

    public void loadFollows(String userId) {
        try {
            // An exception thrown while building the request is only printed. Unlike a failed
            // request, it does not call showFollowEmpty.
            UserApiClient.getInstance().getFollowList(getView().getPage(), getView().getPageSize(), userId)
                    .as(bindToLifecycle())
                    .subscribe(new HttpObserver<BaseResponse<List<RespUserFollowList>>>() {
                        @Override
                        public void onFail(BaseResponse errorResponse) {
                            super.onFail(errorResponse);
                            getView().showFollowEmpty();
                        }

                        @Override
                        public void onSuccess(@NotNull BaseResponse<List<RespUserFollowList>> response) {

                            // An empty page is shown as the empty state rather than as items.
                            if (CollectionUtils.isNotEmpty(response.getData())) {
                                getView().showFollows(response.getData());
                            } else {
                                getView().showFollowEmpty();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setFollowTag(int targetUserID, int followType, int groupTag) {
        UserApiClient.getInstance().setFollowTag(targetUserID, followType, groupTag)
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Called on any success, with no null check and without passing the
                        // response. A failure gives no callback.
                        getView().showFollowComplete();
                    }
                });
    }
}
