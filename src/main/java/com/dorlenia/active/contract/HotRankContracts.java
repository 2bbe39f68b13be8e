package com.dorlenia.active.contract;

import com.dorlenia.basebean.resp.RespHotRank;

import app.mvp.MvpView;

/**
 * Contract of the ranking of an activity's participants.
 */
public interface HotRankContracts {

    interface IView extends MvpView {
        void showHotRank(RespHotRank hotRank);
    }
}
