/*
 * Fills a feed row from the circle part of a RespFocusFlow, using the recommend-circle layout. The
 * constructor passes that layout to FeedViewHolder and trims it to a plain display row.
 */
package circle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.talletia.home.databinding.HomeItemRecommendCircleBinding;

import com.dorlenia.basebean.resp.RespFocusFlow;
import com.norberex.basecore.image.ImageLoaderHelper;

import app.home.feed.FeedViewHolder;

/**
 * Feed row of a recommended circle (item type 14): icon, name and introduction; a tap opens the
 * circle.
 */
public class CircleHolder extends FeedViewHolder<HomeItemRecommendCircleBinding> {

    public CircleHolder(Context context, ViewGroup parent, int mode) {
        super(context, HomeItemRecommendCircleBinding.inflate(LayoutInflater.from(context), parent, false), mode);
        // The delete and join controls of the shared layout are hidden once, at construction;
        // bindData never shows them again.
        binding.ivDelete.setVisibility(View.GONE);
        binding.tvJoin.setVisibility(View.GONE);
    }

    @Override
    public void bindData(RespFocusFlow item) {
        RespFocusFlow.ListCircleBean circle = item.getList_circle();
        // A row without circle data returns early and keeps whatever icon and texts it had.
        if (circle == null) {
            return;
        }
        ImageLoaderHelper.loadRoundImage(circle.getImg(), binding.ivPhoto, 8f);
        binding.tvNickname.setText(circle.getName());
        binding.tvResume.setText(circle.getIntro());
    }
}
