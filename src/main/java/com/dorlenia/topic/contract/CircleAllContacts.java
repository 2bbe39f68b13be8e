package com.dorlenia.topic.contract;

import app.mvp.MvpView;

import com.dorlenia.basebean.resp.RespCategoryList;
import com.dorlenia.basebean.resp.RespTopicList;

import java.util.List;

public interface CircleAllContacts {

    /**
     * Combines topic list delivery with category delivery and a join-or-leave callback.
     */
    public interface IView extends MvpView {
        void showTopicList(RespTopicList allCircleBean);

        void showCategoryList(List<RespCategoryList> list);

        /**
         * Receives the position of the row whose circle was joined or left.
         */
        void onJoinToggled(int position);

    }
}
