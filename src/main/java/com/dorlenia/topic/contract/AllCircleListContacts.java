package com.dorlenia.topic.contract;

import app.mvp.MvpView;

import com.dorlenia.basebean.resp.RespTopicList;

public interface AllCircleListContacts {

    /**
     * View side of the circle list contract; a failed load reports its page index.
     */
    public interface IView extends MvpView {
        void showTopicList(RespTopicList allCircleBean);

        void onLoadError(int pageIndex);

    }
}
