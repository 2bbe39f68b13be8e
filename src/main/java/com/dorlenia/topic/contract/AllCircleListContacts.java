package com.dorlenia.topic.contract;

import app.mvp.MvpView;

import com.dorlenia.basebean.resp.RespTopicList;

public interface AllCircleListContacts {

    /**
     * View side of the circle list contract; a join or leave reports the tapped row's position.
     */
    public interface IView extends MvpView {
        void showTopicList(RespTopicList allCircleBean);

        void onJoinToggled(int position);

    }
}
