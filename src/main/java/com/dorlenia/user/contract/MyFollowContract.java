package com.dorlenia.user.contract;

import com.dorlenia.basebean.resp.RespUserFollowList;
import com.dorlenia.common.base.IBaseRefreshView;

import java.util.List;

/**
 * Contract of the following list.
 */
public interface MyFollowContract {

    public interface IView extends IBaseRefreshView {
        /**
         * The page came back empty or failed.
         */
        void showFollowEmpty();

        /**
         * Shows a page of followed users.
         */
        void showFollows(List<RespUserFollowList> respUserFollowLists);

        /**
         * A follow state was changed.
         */
        void showFollowComplete();
    }
}
