/*
 * Loads the poster of a single medal at a given level and hands it to the view. Both values are
 * strings passed straight to getMedalShareDetail. Lifecycle binding comes from BasePresenter and
 * scheduling from ResponseTransformers, as in the other poster presenters.
 */
package com.dorlenia.user.presenter.shareposter;

import com.dorlenia.basebean.resp.RespSingleMedal;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.user.contract.shareposter.OneMedalPosterContacts;
import com.norberex.basecore.base.BasePresenter;

import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import app.user.api.UserApiService;
import poster.OneMedalPosterLifecycleObserver;

/**
 * Loads the poster of one medal at one level.
 */
public class OneMedalPosterPresenter extends BasePresenter<OneMedalPosterContacts.IView> implements OneMedalPosterLifecycleObserver {

    public void loadPosterData(String medalId, String level) {
        // The view and the lifecycle owner must be attached before this call, since the callback
        // uses getView and the binding uses the stored owner.
        RetrofitManager.getInstance().getService(UserApiService.class)
                .getMedalShareDetail(medalId, level)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespSingleMedal>>() {
                    @Override
                    public void onSuccess(BaseResponse<RespSingleMedal> response) {
                        // A null response or null data skips showSingleMedalPoster.
                        if (response != null && response.getData() != null) {
                            getView().showSingleMedalPoster(response.getData());
                        }
                    }
                });
    }
}
