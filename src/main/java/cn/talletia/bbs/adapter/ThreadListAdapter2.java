/*
 * Binds the user's own threads into item_my_thread rows: the subject rendered from HTML, the date
 * line, the view count and the reply count. When isNight() is true, night colours go on the
 * background and the subject; no click handling is set here.
 */
package cn.talletia.bbs.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.bean.MyThread1Bean;
import cn.talletia.bbs.utils.NightModeUtils;

import java.util.List;

/**
 * The user's own threads: title, time, views and replies.
 */
public class ThreadListAdapter2 extends BbsBaseAdapter<MyThread1Bean.Thread1Bean> {

    public ThreadListAdapter2(Activity activity, List<MyThread1Bean.Thread1Bean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.item_my_thread);
        }
        LinearLayout bgLayout = (LinearLayout) convertView.findViewById(R.id.item_my_thread_ll_bg);
        TextView subjectView = (TextView) convertView.findViewById(R.id.item_my_thread_tv_subject);
        TextView timeView = (TextView) convertView.findViewById(R.id.item_my_thread_tv_time);
        TextView viewsView = (TextView) convertView.findViewById(R.id.item_my_thread_tv_views);
        TextView repliesView = (TextView) convertView.findViewById(R.id.item_my_thread_tv_replies);
        MyThread1Bean.Thread1Bean item = getItem(position);
        if (isNight()) {
            NightModeUtils.setBackGroundColor(context, bgLayout, 2);
            NightModeUtils.setText1Color(context, subjectView, 2);
        }
        // A null subject is shown as "null", because String.valueOf runs before Html.fromHtml.
        subjectView.setText(Html.fromHtml(String.valueOf(item.subject)));
        timeView.setText(item.dateline);
        // The counts are set exactly as the bean gives them, without formatting.
        viewsView.setText(item.views);
        repliesView.setText(item.replies);
        return convertView;
    }
}
