/*
 * Binds each RespWinningCode in the list to a layout_lottery_user item view. The avatar is loaded
 * from the profile image, and the number is shown after a fixed label prefix. The status string
 * then decides whether the circle marker is visible and which skin-aware color the number text
 * uses.
 */
package com.dorlenia.active.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.active.R;
import com.dorlenia.basebean.resp.RespWinningCode;

import skin.support.content.res.SkinCompatResources;

import org.jetbrains.annotations.NotNull;

public class LotteryUserInfoAdapter extends BaseQuickAdapter<RespWinningCode, BaseViewHolder> {

    public LotteryUserInfoAdapter() {
        super(R.layout.layout_lottery_user);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, RespWinningCode userInfo) {
        ImageLoaderHelper.loadAvatar(userInfo.getProfile_image(), (ImageView) helper.getView(R.id.iv_lottery_user_avatar));
        // The number goes through %s, so a null number is shown as the text "null" after the
        // prefix.
        helper.setText(R.id.tv_lottery_user_number, String.format("中奖号码：%s", userInfo.getNumber()));
        // Only the exact string "2" takes this branch, and a null status falls to the else because
        // TextUtils.equals is null-tolerant. Both branches set visibility and color every time,
        // because item views are recycled and a state left from an earlier row would otherwise
        // carry over.
        if (TextUtils.equals("2", userInfo.getStatus())) {
            helper.setGone(R.id.iv_user_lottery_circle, false);
            helper.setTextColor(R.id.tv_lottery_user_number, SkinCompatResources.getColor(getContext(), R.color.c84));
        } else {
            helper.setGone(R.id.iv_user_lottery_circle, true);
            helper.setTextColor(R.id.tv_lottery_user_number, SkinCompatResources.getColor(getContext(), R.color.c3));
        }
    }

}
