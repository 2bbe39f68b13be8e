/*
 * Shows beta tests with their icon, name, places and number of applicants, caching each row's
 * views in a ViewHolder. The status text comes from statusText, which uses the running flag here.
 * Subclasses override statusText to take it from the item instead.
 */
package cn.talletia.bbs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.bean.BetaIngBean;
import cn.talletia.bbs.utils.NightModeUtils;

import java.util.List;

/**
 * Beta tests of the closed-beta screens: icon, name, places and applicants; running betas carry
 * the "招募中" tag, past ones "已结束".
 */
public class BetaListAdapter extends BbsBaseAdapter<BetaIngBean.Result> {

    /**
     * Chooses the status text for every row of this adapter.
     */
    protected final boolean running;

    public BetaListAdapter(Context context, List<BetaIngBean.Result> list, boolean running) {
        super(context, list);
        this.running = running;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are looked up only when a row is first inflated; recycled rows reuse the holder
        // stored in the tag.
        if (convertView == null) {
            convertView = inflate(R.layout.item_beta_list);
            holder = new ViewHolder();
            holder.bgLayout = (LinearLayout) convertView.findViewById(R.id.item_beta_ll_bg);
            holder.iconView = (ImageView) convertView.findViewById(R.id.item_beta_iv_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_beta_tv_name);
            holder.allowView = (TextView) convertView.findViewById(R.id.item_beta_tv_allow);
            holder.appliesView = (TextView) convertView.findViewById(R.id.item_beta_tv_applies);
            holder.statusView = (TextView) convertView.findViewById(R.id.item_beta_tv_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BetaIngBean.Result item = getItem(position);
        if (isNight()) {
            NightModeUtils.setBackGroundColor(context, holder.bgLayout, 2);
            NightModeUtils.setText1Color(context, holder.nameView, 2);
        }
        loadImage(item.icon, holder.iconView);
        holder.nameView.setText(item.name);
        // allow and applies are concatenated after the labels, so a null shows as "null".
        holder.allowView.setText("名额：" + item.allow);
        holder.appliesView.setText("已申请：" + item.applies);
        // The only per-class difference between this adapter and its subclass.
        holder.statusView.setText(statusText(item));
        return convertView;
    }

    /**
     * Ignores the item here: all rows of one adapter show the same text.
     */
    protected String statusText(BetaIngBean.Result item) {
        return running ? "招募中" : "已结束";
    }

    /**
     * Views of one row, stored in that row's tag.
     */
    static class ViewHolder {
        LinearLayout bgLayout;
        ImageView iconView;
        TextView nameView;
        TextView allowView;
        TextView appliesView;
        TextView statusView;
    }
}
