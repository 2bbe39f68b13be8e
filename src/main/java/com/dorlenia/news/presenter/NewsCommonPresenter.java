/*
 * Presenter that loads one page of system notifications filtered by a type, showing the list or an
 * empty state. setType must be called first because every request sends the stored type. Paging is
 * left to the caller, which passes page and size on each call.
 */
package com.dorlenia.news.presenter;

import app.chat.api.ChatRepository;
import app.http.HttpObserver;
import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.resp.RespSysNotificationList;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.news.contract.NewsCommonContract;
import presenter.RefreshPresenter;

import java.util.List;

public class NewsCommonPresenter extends BasePresenter<NewsCommonContract.IView>
        implements RefreshPresenter {

    /**
     * Notification category sent with every request; 0 until setType is called.
     */
    public int type;

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void loadNotifications(int page, int pageSize) {
        ChatRepository.getInstance().getSysMessages(page, pageSize, type)
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<List<RespSysNotificationList>>>() {
                    // A failed request shows the same empty state as an empty result, without
                    // calling the base failure handling.
                    @Override
                    public void onFail(BaseResponse response) {
                        if (getView() != null) {
                            getView().showEmpty();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<RespSysNotificationList>> response) {
                        if (getView() == null)
                            return;
                        // A null response, null data or a list of size 0 all lead to showEmpty;
                        // for example, a page past the last one returns an empty list and shows
                        // the empty view.
                        if (response != null && response.getData() != null && response.getData().size() != 0) {
                            getView().showNotificationList(response.getData());
                        } else {
                            getView().showEmpty();
                        }
                    }
                });
    }
}
