/*
 * Shows a paged feed of RespFocusFlow rows in a RecyclerView and manages inline video for it.
 * initView hands the route arguments to FocusFlowPresenter, which loads pages and calls back into
 * showFocusFlows, showEmpty or showLoadingError. The reload methods reset the scroll and page
 * number before asking it again. Scroll callbacks pick the most visible video row into
 * videoPosition, and the idle scroll state plays it through the shared PlayerHelper. EventBus
 * subscribers and dialog callbacks patch praise, collect, share and comment counts on the cached
 * items and on their on-screen views, while focusFrom selects the layout mode, empty tips and
 * login handling throughout.
 */
package cn.talletia.home.flow.ui.fragment;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import skin.support.content.res.SkinCompatResources;
import resource.ResourceUtils;
import org.greenrobot.eventbus.EventBus;
import app.support.CollectionUtils;
import app.support.UserMentionParser;
import callback.FeedActions;
import data.DataCallback;
import app.callback.ActionListener;
import app.callback.ClickListener;
import app.home.feed.FeedAdapter;
import holder.Holder;
import listener.FeedListener;
import app.presenter2.PraiseCallback;
import recommend.RecommendGroupRow;
import recommend.RecommendUserRow;
import refresh.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import log.Logger2;

import cn.talletia.home.R;
import cn.talletia.home.databinding.HomeFragmentFocusFlowBinding;
import cn.talletia.home.flow.contract.FocusFlowContracts;
import cn.talletia.home.flow.presenter.FocusFlowPresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norberex.basecore.util.StatusBarUtils;
import com.norberex.basecore.util.DeviceUtils2;
import com.norberex.reuse.comments.ui.detail.CommentsListDialog;
import com.norberex.reuse.share.bean.ShareInfoBean;
import com.norberex.reuse.share.contracts.ShareContacts;
import com.norberex.reuse.share.presenter.SharePresenter;
import com.norberex.reuse.share.ui.ShareDialog;
import com.dorlenia.aliplayer.PlayerHelper;
import com.dorlenia.aliplayer.widget.AliyunVodPlayerView;
import com.dorlenia.basebean.event.CollectionEvent;
import com.dorlenia.basebean.resp.RespDetailInfo;
import com.dorlenia.basebean.resp.RespFeedRecommend;
import com.dorlenia.basebean.resp.RespFocusFlow;
import com.dorlenia.basebean.resp.RespOriginContent;
import com.dorlenia.basebean.resp.RespPlayOption;
import com.dorlenia.basebean.resp.RespPublishComment;
import com.dorlenia.basebean.resp.RespRecommendGroup;
import com.dorlenia.basebean.resp.RespRecommendUser;
import com.dorlenia.common.base.BaseBindingFragment;
import com.dorlenia.common.databinding.LayoutCommonNoLoginBinding;
import com.dorlenia.common.dialog.BottomViewDialog;
import com.dorlenia.common.dialog.bottomsheet.FavoritesBottomSheetDialog;
import com.dorlenia.common.dialog.bottomsheet.InsertCoinsBottomSheetDialog;
import com.dorlenia.common.dialog.normal.TwoOptionDialog;
import com.dorlenia.common.event.PraiseEvent;
import com.dorlenia.common.presenter.CommonPresenter;
import com.dorlenia.common.presenter.contracts.CommonContracts;
import com.dorlenia.common.service.ILoginService;
import com.dorlenia.common.user.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

@Route(path = "/home/FocusFlowFragment")
public class FocusFlowFragment extends BaseBindingFragment<HomeFragmentFocusFlowBinding, FocusFlowContracts.IView, FocusFlowPresenter> implements FocusFlowContracts.IView, ShareContacts.IView, FeedActions, CommonContracts.IView, ActionListener, ClickListener, FeedListener {
    /**
     * Adapter position of the video row chosen by onScrolled. The idle branch of
     * onScrollStateChanged reads it to play that row, and refreshData resets it to 0.
     */
    public int videoPosition;
    /**
     * Position of the row whose share dialog was opened last. Events 54 and 56 raise the share
     * count shown on that row.
     */
    public int sharePosition;
    public CommentsListDialog commentsListDialog;

    public ShareDialog shareDialog;
    public CommonPresenter commonPresenter;
    public SharePresenter sharePresenter;
    /**
     * Its getItems() list is the data that every event handler below searches and edits in place.
     */
    public FeedAdapter adapter;

    // 无登录view
    public LayoutCommonNoLoginBinding noLoginBinding;
    /**
     * Drives the presenter mode, the adapter layout mode and the branches in showLoadingError,
     * showEmptyTips and showFocusFlows. Only value 0 takes the login-aware path in onResume and
     * onHiddenChanged.
     */
    @Autowired(name = "key_focus_from")
    public int focusFrom;
    /**
     * Created lazily by showRecommendUser(true), and set back to null once it is removed by
     * showRecommendUser(false).
     */
    public Fragment recommendUserFragment;

    @Autowired(name = "KEY_TAB_TYPE")
    public int tabType;

    @Autowired(name = "key_cateId_id")
    public String cateId;

    @Autowired(name = "key_orderType")
    public int orderType;

    @Autowired(name = "key_type")
    public int type;

    @Autowired(name = "key_focus_user_id")
    public String focusUserId;

    /**
     * Sent to the presenter in initView. reloadBySubId later changes the presenter's value, not
     * this field.
     */
    @Autowired(name = "key_sub_id")
    public int subId = 0;

    @Autowired(name = "key_product_id")
    public String productId;

    @Autowired(name = "key_tab_code")
    public int tabCode;

    /**
     * Read in this class only through getHengPingId.
     */
    @Autowired(name = "key_heng_ping_id")
    public String hengPingId;

    @Autowired(name = "key_task_type")
    public String taskType;

    /**
     * Receives detail info in showDetail. It stays null until setCallback is called, and while it
     * is null the detail data is dropped.
     */
    public DataCallback callback;

    public BottomViewDialog bottomViewDialog;

    /**
     * Kept so that onDestroyView can dismiss it. showFavorites reuses it until onDismiss clears
     * it.
     */
    public FavoritesBottomSheetDialog favoritesDialog;
    /**
     * Made on the first onRemoveCollection and reused after that, with new content and listeners
     * set on each call.
     */
    public TwoOptionDialog twoOptionDialog;


    @Override
    public HomeFragmentFocusFlowBinding createBinding(LayoutInflater inflater) {
        return HomeFragmentFocusFlowBinding.inflate(inflater);
    }


    @Override
    public FocusFlowPresenter createPresenter() {
        return new FocusFlowPresenter();
    }

    /**
     * Wires load-more paging to the presenter and adds a scroll listener that controls inline
     * video. The listener reads adapter, so adapter must be set before the first scroll event
     * arrives.
     */
    @Override
    public void initListener() {
        super.initListener();
        //加载更多
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
                // The results arrive in showFocusFlows, which appends them when the presenter is
                // not on its first page.
                getPresenter().loadNextPage();
            }
        });
        // onScrolled chooses which visible video row should own playback and pauses it when it is
        // mostly off screen. onScrollStateChanged pauses during drag or fling and plays that row
        // once scrolling stops.
        binding.rvBaseList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Heights of the chosen row from the last onScrolled, kept across callbacks so that
            // the idle state can reuse them. Both start at 0, so an idle state before any scroll
            // measures 0 > 0 as false and takes the pause path.
            int visibleHeight, itemHeight;

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With an empty list there is nothing to choose from, and the position lookups
                // below could not run.
                if (adapter.getItems() == null || adapter.getItems().size() == 0) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // With a single visible row there is no pair to compare, so videoPosition
                    // keeps its earlier value.
                    if (firstVisiblePosition == lastVisiblePosition) {
                        return;
                    }
                    // Three candidates are compared: the first visible row, the last visible row,
                    // and the row just before the last.
                    RespFocusFlow firstFlow = adapter.getItems().get(firstVisiblePosition);
                    RespFocusFlow lastFlow = adapter.getItems().get(lastVisiblePosition);
                    RespFocusFlow prevFlow = adapter.getItems().get(lastVisiblePosition - 1);
                    View firstVisibleView = layoutManager.findViewByPosition(firstVisiblePosition);
                    View lastVisibleView = layoutManager.findViewByPosition(lastVisiblePosition);

                    View prevVisibleView = null;
                    if (lastVisiblePosition >= 1) {
                        prevVisibleView = layoutManager.findViewByPosition(lastVisiblePosition - 1);
                    }
                    // Each candidate's height is the visible part on screen. It stays 0 for rows
                    // that are not video or whose view is missing, so those rows never win.
                    int firstItemHeight = 0;
                    if (firstFlow != null && firstFlow.isVideoType() && firstVisibleView != null) {
                        firstItemHeight = getVisibleHeight(firstVisibleView);
                    }

                    int lastItemHeight = 0;
                    if (lastFlow != null && lastFlow.isVideoType() && lastVisibleView != null) {
                        lastItemHeight = getVisibleHeight(lastVisibleView);
                    }

                    int prevItemHeight = 0;
                    if (prevFlow != null && prevFlow.isVideoType() && prevVisibleView != null) {
                        prevItemHeight = getVisibleHeight(prevVisibleView);
                    }

                    // 取最大面积
                    if (firstItemHeight != 0 && firstItemHeight > prevItemHeight) {
                        // The first row wins only when it beats the row before the last. Example:
                        // first 300px, previous 500px and last 200px skip this branch and pick
                        // lastVisiblePosition - 1, because 500 beats both. On ties, such as first
                        // 300 and previous 300 with last 0, no branch matches and videoPosition is
                        // left unchanged.
                        videoPosition = firstVisiblePosition;
                    } else if (prevItemHeight != 0 && firstItemHeight < prevItemHeight && prevItemHeight > lastItemHeight) {
                        videoPosition = lastVisiblePosition - 1;
                    } else if (lastItemHeight != 0 && lastItemHeight > prevItemHeight) {
                        videoPosition = lastVisiblePosition;
                    }
                    // videoPosition may still hold a value from an earlier list. Together, this
                    // check and the one after findViewByPosition let only positions below the list
                    // size reach get.
                    if (videoPosition > adapter.getItems().size()) {
                        return;
                    }
                    View videoPositionView = layoutManager.findViewByPosition(videoPosition);
                    if (videoPosition >= adapter.getItems().size()) {
                        return;
                    }
                    RespFocusFlow flow = adapter.getItems().get(videoPosition);
                    if (videoPositionView != null && flow.isVideoType()) {
                        // The sizes are saved in the fields so that the idle branch of
                        // onScrollStateChanged uses the same measurement.
                        itemHeight = videoPositionView.getHeight() ;
                        visibleHeight = getVisibleHeight(videoPositionView);
                        // Only rows whose layout holds the player view take part. For any other
                        // row playView is null and nothing happens.
                        AliyunVodPlayerView playView = videoPositionView.findViewById(R.id.spv_play_view);
                        if (playView != null) {
                            // Pause once less than half the row shows. Example: an 800px row with
                            // 350px visible (350 < 400) pauses if it is prepared or playing.
                            if (visibleHeight < itemHeight / 2 && (playView.getPlayerState() == AliyunVodPlayerView.STATE_PREPARED || playView.isPlaying())) {
                                playView.pause();
                            }
                        }
                    }
                }
            }


            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:      //滑动
                    case RecyclerView.SCROLL_STATE_SETTLING:

                        // Dragging and settling both pause the shared player, so no video plays
                        // during motion. The idle branch then decides whether to start playback
                        // again.
                        PlayerHelper.pause();

                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (linearLayoutManager != null) {
                            Logger2.debug("jdoe", "SCROLL_STATE_IDLE-position:" + videoPosition);
                            //滑动停止
                            if (adapter == null || adapter.getItems() == null || adapter.getItems().size() == 0) {
                                return;
                            }
                            // A position left over after the list shrank or reloaded is dropped
                            // here, before get is called.
                            if (videoPosition > adapter.getItems().size() - 1) {
                                return;
                            }
                            View videoPositionView = linearLayoutManager.findViewByPosition(videoPosition);
                            RespFocusFlow flow = adapter.getItems().get(videoPosition);

                            if (videoPositionView != null && flow != null && flow.isVideoType()) {
                                AliyunVodPlayerView playView = videoPositionView.findViewById(R.id.spv_play_view);
                                ImageView iv_video_cover = videoPositionView.findViewById(R.id.iv_video_cover);
                                ImageView iv_video_play = videoPositionView.findViewById(R.id.iv_video_play);
                                // The row layout must contain all three views. Rows missing any of
                                // them are neither played nor paused here.
                                if (playView != null && iv_video_cover != null && iv_video_play != null) {
                                    // 可见部分超过一半才播放，否则暂停
                                    if (visibleHeight > itemHeight / 2) {
                                        // The Runnable is built first and runs only when
                                        // PlayerHelper.isAutoPlay() is true. With autoplay off,
                                        // the row is neither played nor paused. Example:
                                        // itemHeight 800 and visibleHeight 500 give 500 > 400, so
                                        // this path is taken.
                                        Runnable r = new Runnable() {
                                            @Override
                                            public void run() {
                                                // The cover and play button are hidden before
                                                // playback so that the player surface shows.
                                                iv_video_cover.setVisibility(View.GONE);
                                                iv_video_play.setVisibility(View.GONE);
                                                RespPlayOption playOption = null;
                                                // A forwarded post plays its original content's
                                                // video, while the post's own video comes from the
                                                // first picture entry. When neither exists,
                                                // playOption stays null and nothing plays, although
                                                // the cover is already hidden.
                                                if (flow.isForward()) {
                                                    RespOriginContent originContent = flow.getOrigin_content();
                                                    if (originContent != null) {
                                                        playOption = originContent.getPlay_option();
                                                    }
                                                } else {
                                                    if (CollectionUtils.isNotEmpty(flow.getPicture())) {
                                                        playOption = flow.getPicture().get(0).getVideo();
                                                    }
                                                }
                                                if (playOption != null) {
                                                    // The shared player is paused when prepared or started
                                                    // before this row is handed to playVideo.
                                                    if (PlayerHelper.getState() == AliyunVodPlayerView.STATE_PREPARED || PlayerHelper.getState() == AliyunVodPlayerView.STATE_STARTED) {
                                                        PlayerHelper.pause();
                                                    }
                                                    playVideo(videoPosition, playView, playOption, true);
                                                }
                                            }
                                        };

                                        if (PlayerHelper.isAutoPlay()) {
                                            r.run();
                                        }
                                    } else {
                                        // A row that is half visible or less is paused through its
                                        // own view rather than through PlayerHelper.
                                        playView.pause();
                                    }
                                }
                            }
                        }
                        break;
                }

            }

        });
    }

    /**
     * Returns the height of the part of view that is visible, taken from getLocalVisibleRect in
     * the view's own coordinates. Example: an 800px row with its top 300px scrolled off gives a
     * rect from 300 to 800, so the result is 500.
     */
    public final int getVisibleHeight(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Rect rect = new Rect();
        view.getLocalVisibleRect(rect);
        return rect.bottom - rect.top;
    }

    /**
     * Copies the injected route fields into the presenter before any load happens, then builds the
     * common and share presenters, the list layout, the themed divider and the adapter. This has
     * to come before onLazyInit calls refreshFlows.
     */
    @Override
    public void initView(View view) {
        // The route fields map to differently named presenter setters: tabType goes to setCateId,
        // cateId to setCategoryId, productId to setKeyword and tabCode to setExtraId.
        getPresenter().setMode(focusFrom);
        getPresenter().setCateId(tabType);
        getPresenter().setCategoryId(cateId);
        getPresenter().setOrderType(orderType);
        getPresenter().setUserId(focusUserId);
        getPresenter().setType(type);
        getPresenter().setKeyword(productId);
        getPresenter().setExtraId(tabCode);
        getPresenter().setSubId(subId);

        // Both extra presenters take this fragment as their view, so their results come back
        // through the CommonContracts and ShareContacts callbacks.
        commonPresenter = new CommonPresenter();
        initPresenter(commonPresenter, this);
        sharePresenter = new SharePresenter(activity);
        initPresenter(sharePresenter, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        binding.rvBaseList.setLayoutManager(layoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        // The divider drawable is read through the skin resources so it follows the current skin.
        // onDarkModeChanged replaces it later.
        decoration.setDrawable(SkinCompatResources.getDrawable(activity, R.drawable.common_base_recycle_divider_line));
        binding.rvBaseList.addItemDecoration(decoration);
        adapter = new FeedAdapter(activity, this);
        adapter.setLayoutMode(focusFrom);
        // Only mode 1 passes cateId to the adapter as its source id.
        if (focusFrom == 1) {
            adapter.setSourceId(cateId);
        }
        binding.rvBaseList.setAdapter(adapter);
    }

    /**
     * The first page is requested here, not in initView. The results come back through
     * showFocusFlows or one of the empty or error callbacks.
     */
    @Override
    public void onLazyInit() {
        getPresenter().refreshFlows();
    }

    /**
     * Ends both the refresh and load-more animations and turns load-more off. The no-network view
     * is shown only when the adapter holds no items, so rows that are already shown stay in place.
     * Its retry action posts event 82.
     */
    @Override
    public void showEmpty() {
        binding.smartRefreshLayout.resetNoMoreData();
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        binding.smartRefreshLayout.setEnableLoadMore(false);
        if (adapter != null && !CollectionUtils.isNotEmpty(adapter.getItems())) {
            showNoNet(view -> postRetryEvent(view));
        }
    }

    /**
     * The view argument is not used. It posts a Holder with id 82 on the default EventBus.
     */
    public static void postRetryEvent(View view) {
        EventBus.getDefault().post(new Holder<>(82));
    }

    /**
     * In mode 0 with no logged-in user it returns at once, leaving the login view from
     * updateLoginState in place. Otherwise it stops the refresh UI. Only on the first page does it
     * post event 48 and pick an empty state by focusFrom, so errors on later pages just stop the
     * spinners.
     */
    @Override
    public void showLoadingError() {
        if (focusFrom == 0 && !UserManager.getInstance().isLogin()) {
            return;
        }
        binding.smartRefreshLayout.resetNoMoreData();
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        binding.smartRefreshLayout.setEnableLoadMore(false);
        if (getPresenter().isFirstPage()) {
            EventBus.getDefault().post(new Holder<>(48));
            // Mode 0 clears the list and shows the recommended-user fragment in its place.
            if (focusFrom == 0) {
                if (noLoginBinding != null) {
                    noLoginBinding.llNoLoginLayout.setVisibility(View.GONE);
                }
                hideEmptyView();
                hideNoNetView();
                showRecommendUser(true);
                if (adapter != null && adapter.getItems() != null) {
                    adapter.getItems().clear();
                    adapter.notifyDataSetChanged();
                }
                binding.rvBaseList.setVisibility(View.GONE);
            } else if (focusFrom == 1 || focusFrom == 2 || focusFrom == 6 || focusFrom == 7 || focusFrom == 8 || focusFrom == 9 || focusFrom == 12) {
                showEmptyTips();
                binding.rvBaseList.setVisibility(View.GONE);
            } else if (focusFrom == 4 && !TextUtils.equals("0", cateId)) {
                showEmptyTips();
                binding.rvBaseList.setVisibility(View.GONE);
            } else if (focusFrom == 15) {
                if (!CollectionUtils.isNotEmpty(adapter.getItems())) {
                    showEmptyTips();
                    binding.rvBaseList.setVisibility(View.GONE);
                }
            } else if (focusFrom == 16) {
                adapter.getItems().clear();
                adapter.notifyDataSetChanged();
                showEmptyTips();
                binding.rvBaseList.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showDetail(RespDetailInfo info) {
        if (callback != null) {
            callback.onDataLoaded(info);
        }
    }

    /**
     * The success path: it hides every empty, no-network, recommendation and login view, stops the
     * spinners, turns load-more back on and shows the list.
     */
    @Override
    public void showFocusFlows(ArrayList<RespFocusFlow> flows) {
        hideEmptyView();
        hideNoNetView();
        showRecommendUser(false);
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        binding.smartRefreshLayout.setEnableLoadMore(true);
        binding.rvBaseList.setVisibility(View.VISIBLE);
        if (noLoginBinding != null && noLoginBinding.llNoLoginLayout.getVisibility() == View.VISIBLE) {
            noLoginBinding.llNoLoginLayout.setVisibility(View.GONE);
        }

        // Mode 15 chooses replace or append by the presenter's isFirstRequest, while every other
        // mode uses isFirstPage. Reload methods set page 1, so their results replace the list
        // instead of extending it.
        if (focusFrom == 15) {
            if (getPresenter().isFirstRequest()) {
                adapter.replaceItems(flows);
            } else {
                adapter.appendItems(flows);
            }
        } else {
            if (getPresenter().isFirstPage()) {
                adapter.replaceItems(flows);
            } else {
                adapter.appendItems(flows);
            }
        }
        // Measured 600 ms later so rows are laid out. binding is rechecked because the view may be
        // gone by then. The count is taken only once, while screenItemCount is still -1.
        binding.rvBaseList.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding != null) {
                    if (screenItemCount == -1) {
                        screenItemCount = countItemsFillingScreen((LinearLayoutManager) binding.rvBaseList.getLayoutManager());
                    }
                }
            }


        }, 600);
        // Modes 5 and 14 also post event 117 after each successful load.
        if (focusFrom == 5 || focusFrom == 14) {
            EventBus.getDefault().post(new Holder<>(117));
        }
    }

    /**
     * Shows the login prompt in place of the list and removes the recommendation, empty and
     * no-network views first.
     */
    public void showNoLoginView() {
        binding.smartRefreshLayout.finishRefresh();
        showRecommendUser(false);
        hideEmptyView();
        hideNoNetView();
        // The stub is inflated only while it still has a parent, because a ViewStub removes itself
        // from the hierarchy when inflated. Later calls reuse noLoginBinding.
        if (binding.vsNoLoginLayout.getParent() != null) {
            noLoginBinding = LayoutCommonNoLoginBinding.bind(binding.vsNoLoginLayout.inflate());
        }
        // If the stub was inflated earlier and onDestroyView has since cleared noLoginBinding,
        // there is nothing to show.
        if (noLoginBinding == null) {
            return;
        }
        noLoginBinding.llNoLoginLayout.setVisibility(View.VISIBLE);

        // The top padding places the login block at 68% of the screen height, minus 419dp and the
        // status bar. Example: a 2400px screen, 419dp at 3x density (1257px) and a 72px status bar
        // give 1632 - 1257 - 72 = 303px.
        int topOffset = (int) (DeviceUtils2.getScreenHeight() * 0.68) - DeviceUtils2.dpToPx(419.0F) - StatusBarUtils.getStatusBarHeight(activity);
        noLoginBinding.llNoLoginLayout.setPadding(0, topOffset, 0, 0);
        noLoginBinding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login opens through the ILoginService returned by this route path. The cast
                // requires the route to return that service type.
                ILoginService loginService = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation();
                loginService.goLogin(activity);
            }
        });
    }

    /**
     * Called from onResume and onHiddenChanged only when focusFrom is 0. When logged in, it hides
     * the login view and turns on load-more and the list. When logged out, it turns both off and
     * shows the login view. In both cases pull-to-refresh is turned off for mode 0.
     */
    public final void updateLoginState() {
        if (UserManager.getInstance().isLogin()) {
            if (noLoginBinding != null) {
                noLoginBinding.llNoLoginLayout.setVisibility(View.GONE);
            }
            if (focusFrom == 0) {
                binding.smartRefreshLayout.setEnableRefresh(false);
            }
            binding.smartRefreshLayout.setEnableLoadMore(true);
            binding.rvBaseList.setVisibility(View.VISIBLE);
        } else {
            if (focusFrom == 0) {
                binding.smartRefreshLayout.setEnableRefresh(false);
            }
            binding.smartRefreshLayout.setEnableLoadMore(false);
            binding.rvBaseList.setVisibility(View.GONE);
            showNoLoginView();
        }
    }

    /**
     * Picks the empty-state text by mode. Mode 0 returns without showing anything, and any mode
     * that is not listed gets the generic no-content text.
     */
    public final void showEmptyTips() {
        if (focusFrom == 0) {
            return;
        }
        String tips = ResourceUtils.getString(R.string.no_content_yet);
        if (focusFrom == 1) {
            tips = ResourceUtils.getString(R.string.Come_post_a_content);
        } else if (focusFrom == 2 || focusFrom == 15) {
            // Modes 2 and 15 compare focusUserId with the logged-in uid. Another user's page gets
            // the third-person text, and one's own page gets the invitation to post.
            tips = !TextUtils.equals(focusUserId, UserManager.getInstance().getUserUID()) ? ResourceUtils.getString(R.string.Ta_has_not_released_any_news_yet) : ResourceUtils.getString(R.string.come_and_post_a_dynamic);
        } else if (focusFrom == 8 || focusFrom == 12) {
            tips = ResourceUtils.getString(R.string.come_and_post_a_work);
        } else if (focusFrom == 16) {
            tips = ResourceUtils.getString(R.string.collection_null);
        }
        showDefaultEmptyView(tips);
    }

    /**
     * A full reload: videoPosition goes back to 0, the list scrolls to the top and the presenter
     * restarts at page 1. Nothing happens while the presenter is null.
     */
    public void refreshData() {
        if (getPresenter() == null) return;
        videoPosition = 0;
        resetListScroll();
        getPresenter().setPageNum(1);
        getPresenter().resetAndReload();
    }

    /**
     * With a positive coin allowance it opens the coin sheet. Picking coins sends a praise with
     * status 0 when isMyChoice is true and 2 otherwise, and the callback then marks the row
     * praised.
     */
    @Override
    public void onInsertCoin(int position, RespFocusFlow flow) {
        if (flow.getCoin_data().getUser_can_coin_num() <= 0) {
            flow.getCoin_data().getUser_can_coin_num();
            flow.getCoin_data().getUser_coin_num();
        } else {
            // A new sheet is created on every call and kept in insertCoinsDialog.
            insertCoinsDialog = new InsertCoinsBottomSheetDialog(flow.getCoin_data());
            insertCoinsDialog.show(getChildFragmentManager(), "InsertCoinsBottomSheetDialog");
            insertCoinsDialog.setCallBack(new InsertCoinsBottomSheetDialog.CoinCallback() {
                @Override
                public void onCoinSelected(int coinNum, boolean isMyChoice) {
                    if (flow.getCoin_data() == null) {
                        return;
                    }
                    int praiseStatus = isMyChoice ? 0 : 2;
                    commonPresenter.praiseContentWithCallback(praiseStatus, flow.getId(), coinNum, new PraiseCallback() {
                        @Override
                        public void onPraised(int type, String contentId) {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvBaseList.getLayoutManager();
                            if (flow.getIsPraise() != 1 && isMyChoice) {
                                // Inside this branch isPraise is not 1, so the ternary always
                                // takes its increment side: a null count becomes 1 and 7 becomes
                                // 8. Only the model changes, and the row's views are not redrawn
                                // here.
                                flow.setPraise_num(flow.getIsPraise() == 1 ? (flow.getPraise_num() == null ? 0 : flow.getPraise_num() - 1) : (flow.getPraise_num() == null ? 0 : flow.getPraise_num()) + 1);
                                flow.setIsPraise(1);
                            }

                        }
                    });
                }
            });
        }
    }


    @Override
    public void onRecommendResult(int position, RespFeedRecommend recommend) {

    }

    /**
     * The reload methods share one pattern: stop and reset the scroll, set page 1, change at most
     * one presenter filter, then call resetAndReload. Each of them does nothing while the
     * presenter is null.
     */
    public void reloadBySubId(int subId) {
        if (getPresenter() != null) {
            resetListScroll();
            getPresenter().setSubId(subId);
            getPresenter().setPageNum(1);
            getPresenter().resetAndReload();
        }
    }

    /**
     * Reloads page 1 with the presenter's current filters.
     */
    public void reloadCurrentPage(int subId) {
        if (getPresenter() == null) return;
        resetListScroll();
        getPresenter().setPageNum(1);
        getPresenter().resetAndReload();

    }

    /**
     * The new order type is set before the reload, so the first page already uses it.
     */
    public void reloadByOrder(int orderType) {
        if (getPresenter() == null) return;
        resetListScroll();
        getPresenter().setPageNum(1);
        getPresenter().setOrderType(orderType);
        getPresenter().resetAndReload();
    }

    /**
     * Works like refreshData, except that videoPosition is kept.
     */
    public void reloadFirstPage() {
        if (getPresenter() == null) return;
        resetListScroll();
        getPresenter().setPageNum(1);
        getPresenter().resetAndReload();
    }


    /**
     * Reloads page 1 with the presenter's current filters.
     */
    public void reloadPage(int topic_id) {
        if (getPresenter() == null) return;
        resetListScroll();
        getPresenter().setPageNum(1);
        getPresenter().resetAndReload();

    }

    /**
     * tag_id replaces the extra id that initView took from tabCode.
     */
    public void reloadByTabCode(int tag_id) {
        if (getPresenter() == null) return;
        resetListScroll();
        getPresenter().setPageNum(1);
        getPresenter().setExtraId(tag_id);
        getPresenter().resetAndReload();
    }

    /**
     * Set back to 0 by resetListScroll and by event 88.
     */
    public int scrollOffset = 0;

    /**
     * stopScroll comes before scrollToPosition so that a running fling does not carry on after the
     * jump. The binding check turns a reload made after the view is gone into a no-op.
     */
    public void resetListScroll() {
        if (binding == null) {
            return;
        }
        scrollOffset = 0;
        binding.rvBaseList.stopScroll();
        binding.smartRefreshLayout.finishRefresh();
        binding.rvBaseList.scrollToPosition(0);
    }

    /**
     * Adds or shows the recommended-user fragment in fl_focus_content, or hides and removes it and
     * drops the reference. Each transaction commits at once and allows state loss, so it still
     * runs after state is saved, and any exception is only printed.
     */
    public final void showRecommendUser(boolean is_show) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (is_show) {
            if (recommendUserFragment == null) {
                // Built through ARouter once per show cycle, with the text for following no one
                // passed as an argument.
                recommendUserFragment = (Fragment) ARouter.getInstance().build("/news/RecommendUserFragment").withString("key_news_recommend_user", ResourceUtils.getString(R.string.You_have_not_followed_anyone)).navigation(activity);
            }
            try {
                // A fragment that is not added yet is added to the container, and one that is
                // already added is only shown.
                if (!recommendUserFragment.isAdded()) {
                    transaction.remove(recommendUserFragment);
                    transaction.add(R.id.fl_focus_content, recommendUserFragment);
                } else {
                    transaction.show(recommendUserFragment);
                }
                transaction.commitNowAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (recommendUserFragment != null) {
                try {
                    if (recommendUserFragment.isAdded()) {
                        if (!recommendUserFragment.isHidden()) {
                            transaction.hide(recommendUserFragment);
                        }
                        transaction.remove(recommendUserFragment);
                        transaction.commitNowAllowingStateLoss();
                        // Dropped after removal so that the next show builds a fresh instance. A
                        // fragment that was never added keeps its reference.
                        recommendUserFragment = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Dispatches on Holder.getEventId() codes. Each branch reads the payload type that its code
     * carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Holder holder) {
        int eventId = holder.getEventId();
        // Event 50 clears every placeholder view and runs a full refreshData.
        if (eventId == 50) {
            showRecommendUser(false);
            if(noLoginBinding!=null&&noLoginBinding.llNoLoginLayout.getVisibility() == View.VISIBLE){
                noLoginBinding.llNoLoginLayout.setVisibility(View.GONE);
            }
            hideEmptyView();
            hideNoNetView();
            refreshData();
        } else if (holder.getEventId() == 85) {
            // Event 85 carries a content id as a String. The first row with that id is removed and
            // the loop returns at once, so the for-each never steps past the changed list.
            String content_id = (String) holder.getPayload();
            List<RespFocusFlow> flows = adapter.getItems();
            if (CollectionUtils.isNotEmpty(flows)) {
                int index = 0;
                for (RespFocusFlow flow : flows) {
                    if (flow != null && flow.getId() != null && TextUtils.equals(content_id, flow.getId())) {
                        flows.remove(flow);
                        adapter.notifyItemRemoved(index);
                        // Rebinds from the removed index to the end, because every row after it
                        // moved up by one position.
                        adapter.notifyItemRangeChanged(index, adapter.getItems().size() - index);
                        return;
                    }
                    index++;
                }
            }

        } else if (holder.getEventId() == 54 || holder.getEventId() == 56) {
            // Events 54 and 56 raise the share count on the row at sharePosition, which onShare
            // sets. The share label stands for zero shares and becomes "1". A number is parsed and
            // raised by one, and text that is not a number is left as it is.
            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvBaseList.getLayoutManager();
            if (layoutManager != null) {

                View shareView = layoutManager.findViewByPosition(sharePosition);
                if (shareView != null) {
                    TextView shareNumView = shareView.findViewById(R.id.tv_tools_share_num);
                    if (shareNumView != null) {
                        if (TextUtils.equals(ResourceUtils.getString(R.string.common_share), shareNumView.getText())) {
                            shareNumView.setText("1");
                        } else {
                            try {
                                shareNumView.setText(String.valueOf(Integer.parseInt(shareNumView.getText().toString()) + 1));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        } else if (holder.getEventId() == 1 || holder.getEventId() == 2) {
            // Events 1 and 2 trigger a full reload.
            refreshData();
        } else if (holder.getEventId() == 88) {
            scrollOffset = 0;
        } else if (holder.getEventId() == 36) {

            // Event 36 carries a RespPublishComment. The first on-screen row whose id matches the
            // comment's content id gets the new comment count text. Matching rows that are off
            // screen are skipped, and their model is not changed.
            RespPublishComment comment = (RespPublishComment) holder.getPayload();
            List<RespFocusFlow> flows = adapter.getItems();
            if (!CollectionUtils.isNotEmpty(flows)) {
                return;
            }
            if (comment != null) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvBaseList.getLayoutManager();
                if (layoutManager != null) {
                    for (int position = 0; position < flows.size(); position++) {
                        RespFocusFlow flow = flows.get(position);
                        if (TextUtils.equals(flow.getId(), comment.getContent_id())) {
                            View shareView1 = layoutManager.findViewByPosition(position);
                            if (shareView1 != null) {
                                TextView commentView = shareView1.findViewById(R.id.tv_tools_letter_num);
                                if (commentView != null) {
                                    commentView.setText(comment.getComments_num());
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Updates the first row with the event's content id in place. Praise type 37 leaves the model
     * untouched and only redraws. Action 0 marks the row praised and adds one, so null becomes 1.
     * Any other action sets isPraise to 2 and subtracts one, never going below 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void praiseEvent(PraiseEvent praiseEvent) {
        List<RespFocusFlow> flows = adapter.getItems();
        if (!CollectionUtils.isNotEmpty(flows)) {
            return;
        }
        int index = 0;
        for (RespFocusFlow flow : flows) {
            if (flow != null && !TextUtils.isEmpty(flow.getId()) && TextUtils.equals(flow.getId(), praiseEvent.contentId)) {
                if (praiseEvent.praiseType != 37) {
                    if (praiseEvent.actionType == 0) {
                        flow.setIsPraise(1);
                        flow.setPraise_num(flow.getPraise_num() == null ? 1 : flow.getPraise_num() + 1);
                    } else {
                        flow.setIsPraise(2);
                        flow.setPraise_num(flow.getPraise_num() != null && flow.getPraise_num() > 0 ? flow.getPraise_num() - 1 : 0);
                    }
                }
                // Only a row that is on screen is redrawn, and that ends the method. If the
                // matching row is off screen, the loop goes on to later rows.
                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvBaseList.getLayoutManager();
                if (layoutManager != null) {
                    View shareView = layoutManager.findViewByPosition(index);
                    if (shareView != null) {
                        TextView loveNumView = shareView.findViewById(R.id.tv_tools_love_num);
                        setDrawableIcon(loveNumView, flow.getIsPraise() == 1 ? R.drawable.ic_like : R.drawable.ic_unlike);
                        // A positive count shows as a number, while zero or null shows the praise
                        // label instead.
                        if (flow.getPraise_num() != null && flow.getPraise_num() > 0) {
                            loveNumView.setText(String.valueOf(flow.getPraise_num()));
                            return;
                        }
                        loveNumView.setText(ResourceUtils.getString(R.string.common_praise));
                        return;
                    }
                }
            }
            index++;
        }
    }

    /**
     * setCompoundDrawables draws with the drawable's current bounds, unlike the
     * WithIntrinsicBounds variant, so the bounds are set to its minimum size first. The icon is
     * resolved through skin resources and placed on the left.
     */
    public final void setDrawableIcon(TextView textView, int resId) {
        Drawable drawable1 = SkinCompatResources.getDrawable(ResourceUtils.getAppContext(), resId);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        textView.setCompoundDrawables(drawable1, null, null, null);
    }

    public InsertCoinsBottomSheetDialog insertCoinsDialog;


    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /** The route fields are injected when the view is made: onResume of a page not yet shown reads focusFrom. */
    @Override
    public boolean isArouterEnabled() {
        return true;
    }


    /**
     * Hiding the page pauses video. Showing it again rechecks login for mode 0, because the login
     * state may have changed while it was hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            PlayerHelper.pause();
        } else {
            if (focusFrom == 0) {
                updateLoginState();
            }
        }
    }

    /**
     * The player is paused before the base onPause runs.
     */
    @Override
    public void onPause() {
        PlayerHelper.pause();
        super.onPause();
    }


    /**
     * Mode 0 rechecks login each time the page comes back to the front, such as on return from the
     * login screen opened in showNoLoginView.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (focusFrom == 0) {
            updateLoginState();
        }
    }

    /**
     * Releases the shared player and drops dialog references before the view goes away.
     * noLoginBinding is cleared because it points into the destroyed view. shareDialog,
     * commentsListDialog and favoritesDialog are dismissed and dropped only when they are added,
     * and otherwise their references are kept.
     */
    @Override
    public void onDestroyView() {
        PlayerHelper.release();
        if (shareDialog != null && shareDialog.isAdded()) {
            shareDialog.dismiss();
            shareDialog = null;
        }
        if (commentsListDialog != null && commentsListDialog.isAdded()) {
            commentsListDialog.dismiss();
            commentsListDialog = null;
        }

        if (bottomViewDialog != null) {
            bottomViewDialog = null;
        }
        if (twoOptionDialog != null) {
            twoOptionDialog = null;
        }

        if (favoritesDialog != null && favoritesDialog.isAdded()) {
            favoritesDialog.dismiss();
            favoritesDialog = null;
        }
        noLoginBinding = null;
        super.onDestroyView();
    }


    /**
     * Mode 16 ignores type 1 events entirely. For the first matching row, mode 16 removes the row
     * on any other type. Other modes set isCollect to 1 and add one for type 1, or set it to 0 and
     * subtract one otherwise, then redraw the row if it is on screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collectionEvent(CollectionEvent collectionEvent) {
        if (focusFrom == 16 && collectionEvent.getType() == 1) {
            return;
        }
        List<RespFocusFlow> flows = adapter.getItems();
        if (!CollectionUtils.isNotEmpty(flows)) {
            return;
        }
        int index = 0;
        for (RespFocusFlow flow : flows) {
            if (flow != null && !TextUtils.isEmpty(flow.getId()) && TextUtils.equals(flow.getId(), collectionEvent.getContent_id())) {

                if (focusFrom == 16) {
                    // Returning right after the removal keeps the for-each from touching the
                    // changed list.
                    flows.remove(flow);
                    adapter.notifyItemRemoved(index);
                    return;
                } else {
                    if (collectionEvent.getType() == 1) {
                        flow.setIsCollect(1);
                        flow.setCollect_num(flow.getCollect_num() == null ? 1 : flow.getCollect_num() + 1);
                    } else {
                        flow.setIsCollect(0);
                        // A null or non-positive count becomes 0, and 3 becomes 2.
                        flow.setCollect_num(flow.getCollect_num() == null || flow.getCollect_num() <= 0 ? 0 : flow.getCollect_num() - 1);
                    }
                    LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvBaseList.getLayoutManager();
                    if (layoutManager != null) {
                        View shareView = layoutManager.findViewByPosition(index);
                        if (shareView != null) {
                            TextView favoritesNumView = shareView.findViewById(R.id.tv_tools_favorites_num);
                            setDrawableIcon(favoritesNumView, flow.getIsCollect() == 1 ? R.drawable.ic_favorites_add : R.drawable.ic_favorites);
                            if (flow.getCollect_num() != null && flow.getCollect_num() > 0) {
                                favoritesNumView.setText(String.valueOf(flow.getCollect_num()));
                                return;
                            }
                            favoritesNumView.setText(ResourceUtils.getString(R.string.collect));
                            return;
                        }
                    }
                }
            }
            index++;
        }

    }


    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }


    @Override
    public void reportClick(int position) {

    }

    @Override
    public void onItemSelected(String type, int position) {

    }

    /**
     * Builds a ShareInfoBean from the row and opens the share dialog, with entries chosen by
     * ownership and review state. The dialog is created once and reused until
     * onShareDialogDismissed or onAction clears it, and resetFlags runs before the enable calls on
     * every use.
     */
    @Override
    public void onShare(int position, RespFocusFlow bean) {

        if (bean == null) {
            return;
        }
        // Saved so that the share-count events 54 and 56 know which row to update.
        sharePosition = position;
        if (shareDialog == null) {
            shareDialog = new ShareDialog(activity, this);
        }

        shareDialog.resetFlags();

        // The title falls back in the order share_title, then title, then content, and a forwarded
        // post reads these from its original content. The post's own content goes through
        // UserMentionParser to become plain text.
        String shareTitle = "";
        if (bean.isForward() && bean.getOrigin_content() != null) {
            if (!TextUtils.isEmpty(bean.getOrigin_content().getShare_title())) {
                shareTitle = bean.getOrigin_content().getShare_title();
            } else if (!TextUtils.isEmpty(bean.getOrigin_content().getTitle())) {
                shareTitle = bean.getOrigin_content().getTitle();
            } else {
                shareTitle = bean.getOrigin_content().getContent();
            }
        } else {
            if (!TextUtils.isEmpty(bean.getShare_title())) {
                shareTitle = bean.getShare_title();
            } else if (!TextUtils.isEmpty(bean.getTitle())) {
                shareTitle = bean.getTitle();
            } else {
                shareTitle = UserMentionParser.toSpannableText(bean.getContent(), 1).toString();
            }
        }
        try {
            ShareInfoBean shareInfoBean = new ShareInfoBean();
            // A status of "2" or "3" counts as not passed. Any other value, null included, counts
            // as passed.
            shareInfoBean.setWorkPass(!TextUtils.equals("2", bean.getStatus()) && !TextUtils.equals("3", bean.getStatus()));
            // An empty title falls back to a generic video or image title, chosen by content type.
            if (TextUtils.isEmpty(shareTitle)) {
                if (bean.isVideoType()) {
                    shareTitle = ResourceUtils.getString(R.string.share_title_video);
                } else {
                    shareTitle = ResourceUtils.getString(R.string.share_title_image);
                }
            }
            String description = shareTitle;

            // Dynamic and work posts get a description that names the author through a format
            // string. All other posts reuse the title.
            if (bean.isDynamic()) {
                description = String.format(ResourceUtils.getString(R.string.dynamic_from), bean.getUserInfo().getNickname());
            } else if (bean.isWork()) {
                description = String.format(ResourceUtils.getString(R.string.work_from), bean.getUserInfo().getNickname());
            }
            shareInfoBean.setTitle(shareTitle);
            shareInfoBean.setShare_desc(description);
            shareInfoBean.setMaster_type(bean.getMaster_type());
            shareInfoBean.setType(bean.getType());
            shareInfoBean.setCover(bean.getCover());
            if (bean.getUserInfo() != null) {
                shareInfoBean.setUser_uid(bean.getUserInfo().getUid());
                shareInfoBean.setUser_name(bean.getUserInfo().getNickname());
                shareInfoBean.setUser_img(bean.getUserInfo().getProfile_image());
            }
            shareInfoBean.setTime(bean.getCreated_at());
            shareInfoBean.setForward(bean.isForward());
            // A forwarded post records the forwarding text together with the original post and its
            // author. Other posts fill the origin fields from their own content.
            if (bean.isForward()) {
                shareInfoBean.setForwardContent(bean.getTitle());
                if (bean.getOrigin_content() != null) {
                    shareInfoBean.setOrigin_id(bean.getOrigin_content().getId());
                    shareInfoBean.setOrigin_cover(bean.getOrigin_content().getCover());
                    if (bean.getOrigin_content().isDynamic()) {
                        shareInfoBean.setOrigin_title(bean.getOrigin_content().getContent());
                    } else {
                        // Poster content uses its content text as the origin title, and other
                        // types use their title.
                        shareInfoBean.setOrigin_title(bean.getOrigin_content().isPoster() ? bean.getOrigin_content().getContent() : bean.getOrigin_content().getTitle());
                    }
                }
                if (bean.getOrigin_userinfo() != null) {
                    shareInfoBean.setOrigin_uid(bean.getOrigin_userinfo().getUid());
                    shareInfoBean.setOrigin_img(bean.getOrigin_userinfo().getProfile_image());
                    shareInfoBean.setOrigin_name(bean.getOrigin_userinfo().getNickname());
                }
            } else {
                if (bean.isDynamic()) {
                    shareInfoBean.setOrigin_title(bean.getContent());
                } else {
                    shareInfoBean.setOrigin_title(bean.isPoster() ? bean.getContent() : bean.getTitle());
                }
                shareInfoBean.setOrigin_cover(bean.getCover());
                if (bean.getUserInfo() != null) {
                    shareInfoBean.setOrigin_uid(bean.getUserInfo().getUid());
                    shareInfoBean.setOrigin_img(bean.getUserInfo().getProfile_image());
                    shareInfoBean.setOrigin_name(bean.getUserInfo().getNickname());
                }
            }
            // A non-numeric id throws here, and the catch below then drops the share without
            // showing the dialog.
            shareInfoBean.setId(!TextUtils.isEmpty(bean.getId()) ? Integer.parseInt(bean.getId()) : 0);


            // Own content gets delete (not while under review); others' content gets report and
            // the extra entries.
            if (TextUtils.equals(UserManager.getInstance().getUserUID(), bean.getUserInfo().getUid())) {
                if (!bean.isReview()) {
                    shareDialog.enableDeleteWithPass(true);
                }
            } else {
                shareDialog.enableReport().enableExtraEntry();
            }
            if (!bean.isReview()) {
                shareDialog.enableSpareEntry();
            }

            // On this path the share layouts, follow and copy link are always enabled, and the
            // chain ends by showing the dialog with the bean.
            shareDialog.enableShareLayouts().enableFollow().enableCopyLink().showShareWithBean(getChildFragmentManager(), shareInfoBean);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Dropping the reference makes the next onShare build a new dialog.
     */
    @Override
    public void onShareDialogDismissed() {
        if (shareDialog != null) {
            shareDialog = null;
        }
    }

    /**
     * Removes every item decoration, then adds a single divider with the light or dark drawable,
     * so repeated theme switches never stack dividers.
     */
    @Override
    public void onDarkModeChanged(boolean lightMode) {
        if (binding != null) {
            while (binding.rvBaseList.getItemDecorationCount() > 0) {
                binding.rvBaseList.removeItemDecorationAt(0);
            }
            DividerItemDecoration decoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
            if (lightMode) {
                decoration.setDrawable(ResourceUtils.getDrawable(R.drawable.common_base_recycle_divider_line));
                binding.rvBaseList.addItemDecoration(decoration);
            } else {

                decoration.setDrawable(ResourceUtils.getDrawable(R.drawable.common_base_recycle_divider_line_dark));
                binding.rvBaseList.addItemDecoration(decoration);
            }
        }
    }


    @Override
    public String getProductId() {
        return productId;
    }

    @Override
    public String getHengPingId() {
        return hengPingId;
    }


    // 计算铺满一屏所需的item数量
    public final int countItemsFillingScreen(LinearLayoutManager layoutManager) {
        // Adds child heights from the first attached child until the total reaches the screen
        // height or the children run out. Example: a 2000px screen with 700px rows counts 3 rows
        // (700, 1400, 2100).
        int screenHeight = DeviceUtils2.getScreenHeight();
        int totalHeight = 0;
        int itemCount = 0;
        while (totalHeight < screenHeight) {
            // getChildAt indexes the currently attached views, not adapter positions, so counting
            // starts at whichever row is at the top.
            if (layoutManager.getChildAt(itemCount) == null) {
                break;
            }
            View childView = layoutManager.getChildAt(itemCount);
            if (childView != null) {
                totalHeight += childView.getHeight();
            }
            itemCount++;
        }
        return itemCount;
    }

    /**
     * -1 means not measured yet. showFocusFlows measures only while the value is still -1.
     */
    public int screenItemCount = -1;

    /**
     * A new comments dialog is made on every tap, seeded with the row id and its comment count as
     * text. Any failure while showing it is only printed.
     */
    @Override
    public void onComments(RespFocusFlow bean) {
        try {
            commentsListDialog = new CommentsListDialog(bean.getId(), String.valueOf(bean.getComments_num()));
            commentsListDialog.show(getChildFragmentManager(), "CommentsListDialog");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Works like onComments but also passes the row's vote data.
     */
    @Override
    public void onCommentsWithVote(int position, RespFocusFlow bean) {
        try {
            commentsListDialog = new CommentsListDialog(bean.getId(), String.valueOf(bean.getComments_num()), bean.getVote_data());
            commentsListDialog.show(getChildFragmentManager(), "CommentsListDialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the follow request with the current state, then flips is_follow locally and refreshes
     * only item pos inside the nested row, using the "change" payload. Example: is_follow 1 sends
     * 1 and becomes 0. A non-numeric uid throws from parseInt before anything changes.
     */
    @Override
    public void onFollowUser(int position, int pos, RespRecommendUser data) {
        commonPresenter.followUser(Integer.parseInt(data.getUid()), 1, data.getIs_follow() == 1 ? 1 : 0);
        data.setIs_follow(data.getIs_follow() == 1 ? 0 : 1);
        // The holder at this position must be a RecommendUserRow, otherwise the cast throws.
        RecommendUserRow holder = (RecommendUserRow) binding.rvBaseList.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.getAdapter().notifyItemChanged(pos, "change");
        }

    }

    @Override
    public void onPraise(int position, RespFocusFlow bean) {
        // Sends 0 when the row is not praised and 1 when it is.
        commonPresenter.praiseContent(bean.getIsPraise() != 1 ? 0 : 1, bean.getId());
    }

    @Override
    public void onJoinGroup(int position, int pos, RespRecommendGroup data) {
        // Sends "0" when not joined and "1" when joined, then flips is_join and refreshes that
        // group inside the nested row, which must be a RecommendGroupRow for the cast to hold.
        commonPresenter.joinOrExitGroup(data.getIs_join() == 0 ? "0" : "1", data.getContent_id());
        data.setIs_join(data.getIs_join() == 0 ? 1 : 0);
        RecommendGroupRow holder = (RecommendGroupRow) binding.rvBaseList.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.getAdapter().notifyItemChanged(pos, "change");
        }
    }

    /**
     * Asks for confirmation before removing a collected row. One listener only dismisses the
     * dialog. The other also calls addOrRemoveCollection with cateId, the row id, action 2 and the
     * row's types.
     */
    @Override
    public void onRemoveCollection(int position, RespFocusFlow bean) {
        if (twoOptionDialog == null) {
            twoOptionDialog = new TwoOptionDialog(activity);
        }
        twoOptionDialog.setContent(ResourceUtils.getString(R.string.remove_collection_content_tips), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                twoOptionDialog.dismiss();
            }
        }, ResourceUtils.getString(R.string.common_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                twoOptionDialog.dismiss();
                commonPresenter.addOrRemoveCollection(cateId, bean.getId(), 2, bean.getMaster_type(), bean.getType());
            }
        }, ResourceUtils.getString(R.string.common_sure));
    }

    /**
     * If the row is on screen, it is marked collected and its count goes up by one (5 becomes 6),
     * or is set to 0 with the collect label when null or negative. The list entry is replaced with
     * result either way.
     */
    @Override
    public void onFocusFlowResult(int position, RespFocusFlow result) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvBaseList.getLayoutManager();
        if (layoutManager != null) {
            View shareView = layoutManager.findViewByPosition(position);
            if (shareView != null) {
                TextView favoritesNumView = shareView.findViewById(R.id.tv_tools_favorites_num);
                result.setIsCollect(1);
                setDrawableIcon(favoritesNumView, result.getIsCollect() == 1 ? R.drawable.ic_favorites_add : R.drawable.ic_favorites);
                if (result.getCollect_num() != null && result.getCollect_num() >= 0) {
                    result.setCollect_num(result.getCollect_num() + 1);
                    favoritesNumView.setText(String.valueOf(result.getCollect_num()));
                } else {
                    result.setCollect_num(0);
                    favoritesNumView.setText(ResourceUtils.getString(R.string.collect));
                }
            }
        }
        adapter.getItems().set(position, result);
    }

    /**
     * While favoritesDialog is set, showFavorites reuses the old sheet with its earlier position
     * and bean. Clearing the reference makes the next call build a sheet for the new row.
     */
    @Override
    public void onDismiss() {
        if (favoritesDialog != null) {
            favoritesDialog = null;
        }
    }

    @Override
    public void showFavorites(int position, RespFocusFlow bean) {
        if (favoritesDialog == null) {
            favoritesDialog = new FavoritesBottomSheetDialog(position, bean, this);
        }
        favoritesDialog.show(getChildFragmentManager(), "FavoritesBottomSheetDialog");
    }

    @Override
    public int getSourceType() {
        return focusFrom;
    }

    /**
     * Stores the receiver that showDetail uses. Passing null stops delivery.
     */
    public void setCallback(DataCallback callback) {
        this.callback = callback;
    }


    /**
     * Drops the share dialog reference, as onShareDialogDismissed does, so the next share builds a
     * new dialog.
     */
    @Override
    public void onAction() {
        shareDialog = null;
    }

    /**
     * Needs a file id. A paused player resumes that file; otherwise a view already playing is left
     * alone, else playback starts.
     */
    @Override
    public void playVideo(int position, AliyunVodPlayerView playView, RespPlayOption playOption, boolean isAutoPlay) {
        if (playOption != null && playOption.getFileID() != null) {
            if (playView.getPlayerState() == AliyunVodPlayerView.STATE_PAUSED) {
                PlayerHelper.resume(playView, playOption.getFileID());
            } else {
                if (playView.isPlaying()) {
                    return;
                }
                PlayerHelper.play(playView, playOption.getFileID());
            }
        }
    }

    @Override
    public void onVideoDetached(int position, AliyunVodPlayerView spv_play_view, RespPlayOption playOption) {
        // A video row leaving the window pauses the shared player.
        if (spv_play_view != null) {
            PlayerHelper.pause();
        }
    }


}
