/*
 * Drives the comprehensive search screen: one mixed search request plus join-circle and
 * follow-user actions on its results, each sent through SearchApiFactory and bound to the
 * presenter lifecycle. Search replies go to showMulSearch or onRequestFailed with the caller's
 * refresh flag passed back unchanged; the two actions report only a list position, so the view
 * updates that row itself. Search and follow failures show the server message as a toast when it
 * is non-empty; joinCircle has no failure handling beyond the base observer.
 */
package cn.talletia.home.search.presenter;

import search.SearchComprehensivePresenterApi;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.talletia.home.search.contract.SearchComprehensiveContracts;

import app.http.HttpObserver;
import api.SearchApiFactory;

import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.resp.RespMulSearch;
import com.dorlenia.common.response.BaseResponse;

import java.util.Map;

public class SearchComprehensivePresenter extends BasePresenter<SearchComprehensiveContracts.IView>
        implements SearchComprehensivePresenterApi {

    @Override
    public void searchComprehensive(final boolean refresh, String keywords, final int page, int pageSize) {
        SearchApiFactory.getInstance().searchComprehensive(keywords, page, pageSize)
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespMulSearch>>() {
                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        // The toast is shown before the view check, so it appears even when no
                        // view is attached; onRequestFailed then runs only for an attached view.
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showShort(response.getMsg());
                        }
                        if (getView() != null) {
                            getView().onRequestFailed(response);
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse<RespMulSearch> response) {
                        if (getView() == null) {
                            return;
                        }
                        // A success whose data is null is reported through onRequestFailed,
                        // keeping one error path in the view.
                        if (response.getData() != null) {
                            getView().showMulSearch(refresh, response.getData());
                        } else {
                            getView().onRequestFailed(response);
                        }

                    }
                });
    }

    /**
     * Arguments go to joinCircle as (id, type). No transformer is applied, unlike
     * SearchCirclePresenter. pos is only returned to the view.
     */
    @Override
    public void joinCircle(int id, int type, int pos) {
        SearchApiFactory.getInstance().joinCircle(id, type)
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<Map<String, String>>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<Map<String, String>> response) {
                        if (getView() == null) {
                            return;
                        }
                        // The returned map is not inspected. Non-null data alone triggers
                        // updateCircleFollow.
                        if (response.getData() == null) {
                            return;
                        }
                        getView().updateCircleFollow(pos);
                    }
                });
    }


    @Override
    public void followUser(int id, int position, int pos) {
        // The second argument is fixed at 1 and position is forwarded as the third, while pos is
        // kept back for the view callback. For example followUser(42, 3, 7) sends follow(42, 1, 3)
        // and on success calls updateUserFollow(isSuccess, 7).
        SearchApiFactory.getInstance().follow(id, 1, position)
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<Map<String, String>>>() {
                    @Override
                    public void onFail(BaseResponse response) {
                        // A failed follow only toasts; the view gets no callback for it.
                        super.onFail(response);
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse<Map<String, String>> response) {
                        if (getView() == null) {
                            return;
                        }
                        if (response.getData() == null) {
                            return;
                        }
                        // The response's own isSuccess() flag is passed through rather than a
                        // constant, so the view receives whatever success state the server
                        // reported alongside non-null data.
                        getView().updateUserFollow(response.isSuccess(), pos);
                    }
                });

    }
}
