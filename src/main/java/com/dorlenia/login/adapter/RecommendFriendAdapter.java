/*
 * Binds recommended users into rows of login_item_recommend_user, loading the avatar and showing
 * the nickname and the item's ready-made fans-count text. The follow button's look comes from the
 * item's follow flag. Followed users get a disabled button with the followed label and grey skin
 * styling. Everyone else gets an enabled follow button with call-to-action styling.
 */
package com.dorlenia.login.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import skin.support.content.res.SkinCompatResources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.basebean.bean.RespRecommendFriend;
import com.dorlenia.login.R;

import resource.ResourceUtils;

public class RecommendFriendAdapter extends BaseQuickAdapter<RespRecommendFriend, BaseViewHolder> {
    public RecommendFriendAdapter() {
        super(R.layout.login_item_recommend_user);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RespRecommendFriend item) {
        ImageView img = helper.getView(R.id.iv_user_avatar);
        ImageLoaderHelper.loadImage(item.getProfile_image(), img);
        helper.setText(R.id.tv_nickname, item.getNickname());
        helper.setText(R.id.tv_fans_count, item.getFans_count_txt());
        TextView followTv = helper.getView(R.id.tv_follow);
        // Every button property is set in both branches because rows are recycled; leaving one out
        // would carry the previous user's button state into this row.
        if (item.isFollow()) {
            followTv.setEnabled(false);
            followTv.setText(ResourceUtils.getString(R.string.common_followed));
            followTv.setTextColor(SkinCompatResources.getColor(getContext(), R.color.c4));
            followTv.setBackground(SkinCompatResources.getDrawable(getContext(), R.drawable.bg_inline_action_fill_disabled_gary));
        } else {
            followTv.setEnabled(true);
            followTv.setText(ResourceUtils.getString(R.string.common_follow));
            // This colour comes from ResourceUtils, while the other colours and drawables here are
            // resolved through SkinCompatResources.
            followTv.setTextColor(ResourceUtils.getColor(R.color.c10));
            followTv.setBackground(SkinCompatResources.getDrawable(getContext(), R.drawable.bg_call_to_action_fill_normal));
        }
    }
}
