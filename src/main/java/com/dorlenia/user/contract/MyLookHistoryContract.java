package com.dorlenia.user.contract;

import com.dorlenia.basebean.resp.RespUserContent;

import java.util.List;

import app.mvp.MvpView;

/**
 * Contract of the browse history.
 */
public interface MyLookHistoryContract {

    public interface IView extends MvpView {
        /**
         * Shows a page of viewed contents.
         */
        void showHistoryList(List<RespUserContent> data);
    }
}
