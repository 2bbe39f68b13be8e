/*
 * Lists users found by name with avatar and name only, through bindContact on the shared contact
 * row, with no pick handling.
 */
package cn.talletia.bbs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.talletia.bbs.R;
import cn.talletia.bbs.bean.FriendChooseBean;
import java.util.List;

/**
 * User search results for a new private message.
 */
public class SearchResultAdapter2 extends BbsBaseAdapter<FriendChooseBean.ChooseBean> {

    public SearchResultAdapter2(Context context, List<FriendChooseBean.ChooseBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.item_contact);
        }
        FriendChooseBean.ChooseBean item = getItem(position);
        // null is passed where recent-contact rows pass their last message.
        bindContact(convertView, item.avatar, item.username, null);
        return convertView;
    }
}
