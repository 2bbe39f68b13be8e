package cn.talletia.bbs.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import cn.talletia.bbs.R;
import cn.talletia.bbs.bean.MsgMyBean;

import java.util.List;

/**
 * Posts that mention the user: avatar, name, time, the post text, the thread title, and a dot while
 * it is new (isnew "1").
 */
public class MyMsgAdapter extends BbsBaseAdapter<MsgMyBean.MyBean> {

    public MyMsgAdapter(Context context, List<MsgMyBean.MyBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.item_msg_user);
        }
        MsgMyBean.MyBean item = getItem(position);
        bindMessage(convertView, item.avatar, item.username, item.dateline, Html.fromHtml(String.valueOf(item.message)), item.subject, item.isnew);
        return convertView;
    }
}
