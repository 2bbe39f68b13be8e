/*
 * Fetches the activity poster for one activity id and poster type and hands the decoded data to
 * the view. The request is bound to the lifecycle owner stored in BasePresenter, so it is disposed
 * once that owner is destroyed. The host must attach both the owner and the view before calling.
 */
package com.dorlenia.user.presenter.shareposter;

import com.dorlenia.basebean.resp.RespAllActShare;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.user.contract.shareposter.ActivePosterContacts;
import com.norberex.basecore.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import app.user.api.UserApiService;
import poster.ActivePosterLifecycleObserver;

/**
 * Loads the activity poster (prizes, contents, share link) for an activity and its poster type.
 */
public class ActivePosterPresenter extends BasePresenter<ActivePosterContacts.IView> implements ActivePosterLifecycleObserver {

    public void requestActivePoster(String activityId, int fromType) {
        // The endpoint takes a single parameter map: "id" carries the activity id and "type" the
        // fromType value, passed on unchanged.
        Map<String, Object> params = new HashMap<>();
        params.put("id", activityId);
        params.put("type", fromType);
        RetrofitManager.getInstance().getService(UserApiService.class)
                .getActShare(params)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespAllActShare>>() {
                    @Override
                    public void onSuccess(BaseResponse<RespAllActShare> response) {
                        // A null response or null data leaves the view as it was.
                        if (response != null && response.getData() != null) {
                            getView().showActivePoster(response.getData());
                        }
                    }
                });
    }
}
