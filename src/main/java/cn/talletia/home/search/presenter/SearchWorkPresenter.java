/*
 * Runs paged work search for the SearchWorkContracts view through SearchApiFactory, bound to the
 * presenter lifecycle. Results go to showSearchResult with the caller's refresh flag; a failed
 * request or a success without data goes to showLoadError, and failure messages are also toasted
 * when non-empty.
 */
package cn.talletia.home.search.presenter;

import search.SearchWorkPresenterApi;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.talletia.home.search.contract.SearchWorkContracts;

import app.http.HttpObserver;
import api.SearchApiFactory;

import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.resp.RespMulSearch;
import com.dorlenia.common.response.BaseResponse;

public class SearchWorkPresenter extends BasePresenter<SearchWorkContracts.IView>
        implements SearchWorkPresenterApi {

    @Override
    public void searchWorks(final boolean refresh, String keywords, int currentPage, int size, int source) {
        SearchApiFactory.getInstance().searchWorks(keywords, currentPage, size, source)
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespMulSearch.RespSearchContent>>() {
                    @Override
                    public void onFail(BaseResponse response) {
                        // super.onFail runs first, so the base observer handling happens before
                        // the toast and before the view's showLoadError.
                        super.onFail(response);
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showShort(response.getMsg());
                        }
                        if (getView() != null) {
                            getView().showLoadError(response);
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse<RespMulSearch.RespSearchContent> response) {
                        if (getView() == null) {
                            return;
                        }
                        // Null data is treated as an error, so showSearchResult is never called
                        // with a null result.
                        if (response.getData() != null) {
                            getView().showSearchResult(refresh, response.getData());
                        } else {
                            getView().showLoadError(response);
                        }
                    }
                });
    }
}
