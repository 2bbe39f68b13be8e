/*
 * Routes the check boxes of the shared apply row to ApplyPassFragment. It is built through
 * ApplyListAdapter's protected constructor and overrides onChecked to use its own fragment.
 */
package cn.talletia.bbs.adapter;

import android.app.Activity;

import cn.talletia.bbs.bean.MApplyListBean;
import cn.talletia.bbs.ui.activity.beta.fragment.ApplyPassFragment;

import java.util.List;

/**
 * The ApplyListAdapter row for the passed tab, selecting into ApplyPassFragment.
 */
public class ApplyListAdapter2 extends ApplyListAdapter {

    /**
     * Separate from the parent's fragment field, which stays null for this class.
     */
    private final ApplyPassFragment fragment;

    public ApplyListAdapter2(Activity activity, ApplyPassFragment fragment, List<MApplyListBean.aList> list,
                             boolean adminMode, boolean allSelected) {
        super(activity, list, adminMode, allSelected);
        this.fragment = fragment;
    }

    /**
     * Sends each toggle to ApplyPassFragment; the parent's version would dereference its unset
     * fragment.
     */
    @Override
    protected void onChecked(String id, boolean checked) {
        if (checked) {
            fragment.addSelectedId(id);
        } else {
            fragment.removeSelectedId(id);
        }
    }
}
