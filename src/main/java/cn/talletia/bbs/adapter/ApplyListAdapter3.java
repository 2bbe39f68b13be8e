/*
 * Routes the check boxes of the shared apply row to ApplyWaitFragment. It is built through
 * ApplyListAdapter's protected constructor and overrides onChecked to use its own fragment.
 */
package cn.talletia.bbs.adapter;

import android.app.Activity;

import cn.talletia.bbs.bean.MApplyListBean;
import cn.talletia.bbs.ui.activity.beta.fragment.ApplyWaitFragment;

import java.util.List;

/**
 * The ApplyListAdapter row for the pending tab, selecting into ApplyWaitFragment.
 */
public class ApplyListAdapter3 extends ApplyListAdapter {

    /**
     * Separate from the parent's fragment field, which stays null for this class.
     */
    private final ApplyWaitFragment fragment;

    public ApplyListAdapter3(Activity activity, ApplyWaitFragment fragment, List<MApplyListBean.aList> list,
                             boolean adminMode, boolean allSelected) {
        super(activity, list, adminMode, allSelected);
        this.fragment = fragment;
    }

    /**
     * Sends each toggle to ApplyWaitFragment; the parent's version would dereference its unset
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
