/*
 * Binds the lottery tab strip and marks one tab as selected. The chosen index lives in
 * selectedPosition, and each bind compares the row's index with it to pick the framed or the plain
 * background.
 */
package com.dorlenia.active.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.active.R;
import com.dorlenia.basebean.resp.RespLotteryInfo;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import resource.ResourceUtils;
import skin.support.content.res.SkinCompatResources;

/**
 * The strip of lotteries above the cards: cover, state and end time; the selected one is framed.
 */
public class LotteryTabAdapter extends BaseQuickAdapter<RespLotteryInfo, BaseViewHolder> {

    public int selectedPosition = 0;

    public LotteryTabAdapter(List<RespLotteryInfo> data) {
        super(R.layout.item_lottery_indicator, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Every row is redrawn, not just the old and new selections, so both backgrounds change in
        // one call.
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, RespLotteryInfo item) {
        ImageLoaderHelper.loadRoundImage(item.getProduct_img(), (ImageView) helper.getView(R.id.img_lottery_cover), 4f);
        // TextUtils.equals accepts null, so a missing status falls through to the over text, as
        // does any value other than "1" or "2".
        if (TextUtils.equals(item.getAct_status(), "1")) {
            helper.setText(R.id.tv_status, ResourceUtils.getString(R.string.review_about_to_start));
        } else if (TextUtils.equals(item.getAct_status(), "2")) {
            helper.setText(R.id.tv_status, ResourceUtils.getString(R.string.review_processing));
        } else {
            helper.setText(R.id.tv_status, ResourceUtils.getString(R.string.active_over));
        }
        helper.setText(R.id.tv_end_time, item.getEnd_time());
        // The index is looked up from the item rather than taken from the holder, then compared
        // with selectedPosition.
        helper.getView(R.id.tab_card).setBackground(SkinCompatResources.getDrawable(getContext(),
                getItemPosition(item) == selectedPosition ? R.drawable.bg_lottery_tab_selected : R.drawable.bg_lottery_tab_normal));
    }
}
