/*
 * Binds the user's sections to grid cells with an icon, a name and, in edit mode, the remove mark.
 * getCount caps the grid at SHOWN + 1 cells, and getView turns the cell at position SHOWN into a
 * fixed "更多" entry instead of a section.
 */
package cn.talletia.bbs.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.bean.SectionListBean;
import cn.talletia.bbs.utils.NightModeUtils;

import java.util.List;

/**
 * The user's sections on the forum tab: icon and name, with the remove mark in edit mode. With
 * more than five, the first five show and the sixth cell is "更多" (all of them).
 */
public class MySectionAdapter extends BbsBaseAdapter<SectionListBean.MySectionBean> {

    /**
     * Number of sections shown before the extra cell.
     */
    private static final int SHOWN = 5;

    private final boolean editMode;

    public MySectionAdapter(Activity activity, List<SectionListBean.MySectionBean> list, boolean editMode) {
        super(activity, list);
        this.editMode = editMode;
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        // For example, 8 sections give 6 cells, and 6 sections also give 6, so the sixth section
        // is then reached only through the extra cell; 5 or fewer sections give one cell each.
        return count > SHOWN ? SHOWN + 1 : count;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.item_section);
        }
        ImageView iconView = (ImageView) convertView.findViewById(R.id.item_section_iv_icon);
        TextView nameView = (TextView) convertView.findViewById(R.id.item_section_tv_name);
        ImageView markView = (ImageView) convertView.findViewById(R.id.item_section_iv_mark);
        if (isNight()) {
            NightModeUtils.setText1Color(context, nameView, 2);
        }
        // Position SHOWN exists only when the list is longer than SHOWN, and this early return
        // keeps getItem from being asked for it. The mark is hidden here because a reused cell may
        // have shown it.
        if (position == SHOWN) {
            iconView.setImageResource(R.mipmap.forum_section_more);
            nameView.setText("更多");
            markView.setVisibility(View.GONE);
            return convertView;
        }
        SectionListBean.MySectionBean item = getItem(position);
        loadImage(item.icon, iconView);
        nameView.setText(item.name);
        markView.setImageResource(R.mipmap.forum_section_remove);
        // Set on each bind so a cell reused from the other mode gets the right state.
        markView.setVisibility(editMode ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
