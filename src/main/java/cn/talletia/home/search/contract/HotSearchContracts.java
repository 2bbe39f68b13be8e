package cn.talletia.home.search.contract;

import com.dorlenia.basebean.resp.RespSearchHistoryHot;
import com.dorlenia.common.response.BaseResponse;

import app.mvp.MvpView;

public interface HotSearchContracts {

    interface IView extends MvpView {

        /**
         * Hot words and the history the server keeps for the user.
         */
        void showHotSearch(boolean isRefresh, RespSearchHistoryHot data);

        /**
         * Clearing the history failed.
         */
        void onClearHistoryFailed(BaseResponse response);

        /**
         * Loading the hot words failed.
         */
        void onHotSearchFailed(BaseResponse response);

        void onHistoryCleared(BaseResponse response);
    }
}
