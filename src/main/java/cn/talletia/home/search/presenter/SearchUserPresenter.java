/*
 * Searches users for the SearchUserContracts view and lets the user follow a result, both through
 * SearchApiFactory with calls bound to the presenter lifecycle. searchUsers sends keywords,
 * currentPage, size and type, then returns data through showSearchUsers with the caller's refresh
 * flag, or calls onRequestFailed when the request fails or returns no data. followUser reports the
 * response's success flag and the list position through updateUserFollow.
 */
package cn.talletia.home.search.presenter;

import search.SearchUserPresenterApi;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.talletia.home.search.contract.SearchUserContracts;

import app.http.HttpObserver;
import api.SearchApiFactory;

import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.resp.RespMulSearch;
import com.dorlenia.common.response.BaseResponse;

import java.util.Map;

public class SearchUserPresenter extends BasePresenter<SearchUserContracts.IView>
        implements SearchUserPresenterApi {

    @Override
    public void searchUsers(final boolean refresh, String keywords, int currentPage, int size, int type) {
        SearchApiFactory.getInstance().searchUsers(keywords, currentPage, size, type)
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespMulSearch.RespSearchUser>>() {
                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        // The server message is toasted whether or not the view is still attached,
                        // and only when it is non-empty.
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showShort(response.getMsg());
                        }
                        if (getView() != null) {
                            getView().onRequestFailed(response);
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse<RespMulSearch.RespSearchUser> response) {
                        if (getView() == null) {
                            return;
                        }
                        // Null data on a success goes to the same failure callback as a failed
                        // request.
                        if (response.getData() != null) {
                            getView().showSearchUsers(refresh, response.getData());
                        } else {
                            getView().onRequestFailed(response);
                        }
                    }
                });
    }


    /**
     * Makes the same request as SearchComprehensivePresenter.followUser (fixed second
     * argument 1). It has no onFail override, so failures show no toast and do not notify the
     * view.
     */
    @Override
    public void followUser(int id, int position, int pos) {
        SearchApiFactory.getInstance().follow(id, 1, position)
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<Map<String,String>>>() {

                    @Override
                    public void onSuccess(@NonNull BaseResponse<Map<String, String>> response) {
                        if (getView() == null) {
                            return;
                        }
                        // A success with null data is ignored, so updateUserFollow is called only
                        // when the server returned a map.
                        if (response.getData() == null) {
                            return;
                        }
                        getView().updateUserFollow(response.isSuccess(), pos);
                    }
                });

    }
}
