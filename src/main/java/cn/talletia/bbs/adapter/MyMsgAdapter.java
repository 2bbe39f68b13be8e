package cn.talletia.bbs.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.bean.MsgMyBean;
import cn.talletia.bbs.utils.NightModeUtils;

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
        LinearLayout bgLayout = (LinearLayout) convertView.findViewById(R.id.item_msg_ll_bg);
        ImageView avatarView = (ImageView) convertView.findViewById(R.id.item_msg_iv_avatar);
        TextView nameView = (TextView) convertView.findViewById(R.id.item_msg_tv_name);
        TextView timeView = (TextView) convertView.findViewById(R.id.item_msg_tv_time);
        TextView messageView = (TextView) convertView.findViewById(R.id.item_msg_tv_message);
        TextView subjectView = (TextView) convertView.findViewById(R.id.item_msg_tv_subject);
        View newsView = convertView.findViewById(R.id.item_msg_view_news);
        MsgMyBean.MyBean item = getItem(position);
        if (isNight()) {
            NightModeUtils.setBackGroundColor(context, bgLayout, 2);
            NightModeUtils.setText1Color(context, nameView, 2);
            NightModeUtils.setText1Color(context, messageView, 2);
            NightModeUtils.setTagBackGroundColor(context, subjectView, 2);
        }
        loadAvatar(item.avatar, avatarView);
        nameView.setText(item.username);
        timeView.setText(item.dateline);
        messageView.setText(Html.fromHtml(String.valueOf(item.message)));
        subjectView.setText(Html.fromHtml(String.valueOf(item.subject)));
        newsView.setVisibility("1".equals(item.isnew) ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
