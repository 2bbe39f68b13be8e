/*
 * Shows each search-history keyword as a text row, recolouring it in night mode.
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
 * Search history: one keyword per row.
 */
public class HistoryAdapter extends BbsBaseAdapter<String> {

    public HistoryAdapter(Activity activity, List<String> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled; the keyword view is looked up on each bind.
        if (convertView == null) {
            convertView = inflate(R.layout.item_search_history);
        }
        TextView keywordView = (TextView) convertView.findViewById(R.id.item_history_tv_keyword);
        if (isNight()) {
            NightModeUtils.setText1Color(context, keywordView, 2);
        }
        // The item is the keyword string itself.
        keywordView.setText(getItem(position));
        return convertView;
    }
}
