/*
 * Shows the users the user follows as picker rows, with the summary hidden and a tap toggling the
 * pick. Picked usernames live in a set owned by this adapter, so check marks survive scrolling,
 * and each toggle is reported to ForumMsgChooseActivity.
 */
package cn.talletia.bbs.adapter;

import android.view.View;
import android.view.ViewGroup;

import cn.talletia.bbs.R;
import cn.talletia.bbs.bean.FriendAllBean;
import cn.talletia.bbs.ui.activity.forum.ForumMsgChooseActivity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Users the user follows, in the @-user picker; a tap toggles the pick.
 */
public class FollowAdapter extends BbsBaseAdapter<FriendAllBean.AllBean2> {

    private final ForumMsgChooseActivity activity;
    /**
     * Holds the picked usernames for as long as this adapter exists; a new adapter starts with
     * none picked.
     */
    private final Set<String> checked = new HashSet<String>();

    public FollowAdapter(ForumMsgChooseActivity activity, List<FriendAllBean.AllBean2> list) {
        super(activity, list);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.item_contact);
        }
        FriendAllBean.AllBean2 item = getItem(position);
        // A null summary hides the summary line.
        bindContact(convertView, item.avatar, item.username, null);
        // Must come after bindContact, which hides the check mark.
        bindChoosable(convertView, activity, item.username, checked);
        return convertView;
    }
}
