/*
 * Binds system notifications into item_msg_system rows. The note is rendered from HTML, the date
 * line is shown as text, and the new dot is toggled from isnew; night mode recolours the
 * background and the note text.
 */
package cn.talletia.bbs.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.bean.MsgSystemBean;
import cn.talletia.bbs.utils.NightModeUtils;

import java.util.List;

/**
 * System notifications: the note (HTML), its time and a dot while it is new (isnew "1").
 */
public class SystemMsgAdapter extends BbsBaseAdapter<MsgSystemBean.SystemBean> {

    public SystemMsgAdapter(Context context, List<MsgSystemBean.SystemBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.item_msg_system);
        }
        LinearLayout bgLayout = (LinearLayout) convertView.findViewById(R.id.item_system_ll_bg);
        TextView noteView = (TextView) convertView.findViewById(R.id.item_system_tv_note);
        TextView timeView = (TextView) convertView.findViewById(R.id.item_system_tv_time);
        View newsView = convertView.findViewById(R.id.item_system_view_news);
        MsgSystemBean.SystemBean item = getItem(position);
        if (isNight()) {
            NightModeUtils.setBackGroundColor(context, bgLayout, 2);
            NightModeUtils.setText1Color(context, noteView, 2);
        }
        // String.valueOf turns a null note into the text "null" instead of passing null to
        // Html.fromHtml.
        noteView.setText(Html.fromHtml(String.valueOf(item.note)));
        timeView.setText(item.dateline);
        // Only isnew equal to "1" shows the dot; null or any other value hides it. Hiding is
        // explicit because rows are reused.
        newsView.setVisibility("1".equals(item.isnew) ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
