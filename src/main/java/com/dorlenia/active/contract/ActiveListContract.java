package com.dorlenia.active.contract;

import com.dorlenia.basebean.resp.RespActiveList;

import java.util.List;

import app.mvp.MvpView;

/**
 * Contract of one paged list of activities.
 */
public interface ActiveListContract {

    interface IView extends MvpView {
        /**
         * Ends the refresh or load-more without new rows.
         */
        void onDataLoaded();

        /**
         * The page the next request asks for, one-based.
         */
        int getPage();

        void showActiveList(List<RespActiveList> list);
    }
}
