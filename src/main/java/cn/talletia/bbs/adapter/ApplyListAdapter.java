/*
 * Builds the rows of the beta-application review lists and reports box toggles as selected
 * application ids to the owning fragment. getView fills one row from an MApplyListBean.aList and
 * attaches a listener that calls onChecked with the row's id. The public constructor sets the
 * fragment that the base onChecked uses. The protected constructor leaves that fragment unset, so
 * subclasses taking that path override onChecked to send ids to their own fragment.
 */
package cn.talletia.bbs.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.bean.MApplyListBean;
import cn.talletia.bbs.ui.activity.beta.fragment.ApplyFallFragment;
import cn.talletia.bbs.utils.NightModeUtils;

import java.util.List;

/**
 * Beta applications for the admin review tabs: avatar, nickname, user group and the beta applied
 * for. In admin mode each row has a check box that adds or removes the application id in the
 * fragment's selection; allSelected checks every box. This class serves the rejected tab.
 */
public class ApplyListAdapter extends BbsBaseAdapter<MApplyListBean.aList> {

    /**
     * When false, the check box is GONE in every row.
     */
    private final boolean adminMode;
    /**
     * Initial checked state given to every box each time a row is bound.
     */
    private final boolean allSelected;
    /**
     * Only set by the public constructor; it stays null for subclasses built through the protected
     * one.
     */
    private ApplyFallFragment fragment;

    public ApplyListAdapter(Activity activity, ApplyFallFragment fragment, List<MApplyListBean.aList> list,
                            boolean adminMode, boolean allSelected) {
        this(activity, list, adminMode, allSelected);
        this.fragment = fragment;
    }

    /**
     * For subclasses that keep their own fragment and override onChecked.
     */
    protected ApplyListAdapter(Activity activity, List<MApplyListBean.aList> list, boolean adminMode, boolean allSelected) {
        super(activity, list);
        this.adminMode = adminMode;
        this.allSelected = allSelected;
    }

    /** Adds or removes the id in the owning fragment's selection. */
    protected void onChecked(String id, boolean checked) {
        if (checked) {
            fragment.addSelectedId(id);
        } else {
            fragment.removeSelectedId(id);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled; views are looked up again on every bind because no holder is cached.
        if (convertView == null) {
            convertView = inflate(R.layout.item_beta_apply);
        }
        LinearLayout bgLayout = (LinearLayout) convertView.findViewById(R.id.item_apply_ll_bg);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.item_apply_cb);
        ImageView avatarView = (ImageView) convertView.findViewById(R.id.item_apply_iv_avatar);
        TextView nameView = (TextView) convertView.findViewById(R.id.item_apply_tv_name);
        TextView groupView = (TextView) convertView.findViewById(R.id.item_apply_tv_group);
        TextView betaView = (TextView) convertView.findViewById(R.id.item_apply_tv_beta);
        // Final so the check listener below can read the id of the item this row shows now.
        final MApplyListBean.aList item = getItem(position);
        if (isNight()) {
            NightModeUtils.setBackGroundColor(context, bgLayout, 2);
            NightModeUtils.setText1Color(context, nameView, 2);
        }
        // With no user, avatar, name and group are left untouched and only the beta name is set.
        if (item.user != null) {
            loadAvatar(item.user.avatar, avatarView);
            nameView.setText(item.user.nickname);
            groupView.setText(item.user.grouptitle);
        }
        betaView.setText(item.name);
        // Detached first so the setChecked below does not fire a recycled row's old listener,
        // which still carries the previous item's id.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setVisibility(adminMode ? View.VISIBLE : View.GONE);
        // This runs with no listener attached, so checking boxes here does not add ids to the
        // fragment's selection.
        checkBox.setChecked(allSelected);
        // A fresh listener on each bind ties the box to the current item's id.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onChecked(item.id, isChecked);
            }
        });
        return convertView;
    }
}
