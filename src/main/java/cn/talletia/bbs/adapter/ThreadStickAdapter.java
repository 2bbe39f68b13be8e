/*
 * Shows pinned thread subjects as HTML in item_thread_stick rows. A tap hands the row position to
 * ForumSecondActivity.openThreadAt, which turns that position back into a thread.
 */
package cn.talletia.bbs.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.bean.ForumThreadStickBean;
import cn.talletia.bbs.ui.activity.forum.ForumSecondActivity;
import cn.talletia.bbs.utils.NightModeUtils;

import java.util.List;

/**
 * Pinned thread titles at the top of a section; a tap opens the thread through
 * ForumSecondActivity.openThreadAt.
 */
public class ThreadStickAdapter extends BbsBaseAdapter<ForumThreadStickBean.ThreadStickBean> {

    private final ForumSecondActivity activity;

    public ThreadStickAdapter(ForumSecondActivity activity, List<ForumThreadStickBean.ThreadStickBean> list) {
        super(activity, list);
        this.activity = activity;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.item_thread_stick);
        }
        TextView subjectView = (TextView) convertView.findViewById(R.id.item_stick_tv_subject);
        if (isNight()) {
            // Night colours go on the whole row view, since no inner background layout is looked
            // up for this item.
            NightModeUtils.setBackGroundColor(context, convertView, 2);
            NightModeUtils.setText1Color(context, subjectView, 2);
        }
        subjectView.setText(Html.fromHtml(String.valueOf(getItem(position).subject)));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.openThreadAt(position);
            }
        });
        return convertView;
    }
}
