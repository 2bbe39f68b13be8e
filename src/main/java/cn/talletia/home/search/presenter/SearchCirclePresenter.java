/*
 * Runs circle search and circle joining for the SearchCircleContracts view through
 * SearchApiFactory. Search is paged: keywords, page, size and source go to the server, while the
 * caller's refresh flag is captured and handed back to the view with the data. Joining reports
 * back only the list position it was given. Both callbacks re-check getView() because the view may
 * be gone when the reply lands.
 */
package cn.talletia.home.search.presenter;

import search.SearchCirclePresenterApi;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.talletia.home.search.contract.SearchCircleContracts;

import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import api.SearchApiFactory;

import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.resp.RespMulSearch;
import com.dorlenia.common.response.BaseResponse;

import java.util.Map;

public class SearchCirclePresenter extends BasePresenter<SearchCircleContracts.IView>
        implements SearchCirclePresenterApi {

    @Override
    public void searchCircles(final boolean refresh, String keywords, int currentPage, int size, int source) {
        SearchApiFactory.getInstance().searchCircles(keywords, currentPage, size, source)
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespMulSearch.RespSearchGroupList>>() {
                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        // The server message is toasted whenever it is non-empty, before the view
                        // check, so it appears even when no view is attached.
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showShort(response.getMsg());
                        }
                        if (getView() != null) {
                            getView().onRequestFailed(response);
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse<RespMulSearch.RespSearchGroupList> response) {
                        if (getView() == null) {
                            return;
                        }
                        // A success whose data is null is routed to onRequestFailed, the same
                        // callback used for failed requests.
                        if (response.getData() != null) {
                            getView().showCircleList(refresh, response.getData());
                        } else {
                            getView().onRequestFailed(response);
                        }

                    }
                });
    }

    @Override
    public void joinCircle(final int objType, int id, int pos) {
        // Only this status request passes through ResponseTransformers.applySchedulers() before
        // lifecycle binding. There is no onFail override, so failures get only the base handling.
        SearchApiFactory.getInstance().joinCircle(objType, id)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<Map<String, String>>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<Map<String, String>> response) {
                        if (getView() == null) {
                            return;
                        }
                        // Non-null data is the only success test and the map's contents are
                        // ignored; pos, never sent to the server, is what tells the view which
                        // item to toggle.
                        if (response.getData() == null) {
                            return;
                        }
                        getView().onMemberToggled(pos);
                    }
                });

    }
}
