/*
 * Fills one row per level from a MeLevelBean.LevelInfo: the group title and the credits value held
 * in creditshigher. Rows come from the base class's inflate and are reused when Android passes
 * back a convertView.
 */
package cn.talletia.bbs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.bean.MeLevelBean;
import cn.talletia.bbs.utils.NightModeUtils;

import java.util.List;

/**
 * Levels of the level screen: group title and the credits it needs.
 */
public class LevelInfoAdapter extends BbsBaseAdapter<MeLevelBean.LevelInfo> {

    public LevelInfoAdapter(Context context, List<MeLevelBean.LevelInfo> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.item_me_level_info);
        }
        TextView titleView = (TextView) convertView.findViewById(R.id.item_level_tv_title);
        TextView creditsView = (TextView) convertView.findViewById(R.id.item_level_tv_credits);
        MeLevelBean.LevelInfo item = getItem(position);
        // Night colours are applied on each bind while isNight() is true, so the mode is read
        // every time a row is bound rather than kept in the view.
        if (isNight()) {
            NightModeUtils.setText1Color(context, titleView, 2);
            NightModeUtils.setText1Color(context, creditsView, 2);
        }
        titleView.setText(item.grouptitle);
        creditsView.setText(item.creditshigher);
        return convertView;
    }
}
