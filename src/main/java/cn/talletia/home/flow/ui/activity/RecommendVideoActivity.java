/*
 * Shows a full-screen, vertically paged feed of recommended works opened for one content id or
 * eid, autoplays the video of the page that settles, and offers like, coin, comment, share,
 * follow, report, delete and shield actions. initData asks the presenter for the first page by id
 * or eid, showFeedRecommends replaces or appends the adapter items, and each load-more asks for
 * the next page the same way. The ViewPagerLayoutManager listener drives playback through
 * playVideo and the static PlayerHelper, with currentPosition naming the page on screen. Item
 * callbacks change RespFeedRecommend objects in place and redraw their row with a "change"
 * payload, while EventBus events patch counts, drafts, mentions and removals.
 */
package cn.talletia.home.flow.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.talletia.home.R;
import cn.talletia.home.flow.contract.RecommendVideoContracts;
import cn.talletia.home.flow.presenter.RecommendVideoPresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.util.StatusBarUtils;
import com.norberex.reuse.comments.contracts.CommentsUpContracts;
import com.norberex.reuse.comments.presenter.CommentsUpPresenter;
import com.norberex.reuse.comments.ui.detail.CommentsListDialog;
import com.norberex.reuse.comments.widget.keyboard.CustomKeyBoardDialog;
import com.norberex.reuse.share.bean.RespPerson;
import com.norberex.reuse.share.bean.ShareInfoBean;
import com.norberex.reuse.share.contracts.ShareContacts;
import com.norberex.reuse.share.ui.RemindDialog;
import com.norberex.reuse.share.ui.ShareDialog;
import com.dorlenia.aliplayer.PlayerHelper;
import com.dorlenia.aliplayer.widget.AliyunVodPlayerView;
import com.dorlenia.basebean.entity.LocalMediaEntity;
import com.dorlenia.basebean.resp.RespFeedRecommend;
import com.dorlenia.basebean.resp.RespFocusFlow;
import com.dorlenia.basebean.resp.RespPicture;
import com.dorlenia.basebean.resp.RespPlayOption;
import com.dorlenia.basebean.resp.RespPublishComment;
import com.dorlenia.basebean.resp.RespUserInfo;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.databinding.LayoutBaseRefreshBinding;
import com.dorlenia.common.dialog.BottomViewDialog;
import com.dorlenia.common.dialog.bottomsheet.FavoritesBottomSheetDialog;
import com.dorlenia.common.dialog.bottomsheet.InsertCoinsBottomSheetDialog;
import com.dorlenia.common.dialog.bottomsheet.ProductBottomSheetDialog;
import com.dorlenia.common.dialog.normal.TwoOptionDialog;
import com.dorlenia.common.event.PraiseEvent;
import com.dorlenia.common.layoutmanager.ViewPagerLayoutManager;
import com.dorlenia.common.presenter.CommonPresenter;
import com.dorlenia.common.presenter.contracts.CommonContracts;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.common.widget.OnViewPagerListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import feed.recommend.RecommendAdapter;
import app.callback.ActionListener;
import app.callback.ClickListener;
import skin.support.content.res.SkinCompatResources;
import feed.RecommendFlowPresenter2;
import holder.Holder;
import listener.FeedListener;
import log.Logger2;
import app.presenter2.PraiseCallback;
import resource.ResourceUtils;
import refresh.RefreshLayout;
import org.greenrobot.eventbus.EventBus;
import app.useraction.ActionLabels;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * One instance acts as the view for three presenters (the feed presenter, CommonPresenter and
 * CommentsUpPresenter), as the share dialog's view and as the adapter's action and feed listener,
 * so every result and click lands back here.
 */
@Route(path = "/home/RecommendVideoActivity")
public class RecommendVideoActivity extends BaseBindingActivity<LayoutBaseRefreshBinding, RecommendVideoContracts.IView, RecommendFlowPresenter2> implements RecommendVideoContracts.IView, ShareContacts.IView, CommonContracts.IView, RecommendAdapter.RecommendActionListener, CommentsUpContracts.IView, ClickListener, FeedListener {
    /**
     * 作品id
     */
    @Autowired(name = "key_content_id")
    String contentId;
    /**
     * 作品eid
     */
    @Autowired(name = "key_content_eid")
    String contentEid;
    private RecommendAdapter adapter;
    private ViewPagerLayoutManager layoutManager;
    private CommonPresenter commonPresenter;
    private TwoOptionDialog twoOptionDialog;
    private InsertCoinsBottomSheetDialog coinsDialog;
    private BottomViewDialog bottomViewDialog;
    private RemindDialog remindDialog;
    /**
     * Created anew on each input click; the @-mention handler in onEvent adds people to it only
     * while it is non-null.
     */
    private CustomKeyBoardDialog keyBoardDialog;
    // 没有作品id时不能点赞、评论、分享
    private boolean noContentId = false;
    /**
     * Replaced on every comment click and dismissed with dismissAllowingStateLoss in onDestroy.
     */
    private CommentsListDialog commentsDialog;
    private CommentsUpPresenter commentsUpPresenter;
    private ProductBottomSheetDialog productDialog;
    private ShareDialog shareDialog;
    private FavoritesBottomSheetDialog favoritesDialog;
    /**
     * Adapter position of the page treated as on screen; written by onPageSelected and also by
     * onCommentClicked and onInputClicked, and read by the EventBus handlers to find the row to
     * patch. Because it starts at 0, a selection of page 0 returns early in onPageSelected, and
     * the first video starts through onInitComplete instead.
     */
    private int currentPosition = 0;
    /**
     * Picture index last reported by onPictureSelected; onShareClicked uses it for a poster's save
     * URL only when it is below that item's picture count.
     */
    private int pictureIndex = 0;

    @Override
    public RecommendFlowPresenter2 getPresenter() {
        // Each call builds a new RecommendVideoPresenter; the rest of this class reaches the
        // instance in use through getCreatedPresenter().
        return new RecommendVideoPresenter();
    }

    @Override
    public RecommendVideoContracts.IView getMvpView() {
        return this;
    }

    @Override
    public LayoutBaseRefreshBinding createContentBinding() {
        return LayoutBaseRefreshBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        PlayerHelper.setScene(PlayerHelper.SCENE_FEED);
        layoutManager = new ViewPagerLayoutManager(this, RecyclerView.VERTICAL);
        // Trimmed because the id is later passed to Integer.parseInt, which throws
        // NumberFormatException on surrounding spaces such as " 42".
        if (!TextUtils.isEmpty(contentId)) {
            contentId = contentId.trim();
        }
        // Keeps the screen on while the feed is open; onVisibilityChanged sets the same flag again
        // when an overlay hides.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setNavigationBarColor(Color.BLACK);
        StatusBarUtils.setLightMode(activity, false);
        setToolbarVisibility(View.GONE);
        // Handles follow, like, like animation and coin requests; detached in onDestroy.
        commonPresenter = new CommonPresenter();
        attachPresenter(commonPresenter, this);
        // Refresh starts off, and load-more starts on only when a content id was given, so an
        // eid-only launch begins with just its first page.
        binding.smartRefreshLayout.setEnableRefresh(false);
        if (!TextUtils.isEmpty(contentId)) {
            binding.smartRefreshLayout.setEnableLoadMore(true);
        } else {
            binding.smartRefreshLayout.setEnableLoadMore(false);
        }
        binding.rvBaseList.setLayoutManager(layoutManager);
        // Fixed once here from the trimmed id and handed to the adapter; the like, comment and
        // share handlers check it and show a toast instead of acting.
        noContentId = TextUtils.isEmpty(contentId);
        adapter = new RecommendAdapter(this, this, noContentId);
        binding.rvBaseList.setAdapter(adapter);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * The content id and eid come in as route extras.
     */
    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    @Override
    public boolean isImmersiveMode() {
        return true;
    }

    @Override
    public boolean shouldApplyNavBarStyle() {
        return false;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Calls nextPage before repeating the request initData made, again preferring the content
        // id over the eid; the result comes back through showFeedRecommends.
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getCreatedPresenter().nextPage();
                if (!TextUtils.isEmpty(contentId)) {
                    getCreatedPresenter().requestByContentId(Integer.parseInt(contentId));
                } else if (!TextUtils.isEmpty(contentEid)) {
                    getCreatedPresenter().requestByEid(Integer.parseInt(contentEid));
                }
            }
        });
        // Keeps isScrollIdle true only while the list is at SCROLL_STATE_IDLE; dragging and
        // settling both set it false.
        binding.rvBaseList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrollIdle = true;
                } else {
                    isScrollIdle = false;
                }
            }
        });
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete(int position) {
                if (position < 0 || getCreatedPresenter() == null || getCreatedPresenter().getFeedList() == null) {
                    return;
                }
                ArrayList<RespFeedRecommend> items = getCreatedPresenter().getFeedList();
                if (items == null || items.size() == 0) {
                    return;
                }
                if (items.get(0) == null) {
                    return;
                }
                if (items.get(0).isVideo()) {
                    ArrayList<RespPicture> pictures = items.get(0).getPicture();
                    if (pictures == null || pictures.size() == 0) {
                        return;
                    }
                    RespPlayOption video = pictures.get(0).getVideo();
                    if (video == null) {
                        return;
                    }
                    playVideo(position, video, false);
                }
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                if (position < 0 || getCreatedPresenter() == null || getCreatedPresenter().getFeedList() == null) {
                    return;
                }
                ArrayList<RespFeedRecommend> items = getCreatedPresenter().getFeedList();
                if (items == null || items.size() == 0 || position >= items.size()) {
                    return;
                }
                if (items.get(position).isVideo() && position == currentPosition) {
                    PlayerHelper.stop();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                if (currentPosition == position) {
                    return;
                }
                if (position < 0 || getCreatedPresenter() == null || getCreatedPresenter().getFeedList() == null) {
                    return;
                }
                currentPosition = position;
                ArrayList<RespFeedRecommend> items = getCreatedPresenter().getFeedList();
                if (items == null || items.size() == 0 || items.size() <= position) {
                    return;
                }
                if (items.get(position).isVideo()) {
                    ArrayList<RespPicture> pictures = items.get(position).getPicture();
                    if (pictures == null || pictures.size() == 0) {
                        return;
                    }
                    RespPlayOption video = pictures.get(0).getVideo();
                    if (video == null) {
                        return;
                    }
                    playVideo(position, video, true);
                }
            }

            @Override
            public void onScrolling(int position) {
                PlayerHelper.pause();
            }

            @Override
            public void scrollVertically(int dydt) {
                // dydt is the vertical scroll delta, negative when pulling toward the top.
                // Example: -60 on page 0 finishes the activity, while -40, or any delta on page 1,
                // does not.
                Logger2.debug("devtag", "dy = " + dydt);
                // 第一页向下拉超过 50 时关闭页面
                if (currentPosition == 0 && dydt < 0 && Math.abs(dydt) > 50f) {
                    finish();
                }
            }
        });
    }

    private boolean isScrollIdle = true;

    /**
     * Binds the static PlayerHelper to the AliyunVodPlayerView inside the row at position: it
     * hides the row's play icon, releases the previous playback, resets the view state and
     * prepares the option's file id. It returns without playing when the row has not been laid out
     * yet.
     */
    private void playVideo(int position, RespPlayOption video, boolean isRefresh) {
        if (video == null) {
            return;
        }
        if (binding.rvBaseList.getLayoutManager() == null) {
            return;
        }
        View view = binding.rvBaseList.getLayoutManager().findViewByPosition(position);
        if (view == null) {
            return;
        }
        ImageView ivIcon = view.findViewById(R.id.iv_recommend_video_play);
        if (ivIcon != null) {
            ivIcon.setVisibility(View.GONE);
        }

        // The player is used statically, so releasing here stops the previous page's video before
        // the new view is prepared.
        PlayerHelper.release();

        AliyunVodPlayerView playView = view.findViewById(R.id.spv_play_view);
        playView.setPlayState(AliyunVodPlayerView.STATE_INITIALIZED);
        PlayerHelper.prepare(playView, video.getFileID(), true);
        // Starts the view at the device's current brightness; drags on the view then adjust only
        // this window.
        playView.setScreenBrightness(PlayerHelper.getScreenBrightness(activity));
        playView.setOnScreenBrightness(new AliyunVodPlayerView.OnScreenBrightnessListener() {
            @Override
            public void onScreenBrightness(int brightness) {
                // The value is scaled from 0–255 into the window's 0.0–1.0 range; for example 128
                // becomes about 0.50.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.screenBrightness = (float) brightness / 255f;
                getWindow().setAttributes(lp);
            }
        });

    }

    /**
     * Places the skin-aware drawable in the top compound slot. Bounds are set from its minimum
     * size because setCompoundDrawables, unlike the WithIntrinsicBounds variant, uses whatever
     * bounds the drawable already has.
     */
    private void setLikeIcon(TextView tvPraise, int likeIcon) {
        Drawable drawableRight = SkinCompatResources.getDrawable(activity, likeIcon);
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        tvPraise.setCompoundDrawables(null, drawableRight, null, null);
    }

    @Override
    public void showFeedRecommends(ArrayList<RespFeedRecommend> projectBeans) {
        hideLoading();
        binding.smartRefreshLayout.finishLoadMore();
        if (getCreatedPresenter().isFirstPage()) {
            adapter.setItems(projectBeans);
        } else {
            adapter.addItems(projectBeans);
        }
    }

    @Override
    public void showDialog(String title, String content) {
        hideLoading();
        if (getCreatedPresenter().getPage() == 1) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.no_more_data));
            if (binding != null) {
                binding.rvBaseList.post(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }
        }
    }

    @Override
    public void onFollowClicked(int position, RespFeedRecommend recommend) {
        commonPresenter.followUser(TextUtils.isEmpty(recommend.getUser().getUid()) ? 0 : Integer.parseInt(recommend.getUser().getUid()), 1, recommend.isIs_fans() ? 1 : 0);
        recommend.setIs_fans(!recommend.isIs_fans());
        adapter.notifyItemChanged(position, "change");
    }

    @Override
    public void onContentAttached(FrameLayout container) {
        if (noContentId) {
            return;
        }
        if (!TextUtils.isEmpty(contentId)) {
            commonPresenter.playLikeAnimation(container);
        }
    }

    @Override
    public void onPraiseClicked(int position, RespFeedRecommend recommend, boolean fromContent, FrameLayout content) {
        if (noContentId) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.toast_cannot_be_like));
            return;
        }
        try {
            // The first argument is the current praise state. Count and flag only change in
            // onPraised.
            commonPresenter.praiseContentListener((recommend.getIsPraise() == 1 ? 1 : 0), recommend.getId(), new PraiseCallback() {
                @Override
                public void onPraised(int type, String contentId) {
                    if (fromContent) {
                        // Runs only for likes triggered from the content area, and before the
                        // count and flag below are flipped.
                        onContentAttached(content);
                    }
                    // The count is computed from the old flag, so it must come before setIsPraise.
                    // Liked with 10 gives 9, and unliked with 10 gives 11; a null count gives 0
                    // when unliking and 1 when liking.
                    recommend.setPraise_num(recommend.getIsPraise() == 1 ? (recommend.getPraise_num() == null ? 0 : recommend.getPraise_num() - 1) : (recommend.getPraise_num() == null ? 0 : recommend.getPraise_num()) + 1);
                    recommend.setIsPraise(recommend.getIsPraise() == 1 ? 0 : 1);
                    adapter.notifyItemChanged(position, "change");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onShareClicked(int position, RespFeedRecommend recommend) {
        if (noContentId) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.toast_cannot_be_share));
            return;
        }
        if (recommend == null) {
            return;
        }
        try {
            // Title fallback order: share title, then title, then content, then a fixed string for
            // posters or for videos. Example: a poster with empty share title, title and content
            // gets share_title_image.
            String shareTitle;
            if (!TextUtils.isEmpty(recommend.getShare_title())) {
                shareTitle = recommend.getShare_title();
            } else {
                if (!TextUtils.isEmpty(recommend.getTitle())) {
                    shareTitle = recommend.getTitle();
                } else if (!TextUtils.isEmpty(recommend.getContent())) {
                    shareTitle = recommend.getContent();
                } else {
                    if (recommend.isPoster()) {
                        shareTitle = ResourceUtils.getString(R.string.share_title_image);
                    } else {
                        shareTitle = ResourceUtils.getString(R.string.share_title_video);
                    }
                }
            }
            ShareInfoBean bean = new ShareInfoBean();
            bean.setTitle(shareTitle);
            bean.setMaster_type(recommend.getMaster_type());
            bean.setType(recommend.getType());
            bean.setCover(recommend.getCover());
            bean.setUser_name(recommend.getUser().getNickname());
            bean.setUser_img(recommend.getUser().getProfile_image());
            bean.setTime(recommend.getCreated_at());
            // Formats the work_from string with the author's nickname.
            bean.setShare_desc(String.format(ResourceUtils.getString(R.string.work_from), recommend.getUser().getNickname()));
            // The author's user_top value, with a blank value sent as 0.
            bean.setStatus(TextUtils.isEmpty(recommend.getUser_top()) ? 0 : Integer.parseInt(recommend.getUser_top()));
            bean.setWorkPass(true);
            // Short videos always use the content as the origin title; other items use the content
            // for posters and the title otherwise.
            if (recommend.isShortVideo()) {
                bean.setOrigin_title(recommend.getContent());
            } else {
                bean.setOrigin_title(recommend.isPoster() ? recommend.getContent() : recommend.getTitle());
            }
            bean.setOrigin_cover(recommend.getCover());
            if (recommend.getUser() != null) {
                bean.setOrigin_uid(recommend.getUser().getUid());
                bean.setOrigin_img(recommend.getUser().getProfile_image());
                bean.setOrigin_name(recommend.getUser().getNickname());
            }
            // Created once and reused until onShareDialogDismissed clears the field; resetFlags
            // runs before each enable chain so options are chosen for this item.
            if (shareDialog == null) {
                shareDialog = new ShareDialog(activity, this);
            }
            shareDialog.resetFlags();
            // Posters add poster and save options, with the save URL taken at pictureIndex when it
            // is in range. The owner gets delete and top, and anyone else gets the extra entry and
            // report.
            if (recommend.isPoster()) {
                // Every item, poster or not, uses its own id, with blank ids sent as 0.
                bean.setId(TextUtils.isEmpty(recommend.getId()) ? 0 : Integer.parseInt(recommend.getId()));
                bean.setPoster_type(0);
                if (recommend.getPicture() != null && pictureIndex < recommend.getPicture().size()) {
                    bean.setSave_url(recommend.getPicture().get(pictureIndex).getPic_url());
                }
                if (TextUtils.equals(UserManager.getInstance().getUserUID(), recommend.getUser().getUid())) {
                    shareDialog.enableDelete().enableTop();
                } else {
                    shareDialog.enableExtraEntry().enableReport();
                }
                shareDialog.enableShareLayouts().enableSpareEntry().enableFollow().enableCopyLink().enablePoster().enableSaveLayout().showShareWithBean(getSupportFragmentManager(), bean);
            } else {
                bean.setId(!TextUtils.isEmpty(recommend.getId()) ? Integer.parseInt(recommend.getId()) : 0);
                // For non-posters the owner always gets top, plus delete unless the item is under
                // review; anyone else gets report and the extra entry.
                if (TextUtils.equals(UserManager.getInstance().getUserUID(), recommend.getUser().getUid())) {
                    if (recommend.isReview()) {
                        shareDialog.enableTop();
                    } else {
                        shareDialog.enableTop().enableDelete();
                    }
                } else {
                    shareDialog.enableReport().enableExtraEntry();
                }
                shareDialog.enableShareLayouts().enableSpareEntry().enableFollow().enableCopyLink().showShareWithBean(getSupportFragmentManager(), bean);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCoinClicked(int position, RespFeedRecommend recommend) {
        try {
            if (recommend == null || recommend.getCoin_data() == null) {
                return;
            }
            if (recommend.getCoin_data().getUser_can_coin_num() <= 0) {
                return;
            }
            if (coinsDialog != null && coinsDialog.isAdded()) {
                coinsDialog.dismiss();
                coinsDialog = null;
            }
            coinsDialog = new InsertCoinsBottomSheetDialog(recommend.getCoin_data());
            coinsDialog.show(getSupportFragmentManager(), "insertCoins");
            coinsDialog.setCallBack(new InsertCoinsBottomSheetDialog.CoinsCallBack() {

                @Override
                public void onCoinsSelected(int coins, boolean isLike) {
                    if (recommend.getCoin_data() == null) {
                        return;
                    }
                    // isLike selects type 0 and otherwise type 2, sent with the chosen coin count.
                    int type = isLike ? 0 : 2;
                    commonPresenter.praiseContentWithCallback(type, recommend.getId(), coins, new PraiseCallback() {
                        @Override
                        public void onPraised(int type, String contentId) {
                            // Example with coins = 2: user_can_coin_num 5 becomes 3, energy "10.0"
                            // becomes "8.0", and coin_total "3" becomes "5.0". user_is_coin
                            // becomes 1 only when coins > 0; with 0 coins it keeps its value and
                            // the total is unchanged.
                            if (coins > 0) {
                                recommend.getCoin_data().setUser_can_coin_num(recommend.getCoin_data().getUser_can_coin_num() - coins);
                                recommend.getCoin_data().setEnergy(String.valueOf(Float.parseFloat(recommend.getCoin_data().getEnergy()) - coins));
                            }
                            recommend.getCoin_data().setUser_is_coin(coins > 0 ? 1 : recommend.getCoin_data().getUser_is_coin());//用此字段判断是否 投币
                            recommend.getCoin_data().setCoin_total(String.valueOf((TextUtils.isEmpty(recommend.getCoin_data().getCoin_total()) ? 0 : Double.parseDouble(recommend.getCoin_data().getCoin_total())) + coins));
                            // The like is counted only when the item was not yet liked and the
                            // user chose like. Inside this branch isPraise is 0, so the ternaries
                            // always take the +1 path, for example 4 to 5 (or null to 1), and then
                            // set the flag to 1.
                            if (recommend.getIsPraise() == 0 && isLike) {
                                recommend.setPraise_num(recommend.getIsPraise() == 1 ? (recommend.getPraise_num() == null ? 0 : recommend.getPraise_num() - 1) : (recommend.getPraise_num() == null ? 0 : recommend.getPraise_num()) + 1);
                                recommend.setIsPraise(recommend.getIsPraise() == 1 ? 0 : 1);
                            }
                            adapter.notifyItemChanged(position, "change");
                        }
                    });
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCommentClicked(int position, RespFeedRecommend recommend) {
        if (noContentId) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.toast_cannot_be_commented));
            return;
        }
        currentPosition = position;
        try {
            commentsDialog = new CommentsListDialog(TextUtils.isEmpty(recommend.getId()) ? "0" : recommend.getId(), String.valueOf(recommend.getComments_num()));
            commentsDialog.show(getSupportFragmentManager(), "CommentsListDialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInputClicked(int position, RespFeedRecommend recommend) {
        if (noContentId) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.toast_cannot_be_commented));
            return;
        }
        currentPosition = position;
        try {
            keyBoardDialog = new CustomKeyBoardDialog(this, new CustomKeyBoardDialog.InputCallback() {
                @Override
                public void onAtClicked() {
                    // Created once and cleared through its ActionListener. A RespPerson event with
                    // id 40 is handled in onEvent by adding the mention to the keyboard and
                    // dismissing this dialog.
                    if (remindDialog == null) {
                        remindDialog = new RemindDialog(new ActionListener() {
                            @Override
                            public void onAction() {
                                if (remindDialog != null) {
                                    remindDialog = null;
                                }
                            }
                        });
                    }
                    remindDialog.show(getSupportFragmentManager(), "AddRemindDialog");
                }

                // The draft is posted as event 35; onEvent passes it to
                // commentsUpPresenter.setContent only when a presenter already exists.
                @Override
                public void onDraftSaved(String draft) {
                    //保存草稿
                    EventBus.getDefault().post(new Holder<>(35, draft));
                }


                // Each send creates and attaches a new CommentsUpPresenter for this item's id
                // (blank sent as "0"), which the field then holds for onDestroy to detach. The
                // loading shown here is hidden by the event 36 handler in onEvent.
                @Override
                public void onSend(String content, boolean isAnonymous, List<LocalMediaEntity> uris, List<RespPerson> remindUserInfo) {
                    showDefaultLoading();
                    commentsUpPresenter = new CommentsUpPresenter(TextUtils.isEmpty(recommend.getId()) ? "0" : recommend.getId());
                    attachPresenter(commentsUpPresenter, RecommendVideoActivity.this);
                    commentsUpPresenter.setAnonymous(isAnonymous);
                    commentsUpPresenter.submit(content, 0, 0, uris, remindUserInfo);
                }
            });
            keyBoardDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onMoreClicked(int position, RespFeedRecommend recommend) {
        RespUserInfo user = recommend.getUser();
        if (bottomViewDialog != null) {
            bottomViewDialog = null;
        }
        boolean isMyProject = TextUtils.equals(recommend.getUid(), UserManager.getInstance().getUserUID());
        List<String> items = new ArrayList<>();
        if (isMyProject) {
            items.add(ActionLabels.deleteLabel);
        } else {
            items.add(recommend.isIs_fans() ? ActionLabels.unfollowLabel : ActionLabels.followLabel);
            items.add(ActionLabels.reportLabel);
            items.add(ActionLabels.shieldLabel);
        }
        bottomViewDialog = new BottomViewDialog(activity);
        bottomViewDialog.setItems(items).setListener(new BottomViewDialog.ItemClickListener() {
            @Override
            public void onFirstItemClick(String content) {
                if (TextUtils.equals(content, ActionLabels.unfollowLabel)) {
                    if (twoOptionDialog == null) {
                        twoOptionDialog = new TwoOptionDialog(activity);
                    }
                    // Unfollow needs confirmation; on confirm the request goes out with 1
                    // (currently a fan) and the local flag is cleared, while follow goes out at
                    // once with 0.
                    twoOptionDialog.showConfirm(ResourceUtils.getString(R.string.are_you_sure_you_do_not_care_anymore),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    twoOptionDialog.dismiss();
                                    commonPresenter.followUser(TextUtils.isEmpty(user.getUid()) ? 0 : Integer.parseInt(user.getUid()), 1, 1);
                                    recommend.setIs_fans(false);
                                    adapter.notifyItemChanged(position, "change");
                                }
                            }, ResourceUtils.getString(R.string.no_longer_follow), null, ResourceUtils.getString(R.string.think_again), true);

                } else if (TextUtils.equals(content, ActionLabels.followLabel)) {
                    commonPresenter.followUser(TextUtils.isEmpty(user.getUid()) ? 0 : Integer.parseInt(user.getUid()), 1, 0);
                    recommend.setIs_fans(true);
                    adapter.notifyItemChanged(position, "change");
                }
            }

            @Override
            public void onSecondItemClick(String content) {
                if (TextUtils.equals(content, ActionLabels.reportLabel)) {
                    // Report opens WorksReportActivity with the numeric content id (blank sent as
                    // 0) and report type 1 for works or 4 otherwise.
                    ARouter.getInstance().build("/home/WorksReportActivity")
                            .withInt("key_content_id", TextUtils.isEmpty(recommend.getId()) ? 0 : Integer.parseInt(recommend.getId()))
                            .withInt("key_report_type", recommend.isWork() ? 1 : 4)
                            .navigation(activity);
                }
            }

            @Override
            public void onThirdItemClick(String content) {
                if (TextUtils.equals(content, ActionLabels.deleteLabel)) {
                    // The row is removed locally before the delete request, and the range notify
                    // rebinds the rows after it so their positions shift. Example: deleting
                    // position 2 of 6 leaves 5 items and rebinds 3 rows starting at 2.
                    adapter.getItems().remove(position);
                    adapter.notifyItemRemoved(position);
                    adapter.notifyItemRangeChanged(position, adapter.getItems().size() - position);
                    //删除
                    getCreatedPresenter().deleteContent(1, !TextUtils.isEmpty(recommend.getId()) ? Integer.parseInt(recommend.getId()) : 0);
                } else if (TextUtils.equals(content, ActionLabels.shieldLabel)) {
                    //屏蔽
                    getCreatedPresenter().shieldContent(!TextUtils.isEmpty(recommend.getId()) ? Integer.parseInt(recommend.getId()) : 0);
                }
            }
        }).show();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        layoutManager.setScrollEnabled(!visible);
        binding.smartRefreshLayout.setEnableRefresh(!visible);
        binding.smartRefreshLayout.setEnableLoadMore(!visible);
        if (!visible) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            StatusBarUtils.setLightMode(activity, false);
            StatusBarUtils.setColor(activity, Color.BLACK);
        }
    }

    @Override
    public void onCloseClicked() {
        finish();
    }

    @Override
    public void onItemSelected(String content, int mediaType) {

    }

    @Override
    public void onRecommendResult(int position, RespFeedRecommend recommend) {
        recommend.setCollect_num(recommend.getCollect_num() + 1);
        recommend.setIsCollect(1);
        adapter.getItems().set(position, recommend);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onFocusFlowResult(int position, RespFocusFlow respFocusFlow) {

    }

    @Override
    public void onPictureSelected(int position) {
        pictureIndex = position;
    }

    @Override
    public void onShareDialogDismissed() {
        if (shareDialog != null) {
            shareDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commentPraiseCallback(PraiseEvent praiseEvent) {
        if (praiseEvent.praiseType != 37) {
            return;
        }
        RespFeedRecommend detail = adapter.getItems().get(currentPosition);
        if (detail == null || !TextUtils.equals(detail.getId(), praiseEvent.contentId)) {
            return;
        }
        // The cast requires the list's ViewPagerLayoutManager to be a LinearLayoutManager; this
        // local variable hides the field of the same name.
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvBaseList.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View rootView = layoutManager.findViewByPosition(currentPosition);
        if (rootView == null || detail.getIsPraise() == 1) {
            return;
        }
        detail.setPraise_num((detail.getPraise_num() == null ? 0 : detail.getPraise_num()) + 1);
        detail.setIsPraise(1);
        TextView tvPraise = rootView.findViewById(R.id.tv_tools_love_num);
        if (tvPraise != null) {
            tvPraise.setText(String.valueOf(detail.getPraise_num()));
            setLikeIcon(tvPraise, R.drawable.ic_like);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Holder holder) {

        // RespPerson payloads are checked first, whatever the event id; only event id 40 is used for them.
        if (holder.getPayload() instanceof RespPerson) {
            RespPerson person = (RespPerson) holder.getPayload();
            if (holder.getEventId() == 40) {
                Logger2.info("CustomKeyBoardDialog", "remindsData:" + person.getNickname());
                if (keyBoardDialog != null) {
                    keyBoardDialog.addMention(person);
                    remindDialog.dismiss();
                }
            }

        } else if (holder.getEventId() == 36) {
            hideLoading();
            List<RespFeedRecommend> items = adapter.getItems();
            RespPublishComment commentsBean = (RespPublishComment) holder.getPayload();
            if (commentsBean == null || TextUtils.isEmpty(commentsBean.getComments_num())) {
                return;
            }
            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvBaseList.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            for (int i = 0, size = items.size(); i < size; i++) {
                if (TextUtils.equals(items.get(i).getId(), commentsBean.getContent_id())) {
                    View rootView = layoutManager.findViewByPosition(i);
                    if (rootView == null) {
                        continue;
                    }
                    TextView tvCommentNum = rootView.findViewById(R.id.tv_tools_letter_num);
                    if (tvCommentNum != null) {
                        tvCommentNum.setText(commentsBean.getComments_num());
                    }
                }
            }

        } else if (holder.getEventId() == 35) {
            //保存草稿
            if (commentsUpPresenter != null) {
                commentsUpPresenter.setContent((String) holder.getPayload());
            }
        } else if (holder.getEventId() == 54 || holder.getEventId() == 56) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvBaseList.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            View rootView = layoutManager.findViewByPosition(currentPosition);
            if (rootView == null) {
                return;
            }
            TextView tvShareNum = rootView.findViewById(R.id.tv_tools_share_num);
            if (tvShareNum != null) {
                if (TextUtils.equals(ResourceUtils.getString(R.string.common_share), tvShareNum.getText())) {
                    tvShareNum.setText("1");
                } else {
                    try {
                        tvShareNum.setText(String.valueOf(Integer.parseInt(tvShareNum.getText().toString()) + 1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } else if (holder.getEventId() == 85) {
            String commentId = (String) holder.getPayload();
            List<RespFeedRecommend> items = adapter.getItems();
            if (items != null && items.size() > 0) {
                int removeIndex = 0;
                boolean removed = false;
                Iterator<RespFeedRecommend> iterator = items.iterator();
                while (iterator.hasNext()) {
                    RespFeedRecommend item = iterator.next();
                    if (item != null && item.getId() != null && TextUtils.equals(commentId, item.getId())) {
                        iterator.remove();
                        removed = true;
                        break;
                    }
                    removeIndex++;
                }
                if (removed) {
                    adapter.notifyItemRemoved(removeIndex);
                    adapter.notifyItemRangeChanged(removeIndex, adapter.getItems().size() - removeIndex);
                }
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        if (!TextUtils.isEmpty(contentId)) {
            showDefaultLoading();
            getCreatedPresenter().requestByContentId(Integer.parseInt(contentId));
            getCreatedPresenter().setSourceType(2);
        } else {
            if (!TextUtils.isEmpty(contentEid)) {
                showDefaultLoading();
                getCreatedPresenter().requestByEid(Integer.parseInt(contentEid));
                getCreatedPresenter().setSourceType(1);
            }
        }
    }

    @Override
    public void onPause() {
        PlayerHelper.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {

        PlayerHelper.setScene(PlayerHelper.SCENE_DEFAULT);
        PlayerHelper.release();
        commonPresenter.detachView();
        if (commentsUpPresenter != null) {
            commentsUpPresenter.detachView();
        }
        if (coinsDialog != null && coinsDialog.isAdded()) {
            coinsDialog.dismiss();
            coinsDialog = null;
        }
        if (shareDialog != null && shareDialog.isAdded()) {
            shareDialog.dismiss();
            shareDialog = null;
        }
        if (remindDialog != null && remindDialog.isAdded()) {
            remindDialog.dismiss();
            remindDialog = null;
        }
        if (productDialog != null && productDialog.isAdded()) {
            productDialog.dismiss();
            productDialog = null;
        }
        if (commentsDialog != null && commentsDialog.isAdded()) {
            commentsDialog.dismissAllowingStateLoss();
            commentsDialog = null;
        }
        if (keyBoardDialog != null) {
            keyBoardDialog.dismiss();
            keyBoardDialog = null;
        }
        if (twoOptionDialog != null) {
            twoOptionDialog.dismiss();
            twoOptionDialog = null;
        }
        if (favoritesDialog != null && favoritesDialog.isAdded()) {
            favoritesDialog.dismiss();
            favoritesDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void onDismiss() {
        if (favoritesDialog != null) {
            favoritesDialog = null;
        }
    }
}
