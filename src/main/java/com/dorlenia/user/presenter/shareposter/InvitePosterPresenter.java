/*
 * Requests the invite poster of an activity and product and forwards the result to the view. The
 * chain matches the other poster presenters: the service comes from RetrofitManager, schedulers
 * are applied, and disposal is tied to the owner's ON_DESTROY before the success callback runs.
 */
package com.dorlenia.user.presenter.shareposter;

import com.dorlenia.basebean.resp.RespUserShareInfo;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.user.contract.shareposter.InvitePosterContacts;
import com.norberex.basecore.base.BasePresenter;

import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import app.user.api.UserApiService;
import poster.InvitePosterLifecycleObserver;

/**
 * Loads the invite poster (image, invite code, share link) of an activity and product.
 */
public class InvitePosterPresenter extends BasePresenter<InvitePosterContacts.IView> implements InvitePosterLifecycleObserver {

    public void requestInvitePoster(String activityId, String productId) {
        // Both ids go as separate arguments of getShareInfo rather than a map. The lifecycle owner
        // must already be attached, since bindToLifecycle builds its scope from it.
        RetrofitManager.getInstance().getService(UserApiService.class)
                .getShareInfo(activityId, productId)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespUserShareInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<RespUserShareInfo> response) {
                        // Without data, showInvitePoster is not called.
                        if (response != null && response.getData() != null) {
                            getView().showInvitePoster(response.getData());
                        }
                    }
                });
    }
}
