/*
 * Requests the share URL of one piece of content and passes the "url" entry of the returned map to
 * the view, which shows it as a QR code. The stream is bound to the host's lifecycle owner and
 * disposed on ON_DESTROY.
 */
package com.dorlenia.user.presenter.shareposter;

import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.user.contract.shareposter.WorkPosterContacts;
import com.norberex.basecore.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import app.user.api.UserApiService;
import poster.WorkPosterLifecycleObserver;

/**
 * Loads the share link of a work; the poster shows it as a QR code.
 */
public class WorkPosterPresenter extends BasePresenter<WorkPosterContacts.IView> implements WorkPosterLifecycleObserver {

    public void requestPosterData(String contentId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", contentId);
        // Type 0 is fixed here, while PersonCenterPresenter calls the same endpoint with 6; the
        // content id goes under "id".
        params.put("type", 0);
        RetrofitManager.getInstance().getService(UserApiService.class)
                .getShareUrl(params)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<Map<String, String>>>() {
                    @Override
                    public void onSuccess(BaseResponse<Map<String, String>> response) {
                        if (response != null && response.getData() != null) {
                            // Reached only with a non-null response and data; a missing "url" key
                            // still yields null for showQrCode.
                            getView().showQrCode(response.getData().get("url"));
                        }
                    }
                });
    }
}
