/*
 * Shows a tabbed pager of topic channels: a fixed discovery tab followed by the user's channel
 * tabs. When the fragment first becomes visible, onLazyInit asks the presenter for the channel
 * list, and the presenter's reply reaches setupTabs through showDiscoveryTab, while showDialog
 * rebuilds with the fixed tab alone. setupTabs fills the parallel tabs and fragments lists and
 * hands both to a new FindTabAdapter on every call. initListener wires a throttled button that
 * opens the channel picker sheet and moves the pager when a tab is selected.
 */
package com.dorlenia.topic.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.norberex.basecore.util.StatusBarUtils;
import com.dorlenia.basebean.resp.RespDiscoveryTab;
import com.dorlenia.common.base.BaseBindingFragment;
import com.dorlenia.topic.R;
import com.dorlenia.topic.adapter.FindTabAdapter;
import com.dorlenia.topic.contract.TopicFindContacts;
import com.dorlenia.topic.databinding.CircleFragmentTopicFindBinding;
import com.dorlenia.topic.presenter.TopicFindPresenter;
import com.dorlenia.topic.view.dialog.ChannelBottomSheetDialog;

import holder.Holder;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import resource.ResourceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/topic/TopicFindFragment")
public class TopicFindFragment extends BaseBindingFragment<CircleFragmentTopicFindBinding, TopicFindContacts.IView, TopicFindPresenter> implements TopicFindContacts.IView {
    /**
     * Tab descriptors in display order, where index i pairs with fragments[i]; created on the
     * first setupTabs call and cleared, not replaced, on later calls.
     */
    public List<RespDiscoveryTab.TabsBean> tabs;
    public FindTabAdapter tabAdapter;
    /**
     * Child pages built by setupTabs, one for each entry in tabs.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public void showDialog(String text, String value) {
        setupTabs(null);
    }

    @Override
    public TopicFindPresenter createPresenter() {
        return new TopicFindPresenter();
    }

    @Override
    public CircleFragmentTopicFindBinding createBinding(LayoutInflater inflater) {
        return CircleFragmentTopicFindBinding.inflate(inflater);
    }

    /**
     * Rebuilds both lists from scratch, so repeated calls never stack tabs. For example, a
     * response with user tabs whose ids are "12" and "15" yields three tabs with the pages
     * FindIndexFragment, FocusFlowFragment("12") and FocusFlowFragment("15"); a null response
     * yields only the first.
     */
    public final void setupTabs(RespDiscoveryTab resp) {
        if (tabs == null) {
            tabs = new ArrayList<>();
        } else {
            tabs.clear();
        }
        fragments.clear();
        // Fixed first tab, marked by channel id "0", which the loop below maps to the discovery
        // index page.
        RespDiscoveryTab.TabsBean findTabBean = new RespDiscoveryTab.TabsBean();
        findTabBean.setChannel_name(ResourceUtils.getString(R.string.topic_find));
        findTabBean.setChannel_id("0");
        tabs.add(findTabBean);
        if (resp != null) {
            List<RespDiscoveryTab.TabsBean> userTabs = resp.getUserTabs();
            tabs.addAll(userTabs);
        }
        if (tabs.size() > 0) {
            for (RespDiscoveryTab.TabsBean bean : tabs) {
                // Any tab whose id is "0", including a user tab with that id, gets the discovery
                // page; every other id is passed to the feed page as its category key.
                if (TextUtils.equals(bean.getChannel_id(), "0")) {
                    fragments.add((Fragment) ARouter.getInstance().build("/topic/FindIndexFragment").navigation());
                } else {
                    Fragment fragment = (Fragment) ARouter.getInstance().build("/home/FocusFlowFragment").withString("key_cateId_id", bean.getChannel_id()).withInt("key_focus_from", 4).navigation();
                    fragments.add(fragment);
                }
            }
        }
        // Linking before the adapter is set lets the tab strip build its tabs when the new adapter
        // is attached.
        binding.topicTabL.setupWithViewPager(binding.topicFindVp);
        // The child fragment manager nests the pages in this fragment's lifecycle.
        tabAdapter = new FindTabAdapter(getChildFragmentManager(), 0, fragments, tabs);
        binding.topicFindVp.setAdapter(tabAdapter);

    }

    @Override
    public void showDiscoveryTab(RespDiscoveryTab resp) {
        setupTabs(resp);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Holder holder) {

    }

    @Override
    public void onLazyInit() {
        getPresenter().loadDiscoveryTabs();
    }

    @Override
    public void initListener() {
        super.initListener();
        // throttleFirst drops further taps within one second of the first, so rapid taps open a
        // single sheet; bindLifecycle ties the subscription to this fragment.
        addDisposable(RxView.clicks(binding.moreTabBtn).throttleFirst(1L, TimeUnit.SECONDS).as(bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ChannelBottomSheetDialog dialog = new ChannelBottomSheetDialog();
                        dialog.show(getChildFragmentManager(), "TopicFind");
                    }
                }));
        binding.topicTabL.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.topicFindVp.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initView(View view) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.topL.getLayoutParams();
        // Pushes the header below the status bar; the cast requires topL's parent to be a
        // LinearLayout.
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(activity);
        binding.topL.setLayoutParams(layoutParams);
    }
}
