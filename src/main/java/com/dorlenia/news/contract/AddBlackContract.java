package com.dorlenia.news.contract;

import com.dorlenia.basebean.resp.RespEmptyRecommendUser;
import com.dorlenia.common.response.BaseResponse;

import app.mvp.MvpView;

public interface AddBlackContract {

    /**
     * Chat settings: the other user's profile and the answer to a block or unblock.
     */
    public interface ViewI extends MvpView {
        void showUserInfo(RespEmptyRecommendUser userInfo);

        void onAddBlackResult(BaseResponse baseResponse);
    }
}
