/*
 * Shows the steps of a beta test as numbered rows, one string per step.
 */
package cn.talletia.bbs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.utils.NightModeUtils;

import java.util.List;

/**
 * Numbered steps of a beta test.
 */
public class StepsAdapter extends BbsBaseAdapter<String> {

    public StepsAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.item_beta_step);
        }
        TextView numberView = (TextView) convertView.findViewById(R.id.item_step_tv_number);
        TextView textView = (TextView) convertView.findViewById(R.id.item_step_tv_text);
        // Only the step text follows night mode; the number keeps its colour.
        if (isNight()) {
            NightModeUtils.setText1Color(context, textView, 2);
        }
        // Numbers come from the position, so position 0 shows 1 and the list order is the step
        // order.
        numberView.setText(String.valueOf(position + 1));
        textView.setText(getItem(position));
        return convertView;
    }
}
