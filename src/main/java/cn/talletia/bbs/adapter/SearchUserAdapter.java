/*
 * Binds found users to the shared contact row: bindContact gets the avatar, the name and, as the
 * third text, the follower count.
 */
package cn.talletia.bbs.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.talletia.bbs.R;
import cn.talletia.bbs.bean.ResultSearchBean2;

import java.util.List;

/**
 * Users found by the search: avatar, name and number of followers.
 */
public class SearchUserAdapter extends BbsBaseAdapter<ResultSearchBean2.SearchBean2> {

    public SearchUserAdapter(Activity activity, List<ResultSearchBean2.SearchBean2> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.item_contact);
        }
        ResultSearchBean2.SearchBean2 item = getItem(position);
        // The count gets the "粉丝：" prefix; for example, follower 12 shows 粉丝：12, and a null
        // follower shows 粉丝：null.
        bindContact(convertView, item.avatar, item.username, "粉丝：" + item.follower);
        return convertView;
    }
}
