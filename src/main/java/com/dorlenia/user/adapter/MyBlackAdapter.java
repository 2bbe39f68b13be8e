/*
 * Fills one blacklist row per RespBlackUserList from the single layout given to the library base
 * class, which calls convert for each row it binds.
 */
package com.dorlenia.user.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.basebean.resp.RespBlackUserList;
import com.dorlenia.user.R;

import org.jetbrains.annotations.NotNull;

import resource.ResourceUtils;

/**
 * Rows of the blacklist: avatar, nickname, introduction and the block button, whose text follows block_status
 * ("1" blocked).
 */
public class MyBlackAdapter extends BaseQuickAdapter<RespBlackUserList, BaseViewHolder> {

    public MyBlackAdapter() {
        super(R.layout.my_item_black_user);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, RespBlackUserList item) {
        ImageLoaderHelper.loadAvatar(item.getProfile_image(), holder.getView(R.id.m_black_avatar));
        holder.setText(R.id.m_black_name, item.getNickname());
        holder.setText(R.id.m_black_info, item.getDescription());
        // TextUtils.equals is null-safe, so a null block_status or any value other than "1" shows
        // the block label, and only "1" shows the unblock label; the label is set on every bind,
        // so a recycled row never keeps a stale one.
        holder.setText(R.id.m_user_black, ResourceUtils.getString(TextUtils.equals("1", item.getBlock_status())
                ? R.string.my_unblock : R.string.my_block));
    }
}
