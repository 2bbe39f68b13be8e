/*
 * Runs the message tab. It has a header with four system entries (notifications, new followers,
 * comments and likes) that show unread badges and the latest text, a swipe-to-delete chat list
 * with pull-to-refresh and load-more, and a banner asking the user to turn on notifications.
 * initView sets up topBinding, the list and msgAdapter, which initListener then wires to clicks.
 * reloadAll runs on resume, when the tab is shown again and on pull-to-refresh, and asks
 * NewsPresenter for the summary and for page 1 of messages. The presenter answers through
 * showSystemSummary, showChatMessages or onLoadFailed, and its page number decides whether
 * messages replace or extend the list.
 */
package com.dorlenia.news.news;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import skin.support.content.res.SkinCompatResources;

import com.dorlenia.news.adapter.ChatMsgAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.norberex.basecore.util.StatusBarUtils;
import com.norberex.basecore.util.DataSaveUtils;
import com.norberex.basecore.util.DateUtils;
import com.dorlenia.basebean.resp.RespChattingMsg;
import com.dorlenia.basebean.resp.RespChattingSys;
import com.dorlenia.common.base.BaseBindingFragment;
import com.dorlenia.common.dialog.normal.TwoOptionDialog;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.news.R;
import com.dorlenia.news.databinding.NewsFragmentNewsBinding;
import com.dorlenia.news.databinding.NewsItemTopBinding;
import com.dorlenia.news.views.BadgeHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding2.view.RxView;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import resource.ResourceUtils;

import app.support.AnalyticsTracker;
import support.NotificationUtils;

import refresh.RefreshLayout;

@Route(path = "/news/NewsFragment")
public class NewsFragment extends BaseBindingFragment<NewsFragmentNewsBinding, NewsContract.ViewI, NewsPresenter>
        implements NewsContract.ViewI {
    /**
     * Header part of the main binding. It is taken from binding.icTop in initView and cleared in
     * onDestroyView.
     */
    public NewsItemTopBinding topBinding;
    public ChatMsgAdapter msgAdapter;
    /**
     * True while the tab is shown. It is set in initView and onHiddenChanged, and onResume reads
     * it to decide whether to check the notification banner.
     */
    public boolean visible = false;
    /**
     * Each badge is built on the first summary entry of its type, bound once to its header count
     * view and reused after that. onDestroyView clears them so that a new view gets new badges.
     */
    public BadgeHelper systemBadge;
    public BadgeHelper fansBadge;
    public BadgeHelper commentBadge;
    public BadgeHelper praiseBadge;
    /**
     * Confirmation dialog for marking all messages as read. It is built on the first tap and
     * reused after that.
     */
    public TwoOptionDialog optionDialog;

    /**
     * Gives each row one right-side delete item. The menu click handler in initView acts only on
     * position 0 of the right menu, which is this item.
     */
    public final SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu,
                                 int viewType) {
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackgroundColor(SkinCompatResources.getColor(activity, R.color.c45))
                    .setImage(R.drawable.ic_chat_remove_dark)
                    .setHeight(-1)
                    .setWidth(ResourceUtils.getDimension(R.dimen.dp_72));
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * Opens a chat with the item's friend when logged in, and the login screen otherwise; a null
     * item does nothing. An empty chat id is sent as 0, and a non-numeric one makes
     * Integer.parseInt throw NumberFormatException.
     */
    public static void openChat(int position, RespChattingMsg item, View view) {
        if (item == null) {
            return;
        }
        if (UserManager.getInstance().isLogin()) {
            ARouter.getInstance().build("/news/NewsChatActivity")
                    .withString("key_chat_another_uid", String.valueOf(item.getFriend_id()))
                    .withInt("key_chat_id", TextUtils.isEmpty(item.getId()) ? 0 : Integer.parseInt(item.getId()))
                    .withString("key_chat_avatar", item.getPicture())
                    .withString("key_chat_nickname", item.getNickname())
                    .navigation();
        } else {
            ARouter.getInstance().build("/login/PerLoginActivity").navigation();
        }
    }

    /**
     * These openers take an Object and declare Exception so that they fit RxJava's Consumer and
     * can be passed as method references to the click subscriptions. The argument is ignored.
     */
    public static void openSysNotification(Object obj) throws Exception {
        ARouter.getInstance().build("/news/SysNotificationActivity").navigation();
    }

    public static void openFollowMe(Object obj) throws Exception {
        ARouter.getInstance().build("/news/FollowMeActivity").navigation();
    }

    public static void openPraiseMe(Object obj) throws Exception {
        ARouter.getInstance().build("/news/PraiseMeActivity").navigation();
    }

    public static void openComment(Object obj) throws Exception {
        ARouter.getInstance().build("/news/CommentActivity").navigation();
    }

    /**
     * On API 26 and up, opens this package's app details settings page in a new task. Below that,
     * it sends the notification settings action with the package name and uid as extras. Any
     * exception, such as no activity handling the intent, is caught and printed so the tap does
     * not crash the screen.
     */
    private void openNotificationSettings(Object obj) throws Exception {
        try {
            Intent intent = new Intent();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            } else {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra("app_package", activity.getPackageName());
                intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            }
            activity.startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Stores the close time that checkNotificationTips measures its three-day wait from, then
     * hides the banner.
     */
    private void hideNotificationTips(Object obj) throws Exception {
        long currentTimeMillis = DateUtils.currentTimeMillis();
        DataSaveUtils.getInstance().put("key_notification_show_time", currentTimeMillis);
        binding.constraintNotification.setVisibility(View.GONE);
    }

    public static void openSearchFriend(Object obj) throws Exception {
        if (UserManager.getInstance().isLogin()) {
            ARouter.getInstance().build("/news/NewsSearchFriendActivity").navigation();
        } else {
            ARouter.getInstance().build("/login/PerLoginActivity").navigation();
        }
    }

    /**
     * Shows the banner only when notifications are off and at least three days have passed since
     * it was last closed. With notifications on, the banner is hidden.
     */
    public final void checkNotificationTips() {
        if (!NotificationUtils.areNotificationsEnabled(activity)) {
            long currentTimeMillis = DateUtils.currentTimeMillis();
            // A missing key reads as 0, so a banner that was never closed counts as long overdue
            // and is shown. Example: closing it one day ago gives 86,400,000 ms, which is under
            // 259,200,000 (3 × 24 × 3,600,000), so the method returns and leaves the banner as it
            // is.
            long notifyTime = DataSaveUtils.getInstance().getLong("key_notification_show_time", 0L);
            // Show the tips again only three days after they were closed
            if (currentTimeMillis - notifyTime < 259200000L) {
                return;
            }
            binding.constraintNotification.setVisibility(View.VISIBLE);
        } else {
            binding.constraintNotification.setVisibility(View.GONE);
        }
    }

    @Override
    public NewsPresenter createPresenter() {
        return new NewsPresenter();
    }

    @Override
    public NewsFragmentNewsBinding createBinding(LayoutInflater inflater) {
        return NewsFragmentNewsBinding.inflate(inflater);
    }

    /**
     * The page has to be set back to 1 before loadMessages, because showChatMessages reads
     * getPage() to choose between replacing and appending.
     */
    public final void reloadAll() {
        getPresenter().loadChatSummary();
        getPresenter().setPage(1);
        getPresenter().loadMessages();
    }

    /**
     * Drops the header binding and badges before the base teardown, so showSystemSummary builds
     * new badges bound to the next view's header.
     */
    @Override
    public void onDestroyView() {
        topBinding = null;
        systemBadge = null;
        fansBadge = null;
        commentBadge = null;
        praiseBadge = null;
        super.onDestroyView();
    }

    /**
     * Showing the tab again reloads everything and records a tab click, while hiding it only
     * clears visible. The banner is rechecked in onResume, not here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            visible = true;
            reloadAll();
            AnalyticsTracker.getInstance().trackTabMessageClick();
        } else {
            visible = false;
        }
    }

    /**
     * Reloads on every resume, even while hidden, but checks the notification banner only when the
     * tab is visible. Returning from the settings screen therefore updates the banner.
     */
    @Override
    public void onResume() {
        super.onResume();
        reloadAll();
        if (visible) {
            checkNotificationTips();
        }
    }

    /**
     * Stops both the refresh and the load-more spinners with a failed result. The null check skips
     * this once the presenter is gone.
     */
    @Override
    public void onLoadFailed() {
        if (getPresenter() == null) {
            return;
        }

        binding.newsChatRefresh.finishRefresh(false);
        binding.newsChatRefresh.finishLoadMore(false);
    }

    /**
     * Past page 1, this also ends the load-more spinner. Each entry updates the header row of its
     * type, and unknown types are skipped. Example: type 1 with unread 3 and empty content builds
     * fansBadge if needed, shows 3 and falls back to the no_new_attention string.
     */
    @Override
    public void showSystemSummary(List<RespChattingSys> data) {
        if (getPresenter().getPage() > 1) {
            binding.newsChatRefresh.finishLoadMore(true);
        }
        for (RespChattingSys sys : data) {
            // System types: 0 system notification, 1 new followers, 2 comments, 3 likes
            if (sys.getSystem_type() == 0) {
                if (systemBadge == null) {
                    systemBadge = new BadgeHelper(getContext())
                            .setBadgeType(1)
                            .setBadgeTextColor(ResourceUtils.getColor(R.color.white))
                            .setBadgeColor(SkinCompatResources.getColor(activity, R.color.c11))
                            .setBadgeMargins(0, 0, 3, 0)
                            .setBadgeTextSize(10)
                            .setBadgeOverlap(false);
                    systemBadge.bindToTargetView(topBinding.tvTongzhiNumber);
                }
                systemBadge.setBadgeNumber(sys.getUnread());
                topBinding.tvTongzhiContent.setText(TextUtils.isEmpty(sys.getContent()) ? ResourceUtils.getString(R.string.no_system_notification) : sys.getContent());
            } else if (sys.getSystem_type() == 1) {
                if (fansBadge == null) {
                    fansBadge = new BadgeHelper(getContext())
                            .setBadgeType(1)
                            .setBadgeTextColor(ResourceUtils.getColor(R.color.white))
                            .setBadgeColor(SkinCompatResources.getColor(activity, R.color.c11))
                            .setBadgeMargins(0, 0, 3, 0)
                            .setBadgeTextSize(10)
                            .setBadgeOverlap(false);
                    fansBadge.bindToTargetView(topBinding.tvFansNumber);
                }
                fansBadge.setBadgeNumber(sys.getUnread());
                topBinding.tvFansContent.setText(TextUtils.isEmpty(sys.getContent()) ? ResourceUtils.getString(R.string.no_new_attention) : sys.getContent());
            } else if (sys.getSystem_type() == 2) {
                if (commentBadge == null) {
                    commentBadge = new BadgeHelper(getContext())
                            .setBadgeType(1)
                            .setBadgeTextColor(ResourceUtils.getColor(R.color.white))
                            .setBadgeColor(SkinCompatResources.getColor(activity, R.color.c11))
                            .setBadgeMargins(0, 0, 3, 0)
                            .setBadgeTextSize(10)
                            .setBadgeOverlap(false);
                    commentBadge.bindToTargetView(topBinding.tvCommentNumber);
                }
                commentBadge.setBadgeNumber(sys.getUnread());
                topBinding.tvCommentContent.setText(TextUtils.isEmpty(sys.getContent()) ? ResourceUtils.getString(R.string.no_new_comment) : sys.getContent());
            } else if (sys.getSystem_type() == 3) {
                if (praiseBadge == null) {
                    praiseBadge = new BadgeHelper(getContext())
                            .setBadgeType(1)
                            .setBadgeTextColor(ResourceUtils.getColor(R.color.white))
                            .setBadgeColor(SkinCompatResources.getColor(activity, R.color.c11))
                            .setBadgeMargins(0, 0, 3, 0)
                            .setBadgeTextSize(10)
                            .setBadgeOverlap(false);
                    praiseBadge.bindToTargetView(topBinding.tvPraiseNumber);
                }
                praiseBadge.setBadgeNumber(sys.getUnread());
                topBinding.tvPraiseContent.setText(TextUtils.isEmpty(sys.getContent()) ? ResourceUtils.getString(R.string.no_likes_received) : sys.getContent());
            }
        }
    }

    @SuppressLint("AutoDispose")
    @Override
    public void initListener() {
        // The click streams below pass the first tap and drop the others for one second, and
        // bindLifecycle ties each one to the fragment lifecycle. They use topBinding and
        // msgAdapter, so initView must have run first.
        super.initListener();

        msgAdapter.setItemOnClickListener((position, item, view) -> openChat(position, item, view));

        binding.newsChatRefresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadAll();
            }
        });

        // Load-more calls loadMessages without resetting the page, so showChatMessages appends the
        // result unless the page is still 1.
        binding.newsChatRefresh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (getPresenter() == null) {
                    return;
                }
                getPresenter().loadMessages();
            }
        });

        // System notification
        RxView.clicks(topBinding.constraintTongzhi)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindLifecycle())
                .subscribe(NewsFragment::openSysNotification);

        // Follow me
        RxView.clicks(topBinding.constraintFans)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindLifecycle())
                .subscribe(NewsFragment::openFollowMe);

        // Like
        RxView.clicks(topBinding.constraintPraise)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindLifecycle())
                .subscribe(NewsFragment::openPraiseMe);

        // Comment
        RxView.clicks(topBinding.constraintCommentAndRemind)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindLifecycle())
                .subscribe(NewsFragment::openComment);

        // Open notification setting page
        RxView.clicks(binding.tvGoSetting)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindLifecycle())
                .subscribe(this::openNotificationSettings);

        // Close notification tips
        RxView.clicks(binding.imgCloseTips)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindLifecycle())
                .subscribe(this::hideNotificationTips);

        // Search friend
        RxView.clicks(binding.newsChat)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindLifecycle())
                .subscribe(NewsFragment::openSearchFriend);

        // Mark all messages as read after confirmation
        RxView.clicks(binding.ivReadMsg)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindLifecycle())
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (optionDialog == null) {
                            optionDialog = new TwoOptionDialog(activity);
                        }
                        // The first listener only closes the dialog. The second asks the presenter
                        // to clear unread state and reload, then closes the dialog.
                        optionDialog.showDialog(ResourceUtils.getString(R.string.news_all_read),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        optionDialog.dismiss();
                                    }
                                }, ResourceUtils.getString(R.string.common_cancel),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getPresenter().clearUnreadAndReload();
                                        optionDialog.dismiss();
                                    }
                                }, ResourceUtils.getString(R.string.common_sure));
                    }
                });
    }

    /**
     * Page 1 replaces the list and ends the refresh spinner. Any other page appends and ends the
     * load-more spinner.
     */
    @Override
    public void showChatMessages(List<RespChattingMsg> data) {
        if (getPresenter() == null) {
            return;
        }

        if (getPresenter().getPage() == 1) {
            msgAdapter.setData(data);
            binding.newsChatRefresh.finishRefresh(true);
        } else {
            msgAdapter.addData(data);
            binding.newsChatRefresh.finishLoadMore(true);
        }
    }

    @Override
    public void initView(View inflate) {
        // The tab starts out visible, and its first display is recorded as a tab click here,
        // because onHiddenChanged runs only on later changes of hidden state.
        visible = true;

        LinearLayout.LayoutParams layoutParams;
        this.topBinding = binding.icTop;

        AnalyticsTracker.getInstance().trackTabMessageClick();

        // Pushes the header down by the status bar height so it is not drawn under the bar.
        // Example: a 24 px status bar gives a 24 px top margin. The cast requires the header's
        // parent to be a LinearLayout.
        layoutParams = (LinearLayout.LayoutParams) binding.newsHeader.getLayoutParams();
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(activity);
        binding.newsHeader.setLayoutParams(layoutParams);

        // Closes the open menu first, then ignores taps when the adapter or its data is missing or
        // empty. msgAdapter is read at tap time, so it can be created below this listener.
        binding.rvBaseList.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                menuBridge.closeMenu();
                int position = menuBridge.getPosition();
                int direction = menuBridge.getDirection();
                if (msgAdapter == null || msgAdapter.getData() == null ||
                        msgAdapter.getData().size() == 0) {
                    return;
                }
                RespChattingMsg constructor = msgAdapter.getData().get(adapterPosition);
                // Only the right menu's first item (the delete item) marks the friend's chat as
                // read and removes the row. Other menu values do nothing.
                if (position == 0 && direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                    // Marks the friend's chat as read through the presenter and removes the row
                    // locally without waiting for a reload.
                    getPresenter().markAsRead(constructor.getFriend_id());
                    msgAdapter.remove(adapterPosition);
                }
            }
        });
        binding.rvBaseList.setSwipeMenuCreator(swipeMenuCreator);

        // Created after the swipe listeners are set. initListener and showChatMessages depend on
        // it existing.
        msgAdapter = new ChatMsgAdapter(getActivity());
        binding.rvBaseList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvBaseList.setAdapter(msgAdapter);
    }
}
