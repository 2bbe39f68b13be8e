/*
 * Fetches one page of author guides for the given page number and page size and passes the list to
 * the view.
 */
package com.dorlenia.user.presenter;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.resp.RespAuthorGuide;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.user.contract.TeachContract;

import java.util.List;

import app.http.HttpObserver;
import app.user.api.UserApiClient;

import user.presenter.TeachPresenter2;

public class TeachPresenter extends BasePresenter<TeachContract.IView> implements TeachPresenter2 {
    @Override
    public void loadGuides(int page, int size) {
        UserApiClient.getInstance().getAuthorGuide(page, size)
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<List<RespAuthorGuide>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<RespAuthorGuide>> listBaseResponse) {
                        // Only a null response is filtered out. getData() may still be null or
                        // empty, and it is passed to showAuthorGuides unchanged, so the view must
                        // handle both.
                        if (listBaseResponse != null) {
                            getView().showAuthorGuides(listBaseResponse.getData());
                        }

                    }
                });
    }
}
