/*
 * Shows the user's favourite threads with title, replies, views and time. A normalMode flag fixed
 * at construction hides or shows every row's delete mark. Clicks are not handled in this class.
 */
package cn.talletia.bbs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.bean.MeCollectBean;
import cn.talletia.bbs.utils.NightModeUtils;

import java.util.List;

/**
 * Favourite threads: title, replies, views and time. Outside normal mode each row shows the
 * delete mark (a tap on the row deletes it).
 */
public class CollectAdapter extends BbsBaseAdapter<MeCollectBean.Result> {

    /**
     * Fixed at construction; the adapter is rebuilt or replaced to switch modes.
     */
    private final boolean normalMode;

    public CollectAdapter(Context context, List<MeCollectBean.Result> list, boolean normalMode) {
        super(context, list);
        this.normalMode = normalMode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // No holder is cached, so the six views are looked up on every bind.
            convertView = inflate(R.layout.item_me_collect);
        }
        LinearLayout bgLayout = (LinearLayout) convertView.findViewById(R.id.item_collect_ll_bg);
        ImageView deleteView = (ImageView) convertView.findViewById(R.id.item_collect_iv_dle);
        TextView titleView = (TextView) convertView.findViewById(R.id.item_collect_tv_title);
        TextView repliesView = (TextView) convertView.findViewById(R.id.item_collect_tv_replies);
        TextView viewsView = (TextView) convertView.findViewById(R.id.item_collect_tv_views);
        TextView timeView = (TextView) convertView.findViewById(R.id.item_collect_tv_time);
        MeCollectBean.Result item = getItem(position);
        if (isNight()) {
            NightModeUtils.setBackGroundColor(context, bgLayout, 2);
            NightModeUtils.setText1Color(context, titleView, 2);
        }
        // Delete marks show only when normalMode is false.
        deleteView.setVisibility(normalMode ? View.GONE : View.VISIBLE);
        titleView.setText(item.title);
        // replies and views are passed to setText as item fields.
        repliesView.setText(item.replies);
        viewsView.setText(item.views);
        timeView.setText(item.dateline);
        return convertView;
    }
}
