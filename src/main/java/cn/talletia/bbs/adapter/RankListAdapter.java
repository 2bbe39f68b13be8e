/*
 * Shows today's check-in ranking, one SignRankBean.RankBean per row with place, avatar, name, time
 * and last reward. The place comes from the row position, not from the item, so the list must
 * arrive already in ranking order.
 */
package cn.talletia.bbs.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.bean.SignRankBean;
import cn.talletia.bbs.ui.activity.sign.SignRankingActivity;
import cn.talletia.bbs.utils.NightModeUtils;

import java.util.List;

/**
 * Today's check-in ranking: place, avatar, name, check-in time and reward.
 */
public class RankListAdapter extends BbsBaseAdapter<SignRankBean.RankBean> {

    public RankListAdapter(SignRankingActivity activity, List<SignRankBean.RankBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.item_sign_rank);
        }
        TextView rankView = (TextView) convertView.findViewById(R.id.item_rank_tv_rank);
        ImageView avatarView = (ImageView) convertView.findViewById(R.id.item_rank_iv_avatar);
        TextView nameView = (TextView) convertView.findViewById(R.id.item_rank_tv_name);
        TextView timeView = (TextView) convertView.findViewById(R.id.item_rank_tv_time);
        TextView rewardView = (TextView) convertView.findViewById(R.id.item_rank_tv_reward);
        SignRankBean.RankBean item = getItem(position);
        if (isNight()) {
            // Unlike most rows here, the whole row view takes the night background, not an inner
            // layout.
            NightModeUtils.setBackGroundColor(context, convertView, 2);
            NightModeUtils.setText1Color(context, nameView, 2);
        }
        // Position 0 shows 1 and position 9 shows 10.
        rankView.setText(String.valueOf(position + 1));
        // Avatars go through loadAvatar rather than loadImage.
        loadAvatar(item.avatar, avatarView);
        nameView.setText(item.username);
        timeView.setText(item.time);
        rewardView.setText(item.lastreward);
        return convertView;
    }
}
