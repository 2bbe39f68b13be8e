/*
 * Binds each RespCircleMember to an avatar, nickname, title line and follow button.
 */
package com.dorlenia.topic.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlenia.basebean.resp.RespCircleMember;
import com.dorlenia.topic.R;
import com.norberex.basecore.image.ImageLoaderHelper;

import java.util.List;

import resource.ResourceUtils;

/**
 * Members of a circle with their title and a follow button.
 */
public class CircleMemberListAdapter extends BaseQuickAdapter<RespCircleMember, BaseViewHolder> {

    public CircleMemberListAdapter(List<RespCircleMember> data) {
        super(R.layout.circle_item_user_info, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RespCircleMember item) {
        ImageLoaderHelper.loadAvatar(item.getProfile_image(), (ImageView) holder.getView(R.id.m_user_avatar));
        holder.setText(R.id.m_user_name, item.getNickname());
        holder.setText(R.id.m_user_praise_fans, item.getTitle());
        // Text and selected state both come from isFollowing, so the followed label and the
        // selected look always appear together; a changed flag shows only after that row is bound
        // again.
        holder.setText(R.id.m_user_followed, ResourceUtils.getString(item.isFollowing() ? R.string.followed : R.string.follow));
        holder.getView(R.id.m_user_followed).setSelected(item.isFollowing());
    }
}
