package com.dorlenia.topic.contract;

import app.mvp.MvpView;

import com.dorlenia.basebean.resp.RespManagerList;
import com.dorlenia.basebean.resp.RespTopicBase;
import com.dorlenia.basebean.resp.RespTopicUser;

public interface TopicManagerListContact {

    public interface IView extends MvpView {
        /**
         * The manager list is delivered with its topic id and an int auth type.
         */
        void showManagerList(int topicId, RespManagerList data, int authType);

        void showTopicBase(RespTopicBase data);

        void showTopicUser(RespTopicUser data);
    }
}
