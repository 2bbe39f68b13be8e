/*
 * Lists the pinned threads of a section in the shared thread row layout. The base class's
 * bindThread fills the avatar, author, group title, time, subject, attachment, views and replies.
 * The avatar's click handler hands the author's uid to the hosting ForumSecondActivity.
 */
package cn.talletia.bbs.adapter;

import android.view.View;
import android.view.ViewGroup;

import cn.talletia.bbs.R;
import cn.talletia.bbs.bean.ForumMoreStickBean;
import cn.talletia.bbs.ui.activity.forum.ForumSecondActivity;

import java.util.List;

/**
 * All pinned threads of a section ("更多置顶"); a tap on the avatar opens the author's profile.
 */
public class MoreStickAdapter extends BbsBaseAdapter<ForumMoreStickBean.StickBean> {

    /**
     * Kept so the click handler can call openUserProfile on the activity.
     */
    private final ForumSecondActivity activity;

    public MoreStickAdapter(ForumSecondActivity activity, List<ForumMoreStickBean.StickBean> list) {
        super(activity, list);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.item_thread);
        }
        final ForumMoreStickBean.StickBean item = getItem(position);
        bindThread(convertView, item.avatar, item.author, item.grouptitle, item.dateline, item.subject,
                item.attachment, item.views, item.replies);
        // The listener is replaced on each bind and captures the final item, so a reused row opens
        // the profile for the thread it now shows, not for an earlier one.
        convertView.findViewById(R.id.item_thread_iv_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.openUserProfile(item.uid);
            }
        });
        return convertView;
    }
}
