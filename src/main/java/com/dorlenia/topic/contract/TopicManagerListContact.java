package com.dorlenia.topic.contract;

import app.mvp.MvpView;

import com.dorlenia.basebean.resp.RespManagerList;
import com.dorlenia.basebean.resp.RespTopicBase;
import com.dorlenia.basebean.resp.RespTopicUser;

public interface TopicManagerListContact {

    public interface IView extends MvpView {
        /**
         * A member was followed: the row at position in the user list (listType 0) or the
         * manager list (any other listType).
         */
        void onMemberFollowed(int position, RespManagerList data, int listType);

        void showTopicBase(RespTopicBase data);

        void showTopicUser(RespTopicUser data);
    }
}
