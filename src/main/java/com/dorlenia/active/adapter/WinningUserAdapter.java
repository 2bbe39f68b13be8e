/*
 * Binds one winner per row, loading the avatar into the image view and writing the nickname and
 * prize name into the text views.
 */
package com.dorlenia.active.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.active.R;
import com.dorlenia.basebean.resp.RespTopicActiveWinnerList;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * The winners of a topic activity: avatar, nickname and the prize each won.
 */
public class WinningUserAdapter extends BaseQuickAdapter<RespTopicActiveWinnerList, BaseViewHolder> {

    public WinningUserAdapter(List<RespTopicActiveWinnerList> data) {
        super(R.layout.item_active_winner_user, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, RespTopicActiveWinnerList item) {
        ImageLoaderHelper.loadAvatar(item.getProfile_image(), (ImageView) helper.getView(R.id.iv_activity_user_avatar));
        helper.setText(R.id.tv_activity_user_name, item.getNickname());
        // A null or empty prize name hides the description. A row with a prize shows it again,
        // because a recycled row would otherwise keep its last visibility.
        helper.setGone(R.id.tv_submit_desc, TextUtils.isEmpty(item.getPrize_name()));
        helper.setText(R.id.tv_submit_desc, item.getPrize_name());
    }
}
