/*
 * Shows a topic screen in one of two layouts chosen by fromType. Value 0 shows a search bar with
 * flipping hot-word keys; any other value shows a title, a banner and a horizontal topic list.
 * initView builds the views and a child FocusFlowFragment feed, and initListener wires
 * pull-to-refresh, clicks and drags. onLazyInit starts the first load, and EventBus events can
 * start later ones; the presenter's loadGroupDiscovery answers through showGroupDiscovery, which
 * fills the banner and topic list only when fromType is 1. binding, searchBinding and topicList
 * are shared by the callbacks; onDestroyView nulls searchBinding and topicList, so the later
 * helpers check for null first.
 */
package cn.talletia.home.flow.ui.fragment;

import io.reactivex.Observable;

import adapter.HomeTopicAdapter;
import adapter.TopicBannerAdapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.talletia.home.R;
import cn.talletia.home.databinding.HomeFragmentHomeTopicBinding;
import cn.talletia.home.flow.contract.HomeTopicContracts;
import cn.talletia.home.flow.presenter.HomeTopicPresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.indicator.RectangleIndicator;
import com.norberex.basecore.util.DataSaveUtils;
import com.norberex.basecore.util.DeviceUtils2;
import com.norberex.basecore.util.StatusBarUtils;
import com.dorlenia.aliplayer.PlayerHelper;
import com.dorlenia.basebean.resp.RespGroupBanner;
import com.dorlenia.basebean.resp.RespGroupDiscovery;
import com.dorlenia.basebean.resp.RespSearchDefault;
import com.dorlenia.basebean.resp.RespTabsBean;
import com.dorlenia.basebean.resp.RespTopicIndex;
import com.dorlenia.common.base.BaseBindingFragment;
import com.dorlenia.common.databinding.HomeLayoutSearchBinding;
import com.dorlenia.common.widget.drag.DefaultDragChecker;
import com.dorlenia.common.widget.drag.footer.BezierFooterDrawer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import skin.support.content.res.SkinCompatResources;

import holder.Holder;

import listener.DragListener;

import resource.ResourceUtils;

import refresh.RefreshLayout;

import app.support.AnalyticsTracker;
import app.support.CollectionUtils;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:首页话题
 */
@Route(path = "/home/HomeTopicFragment")
public class HomeTopicFragment extends BaseBindingFragment<HomeFragmentHomeTopicBinding, HomeTopicContracts.IView,
        HomeTopicPresenter> implements HomeTopicContracts.IView, View.OnClickListener {

    /**
     * Filled from the "key_from_type" argument before initView reads it; initView, initListener,
     * onLazyInit and showGroupDiscovery all branch on it, but with different tests (== 0, != 1, ==
     * 1).
     */
    @Autowired(name = "key_from_type")
    public int fromType;
    /**
     * The same list instance is handed to topicAdapter, so setupTopicList edits it in place; once
     * onDestroyView nulls it, setupTopicList returns early.
     */
    public List<RespTopicIndex.TopicBean> topicList;
    public HomeLayoutSearchBinding searchBinding;
    public HomeTopicAdapter topicAdapter;
    public FocusFlowFragment focusFlowFragment;
    /**
     * Set by refreshWithKeyword; while it is non-empty, pull-to-refresh leaves focusFlowFragment
     * alone and only reloads group discovery.
     */
    public String keyword; // 搜索关键字;
    /**
     * Created on the first showGroupDiscovery, emptied on every later one, and cleared and nulled
     * in onDestroyView.
     */
    public ArrayList<RespTabsBean> tabsList;// 频道;

    @Override
    public boolean isShimmerEnabled() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isArouterEnabled() {
        return true;
    }

    @Override
    public void showDialog(String message, String code) {
        super.showDialog(message, code);
        // code is compared as a string, so only the exact text "503" hides the no-data image after
        // the base dialog is shown.
        if (TextUtils.equals(String.valueOf(503), code)) {
            binding.imgNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDarkModeChanged(boolean lightMode) {
        // The flipper's children are the TextViews built by setupSearchKeywords, which is why the
        // current view is cast to TextView; the light mode uses c6 and the dark mode c6_dark.
        if (null != searchBinding && null != searchBinding.vfSearchKey.getCurrentView()) {
            if (lightMode) {
                ((TextView) searchBinding.vfSearchKey.getCurrentView()).setTextColor(ResourceUtils.getColor(R.color.c6));
            } else {
                ((TextView) searchBinding.vfSearchKey.getCurrentView()).setTextColor(ResourceUtils.getColor(R.color.c6_dark));
            }
        }
    }

    /**
     * Returns at once when the view is gone; otherwise resets the outer scroll view and the child
     * feed before the delayed autoRefresh fires the listener set in initListener.
     */
    public void scrollToTopAndRefresh() {
        if (binding == null) return;
        binding.scrollView.scrollTo(0, 0);
        if (null != focusFlowFragment) focusFlowFragment.resetListScroll();
        // The scroll happens at once; the call on smartRl runs 300 ms later on the main thread.
        Observable.timer(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(this::onRefreshTimer);
    }
    /**
     * The timer value is ignored; autoRefresh ends up in the OnRefreshListener, which reloads the
     * data.
     */
    private void onRefreshTimer(Long aLong) throws Exception {
        // 刷新结束
        binding.smartRl.autoRefresh();
    }
    //关键字搜索
    public void refreshWithKeyword(String keyword) {
        if (binding == null) return;
        // The keyword is stored before the refresh is scheduled, so the refresh listener sees it
        // non-empty and skips refreshing the child feed.
        this.keyword = keyword;
        binding.scrollView.scrollTo(0, 0);
        if (null != focusFlowFragment) focusFlowFragment.resetListScroll();
        Observable.timer(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(this::onSearchTimer);
    }
    /**
     * Same body as onRefreshTimer; the tick value is unused.
     */
    private void onSearchTimer(Long aLong) throws Exception {
        // 刷新结束
        binding.smartRl.autoRefresh();
    }


    @Override
    public HomeTopicPresenter createPresenter() {
        return new HomeTopicPresenter();
    }

    @Override
    public HomeFragmentHomeTopicBinding createBinding(LayoutInflater inflater) {
        return HomeFragmentHomeTopicBinding.inflate(inflater);
    }

    @Override
    public void initView(View rootView) {
        topicList = new ArrayList<>();
        searchBinding = binding.layoutHomeSearch;
        AnalyticsTracker.getInstance().trackTopicTabClick();
        //根据类型进行显示隐藏
        if (fromType == 0) {
            //搜索栏
            searchBinding.llSearchLayout.setVisibility(View.VISIBLE);
            binding.tvTopicRecommendText.setVisibility(View.GONE);
            binding.bannerRl.setVisibility(View.GONE);
            binding.tvTitle.setVisibility(View.GONE);
        } else {
            searchBinding.llSearchLayout.setVisibility(View.GONE);
            binding.tvTopicRecommendText.setVisibility(View.VISIBLE);
            binding.bannerRl.setVisibility(View.VISIBLE);
            binding.tvTitle.setVisibility(View.VISIBLE);
            // The cast needs tvTitle's parent to be an AppBarLayout; a top margin equal to the
            // status bar height places the title below the status bar.
            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) binding.tvTitle.getLayoutParams();
            layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(activity);
            binding.tvTitle.setLayoutParams(layoutParams);
        }
        // Dragging past the 100 threshold completes the drag, and initListener maps that to
        // opening MyCircleActivity.
        binding.rvDragView.setFooterDrawer(new BezierFooterDrawer.Builder(activity, ResourceUtils.getColor(R.color.c20))
                .setRectFooterThick(0).setBezierDragThreshold(100)    // 设置拖动阈值
                .setTextColor(ResourceUtils.getColor(R.color.c3))
                .build());

        LinearLayoutManager circleLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);     //设置布局管理器
        binding.circleLv.setLayoutManager(circleLayoutManager);
        topicAdapter = new HomeTopicAdapter(topicList);    //设置适配器
        binding.circleLv.setAdapter(topicAdapter);
        // banner 2.415f
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.bannerRl.getLayoutParams();
        float widthDp = (DeviceUtils2.getScreenWidth() - ResourceUtils.getDimension(R.dimen.dp_32)) / 2.415f;
        params.height = (int) (widthDp);
        binding.bannerRl.setLayoutParams(params);
        // The animation runs until showGroupDiscovery receives non-null data and stops it.
        startLoadingAnimation(binding.bannerRl);
        initFocusFlowFragment();
    }


    @Override
    public void initListener() {
        // The base listeners are set up first, then this screen's own.
        super.initListener();
        binding.paperTime.setOnClickListener(this);
        //下拉刷新
        binding.smartRl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The listener can fire after the view is destroyed, so it returns when binding is
                // null.
                if (binding == null) return;
                // Ends the refresh indicator after 300 ms whatever happens to the loads below.
                refreshLayout.finishRefresh(300);
                if (null != focusFlowFragment && TextUtils.isEmpty(keyword)) focusFlowFragment.refreshData();
                // The result comes back through showGroupDiscovery.
                getPresenter().loadGroupDiscovery();
                binding.scrollView.scrollTo(0, 0);
            }
        });
        topicAdapter.setItemClickListener(new HomeTopicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String topicId, String name, RespTopicIndex.TopicBean item, int position) {
                // Clicks with an empty topicId or a null item open nothing.
                if (TextUtils.isEmpty(topicId) || null == item) return;
                // Unread means red_spot is present and is not "0"; e.g. "3" gives true, while "0"
                // or null gives false.
                boolean isUnRead = null != item.getRed_spot() && !TextUtils.equals(item.getRed_spot(), "0");
                ARouter.getInstance().build("/topic/TopicDetailsActivity")
                        .withString("key_shop_topic_id", topicId)
                        .withBoolean("key_shop_topic_unread", isUnRead)
                        .navigation(activity);
            }
        });
        binding.rvDragView.setDragListener(new DragListener() {
            @Override
            public void onDragComplete() {
                // Finishing the drag opens the same page as the "all topics" button below.
                ARouter.getInstance().build("/topic/MyCircleActivity").navigation();
            }
        });
        binding.tvTopicAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //全部话题
                ARouter.getInstance().build("/topic/MyCircleActivity").navigation();
            }
        });
        // Only the search layout (fromType 0) shows the search bar, so the listener is set only
        // then.
        if (fromType == 0) {
            searchBinding.llSearchLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the key now shown in the flipper, its text as the query and its tag
                    // as the category; with no current key, the search page opens without extras.
                    if (null != searchBinding && null != searchBinding.vfSearchKey.getCurrentView()) {
                        String searchStr = ((TextView) searchBinding.vfSearchKey.getCurrentView()).getText().toString();
                        // The tag is the value of content.getType() set in setupSearchKeywords.
                        String searchCategoryType = (String) ((TextView) searchBinding.vfSearchKey.getCurrentView()).getTag();
                        ARouter.getInstance()
                                .build("/home/AllSearchActivity")
                                .withString("key_home_search_result", searchStr)
                                .withString("key_home_search_category", searchCategoryType)
                                .navigation(activity);
                    } else
                        ARouter.getInstance()
                                .build("/home/AllSearchActivity")
                                .navigation(activity);
                }
            });
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pauses playback whenever the page stops being visible to the user.
        if (!isVisibleToUser) PlayerHelper.pause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Hiding the page pauses playback; showing it again records a new topic-tab click.
            PlayerHelper.pause();
        } else
            AnalyticsTracker.getInstance().trackTopicTabClick();
    }

    @Override
    public void onLazyInit() {
        // Fills the keys from the cached "search_content" list only in search mode and only when
        // the flipper is still empty, so keys set by event 81 are kept.
        if (null != searchBinding && searchBinding.vfSearchKey.getChildCount() == 0 && fromType == 0) {
            List<RespSearchDefault> searchList = DataSaveUtils.getInstance().getList("search_content", new TypeToken<List<RespSearchDefault>>() {
            }.getType());
            setupSearchKeywords(searchList);
        }
        // Any fromType other than 1 scrolls and auto-refreshes, which reloads both the feed and
        // group discovery; fromType 1 only asks the presenter for group discovery.
        if (fromType != 1) {
            scrollToTopAndRefresh();
        } else {
            getPresenter().loadGroupDiscovery();
        }
    }

    @Override
    public void onDestroyView() {
        // Stops flipping before searchBinding is dropped; after that, setupSearchKeywords and
        // onDarkModeChanged see null and do nothing.
        if (null != searchBinding && searchBinding.vfSearchKey.isFlipping())
            searchBinding.vfSearchKey.stopFlipping();
        searchBinding = null;
        super.onDestroyView();
        // The lists are cleared after the base teardown; with topicList null, setupTopicList
        // becomes a no-op.
        if (null != topicList) {
            topicList.clear();
            topicList = null;
        }
        if (null != tabsList) {
            tabsList.clear();
            tabsList = null;
        }
    }

    /**
     * Events are delivered on the main thread, so the handler may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Holder holder) {
        // Event ids 34 and 82 scroll and refresh, 115 reloads the channel data, 81 replaces the
        // hot words, and 117 hides the no-data image.
        if (holder.getEventId() == 34 || holder.getEventId() == 82) {
            scrollToTopAndRefresh();
        } else if (holder.getEventId() == 115) {
            getPresenter().loadGroupDiscovery();
        }  else if (holder.getEventId() == 81) {
            //搜索关键字
            if (fromType == 0) {
                // Unchecked cast: an event 81 payload must be a list of RespSearchDefault.
                List<RespSearchDefault> hotWords = (List<RespSearchDefault>) holder.getPayload();
                // Only the search layout has a visible flipper, so other layouts ignore the new
                // words.
                setupSearchKeywords(hotWords);
            }
        } else if (holder.getEventId() == 117) {
            // Acts only while the image is visible; the runnable checks binding again because the
            // view may be destroyed during the 300 ms delay.
            if (null != binding && binding.imgNoData.getVisibility() == View.VISIBLE) {
                binding.imgNoData.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (null != binding) binding.imgNoData.setVisibility(View.GONE);
                    }
                }, 300);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Matched by identity against paperTime, the only view that registers this fragment as its
        // click listener.
        if (v == binding.paperTime) {
            //z报
            ARouter.getInstance().build("/topic/ZPaperActivity").navigation();
        }
    }


    /**
     * 话题频道
     */
    @Override
    public void showGroupDiscovery(RespGroupDiscovery data) {
        // A null response returns before stopLoadingAnimation, so the banner's loading animation
        // keeps running.
        if (null == data) return;
        stopLoadingAnimation();
        binding.tvTopicTitle.setText(data.getGroup_title());
        // The list object is reused across responses rather than replaced.
        if (null == tabsList) tabsList = new ArrayList<>();
        else tabsList.clear();
        // Only fromType 1 fills the banner and topic list; any other value hides the top row and
        // the drag view.
        if (fromType == 1) {
            setupBanner(data.getBanner());
            binding.tvTopicAll.setVisibility(View.VISIBLE);
            binding.llTopicTop.setVisibility(View.VISIBLE);
            binding.rvDragView.setVisibility(View.VISIBLE);
            setupTopicList(data.getTopic());
        } else {
            binding.llTopicTop.setVisibility(View.GONE);
            binding.rvDragView.setVisibility(View.GONE);
        }
        // Any response reveals the content and hides the no-data image.
        if (binding.scrollView.getVisibility() == View.GONE)
            binding.scrollView.setVisibility(View.VISIBLE);
        if (binding.imgNoData.getVisibility() == View.VISIBLE)
            binding.imgNoData.setVisibility(View.GONE);
    }

    //首页，话题页面
    public final void setupBanner(List<RespGroupBanner> bannerList) {
        // A null or empty list hides the banner instead of showing an empty one.
        if (bannerList == null || bannerList.size() < 1) {
            binding.bannerRl.setVisibility(View.GONE);
        } else {
            TopicBannerAdapter adapter = new TopicBannerAdapter(bannerList);
            binding.bannerRl.setAdapter(adapter);
            binding.bannerRl.setIndicator(new RectangleIndicator(activity));
            // Indicator sizes are given in dp and converted to pixels: normal 8, selected 20,
            // height 2, spacing 4 and radius 0.
            binding.bannerRl.setIndicatorNormalWidth(DeviceUtils2.dpToPx(activity, 8));
            binding.bannerRl.setIndicatorSelectedWidth(DeviceUtils2.dpToPx(activity, 20));
            binding.bannerRl.setIndicatorHeight(DeviceUtils2.dpToPx(activity, 2));
            binding.bannerRl.setIndicatorSpace(DeviceUtils2.dpToPx(activity, 4));
            binding.bannerRl.setIndicatorRadius(DeviceUtils2.dpToPx(activity, 0));
            binding.bannerRl.setIndicatorNormalColor(ResourceUtils.getColor(R.color.c61_fixed));
            binding.bannerRl.setIndicatorSelectedColor(ResourceUtils.getColor(R.color.c10_fixed));
            // Starts the banner only after the adapter and indicator are configured.
            binding.bannerRl.start();
        }
    }

    //首页，话题页面
    public final void setupTopicList(List<RespTopicIndex.TopicBean> data) {
        // Returns when the view has been destroyed, since topicList is null then.
        if (null == topicList) return;
        topicList.clear();
        // data must be non-null; its items replace the old ones before the adapter is notified.
        topicList.addAll(data);
        topicAdapter.notifyDataSetChanged();
        // Drag-for-more is enabled only with at least 10 topics; e.g. 9 topics set the checker to
        // null.
        if (data.size() >= 10) {
            binding.rvDragView.setIDragChecker(new DefaultDragChecker());
        } else {
            binding.rvDragView.setIDragChecker(null);
        }
    }

    /**
     * 初始化流列表
     */
    public final void initFocusFlowFragment() {
        // The child feed is created at most once per fragment instance.
        if (null != focusFlowFragment) return;
        try {
            // Search mode asks for key_focus_from 5; any other layout asks for 14 together with
            // key_type 1.
            if (fromType == 0) {
                focusFlowFragment = (FocusFlowFragment) ARouter.getInstance()
                        .build("/home/FocusFlowFragment")
                        .withInt("key_focus_from", 5)
                        .navigation(activity);
            } else {
                focusFlowFragment = (FocusFlowFragment) ARouter.getInstance()
                        .build("/home/FocusFlowFragment")
                        .withInt("key_focus_from", 14)
                        .withInt("key_type", 1)
                        .navigation(activity);
            }
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            // A feed that is already added is just shown; otherwise it is removed and then added
            // into layout_judge_recycle.
            if (focusFlowFragment.isAdded()) {
                ft.show(focusFlowFragment);
            } else {
                ft.remove(focusFlowFragment);
                ft.add(R.id.layout_judge_recycle, focusFlowFragment);
            }
            // Commits synchronously, so the child exists before onLazyInit refreshes it.
            ft.commitNowAllowingStateLoss();
        } catch (Exception e) {
            // Any failure here is printed and swallowed, so initView still finishes.
            e.printStackTrace();
        }
    }

    /**
     * 搜索关键字
     */
    public final void setupSearchKeywords(List<RespSearchDefault> searchList) {
        if (null == searchBinding) return;
        // An empty list leaves the current keys and their flipping as they are.
        if (CollectionUtils.isNotEmpty(searchList)) {
            // Flipping stops and old keys are removed before the new set is built.
            searchBinding.vfSearchKey.stopFlipping();
            searchBinding.vfSearchKey.removeAllViews();
            int childCount = searchList.size();
            for (int i = 0; i < childCount; i++) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                RespSearchDefault content = searchList.get(i);
                TextView tv = new TextView(activity);
                tv.setText(content.getContent());
                tv.setTextColor(SkinCompatResources.getColor(activity, R.color.c6));
                tv.setIncludeFontPadding(false);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setMaxLines(1);
                tv.setLayoutParams(layoutParams);
                // The tag carries the type, which the search-bar click passes on as the category.
                tv.setTag(content.getType());
                searchBinding.vfSearchKey.addView(tv);
            }
            // A single key stays still; flipping starts only with two or more keys.
            if (searchList.size() > 1) searchBinding.vfSearchKey.startFlipping();
        }
    }
}
