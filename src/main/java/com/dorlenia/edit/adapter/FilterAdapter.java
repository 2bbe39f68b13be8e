package com.dorlenia.edit.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlenia.edit.bean.entity.FilterPictureEntity;
import com.norberex.edit.R;

/**
 * 滤镜列表: the filters offered for a picture. The filter entity carries no fields, so an item
 * shows its layout as it is.
 */
public class FilterAdapter extends BaseQuickAdapter<FilterPictureEntity, BaseViewHolder> {

    public FilterAdapter() {
        super(R.layout.edit_item_filter);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FilterPictureEntity item) {
    }
}
