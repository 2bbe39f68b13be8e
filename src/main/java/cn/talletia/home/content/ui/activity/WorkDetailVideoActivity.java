/*
 * Shows one video work. It loads the work by numeric id or by eid, prepares the first picture's
 * video, fills the author header, passes the detail to an embedded web view as JSON, and hosts a
 * single comments tab below. initView normalizes contentId and contentEid, initData picks the
 * loader, and the presenter answers through showVideoDetail or showVideoError. The base class
 * holds contentDetail, which click handlers, the share dialog and event-bus updates share and
 * check for null. The player's show and hide callbacks, four visibility flags and a listener gated
 * by the system auto-rotate setting decide when the player switches between small and full screen.
 */
package cn.talletia.home.content.ui.activity;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.database.ContentObserver;
import android.graphics.Color;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import cn.talletia.home.R;
import cn.talletia.home.content.contract.WorkDetailVideoContracts;
import cn.talletia.home.content.presenter.WorkDetailVideoPresenter;
import cn.talletia.home.content.resp.RespContentDetail;
import cn.talletia.home.content.ui.base.BaseContentBottomActivity;
import cn.talletia.home.databinding.HomeActivityWorkDetailVideoBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DateUtils;
import com.norberex.basecore.util.DeviceUtils2;
import com.norberex.basecore.util.StatusBarUtils;
import com.norberex.reuse.comments.contracts.CommentsUpContracts;
import com.norberex.reuse.comments.presenter.CommentsUpPresenter;
import com.norberex.reuse.comments.ui.detail.CommentsFragment;
import com.norberex.reuse.comments.widget.keyboard.CustomKeyBoardDialog;
import com.norberex.reuse.share.bean.RespPerson;
import com.norberex.reuse.share.bean.ShareInfoBean;
import com.norberex.reuse.share.contracts.ShareContacts;
import com.norberex.reuse.share.ui.ShareDialog;
import com.dorlenia.aliplayer.PlayerHelper;
import com.dorlenia.aliplayer.util.AliyunScreenMode;
import com.dorlenia.aliplayer.widget.AliyunVodPlayerView;
import com.dorlenia.basebean.resp.RespPlayOption;
import com.dorlenia.basebean.resp.RespPublishComment;
import com.dorlenia.basebean.resp.RespUserInfo;
import com.dorlenia.common.databinding.HomeLayoutCommonHeaderBinding;
import com.dorlenia.common.jsbridge.WebViewManager;
import com.dorlenia.common.jsbridge.bean.ChangeStyleInfoBean;
import com.dorlenia.common.presenter.ProductsPresenter;
import com.dorlenia.common.presenter.contracts.CommonContracts;
import com.dorlenia.common.presenter.contracts.ProductContracts;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.common.widget.scroll.MyScrollView;

import app.callback.ClickListener;
import app.item.TitledItem;
import app.player.control.PlayerControl;
import app.support.CollectionUtils;
import app.support.JsonUtils;
import holder.Holder;

import skin.support.content.res.SkinCompatResources;

import click.DebouncedClickListener;

import adapter.HomePagerAdapter;

import resource.ResourceUtils;

import log.Logger2;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedTransferQueue;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/home/WorkDetailVideoActivity")
public class WorkDetailVideoActivity extends BaseContentBottomActivity<WorkDetailVideoContracts.IView, WorkDetailVideoPresenter> implements
        CommonContracts.IView, CommentsUpContracts.IView, WorkDetailVideoContracts.IView, View.OnClickListener, MyScrollView.OnScrollChangeListener, ShareContacts.IView, PlayerControl, ProductContracts.IView, ClickListener {
    /**
     * Numeric id of the work. When it is empty, the work counts as unreviewed: comments and likes
     * are refused and the touch listeners are not attached.
     */
    @Autowired(name = "key_content_id")
    public String contentId = null;
    @Autowired(name = "key_content_eid")
    public String contentEid;
    /**
     * When true and the work has a nonzero comment count, showVideoDetail scrolls to the comments
     * 500 ms after the detail arrives.
     */
    @Autowired(name = "key_is_comment")
    public boolean isComment;
    @Autowired(name = "key_video_progress")
    public long videoProgress = 0;
    @Autowired(name = "key_video_duration")
    public long videoDuration = 0;
    /**
     * Copied into the loaded detail as its share uid.
     */
    @Autowired(name = "key_personal_id")
    public String personalId;
    /**
     * The value "2" makes initView treat the incoming contentId as an eid.
     */
    @Autowired(name = "key_content_status")
    public String contentStatus = "";
    //话题穿过来的
    @Autowired(name = "key_topic_from_content_id")
    public String topicFromContentId;

    /**
     * Video options of the first picture. play() needs its file id and does nothing to start
     * playback while this is null.
     */
    public RespPlayOption playOption;
    public ShareDialog shareDialog;
    public HomeActivityWorkDetailVideoBinding activityBinding;
    public HomeLayoutCommonHeaderBinding headerBinding;
    /**
     * Rebuilt by setupCommentTabs. Its index matches the comment pager position used when
     * refreshing the visible comments.
     */
    public List<Fragment> commentFragments;
    /**
     * Mentions that arrive while no keyboard dialog exists.
     */
    public List<RespPerson> persons = new ArrayList<>();
    /**
     * Runs the delayed scroll to the comments. onDestroy removes its callbacks and then nulls it.
     */
    public Handler mHandler = new Handler();
    public ProductsPresenter productsPresenter;
    /**
     * True while the page chrome around the player is shown. The orientation listener reads it to
     * decide whether to change screen mode.
     */
    public boolean isPlayerVisible = true;
    /**
     * Scroll offset saved by openComments so the next call can return to it.
     */
    public int savedScrollY = 0;
    /**
     * Touch actions from the web view, appended by onWebTouch and drained by handleTouchSequence
     * on each ACTION_UP.
     */
    public Queue<Integer> queue = new LinkedTransferQueue<>();
    /**
     * Set by onControlsHidden and cleared by onControlsShown. While it is true, onBackPressed
     * ignores the back key.
     */
    public boolean isHidden = false;
    public OrientationEventListener orientationListener;
    /**
     * Set from the flag passed to onControlsHidden. While it is true, a portrait tilt does not
     * switch back to small mode.
     */
    public boolean isPortraitMode = false;
    /**
     * Set from the flag passed to onControlsShown. While it is true, a landscape tilt does not
     * enter full screen.
     */
    public boolean isLandscapeMode = false;
    /**
     * Built in initView, registered on each resume and unregistered in onDestroy.
     */
    public SettingsRotationObserver settingsObserver;
    public boolean isFirstLoad = true;
    /**
     * Kept so the previous tab binding can be detached before setupCommentTabs attaches a new one.
     */
    private TabLayoutMediator tabLayoutMediator;


    @Override
    public boolean isImmersiveMode() {
        return false;
    }

    @Override
    public boolean shouldApplyNavBarStyle() {
        return false;
    }

    @Override
    public View createHeaderView() {
        // activityBinding is created here, and every other method that touches the page's views
        // reads it.
        activityBinding = HomeActivityWorkDetailVideoBinding.inflate(getLayoutInflater());
        return activityBinding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        // The numeric id wins over the eid, and with neither the page closes. contentId must be a
        // decimal integer string, or parseInt throws NumberFormatException.
        if (!TextUtils.isEmpty(contentId)) {
            getCreatedPresenter().loadVideoById(true, Integer.parseInt(contentId));
        } else if (!TextUtils.isEmpty(contentEid)) {
            getCreatedPresenter().loadVideo(true, contentEid);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // While the page is hidden by onControlsHidden, the back key does nothing.
        if (isHidden) {
            //不处理返回按键
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // After a pull to refresh, the comments tab is rebuilt from the current detail. Nothing is
        // rebuilt while no detail is loaded.
        if (contentDetail != null) {
            setupCommentTabs(contentDetail.getComments_num(), contentDetail.getShare_feed_num());
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbarVisibility(View.GONE);
    }


    @Override
    public void release() {

    }

    @Override
    public void onControlsShown(boolean b) {
        // Restores the normal page: refresh enabled, a 45dp bottom margin, a 202dp player and all
        // the surrounding views visible.
        isPlayerVisible = true;
        binding.srlBase.setEnableRefresh(true);
        setBottomMargin(ResourceUtils.getDimensionPixelSize(R.dimen.dp_45));
        setPlayerHeight(ResourceUtils.getDimensionPixelSize(R.dimen.dp_202));
        activityBinding.clUserLayout.setVisibility(View.VISIBLE);
        activityBinding.scrollView.setVisibility(View.VISIBLE);
        activityBinding.ivBack01.setVisibility(View.VISIBLE);
        activityBinding.moreBtnLayout.setVisibility(View.VISIBLE);
        footerBinding.clBottomToolsLayout.setVisibility(View.VISIBLE);
        isHidden = false;
        // The flag passed by the caller decides whether a later landscape tilt may switch the
        // player to full screen.
        isLandscapeMode = b;
    }

    @Override
    public void onControlsHidden(boolean b) {
        // The player fills its parent with no bottom margin, and pull to refresh is turned off so
        // drags go to the player.
        isPlayerVisible = false;
        binding.srlBase.setEnableRefresh(false);
        activityBinding.clUserLayout.setVisibility(View.GONE);
        activityBinding.scrollView.setVisibility(View.GONE);
        activityBinding.ivBack01.setVisibility(View.GONE);
        activityBinding.moreBtnLayout.setVisibility(View.GONE);
        footerBinding.clBottomToolsLayout.setVisibility(View.GONE);
        setBottomMargin(0);
        setPlayerHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        isHidden = true;
        // The flag passed by the caller decides whether a later portrait tilt may switch the
        // player back to small mode.
        isPortraitMode = b;
    }

    @Override
    public void play() {
        // Acts as a toggle: it pauses while playing and otherwise plays the stored file id. Before
        // a detail with a video has loaded, a tap while stopped does nothing.
        if (PlayerHelper.getInstance().isPlaying()) {
            PlayerHelper.pause();
        } else {
            if (playOption != null) {
                PlayerHelper.play(activityBinding.superPlayerView, playOption.getFileID());
            }
        }
    }

    @Override
    public void stop() {

    }

    @Override
    public void pause() {

    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public void onDoubleTap() {

    }

    @Override
    public WorkDetailVideoPresenter getPresenter() {
        return new WorkDetailVideoPresenter();
    }

    @Override
    public WorkDetailVideoContracts.IView getMvpView() {
        return this;
    }

    @Override
    public void showVideoDetail(boolean isLogin, RespContentDetail contentDetail) {
        // The detail is handed to the base class before the null check. On null, nothing else on
        // the page is updated.
        setContentDetail(contentDetail);
        if (contentDetail == null) {
            return;
        }
        Logger2.debug(className, "HomeRouterKey.KEY_PERSONAL_ID -> share uid=" + personalId);
        // The sharer id and source type 2 are set before serialization, so the JSON sent to the
        // web view carries both.
        contentDetail.setShareUid(personalId);
        contentDetail.setSourceType(2);

        WebViewManager.getInstance().transFerInfoCall(activityBinding.webView, JsonUtils.toJson(contentDetail));

        setupCommentTabs(contentDetail.getComments_num(), contentDetail.getShare_feed_num());

        // tbComment's top is read only when the runnable fires, after the tabs built just above
        // have had time to lay out. The scroll is skipped when the count is empty or exactly "0".
        if (isComment && !TextUtils.isEmpty(contentDetail.getComments_num()) && !TextUtils.equals("0", contentDetail.getComments_num())) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activityBinding.scrollView.scrollTo(0, activityBinding.tbComment.getTop());
                }
            }, 500);
        }
        RespUserInfo respUserInfo = contentDetail.getUser();

        ImageLoaderHelper.loadAvatar(respUserInfo.getProfile_image(), headerBinding.ivUserAvatar);
        // User types 2 and 3 show the office badge and type 4 shows the creation label. Any other
        // type shows neither.
        if (respUserInfo.getUser_type() == RespUserInfo.USER_TYPE_2 || respUserInfo.getUser_type() == RespUserInfo.USER_TYPE_3) {
            headerBinding.ivUserOffice.setVisibility(View.VISIBLE);
            headerBinding.ivUserOffice.setImageDrawable(SkinCompatResources.getDrawable(activity, R.drawable.ic_office));
        } else {
            headerBinding.ivUserOffice.setVisibility(View.GONE);
        }
        if (respUserInfo.getUser_type() == RespUserInfo.USER_TYPE_4) {
            headerBinding.ivUserLabel.setVisibility(View.VISIBLE);
            headerBinding.ivUserLabel.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_creation));
        } else {
            headerBinding.ivUserLabel.setVisibility(View.GONE);
        }
        headerBinding.tvUserTag.setVisibility(View.VISIBLE);
        //带有地理位置与创作终端的展示
        if (!TextUtils.isEmpty(contentDetail.getLocation()) && !TextUtils.isEmpty(contentDetail.getTerminal_name())) {
            // With both location and terminal present, the tag reads as "<time> · <come-from
            // text><location> · <terminal>". The time is relative or falls back to the yyyy-MM-dd
            // HH:mm pattern.
            headerBinding.tvUserTag.setText(String.format("%s · %s%s · %s", DateUtils.getRelativeTimeOrFormat(contentDetail.getCreated_at(),"yyyy-MM-dd HH:mm"), ResourceUtils.getString(com.norberex.reuse.R.string.come_from_location), contentDetail.getLocation(), contentDetail.getTerminal_name()));
        } else if (!TextUtils.isEmpty(contentDetail.getTerminal_name())) {
            headerBinding.tvUserTag.setText(String.format("%s · %s", DateUtils.getRelativeTimeOrFormat(contentDetail.getCreated_at(),"yyyy-MM-dd HH:mm"), contentDetail.getTerminal_name()));
        } else if (!TextUtils.isEmpty(contentDetail.getLocation())) {
            headerBinding.tvUserTag.setText(String.format("%s · %s%s", DateUtils.getRelativeTimeOrFormat(contentDetail.getCreated_at(),"yyyy-MM-dd HH:mm"), ResourceUtils.getString(com.norberex.reuse.R.string.come_from_location), contentDetail.getLocation()));
        } else {
            //未带地理位置与终端信息的展示
            headerBinding.tvUserTag.setText(DateUtils.getRelativeTimeOrFormat(contentDetail.getCreated_at(),"yyyy-MM-dd HH:mm"));
        }

        headerBinding.tvUserNickname.setText((TextUtils.isEmpty(respUserInfo.getNickname()) ? "" : respUserInfo.getNickname()));
        // The medal is shown only when its first cover URL is non-empty. This method never hides
        // it again.
        if (respUserInfo.getShow_medal() != null) {
            if (!TextUtils.isEmpty(respUserInfo.getShow_medal().getCover_1())) {
                headerBinding.ivMedal.setVisibility(View.VISIBLE);
                ImageLoaderHelper.loadImage(respUserInfo.getShow_medal().getCover_1(), headerBinding.ivMedal);
            }
        }
        // The viewer's own work never shows a follow button. Other authors' works show it only
        // while the viewer is not yet a fan.
        if (TextUtils.equals(UserManager.getInstance().getUserUID(), contentDetail.getUid())) {
            activityBinding.tvWorksArticleFocus.setVisibility(View.GONE);
        } else {
            updateFollowButton(contentDetail.isIs_fans() ? 0 : 1);
        }
        // Only a viewer whose power list contains "1-12-1" sees the terminal name with the OS
        // version in parentheses. The loop stops at the first match.
        if (CollectionUtils.isNotEmpty(contentDetail.getMy_power())) {
            for (String s : contentDetail.getMy_power()) {
                if (TextUtils.equals("1-12-1", s)) {
                    activityBinding.tvRomName.setVisibility(View.VISIBLE);
                    activityBinding.tvRomName.setText(String.format("%s(%s)",contentDetail.getTerminal_name(),contentDetail.getOs_ver()));
                    break;
                }
            }
        }

        updateToolsView();
        // Only the first picture's video is used. An empty file id shows a toast instead of
        // preparing the player, and the cover image comes from the same picture.
        if (CollectionUtils.isNotEmpty(contentDetail.getPicture())) {
            RespPlayOption video = contentDetail.getPicture().get(0).getVideo();
            playOption = video;
            if (playOption != null) {
                Logger2.info("models--------", playOption.toString());
                if (TextUtils.isEmpty(playOption.getFileID())) {
                    ToastUtils.showShort("load video fail");
                } else {
                    PlayerHelper.prepare(activityBinding.superPlayerView, playOption.getFileID(), false);
                    activityBinding.superPlayerView.setCoverUri(contentDetail.getPicture().get(0).getPic_url());
                }
            }
        }
    }

    @Override
    public void showVideoError(BaseResponse baseResponse) {
        // Statuses 10006 and 400 close the page, after a toast if a message exists. Status 403
        // shows the no-permission view, and any other status leaves the page unchanged.
        if (10006 == baseResponse.getStatus() || 400 == baseResponse.getStatus()) {
            if (!TextUtils.isEmpty(baseResponse.getMsg())) {
                ToastUtils.showShort(baseResponse.getMsg());
            }
            finish();
        } else if (403 == baseResponse.getStatus()) {
            showNoPermission(baseResponse.getMsg());
        }
    }

    @Override
    public void openComments() {
        // Posting defers reading tbComment's top and the scroll offset until the scroll view's
        // queued work has run, so positions changed by a recent layout are seen.
        activityBinding.scrollView.post(new Runnable() {
            @Override
            public void run() {
                //获取最新的评论Y轴
                int top = activityBinding.tbComment.getTop();
                //获取当前滚动视图的滚动位置
                int scrollY = activityBinding.scrollView.getScrollY();
                //评论区在当前滚动位置下方时，记录当前位置并滚动到评论区，否则回到记录的位置
                if (top > scrollY) {
                    savedScrollY = activityBinding.scrollView.getScrollY();
                    activityBinding.scrollView.scrollTo(0, activityBinding.tbComment.getTop());
                } else {
                    activityBinding.scrollView.scrollTo(0, savedScrollY);
                }
            }
        });
    }

    @Override
    public void openCommentInput() {
        // Without a contentId the work cannot be commented. Otherwise the presenter's draft is
        // cleared before the base class opens the input.
        if (TextUtils.isEmpty(contentId)) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.toast_unpublished_works_cannot_be_commented));
            return;
        }
        commentsPresenter.resetDraft();
        super.openCommentInput();
    }

    @Override
    public boolean isContentUnreviewed() {
        // This is also true after initView has moved the id into contentEid for status "2".
        return TextUtils.isEmpty(contentId);
    }

    @Override
    public void toggleLike() {
        // Likes are refused for unreviewed works with the same toast as comments.
        if (TextUtils.isEmpty(contentId)) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.toast_unpublished_works_cannot_be_commented));
            return;
        }
        super.toggleLike();
    }

    @Override
    public void shareContent() {
        // Same dialog as the more button in onClick.
        showShareDialog();
    }

    @Override
    public void onDarkModeChanged(boolean lightMode) {
        if (activityBinding != null) {
            ChangeStyleInfoBean changeStyleInfoBean = new ChangeStyleInfoBean();
            // Light mode sends "white" to the web page and dark mode sends "black".
            changeStyleInfoBean.setThemestyle(lightMode ? "white" : "black");
            activityBinding.webView.callHandler("changeStyleInfo", JsonUtils.toJson(changeStyleInfoBean));
            // The size check keeps the current pager position from indexing past the fragment
            // list.
            if (commentFragments != null && commentFragments.size() > activityBinding.vpComment.getCurrentItem()) {
                if (commentFragments.get(activityBinding.vpComment.getCurrentItem()) instanceof CommentsFragment) {
                    ((CommentsFragment) commentFragments.get(activityBinding.vpComment.getCurrentItem())).refreshComments();
                }
            }
        }
    }

    @Override
    public void onScrollToEnd() {
        //滑动到底部时，增加评论列表的底部间距
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) activityBinding.vpComment.getLayoutParams();
        // 56dp converted to pixels is reserved below the comment pager once the scroll reaches its
        // end.
        params.bottomMargin = DeviceUtils2.dpToPx(56.0F);
        activityBinding.vpComment.setLayoutParams(params);
    }

    @Override
    public void onScrollToStart() {

    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {

    }

    /**
     * Records every action for handleTouchSequence. Returning false lets the web view still handle
     * the event itself.
     */
    private boolean onWebTouch(View v, MotionEvent event) {
        int action = event.getAction();
        Logger2.debug(className, "onTouchListener: " + action);
        queue.offer(action);
        if (MotionEvent.ACTION_UP == action) {
            handleTouchSequence();
        }
        return false;
    }

    // 一次触摸序列的事件数不多于7个时，按点击处理
    public final synchronized void handleTouchSequence() {
        try {
            // With fewer than three recorded actions it returns without draining, so those actions
            // stay queued and count toward the next sequence.
            if (queue.size() < 3) {
                return;
            }
            // Counts actions up to and including the first ACTION_UP. For example, DOWN, MOVE,
            // MOVE, UP gives 4, which is handled as a tap, while a drag with ten MOVEs gives 12
            // and is ignored.
            int count = 0;
            while (!queue.isEmpty()) {
                Integer motionEventAction = queue.poll();
                if (null == motionEventAction) {
                    continue;
                }
                count++;
                if (MotionEvent.ACTION_UP == motionEventAction) {
                    break;
                }
            }
            Logger2.debug(className, "count: " + count);
            if (count > 7) {
                return;
            }
            handleDoubleClick();
        } catch (Exception e) {
            // Any exception here is logged and swallowed, so it never leaves the touch handler.
            Logger2.error(e.getMessage(), e);
        }
    }

    /**
     * Every ACTION_UP on the comment pager goes to handleDoubleClick. Returning true consumes all
     * events on that view.
     */
    private boolean onCommentTouch(View v, MotionEvent event) {
        int action = event.getAction();
        Logger2.debug(className, "onTouchListener: " + action);
        if (MotionEvent.ACTION_UP == action) {
            handleDoubleClick();
        }
        return true;
    }

    public final void setupCommentTabs(String comments_num, String shareFeedNum) {
        List<String> titles = new ArrayList<>();
        // The same list object is reused when it exists, and only its old fragments are dropped.
        if (commentFragments != null) {
            commentFragments.clear();
        } else {
            commentFragments = new ArrayList<>();
        }
        titles.add(ResourceUtils.getString(R.string.common_comment));
        // An empty content id or comment count is sent as "0". The router builds the fragment, and
        // it becomes the only tab.
        CommentsFragment commentsFragment = (CommentsFragment) ARouter.getInstance().build("/reuse/commentsFragment")
                .withString("key_content_id", TextUtils.isEmpty(contentId) ? "0" : contentId)
                .withString("key_topic_from_content_id", topicFromContentId)
                .withString("key_comments_num", TextUtils.isEmpty(comments_num) ? "0" : comments_num).navigation();
        commentFragments.add(commentsFragment);
        // A new adapter on every call replaces all pages.
        activityBinding.vpComment.setAdapter(new HomePagerAdapter(getSupportFragmentManager(), getLifecycle(), commentFragments));
        //关联tab和viewPager
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        tabLayoutMediator = new TabLayoutMediator(activityBinding.tbComment, activityBinding.vpComment, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int i) {
                //写tab
                tab.setCustomView(R.layout.home_comment_tab);
                // The count uses the value passed when the tabs were built. Later changes go
                // through updateCommentCount.
                View mView = tab.getCustomView();
                if (mView == null) return;
                TextView tabTitle = mView.findViewById(R.id.tv_tab_title);
                if (tabTitle != null) {
                    tabTitle.setText(titles.get(i));
                }
                TextView tabNum = mView.findViewById(R.id.tv_tab_num);
                if (tabNum != null) {
                    tabNum.setText(TextUtils.isEmpty(comments_num) ? "0" : comments_num);
                }
            }
        });
        tabLayoutMediator.attach();

        activityBinding.vpComment.setCurrentItem(0);
    }

    public final void setBottomMargin(int value) {
        // Callers pass 45dp while the chrome is shown and 0 while it is hidden.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.srlBase.getLayoutParams();
        layoutParams.bottomMargin = value;
        binding.srlBase.setLayoutParams(layoutParams);
    }

    public final void updateCommentCount(String comments_num) {
        // Does nothing until setupCommentTabs has created the first tab.
        if (null == activityBinding.tbComment || null == activityBinding.tbComment.getTabAt(0)) return;
        //若是有新评论更新评论数
        TabLayout.Tab tab = activityBinding.tbComment.getTabAt(0);
        if (tab != null) {
            View tabView = tab.getCustomView();
            if (tabView != null) {
                //更新tab
                TextView tabNum = tabView.findViewById(R.id.tv_tab_num);
                if (tabNum != null) {
                    tabNum.setText(TextUtils.isEmpty(comments_num) ? "0" : comments_num);
                }
            }
        }
    }

    public final void updateFollowButton(int isFans) {
        // A value of 1 shows an enabled follow button, and any other value hides it. Callers pass
        // 0 for a viewer who is already a fan.
        if (isFans == 1) {
            activityBinding.tvWorksArticleFocus.setVisibility(View.VISIBLE);
            activityBinding.tvWorksArticleFocus.setEnabled(true);
            activityBinding.tvWorksArticleFocus.setText(ResourceUtils.getString(R.string.common_follow));
            activityBinding.tvWorksArticleFocus.setTextColor(ResourceUtils.getColor(R.color.c10_fixed));
            activityBinding.tvWorksArticleFocus.setBackground(SkinCompatResources.getDrawable(getContext(), R.drawable.bg_inline_action_fill_normal));
        } else {
            activityBinding.tvWorksArticleFocus.setVisibility(View.GONE);
        }
    }

    public final void setPlayerHeight(int value) {
        // Callers pass 202dp for the inline player and MATCH_PARENT when the chrome is hidden.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) activityBinding.superPlayerView.getLayoutParams();
        layoutParams.height = value;
        activityBinding.superPlayerView.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back01) {
            finish();
        } else if (v == headerBinding.ivUserAvatar || v == headerBinding.tvUserNickname) {
            if (contentDetail == null) {
                return;
            }
            //档案
            ARouter.getInstance().build("/user/UserHomeActivity")
                    .withString("key_person_uid", contentDetail.getUid())
                    .withInt("key_follow_source", 3)
                    .navigation();
        } else if (v.getId() == R.id.tv_works_article_focus) {
            if (contentDetail == null) {
                return;
            }
            // The local fan flag flips and the button redraws at once, before the request result
            // is known. The last followUser argument is 1 when currently a fan and 0 otherwise. An
            // empty uid is sent as 0, and a non-numeric uid throws.
            if (contentDetail.isIs_fans()) {
                commonPresenter.followUser(TextUtils.isEmpty(contentDetail.getUid()) ? 0 : Integer.parseInt(contentDetail.getUid()), 3, 1);
                contentDetail.setIs_fans(false);
            } else {
                commonPresenter.followUser(TextUtils.isEmpty(contentDetail.getUid()) ? 0 : Integer.parseInt(contentDetail.getUid()), 3, 0);
                contentDetail.setIs_fans(true);
            }
            updateFollowButton(contentDetail.isIs_fans() ? 0 : 1);
        } else if (v == activityBinding.moreBtn) {
            showShareDialog();
        }
    }

    public final void showShareDialog() {
        if (contentDetail == null) {
            return;
        }
        // The title falls back from share title to title to body text, then to a fixed string.
        String shareTitle = "";
        if (!TextUtils.isEmpty(contentDetail.getShare_title())) {
            shareTitle = contentDetail.getShare_title();
        } else if (!TextUtils.isEmpty(contentDetail.getTitle())) {
            shareTitle = contentDetail.getTitle();
        } else if (!TextUtils.isEmpty(contentDetail.getContent())) {
            shareTitle = contentDetail.getContent();
        } else {
            shareTitle = ResourceUtils.getString(R.string.share_title_video);
        }
        ShareInfoBean shareInfoBean = new ShareInfoBean();
        shareInfoBean.setCover(contentDetail.getCover());
        shareInfoBean.setTitle(shareTitle);
        // An empty eid marks the shared work as passed.
        shareInfoBean.setWorkPass(TextUtils.isEmpty(contentEid));
        // Empty numeric fields become 0 or "0". A non-numeric id or user_top throws
        // NumberFormatException.
        shareInfoBean.setId(TextUtils.isEmpty(contentDetail.getId()) ? 0 : Integer.parseInt(contentDetail.getId()));
        shareInfoBean.setMaster_type(TextUtils.isEmpty(contentDetail.getMaster_type()) ? "0" : contentDetail.getMaster_type());
        shareInfoBean.setType(TextUtils.isEmpty(contentDetail.getType()) ? "0" : contentDetail.getType());
        shareInfoBean.setPoster_type(0);
        shareInfoBean.setTime(contentDetail.getCreated_at());
        shareInfoBean.setStatus(TextUtils.isEmpty(contentDetail.getUser_top()) ? 0 : Integer.parseInt(contentDetail.getUser_top()));
        shareInfoBean.setOrigin_title(contentDetail.getTitle());
        shareInfoBean.setOrigin_cover(contentDetail.getCover());
        if (contentDetail.getUser() != null) {
            shareInfoBean.setShare_desc(String.format(ResourceUtils.getString(R.string.work_from), contentDetail.getUser().getNickname()));
            shareInfoBean.setUser_name(contentDetail.getUser().getNickname());
            shareInfoBean.setUser_img(contentDetail.getUser().getProfile_image());
            shareInfoBean.setOrigin_uid(contentDetail.getUser().getUid());
            shareInfoBean.setOrigin_img(contentDetail.getUser().getProfile_image());
            shareInfoBean.setOrigin_name(contentDetail.getUser().getNickname());
        }
        // A new dialog is built on every call. onShareDialogDismissed clears the reference.
        shareDialog = new ShareDialog(activity, this);

        // Other viewers get report and an extra entry, while the author gets delete instead. A
        // detail with no user is treated as someone else's.
        String userUid = UserManager.getInstance().getUserUID();
        //非作者本人的分享菜单
        if (contentDetail.getUser() == null || !TextUtils.equals(userUid, contentDetail.getUser().getUid())) {
            shareDialog.enableShareLayouts()
                    .enableFollow()
                    .enableSpareEntry()
                    .enableCopyLink()
                    .enableReport()
                    .enableExtraEntry()
                    .showShareWithBean(getSupportFragmentManager(), shareInfoBean);
        } else {
            //作者本人的分享菜单
            shareDialog.enableShareLayouts()
                    .enableFollow()
                    .enableSpareEntry()
                    .enableCopyLink()
                    .enableDelete()
                    .showShareWithBean(getSupportFragmentManager(), shareInfoBean);
        }
    }

    @Override
    public void showDialog(String msg, String type) {
        super.showDialog(msg, type);
        // Any loading indicator is hidden once the base class shows the dialog.
        hideLoading();
    }


    @Override
    public void onShareDialogDismissed() {
        if (shareDialog != null) {
            shareDialog = null;
        }
    }

    /**
     * Watches the system auto-rotate setting and turns the orientation listener on or off to
     * match.
     */
    public class SettingsRotationObserver extends ContentObserver {

        public ContentResolver resolver;

        public SettingsRotationObserver(Handler handler) {
            super(handler);
            resolver = getContentResolver();
        }

        public void register() {
            resolver.registerContentObserver(Settings.System.getUriFor(Settings
                    .System.ACCELEROMETER_ROTATION), false, this);
        }

        public void unregister() {
            resolver.unregisterContentObserver(this);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // A missing setting reads as 0, which counts as auto-rotate off.
            boolean isRotation = Settings.System.getInt(getContentResolver(), Settings
                    .System.ACCELEROMETER_ROTATION, 0) == 1;
            if (isRotation) {
                enableOrientationListener();
            } else {
                disableOrientationListener();
            }
        }
    }

    public final void enableOrientationListener() {
        // The listener is created once, while enable runs on every call.
        if (orientationListener == null) {

            orientationListener = new OrientationEventListener(this) {
                @Override
                public void onOrientationChanged(int rotation) {
                    Logger2.info(className, "rotation=" + rotation);
                    // For example, 15 or 345 counts as portrait and 270 as landscape. Values such
                    // as 45, 180 or the -1 reported for an unknown angle match neither branch and
                    // change nothing.
                    if ((rotation >= 0 && rotation <= 30) || rotation >= 330) {//竖屏
                        // Switches back to small mode only while the chrome is hidden
                        // (isPlayerVisible false, set by onControlsHidden) and isPortraitMode is false.
                        // Clearing isLandscapeMode lets the next landscape tilt switch again.
                        if (!isPortraitMode && !isPlayerVisible) {
                            activityBinding.superPlayerView.changeScreenMode(AliyunScreenMode.Small, false);
                        }
                        isLandscapeMode = false;
                    } else if (rotation >= 250 && rotation <= 290) {//横屏
                        // Enters full screen only while the chrome is shown and isLandscapeMode is
                        // false. Clearing isPortraitMode lets the next portrait tilt switch back
                        // again.
                        if (!isLandscapeMode && isPlayerVisible) {
                            activityBinding.superPlayerView.changeScreenMode(AliyunScreenMode.Full, false);
                        }
                        isPortraitMode = false;
                    }

                }
            };
        }
        orientationListener.enable();
    }

    public final void disableOrientationListener() {
        if (orientationListener != null) {
            orientationListener.disable();
            // Nulling it makes the next enable build a fresh listener.
            orientationListener = null;
        }
    }

    @Override
    @SuppressLint("AutoDispose")
    public void initListener() {
        super.initListener();
        activityBinding.superPlayerView.setPlayerViewCallback(this);

        // Each click passes through DebouncedClickListener before reaching onClick.
        headerBinding.ivUserAvatar.setOnClickListener(new DebouncedClickListener(this));
        headerBinding.tvUserNickname.setOnClickListener(new DebouncedClickListener(this));
        activityBinding.tvWorksArticleFocus.setOnClickListener(new DebouncedClickListener(this));
        activityBinding.ivBack01.setOnClickListener(new DebouncedClickListener(this));
        activityBinding.moreBtn.setOnClickListener(new DebouncedClickListener(this));
        // A vote from the web page opens the comment keyboard with the page's title, comment id
        // and count.
        WebViewManager.getInstance().registerVoteHandler(activityBinding.webView, new WebViewManager.VoteResponseCallback() {
            @Override
            public void call(String title, String commentId, int att) {
                showCommentKeyboard(title, commentId, att);
            }
        });

        //设置监听器
        activityBinding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 获取 tabLayout 的位置
                int[] location = new int[2];
                activityBinding.tbComment.getLocationInWindow(location);
                int commentY = location[1];

                // For example, on a 2000 px screen the banner appears once tbComment's top in the
                // window is above 1000 px and an energy text is present.
                if (contentDetail != null && !TextUtils.isEmpty(contentDetail.getEnergy_desc()) &&
                        commentY < DeviceUtils2.getScreenHeight() * 0.5F) {
                    energyBinding.llEnergy.setVisibility(View.VISIBLE);
                    energyBinding.tvEnergyDesc.setText(contentDetail.getEnergy_desc());
                    // Each qualifying scroll posts another 10 s hide. The first to run clears
                    // energy_desc, so later scrolls no longer show the banner.
                    energyBinding.llEnergy.postDelayed(new Runnable() {
                        public void run() {
                            //10秒后隐藏
                            if (contentDetail != null) {
                                contentDetail.setEnergy_desc("");
                                energyBinding.llEnergy.setVisibility(View.GONE);
                            }
                        }
                    }, 10000);
                }

            }
        });

        //亮度设置
        activityBinding.superPlayerView.setOnScreenBrightness(new AliyunVodPlayerView.OnScreenBrightnessListener() {
            @Override
            public void onScreenBrightness(int brightness) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // Maps the 0–255 value to the window's 0–1 range. For example, 128 gives about
                // 0.502.
                lp.screenBrightness = (float) brightness / 255.0f;
                getWindow().setAttributes(lp);
            }
        });

        // The touch and double-click handlers are attached only when a contentId exists.
        if (!TextUtils.isEmpty(contentId)) {
            activityBinding.webView.setOnTouchListener(this::onWebTouch);
            activityBinding.llContent.setOnClickListener(doubleClickListener);
            activityBinding.vpComment.setOnTouchListener(this::onCommentTouch);
        }
    }

    public final void showCommentKeyboard(String title, String commentId, final int att) {
        // Returns without opening anything before the activity or the comments presenter exists.
        if (activity == null || commentsPresenter == null) return;
        final CommentsUpPresenter presenter = commentsPresenter;
        // Attitude 1 and the voted comment id are stored on the presenter before the dialog opens,
        // so a comment sent from it carries both.
        presenter.setAttitude(1);
        presenter.setVoteCommentId(commentId);
        // Item type 1, with the vote title as the title and att returned as the count.
        TitledItem titledItem = new TitledItem() {
            @Override
            public int getItemType() {
                return 1;
            }

            @Override
            public String getTitle() {
                return title;
            }

            @Override
            public int getCount() {
                return att;
            }
        };

        keyBoardDialog = new CustomKeyBoardDialog(titledItem, activity, keyBoardListener);
        // The input starts with the presenter's current draft text.
        keyBoardDialog.setInputText(presenter.getContent());
        keyBoardDialog.show();
    }

    @Override
    public void initView() {
        //保持屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Black status bar with light icons, which suits the dark player header.
        StatusBarUtils.setStatusBarColor(activity, Color.BLACK);
        StatusBarUtils.setLightStatusBar(activity, false);
        super.initView();

        // For status "2" the incoming id moves to contentEid and contentId is cleared, so the work
        // loads by eid and counts as unreviewed. Otherwise both ids are only trimmed.
        if (!TextUtils.equals("2", contentStatus)) {
            if (!TextUtils.isEmpty(contentId)) {
                contentId = contentId.trim();
            }
            if (!TextUtils.isEmpty(contentEid)) {
                contentEid = contentEid.trim();
            }
        } else {
            contentEid = contentId;
            contentId = "";
            if (!TextUtils.isEmpty(contentEid)) {
                contentEid = contentEid.trim();
            }
        }
        // The header views live inside the page layout, so they bind to the same root.
        headerBinding = HomeLayoutCommonHeaderBinding.bind(activityBinding.getRoot());
        // 是否处理刷新、加载
        setRefreshLoadEnabled(true, false);
        productsPresenter = new ProductsPresenter();
        // Detached again in onDestroy.
        attachPresenter(productsPresenter, this);

        //加载webView的相关配置信息
        WebViewManager.getInstance().init(activity, activityBinding.webView);
        // The web view is initialized before its URL loads. showVideoDetail later sends the detail
        // into this page.
        WebViewManager.getInstance().loadUrl(activityBinding.webView);

        // 检查当前的设置，决定是否启用方向监听器
        boolean isRotation = Settings.System.getInt(this.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
        if (isRotation) {
            enableOrientationListener();
        }

        // 创建旋转设置观察者
        settingsObserver = new SettingsRotationObserver(new Handler());
        int lastBrightness = 0;
        // A value of -1 means no brightness is saved, so the player keeps its default.
        if (-1 == (lastBrightness = PlayerHelper.getSavedBrightness(activity))) {
        } else {
            activityBinding.superPlayerView.setScreenBrightness(lastBrightness);
        }
    }

    @Override
    public String getContentId() {
        // For example, with contentId "" and contentEid "ab" it returns "ab". With both empty it
        // returns contentId, which may be null or "".
        return !TextUtils.isEmpty(contentId) ? contentId : (!TextUtils.isEmpty(contentEid) ? contentEid : contentId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration runs on every resume, so auto-rotate changes made in system settings are
        // picked up when the page returns.
        settingsObserver.register();
    }

    @Override
    public void onPause() {
        // Playback pauses whenever the page leaves the foreground.
        PlayerHelper.pause();
        super.onPause();
    }

    // 释放资源
    @Override
    public void onDestroy() {
        // The player is released first, then rotation tracking, presenters and dialogs, and the
        // web view just before the base class.
        PlayerHelper.release();
        // 清理方向监听器
        disableOrientationListener();
        settingsObserver.unregister();
        if (null != productsPresenter) {
            productsPresenter.detachView();
        }
        if (shareDialog != null && shareDialog.isAdded()) {
            shareDialog.dismiss();
            shareDialog = null;
        }
        // Dropping callbacks removes a pending delayed scroll to the comments before the handler
        // is nulled.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        activityBinding.webView.release();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Holder holder) {
        // Event 40 with a RespPerson payload goes to the open keyboard dialog, or is kept in
        // persons when no dialog exists.
        if (holder.getPayload() instanceof RespPerson) {
            RespPerson respPerson = (RespPerson) holder.getPayload();
            switch (holder.getEventId()) {
                case 40: {//提及用户
                    if (null == keyBoardDialog) {
                        persons.add(respPerson);
                    } else {
                        keyBoardDialog.addMention(respPerson);
                        remindDialog.dismiss();
                    }
                    break;
                }
            }
        }
        switch (holder.getEventId()) {
            case 36: {//发布评论通知
                hideLoading();
                RespPublishComment responseData;
                // The payload must be a RespPublishComment or null, or the cast throws.
                responseData = (RespPublishComment) holder.getPayload();
                if (commentFragments != null && commentFragments.size() > activityBinding.vpComment.getCurrentItem()) {
                    if (commentFragments.get(activityBinding.vpComment.getCurrentItem()) instanceof CommentsFragment) {
                        ((CommentsFragment) commentFragments.get(activityBinding.vpComment.getCurrentItem())).refreshComments();
                    }
                }
                // Counts change only when the new comment belongs to this work. The input hint
                // also moves from the sofa_free text to say_something_nice.
                if (responseData != null && TextUtils.equals(contentId, responseData.getContent_id())) {
                    updateCommentCount(responseData.getComments_num());
                    footerBinding.tvToolsLetterNum.setText(responseData.getComments_num());
                    if (TextUtils.equals(ResourceUtils.getString(R.string.sofa_free), footerBinding.tvToolsInput.getText())) {
                        footerBinding.tvToolsInput.setText(ResourceUtils.getString(R.string.say_something_nice));
                    }
                }
                break;
            }
            case 35: {
                // The payload must be a String, and it replaces the presenter's comment text.
                String topic = (String) holder.getPayload();
                commentsPresenter.setContent(topic);
                break;
            }
            case 85: {
                finish();
                break;
            }
            case 34: {
                //更新Token
                WebViewManager.getInstance().webCallHandler(activityBinding.webView, "changeToken", UserManager.getInstance().getToken());
                break;
            }
            case 54:
            case 56: {//转发次数增加通知
                if (contentDetail == null) {
                    break;
                }
                // Example: a share count of "4" becomes "5", and an empty count becomes "1".
                String share_feed_num = TextUtils.isEmpty(contentDetail.getShare_num()) ? "0" : contentDetail.getShare_num();
                int integer = TextUtils.isEmpty(share_feed_num) ? 0 : Integer.parseInt(share_feed_num) + 1;
                contentDetail.setShare_num(integer + "");
                footerBinding.tvToolsShareNum.setText(contentDetail.getShare_num());
                break;
            }
        }
    }
}
