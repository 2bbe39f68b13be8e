/*
 * Fills one page of an emoji grid: every cell but the last shows its code point as emoji text, and
 * the last cell shows the delete icon instead.
 */
package com.dorlenia.edit.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norberex.edit.R;

import app.emoji.EmojiUtils;

/**
 * 表情: one page of emoji code points; the last cell of a page is the delete key.
 */
public class EmojiAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public EmojiAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Integer item) {
        // The last cell is the delete key whatever its value: with 21 items, positions 0 to 19
        // show emoji and position 20 shows the delete icon.
        boolean delete = helper.getLayoutPosition() == getData().size() - 1;
        helper.setGone(R.id.iv_emoji_icon, !delete);
        helper.setGone(R.id.tv_emoji_text, delete);
        if (delete) {
            helper.setImageResource(R.id.iv_emoji_icon, R.drawable.ic_input_emoji_delete);
        } else {
            helper.setText(R.id.tv_emoji_text, EmojiUtils.toEmojiString(item));
        }
    }
}
