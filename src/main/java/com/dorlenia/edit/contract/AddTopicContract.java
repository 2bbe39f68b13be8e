package com.dorlenia.edit.contract;

import com.dorlenia.basebean.resp.RespGetTopicType;
import com.dorlenia.basebean.resp.RespSearchTopic;

import java.util.List;

import app.mvp.MvpView;

/**
 * 添加话题: topic types, search results and the creation of a new topic.
 */
public interface AddTopicContract {

    interface IView extends MvpView {
        void showTopicTypes(List<RespGetTopicType> respGetTopicTypes);

        void setTopicTypesVisibility(int visibility);

        void onTopicChecked();

        void showSearchTopics(List<RespSearchTopic.SearchTopicBean> searchTopicBeans);
    }
}
