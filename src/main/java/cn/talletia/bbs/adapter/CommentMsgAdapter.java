package cn.talletia.bbs.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import cn.talletia.bbs.R;
import cn.talletia.bbs.bean.MsgCommentBean;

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
        MsgCommentBean.CommentBean item = getItem(position);
        bindMessage(convertView, item.avatar, item.username, item.dateline, Html.fromHtml(String.valueOf(item.comment)), item.subject, item.isnew);
        return convertView;
    }
}
