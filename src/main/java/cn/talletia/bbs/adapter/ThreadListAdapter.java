/*
 * Binds section thread rows through the base adapter's bindThread on item_thread, and makes the
 * avatar open the author's profile in the owning ForumSecondActivity.
 */
package cn.talletia.bbs.adapter;

import android.view.View;
import android.view.ViewGroup;

import cn.talletia.bbs.R;
import cn.talletia.bbs.bean.ForumThreadListBean;
import cn.talletia.bbs.ui.activity.forum.ForumSecondActivity;

import java.util.List;

/**
 * Threads of a section; a tap on the avatar opens the author's profile.
 */
public class ThreadListAdapter extends BbsBaseAdapter<ForumThreadListBean.ThreadListBean> {

    /**
     * Kept typed as ForumSecondActivity so the avatar click can call openUserProfile.
     */
    private final ForumSecondActivity activity;

    public ThreadListAdapter(ForumSecondActivity activity, List<ForumThreadListBean.ThreadListBean> list) {
        super(activity, list);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.item_thread);
        }
        final ForumThreadListBean.ThreadListBean item = getItem(position);
        bindThread(convertView, item.avatar, item.author, item.grouptitle, item.dateline, item.subject,
                item.attachment, item.views, item.replies);
        // A new listener is set on every bind, so a recycled row opens the profile of the item it
        // shows now, not the one it was first built for.
        convertView.findViewById(R.id.item_thread_iv_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.openUserProfile(item.uid);
            }
        });
        return convertView;
    }
}
