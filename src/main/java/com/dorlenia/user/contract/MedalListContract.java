package com.dorlenia.user.contract;

import com.dorlenia.basebean.resp.RespMedalType;

import java.util.List;

import app.mvp.MvpView;

/**
 * Contract of the one tab of the medal wall.
 */
public interface MedalListContract {

    public interface IView extends MvpView {
        /**
         * Shows the medals grouped by type.
         */
        void showMedalTypes(List<RespMedalType> data);
    }
}
