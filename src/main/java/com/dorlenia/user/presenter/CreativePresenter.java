/*
 * Loads the user's creation statistics, keeps the latest result in a public field and shows it on
 * the view.
 */
package com.dorlenia.user.presenter;

import app.http.HttpObserver;
import app.user.api.UserApiClient;
import user.presenter.CreativePresenter2;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.resp.RespUserCreation;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.user.contract.CreativeContract;

/**
 * 类描述：我的创作统计Presenter
 */
public class CreativePresenter extends BasePresenter<CreativeContract.IView> implements CreativePresenter2 {

    /**
     * Null until a load returns data. A failed or empty load keeps the previous value.
     */
    public RespUserCreation creation;

    public void loadCreation() {
        UserApiClient.getInstance().getUserStatistics()
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespUserCreation>>() {
                    @Override
                    public void onSuccess(BaseResponse<RespUserCreation> response) {
                        if (response != null && response.getData() != null) {
                            // The field is cached before the view call, so it is already current
                            // when showUserCreation runs.
                            creation = response.getData();
                            getView().showUserCreation(response.getData());
                        }
                    }
                });
    }
}
