/*
 * Binds each SectionMenuBean.MenuBean of the service grid to a cell, loading its img into the icon
 * through the base class's loadImage and setting its title. Cells are inflated once and reused
 * through convertView.
 */
package cn.talletia.bbs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.bean.SectionMenuBean;
import cn.talletia.bbs.utils.NightModeUtils;

import java.util.List;

/**
 * Service grid: icon and title of each entry.
 */
public class MenuGridAdapter extends BbsBaseAdapter<SectionMenuBean.MenuBean> {

    public MenuGridAdapter(Context context, List<SectionMenuBean.MenuBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.item_menu_grid);
        }
        ImageView iconView = (ImageView) convertView.findViewById(R.id.item_menu_iv_icon);
        TextView titleView = (TextView) convertView.findViewById(R.id.item_menu_tv_title);
        SectionMenuBean.MenuBean item = getItem(position);
        // The title colour follows night mode on each bind, and the icon is not tinted.
        if (isNight()) {
            NightModeUtils.setText1Color(context, titleView, 2);
        }
        loadImage(item.img, iconView);
        titleView.setText(item.title);
        return convertView;
    }
}
