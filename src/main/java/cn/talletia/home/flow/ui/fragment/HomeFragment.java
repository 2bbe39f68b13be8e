/*
 * Hosts the home screen: a tab strip bound to a ViewPager2 whose first two pages are always a
 * HomeFocusFragment and a HomeTopicFragment, followed by one page per tab entry handed to
 * setupTabs, plus a sign-in entry in the header. onLazyInit starts the presenter loads for app
 * info, search defaults and tabs. showTabs passes the tab list to setupTabs, which rebuilds the
 * fragment list, the pager adapter and the TabLayoutMediator together, so those three must stay in
 * step. Dots on tabs are toggled by index from chat summaries, tab data and page changes. EventBus
 * events on the main thread trigger sign-in, tab reloads and the one-time sign-in guide.
 */
package cn.talletia.home.flow.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import skin.support.content.res.SkinCompatResources;

import cn.talletia.home.R;
import cn.talletia.home.databinding.HomeFragmentHomeOptBinding;
import cn.talletia.home.flow.contract.HomeContracts;
import cn.talletia.home.flow.presenter.HomePresenter;
import cn.talletia.home.flow.widget.AttendanceDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.norberex.basecore.util.DataSaveUtils;
import com.norberex.basecore.util.DeviceUtils2;
import com.norberex.basecore.util.StatusBarUtils;
import com.dorlenia.aliplayer.PlayerHelper;
import com.dorlenia.basebean.resp.RespAppInfo;
import com.dorlenia.basebean.resp.RespChattingSum;
import com.dorlenia.basebean.resp.RespSearchDefault;
import com.dorlenia.basebean.resp.RespTabsBean;
import com.dorlenia.common.base.BaseBindingFragment;
import com.dorlenia.common.presenter.AttendancePresenter;
import com.dorlenia.common.presenter.contracts.AttendanceContracts;
import com.dorlenia.common.service.ILoginService;
import com.dorlenia.common.user.UserManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import holder.Holder;
import adapter.HomePagerAdapter;
import resource.ResourceUtils;
import app.support.AnalyticsTracker;
import log.Logger2;
import cache.CacheHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页Fragment
 */
@Route(path = "/home/HomeFragment")
public class HomeFragment extends BaseBindingFragment<HomeFragmentHomeOptBinding, HomeContracts.IView, HomePresenter> implements HomeContracts.IView, AttendanceContracts.IView{


    /**
     * Pages backing the view pager, in tab order; refreshCurrentPage indexes it with the pager's
     * current item, so it must match the adapter built in setupTabs.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public boolean firstLoad = true;
    /**
     * Tab selected right after setupTabs attaches the mediator; 1 is the second fixed tab.
     */
    public int tabIndex = 1;
    /**
     * Number of fixed tabs ahead of the server tabs; the mediator subtracts it from a position to
     * index the tab list, e.g. position 3 maps to tabs.get(1).
     */
    public int fixedTabCount = 2;

    //以下为三个生命周期固定Tab页：首页，话题，发现

    /**
     * 首页关注fragment
     */
    public HomeFocusFragment focusFragment;

    /**
     * 首页话题fragment
     */
    public HomeTopicFragment topicFragment;

    /**
     * 首页发现fragment
     */
    public FindFragment findFragment;

    /**
     * Second presenter bound to this fragment through initPresenter in initView, serving the
     * AttendanceContracts view side.
     */
    public AttendancePresenter attendancePresenter;
    /**
     * Dismissed and cleared in onDestroyView.
     */
    public AttendanceDialog dialog;
    /**
     * Kept so the previous mediator can be detached before setupTabs attaches a new one to the
     * same TabLayout and ViewPager2.
     */
    private TabLayoutMediator tabLayoutMediator;


    @Override
    public void setDefaultTabIndex(int index) {
        tabIndex = index;
    }

    @Override
    public void showSearchDefaults(List<RespSearchDefault> defaultList) {
        // Posting through the view pager defers the event until the pager's queued work runs,
        // instead of sending it from inside the presenter callback.
        binding.viewPager.post(() -> {
            EventBus.getDefault().post(new Holder<>(81, defaultList));
        });
    }

    @Override
    public void showChatSummary(RespChattingSum chatSummary) {
        if (chatSummary != null) {
            // A positive moments count shows the dot on tab 0; zero or less hides it.
            if (chatSummary.getMomentsNum() > 0) {
                showTabPoint(0);
            } else {
                hideTabPoint(0);
            }
            // An isRegister of 0 shows the sign-in label; any other value shows the energy label.
            binding.tvHomeAttendance.setText(ResourceUtils.getString(chatSummary.getIsRegister() == 0 ? R.string.sign_in : R.string.energy));
        }
    }

    @Override
    public void onAppInfoLoaded() {
        binding.llHomeAttendance.setVisibility(View.VISIBLE);
    }


    @Override
    public void showDialog(String dialogTitle, String dialogMsg) {
        super.showDialog(dialogTitle, dialogMsg);
        // After the dialog, tabs are still built from an empty list, so the pager holds just the
        // two fixed pages.
        setupTabs(new ArrayList<>());
    }

    @Override
    public HomeFragmentHomeOptBinding createBinding(LayoutInflater inflater) {
        return HomeFragmentHomeOptBinding.inflate(inflater);
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }


    @Override
    public void initView(View view) {
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby tabs does not recreate their fragments.
        binding.viewPager.setOffscreenPageLimit(3);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.flHeader.getLayoutParams();
        // Pushes the header down by the status bar height so it is not drawn under the bar.
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(activity);
        binding.flHeader.setLayoutParams(layoutParams);
        binding.llHomeAttendance.setVisibility(View.VISIBLE);
        //加载P层
        attendancePresenter = new AttendancePresenter();
        // Binds the attendance presenter to this view in the same way as the main presenter.
        initPresenter(attendancePresenter,this);
        //埋点曝光
        AnalyticsTracker.getInstance().trackHomePv();
    }


    @Override
    public void initListener() {
        super.initListener();
        binding.llHomeAttendance.setOnClickListener(v -> {
            goToAttendance();
        });
        binding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //埋点tab切换曝光
                AnalyticsTracker.getInstance().trackTabNumClick(tab.getPosition() + 1);
                // Only tabs given a custom view by setTabTitle are styled; a tab without one is
                // left as it is.
                View view = tab.getCustomView();
                if (view != null) {
                    TextView title = view.findViewById(R.id.tv_tab_title);
                    // A selected tab shows 21sp text with 5px bottom padding; onTabUnselected sets
                    // it back to 17sp and 0 padding. Both sides reuse paddingEnd for the left and
                    // right padding.
                    title.setTextSize(21);
                    title.setTextColor(SkinCompatResources.getColor(activity,R.color.c2_dark10));
                    title.setPadding(title.getPaddingEnd(), 0, title.getPaddingEnd(), 5);
                    title.setIncludeFontPadding(false);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView title = view.findViewById(R.id.tv_tab_title);
                    title.setTextSize(17);
                    title.setTextColor(SkinCompatResources.getColor(activity,R.color.c47_dark2));
                    title.setPadding(title.getPaddingEnd(), 0, title.getPaddingEnd(), 0);
                    title.setIncludeFontPadding(false);
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // 跳转到Tab页时，也选中对应Tab
                if (binding != null && position <= binding.tab.getChildCount()) {
                    // Keeps the tab strip in step when the page changes by swipe or by selectPage.
                    binding.tab.selectTab(binding.tab.getTabAt(position));
                }
                // Position 0 clears its dot, position 1 forwards hidden=true to the focus
                // fragment, position 2 clears its dot and stores the topic-dot preference flag,
                // and any other position just clears its own dot.
                if (position == 0) {
                    hideTabPoint(0);
                } else if (position == 1) {
                    if (focusFragment != null) {
                        focusFragment.onHiddenChanged(true);
                    }
                } else if (position == 2) {
                    // 进入话题，话题黄点消失
                    hideTabPoint(2);
                    DataSaveUtils.getInstance().put("key_preferences_home_topic_point", Boolean.TRUE);
                } else {
                    hideTabPoint(position);
                }
            }
        });


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // When shown again, a logged-in user gets a fresh chat summary, which updates the tab-0
        // dot and the sign-in label; when hidden, playback is paused.
        if (!hidden) {
            if (UserManager.getInstance().isLogin() ) {
                getPresenter().loadChattingSummary();
            }
            //埋点首页曝光
            AnalyticsTracker.getInstance().trackHomePv();
        } else {
            PlayerHelper.pause();
        }
        // The focus fragment is a child page, so the visibility change is passed on to it as well.
        if (null != focusFragment) {
            focusFragment.onHiddenChanged(hidden);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the dialog so it does not outlive the view it was shown over.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        fragments.clear();
        // From here on, setupTabs creates a new list, and refreshCurrentPage catches and logs the
        // failure on the null list.
        fragments = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Holder event) {
        // Events are matched by id: 5 opens sign-in, 82 reloads tabs, 112 shows the sign-in guide,
        // 153 shows the no-attendance label and 16 hides it. Other ids are ignored.
        if (event.getEventId() == 5) {
            goToAttendance();
        } else if (event.getEventId() == 82) {
            getPresenter().loadTabs();
        }else if (112 == event.getEventId()){
            showAttendanceGuide();
        } else if (event.getEventId() == 153){
            // The binding is checked because events can still arrive after the view is gone.
            if (binding != null) {
                binding.tvHomeNoAttendance.setVisibility(View.VISIBLE);
            }
        } else if (event.getEventId() == 16){
            if (binding != null && binding.tvHomeNoAttendance.getVisibility()==View.VISIBLE){
                binding.tvHomeNoAttendance.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onLazyInit() {
        // Results come back through the view callbacks; the tab list reaches setupTabs through
        // showTabs.
        getPresenter().loadAppInfo();
        getPresenter().loadSearchDefaults();
        getPresenter().loadTabs();
    }

    /**
     * 每次展示首页就刷新回复点，签到入口
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getPresenter() == null) {
            return;
        }
        // A tab count above 1 means setupTabs has already run, so the summary is only reloaded for
        // logged-in users once the tabs exist to show its dot.
        if (binding != null && binding.tab.getTabCount() > 1) {
            if (getPresenter() != null) {
                if (UserManager.getInstance().isLogin()) {
                    getPresenter().loadChattingSummary();
                }
            }
        }
    }

    @Override
    public void showTabs(List<RespTabsBean> tabs) {
        setupTabs(tabs);
    }

    @Override
    public void openPointsPage(String url) {
        // Looks up the login service by route and opens target "92" with the url loaded by the
        // presenter.
        ILoginService loginService = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation();
        loginService.goDetailNavigation(activity, "92", "", url);
    }

    public final void showAttendanceGuide(){
        // 已引导过一次，不再引导
        if (activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE).getInt("ll_home_attendance", 0) >= 1) {
            // Event 114 is posted both here and in onRemoved, so listeners get it whether the
            // guide is skipped or dismissed.
            EventBus.getDefault().post(new Holder<>(114));
            return;
        }
        //能量签到气泡引导
        NewbieGuide.with(activity)
                .setLabel("ll_home_attendance")
                .setShowCounts(1)
                .alwaysShow(false)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(binding.llHomeAttendance, new HighlightOptions.Builder()
                                .setOnClickListener(view -> goToAttendance()).build())
                        .setEverywhereCancelable(true)
                        .setLayoutRes(R.layout.home_view_guide_qian_dao, R.id.tv_bubble_content)
                        .setOnLayoutInflatedListener((view, controller) -> {
                            // Uses the default string unless the cached app info carries a
                            // non-empty go_to_energy text.
                            String content = ResourceUtils.getString(R.string.sign_in_every_day_get_benefits_every_day);
                            RespAppInfo cacheInfo = (RespAppInfo) CacheHelper.getInstance().get("key_preferences_app_info");
                            Logger2.i("RespAppInfo", cacheInfo);
                            if (cacheInfo != null && cacheInfo.getGuide_desc() != null && !TextUtils.isEmpty(cacheInfo.getGuide_desc().go_to_energy)) {
                                content = cacheInfo.getGuide_desc().go_to_energy;
                            }
                            TextView tv = view.findViewById(R.id.tv_bubble_content);
                            tv.setText(content);
                            RelativeLayout containerView = view.findViewById(R.id.m_container);
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) containerView.getLayoutParams();
                            // Places the bubble under the sign-in entry, e.g. a bottom of 120px
                            // plus a 60px status bar gives a top margin of 180px.
                            layoutParams.topMargin = (int) (binding.llHomeAttendance.getBottom() + DeviceUtils2.getStatusBarHeight(activity));
                            containerView.setLayoutParams(layoutParams);
                        }))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        Logger2.log("NewbieGuide", "onShowed");
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        Logger2.log("NewbieGuide", "onRemoved");
                        EventBus.getDefault().post(new Holder<>(114));
                    }
                })
                .show();
    }

    /**
     * 选中Tab页
     *
     * @param index
     */
    public void selectPage(int index) {
        if (binding == null) {
            return;
        }
        // The page change callback then selects the matching tab and updates its dot.
        binding.viewPager.setCurrentItem(index);
    }

    /**
     * Tracks the click first, then sends a logged-out user to the login screen without opening the
     * points page.
     */
    public final void goToAttendance() {
        AnalyticsTracker.getInstance().trackSignInClick();
        if (!UserManager.getInstance().isLogin()) {
            ARouter.getInstance().build("/login/PerLoginActivity").navigation();
            return;
        }
        // With cached points info the target opens at once. Otherwise loadPoints is called, and
        // openPointsPage opens the same "92" target with the loaded url.
        RespAppInfo cacheInfo = (RespAppInfo) CacheHelper.getInstance().get("key_preferences_app_info");
        if (cacheInfo != null && cacheInfo.getPoints() != null) {
            ILoginService loginService = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation();
            loginService.goDetailNavigation(activity, "92", "", cacheInfo.getPoints().getOther());
        } else {
            getPresenter().loadPoints();
        }
    }

    /**
     * 设置Tab
     *
     * @param tabs
     */
    public final void setupTabs(List<RespTabsBean> tabs) {
        // A null list leaves the current pages unchanged; an empty list still rebuilds the two
        // fixed pages.
        if(tabs ==null) return;
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        // The list is cleared and refilled in place, so fragments and the adapter built below
        // share the same contents.
        fragments.clear();
        focusFragment = (HomeFocusFragment) ARouter.getInstance().build("/home/HomeFocusFragment")
                .withInt("key_focus_from", 0).navigation();
        fragments.add(focusFragment);
        topicFragment = (HomeTopicFragment) ARouter.getInstance().build("/home/HomeTopicFragment").navigation();
        fragments.add(topicFragment);
        for (int i = 0; i < tabs.size(); i++) {
            // Each entry is checked in order: source_type 3 opens a web page, 4 opens a web page
            // flagged as energy, show_type 2 opens a FindFragment, and anything else opens a
            // HomeFocusFragment from source 10. An empty channel id becomes tab type 0, and "7"
            // becomes 7.
            if (tabs.get(i).getSource_type() == 3) {
                fragments.add((Fragment) ARouter.getInstance().build("/home/HomeWebFragment").withString("key_home_web_url", tabs.get(i).getUrl()).navigation());
            } else if (tabs.get(i).getSource_type() == 4) {
                fragments.add((Fragment) ARouter.getInstance().build("/home/HomeWebFragment").withString("key_home_web_url", tabs.get(i).getUrl())
                        .withInt("key_home_web_is_energy", 1).navigation());
            } else if (tabs.get(i).getShow_type() == 2) {
                // Only the last show_type 2 entry stays in findFragment; all such entries are
                // still added as pages.
                findFragment = (FindFragment) ARouter.getInstance().build("/home/FindFragment").withInt("KEY_TAB_TYPE", TextUtils.isEmpty(tabs.get(i).getChannel_id()) ? 0 : Integer.parseInt(tabs.get(i).getChannel_id())).navigation();
                fragments.add(findFragment);
            } else {
                fragments.add((Fragment) ARouter.getInstance().build("/home/HomeFocusFragment").withInt("key_focus_from", 10).withInt("KEY_TAB_TYPE", TextUtils.isEmpty(tabs.get(i).getChannel_id()) ? 0 : Integer.parseInt(tabs.get(i).getChannel_id())).navigation());
            }
        }

        HomePagerAdapter mAdapter = null;
        try {
            if (tabLayoutMediator != null) {
                // Detaching stops the old mediator from updating the tab strip before a new
                // adapter is set.
                tabLayoutMediator.detach();
                tabLayoutMediator = null;
            }
            mAdapter = new HomePagerAdapter(getChildFragmentManager(), getLifecycle(), fragments);
            binding.viewPager.setAdapter(mAdapter);
            tabLayoutMediator = new TabLayoutMediator(binding.tab, binding.viewPager, (tab, position) -> {
                // Positions 0 and 1 get fixed titles. Later positions take their title and dot
                // from the server tab at position minus fixedTabCount, and only when the channel
                // name is non-empty.
                switch (position) {
                    case 0:
                        setTabTitle(tab, ResourceUtils.getString(R.string.home_tab_follow));
                        break;
                    case 1:
                        setTabTitle(tab, ResourceUtils.getString(R.string.home_tab_recommend));
                        break;
                    default:
                        int index = position - fixedTabCount;
                        if (index < 0 || index >= position) {
                            return;
                        }
                        RespTabsBean tabsBean = tabs.get(index);
                        if (tabsBean != null && !TextUtils.isEmpty(tabsBean.getChannel_name())) {
                            setTabTitle(tab, tabsBean.getChannel_name());

                            if (tabsBean.getIs_yellow_tips() > 0) {
                                // Called while the mediator builds the tab, after setTabTitle has
                                // given it the custom view that holds the dot.
                                showTabPoint(position);
                            } else {
                                hideTabPoint(position);
                            }
                        }
                        break;

                }
            });
            tabLayoutMediator.attach();
            // tabIndex starts at 1 (recommend), but setDefaultTabIndex overwrites it with the app
            // info's index, and that value then decides which tab is selected here.
            binding.tab.selectTab(binding.tab.getTabAt(tabIndex));

        } catch (Exception e) {
            // Any failure while building the adapter, mediator or selection is printed and the
            // method returns normally.
            e.printStackTrace();
        }


    }

    /**
     * 设置Tab的标题
     *
     * @param tab
     * @param title
     */
    public final void setTabTitle(TabLayout.Tab tab, String title) {
        // A null tab is ignored.
        if (tab == null) {
            return;
        }
        // The custom layout holds both tv_tab_title and the iv_tab_point used by showTabPoint and
        // hideTabPoint.
        tab.setCustomView(R.layout.home_layout_find_tab);
        View view = tab.getCustomView();
        if (view != null) {
            TextView tvTabTitle = view.findViewById(R.id.tv_tab_title);
            tvTabTitle.setText(title);
        }
    }

    public final void showTabPoint(int index) {
        if (binding == null) {
            return;
        }
        // Indexes at or past the tab count are ignored. A tab without a custom view makes
        // requireNonNull throw a NullPointerException here, while hideTabPoint skips that case.
        if (binding.tab.getTabCount() > index) {
            Objects.requireNonNull(Objects.requireNonNull(binding.tab.getTabAt(index)).getCustomView()).findViewById(R.id.iv_tab_point).setVisibility(View.VISIBLE);
        }
    }

    public final void hideTabPoint(int index) {
        if (binding == null) {
            return;
        }
        if (binding.tab.getTabCount() > index) {
            TabLayout.Tab tabAt = binding.tab.getTabAt(index);
            if (tabAt != null) {
                View view = tabAt.getCustomView();
                if (view != null) {
                    // INVISIBLE keeps the dot's space in the layout, so the title does not shift
                    // when the dot toggles.
                    view.findViewById(R.id.iv_tab_point).setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * 刷新当前页
     */
    public void refreshCurrentPage() {
        try {
            if(binding ==null) return;
            // The pager position is used directly as an index into fragments, so the two must stay
            // in the order set by setupTabs.
            int currentIndex = binding.viewPager.getCurrentItem();
            Fragment fragment = fragments.get(currentIndex);
            if (fragment != null) {
                // Only focus, topic and find pages are refreshed; web pages and null entries are
                // left alone. An index out of range or a null list is caught and logged.
                if (fragment instanceof HomeFocusFragment) {
                    ((HomeFocusFragment) fragment).scrollToTopAndRefresh();
                } else if (fragment instanceof HomeTopicFragment) {
                    ((HomeTopicFragment) fragment).scrollToTopAndRefresh();
                } else if (fragment instanceof FindFragment) {
                    ((FindFragment) fragment).refreshContent();
                }
            }
        } catch (Exception e) {
            Logger2.d(Log.getStackTraceString(e));
        }
    }

    public void refreshTopic(String keyWord) {
        try {
            // Nothing happens before setupTabs has created the topic page.
            if (topicFragment == null) {
                return;
            }
            // Any exception from the topic page is caught and logged, not passed to the caller.
            topicFragment.refreshWithKeyword(keyWord);
        } catch (Exception e) {
            Logger2.d(Log.getStackTraceString(e));
        }
    }
}
