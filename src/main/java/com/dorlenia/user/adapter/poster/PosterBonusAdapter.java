/*
 * Binds poster prize rows in one layout that holds both a product section and a bonus section,
 * with the item's type choosing which one shows.
 */
package com.dorlenia.user.adapter.poster;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.basebean.resp.RespTopicActiveWish;
import com.dorlenia.user.R;

import org.jetbrains.annotations.NotNull;

/**
 * Prizes on the activity poster: a product with photo and title, or a bonus with its amount.
 */
public class PosterBonusAdapter extends BaseQuickAdapter<RespTopicActiveWish, BaseViewHolder> {

    public PosterBonusAdapter() {
        super(R.layout.my_item_poster_bonus);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, RespTopicActiveWish item) {
        // Type 1 is a product; every other type is treated as a bonus.
        boolean product = item.getType() == 1;
        // Both sections are set on each bind so a recycled row never keeps the section of its
        // previous item visible.
        holder.setGone(R.id.ll_product, !product);
        holder.setGone(R.id.ll_bonus, product);
        if (product) {
            ImageLoaderHelper.loadImage(item.getUrl(), holder.getView(R.id.iv_product_photo));
            holder.setText(R.id.tv_product_title, item.getTitle());
        } else {
            holder.setText(R.id.tv_bonus, item.getTitle());
            holder.setText(R.id.tv_bonus_num, item.getNum());
        }
    }
}
