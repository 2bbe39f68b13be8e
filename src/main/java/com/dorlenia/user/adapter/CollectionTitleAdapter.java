/*
 * Renders a row of collection category tabs and highlights the one at selectedIndex.
 * setSelectedIndex stores the new index and redraws every tab, so the old highlight is cleared in
 * the same pass.
 */
package com.dorlenia.user.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import skin.support.content.res.SkinCompatResources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlenia.basebean.entity.TitleEntity;
import com.dorlenia.user.R;

import java.util.Locale;

import resource.ResourceUtils;

public class CollectionTitleAdapter extends BaseQuickAdapter<TitleEntity, BaseViewHolder> {
    public int selectedIndex = 0;
    public CollectionTitleAdapter() {
        super(R.layout.my_item_collection_title);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TitleEntity titleEntity) {
        TextView mTvTitle = holder.getView(R.id.tv_type_name);
        // A count is appended only when it is positive and the type is not "0". For example, name
        // "Video" with 5 items shows "Video(5)", while 0 items shows just "Video".
        if (titleEntity.getContent_count() > 0 && !TextUtils.equals("0", titleEntity.getType())) {
            mTvTitle.setText(String.format(Locale.CHINA,"%s(%d)",titleEntity.getName(),titleEntity.getContent_count()));
        }else {
            mTvTitle.setText(titleEntity.getName());
        }
        // The selected tab uses fixed resources through ResourceUtils. Unselected tabs go through
        // SkinCompatResources, so they follow the active skin.
        if (selectedIndex==getItemPosition(titleEntity)){
            mTvTitle.setBackground(ResourceUtils.getDrawable(R.drawable.bg_c11_16r));
            mTvTitle.setTextColor(ResourceUtils.getColor(R.color.c10_fixed));
        }else {
            mTvTitle.setBackground(SkinCompatResources.getDrawable(getContext(),R.drawable.bg_c12_16r));
            mTvTitle.setTextColor(SkinCompatResources.getColor(getContext(), R.color.c2));

        }
    }
    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        this.notifyDataSetChanged();
    }

}
