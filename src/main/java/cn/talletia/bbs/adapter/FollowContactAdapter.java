/*
 * Shows the users the user follows as plain contact rows with no summary. No pick state is kept
 * and no click is handled here.
 */
package cn.talletia.bbs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.talletia.bbs.R;
import cn.talletia.bbs.bean.FriendAllBean;
import java.util.List;

/**
 * Users the user follows, for a new private message.
 */
public class FollowContactAdapter extends BbsBaseAdapter<FriendAllBean.AllBean2> {

    public FollowContactAdapter(Context context, List<FriendAllBean.AllBean2> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.item_contact);
        }
        FriendAllBean.AllBean2 item = getItem(position);
        // The null summary hides that line, and the check mark stays hidden.
        bindContact(convertView, item.avatar, item.username, null);
        return convertView;
    }
}
