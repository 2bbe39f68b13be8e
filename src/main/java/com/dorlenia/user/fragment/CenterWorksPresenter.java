/*
 * Fetches pages of pending works and of regular works. Each request runs through
 * ResponseTransformers.applySchedulers, is bound to the lifecycle and reports the result to the
 * view. noMoreData records whether the last pending page came back empty, and the fragment reads
 * it when placing the first regular page.
 */
package com.dorlenia.user.fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.resp.RespPendingWorks;
import com.dorlenia.basebean.resp.RespUserWorkList;
import com.dorlenia.common.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import app.user.api.UserApiClient;
import app.user.api.UserApiService;

public class CenterWorksPresenter extends BasePresenter<CenterWorksContacts.ViewI> {
    /**
     * Page size for pending requests; regular requests take their size from the params map.
     */
    public final int pageSize = 10;
    public boolean noMoreData = false;

    public boolean isNoMoreData() {
        return noMoreData;
    }

    public void loadPendingWorks(int pendingPageNum) {
        RetrofitManager.getInstance().getService(UserApiService.class).getPendingWorks(pendingPageNum, pageSize)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespPendingWorks>>() {
                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        // Failures show the server's message and end the load-more.
                        ToastUtils.showShort(response.getMsg());
                        getView().showWorksLoadFailed();
                    }

                    @Override
                    public void onSuccess(BaseResponse<RespPendingWorks> response) {
                        // A null response or null data reaches no view method, so that load-more
                        // is left unfinished.
                        if (response != null && response.getData() != null) {
                            getView().showPendingWorks(response.getData());
                            // Set after the view callback. It is true for a null or empty list.
                            noMoreData = response.getData().getList() == null || response.getData().getList().size() == 0;
                        }
                    }
                });
    }

    public void loadUserWorks(Map<String, Object> requestParams) {
        UserApiClient.getInstance().getMyContentList(requestParams)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<List<RespUserWorkList>>>() {
                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        // Unlike pending works, a failure here shows no toast.
                        getView().showWorksLoadFailed();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<RespUserWorkList>> response) {
                        // An empty or null page reaches the view as an empty list, so it ends the
                        // load-more.
                        if (response != null) {
                            getView().showUserWorks(response.getData() != null ? response.getData() : new ArrayList<>());
                        }
                    }
                });
    }

}
