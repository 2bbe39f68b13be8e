/*
 * Binds each searched topic to a row of the caller's layout, showing the topic title and the name
 * of the group it comes from.
 */
package com.dorlenia.edit.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlenia.basebean.resp.RespSearchTopic;
import com.norberex.edit.R;

/**
 * 话题列表: the topics found, each with the group it comes from.
 */
public class AddTopicRightAdapter extends BaseQuickAdapter<RespSearchTopic.SearchTopicBean, BaseViewHolder> {

    /**
     * The caller chooses the row layout, which must contain tv_add_topic_title and
     * tv_add_topic_from.
     */
    public AddTopicRightAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RespSearchTopic.SearchTopicBean item) {
        helper.setText(R.id.tv_add_topic_title, item.getTitle());
        helper.setText(R.id.tv_add_topic_from, item.getGroupName());
    }
}
