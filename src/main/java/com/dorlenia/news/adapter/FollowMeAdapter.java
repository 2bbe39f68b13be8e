/*
 * Draws each RespSysNotificationList in news_item_follow. When user_info is null, the name and
 * avatar URL fall back to empty strings and the label stays hidden. The notice content fills the
 * text line, and create_time is shown as relative time.
 */
package com.dorlenia.news.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlenia.basebean.resp.RespSysNotificationList;
import com.dorlenia.basebean.resp.RespUserInfo;
import com.dorlenia.news.R;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DateUtils;

/**
 * New followers: who followed me and when.
 */
public class FollowMeAdapter extends BaseQuickAdapter<RespSysNotificationList, BaseViewHolder> {

    public FollowMeAdapter() {
        super(R.layout.news_item_follow);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RespSysNotificationList item) {
        RespSysNotificationList.UserInfoBean user = item.user_info;
        holder.setText(R.id.like_user_name, user == null ? "" : user.nickname);
        ImageLoaderHelper.loadAvatar(user == null ? "" : user.profile_image, holder.getView(R.id.like_user_avatar));
        // Shown only for a present user whose type is 2 or 3.
        holder.setGone(R.id.img_office_label, user == null || (user.user_type != RespUserInfo.USER_TYPE_2 && user.user_type != RespUserInfo.USER_TYPE_3));
        // The grade view is hidden on every row.
        holder.setGone(R.id.like_user_name_grade, true);
        holder.setText(R.id.like_user_praise_fans, item.content);
        holder.setText(R.id.tv_like_time, DateUtils.getRelativeTime(item.create_time));
    }
}
