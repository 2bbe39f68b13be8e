/*
 * Binds each RespManagerList row to an avatar, nickname, optional title tag and follow button. The
 * type fixed at construction decides whether the tag may show.
 */
package com.dorlenia.topic.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlenia.basebean.resp.RespManagerList;
import com.dorlenia.topic.R;
import com.norberex.basecore.image.ImageLoaderHelper;

import resource.ResourceUtils;

/**
 * People of a circle: its active users (type 0) or its managers (type 1, with their title), each with a
 * follow button.
 */
public class TopicManagerAdapter extends BaseQuickAdapter<RespManagerList, BaseViewHolder> {

    public int type;

    public TopicManagerAdapter(int type) {
        super(R.layout.shop_item_topic_manager);
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RespManagerList item) {
        ImageLoaderHelper.loadAvatar(item.getProfile_image(), (ImageView) holder.getView(R.id.iv_user_avatar));
        holder.setText(R.id.tv_user_name, item.getNickname());
        // The tag shows only for type 1 with a non-empty title; the text is still set every time
        // so recycled rows stay current.
        holder.setGone(R.id.tv_user_tag, type != 1 || TextUtils.isEmpty(item.getTitle()));
        holder.setText(R.id.tv_user_tag, item.getTitle());
        // Only following == 1 counts as followed; 0 or any other value shows the follow label
        // unselected.
        holder.setText(R.id.tv_user_attention, ResourceUtils.getString(item.getFollowing() == 1 ? R.string.followed : R.string.follow));
        holder.getView(R.id.tv_user_attention).setSelected(item.getFollowing() == 1);
    }
}
