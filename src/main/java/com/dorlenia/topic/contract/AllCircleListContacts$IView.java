package com.dorlenia.topic.contract;

import app.mvp.MvpView;

import com.dorlenia.basebean.resp.RespTopicList;

/**
 * View side of the circle list contract; a failed load reports its page index.
 */
public interface AllCircleListContacts$IView extends MvpView {
    void showTopicList(RespTopicList allCircleBean);

    void onLoadError(int pageIndex);

}
