/*
 * Draws each RespSysNotificationList in news_item_comment through BaseQuickAdapter's convert. A
 * row counts as named only when it is not anonymous and has user_info. Otherwise it shows the
 * anonymous string, loads an empty avatar URL and hides both user labels. The cover of the
 * commented content appears only when content_detail holds a non-empty cover URL.
 */
package com.dorlenia.news.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlenia.basebean.resp.RespSysNotificationList;
import com.dorlenia.basebean.resp.RespUserInfo;
import com.dorlenia.news.R;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DateUtils;

import resource.ResourceUtils;

/**
 * Comments on my content: commenter, comment, time and the commented content's cover. An anonymous
 * comment shows no name.
 */
public class CommentAdapter extends BaseQuickAdapter<RespSysNotificationList, BaseViewHolder> {

    public CommentAdapter() {
        super(R.layout.news_item_comment);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RespSysNotificationList item) {
        RespSysNotificationList.UserInfoBean user = item.user_info;
        // Any is_anonymous other than 1 counts as not anonymous; the null check protects every
        // user field read below.
        boolean named = item.is_anonymous != 1 && user != null;
        holder.setText(R.id.another_nickname, named ? user.nickname : ResourceUtils.getString(R.string.anonymous_user));
        ImageLoaderHelper.loadAvatar(named ? user.profile_image : "", holder.getView(R.id.another_avatar));
        // The first label needs a named user of type 2 or 3; creation_label needs type 4.
        holder.setGone(R.id.img_office_label, !named || (user.user_type != RespUserInfo.USER_TYPE_2 && user.user_type != RespUserInfo.USER_TYPE_3));
        holder.setGone(R.id.creation_label, !named || user.user_type != RespUserInfo.USER_TYPE_4);
        // Grade and author views are hidden on every row.
        holder.setGone(R.id.another_grade, true);
        holder.setGone(R.id.tv_author, true);
        holder.setText(R.id.comment_content, item.content);
        holder.setText(R.id.comment_time, DateUtils.getRelativeTime(item.create_time));
        holder.setText(R.id.replay, ResourceUtils.getString(R.string.news_comment_reply));
        ImageView cover = holder.getView(R.id.dynamic_cover);
        // A null content_detail gives a null URL, which TextUtils.isEmpty treats as empty, so the
        // cover is hidden.
        String coverUrl = item.content_detail == null ? null : item.content_detail.cover;
        holder.setGone(R.id.dynamic_cover, TextUtils.isEmpty(coverUrl));
        if (!TextUtils.isEmpty(coverUrl)) {
            ImageLoaderHelper.loadImage(coverUrl, cover, false);
        }
    }
}
