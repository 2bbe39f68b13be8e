/*
 * Fetches the medal wall poster data for one user id and passes it to the view once the request
 * succeeds. The stream is disposed when the host's lifecycle owner reaches ON_DESTROY, so a result
 * arriving after that is dropped.
 */
package com.dorlenia.user.presenter.shareposter;

import com.dorlenia.basebean.resp.RespMedalShare;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.user.contract.shareposter.MedalPosterContacts;
import com.norberex.basecore.base.BasePresenter;

import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import app.user.api.UserApiService;
import poster.MedalPosterLifecycleObserver;

/**
 * Loads the medal wall poster of a user.
 */
public class MedalPosterPresenter extends BasePresenter<MedalPosterContacts.IView> implements MedalPosterLifecycleObserver {

    public void loadPosterData(String uid) {
        RetrofitManager.getInstance().getService(UserApiService.class)
                .getMedalShare(uid)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespMedalShare>>() {
                    @Override
                    public void onSuccess(BaseResponse<RespMedalShare> response) {
                        if (response != null && response.getData() != null) {
                            // Reached only when both the response and its data are non-null;
                            // otherwise the view keeps its current content.
                            getView().showMedalPoster(response.getData());
                        }
                    }
                });
    }
}
