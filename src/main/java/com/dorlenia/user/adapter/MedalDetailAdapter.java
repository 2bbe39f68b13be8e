/*
 * Shows one medal image per item. The flag chooses between two cover URLs, and bg_medal_load is
 * the placeholder while the image loads.
 */
package com.dorlenia.user.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.basebean.resp.RespMedalList;
import com.dorlenia.user.R;

import resource.ResourceUtils;

public class MedalDetailAdapter extends BaseQuickAdapter<RespMedalList, BaseViewHolder> {

    public MedalDetailAdapter() {
        super(R.layout.my_item_medal_img);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, RespMedalList medalList) {


        // A flag of -1 loads cover_3. Every other value, 0 included, loads cover_2.
        if (medalList.getFlag() == -1) {
            ImageView image3 = holder.getView(R.id.img_ic_medal);
            ImageLoaderHelper.loadImageWithPlaceholder(medalList.getCover_3(),image3, ResourceUtils.getDrawable(R.drawable.bg_medal_load));

        } else {

            ImageView image2 = holder.getView(R.id.img_ic_medal);
            ImageLoaderHelper.loadImageWithPlaceholder(medalList.getCover_2(),image2, ResourceUtils.getDrawable(R.drawable.bg_medal_load));
        }


    }
}
