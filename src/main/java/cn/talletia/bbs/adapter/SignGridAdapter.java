/*
 * Binds each check-in day to a cell with its title and reward. The signed mark and the highlight
 * come from the string flags signed and current, where only "1" counts as set.
 */
package cn.talletia.bbs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.bean.UserSignListBean;

import java.util.List;

/**
 * Check-in days: the day's title and reward; a signed day (signed "1") shows the check mark and
 * today (current "1") is highlighted.
 */
public class SignGridAdapter extends BbsBaseAdapter<UserSignListBean.mList> {

    public SignGridAdapter(Context context, List<UserSignListBean.mList> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.item_sign_day);
        }
        TextView titleView = (TextView) convertView.findViewById(R.id.item_sign_tv_title);
        TextView rewardView = (TextView) convertView.findViewById(R.id.item_sign_tv_reward);
        ImageView signedView = (ImageView) convertView.findViewById(R.id.item_sign_iv_signed);
        UserSignListBean.mList item = getItem(position);
        titleView.setText(item.title);
        rewardView.setText(item.reward);
        // INVISIBLE keeps the mark's space, so unsigned cells keep the same layout as signed ones.
        signedView.setVisibility("1".equals(item.signed) ? View.VISIBLE : View.INVISIBLE);
        // Selection and title colour are set in either branch, so a reused cell drops an earlier
        // highlight; current "1" gives base_0094, and anything else gives base_88.
        convertView.setSelected("1".equals(item.current));
        titleView.setTextColor(context.getResources().getColor("1".equals(item.current) ? R.color.base_0094 : R.color.base_88));
        return convertView;
    }
}
