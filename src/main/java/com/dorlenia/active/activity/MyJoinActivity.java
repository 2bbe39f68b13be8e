/*
 * Shows the list of activities the user took part in. It gets an ActiveListFragment from the
 * router with "key_active_type" set to "10" and places it in the frame layout under the title set
 * in initView.
 */
package com.dorlenia.active.activity;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlenia.active.R;
import com.dorlenia.active.databinding.ActivityMyJoinBinding;
import com.dorlenia.active.fragment.ActiveListFragment;
import com.dorlenia.common.base.ui.BaseUIActivity;

import resource.ResourceUtils;

/**
 * <p> 文件描述：我参与的活动列表<p>
 */
@Route(path = "/active/MyJoinActivity")
public class MyJoinActivity extends BaseUIActivity<ActivityMyJoinBinding> {

    public ActiveListFragment listFragment;

    @Override
    public ActivityMyJoinBinding createContentBinding() {
        return ActivityMyJoinBinding.inflate(getLayoutInflater());
    }


    @Override
    public void initView() {
        super.initView();
        setTitleSubject(ResourceUtils.getString(R.string.i_participated));
    }


    @Override
    public void initData() {
        super.initData();
        // Each call to initData builds a new fragment through the route. The cast requires the
        // route to return an ActiveListFragment.
        listFragment = (ActiveListFragment) ARouter.getInstance().build("/active/ActiveListFragment")
                .withString("key_active_type", "10")
                .navigation();
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // An instance that is already attached is only shown. Otherwise it is removed and then
            // added to the frame under a fixed tag.
            if (listFragment.isAdded()) {
                transaction.show(listFragment);
            } else {
                transaction.remove(listFragment);
                transaction.add(binding.frameLayout.getId(), listFragment, "activeListFragmentWithJoin");
            }
            // The transaction runs at once and does not throw if state was already saved. Any
            // other exception is caught and printed, so the screen stays open without the list.
            transaction.commitNowAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
