package com.dorlenia.topic.contract;

import app.mvp.MvpView;

import com.dorlenia.basebean.resp.RespCircleMember;
import com.dorlenia.basebean.resp.RespTopicUserData;

public interface CircleMemberListContacts {

    public interface IView extends MvpView {

        void showUserData(RespTopicUserData data);

        /**
         * Member results are delivered together with the page they belong to.
         */
        void showMember(int page, RespCircleMember respCircleMember);
    }
}
