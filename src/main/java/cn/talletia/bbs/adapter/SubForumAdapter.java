/*
 * Fills each row of a sub-forum list from the base adapter's items. It reuses or inflates the
 * shared item_section layout, then sets the icon and name, and applies night colours only when
 * isNight() reports night mode.
 */
package cn.talletia.bbs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.bean.SeedForumBean;
import cn.talletia.bbs.utils.NightModeUtils;

import java.util.List;

/**
 * Sub-forums of a forum: icon and name.
 */
public class SubForumAdapter extends BbsBaseAdapter<SeedForumBean.Result> {

    public SubForumAdapter(Context context, List<SeedForumBean.Result> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.item_section);
        }
        ImageView iconView = (ImageView) convertView.findViewById(R.id.item_section_iv_icon);
        TextView nameView = (TextView) convertView.findViewById(R.id.item_section_tv_name);
        // The mark icon of item_section is hidden on every bind, because this list has no add or
        // collected state to show.
        convertView.findViewById(R.id.item_section_iv_mark).setVisibility(View.GONE);
        SeedForumBean.Result item = getItem(position);
        if (isNight()) {
            NightModeUtils.setText1Color(context, nameView, 2);
        }
        loadImage(item.icon, iconView);
        nameView.setText(item.name);
        return convertView;
    }
}
