/*
 * Fetches the user level through the shared user API client and passes its data to the view.
 */
package com.dorlenia.user.presenter;

import app.http.HttpObserver;
import app.user.api.UserApiClient;
import user.presenter.MyGradePresenter2;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.resp.RespUserLevel;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.user.contract.MyGradeContract;

/**
 * 类描述：我的用户等级 Presenter
 */
public class MyGradePresenter extends BasePresenter<MyGradeContract.IView> implements MyGradePresenter2 {

    public void loadUserLevel() {
        UserApiClient.getInstance().getUserLevel()
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespUserLevel>>() {
                    @Override
                    public void onSuccess(BaseResponse<RespUserLevel> response) {
                        if (response != null) {
                            // Only the response is null-checked, so showUserLevel may receive null
                            // data. A failure gives no view callback.
                            getView().showUserLevel(response.getData());
                        }
                    }
                });
    }
}
