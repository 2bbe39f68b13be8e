/*
 * Fetches a medal's detail list for a given medal and user, keeps it in a shared list and tells
 * the view to redraw. The view then reads the items through getMedals.
 */
package com.dorlenia.user.presenter;

import androidx.annotation.NonNull;

import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import app.support.CollectionUtils;
import app.user.api.UserApiService;
import user.presenter.MedalDetailPresenter2;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.resp.RespMedalList;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.user.contract.MedalDetailContract;

import java.util.ArrayList;
import java.util.List;

public class MedalDetailPresenter extends BasePresenter<MedalDetailContract.IView> implements MedalDetailPresenter2 {

    /**
     * Final and reused: its contents are replaced in place, so a reference handed out earlier
     * keeps seeing the latest load.
     */
    public final List<RespMedalList> medals = new ArrayList<>();

    public void loadMedalDetail(String medalId, String userId) {
        RetrofitManager.getInstance().getService(UserApiService.class).getMedalDetail(medalId, userId).
                compose(ResponseTransformers.applySchedulers()).as(bindToLifecycle()).
                subscribe(new HttpObserver<BaseResponse<List<RespMedalList>>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<List<RespMedalList>> response) {
                        // Only a non-empty result replaces the list. A null or empty result keeps
                        // the old items and sends no view update.
                        if (response.getData() != null && response.getData().size() > 0) {
                            if (CollectionUtils.isNotEmpty(medals)) {
                                medals.clear();
                            }
                            medals.addAll(response.getData());
                            getView().showMedalDetail();
                        }
                    }
                });
    }

    public List<RespMedalList> getMedals() {
        // Returns the field itself, not a copy.
        return medals;
    }
}
