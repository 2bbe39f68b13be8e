/*
 * Draws RespUserFollowList rows in news_item_user, starting from the list given to the
 * constructor. Each row shows the name, avatar, a formatted praise-and-fans line, labels chosen by
 * user_type and follow-button text chosen by isFollow.
 */
package com.dorlenia.news.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlenia.basebean.resp.RespUserFollowList;
import com.dorlenia.basebean.resp.RespUserInfo;
import com.dorlenia.news.R;
import com.norberex.basecore.image.ImageLoaderHelper;

import java.util.List;

import resource.ResourceUtils;

/**
 * Recommended users with their likes and fans and a follow button showing the follow state.
 */
public class RecommendUserAdapter extends BaseQuickAdapter<RespUserFollowList, BaseViewHolder> {

    public RecommendUserAdapter(List<RespUserFollowList> data) {
        super(R.layout.news_item_user, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RespUserFollowList item) {
        holder.setText(R.id.m_user_name, item.getNickname());
        ImageLoaderHelper.loadAvatar(item.getProfile_image(), holder.getView(R.id.m_user_avatar));
        holder.setText(R.id.m_user_praise_fans, ResourceUtils.getString(R.string.news_praise_and_fans,
                item.getPraise_num(), item.getFans_num()));
        // Type 2 or 3 shows img_office_label and type 4 shows user_label; any other type shows
        // neither. The grade view is always hidden.
        holder.setGone(R.id.img_office_label, item.getUser_type() != RespUserInfo.USER_TYPE_2 && item.getUser_type() != RespUserInfo.USER_TYPE_3);
        holder.setGone(R.id.user_label, item.getUser_type() != RespUserInfo.USER_TYPE_4);
        holder.setGone(R.id.m_user_name_grade, true);
        // Only isFollow == 1 reads as followed; every other value shows the follow prompt.
        holder.setText(R.id.m_user_followed, ResourceUtils.getString(item.getIsFollow() == 1 ? R.string.followed : R.string.news_follow));
    }
}
