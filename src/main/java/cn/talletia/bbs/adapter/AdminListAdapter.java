/*
 * Builds each admin-message row of a list view, inflating item_me_admin only when no view is
 * recycled and filling it from the row's AdminListBean.List item. Manage mode, the select-all flag
 * and the read statuses are fixed when the adapter is made, so a change to them needs a new
 * adapter. Both row buttons call back into the owning MeMsgAdminActivity with the row position and
 * the item's id.
 */
package cn.talletia.bbs.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.bean.AdminListBean;
import cn.talletia.bbs.ui.activity.me.MeMsgAdminActivity;
import cn.talletia.bbs.utils.NightModeUtils;

import java.util.ArrayList;

/**
 * Messages from forum admins. A dot marks an unread one (status other than "1"); in manage mode a
 * check box shows (checked when all are selected). The hidden action bar (shown on long press)
 * deletes the message or marks it read through MeMsgAdminActivity.handleItemAction.
 */
public class AdminListAdapter extends BbsBaseAdapter<AdminListBean.List> {

    private final MeMsgAdminActivity activity;
    private final boolean manageMode;
    private final boolean allSelected;
    /**
     * Status per position that takes precedence over item.status; positions past its end fall back
     * to the item's own status.
     */
    private final ArrayList<String> readStatuses;

    public AdminListAdapter(MeMsgAdminActivity activity, ArrayList<AdminListBean.List> list, boolean manageMode,
                            boolean allSelected, ArrayList<String> readStatuses) {
        super(activity, list);
        this.activity = activity;
        this.manageMode = manageMode;
        this.allSelected = allSelected;
        this.readStatuses = readStatuses;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.item_me_admin);
        }
        // The views are found with findViewById on every call, recycled or not, because no holder
        // is stored on the row view.
        LinearLayout bgLayout = (LinearLayout) convertView.findViewById(R.id.item_admin_ll_bg);
        ImageView checkView = (ImageView) convertView.findViewById(R.id.item_admin_iv_cb);
        View newsView = convertView.findViewById(R.id.item_admin_view_news);
        TextView messageView = (TextView) convertView.findViewById(R.id.item_admin_tv_msg);
        TextView timeView = (TextView) convertView.findViewById(R.id.item_admin_tv_time);
        LinearLayout actionLayout = (LinearLayout) convertView.findViewById(R.id.item_admin_ll_gl);
        TextView deleteView = (TextView) convertView.findViewById(R.id.item_admin_tv_dle);
        TextView readView = (TextView) convertView.findViewById(R.id.item_admin_tv_read);
        final AdminListBean.List item = getItem(position);
        // Night colours, with style 2 for background and message text, are applied only in night
        // mode; nothing here sets day colours.
        if (isNight()) {
            NightModeUtils.setBackGroundColor(context, bgLayout, 2);
            NightModeUtils.setText1Color(context, messageView, 2);
        }
        messageView.setText(item.message);
        timeView.setText(item.dateline);
        // For example, at position 3 with a readStatuses of size 2, item.status is used. The dot
        // is GONE only for "1"; any other value, null included, shows it.
        String status = position < readStatuses.size() ? readStatuses.get(position) : item.status;
        newsView.setVisibility("1".equals(status) ? View.GONE : View.VISIBLE);
        checkView.setVisibility(manageMode ? View.VISIBLE : View.GONE);
        // Every check box gets the same image from allSelected; this adapter keeps no selection
        // per row.
        checkView.setImageResource(allSelected ? R.mipmap.admin_checked_in : R.mipmap.admin_checked_on);
        // The action bar is hidden on every bind, so a recycled row never arrives with its bar
        // open.
        actionLayout.setVisibility(View.GONE);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true asks the activity to delete, false to mark read; the id goes with a
                // trailing comma, so gpmid 42 is sent as "42,".
                activity.handleItemAction(true, position, item.gpmid + ",");
            }
        });
        readView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.handleItemAction(false, position, item.gpmid + ",");
            }
        });
        return convertView;
    }
}
