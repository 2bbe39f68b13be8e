/*
 * Sends the two hot-search requests through SearchApiFactory and routes each reply to the
 * HotSearchContracts view. Both methods follow one shape: the call is bound to the presenter
 * lifecycle, an HttpObserver runs the base failure handling first and then tells the view, and
 * success reaches the view only when it is still attached and the payload is non-null. No state is
 * kept between calls; the view is read again with getView() inside every callback.
 */
package cn.talletia.home.search.presenter;

import search.HotSearchPresenterApi;

import androidx.annotation.NonNull;

import cn.talletia.home.search.contract.HotSearchContracts;

import app.http.HttpObserver;
import api.SearchApiFactory;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.resp.RespSearchHistoryHot;
import com.dorlenia.common.response.BaseResponse;

public class HotSearchPresenter extends BasePresenter<HotSearchContracts.IView>
        implements HotSearchPresenterApi {

    /**
     * Clears the search history. The request is bound with bindToLifecycle(), so delivery follows
     * the presenter's lifecycle.
     */
    @Override
    public void clearSearchHistory() {
        SearchApiFactory.getInstance().clearLog()
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>() {

                    @Override
                    public void onFail(BaseResponse response) {
                        // Base handling runs before the view hook, and the null check is needed
                        // because getView() may return null by the time the reply arrives.
                        super.onFail(response);
                        if (getView() != null) {
                            getView().onClearHistoryFailed(response);
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse response) {
                        // A successful response without data is dropped silently here, with
                        // neither the cleared nor the failed callback, whereas
                        // loadHotSearchHistory reports the same case as a failure.
                        if (getView() == null || response.getData() == null) {
                            return;
                        }
                        getView().onHistoryCleared(response);
                    }
                });
    }

    /**
     * Only type goes to the server. The refresh flag is just echoed back to the view along with
     * the history data.
     */
    @Override
    public void loadHotSearchHistory(final boolean refresh, int type) {
        SearchApiFactory.getInstance().getSearchHistory(type)
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespSearchHistoryHot>>() {
                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        if (getView() != null) {
                            getView().onHotSearchFailed(response);
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse<RespSearchHistoryHot> response) {
                        if (getView() == null) {
                            return;
                        }
                        if (response.getData() != null) {
                            getView().showHotSearch(refresh, response.getData());
                        } else {
                            // A success with a null payload goes to the same callback as a failed
                            // request, so the view has a single error path.
                            getView().onHotSearchFailed(response);
                        }
                    }
                });
    }
}
