package com.dorlenia.topic.contract;

import app.mvp.MvpView;

import com.dorlenia.basebean.resp.RespCircleMember;
import com.dorlenia.basebean.resp.RespTopicUserData;

public interface CircleMemberListContacts {

    public interface IView extends MvpView {

        void showUserData(RespTopicUserData data);

        /**
         * A member was followed: the member and its row position.
         */
        void onMemberFollowed(int position, RespCircleMember respCircleMember);
    }
}
