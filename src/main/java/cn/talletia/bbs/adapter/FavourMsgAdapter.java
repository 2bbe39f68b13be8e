package cn.talletia.bbs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.talletia.bbs.R;
import cn.talletia.bbs.bean.MsgFavourBean;

import java.util.List;

/**
 * Likes the user's threads received: avatar, name, time, the line "赞了你的帖子", the thread title, and a
 * dot while it is new (isnew "1").
 */
public class FavourMsgAdapter extends BbsBaseAdapter<MsgFavourBean.Result> {

    public FavourMsgAdapter(Context context, List<MsgFavourBean.Result> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.item_msg_user);
        }
        MsgFavourBean.Result item = getItem(position);
        bindMessage(convertView, item.avatar, item.username, item.dateline, "赞了你的帖子", item.subject, item.isnew);
        return convertView;
    }
}
