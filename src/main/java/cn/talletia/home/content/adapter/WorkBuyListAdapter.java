/*
 * Binds product entries into home_product_item_buy_list rows: cover, title, a hot and discussion
 * line, and a score area. The average score, held as a string, decides both what is shown and its
 * color. Both score branches set the visibility of all three score views, so a recycled row does
 * not keep the previous product's state.
 */
package cn.talletia.home.content.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import skin.support.content.res.SkinCompatResources;

import cn.talletia.home.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.basebean.resp.RespProducts;

import org.jetbrains.annotations.NotNull;

import resource.ResourceUtils;

/**
 * 作品购买
 */
public class WorkBuyListAdapter extends BaseQuickAdapter<RespProducts, BaseViewHolder> {

    public WorkBuyListAdapter() {
        super(R.layout.home_product_item_buy_list);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, RespProducts item) {
        ImageLoaderHelper.loadRoundedImage(item.getCover(), (ImageView) helper.getView(R.id.iv_product_picture), 2.0f);
        helper.setText(R.id.tv_product_title, item.getTitle());
        // hot_and_discussing is a format string filled with the hot value and the talk count in
        // that order.
        helper.setText(R.id.tv_product_hot, String.format(ResourceUtils.getString(R.string.hot_and_discussing),
                item.getHot(), item.getTalk_count()));
        // Only the exact text "0.0" counts as unrated; "0" or "0.00" falls to the scored branch.
        if (TextUtils.equals("0.0", item.getScore_avg())) {
            helper.setVisible(R.id.tv_no_score, true);
            helper.setVisible(R.id.tv_product_score, false);
            helper.setVisible(R.id.tv_product_people, false);
            helper.setText(R.id.tv_product_score, ResourceUtils.getString(R.string.no_ratings_yet));
        } else {
            helper.setVisible(R.id.tv_no_score, false);
            helper.setVisible(R.id.tv_product_score, true);
            helper.setVisible(R.id.tv_product_people, true);
            helper.setText(R.id.tv_product_score, item.getScore_avg());
            //参与人数
            helper.setText(R.id.tv_product_people, String.format(
                    ResourceUtils.getString(R.string.how_many_people_evaluate), item.getJoin_count()));
        }
        //评分颜色变化
        if (!TextUtils.isEmpty(item.getScore_avg())) {
            // Scores above 5 get color c16 and the rest c63, e.g. "7.5" gives c16 while "5.0" or
            // "0.0" gives c63; a non-numeric score makes parseFloat throw NumberFormatException.
            if (Float.parseFloat(item.getScore_avg()) > 5.0f) {
                helper.setTextColor(R.id.tv_product_score, SkinCompatResources.getColor(getContext(), R.color.c16));
            } else {
                helper.setTextColor(R.id.tv_product_score, SkinCompatResources.getColor(getContext(), R.color.c63));
            }
        }
    }
}
