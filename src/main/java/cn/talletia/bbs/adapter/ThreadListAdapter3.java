/*
 * Binds profile-page threads with the same item_thread layout and bindThread call as
 * ThreadListAdapter. It passes null where that adapter passes the group title and sets no avatar
 * click.
 */
package cn.talletia.bbs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.talletia.bbs.R;
import cn.talletia.bbs.bean.UserThreadListBean;

import java.util.List;

/**
 * Threads on a user's profile page.
 */
public class ThreadListAdapter3 extends BbsBaseAdapter<UserThreadListBean.ThreadListBean> {

    public ThreadListAdapter3(Context context, List<UserThreadListBean.ThreadListBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.item_thread);
        }
        UserThreadListBean.ThreadListBean item = getItem(position);
        // null is passed in the group-title slot of bindThread.
        bindThread(convertView, item.avatar, item.author, null, item.dateline, item.subject,
                item.attachment, item.views, item.replies);
        return convertView;
    }
}
