package com.dorlenia.edit.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlenia.basebean.resp.RespActInfo;
import com.norberex.edit.R;

import skin.support.content.res.SkinCompatResources;

/**
 * 活动选择: the activities a post can join; one at most is selected.
 */
public class ActivityInfoAdapter extends BaseQuickAdapter<RespActInfo, BaseViewHolder> {
    public int selectedPosition = -1;

    public ActivityInfoAdapter() {
        super(R.layout.edit_item_activity_info_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RespActInfo item) {
        boolean selected = helper.getLayoutPosition() == selectedPosition;
        helper.setText(R.id.tv_activity_info_content, item.getTitle());
        helper.setTextColor(R.id.tv_activity_info_content,
                SkinCompatResources.getColor(getContext(), selected ? R.color.c12 : R.color.c2));
        helper.getView(R.id.tv_activity_info_content).setSelected(selected);
    }

    /**
     * Selects the item; a second tap on the selected item clears the selection.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = selectedPosition == position ? -1 : position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /** Draws the items again in the current skin's colours. */
    public void refreshTheme() {
        notifyDataSetChanged();
    }
}
