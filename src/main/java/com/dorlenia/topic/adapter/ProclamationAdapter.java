/*
 * Keeps the full notice list in proclamations and hands the adapter either all of it or its first
 * COLLAPSED_COUNT entries through setList. setProclamationList always starts collapsed. convert
 * labels each row by source type and decides which row carries the arrow.
 */
package com.dorlenia.topic.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlenia.basebean.resp.RespTopicProclamation;
import com.dorlenia.topic.R;

import java.util.ArrayList;
import java.util.List;

import resource.ResourceUtils;

/**
 * A circle's pinned notices: pinned content (source_type 1) or activities (2). Collapsed, only the first
 * two show; the last shown row carries the arrow that expands or collapses the list, selected while
 * expanded.
 */
public class ProclamationAdapter extends BaseQuickAdapter<RespTopicProclamation, BaseViewHolder> {

    public static final int COLLAPSED_COUNT = 2;

    public List<RespTopicProclamation> proclamations = new ArrayList<>();
    public boolean expanded;

    public ProclamationAdapter() {
        super(R.layout.topic_item_shop_topic_proclamation);
    }

    public void setProclamationList(List<RespTopicProclamation> proclamations) {
        this.proclamations = proclamations;
        setExpanded(false);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        if (expanded || proclamations.size() <= COLLAPSED_COUNT) {
            // A copy is passed so the adapter's own data never aliases the stored full list.
            setList(new ArrayList<>(proclamations));
        } else {
            // For example, five notices show rows 0 and 1 while collapsed, and rows 0 to 4 when
            // expanded.
            setList(new ArrayList<>(proclamations.subList(0, COLLAPSED_COUNT)));
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RespTopicProclamation item) {
        holder.setText(R.id.tv_proclamation_label, ResourceUtils.getString(item.getSource_type() == 2
                ? R.string.topic_proclamation_active : R.string.top));
        holder.setText(R.id.tv_proclamation_content, item.getTitle());
        boolean last = getItemPosition(item) == getData().size() - 1;
        // With five notices, row 1 carries the arrow when collapsed and row 4 when expanded; with
        // two or fewer notices no row does, since nothing is hidden.
        holder.setGone(R.id.iv_proclamation_arrow, !(last && proclamations.size() > COLLAPSED_COUNT));
        holder.getView(R.id.iv_proclamation_arrow).setSelected(expanded);
    }
}
