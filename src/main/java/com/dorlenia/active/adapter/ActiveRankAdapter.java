/*
 * Binds each RespRankingUser to a ranking row with avatar, nickname, points and rank number. The
 * signed-in user's own row gets a highlight background. Prize winners ("1") get a larger,
 * differently coloured rank number and an optional label from desc. Both branches set the rank
 * number's colour and size and the label's visibility, so a reused holder shows nothing left over
 * from another row.
 */
package com.dorlenia.active.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import skin.support.content.res.SkinCompatResources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.active.R;
import com.dorlenia.basebean.resp.RespRankingUser;
import com.dorlenia.common.user.UserManager;

import org.jetbrains.annotations.NotNull;

import resource.ResourceUtils;

public class ActiveRankAdapter extends BaseQuickAdapter<RespRankingUser, BaseViewHolder> {

    public ActiveRankAdapter() {
        super(R.layout.item_active_rank_user);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, RespRankingUser item) {
        //头像
        ImageLoaderHelper.loadAvatar(item.getProfile_image(), (ImageView) helper.getView(R.id.rank_user_avatar_img), null, true);

        helper.setText(R.id.rank_user_nickname_tv, item.getNickname());

        //积分
        helper.setText(R.id.rank_user_integral_tv, item.getPoint());

        TextView rankNum = helper.getView(R.id.rank_user_num_tv);
        // The rank shown is length_id converted to text, not the row's position in the adapter.
        rankNum.setText(String.valueOf(item.getLength_id()));

        ConstraintLayout constraint_user = helper.getView(R.id.constraint_user);

        //当前登录用户高亮
        if (UserManager.getInstance().isLogin() && TextUtils.equals(item.getUid(), UserManager.getInstance().getUserUID())) {
            constraint_user.setBackgroundColor(ResourceUtils.getColor(R.color.c96));
        } else {
            constraint_user.setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.c9));
        }
        TextView rank_user_label_tv = helper.getView(R.id.rank_user_label_tv);

        //获奖用户
        if (TextUtils.equals(item.getPrize(), "1")) {
            // Size is given in raw pixels from the h4 dimension, so the value is not scaled a
            // second time as sp.
            rankNum.setTextColor(SkinCompatResources.getColor(getContext(), R.color.c10));
            rankNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimensionPixelSize(R.dimen.h4));

            // Even for winners, the label is shown only when desc has text; null or "" hides it.
            if (TextUtils.isEmpty(item.getDesc())) {
                rank_user_label_tv.setVisibility(View.GONE);
            } else {
                rank_user_label_tv.setVisibility(View.VISIBLE);
                rank_user_label_tv.setText(item.getDesc());
                rank_user_label_tv.setBackground(SkinCompatResources.getDrawable(getContext(), R.drawable.bg_c16_4r));
            }

        } else {
            // Non-winners get the smaller h5 size and the c3 colour, and the label is always
            // hidden.
            rankNum.setTextColor(SkinCompatResources.getColor(getContext(), R.color.c3));
            rankNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimensionPixelSize(R.dimen.h5));
            rank_user_label_tv.setVisibility(View.GONE);
        }
    }

}
