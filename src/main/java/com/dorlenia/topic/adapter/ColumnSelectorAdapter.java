/*
 * Shows a list of column names and marks the row whose position equals selectedPosition.
 */
package com.dorlenia.topic.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlenia.topic.R;

/**
 * Column names of a circle; the selected one is marked.
 */
public class ColumnSelectorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first column is marked until setSelectedPosition is called.
     */
    public int selectedPosition;

    public ColumnSelectorAdapter() {
        super(R.layout.circle_item_subcolumn);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row so the old mark clears and the new one appears.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String name) {
        holder.setText(R.id.tv_column_name, name);
        holder.getView(R.id.tv_column_name).setSelected(getItemPosition(name) == selectedPosition);
    }
}
