/*
 * Declares the user search results view. It gets a page of users with an isRefresh flag, a follow
 * result by position, or a failure response.
 */
package cn.talletia.home.search.contract;

import com.dorlenia.basebean.resp.RespMulSearch;
import com.dorlenia.common.response.BaseResponse;

import app.mvp.MvpView;

public interface SearchUserContracts {

    interface IView extends MvpView {

        void showSearchUsers(boolean isRefresh, RespMulSearch.RespSearchUser result);

        /**
         * A follow of the user at position was changed.
         */
        void updateUserFollow(boolean isSuccess, int position);

        void onRequestFailed(BaseResponse response);
    }
}
