/*
 * Shows one article work: its content is pushed into a WebView as JSON, an author header and
 * follow button sit above it, and a comments fragment sits below. The id comes from the launch
 * intent. initView normalises contentId and contentEid, and initData then loads by numeric id or
 * by eid. An empty contentId marks the work as unreviewed, which blocks liking, commenting and
 * opening comments. WebView touch actions go into a shared queue that handleTouchSequence drains
 * on ACTION_UP or on the next ACTION_DOWN; a short sequence on an unliked work calls
 * handleDoubleClick.
 */
package cn.talletia.home.content.ui.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.callback.ClickListener;
import app.item.TitledItem;
import app.support.CollectionUtils;
import app.support.JsonUtils;
import holder.Holder;

import skin.support.content.res.SkinCompatResources;

import click.DebouncedClickListener;

import cn.talletia.home.R;
import cn.talletia.home.content.contract.WorkDetailArticleContracts;
import cn.talletia.home.content.presenter.WorkDetailArticlePresenter;
import cn.talletia.home.content.resp.RespContentDetail;
import cn.talletia.home.content.ui.base.BaseContentBottomActivity;
import cn.talletia.home.databinding.HomeActivityWorkDetailArticleBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DataSaveUtils;
import com.norberex.basecore.util.DateUtils;
import com.norberex.basecore.util.DeviceUtils2;
import com.norberex.basecore.util.StatusBarUtils;
import com.norberex.reuse.comments.contracts.CommentsUpContracts;
import com.norberex.reuse.comments.ui.detail.CommentsFragment;
import com.norberex.reuse.comments.widget.keyboard.CustomKeyBoardDialog;
import com.norberex.reuse.share.bean.RespPerson;
import com.norberex.reuse.share.bean.ShareInfoBean;
import com.norberex.reuse.share.contracts.ShareContacts;
import com.norberex.reuse.share.ui.ShareDialog;
import com.dorlenia.basebean.resp.RespPublishComment;
import com.dorlenia.basebean.resp.RespUserInfo;
import com.dorlenia.common.databinding.HomeLayoutCommonHeaderBinding;
import com.dorlenia.common.jsbridge.WebViewManager;
import com.dorlenia.common.jsbridge.bean.ChangeStyleInfoBean;
import com.dorlenia.common.presenter.ProductsPresenter;
import com.dorlenia.common.presenter.contracts.CommonContracts;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.common.user.UserManager;

import io.reactivex.disposables.Disposable;

import resource.ResourceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedTransferQueue;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import log.Logger2;

/**
 * Description : 文章作品详情
 *
 */

@Route(path = "/home/WorkDetailArticleActivity")
public class WorkDetailArticleActivity extends BaseContentBottomActivity<WorkDetailArticleContracts.IView, WorkDetailArticlePresenter> implements WorkDetailArticleContracts.IView, View.OnClickListener, ShareContacts.IView, CommonContracts.IView, CommentsUpContracts.IView, ClickListener {

    /**
     * Numeric id as a string; initData passes it through Integer.parseInt, so after trimming it
     * must be digits. When empty, the work counts as unreviewed.
     */
    @Autowired(name = "key_content_id")
    public String contentId;
    /**
     * Alternative identifier, used to load and identify the work when contentId is empty.
     */
    @Autowired(name = "key_content_eid")
    public String contentEid;
    /**
     * When true and the loaded work has a non-zero comment count, showArticleDetail scrolls to the
     * comments 500 ms after the load.
     */
    @Autowired(name = "key_is_comment")
    public boolean isComment;
    /**
     * Copied into the detail's share uid before the detail is sent to the web page.
     */
    @Autowired(name = "key_personal_id")
    public String personalId;

    /**
     * The value "2" makes initView move the passed id into contentEid. Other values, and null,
     * leave the ids in place.
     */
    @Autowired(name = "key_content_status")
    public String contentStatus = "";


    public HomeActivityWorkDetailArticleBinding articleBinding;
    public HomeLayoutCommonHeaderBinding headerBinding;
    /**
     * Forwarded unchanged to the comments fragment when it is first built.
     */
    @Autowired(name = "key_topic_from_content_id")
    public String topicFromContentId;


    /**
     * Reassigned on every showCommentFragment call, together with fragmentTransaction.
     */
    public FragmentManager fragmentManager;
    /**
     * Built once through the router and reused afterwards. Its arguments are fixed at that first
     * build.
     */
    public CommentsFragment commentsFragment;

    /**
     * @大神
     */
    public List<RespPerson> persons = new ArrayList<>();

    public FragmentTransaction fragmentTransaction;

    /**
     * Disposed in onDestroy if it is still active.
     */
    public Disposable disposable;




    @Override
    public boolean shouldApplyNavBarStyle() {
        return false;
    }

    @Override
    public boolean isEventBusEnabled() {
        // Enables delivery of Holder events to onEvent.
        return true;
    }



    @Override
    public WorkDetailArticlePresenter getPresenter() {
        // Returns a fresh presenter on each call.
        return new WorkDetailArticlePresenter();
    }

    @Override
    public WorkDetailArticleContracts.IView getMvpView() {
        return this;
    }


    /**
     * Created and attached in initView, and detached in onDestroy.
     */
    public ProductsPresenter productsPresenter;

    @Override
    public void shareContent() {
        showShareDialog();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // The toolbar stays hidden; the layout's own back and more buttons take its place over the
        // cover.
        setToolbarVisibility(View.GONE);
    }

    @Override
    public void showDialog(String title, String content) {
        super.showDialog(title, content);
        // Clears any loading indicator so it does not stay behind the dialog.
        hideLoading();
    }

    @Override
    public void showArticleError(BaseResponse response) {
        // Status 10006 or 400 closes the page, first showing the message if there is one. Status
        // 403 shows the no-permission state. Any other status is ignored here.
        if (10006 == response.getStatus() || 400 == response.getStatus()) {
            if (!TextUtils.isEmpty(response.getMsg())) {
                ToastUtils.showShort(response.getMsg());
            }
            finish();
        } else if (403 == response.getStatus()) {
            showNoPermission(response.getMsg());
        }
    }

    @Override
    public void onShareDialogDismissed() {
        // Dropping the reference means the next showShareDialog starts from a new dialog.
        if (shareDialog != null) {
            shareDialog = null;
        }
    }

    public final void refreshCommentFragment() {
        // Does nothing until showCommentFragment has created the fragment.
        if (commentsFragment != null) {
            commentsFragment.refreshComments();
        }
    }

    public final void setAvatarLeftMargin(int leftMargin) {
        // Called with dp_44 when the header collapses, leaving room for ivUserBack, and with dp_16
        // when it expands.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) headerBinding.ivUserAvatar.getLayoutParams();
        lp.leftMargin = leftMargin;
        headerBinding.ivUserAvatar.setLayoutParams(lp);
    }

    public final void setTagRightMargin(int rightMargin) {
        // showArticleDetail sets this to dp_86 after filling in the tag text.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) headerBinding.tvUserTag.getLayoutParams();
        lp.rightMargin = rightMargin;
        headerBinding.tvUserTag.setLayoutParams(lp);
    }

    /**
     * 1 显示关注按钮，其他值隐藏
     */
    public final void setFollowButtonVisibility(int showState) {
        // Each call with 1 resets the button's text, colour, background and enabled state. Callers
        // pass 1 only when the viewer is not a fan, so a followed author's button is hidden rather
        // than restyled.
        if (showState == 1) {
            articleBinding.tvWorksArticleFocus.setVisibility(View.VISIBLE);
            articleBinding.tvWorksArticleFocus.setEnabled(true);
            articleBinding.tvWorksArticleFocus.setText(ResourceUtils.getString(R.string.common_follow));
            articleBinding.tvWorksArticleFocus.setTextColor(ResourceUtils.getColor(R.color.c10_fixed));
            articleBinding.tvWorksArticleFocus.setBackground(SkinCompatResources.getDrawable(getContext(), R.drawable.bg_inline_action_fill_normal));
        } else {
            articleBinding.tvWorksArticleFocus.setVisibility(View.GONE);
        }
    }
 /**
  * Set by showShareDialog, and cleared by the dismiss callback and by onDestroy.
  */
 public ShareDialog shareDialog;

    /**
     * Synchronized so two callers never drain the queue at the same time. If fewer than three
     * actions are queued, it returns without consuming any, so they wait for the next call.
     */
    public final synchronized void handleTouchSequence() {
        try {
            if (touchActions.size() < 3) {
                return;
            }
            int continuityUpCount = 0;
            // Polls up to and including the first ACTION_UP, counting each action. Actions queued
            // after that UP stay in the queue. If there is no UP, the loop counts everything
            // queued.
            while (!touchActions.isEmpty()) {
                Integer action = touchActions.poll();
                if (action == null) {
                    continue;
                }
                continuityUpCount++;
                if (MotionEvent.ACTION_UP == action) {
                    break;
                }
            }
            Logger2.debug(className, "count: " + continuityUpCount);
            // A longer sequence is treated as a scroll or drag, not a tap. For example, DOWN,
            // MOVE, UP counts 3 and goes on. DOWN followed by ten MOVEs and an UP counts 12 and is
            // ignored.
            if (continuityUpCount > 7) {
                return;
            }
            // The tap only reaches handleDoubleClick while the work is not already praised
            // (is_praise 0).
            if (contentDetail != null && contentDetail.getIs_praise() == 0) {
                handleDoubleClick();

            }
        } catch (Exception e) {
            Logger2.error(e.getMessage(), e);
        }
    }

    /**
     * Needs a loaded detail with a user. The share text falls back from share_title to title to
     * content, then to the default article string.
     */
    public final void showShareDialog() {


        if (contentDetail == null || contentDetail.getUser() == null) {
            return;
        }

        String shareText = "";
        if (!TextUtils.isEmpty(contentDetail.getShare_title())) {
            shareText = contentDetail.getShare_title();
        } else {
            if (!TextUtils.isEmpty(contentDetail.getTitle())) {
                shareText = contentDetail.getTitle();
            } else if (!TextUtils.isEmpty(contentDetail.getContent())) {
                shareText = contentDetail.getContent();
            } else {
                shareText = ResourceUtils.getString(R.string.share_title_article);
            }
        }

        ShareInfoBean shareInfoBean = new ShareInfoBean();
        shareInfoBean.setCover(contentDetail.getCover());
        shareInfoBean.setTitle(shareText);
        // Unreviewed works, those with an empty contentId, are shared with dynamic state "2".
        if (isContentUnreviewed()) {
            shareInfoBean.setDynamicState("2"); //未审核分享
        }
        // An empty id maps to 0. Otherwise the id must parse as an int, and the same applies to
        // user_top below.
        shareInfoBean.setId(TextUtils.isEmpty(contentDetail.getId()) ? 0 : Integer.parseInt(contentDetail.getId()));
        shareInfoBean.setMaster_type(TextUtils.isEmpty(contentDetail.getMaster_type()) ? "0" : contentDetail.getMaster_type());
        shareInfoBean.setType(TextUtils.isEmpty(contentDetail.getType()) ? "0" : contentDetail.getType());
        shareInfoBean.setPoster_type(0);
        // workPass is true only when there is no contentEid.
        shareInfoBean.setWorkPass(TextUtils.isEmpty(contentEid));
        shareInfoBean.setTime(contentDetail.getCreated_at());
        shareInfoBean.setStatus(TextUtils.isEmpty(contentDetail.getUser_top()) ? 0 : Integer.parseInt(contentDetail.getUser_top())); //是否置顶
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

        // A new dialog is built on every call, replacing any earlier one held in the field.
        shareDialog = new ShareDialog(activity, this);
        String uid = UserManager.getInstance().getUserUID();
        // The author sees delete, while everyone else sees the extra entry and report instead.
        if (contentDetail.getUser() != null && TextUtils.equals(uid, contentDetail.getUser().getUid())) {
            shareDialog.enableShareLayouts()
                    .enableSpareEntry()
                    .enableFollow()
                    .enableCopyLink()
                    .enableDelete()
                    .showShareWithBean(getSupportFragmentManager(), shareInfoBean);
        } else {
            shareDialog.enableShareLayouts()
                    .enableSpareEntry()
                    .enableFollow()
                    .enableCopyLink()
                    .enableExtraEntry()
                    .enableReport()
                    .showShareWithBean(getSupportFragmentManager(), shareInfoBean);
        }
    }

    @Override
    @SuppressLint("AutoDispose")
    public void initListener() {
        super.initListener();
        // Every clickable view here routes through a debouncing wrapper into onClick.
        articleBinding.ivBack.setOnClickListener(new DebouncedClickListener(this));
        articleBinding.ivUserBack.setOnClickListener(new DebouncedClickListener(this));
        articleBinding.moreBtn.setOnClickListener(new DebouncedClickListener(this));
        headerBinding.tvUserNickname.setOnClickListener(new DebouncedClickListener(this));
        headerBinding.ivUserAvatar.setOnClickListener(new DebouncedClickListener(this));
        articleBinding.tvWorksArticleFocus.setOnClickListener(new DebouncedClickListener(this));
        articleBinding.mBuyBtn.setOnClickListener(new DebouncedClickListener(this));
        // verticalOffset is 0 when the app bar is fully expanded and grows more negative as it
        // collapses.
        articleBinding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (contentDetail == null) return;


                // 显示能量条
                if (verticalOffset < 0) {
                    int[] location = new int[2];
                    articleBinding.vpComment.getLocationInWindow(location);
                    int y = location[1];

                    if (energyBinding.llEnergy.getVisibility() == View.GONE &&
                            !TextUtils.isEmpty(contentDetail.getEnergy_desc()) &&
                            y < DeviceUtils2.getScreenHeight() * 0.5f) {
                        energyBinding.llEnergy.setVisibility(View.VISIBLE);
                        energyBinding.tvEnergyDesc.setText(contentDetail.getEnergy_desc());
                        // After 10 s the text is cleared and the bar is hidden. Both scroll
                        // listeners require non-empty text, so the bar shows at most once per
                        // loaded detail.
                        energyBinding.llEnergy.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (contentDetail != null) {
                                    contentDetail.setEnergy_desc("");
                                    energyBinding.llEnergy.setVisibility(View.GONE);
                                }
                            }
                        }, 10000);
                    }
                }

                // Treated as collapsed when less than 56 px of scroll range remains. For example,
                // with a range of 600 and an offset of -560, 600 - 560 = 40 < 56, so the collapsed
                // back button and the wider avatar margin are used.
                if (appBarLayout.getTotalScrollRange() + verticalOffset < 56) {
                    articleBinding.ivBack.setVisibility(View.GONE);
                    articleBinding.ivUserBack.setVisibility(View.VISIBLE);
                    setAvatarLeftMargin(ResourceUtils.getDimensionPixelSize(R.dimen.dp_44));
                    // In the light theme the collapsed header asks for dark status bar icons. In the
                    // dark theme it uses the same flags as the expanded state.
                    if (DeviceUtils2.isLightTheme()) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    } else {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    }
                } else {
                    articleBinding.ivBack.setVisibility(View.VISIBLE);
                    articleBinding.ivUserBack.setVisibility(View.GONE);
                    setAvatarLeftMargin(ResourceUtils.getDimensionPixelSize(R.dimen.dp_16));
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
                // The follow button is re-evaluated on every offset change: it is hidden on the
                // viewer's own work and otherwise follows setFollowButtonVisibility.
                if (contentDetail != null) {
                    if (TextUtils.equals(UserManager.getInstance().getUserUID(), contentDetail.getUid())) {
                        articleBinding.tvWorksArticleFocus.setVisibility(View.GONE);
                    } else {
                        setFollowButtonVisibility(!contentDetail.isIs_fans() ? 1 : 0);
                    }
                }
            }
        });


        // 注册H5调原生的方法
        WebViewManager.getInstance().registerVoteHandler(articleBinding.webView, new WebViewManager.VoteResponseCallback() {
            @Override
            public void call(String commentId, String voteCommentId, int isMultiSelect) {
                // The page's vote action opens the native comment keyboard with the vote's ids.
                showCommentKeyboard(commentId, voteCommentId, isMultiSelect);
            }
        });
        // Touch-based liking and the scroll tracking below are registered only for reviewed works,
        // those with a non-empty contentId.
        if (!TextUtils.isEmpty(contentId)) {
            // Returns false so the WebView still handles the touch; every action is queued first,
            // and an UP drains the queue.
            articleBinding.webView.setOnTouchListener((v, event) -> {
                int action = event.getAction();
                Logger2.debug(className, "onTouchListener: " + action);
                touchActions.offer(action);
                if (action == MotionEvent.ACTION_UP) {
                    handleTouchSequence();
                }
                return false;
            });
            articleBinding.llContent.setOnClickListener(doubleClickListener);
            // Returns true, claiming the touches that reach this container's own listener. An UP
            // here calls handleDoubleClick without the sequence-length check when the work is not
            // praised.
            articleBinding.vpComment.setOnTouchListener((v, event) -> {
                int action = event.getAction();
                Logger2.debug(className, "onTouchListener: " + action);
                if (action == MotionEvent.ACTION_UP) {

                    if (contentDetail != null && contentDetail.getIs_praise() == 0) {

                        handleDoubleClick();
                    }
                }
                return true;
            });

            articleBinding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    // 检查是否滑到底部
                    int webViewHeight = articleBinding.webView.getBottom();
                    // The bottom counts as reached once scrollY is at least the WebView's bottom
                    // minus the screen height. For example, 5000 - 2000 = 3000, so scrollY 3000
                    // sets the flag. Nothing here resets it.
                    if (webViewHeight > 0) {
                        int scrollRange = webViewHeight - DeviceUtils2.getScreenHeight();
                        if (scrollY >= scrollRange) {
                            bottomReached = true;
                        }
                    }

                    // 显示能量条
                    int[] location1 = new int[2];
                    // Same energy-bar rule as the app-bar listener, measured from the comment tab
                    // strip instead.
                    articleBinding.tbComment.getLocationInWindow(location1);
                    int y1 = location1[1];
                    if (contentDetail != null && energyBinding.llEnergy.getVisibility() == View.GONE &&
                            !TextUtils.isEmpty(contentDetail.getEnergy_desc()) &&
                            y1 < DeviceUtils2.getScreenHeight() * 0.5f) {
                        energyBinding.llEnergy.setVisibility(View.VISIBLE);
                        energyBinding.tvEnergyDesc.setText(contentDetail.getEnergy_desc());
                        energyBinding.llEnergy.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (contentDetail != null) {
                                    contentDetail.setEnergy_desc("");
                                    energyBinding.llEnergy.setVisibility(View.GONE);
                                }
                            }
                        }, 10000);
                    }

                }
            });
        }
    }

    @Override
    public void initData() {
        super.initData();
        if (!TextUtils.isEmpty(contentId)) {
            // Reviewed works load by numeric id, and otherwise by eid. With neither id, the page
            // closes.
            getCreatedPresenter().loadArticleById(true, Integer.parseInt(contentId));
        } else {
            if (!TextUtils.isEmpty(contentEid)) {
                getCreatedPresenter().loadArticle(true, contentEid);
            } else {
                finish();
            }
        }
    }

    @Override
    public View createHeaderView() {
        // articleBinding exists only after this inflate, and initView and initListener both
        // dereference it.
        articleBinding = HomeActivityWorkDetailArticleBinding.inflate(getLayoutInflater());
        return articleBinding.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
        // Status "2" turns the passed id into the eid and blanks contentId, so isContentUnreviewed
        // returns true. Otherwise contentId is only trimmed.
        if (TextUtils.equals("2", contentStatus)) {
            contentEid = contentId;
            contentId = "";
        } else {
            if (!TextUtils.isEmpty(contentId)) {
                contentId = contentId.trim();
            }
        }
        if (!TextUtils.isEmpty(contentEid)) {

            contentEid = contentEid.trim();
        }

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // The common header views are bound from inside the article layout's root.
        headerBinding = HomeLayoutCommonHeaderBinding.bind(articleBinding.getRoot());
        setRefreshLoadEnabled(true, false);
        // 设置顶图比例
        CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) articleBinding.ivCover.getLayoutParams();
        // The cover height is 0.5625 of the screen width, a 16:9 ratio; for example, a width of
        // 1080 gives (int) 607.5 = 607.
        params.height = (int) (DeviceUtils2.getScreenWidth() * 0.5625f);
        articleBinding.ivCover.setLayoutParams(params);
        productsPresenter = new ProductsPresenter();
        attachPresenter(productsPresenter, this);

        // The WebView is set up before its URL is loaded.
        WebViewManager.getInstance().init(activity, articleBinding.webView);
        WebViewManager.getInstance().loadUrl(articleBinding.webView);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) articleBinding.ivBack.getLayoutParams();
        // The decor draws under the status bar (LAYOUT_FULLSCREEN), so the back and more buttons
        // are pushed down by the status-bar height plus 10 dp.
        lp.topMargin = StatusBarUtils.getStatusBarHeight(activity) + DeviceUtils2.dpToPx(10f);
        articleBinding.ivBack.setLayoutParams(lp);

        FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) articleBinding.moreBtn.getLayoutParams();
        lp2.topMargin = StatusBarUtils.getStatusBarHeight(activity) + DeviceUtils2.dpToPx(10f);
        articleBinding.moreBtn.setLayoutParams(lp2);
    }

    public final void showCommentFragment(String commentsNum, String feedsNum) {
        if (commentsFragment == null) {
            // An unreviewed work passes "0" as the content id, and an empty count becomes "0".
            commentsFragment = (CommentsFragment) ARouter.getInstance().build("/reuse/commentsFragment")
                    .withString("key_content_id", TextUtils.isEmpty(contentId) ? "0" : contentId)
                    .withString("key_topic_from_content_id", topicFromContentId)
                    .withString("key_comments_num", TextUtils.isEmpty(commentsNum) ? "0" : commentsNum)
                    .navigation();
        }

        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        try {
            // If the fragment is not yet added, any earlier fragment under the "article_comment"
            // tag is removed first, so two copies never share the container.
            if (commentsFragment.isAdded()) {
                fragmentTransaction.show(commentsFragment);
            } else {
                Fragment oldComments = fragmentManager.findFragmentByTag("article_comment");
                if (oldComments != null) {
                    fragmentTransaction.remove(oldComments);
                }
                fragmentTransaction.add(R.id.vp_comment, commentsFragment, "article_comment");
            }
            // Commits synchronously, allowing state loss. A failure is printed, and the tab setup
            // below still runs.
            fragmentTransaction.commitNowAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The custom tab view is set again on every call, and its count comes from the commentsNum
        // argument.
        TabLayout.Tab tab = articleBinding.tbComment.getTabAt(0);
        if (tab != null) {
            tab.setCustomView(R.layout.home_comment_tab);
            View tabView = tab.getCustomView();
            if (tabView != null) {
                TextView tvTabName = tabView.findViewById(R.id.tv_tab_title);
                if (tvTabName != null) {
                    tvTabName.setText(ResourceUtils.getString(R.string.common_comment));
                }
                TextView tvTabNum = tabView.findViewById(R.id.tv_tab_num);
                if (tvTabNum != null) {
                    // 设置评论数量
                    tvTabNum.setText(TextUtils.isEmpty(commentsNum) ? "0" : commentsNum);
                }
            }
        }
        // 标记评论Tab已经准备好了！
        commentTabReady = true;
    }

    public final void showCommentKeyboard(String commentId, String voteId, int isMultiSelect) {
        // Does nothing without an activity or a comments presenter.
        if (activity == null || commentsPresenter == null) return;
        commentsPresenter.setAttitude(1);

        commentsPresenter.setVoteCommentId(voteId);
        // The item carries type 1, the comment id as its title and the multi-select flag as its
        // count. The keyboard then opens with the presenter's saved draft text.
        keyBoardDialog = new CustomKeyBoardDialog(new TitledItem() {
            @Override
            public int getItemType() {
                return 1;
            }

            @Override
            public String getTitle() {
                return commentId;
            }

            @Override
            public int getCount() {
                return isMultiSelect;
            }
        }, activity, keyBoardListener);
        keyBoardDialog.setInputText(commentsPresenter.getContent());
        keyBoardDialog.show();
    }

    @Override
    public String getContentId() {
        // 为了展示未审核的作品需要在这里处理，当拿不到contentId的时候用contentEid来获取作品列表
        // 区分作品是否审核请参考 isContentUnreviewed方法
        if (!TextUtils.isEmpty(contentId)) {
            return contentId;
        }

        if (!TextUtils.isEmpty(contentEid)) {
            return contentEid;
        }
        return contentId;
    }

    @Override
    public void onClick(View v) {
        // Nickname and avatar open the author's home page with follow source 3.
        if (v == articleBinding.ivBack || v == articleBinding.ivUserBack) {
            finish();
        } else if (v == headerBinding.tvUserNickname || v == headerBinding.ivUserAvatar) {
            if (contentDetail == null) return;
            ARouter.getInstance().build("/user/UserHomeActivity").withString("key_person_uid", contentDetail.getUid()).withInt("key_follow_source", 3).navigation();
        } else if (v == articleBinding.tvWorksArticleFocus) {
            if (contentDetail != null) {
                // The fan flag is flipped locally right after the request: a fan sends 1 and
                // becomes a non-fan, a non-fan sends 0 and becomes a fan. An empty uid is sent as
                // 0.
                if (contentDetail.isIs_fans()) {
                    commonPresenter.followUser(TextUtils.isEmpty(contentDetail.getUid()) ? 0 : Integer.parseInt(contentDetail.getUid()), 3, 1);
                    contentDetail.setIs_fans(false);
                } else {
                    commonPresenter.followUser(TextUtils.isEmpty(contentDetail.getUid()) ? 0 : Integer.parseInt(contentDetail.getUid()), 3, 0);
                    contentDetail.setIs_fans(true);
                }
            }
        } else if (v == articleBinding.moreBtn) {
            showShareDialog();
        }
    }

    @Override
    public void onDestroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        if (productsPresenter != null) {
            productsPresenter.detachView();
        }

        if (shareDialog != null && shareDialog.isAdded()) {
            shareDialog.dismiss();
            shareDialog = null;
        }
        // Removes pending posts, including the delayed scroll to the comments, before the WebView
        // is released.
        handler.removeCallbacksAndMessages(null);
        articleBinding.webView.release();
        hideLoading();
        super.onDestroy();
    }

    /**
     * Dispatches on the Holder event id, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Holder holder) {

        // Event 40 with a person payload adds the mention to the open keyboard and dismisses the
        // remind dialog. With no keyboard open, the person is stored in persons instead.
        if (holder.getPayload() instanceof RespPerson) {
            // 处理@的数据
            RespPerson data = (RespPerson) holder.getPayload();
            if (holder.getEventId() == 40) {
                if (keyBoardDialog != null) {
                    keyBoardDialog.addMention(data);
                    remindDialog.dismiss();
                    remindDialog = null;
                } else {
                    persons.add(data);
                }
            }
        } else if (holder.getEventId() == 36) {
            hideLoading();
            RespPublishComment data = (RespPublishComment) holder.getPayload();
            if (data != null) {
                // Counts update only when contentId is what getContentId returns. For example,
                // with contentId "" and contentEid "abc" the check fails and nothing changes.
                if (TextUtils.equals(contentId, getContentId())) {
                    // 评论总数
                    updateCommentCount(data.getComments_num());
                    footerBinding.tvToolsLetterNum.setText(data.getComments_num());
                    // Once a comment exists, the "sofa" placeholder is swapped for the general
                    // prompt.
                    if (TextUtils.equals(ResourceUtils.getString(R.string.sofa_free), footerBinding.tvToolsInput.getText())) {
                        footerBinding.tvToolsInput.setText(ResourceUtils.getString(R.string.say_something_nice));
                    }
                    refreshCommentFragment();
                }
            }
        } else if (holder.getEventId() == 35) {
            // 评论草稿内容
            commentsPresenter.setContent((String) holder.getPayload());
        } else if ((holder.getEventId() == 54 || holder.getEventId() == 56) && contentDetail != null) {
            // Event 54 or 56 adds one share; an empty count is treated as 0, so "12" becomes "13".
            int shareNum = Integer.parseInt(TextUtils.isEmpty(contentDetail.getShare_num()) ? "0" : contentDetail.getShare_num()) + 1;
            contentDetail.setShare_num(shareNum + "");
            footerBinding.tvToolsShareNum.setText(contentDetail.getShare_num());
        } else if (holder.getEventId() == 85) {
            finish();
        } else if (holder.getEventId() == 34) {
            //处理用户登录
            WebViewManager.getInstance().webCallHandler(articleBinding.webView, "changeToken", UserManager.getInstance().getToken());
        }
    }

    @Override
    @SuppressLint("AutoDispose")
    public void showArticleDetail(boolean isLogin, RespContentDetail detail) {


        // 刷新底部数据
        setContentDetail(detail);
        if (detail != null) {
            detail.setShareUid(personalId);
            // The share uid and source type are set before the detail is serialised for the page.
            contentDetail.setSourceType(1);
            // 刷新H5
            String transferParams = JsonUtils.toJson(contentDetail);
            WebViewManager.getInstance().transFerInfoCall(articleBinding.webView, transferParams);

            // 评论Tab已准备好时直接刷新评论Fragment
            if (commentTabReady) {
                if (commentsFragment != null) {
                    commentsFragment.refreshComments();
                }
            } else {
                // 首次进入展示评论Fragment
                showCommentFragment(contentDetail.getComments_num(), contentDetail.getShare_feed_num());
            }
            // Posted on the handler, so onDestroy's callback removal cancels a scroll that is
            // still pending.
            if (isComment && !TextUtils.isEmpty(contentDetail.getComments_num()) && !TextUtils.equals("0", contentDetail.getComments_num())) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        articleBinding.scrollView.scrollTo(0, articleBinding.vpComment.getTop());
                    }
                }, 500);
            }
            // 封面
            ImageLoaderHelper.loadImageWithOptions(contentDetail.getCover(), articleBinding.ivCover, null, true);
            // 用户相关信息
            RespUserInfo userInfo = contentDetail.getUser();
            // A missing user becomes an empty object, so the header fills with blanks instead of
            // being skipped.
            if (userInfo == null) {
                userInfo = new RespUserInfo();
            }
            ImageLoaderHelper.loadAvatar(userInfo.getProfile_image(), headerBinding.ivUserAvatar);
            headerBinding.tvUserNickname.setText(TextUtils.isEmpty(userInfo.getNickname()) ? "" : userInfo.getNickname());
            // User types 2 and 3 get the office badge, and type 4 gets the creation label.
            if (userInfo.getUser_type() == 2 || userInfo.getUser_type() == 3) {
                headerBinding.ivUserOffice.setVisibility(View.VISIBLE);
                headerBinding.ivUserOffice.setImageDrawable(SkinCompatResources.getDrawable(activity, R.drawable.ic_office));
            } else {
                headerBinding.ivUserOffice.setVisibility(View.GONE);
            }

            if (userInfo.getUser_type() == 4) {
                headerBinding.ivUserLabel.setVisibility(View.VISIBLE);
                headerBinding.ivUserLabel.setImageDrawable(SkinCompatResources.getDrawable(activity, R.drawable.ic_creation));
            } else {
                headerBinding.ivUserLabel.setVisibility(View.GONE);
            }

            // There is no else branch, so a medal left visible from an earlier load stays visible.
            if (userInfo.getShow_medal() != null && !TextUtils.isEmpty(userInfo.getShow_medal().getCover_1())) {
                headerBinding.ivMedal.setVisibility(View.VISIBLE);
                ImageLoaderHelper.loadImage(userInfo.getShow_medal().getCover_1(), headerBinding.ivMedal);
            }


            // The own-work check compares the saved "user_uid" with the work's uid.
            if (DataSaveUtils.getInstance().getStringOrDefault("user_uid", "").equals(contentDetail.getUid())) {
                articleBinding.tvWorksArticleFocus.setVisibility(View.GONE);
            } else {
                setFollowButtonVisibility(!contentDetail.isIs_fans() ? 1 : 0);
            }
            headerBinding.tvUserTag.setVisibility(View.VISIBLE);
            // Time, location and terminal are joined with " · " from whichever are present. For
            // example, with both set the tag reads "time · <from-location>location · terminal".
            if (!TextUtils.isEmpty(contentDetail.getLocation()) && !TextUtils.isEmpty(contentDetail.getTerminal_name())) {
                headerBinding.tvUserTag.setText(String.format("%s · %s%s · %s", DateUtils.getRelativeTimeOrFormat(contentDetail.getCreated_at(), "yyyy-MM-dd HH:mm"), ResourceUtils.getString(com.norberex.reuse.R.string.come_from_location), contentDetail.getLocation(), contentDetail.getTerminal_name()));
            } else if (!TextUtils.isEmpty(contentDetail.getTerminal_name())) {
                headerBinding.tvUserTag.setText(String.format("%s · %s", DateUtils.getRelativeTimeOrFormat(contentDetail.getCreated_at(), "yyyy-MM-dd HH:mm"), contentDetail.getTerminal_name()));
            } else if (!TextUtils.isEmpty(contentDetail.getLocation())) {
                headerBinding.tvUserTag.setText(String.format("%s · %s%s", DateUtils.getRelativeTimeOrFormat(contentDetail.getCreated_at(), "yyyy-MM-dd HH:mm"), ResourceUtils.getString(com.norberex.reuse.R.string.come_from_location), contentDetail.getLocation()));
            } else {
                headerBinding.tvUserTag.setText(DateUtils.getRelativeTimeOrFormat(contentDetail.getCreated_at(), "yyyy-MM-dd HH:mm"));
            }

            setTagRightMargin(ResourceUtils.getDimensionPixelSize(R.dimen.dp_86));
            updateToolsView();
            // If my_power contains "1-12-1", the terminal name is shown, with the OS version in
            // parentheses when there is one.
            if (CollectionUtils.isNotEmpty(contentDetail.getMy_power())) {
                for (String s : contentDetail.getMy_power()) {
                    if (TextUtils.equals("1-12-1", s)) {
                        // 获取操作系统和版本号
                        articleBinding.tvRomName.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(contentDetail.getOs_ver())) {
                            articleBinding.tvRomName.setText(String.format("%s(%s)", contentDetail.getTerminal_name(), contentDetail.getOs_ver()));
                        } else {
                            articleBinding.tvRomName.setText(String.format("%s", contentDetail.getTerminal_name()));
                        }
                        break;
                    }
                }
            }

            articleBinding.mBuyBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void openCommentInput() {


        // Unreviewed works cannot be commented on. For reviewed ones, the draft is reset before
        // the input opens.
        if (TextUtils.isEmpty(contentId)) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.toast_cannot_be_commented));
            return;
        }
        commentsPresenter.resetDraft();
        super.openCommentInput();
    }

    @Override
    public boolean isContentUnreviewed() {
        // True whenever contentId is empty or null, including after initView has moved a status
        // "2" id into contentEid.
        return TextUtils.isEmpty(contentId);
    }

    @Override
    public void openComments() {
        if (TextUtils.isEmpty(contentId)) {
            return;
        }
        // Posted so positions are read after layout. The method toggles between the comments and
        // the saved position: with comments at 3000 and scrollY 500, it saves 500 and jumps to
        // 3000. The next call sees 3000 is not > 3000 and returns to 500.
        articleBinding.scrollView.post(new Runnable() {
            @Override
            public void run() {
                if (articleBinding.vpComment.getTop() > articleBinding.scrollView.getScrollY()) {
                    savedScrollY = articleBinding.scrollView.getScrollY();

                    articleBinding.scrollView.scrollTo(0, articleBinding.vpComment.getTop());
                } else {
                    articleBinding.scrollView.scrollTo(0, savedScrollY);
                }
            }
        });
    }

    /**
     * A concurrent queue of raw MotionEvent actions, filled by the WebView listener and drained by
     * handleTouchSequence.
     */
    public Queue<Integer> touchActions = new LinkedTransferQueue<>();

    @Override
    public void onDarkModeChanged(boolean isLight) {
        if (articleBinding != null) {
            ChangeStyleInfoBean infoBean = new ChangeStyleInfoBean();
            infoBean.setThemestyle(isLight ? "white" : "black");
            // Sends the page its theme ("white" or "black") and redraws the comments.
            articleBinding.webView.callHandler("changeStyleInfo", JsonUtils.toJson(infoBean));
            refreshCommentFragment();
        }
    }

    @Override
    public void toggleLike() {
        // Liking is refused for unreviewed works.
        if (TextUtils.isEmpty(contentId)) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.toast_cannot_be_like));
            return;
        }
        super.toggleLike();
    }

    /**
     * 刷新评论数量
     */
    public final void updateCommentCount(String commentsNum) {
        // Only changes the count once showCommentFragment has installed the tab's custom view;
        // before that it does nothing.
        if (articleBinding.tbComment.getTabAt(0) != null) {
            TabLayout.Tab tab = articleBinding.tbComment.getTabAt(0);
            if (tab != null) {
                View tabView = tab.getCustomView();

                if (tabView != null) {
                    TextView tvTabNum = tabView.findViewById(R.id.tv_tab_num);

                    if (tvTabNum != null) {
                        // 设置评论数量
                        tvTabNum.setText(TextUtils.isEmpty(commentsNum) ? "0" : commentsNum);
                    }
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Uses the counts of the detail already loaded, since the reloaded detail may not have
        // arrived yet.
        if (contentDetail != null) {
            showCommentFragment(contentDetail.getComments_num(), contentDetail.getShare_feed_num());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {


        // A new gesture first drains what the last one left in the queue, such as a sequence ended
        // by ACTION_CANCEL instead of UP, before the WebView listener queues the new DOWN.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            handleTouchSequence();
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Set by the scroll listener once the WebView's end comes into view.
     */
    public boolean bottomReached = false;
    /**
     * Bound to the looper of the thread that builds the activity, and cleared in onDestroy.
     */
    public Handler handler = new Handler();
    /**
     * The scroll position that openComments returns to when toggling back from the comments.
     */
    public int savedScrollY = 0;
    /**
     * Set at the end of showCommentFragment, and checked by showArticleDetail.
     */
    public boolean commentTabReady = false;
    public boolean isReady = false;
}
