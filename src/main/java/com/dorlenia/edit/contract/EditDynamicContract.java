package com.dorlenia.edit.contract;

import com.dorlenia.basebean.entity.ChooseTopicBean;
import com.dorlenia.basebean.resp.RespActInfo;
import com.dorlenia.basebean.resp.RespShopTopicSubColumn;

import java.util.List;

import app.mvp.MvpView;

/**
 * 发布动态
 */
public interface EditDynamicContract {

    interface IView extends MvpView {
        /** The topics a product offers; one is taken at once. */
        void showChooseTopics(List<ChooseTopicBean> respTopics);

        /** Hot activities (isRecommend) or the circle's activities. */
        void showActivities(boolean isRecommend, List<RespActInfo> list);

        void showSubColumns(List<RespShopTopicSubColumn> subColumn);

        /** The vote settings are loaded: the vote editor opens. */
        void showVoteEditor();

        /** 1 shows the original-work toggle. */
        void setOriginalVisibility(int type);

        void onThemeChanged(boolean lightStatusBar);
    }
}
