/*
 * Lets the user choose which medal to wear. A cell is marked selected when it sits at
 * selectedIndex or its is_show is 1. setSelectedIndex toggles the choice and redraws every cell,
 * and each bind applies the choice to that item's data.
 */
package com.dorlenia.user.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.basebean.resp.RespMedalList;
import com.dorlenia.user.R;

import resource.ResourceUtils;

public class MedalManageAdapter extends BaseQuickAdapter<RespMedalList, BaseViewHolder> {
    /**
     * A value of -1 means nothing is picked. Any other value is an adapter position.
     */
    public int selectedIndex = -1;

    public MedalManageAdapter() {
        super(R.layout.my_item_medal_manage);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, RespMedalList data) {

        holder.setText(R.id.tv_medal_name, data.getTitle());
        holder.setGone(R.id.tv_medal_lv, TextUtils.isEmpty(data.getLevel_desc()));
        holder.setText(R.id.tv_medal_lv, data.getLevel_desc());
        ImageView img_medal = holder.getView(R.id.img_medal);
        ImageLoaderHelper.loadImageWithPlaceholder(data.getCover_2(),img_medal, ResourceUtils.getDrawable(R.drawable.bg_medal_load));

        ConstraintLayout rootView = holder.getView(R.id.root_view);
        ImageView ivWear = holder.getView(R.id.wear_check);

        // Once any medal is picked, each bound item that was worn has is_show cleared on the item
        // itself. That item therefore stays unworn in the data even if the pick is later undone.
        if (selectedIndex != -1 ){
            //选中其它勋章，将原佩戴的勋章撤销
            if (data.getIs_show() == 1){
                data.setIs_show(0);
            }
        }

        if (selectedIndex == getItemPosition(data) || data.getIs_show() == 1){
            rootView.setSelected(true);
            ivWear.setSelected(true);
        }else {
            rootView.setSelected(false);
            ivWear.setSelected(false);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        // Picking the same position twice clears the pick. For example, 4 then 4 gives -1, while 4
        // then 2 moves the pick to 2.
        if (selectedIndex == this.selectedIndex) {
            this.selectedIndex = -1;
        } else {
            this.selectedIndex = selectedIndex;
        }
        this.notifyDataSetChanged();
    }
}
