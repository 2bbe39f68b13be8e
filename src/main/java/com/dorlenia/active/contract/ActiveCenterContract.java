package com.dorlenia.active.contract;

import com.dorlenia.basebean.resp.RespActiveCenterTab;

import java.util.List;

import app.mvp.MvpView;

/**
 * Contract of the activity centre.
 */
public interface ActiveCenterContract {

    interface IView extends MvpView {
        /**
         * Shows one tab per activity kind.
         */
        void showCenterTabs(List<RespActiveCenterTab> data);
    }
}
