package com.dorlenia.user.contract;

import com.dorlenia.basebean.resp.RespBlackUserList;
import com.dorlenia.common.base.IBaseRefreshView;
import com.dorlenia.common.response.BaseResponse;

import java.util.List;

/**
 * Contract of the blacklist.
 */
public interface MyBlackContract {

    public interface IView extends IBaseRefreshView {
        /**
         * Shows a page of blocked users.
         */
        void showBlackUsers(List<RespBlackUserList> respBlackUserList);

        /**
         * Answer to blocking or unblocking a user.
         */
        void showBlackActionResult(BaseResponse response);
    }
}
