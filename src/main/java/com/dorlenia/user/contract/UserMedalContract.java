package com.dorlenia.user.contract;

import com.dorlenia.basebean.resp.RespMedalIndex;
import com.dorlenia.basebean.resp.RespMedalTabBar;

import java.util.List;

import app.mvp.MvpView;

/**
 * Contract of the medal wall.
 */
public interface UserMedalContract {

    public interface IView extends MvpView {
        /**
         * Shows the medal counts and the worn medal.
         */
        void showMedalIndex(RespMedalIndex medalIndex);

        /**
         * Shows the tabs of medal types.
         */
        void showMedalTabs(List<RespMedalTabBar> tabBars);
    }
}
