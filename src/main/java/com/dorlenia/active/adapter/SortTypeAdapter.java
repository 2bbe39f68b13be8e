/*
 * Lists the sort options of an activity's posts, one text row each, coloured by each option's own
 * selected flag.
 */
package com.dorlenia.active.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlenia.active.R;
import com.dorlenia.basebean.resp.RespTopicActiveDynamicSwitchOptions;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import skin.support.content.res.SkinCompatResources;

/**
 * Rows of the sort popup of an activity's posts; the selected option is highlighted.
 */
public class SortTypeAdapter extends BaseQuickAdapter<RespTopicActiveDynamicSwitchOptions, BaseViewHolder> {

    public SortTypeAdapter(List<RespTopicActiveDynamicSwitchOptions> data) {
        super(R.layout.item_sort_tv, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, RespTopicActiveDynamicSwitchOptions item) {
        helper.setText(R.id.tv_sort_name, item.getTxt());
        // The adapter keeps no selection of its own. To move the highlight, change isSelect on the
        // items and refresh the rows.
        helper.setTextColor(R.id.tv_sort_name, SkinCompatResources.getColor(getContext(), item.isSelect() ? R.color.c10 : R.color.c3));
    }
}
