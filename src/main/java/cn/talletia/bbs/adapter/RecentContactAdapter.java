/*
 * Lists recent contacts for picking users to mention. bindContact fills the avatar, name and last
 * message summary, and bindChoosable wires each row to the ForumMsgChooseActivity by username.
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
 * Recent contacts of the @-user picker: avatar, name, last message; a tap toggles the pick.
 */
public class RecentContactAdapter extends BbsBaseAdapter<FriendAllBean.AllBean1> {

    private final ForumMsgChooseActivity activity;
    /**
     * Handed to bindChoosable on every bind. It starts empty for each adapter and is separate from
     * the set SearchResultAdapter keeps.
     */
    private final Set<String> checked = new HashSet<String>();

    public RecentContactAdapter(ForumMsgChooseActivity activity, List<FriendAllBean.AllBean1> list) {
        super(activity, list);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.item_contact);
        }
        FriendAllBean.AllBean1 item = getItem(position);
        bindContact(convertView, item.avatar, item.username, item.summary);
        bindChoosable(convertView, activity, item.username, checked);
        return convertView;
    }
}
