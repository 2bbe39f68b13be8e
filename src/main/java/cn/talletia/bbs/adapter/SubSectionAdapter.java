/*
 * Binds section rows on the shared item_section layout. The mark icon shows the collected image
 * when collection equals "1" and the add image otherwise, and it is visible only when the adapter
 * was built in edit mode.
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
 * Sections of one group on the forum tab: icon and name; in edit mode the add mark, or the
 * collected mark when the user has the section (collection "1").
 */
public class SubSectionAdapter extends BbsBaseAdapter<SectionListBean.SectionBean> {

    /**
     * Fixed at construction, so switching edit mode on or off needs a new adapter.
     */
    private final boolean editMode;

    public SubSectionAdapter(Activity activity, List<SectionListBean.SectionBean> list, boolean editMode) {
        super(activity, list);
        this.editMode = editMode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.item_section);
        }
        ImageView iconView = (ImageView) convertView.findViewById(R.id.item_section_iv_icon);
        TextView nameView = (TextView) convertView.findViewById(R.id.item_section_tv_name);
        ImageView markView = (ImageView) convertView.findViewById(R.id.item_section_iv_mark);
        SectionListBean.SectionBean item = getItem(position);
        if (isNight()) {
            NightModeUtils.setText1Color(context, nameView, 2);
        }
        loadImage(item.icon, iconView);
        nameView.setText(item.name);
        // "1".equals also covers a null collection, which shows the add image.
        markView.setImageResource("1".equals(item.collection) ? R.mipmap.forum_section_collected
                : R.mipmap.forum_section_add);
        // Set both ways on every bind, because a recycled row may still carry the other state.
        markView.setVisibility(editMode ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
