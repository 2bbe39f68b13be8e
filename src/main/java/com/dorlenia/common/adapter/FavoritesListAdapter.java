/*
 * Binds favorites entries to rows showing their name and content count, and marks the row whose
 * position equals checkedPosition with the checked icon; setCheckedPosition moves that mark and
 * redraws the list.
 */
package com.dorlenia.common.adapter;

import androidx.annotation.NonNull;

import skin.support.content.res.SkinCompatResources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlenia.basebean.resp.RespFavoritesData;
import com.dorlenia.common.R;

public class FavoritesListAdapter extends BaseQuickAdapter<RespFavoritesData, BaseViewHolder> {

    /**
     * Starts at 0, so the first row shows as checked before any selection is made.
     */
    public int checkedPosition = 0;

    public FavoritesListAdapter() {
        super(R.layout.common_item_favorites);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, RespFavoritesData bean) {
        holder.setText(R.id.tv_list_name, bean.getName())
                .setText(R.id.tv_list_size, String.valueOf(bean.getContent_count()));

        if (checkedPosition == getItemPosition(bean)) {
            // Drawables go through SkinCompatResources so the icon follows the active skin.
            holder.setImageDrawable(R.id.iv_check, SkinCompatResources.getDrawable(getContext(), R.drawable.ic_collect_checked));
        } else {
            holder.setImageDrawable(R.id.iv_check, SkinCompatResources.getDrawable(getContext(), R.drawable.ic_collect_check));
        }

    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        // Rebinds every row so both the old and the new checked row change icon.
        notifyDataSetChanged();
    }

}
