package com.dorlenia.news.contract;

import com.dorlenia.basebean.resp.RespSysNotificationList;
import com.dorlenia.common.base.IBaseRefreshView;

import java.util.List;

public interface NewsCommonContract {

    /**
     * The notification lists (comments, followers, likes, system): a page of rows, or nothing.
     */
    public interface IView extends IBaseRefreshView {
        void showNotificationList(List<RespSysNotificationList> data);

        void showEmpty();
    }
}
