/*
 * Declares the work search results view: a page of content with an isRefresh flag, or a load
 * error.
 */
package cn.talletia.home.search.contract;

import com.dorlenia.basebean.resp.RespMulSearch;
import com.dorlenia.common.response.BaseResponse;

import app.mvp.MvpView;

public interface SearchWorkContracts {

    interface IView extends MvpView {

        void showSearchResult(boolean isRefresh, RespMulSearch.RespSearchContent data);

        void showLoadError(BaseResponse baseResponse);
    }
}
