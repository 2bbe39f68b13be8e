package cn.talletia.home.search.contract;

import com.dorlenia.basebean.resp.RespMulSearch;
import com.dorlenia.common.response.BaseResponse;

import app.mvp.MvpView;

public interface SearchComprehensiveContracts {

    interface IView extends MvpView {

        void showMulSearch(boolean isRefresh, RespMulSearch result);

        /**
         * A follow of the user at position was changed.
         */
        void updateUserFollow(boolean isSuccess, int position);

        /**
         * The membership of the circle at position was changed.
         */
        void updateCircleFollow(int position);

        void onRequestFailed(BaseResponse response);
    }
}
