package com.dorlenia.user.contract;

import com.dorlenia.basebean.resp.RespGetUserInfo;
import com.dorlenia.common.response.BaseResponse;

import app.mvp.MvpView;

/**
 * Contract of a user's home page.
 */
public interface OtherPersonContract {

    public interface IView extends MvpView {
        /**
         * The account has been closed.
         */
        void showAccountClosed();

        /**
         * Shows the profile.
         */
        void showOtherUserInfo(RespGetUserInfo info);

        /**
         * Whether the viewer follows the user, with the user's UID.
         */
        void showFollowResult(boolean isFollow, String uid);

        /**
         * The block state changed: 1 blocked, 0 not.
         */
        void showRelationState(int isBlock);

        /**
         * The chat with the user was started.
         */
        void showChatStarted(BaseResponse response);
    }
}
