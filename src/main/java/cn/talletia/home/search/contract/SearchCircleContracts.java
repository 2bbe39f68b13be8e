/*
 * Declares the circle search results view. It gets a page of circles with an isRefresh flag, the
 * position whose membership changed, or a failure response.
 */
package cn.talletia.home.search.contract;

import com.dorlenia.basebean.resp.RespMulSearch;
import com.dorlenia.common.response.BaseResponse;

import app.mvp.MvpView;

public interface SearchCircleContracts {

    interface IView extends MvpView {

        void showCircleList(boolean isRefresh, RespMulSearch.RespSearchGroupList data);

        /**
         * The membership of the circle at position was changed.
         */
        void onMemberToggled(int position);

        void onRequestFailed(BaseResponse data);
    }
}
