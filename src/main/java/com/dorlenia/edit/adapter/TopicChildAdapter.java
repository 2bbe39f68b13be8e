package com.dorlenia.edit.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlenia.basebean.resp.RespShopTopicSubColumn;
import com.norberex.edit.R;

import skin.support.content.res.SkinCompatResources;

/**
 * 圈子子栏目: the sub-columns of the chosen circle; one at most is selected.
 */
public class TopicChildAdapter extends BaseQuickAdapter<RespShopTopicSubColumn, BaseViewHolder> {
    public int selectedPosition = -1;

    public TopicChildAdapter() {
        super(R.layout.edit_item_send_topic_child_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RespShopTopicSubColumn item) {
        boolean selected = helper.getLayoutPosition() == selectedPosition;
        helper.setText(R.id.tv_send_topic_child_content, item.name);
        helper.setTextColor(R.id.tv_send_topic_child_content,
                SkinCompatResources.getColor(getContext(), selected ? R.color.c12 : R.color.c2));
        helper.getView(R.id.tv_send_topic_child_content).setSelected(selected);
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
