package com.dorlenia.active.contract;

import com.dorlenia.basebean.resp.RespTopicActiveDynamicSwitch;
import com.dorlenia.basebean.resp.RespTopicActivePrizeInfo;

import java.util.List;

import app.mvp.MvpView;

/**
 * Contract of a topic activity.
 */
public interface TopicActiveContract {

    interface IView extends MvpView {
        /**
         * The activity was loaded: shows its head.
         */
        void showActiveDetail();

        /**
         * Shows the circle the activity belongs to.
         */
        void showTopicInfo();

        void showPrizeInfo(RespTopicActivePrizeInfo info);

        void showSwitchList(List<RespTopicActiveDynamicSwitch> list);

        /**
         * The prize was claimed.
         */
        void onPrizeClaimed();
    }
}
