package cn.talletia.bbs.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.bean.MsgCommentBean;
import cn.talletia.bbs.utils.NightModeUtils;

import java.util.List;

/**
 * Replies to the user's posts: avatar, name, time, the reply, the thread title, and a dot while it
 * is new (isnew "1").
 */
public class CommentMsgAdapter extends BbsBaseAdapter<MsgCommentBean.CommentBean> {

    public CommentMsgAdapter(Context context, List<MsgCommentBean.CommentBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.item_msg_user);
        }
        LinearLayout bgLayout = (LinearLayout) convertView.findViewById(R.id.item_msg_ll_bg);
        ImageView avatarView = (ImageView) convertView.findViewById(R.id.item_msg_iv_avatar);
        TextView nameView = (TextView) convertView.findViewById(R.id.item_msg_tv_name);
        TextView timeView = (TextView) convertView.findViewById(R.id.item_msg_tv_time);
        TextView messageView = (TextView) convertView.findViewById(R.id.item_msg_tv_message);
        TextView subjectView = (TextView) convertView.findViewById(R.id.item_msg_tv_subject);
        View newsView = convertView.findViewById(R.id.item_msg_view_news);
        MsgCommentBean.CommentBean item = getItem(position);
        if (isNight()) {
            NightModeUtils.setBackGroundColor(context, bgLayout, 2);
            NightModeUtils.setText1Color(context, nameView, 2);
            NightModeUtils.setText1Color(context, messageView, 2);
            NightModeUtils.setTagBackGroundColor(context, subjectView, 2);
        }
        loadAvatar(item.avatar, avatarView);
        nameView.setText(item.username);
        timeView.setText(item.dateline);
        messageView.setText(Html.fromHtml(String.valueOf(item.comment)));
        subjectView.setText(Html.fromHtml(String.valueOf(item.subject)));
        newsView.setVisibility("1".equals(item.isnew) ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
