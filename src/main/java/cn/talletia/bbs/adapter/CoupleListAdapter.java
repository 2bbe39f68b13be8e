/*
 * Shows the feedback entries of a beta test with title, description, author, time and status. Each
 * row's views are found once when it is inflated and cached in a ViewHolder kept in the view's
 * tag, and later binds only set text. Night colours go on the background and title.
 */
package cn.talletia.bbs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.bean.BetaCoupleBean;
import cn.talletia.bbs.utils.NightModeUtils;

import java.util.List;

/**
 * Feedback of one beta test: title, summary, author, time and state.
 */
public class CoupleListAdapter extends BbsBaseAdapter<BetaCoupleBean.Result> {

    public CoupleListAdapter(Context context, List<BetaCoupleBean.Result> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Holder lookups happen only for rows inflated here; recycled rows reuse their tag.
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflate(R.layout.item_couple_list);
            holder = new ViewHolder();
            holder.bgLayout = (LinearLayout) convertView.findViewById(R.id.item_couple_ll_bg);
            holder.titleView = (TextView) convertView.findViewById(R.id.item_couple_tv_title);
            holder.descView = (TextView) convertView.findViewById(R.id.item_couple_tv_desc);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_couple_tv_name);
            holder.timeView = (TextView) convertView.findViewById(R.id.item_couple_tv_time);
            holder.statusView = (TextView) convertView.findViewById(R.id.item_couple_tv_status);
            // The tag must be set here, or the cast in the else branch would get no holder.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BetaCoupleBean.Result item = getItem(position);
        // Only the background and title get night colours; the other text views keep the layout's
        // colours.
        if (isNight()) {
            NightModeUtils.setBackGroundColor(context, holder.bgLayout, 2);
            NightModeUtils.setText1Color(context, holder.titleView, 2);
        }
        // Every text field is set on each bind, so a recycled row never shows the previous entry's
        // text.
        holder.titleView.setText(item.title);
        holder.descView.setText(item.description);
        holder.nameView.setText(item.nickname);
        // The time is shown as sent, without formatting.
        holder.timeView.setText(item.create_at);
        holder.statusView.setText(item.status);
        return convertView;
    }

    /**
     * Cached views of one row, read back through getTag.
     */
    static class ViewHolder {
        LinearLayout bgLayout;
        TextView titleView;
        TextView descView;
        TextView nameView;
        TextView timeView;
        TextView statusView;
    }
}
