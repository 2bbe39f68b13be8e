/*
 * Lists recent contacts with avatar, name and last message summary through the base class's
 * bindContact, using the same contact row as the picker lists but with no pick handling.
 */
package cn.talletia.bbs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.talletia.bbs.R;
import cn.talletia.bbs.bean.FriendAllBean;
import java.util.List;

/**
 * Recent contacts for a new private message: avatar, name, last message.
 */
public class RecentContactAdapter2 extends BbsBaseAdapter<FriendAllBean.AllBean1> {

    public RecentContactAdapter2(Context context, List<FriendAllBean.AllBean1> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.item_contact);
        }
        FriendAllBean.AllBean1 item = getItem(position);
        // summary fills the third text, where the search adapters pass null or a follower count.
        bindContact(convertView, item.avatar, item.username, item.summary);
        return convertView;
    }
}
