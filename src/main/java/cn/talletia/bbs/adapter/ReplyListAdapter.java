/*
 * Binds each of the user's replies to a row: the avatar through loadAvatar, the name, the reply
 * time, the reply body and the replied thread's subject. Both texts pass through Html.fromHtml, so
 * markup in them is rendered rather than shown.
 */
package cn.talletia.bbs.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.bean.MyThread2Bean;
import cn.talletia.bbs.utils.NightModeUtils;

import java.util.List;

/**
 * The user's replies: avatar, name, time, the reply, and the thread replied to.
 */
public class ReplyListAdapter extends BbsBaseAdapter<MyThread2Bean.Thread2Bean> {

    public ReplyListAdapter(Activity activity, List<MyThread2Bean.Thread2Bean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.item_my_reply);
        }
        LinearLayout bgLayout = (LinearLayout) convertView.findViewById(R.id.item_reply_ll_bg);
        ImageView avatarView = (ImageView) convertView.findViewById(R.id.item_reply_iv_avatar);
        TextView nameView = (TextView) convertView.findViewById(R.id.item_reply_tv_name);
        TextView timeView = (TextView) convertView.findViewById(R.id.item_reply_tv_time);
        TextView replyView = (TextView) convertView.findViewById(R.id.item_reply_tv_reply);
        TextView subjectView = (TextView) convertView.findViewById(R.id.item_reply_tv_subject);
        MyThread2Bean.Thread2Bean item = getItem(position);
        // In night mode the subject takes a tag background colour instead of a text colour,
        // alongside the row background and the reply text colour.
        if (isNight()) {
            NightModeUtils.setBackGroundColor(context, bgLayout, 2);
            NightModeUtils.setText1Color(context, replyView, 2);
            NightModeUtils.setTagBackGroundColor(context, subjectView, 2);
        }
        loadAvatar(item.avatar, avatarView);
        nameView.setText(item.username);
        timeView.setText(item.replyTime);
        // String.valueOf turns a null reply into the text "null" before HTML parsing, so fromHtml
        // never receives null.
        replyView.setText(Html.fromHtml(String.valueOf(item.reply)));
        subjectView.setText(Html.fromHtml(String.valueOf(item.subject)));
        return convertView;
    }
}
