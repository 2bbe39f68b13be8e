package com.dorlenia.user.contract;

import com.dorlenia.basebean.resp.RespMedalList;

import java.util.ArrayList;

import app.mvp.MvpView;

/**
 * Contract of the choosing the worn medal.
 */
public interface WearMedalContract {

    public interface IView extends MvpView {
        /**
         * Shows the medals the user owns.
         */
        void showMedalList(ArrayList<RespMedalList> medalLists);

        /**
         * The medal is now worn.
         */
        void showWearSuccess();
    }
}
