/*
 * Binds prize rows that switch between a product look and a wish-card look. The type decides which
 * views are visible, only those views are filled, and the prize count is shown in both looks.
 */
package com.dorlenia.active.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.active.R;
import com.dorlenia.basebean.resp.RespTopicActiveWish;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import resource.ResourceUtils;

/**
 * The prizes of a topic activity: products (type 1) with their picture, and wish cards (type 2) with their value.
 */
public class WishCardAdapter extends BaseQuickAdapter<RespTopicActiveWish, BaseViewHolder> {

    public WishCardAdapter(List<RespTopicActiveWish> data) {
        super(R.layout.item_wish_card, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, RespTopicActiveWish item) {
        // Only type 1 counts as a product; any other type, not only 2, gets the wish-card look.
        boolean product = item.getType() == 1;
        // All four visibilities are set on every bind, so a recycled row never keeps views from
        // its previous type.
        helper.setGone(R.id.img_wish_card, !product);
        helper.setGone(R.id.tv_product_name, !product);
        helper.setGone(R.id.tv_card_name, product);
        helper.setGone(R.id.ll_card_price, product);
        if (product) {
            ImageLoaderHelper.loadImage(item.getImg(), (ImageView) helper.getView(R.id.img_wish_card));
            helper.setText(R.id.tv_product_name, item.getTitle());
        } else {
            helper.setText(R.id.tv_card_name, item.getTitle());
            helper.setText(R.id.tv_price_type, ResourceUtils.getString(R.string.active_wish_value));
            helper.setText(R.id.tv_wish_price, item.getPrice());
        }
        helper.setText(R.id.tv_number, ResourceUtils.getString(R.string.active_prize_count, item.getNum()));
    }
}
