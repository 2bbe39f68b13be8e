/*
 * Declares the callbacks through which a presenter feeds a topic details view: messages with a
 * type, member status, topic info, an empty state, proclamations and sub-columns.
 */
package com.dorlenia.topic.contract;

import app.mvp.MvpView;

import com.dorlenia.basebean.resp.RespShopTopicSubColumn;
import com.dorlenia.basebean.resp.RespTopicProclamation;
import com.dorlenia.topic.bean.RespShopTopicInfo;

import java.util.ArrayList;
import java.util.List;

public interface TopicDetailsContracts {

    public interface IView extends MvpView {
        void showMessage(String msg, int type);

        void showMemberStatus(int memberStatus);

        void showTopicInfo(RespShopTopicInfo data);

        void showEmptyView();

        void showProclamations(List<RespTopicProclamation> proclamationBeans);

        /**
         * Takes a concrete ArrayList, so callers cannot pass another List implementation.
         */
        void showSubColumns(boolean fromUid, boolean isManager, ArrayList<RespShopTopicSubColumn> subColumns);
    }
}
