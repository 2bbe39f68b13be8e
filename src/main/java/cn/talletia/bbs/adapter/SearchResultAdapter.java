/*
 * Lists users found by name for the mention picker. bindContact fills the avatar and name with no
 * third text, and bindChoosable links each row to the ForumMsgChooseActivity by username.
 */
package cn.talletia.bbs.adapter;

import android.view.View;
import android.view.ViewGroup;

import cn.talletia.bbs.R;
import cn.talletia.bbs.bean.FriendChooseBean;
import cn.talletia.bbs.ui.activity.forum.ForumMsgChooseActivity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * User search results of the @-user picker; a tap toggles the pick.
 */
public class SearchResultAdapter extends BbsBaseAdapter<FriendChooseBean.ChooseBean> {

    private final ForumMsgChooseActivity activity;
    /**
     * Created empty with this adapter and passed to bindChoosable on every bind, so a fresh search
     * adapter starts with no picks.
     */
    private final Set<String> checked = new HashSet<String>();

    public SearchResultAdapter(ForumMsgChooseActivity activity, List<FriendChooseBean.ChooseBean> list) {
        super(activity, list);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.item_contact);
        }
        FriendChooseBean.ChooseBean item = getItem(position);
        bindContact(convertView, item.avatar, item.username, null);
        bindChoosable(convertView, activity, item.username, checked);
        return convertView;
    }
}
