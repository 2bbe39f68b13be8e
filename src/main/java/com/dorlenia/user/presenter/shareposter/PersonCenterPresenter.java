/*
 * Requests the share URL of a user's personal page and gives the "url" entry of the returned map
 * to the view for its QR code. It uses the same getShareUrl endpoint as WorkPosterPresenter,
 * differing only in the id sent and the type value.
 */
package com.dorlenia.user.presenter.shareposter;

import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.user.contract.shareposter.PersonCenterContacts;
import com.norberex.basecore.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import app.user.api.UserApiService;
import poster.PersonCenterLifecycleObserver;

/**
 * Loads the share link of a personal home page; the poster shows it as a QR code.
 */
public class PersonCenterPresenter extends BasePresenter<PersonCenterContacts.IView> implements PersonCenterLifecycleObserver {

    public void loadPosterData(String uid) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", uid);
        // Type 6 is fixed here, where WorkPosterPresenter sends 0 to the same endpoint; "id" holds
        // the user id.
        params.put("type", 6);
        RetrofitManager.getInstance().getService(UserApiService.class)
                .getShareUrl(params)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<Map<String, String>>>() {
                    @Override
                    public void onSuccess(BaseResponse<Map<String, String>> response) {
                        if (response != null && response.getData() != null) {
                            // A data map without a "url" key passes null to showQrCode, since
                            // Map.get returns null for an absent key.
                            getView().showQrCode(response.getData().get("url"));
                        }
                    }
                });
    }
}
