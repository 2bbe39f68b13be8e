/*
 * Binds each channel's name into content_tv of the recommended channel row, with no buttons or
 * per-row state.
 */
package com.dorlenia.topic.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlenia.basebean.resp.RespDiscoveryTab;
import com.dorlenia.topic.R;

import java.util.List;

/**
 * Channels the user can add.
 */
public class RecommendChannelAdapter extends BaseQuickAdapter<RespDiscoveryTab.TabsBean, BaseViewHolder> {

    public RecommendChannelAdapter(List<RespDiscoveryTab.TabsBean> data) {
        super(R.layout.circle_item_recommend_channal, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RespDiscoveryTab.TabsBean item) {
        // Only the name is bound; unlike MyChannelAdapter, there is no remove button or edit mode.
        holder.setText(R.id.content_tv, item.getChannel_name());
    }
}
