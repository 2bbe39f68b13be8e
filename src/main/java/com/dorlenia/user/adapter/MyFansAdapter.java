/*
 * Binds one fans-list row per RespUserFollowList into the shared user-info layout, the same layout
 * and binding the following list uses; the base class calls convert for each row it shows.
 */
package com.dorlenia.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.basebean.resp.RespUserFollowList;
import com.dorlenia.user.R;

import org.jetbrains.annotations.NotNull;

import resource.ResourceUtils;

/**
 * Rows of the fans list: avatar, nickname, introduction and the follow button.
 */
public class MyFansAdapter extends BaseQuickAdapter<RespUserFollowList, BaseViewHolder> {

    public MyFansAdapter() {
        super(R.layout.my_item_user_info);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, RespUserFollowList item) {
        ImageLoaderHelper.loadAvatar(item.getProfile_image(), holder.getView(R.id.m_user_avatar));
        holder.setText(R.id.m_user_name, item.getNickname());
        holder.setText(R.id.m_user_praise_fans, item.getDescription());
        // Only isFollow 1 shows the followed label; 0 or any other value shows the to-follow
        // label.
        holder.setText(R.id.m_user_followed, ResourceUtils.getString(item.getIsFollow() == 1 ? R.string.followed : R.string.my_to_follow));
    }
}
