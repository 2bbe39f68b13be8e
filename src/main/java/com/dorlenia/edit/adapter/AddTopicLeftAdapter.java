/*
 * Draws the topic types of the topic picker's left column and marks the row at selectedPosition
 * with the highlight colour and its visible line; every other row gets the plain colour and a
 * hidden line.
 */
package com.dorlenia.edit.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlenia.basebean.resp.RespGetTopicType;
import com.norberex.edit.R;

import skin.support.content.res.SkinCompatResources;

/**
 * 话题类型: the topic types on the left of the topic picker; the chosen one is marked.
 */
public class AddTopicLeftAdapter extends BaseQuickAdapter<RespGetTopicType, BaseViewHolder> {
    /**
     * Starts at 0, so the first type is marked before any tap. A value past the end of the list
     * marks no row.
     */
    public int selectedPosition = 0;

    public AddTopicLeftAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RespGetTopicType item) {
        boolean selected = helper.getLayoutPosition() == selectedPosition;
        helper.setText(R.id.tv_add_topic_left_text, item.getName());
        helper.setTextColor(R.id.tv_add_topic_left_text,
                SkinCompatResources.getColor(getContext(), selected ? R.color.c12 : R.color.c2));
        helper.getView(R.id.v_add_topic_left_line).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Sets the position outright, so tapping the marked row keeps it marked. Every row is redrawn,
     * which clears the old mark.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
