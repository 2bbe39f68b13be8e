/*
 * Shows one tab of a two-column staggered content feed with pull-to-refresh and load-more, and
 * tabType selects the tab on the FindContentPresenter. The refresh and load-more listeners set the
 * presenter's page number and ask it to reset or reload. Results come back through
 * showTabContents, which replaces or appends adapter data by page and rebuilds imageUrls for
 * PreloadHelper. Item and child clicks route to detail screens by master type and type, and they
 * are ignored while the list moves or the refresh layout is busy. EventBus praise events update
 * the matching item's like state and the views on screen.
 */
package cn.talletia.home.flow.ui.fragment;

import io.reactivex.Observable;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.support.CollectionUtils;
import holder.Holder;

import cn.talletia.home.R;
import cn.talletia.home.flow.adapter.find.FindContentAdapter;
import cn.talletia.home.flow.contract.FindListContracts;
import cn.talletia.home.flow.presenter.FindContentPresenter;

import click.DebouncedItemClickListener;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.dorlenia.basebean.resp.RespTabContent;
import com.dorlenia.basebean.resp.RespTabsBean;
import com.dorlenia.common.base.BaseBindingFragment;
import com.dorlenia.common.databinding.LayoutBaseRefreshBinding;
import com.dorlenia.common.event.PraiseEvent;
import com.dorlenia.common.presenter.CommonPresenter;
import com.dorlenia.common.presenter.contracts.CommonContracts;
import com.dorlenia.common.service.ILoginService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import preload.PreloadHelper;

import resource.ResourceUtils;

import refresh.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Describe：发现 tab 内容
 * {@link RespTabContent} 内容列表
 */
@Route(path = "/home/FindContentFragment")
public class FindContentFragment extends BaseBindingFragment<LayoutBaseRefreshBinding, FindListContracts.IView, FindContentPresenter> implements FindListContracts.IView, CommonContracts.IView {

    /**
     * Created in initView, and the listeners in initListener need it, so initView has to run
     * first.
     */
    public FindContentAdapter adapter;
    /**
     * A second presenter, created and attached in initView, used here only for like and unlike
     * requests.
     */
    public CommonPresenter commonPresenter;

    /**
     * Given to the presenter as the tab id in initView; it stays 0 if the argument is absent.
     */
    @Autowired(name = "KEY_TAB_TYPE")
    public int tabType;

    /**
     * Shared with PreloadHelper in initView; showTabContents mutates it in place.
     */
    public final List<String> imageUrls = new ArrayList<>();

    //当前滑动状态
    public boolean scrolling = false;

    /**
     * 用于 EventBus 事件 区分 tab 切换
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeTab(RespTabsBean homeTabContent) {
        // Each RespTabsBean posted on EventBus is handed to this fragment's presenter on the main
        // thread.
        getPresenter().setSelectedTab(homeTabContent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Holder holder) {

    }

    @Override
    public FindContentPresenter createPresenter() {
        return new FindContentPresenter();
    }

    @Override
    public LayoutBaseRefreshBinding createBinding(LayoutInflater inflater) {
        return LayoutBaseRefreshBinding.inflate(inflater);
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
    public void onLazyInit() {
        // The first load starts here, because autoRefresh fires the OnRefreshListener set in
        // initListener, which moves to page 1 and resets the presenter.
        binding.smartRefreshLayout.autoRefresh();
    }


    @Override
    public void initView(View view) {
        // This is set before any refresh can fire, so the first request already targets the right
        // tab.
        getPresenter().setTabId(tabType);
        // Assigns commonPresenter and attaches it to this fragment as its CommonContracts view in
        // one step.
        initPresenter(commonPresenter = new CommonPresenter(), this);
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.rvBaseList.setLayoutManager(gridLayoutManager);
        adapter = new FindContentAdapter();
        binding.rvBaseList.setAdapter(adapter);
        // Adds 8dp of padding on the left and right of the list and none at the top or bottom.
        binding.rvBaseList.setPadding(ResourceUtils.getDimensionPixelSize(R.dimen.dp_8),
                0,
                ResourceUtils.getDimensionPixelSize(R.dimen.dp_8),
                0);
        // PreloadHelper receives the final imageUrls list itself, so showTabContents refills that
        // same list instead of assigning a new one.
        PreloadHelper.attachPreload(binding.rvBaseList, imageUrls);
    }

    @Override
    public void initListener() {
        super.initListener();
        //刷新监听
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner is dismissed at once rather than when data arrives.
                refreshLayout.finishRefresh();
                // Page 1 makes showTabContents replace the adapter data rather than append to it.
                getPresenter().setPageNum(1);
                getPresenter().reset();
            }
        });

        //加载监听
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, when the current page is 2 this sets page 3, and the reload's
                // results are appended in showTabContents.
                refreshLayout.finishLoadMore();
                getPresenter().setPageNum(getPresenter().getPageNum() + 1);
                getPresenter().reload();
            }
        });

        //点赞监听
        adapter.addChildClickViewIds(R.id.cb_like_check,
                R.id.iv_like_header,
                R.id.iv_find_content_live_header,
                R.id.iv_advertising_avatar,
                R.id.tv_activity_from,
                R.id.tv_like_name,
                R.id.tv_find_content_live_name,
                R.id.tv_advertising_name);
        // Only the view ids registered just above send child clicks, and this handler splits them
        // into a like toggle, the author profile and the topic page.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Clicks are dropped while the list scrolls or while the refresh layout is in any
                // state other than None.
                if (scrolling || binding.smartRefreshLayout.getState() != RefreshState.None)
                    return;
                // Returns on an empty list or a position outside 0..size-1; for example, position
                // 5 with 5 items returns.
                if (!CollectionUtils.isNotEmpty(adapter.getData()) || position >= adapter.getData().size() || position < 0) {
                    return;
                }
                RespTabContent respTabContent = (RespTabContent) adapter.getData().get(position);
                if (view.getId() == R.id.cb_like_check) {
                    CheckBox checkBox = view.findViewById(R.id.cb_like_check);
                    // Sends action 0 when the box reads checked and 1 otherwise; praiseEvent
                    // likewise treats actionType 0 as a like.
                    commonPresenter.praiseContent(checkBox.isChecked() ? 0 : 1, respTabContent.getId());
                } else if (view.getId() == R.id.iv_like_header || view.getId() == R.id.tv_like_name
                    || view.getId() == R.id.iv_find_content_live_header || view.getId() == R.id.tv_find_content_live_name
                    || view.getId() == R.id.iv_advertising_avatar || view.getId() == R.id.tv_advertising_name) {
                    // Any of the six avatar or name views opens the author's profile, and when
                    // user info is missing the uid sent is empty.
                    ARouter.getInstance().build("/user/UserHomeActivity")
                            .withString("key_person_uid", respTabContent.getUserInfo() != null ? respTabContent.getUserInfo().getUid() : "")
                            .withInt("key_follow_source", 1)
                            .navigation();
                } else if (view.getId() == R.id.tv_activity_from) {
                    // The source label opens the topic detail page for the item's topic_id.
                    ARouter.getInstance().build("/topic/TopicDetailsActivity")
                            .withString("key_shop_topic_id", respTabContent.getTopic_id())
                            .navigation(activity);
                }
            }
        });
        //条目点击监听
        adapter.setOnItemClickListener(new DebouncedItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Uses the same scroll and refresh-state guard as the child click handler.
                if (scrolling || binding.smartRefreshLayout.getState() != RefreshState.None)
                    return;
                RespTabContent respTabContent = (RespTabContent) adapter.getData().get(position);
                // Master type "0" branches further on type, and a type with no branch here does
                // nothing.
                if (TextUtils.equals("0", respTabContent.getMaster_type())) {
                    if (TextUtils.equals("301", respTabContent.getType())) {
                        // Types "301" and "303" open the topic activity and "302" opens the trial
                        // activity, each passing the item's aid.
                        ARouter.getInstance().build("/active/TopicActiveActivity")
                                .withString("key_topic_detail_type", TextUtils.equals("31", respTabContent.getType()) ? "1" : "2")
                                .withString("topic_detail_id", respTabContent.getAid())
                                .navigation(activity);
                    } else if (TextUtils.equals("302", respTabContent.getType())) {
                        ARouter.getInstance().build("/active/TrialActiveActivity")
                                .withString("key_topic_detail_type", TextUtils.equals("31", respTabContent.getType()) ? "1" : "2")
                                .withString("topic_detail_id", respTabContent.getAid())
                                .navigation(activity);
                    } else if (TextUtils.equals("303", respTabContent.getType())) {
                        ARouter.getInstance().build("/active/TopicActiveActivity")
                                .withString("key_topic_detail_type", TextUtils.equals("31", respTabContent.getType()) ? "1" : "2")
                                .withString("topic_detail_id", respTabContent.getAid())
                                .navigation(activity);
                    } else if (TextUtils.equals("34", respTabContent.getType())) {//横评内容
                        // Integer.parseInt throws NumberFormatException if content_id is null or
                        // not numeric.
                        ARouter.getInstance().build("/review/HengPingInfoActivity")
                                .withInt("key_hengping_id", Integer.parseInt(respTabContent.getContent_id()))
                                .navigation(activity);
                    } else if (TextUtils.equals("1", respTabContent.getType()) || TextUtils.equals("2", respTabContent.getType())) {
                        // Types "1", "2" and "4" all open the video screen with the item's id.
                        ARouter.getInstance().build("/home/RecommendVideoActivity")
                                .withString("key_content_id", respTabContent.getId())
                                .navigation(activity);
                    } else if (TextUtils.equals("6", respTabContent.getType())) {//动态图文
                        ARouter.getInstance().build("/home/WorkDetailArticleActivity")
                                .withString("key_content_id", respTabContent.getId())
                                .navigation(activity);
                    } else if (TextUtils.equals("4", respTabContent.getType())) {//视屏详情业务
                        ARouter.getInstance().build("/home/RecommendVideoActivity")
                                .withString("key_content_id", respTabContent.getId())
                                .navigation(activity);
                    } else if (TextUtils.equals("8", respTabContent.getType())) {
                        // Type "8" opens the live screen in a new task, and only when live_frame
                        // is 1; otherwise the click does nothing.
                        if (1 == respTabContent.getLive_frame()) {
                            ARouter.getInstance().build("/live/LiveActivity")
                                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .withString("key_content_id", respTabContent.getId())
                                    .navigation(activity);
                        }
                    }
                } else if (TextUtils.equals("1", respTabContent.getMaster_type())) {
                    // For master type "1", types "1" and "6" open the dynamic detail screen and
                    // any other type opens the video screen.
                    if (TextUtils.equals("1", respTabContent.getType()) || TextUtils.equals("6", respTabContent.getType())) {
                        ARouter.getInstance().build("/home/DynamicDetailActivity")
                                .withString("key_content_id", respTabContent.getId())
                                .navigation(activity);
                    } else {
                        ARouter.getInstance().build("/home/RecommendVideoActivity")
                                .withString("key_content_id", respTabContent.getId())
                                .navigation(activity);
                    }
                } else if (TextUtils.equals("20", respTabContent.getMaster_type())) {
                    ARouter.getInstance().build("/topic/TopicDetailsActivity")
                            .withString("key_shop_topic_id", respTabContent.getTopic_id())
                            .navigation(activity);
                } else if (TextUtils.equals("21", respTabContent.getMaster_type())) {
                    // Uses the item's own uid here, not the uid inside userInfo as the child-click
                    // handler does.
                    ARouter.getInstance().build("/user/UserHomeActivity")
                            .withString("key_person_uid", respTabContent.getUid())
                            .withInt("key_follow_source", 1)
                            .navigation(activity);
                } else if (TextUtils.equals("24", respTabContent.getMaster_type())) {
                    // Hands navigation to the service found at this route, passing action type,
                    // content type and action data; the call throws if navigation returns null.
                    ILoginService service = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation();
                    service.goDetailNavigation(activity, respTabContent.getAction_type(), respTabContent.getContent_type(), respTabContent.getAction_data());
                } else if (TextUtils.equals("2", respTabContent.getMaster_type())) {//动态
                    // RecommendDynamicActivity reads this "key_content_id" extra into its
                    // contentId.
                    ARouter.getInstance().build("/home/RecommendDynamicActivity")
                            .withString("key_content_id", respTabContent.getId())
                            .navigation(activity);
                }
            }
        }));

        // Keeps scrolling in step with the list's scroll state for the click guards above.
        binding.rvBaseList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // IDLE clears the flag, while DRAGGING and SETTLING both set it.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        scrolling = false;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        scrolling = true;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        scrolling = true;
                        break;
                }
            }
        });
    }


    @Override
    public void showTabContents(List<RespTabContent> respTabContents) {
        //去掉无网络状态
        hideNoNetView();
        // Page 1 replaces the adapter data; later pages append data. The URL list is rebuilt below.
        if (getPresenter().getPageNum() == 1) {
            adapter.setList(respTabContents);
        } else {
            adapter.addData(respTabContents);
        }
        // Reads back the whole adapter list, so imageUrls covers every loaded item and not just
        // the new page.
        List<RespTabContent> list = adapter.getData();
        // Rebuilt from empty on each call, so URLs from replaced data do not remain.
        imageUrls.clear();
        if (CollectionUtils.isNotEmpty(list)) {
            for (RespTabContent item : list) {
                // Item type 2 adds profile_image, type 5 adds index_img and any other type adds
                // cover, giving one entry per item, null values included.
                switch (item.getItemType()) {
                    case 2:
                        imageUrls.add(item.getProfile_image());
                        break;
                    case 5:
                        imageUrls.add(item.getIndex_img());
                        break;
                    default:
                        imageUrls.add(item.getCover());
                }
            }
        }
    }

    /**
     * 滚动置顶刷新
     */
    @SuppressLint("AutoDispose")
    public void scrollToTopAndRefresh() {
        if (binding == null) return;
        // Closes any running refresh after 300 ms, the same delay as the timer below.
        binding.smartRefreshLayout.finishRefresh(300);
        binding.smartRefreshLayout.finishLoadMore();
        binding.rvBaseList.scrollToPosition(0);
        // Page 1 makes the coming refresh replace the adapter data.
        getPresenter().setPageNum(1);
        // refreshDelayed runs 300 ms later; the subscription is passed to addDisposable.
        addDisposable(Observable.timer(300L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::refreshDelayed));
    }

    private void refreshDelayed(Long aLong) throws Exception {
        // The timer's Long is ignored, and autoRefresh fires onRefresh, which sets page 1 and
        // resets the presenter.
        binding.smartRefreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void praiseEvent(PraiseEvent praiseEvent) {
        // Updates the like flag and count of items whose content_id equals the event's contentId,
        // then updates the like views of the first such item that is on screen.
        List<RespTabContent> list = adapter.getData();
        if (!CollectionUtils.isNotEmpty(list)) {
            return;
        }
        // itemIndex follows the adapter position of the current item, so skipped items are counted
        // too.
        int itemIndex = 0;
        for (RespTabContent respTabContent : list) {
            // Items that are null or have an empty id are skipped but still move the index
            // forward.
            if (respTabContent == null || TextUtils.isEmpty(respTabContent.getId())) {
                itemIndex++;
                continue;
            }
            if (TextUtils.equals(respTabContent.getContent_id(), praiseEvent.contentId)) {
                // Praise type 37 can only add a like: if is_praise is not already 1 it sets it to
                // 1 and raises the count, for example from 4 to 5.
                if (praiseEvent.praiseType == 37) {
                    if (respTabContent.getIs_praise() != 1) {
                        respTabContent.setIs_praise(1);
                        respTabContent.setPraise_num((respTabContent.getPraise_num() == null ? 0 : respTabContent.getPraise_num()) + 1);
                    }
                } else {
                    // For other types, actionType 0 sets is_praise 1 and adds one to the count,
                    // and any other value sets is_praise 2 and subtracts one (5 becomes 4); a null
                    // count becomes 1 on a like and 0 on an unlike.
                    respTabContent.setIs_praise((praiseEvent.actionType == 0) ? 1 : 2);
                    respTabContent.setPraise_num((praiseEvent.actionType == 0) ? (respTabContent.getPraise_num() == null ? 0 : respTabContent.getPraise_num()) + 1 : (respTabContent.getPraise_num() == null ? 0 : respTabContent.getPraise_num() - 1));
                }
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) binding.rvBaseList.getLayoutManager();
                if (staggeredGridLayoutManager != null) {
                    // findViewByPosition returns null for an item off screen, and then only the
                    // data changes and the loop moves on to later items.
                    View curItemView = staggeredGridLayoutManager.findViewByPosition(itemIndex);
                    if (curItemView != null) {
                        CheckBox mIvZan = (CheckBox) curItemView.findViewById(R.id.cb_like_check);
                        if (mIvZan != null) {
                            mIvZan.setChecked((respTabContent.getIs_praise() == 1));
                        }
                        TextView mTvPraiseCount = (TextView) curItemView.findViewById(R.id.tv_like_counts);
                        if (mTvPraiseCount != null) {
                            mTvPraiseCount.setText(String.valueOf(respTabContent.getPraise_num()));
                        }
                        // Stops at the first match that is on screen, so later items with the same
                        // content_id are left as they are.
                        return;
                    }
                }
            }
            itemIndex++;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

}
