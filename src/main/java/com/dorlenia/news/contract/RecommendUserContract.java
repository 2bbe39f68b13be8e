package com.dorlenia.news.contract;

import com.dorlenia.basebean.resp.RespUserFollowList;
import com.dorlenia.common.response.BaseResponse;

import java.util.List;

import app.mvp.MvpView;

public interface RecommendUserContract {

    /**
     * Recommended users, and the answers to following all of them or one of them.
     */
    public interface ViewI extends MvpView {
        void showRecommendUsers(List<RespUserFollowList> users);

        void onFollowResult(BaseResponse o);

        void onFollowToggled(BaseResponse o);
    }
}
