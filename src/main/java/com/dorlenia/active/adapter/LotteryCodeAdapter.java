/*
 * Fills each lottery-code row with either a draw-more prompt or the code itself, choosing the text
 * and its skin colour from the item's code type.
 */
package com.dorlenia.active.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlenia.active.R;
import com.dorlenia.basebean.entity.LotteryCodeEntity;

import org.jetbrains.annotations.NotNull;

import resource.ResourceUtils;
import skin.support.content.res.SkinCompatResources;

/**
 * The user's lottery codes: type 1 a code, type 2 a winning code, type 0 a free slot that draws
 * another code when tapped.
 */
public class LotteryCodeAdapter extends BaseQuickAdapter<LotteryCodeEntity, BaseViewHolder> {

    public LotteryCodeAdapter() {
        super(R.layout.item_lottery_code);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, LotteryCodeEntity item) {
        // Text and colour are set in both branches because rows are recycled and would otherwise
        // keep the previous item's colour.
        if (item.getCodeType() == 0) {
            helper.setText(R.id.tv_lottery_code, ResourceUtils.getString(R.string.lottery_code_draw_more));
            helper.setTextColor(R.id.tv_lottery_code, SkinCompatResources.getColor(getContext(), R.color.c4));
        } else {
            helper.setText(R.id.tv_lottery_code, item.getCode());
            // Any non-zero type other than 2, including unknown ones, gets the plain c3 colour;
            // only type 2 gets c84.
            helper.setTextColor(R.id.tv_lottery_code, SkinCompatResources.getColor(getContext(), item.getCodeType() == 2 ? R.color.c84 : R.color.c3));
        }
    }
}
