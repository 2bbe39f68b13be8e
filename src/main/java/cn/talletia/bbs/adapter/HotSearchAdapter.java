/*
 * Shows each hot search word in a grid cell, recolouring it in night mode.
 */
package cn.talletia.bbs.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.utils.NightModeUtils;

import java.util.List;

/**
 * Hot search words, one per grid cell.
 */
public class HotSearchAdapter extends BbsBaseAdapter<String> {

    public HotSearchAdapter(Activity activity, List<String> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cells are recycled; the word view is looked up on each bind.
        if (convertView == null) {
            convertView = inflate(R.layout.item_search_hot);
        }
        TextView wordView = (TextView) convertView.findViewById(R.id.item_hot_tv_word);
        if (isNight()) {
            NightModeUtils.setText1Color(context, wordView, 2);
        }
        // The item is the word string itself.
        wordView.setText(getItem(position));
        return convertView;
    }
}
