/*
 * Lists gift counts as strings the caller supplies, each drawn in a live_item_sel_gift_count row
 * whose m_live_gift_count_txt text shows the count as given.
 */
package com.dorlenia.live.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlenia.live.R;

/**
 * The gift counts to pick from in the gift dialog.
 */
public class LiveGiftSelCountAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LiveGiftSelCountAdapter() {
        super(R.layout.live_item_sel_gift_count);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String count) {
        holder.setText(R.id.m_live_gift_count_txt, count);
    }
}
