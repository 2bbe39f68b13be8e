/*
 * Binds favourites folders and keeps two pieces of view state, editMode and selectedPosition, that
 * the host sets and convert reads on each bind. The setters only store the values, so rows show a
 * change once they are rebound.
 */
package com.dorlenia.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlenia.basebean.resp.RespFavoritesData;
import com.dorlenia.user.R;

import org.jetbrains.annotations.NotNull;

import resource.ResourceUtils;

/**
 * Favourites folders: name and content count. In edit mode each row shows a check mark, set on the selected row.
 */
public class MyCollectionAdapter extends BaseQuickAdapter<RespFavoritesData, BaseViewHolder> {
    public boolean editMode = false;
    /**
     * -1 matches no row, so every check mark starts unchecked.
     */
    public int selectedPosition = -1;

    public MyCollectionAdapter() {
        super(R.layout.my_item_collection);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, RespFavoritesData item) {
        holder.setText(R.id.tv_list_name, item.getName());
        holder.setText(R.id.tv_list_size, ResourceUtils.getString(R.string.my_collection_count, item.getContent_count()));
        holder.setGone(R.id.iv_check, !editMode);
        // The item's own index in the adapter data is compared, so only the selected row gets the
        // checked image; e.g. selectedPosition 2 checks the third folder and leaves the rest
        // unchecked.
        holder.setImageResource(R.id.iv_check, getItemPosition(item) == selectedPosition ? R.drawable.my_ic_checked : R.drawable.my_ic_unchecked);
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
