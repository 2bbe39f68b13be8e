package com.dorlenia.news.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlenia.basebean.resp.RespSysNotificationList;
import com.dorlenia.news.R;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DateUtils;

import resource.ResourceUtils;

/**
 * Likes on my content: who liked it, the content and, when others liked it too, how many.
 */
public class PraiseMeAdapter extends BaseQuickAdapter<RespSysNotificationList, BaseViewHolder> {

    public PraiseMeAdapter() {
        super(R.layout.news_item_user_praise);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RespSysNotificationList item) {
        holder.setText(R.id.tv_user_name, item.nickname);
        ImageLoaderHelper.loadAvatar(item.profile_image, holder.getView(R.id.img_user_avatar));
        holder.setText(R.id.tv_content_desc, item.content);
        holder.setText(R.id.tv_time, DateUtils.getRelativeTime(item.create_time));
        // "and N others liked it" only when more than the shown user did.
        holder.setGone(R.id.tv_praise_more, item.praise_num <= 1);
        holder.setText(R.id.tv_praise_more, ResourceUtils.getString(R.string.news_praise_more, item.praise_num - 1));
        holder.setGone(R.id.img_content_cover, TextUtils.isEmpty(item.cover));
        if (!TextUtils.isEmpty(item.cover)) {
            ImageLoaderHelper.loadImage(item.cover, holder.getView(R.id.img_content_cover), false);
        }
    }
}
