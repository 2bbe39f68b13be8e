/*
 * Manages the blocked-users list: one call loads a page of blocked users, and the other sends a
 * block action for a target user. Both go through the shared user API client and hand non-null
 * responses to the view.
 */
package com.dorlenia.user.presenter;

import app.http.HttpObserver;
import app.user.api.UserApiClient;
import user.presenter.MyBlackPresenter2;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.resp.RespBlackUserList;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.user.contract.MyBlackContract;

import java.util.List;

/**
 * 类描述：我的黑名单 Presenter
 */
public class MyBlackPresenter extends BasePresenter<MyBlackContract.IView> implements MyBlackPresenter2 {

    public void loadBlackUsers(int page, int pageSize) {
        UserApiClient.getInstance().getBlackUserList(page, pageSize)
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<List<RespBlackUserList>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<RespBlackUserList>> response) {
                        if (response != null) {
                            // Only the response is null-checked, so showBlackUsers may receive a
                            // null list.
                            getView().showBlackUsers(response.getData());
                        }
                    }
                });
    }

    public void blockUser(String targetUID, int blockType) {
        // blockType is passed through unchanged. The whole response, not its data, is shown as the
        // result, and failures are not reported here.
        UserApiClient.getInstance().blockUser(targetUID, blockType)
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response != null) getView().showBlackActionResult(response);
                    }
                });
    }
}
