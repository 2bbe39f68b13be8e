package com.dorlenia.topic.contract;

import app.mvp.MvpView;

import com.dorlenia.basebean.resp.RespCategoryList;
import com.dorlenia.basebean.resp.RespTopicList;

import java.util.List;

public interface CircleAllContacts {

    /**
     * Combines topic list delivery with category delivery and a per-page load error callback.
     */
    public interface IView extends MvpView {
        void showTopicList(RespTopicList allCircleBean);

        void showCategoryList(List<RespCategoryList> list);

        /**
         * Receives the page index of the load that failed.
         */
        void onLoadError(int pageIndex);

    }
}
