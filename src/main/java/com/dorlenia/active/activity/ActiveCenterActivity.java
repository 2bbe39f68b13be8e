/*
 * Shows the activity center as a ViewPager of list pages, one per tab, with a tab strip above it.
 * initData asks the presenter to load tabs, and showCenterTabs, the contract's view callback,
 * turns the tab data into routed list fragments. The injected selectType picks the tab that is
 * opened first. The toolbar is hidden and replaced by a custom header pushed below the status bar.
 * An AdvertisePresenter is attached next to the main presenter, back closes the screen, and the
 * right header text opens MyJoinActivity.
 */
package com.dorlenia.active.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norberex.basecore.util.StatusBarUtils;
import com.dorlenia.active.contract.ActiveCenterContract;
import com.dorlenia.active.databinding.ActivityActiveCenterBinding;
import com.dorlenia.active.presenter.ActiveCenterPresenter;
import com.dorlenia.basebean.resp.RespActiveCenterTab;
import com.dorlenia.common.adapter.PagerFragmentAdapter;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.presenter.AdvertisePresenter;
import com.dorlenia.common.presenter.contracts.AdvertiseContract;

import io.reactivex.functions.Consumer;
import listener.LoginInterceptCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * <p> 文件描述：活动中心页面<p>
 */
@Route(path = "/active/ActiveCenterActivity")
public class ActiveCenterActivity extends BaseBindingActivity<ActivityActiveCenterBinding, ActiveCenterContract.IView, ActiveCenterPresenter>
        implements ActiveCenterContract.IView, AdvertiseContract.IView {

    public List<String> tabTitles;
    public List<Fragment> tabFragments;
    public PagerFragmentAdapter pagerAdapter;
    public AdvertisePresenter advertisePresenter;
    /**
     * Compared with each tab's id to choose the starting page, and may arrive as null from
     * injection.
     */
    @Autowired(name = "key_active_center_select_type")
    public String selectType = "";

    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    @SuppressLint("AutoDispose")
    @Override
    public void initListener() {
        super.initListener();

        binding.testListVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // throttleFirst keeps the first tap and drops further taps for one second, so a quick
        // double tap starts MyJoinActivity only once.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.tvTbRightText)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The navigation is passed a LoginInterceptCallback along with this
                        // activity.
                        ARouter.getInstance()
                                .build("/active/MyJoinActivity")
                                .navigation(activity, new LoginInterceptCallback());
                    }
                });
    }

    @Override
    public void initView() {
        super.initView();
        setToolbarVisibility(View.GONE);

        // The cast needs the header's parent to be a LinearLayout. Because the standard toolbar is
        // hidden, the top margin equal to the status bar height keeps the header from being drawn
        // under the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.tbCenterTitle.getLayoutParams();
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(activity);
        binding.tbCenterTitle.setLayoutParams(layoutParams);

        //广告位初始化
        advertisePresenter = new AdvertisePresenter();
        // The advertise presenter is attached with this activity as its view, alongside the
        // presenter from createPresenter.
        attachPresenter(advertisePresenter, this);
    }

    @Override
    public void showCenterTabs(List<RespActiveCenterTab> data) {
        // A null or empty tab list returns before anything is built, so the pager keeps whatever
        // adapter it had, or none.
        if (data == null || data.size() == 0) {
            return;
        }
        tabTitles = new ArrayList<>();
        tabFragments = new ArrayList<>();
        // Stays 0, the first tab, unless a tab id equals selectType. For example, selectType "3"
        // with tab ids "1", "3", "5" opens page 1.
        int currentTab = 0;
        for (RespActiveCenterTab item : data) {
            tabTitles.add(item.getLabel());

            //路由跳转转碎片
            Fragment listFragment = (Fragment) ARouter.getInstance()
                    .build("/active/ActiveListFragment")
                    .withString("key_active_type", item.getId())
                    .navigation();
            tabFragments.add(listFragment);

            // The null check covers an intent that carried no select type, because injection then
            // sets the field to null.
            if (selectType != null && selectType.equals(item.getId())) {
                currentTab = data.indexOf(item);
            }
        }

        pagerAdapter = new PagerFragmentAdapter(getSupportFragmentManager());
        pagerAdapter.setFragmentsAndTitles(tabFragments, tabTitles);
        binding.testListVp.setAdapter(pagerAdapter);
        // This is called after setAdapter so the tab layout builds its tabs from the adapter that
        // was just set.
        binding.listTabLayout.setupWithViewPager(binding.testListVp);
        // The starting page is chosen last, once the adapter and tabs exist.
        binding.testListVp.setCurrentItem(currentTab);
    }

    @Override
    public ActiveCenterPresenter createPresenter() {
        return new ActiveCenterPresenter();
    }

    @Override
    public ActiveCenterContract.IView getMvpView() {
        return this;
    }

    @Override
    public ActivityActiveCenterBinding createContentBinding() {
        return ActivityActiveCenterBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();
        // Tab data requested here is turned into pages by showCenterTabs.
        getPresenter().loadTabs();
    }

}
