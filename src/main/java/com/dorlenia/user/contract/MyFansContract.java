package com.dorlenia.user.contract;

import com.dorlenia.basebean.resp.RespUserFollowList;
import com.dorlenia.common.base.IBaseRefreshView;
import com.dorlenia.common.response.BaseResponse;

import java.util.List;

/**
 * Contract of the fans list.
 */
public interface MyFansContract {

    public interface IView extends IBaseRefreshView {
        /**
         * The page came back empty.
         */
        void showNoMoreFans();

        /**
         * Shows a page of fans.
         */
        void showFans(List<RespUserFollowList> data);

        /**
         * Answer to following or unfollowing a fan.
         */
        void showFansActionResult(BaseResponse data);
    }
}
