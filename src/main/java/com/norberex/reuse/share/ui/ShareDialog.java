/*
 * Builds and runs a bottom-sheet share panel. Callers configure it through chained setters that
 * fill a ShareInfoBean held by the SharePresenter and turn on boolean flags, then attach it to a
 * FragmentManager through one of the showShare methods. When the view is ready, each flag that is
 * set makes its row visible and attaches the one shared click listener. That listener checks
 * login, review state or app installation, then hands work to the presenter, posts a Holder event
 * on the default EventBus, or opens a confirm dialog. An EventBus subscription opens the friend
 * dialog, dismissal paths notify the optional ClickListener, and onDestroy clears the activity,
 * presenter and child dialogs.
 */
package com.norberex.reuse.share.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import app.support.AnalyticsTracker;
import org.greenrobot.eventbus.EventBus;
import app.callback.ClickListener;
import skin.support.content.res.SkinCompatResources;
import app.ui.callback.PlaybackCallback;
import holder.Holder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norberex.preview.tool.image.DownloadPictureUtil;
import com.norberex.reuse.R;
import com.norberex.reuse.share.bean.RespPerson;
import com.norberex.reuse.share.bean.ShareInfoBean;
import com.norberex.reuse.share.presenter.SharePresenter;
import com.norberex.thirdlibs.login.ThirdLoginUtil;
import com.dorlenia.basebean.bean.ShareFriendBean;
import com.dorlenia.common.dialog.base.BaseBottomSheetDialogFragment;
import com.dorlenia.common.dialog.normal.TwoOptionDialog;
import com.dorlenia.common.presenter.contracts.CommonContracts;
import com.dorlenia.common.service.ILoginService;
import com.dorlenia.common.user.UserManager;

import java.util.List;

import listener.LoginInterceptCallback;

import org.greenrobot.eventbus.Subscribe;

import resource.ResourceUtils;

/**
 * 分享面板封装
 */
public class ShareDialog extends BaseBottomSheetDialogFragment implements PlaybackCallback, CommonContracts.IView {
    /**
     * 弹窗高度（0 时使用默认高度）
     **/
    private int dialogHeight = 0;
    /**
     * Entry rows bound in initViews. The shared click listener tells them apart by reference
     * comparison, so each field must hold the view found for its own id, or the click falls into
     * the wrong branch or none.
     */
    private RelativeLayout dynamicsLayout, harePostersLayout, reviewModifyLayout, followLayout, privateLetterLayout, savePictureLayout,
            wxLayout, wxCircleLayout, qqLayout, wbLayout, copyLinkLayout, shieldLayout, reportLayout, topicDeleteLayout,
            cleanLinkLayout, topicTopLayout, topicRefiningLayout, topicSinkLayout, addBlackLayout, attentionLayout;
    /**
     * Icons whose selected state is derived from bean values (join type, status, attention) in
     * onViewReady and setSelected.
     */
    private ImageView shareTopIcon, shareExcellentIcon, shareSinkIcon, attentionIcon, followIcon;
    /**
     * Text views filled from string resources. The top, follow, attention and block texts switch
     * between two strings based on bean values.
     */
    private TextView shareExcellentText, shareSinkText, shareTopText, attentionText, postersText, addBlackText, titleText, descText, followText, shareItemText, cancelShare;
    /**
     * Null until the first drag reaches the bottom-sheet callback, which looks it up from the
     * sheet view and keeps it.
     */
    private BottomSheetBehavior<FrameLayout> bottomSheetBehavior;
    /**
     * Set only by the two constructors that take an Activity and cleared in onDestroy. It is used
     * for the login screen, the confirm dialogs, the app-installed checks, skin colours and the
     * picture download.
     */
    private Activity activity;
    /**
     * Optional. Notified from both dismiss and onCancel.
     */
    private ClickListener callback;
    /**
     * Holds the ShareInfoBean that every setter writes into. The setters and showShare methods
     * dereference it directly, so they need one of the constructors that take an Activity;
     * onViewReady only creates one when none is held.
     */
    private SharePresenter presenter;
    /**
     * Each flag starts false, is turned on by an enable or set method and is cleared by
     * resetFlags. The flags are read only in onViewReady, so they must be set before the view is
     * ready to affect which rows appear.
     */
    private boolean showAttention, showBlack, showReviewModify, showShareLayouts, showPrivateLetter, showPoster, showCopyLink, showTop, showDelete, showReport, showCleanLink, showSaveLayout, showSpareEntry, showExtraEntry, showJoin;
    /**
     * Kept so that onDestroy and the friend dialog's dismiss listener can close it. It is filled
     * from the presenter when the private-letter row is clicked.
     */
    private RemindDialog remindDialog;
    /**
     * Built lazily on event 41 and cleared again when it is dismissed.
     */
    private ShareFriendDialog shareFriendDialog;
    /**
     * Both are created on the first click of their row and reused on later clicks.
     */
    private TwoOptionDialog deleteDialog, editDialog;

    /**
     * Returns true when a user is logged in. Otherwise it resolves the login service through the
     * ARouter path "/login/StartActivityUtilsImpl", asks it to open login with the held activity
     * and returns false, so the caller skips its action and the panel stays open.
     */
    public boolean checkLogin() {
        if (!UserManager.getInstance().isLogin()) {
            ILoginService loginService = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation();
            loginService.goLogin(activity);
            return false;
        }
        return true;
    }

    /**
     * 按 id、主类型和类型设置分享内容并显示
     */
    public void showShareWithIds(FragmentManager fragmentFragmentManager, int id, String mastType, String type) {
        // A bean is created only when none is held, so id, master type and type are written onto
        // whatever bean earlier setters filled, and title, cover and other fields survive.
        if (presenter.getShareInfo() == null) {
            presenter.setShareInfo(new ShareInfoBean());
        }
        presenter.getShareInfo().setId(id);
        presenter.getShareInfo().setMaster_type(mastType);
        presenter.getShareInfo().setType(type);
        addToFragmentManager(fragmentFragmentManager);
    }

    /**
     * A null bean returns without showing anything. Otherwise the held bean is replaced, so values
     * that earlier setters wrote are lost unless the given bean carries them; the visibility flags
     * live in fields and are kept.
     */
    public void showShareWithBean(FragmentManager fragmentFragmentManager, ShareInfoBean bean) {
        if (bean == null)
            return;
        presenter.setShareInfo(bean);
        addToFragmentManager(fragmentFragmentManager);
    }

    /**
     * id 为空时按 0 处理
     */
    public void showShareWithIdText(FragmentManager fragmentFragmentManager, String id, String mastType, String type) {
        // Non-empty text goes through Integer.parseInt, so "12" gives id 12 and "abc" throws
        // NumberFormatException; null or "" gives id 0.
        if (!TextUtils.isEmpty(id))
            showShareWithIds(fragmentFragmentManager, Integer.parseInt(id), mastType, type);
        else
            showShareWithIds(fragmentFragmentManager, 0, mastType, type);
    }

    /**
     * 清除所有开关逻辑
     */
    public ShareDialog resetFlags() {
        // Clears all fifteen visibility flags and sets the height back to 0, which
        // computeSheetHeight treats as the default height. Bean contents are not touched, so a
        // reused instance keeps its share data.
        this.showShareLayouts = false;
        this.showCopyLink = false;
        this.showPrivateLetter = false;
        this.showSpareEntry = false;
        this.showReport = false;
        this.showJoin = false;
        this.showExtraEntry = false;
        this.showPoster = false;
        this.showSaveLayout = false;
        this.showDelete = false;
        this.showTop = false;
        this.showAttention = false;
        this.showBlack = false;
        this.showReviewModify = false;
        this.showCleanLink = false;
        this.setDialogHeight(0);
        return this;
    }

    /**
     * 设置Dialog显示的高度
     */
    public void setDialogHeight(int dialogHeight) {
        // A value of 0 means the default height. Any other value is returned unchanged by
        // computeSheetHeight.
        this.dialogHeight = dialogHeight;
    }

    private void addToFragmentManager(FragmentManager fragmentFragmentManager) {
        // The isAdded check keeps a second show call from adding the same fragment twice.
        // commitAllowingStateLoss lets the add go through even after the host has saved its state,
        // in which case the panel is not restored later.
        if (!isAdded()) {
            // The tag is the host activity's simple class name, or "ShareDialog" when no activity
            // is held.
            String tag = activity != null ? activity.getClass().getSimpleName() : "ShareDialog";
            fragmentFragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        }
    }

    @Override
    public int computeSheetHeight() {
        // Without a context the height is 0. A stored height of 0 gives the dp_290 dimension, and
        // any other stored value is used as is; for example, setDialogHeight(600) gives 600.
        if (ResourceUtils.getContext() == null)
            return 0;
        if (dialogHeight == 0)
            return ResourceUtils.getDimension(R.dimen.dp_290);
        return dialogHeight;
    }

    /**
     * Needed for the fragment framework to re-create the panel. It leaves activity, callback and
     * presenter null, so only onViewReady supplies a presenter in that case.
     */
    public ShareDialog() {
    }

    /**
     * Each constructor that takes an Activity starts the presenter with an empty bean, so setters
     * can write into it before the panel is shown.
     */
    public ShareDialog(Activity activity) {
        this.activity = activity;
        this.presenter = new SharePresenter(activity);
        this.presenter.setShareInfo(new ShareInfoBean());
    }

    /**
     * Same as the single-argument constructor, plus the callback that dismiss and onCancel notify.
     */
    public ShareDialog(Activity activity, ClickListener callback) {
        this.activity = activity;
        this.callback = callback;
        this.presenter = new SharePresenter(activity);
        this.presenter.setShareInfo(new ShareInfoBean());
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    public void initViews(View view) {
        // Looks up every row, icon and text view from the inflated layout. The click listener and
        // onViewReady depend on these fields being non-null.
        dynamicsLayout = view.findViewById(R.id.rl_dynamics);
        privateLetterLayout = view.findViewById(R.id.rl_private_letter);
        wxLayout = view.findViewById(R.id.rl_wx);
        wxCircleLayout = view.findViewById(R.id.rl_wx_circle);
        qqLayout = view.findViewById(R.id.rl_qq);
        wbLayout = view.findViewById(R.id.rl_wb);
        harePostersLayout = view.findViewById(R.id.rl_hare_posters);
        savePictureLayout = view.findViewById(R.id.rl_save_picture);
        shieldLayout = view.findViewById(R.id.rl_shield);
        copyLinkLayout = view.findViewById(R.id.rl_copy_link);
        cleanLinkLayout = view.findViewById(R.id.rl_clean_link);
        followLayout = view.findViewById(R.id.rl_follow);
        reportLayout = view.findViewById(R.id.rl_report);
        addBlackLayout = view.findViewById(R.id.rl_add_black);
        attentionLayout = view.findViewById(R.id.rl_attention);
        topicTopLayout = view.findViewById(R.id.rl_topic_top);
        topicDeleteLayout = view.findViewById(R.id.rl_topic_delete);
        followIcon = view.findViewById(R.id.follow);
        followText = view.findViewById(R.id.follow_text);
        reviewModifyLayout = view.findViewById(R.id.rl_review_modify);

        cancelShare = view.findViewById(R.id.cancel_share);
        // getShowsDialog guards the close when the fragment is not shown as a dialog. Closing goes
        // through the overridden dismiss, so the callback fires.
        cancelShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getShowsDialog())
                    dismiss();
            }
        });
        topicRefiningLayout = view.findViewById(R.id.rl_topic_refining);
        topicSinkLayout = view.findViewById(R.id.rl_topic_sink);
        shareTopIcon = view.findViewById(R.id.iv_share_top_icon);
        shareExcellentIcon = view.findViewById(R.id.iv_share_excellent_icon);
        shareSinkIcon = view.findViewById(R.id.iv_share_sink_icon);
        attentionIcon = view.findViewById(R.id.iv_attention);

        shareExcellentText = view.findViewById(R.id.tv_share_excellent_text);
        shareSinkText = view.findViewById(R.id.tv_share_sink_text);
        shareTopText = view.findViewById(R.id.tv_share_top_text);
        attentionText = view.findViewById(R.id.tv_attention);
        addBlackText = view.findViewById(R.id.tv_add_black);
        postersText = view.findViewById(R.id.posters_tv);

        shareItemText = view.findViewById(R.id.share_item_text);
        titleText = view.findViewById(R.id.tv_dialog_title);
        descText = view.findViewById(R.id.tv_dialog_desc);

        // The title is always the share string. Its text size is the h5 dimension in pixels (0
        // without a context), and its colour comes from skin resources through the held activity.
        titleText.setText(ResourceUtils.getString(R.string.share));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getContext() == null ? 0 : ResourceUtils.getDimension(R.dimen.h5));
        titleText.setTextColor(SkinCompatResources.getColor(activity, R.color.c1));
        descText.setVisibility(View.GONE);
        // When no height was set through setDialogHeight, this stores the dp_290 default, or 0
        // without a context.
        if (dialogHeight == 0)
            setDialogHeight(ResourceUtils.getContext() == null ? 0 : ResourceUtils.getDimension(R.dimen.dp_290));
        // The follow row starts hidden; onViewReady shows it only when showJoin is set.
        followLayout.setVisibility(View.GONE);
    }

    @Override
    public void onViewReady() {
        // The listener is registered on every call, including on a presenter created here when
        // none was held.
        if (presenter == null)
            presenter = new SharePresenter(activity);
        presenter.setListener(this);


        // Each block that follows shows its row and attaches the shared listener. Rows whose flag
        // is off are left as the layout defines them and get no listener from here.
        if (showPrivateLetter) {
            privateLetterLayout.setVisibility(View.VISIBLE);
            privateLetterLayout.setOnClickListener(clickListener);
        }
        if (showSpareEntry) {
            dynamicsLayout.setVisibility(View.VISIBLE);
            dynamicsLayout.setOnClickListener(clickListener);
        }
        if (showExtraEntry) {
            shieldLayout.setVisibility(View.VISIBLE);
            shieldLayout.setOnClickListener(clickListener);
        }
        // One flag, showShareLayouts, drives all four channel rows.
        if (showShareLayouts) {
            wxCircleLayout.setVisibility(View.VISIBLE);
            wxCircleLayout.setOnClickListener(clickListener);
        }
        if (showShareLayouts) {
            wxLayout.setVisibility(View.VISIBLE);
            wxLayout.setOnClickListener(clickListener);
        }
        if (showShareLayouts) {
            //QQ 分享入口保持隐藏
            qqLayout.setVisibility(View.GONE);
            qqLayout.setOnClickListener(clickListener);
        }
        if (showShareLayouts) {
            wbLayout.setVisibility(View.VISIBLE);
            wbLayout.setOnClickListener(clickListener);
        }
        if (showCopyLink) {
            copyLinkLayout.setVisibility(View.VISIBLE);
            copyLinkLayout.setOnClickListener(clickListener);
        }
        if (showCleanLink){
            cleanLinkLayout.setVisibility(View.VISIBLE);
            cleanLinkLayout.setOnClickListener(clickListener);
        }
        if (showPoster) {
            harePostersLayout.setVisibility(View.VISIBLE);
            harePostersLayout.setOnClickListener(clickListener);
        }
        if (showSaveLayout) {
            savePictureLayout.setVisibility(View.VISIBLE);
            savePictureLayout.setOnClickListener(clickListener);
        }
        if (showJoin) {
            // A join_type of 0 selects the icon and shows the join text; any other value, such as
            // 1, deselects it and shows unjoin.
            followIcon.setSelected(presenter.getShareInfo().getJoin_type() == 0);
            followText.setText(ResourceUtils.getString(presenter.getShareInfo().getJoin_type() == 0 ? R.string.join : R.string.unjoin));
            followLayout.setVisibility(View.VISIBLE);
            followLayout.setOnClickListener(clickListener);
        }
        if (showReport) {
            reportLayout.setVisibility(View.VISIBLE);
            reportLayout.setOnClickListener(clickListener);
        }
        if (showDelete) {
            topicDeleteLayout.setVisibility(View.VISIBLE);
            topicDeleteLayout.setOnClickListener(clickListener);
        }
        if (showTop) {
            // Status 1 deselects the pin icon and shows the unpink text. Any other status, such as
            // 0 or 2, selects it and shows the top text.
            shareTopIcon.setSelected(presenter.getShareInfo().getStatus() != 1);
            shareTopText.setText(ResourceUtils.getString(presenter.getShareInfo().getStatus() == 1 ? R.string.unpink : R.string.top));
            topicTopLayout.setVisibility(View.VISIBLE);
            topicTopLayout.setOnClickListener(clickListener);
        }
        if (showAttention) {
            // An isAttention value of 0 selects the icon and shows common_follow; any other value
            // shows unfollow.
            attentionIcon.setSelected(presenter.getShareInfo().getIsAttention() == 0);
            attentionText.setText(ResourceUtils.getString(presenter.getShareInfo().getIsAttention() == 0 ? R.string.common_follow : R.string.unfollow));
            attentionLayout.setVisibility(View.VISIBLE);
            attentionLayout.setOnClickListener(clickListener);
        }
        if (showBlack) {
            // An isBlock value of 0 shows pull_black; any other value shows cancel_blackout. This
            // row has no icon state.
            addBlackText.setText(ResourceUtils.getString(presenter.getShareInfo().getIsBlock() == 0 ? R.string.pull_black : R.string.cancel_blackout));
            addBlackLayout.setVisibility(View.VISIBLE);
            addBlackLayout.setOnClickListener(clickListener);
        }
        if (showReviewModify){
            reviewModifyLayout.setVisibility(View.VISIBLE);
            reviewModifyLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public BottomSheetBehavior.BottomSheetCallback createBottomSheetCallback() {
        // A drag is turned straight back to collapsed, so the sheet cannot be dragged open or
        // away. The behaviour is taken from the sheet on the first drag; the null check skips this
        // while no behaviour is held.
        return new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    if (bottomSheetBehavior == null && bottomSheet instanceof FrameLayout)
                        bottomSheetBehavior = BottomSheetBehavior.from((FrameLayout) bottomSheet);
                    if (bottomSheetBehavior != null)
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        };
    }

    @Override
    public void setSelected(boolean isSelected) {
        // The pin row is redrawn from the bean's status with the same mapping as onViewReady, not
        // from the isSelected argument, so status must already hold the new value. Event 68 is
        // then posted with the id as text. The icon and text views must already be bound by
        // initViews.
        shareTopIcon.setSelected(presenter.getShareInfo().getStatus() != 1);
        shareTopText.setText(ResourceUtils.getString(presenter.getShareInfo().getStatus() == 1 ? R.string.unpink : R.string.top));
        EventBus.getDefault().post(new Holder<>(68, "" + presenter.getShareInfo().getId()));
    }


    /**
     * 设置活动按钮内容并设置分享内容
     */
    public ShareDialog setActivityButtonShare(String shareTitle, String shareImg, String shareDesc, String activityButtonContent) {
        // Stores the button content, then goes through setShareContent, which also turns on the
        // channel rows.
        presenter.getShareInfo().setActivity_btn_content(activityButtonContent);
        return setShareContent(shareTitle, shareImg, shareDesc);
    }


    /**
     * 删除操作，是不是已审核
     */
    public ShareDialog enableDeleteWithPass(boolean pass) {
        // The pass value controls the review checks in isWorkPassed and picks state 2 (passed) or
        // 1 in the delete confirm.
        presenter.getShareInfo().setWorkPass(pass);
        return enableDelete();
    }

    /**
     * 设置海报类型并显示海报入口
     */
    public ShareDialog setPosterType(int type) {
        // Storing the poster type also turns on the poster row.
        presenter.getShareInfo().setPoster_type(type);
        return enablePoster();
    }

    /**
     * Copies the web poster fields into the bean, then goes through setPosterType, so the poster
     * row is turned on too.
     */
    public ShareDialog setWebShareInfo(int type, int height, String hint, String share_url, int ispost, String backGround, String titleColor, String contentColor) {
        presenter.getShareInfo().setWeb_height(height);
        presenter.getShareInfo().setWeb_describe(hint);
        presenter.getShareInfo().setWeb_shareUrl(share_url);
        presenter.getShareInfo().setWeb_isPoster(ispost);
        presenter.getShareInfo().setWeb_backdropColor(backGround);
        presenter.getShareInfo().setWeb_titleColor(titleColor);
        presenter.getShareInfo().setWeb_descColor(contentColor);
        return setPosterType(type);
    }

    /**
     * Writes title, description and cover, then turns on the four channel rows; the copy-link row
     * still needs enableCopyLink.
     */
    public ShareDialog setShareContent(String shareTitle, String shareImg, String shareDesc) {
        presenter.getShareInfo().setTitle(shareTitle);
        presenter.getShareInfo().setShare_desc(shareDesc);
        presenter.getShareInfo().setCover(shareImg);
        return enableShareLayouts();
    }

    /**
     * The extra value is what each channel click later passes to createShareLink.
     */
    public ShareDialog setOtherShareContent(String shareTitle, String shareImg, String shareDesc, String shareOther) {
        presenter.getShareInfo().setOther(shareOther);
        return setShareContent(shareTitle, shareImg, shareDesc);
    }

    /**
     * heatValue is written into the bean's cover field and replaces any cover set earlier. theme
     * is passed on as the poster type, which also turns on the poster row.
     */
    public ShareDialog setPosterDetails(int userType, List<String> titles, String userName, String userIcon, String heatValue, int theme, String groupCount) {
        presenter.getShareInfo().setUser_name(userName);
        presenter.getShareInfo().setUser_img(userIcon);
        presenter.getShareInfo().setCover(heatValue);
        presenter.getShareInfo().setUser_type(userType);
        presenter.getShareInfo().setTitle_name(titles);
        presenter.getShareInfo().setJoin_count(groupCount);

        return setPosterType(theme);
    }

    /**
     * Fills the fields that onEvent later copies into the friend share bean, then calls
     * enableFollow, which turns on the private-letter row.
     */
    public ShareDialog setCoverAndUser(String cover, String userImg, String title, String userName) {
        presenter.getShareInfo().setCover(cover);
        presenter.getShareInfo().setUser_img(userImg);
        presenter.getShareInfo().setTitle(title);
        presenter.getShareInfo().setUser_name(userName);
        return enableFollow();
    }


    /**
     * Stores the value that onViewReady maps to the attention icon and text, and turns on that
     * row.
     */
    public ShareDialog setAttention(int isAttention) {
        presenter.getShareInfo().setIsAttention(isAttention);
        showAttention = true;
        return this;
    }

    /**
     * Stores the value that onViewReady maps to the block text, and turns on that row.
     */
    public ShareDialog setBlock(int isBlock) {
        presenter.getShareInfo().setIsBlock(isBlock);
        showBlack = true;
        return this;
    }

    /**
     * Stores the value read for the join row's icon and text, then turns that row on.
     */
    public ShareDialog setJoinType(int joinType) {
        presenter.getShareInfo().setJoin_type(joinType);
        return enableJoin();
    }

    /**
     * Turns on the shield row, whose click calls cancelContent.
     */
    public ShareDialog enableExtraEntry() {
        this.showExtraEntry = true;
        return this;
    }

    /**
     * Turns on the dynamics row, whose click needs a logged-in user.
     */
    public ShareDialog enableSpareEntry() {
        this.showSpareEntry = true;
        return this;
    }

    public ShareDialog enableJoin() {
        this.showJoin = true;
        return this;
    }

    //举报
    public ShareDialog enableReport() {
        this.showReport = true;
        return this;
    }

    public ShareDialog enablePoster() {
        this.showPoster = true;
        return this;
    }

    /**
     * Turns on the private-letter row, not the follow row; the follow row is driven by showJoin.
     */
    public ShareDialog enableFollow() {
        this.showPrivateLetter = true;
        return this;
    }

    public ShareDialog enableSaveLayout() {
        this.showSaveLayout = true;
        return this;
    }

    public ShareDialog enableDelete() {
        this.showDelete = true;
        return this;
    }

    public ShareDialog enableTop() {
        this.showTop = true;
        return this;
    }

    public ShareDialog enableCopyLink() {
        this.showCopyLink = true;
        return this;
    }

    //清除链接开关
    public ShareDialog enableCleanLink() {
        this.showCleanLink = true;
        return this;
    }

    public ShareDialog enableShareLayouts() {
        this.showShareLayouts = true;
        return this;
    }

    @Override
    public void dismiss() {
        // dismissAllowingStateLoss avoids an exception when the panel is closed after the host has
        // saved its state. The callback is told every time, including when the panel is closed by
        // a row action.
        super.dismissAllowingStateLoss();
        if (callback != null) {
            callback.onShareDialogDismissed();
        }
    }

    /**
     * Routed through dismiss so the callback also runs when the presenter closes the panel.
     */
    @Override
    public void dismissPanel() {
        this.dismiss();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Cancelling by back press or outside touch takes this path, so the callback is told here
        // as well.
        super.onCancel(dialog);
        if (callback != null) {
            callback.onShareDialogDismissed();
        }
    }

    /**
     * Built when the panel is constructed, so it exists before onViewReady attaches it. Each
     * branch matches the clicked view by reference against the bound row fields.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v == dynamicsLayout) {
                // When not logged in, checkLogin has already opened login and the panel stays
                // open. Otherwise the content is forwarded and the panel closes.
                if (checkLogin()) {
                    presenter.forwardContent();
                    dismiss();
                }
            } else if (v == privateLetterLayout) {
                // The click is tracked before the review check, so attempts on unreviewed content
                // are counted too. The returned remind dialog is kept for onDestroy and for the
                // friend dialog's dismiss listener.
                AnalyticsTracker.getInstance().trackShareClick(5);

                if (!isWorkPassed()) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.the_content_has_not_been_reviewed_and_cannot_be_shared));
                    return;
                }

                remindDialog = presenter.showPrivateRemindDialog(getChildFragmentManager());
            } else if (v == wxCircleLayout) {
                AnalyticsTracker.getInstance().trackShareClick(4);

                if (!isWorkPassed()) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.the_content_has_not_been_reviewed_and_cannot_be_shared));
                    return;
                }

                // The four channel rows share one flow: track the click, require review, require
                // the app, then branch. Master type "22" is checked first, so a bean with master
                // "22" and type "31" calls checkShareStatus. Types "31" to "34" call
                // shareAndReward. Master type "50" shows the reward, creates a mini link and
                // returns before createShareLink. Anything else shows the reward. Every branch
                // except "50" then calls createShareLink with the bean's extra value and the
                // channel tag.
                if (!ThirdLoginUtil.getWxApi(activity).isWXAppInstalled()) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.not_install_wechat));
                    return;
                }
                if (TextUtils.equals(presenter.getShareInfo().getMaster_type(), "22")) {
                    presenter.checkShareStatus("WECHAT_FRIEND");
                } else if (TextUtils.equals(presenter.getShareInfo().getType(), "32")
                        || TextUtils.equals(presenter.getShareInfo().getType(), "31")
                        || TextUtils.equals(presenter.getShareInfo().getType(), "33")
                        || TextUtils.equals(presenter.getShareInfo().getType(), "34")) {
                    presenter.shareAndReward("WECHAT_FRIEND");
                } else if (TextUtils.equals(presenter.getShareInfo().getMaster_type(), "50")) {
                    presenter.showEnergyReward("WECHAT_FRIEND");
                    presenter.createMiniShareLink("WECHAT_FRIEND");
                    return;
                } else {
                    presenter.showEnergyReward("WECHAT_FRIEND");
                }

                presenter.createShareLink(presenter.getShareInfo().getOther(), "WECHAT_FRIEND");
            } else if (v == wxLayout) {
                // Same flow as the row above, with tracking code 1 and the tag "WECHAT".
                AnalyticsTracker.getInstance().trackShareClick(1);
                if (!isWorkPassed()) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.the_content_has_not_been_reviewed_and_cannot_be_shared));
                    return;
                }
                if (!ThirdLoginUtil.getWxApi(activity).isWXAppInstalled()) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.not_install_wechat));
                    return;
                }
                if (TextUtils.equals(presenter.getShareInfo().getMaster_type(), "22")) {
                    presenter.checkShareStatus("WECHAT");
                } else if (TextUtils.equals(presenter.getShareInfo().getType(), "32")
                        || TextUtils.equals(presenter.getShareInfo().getType(), "31")
                        || TextUtils.equals(presenter.getShareInfo().getType(), "33")
                        || TextUtils.equals(presenter.getShareInfo().getType(), "34")) {
                    presenter.shareAndReward("WECHAT");
                } else if (TextUtils.equals(presenter.getShareInfo().getMaster_type(), "50")) {
                    presenter.showEnergyReward("WECHAT");
                    presenter.createMiniShareLink("WECHAT");
                    return;
                } else {
                    presenter.showEnergyReward("WECHAT");
                }

                presenter.createShareLink(presenter.getShareInfo().getOther(), "WECHAT");
            } else if (v == qqLayout) {
                // Same flow, with tracking code 2, the QQ install check and the tag "QQ".
                AnalyticsTracker.getInstance().trackShareClick(2);
                if (!isWorkPassed()) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.the_content_has_not_been_reviewed_and_cannot_be_shared));
                    return;
                }
                if (!ThirdLoginUtil.getTencent(activity).isQQInstalled(activity)) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.not_install_qq));
                    return;
                }
                if (TextUtils.equals(presenter.getShareInfo().getMaster_type(), "22")) {
                    presenter.checkShareStatus("QQ");
                } else if (TextUtils.equals(presenter.getShareInfo().getType(), "32")
                        || TextUtils.equals(presenter.getShareInfo().getType(), "31")
                        || TextUtils.equals(presenter.getShareInfo().getType(), "33")
                        || TextUtils.equals(presenter.getShareInfo().getType(), "34")) {
                    presenter.shareAndReward("QQ");
                } else if (TextUtils.equals(presenter.getShareInfo().getMaster_type(), "50")) {
                    presenter.showEnergyReward("QQ");
                    presenter.createMiniShareLink("QQ");
                    return;
                } else {
                    presenter.showEnergyReward("QQ");
                }
                presenter.createShareLink(presenter.getShareInfo().getOther(), "QQ");
            } else if (v == wbLayout) {
                // Same flow, with tracking code 3, the Weibo install check and the tag "SINA".
                AnalyticsTracker.getInstance().trackShareClick(3);
                if (!isWorkPassed()) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.the_content_has_not_been_reviewed_and_cannot_be_shared));
                    return;
                }
                if (!ThirdLoginUtil.getIwbapi(activity).isWBAppInstalled()) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.not_install_weibo));
                    return;
                }
                if (TextUtils.equals(presenter.getShareInfo().getMaster_type(), "22")) {
                    presenter.checkShareStatus("SINA");
                } else if (TextUtils.equals(presenter.getShareInfo().getType(), "32")
                        || TextUtils.equals(presenter.getShareInfo().getType(), "31")
                        || TextUtils.equals(presenter.getShareInfo().getType(), "33")
                        || TextUtils.equals(presenter.getShareInfo().getType(), "34")) {
                    presenter.shareAndReward("SINA");
                } else if (TextUtils.equals(presenter.getShareInfo().getMaster_type(), "50")) {
                    presenter.showEnergyReward("SINA");
                    presenter.createMiniShareLink("SINA");
                    return;
                } else {
                    presenter.showEnergyReward("SINA");
                }
                presenter.createShareLink(presenter.getShareInfo().getOther(), "SINA");
            } else if (v == copyLinkLayout) {
                // Copy link has no tracking and no install check, and it passes an empty channel
                // tag. Types "31" to "34" report a share score with the host activity, and the
                // default branch copies with a reward; master types "22" and "50" branch as the
                // channel rows do.
                if (!isWorkPassed()) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.the_content_has_not_been_reviewed_and_cannot_be_shared));
                    return;
                }

                if (TextUtils.equals(presenter.getShareInfo().getMaster_type(), "22")) {
                    presenter.checkShareStatus("");
                } else if (TextUtils.equals(presenter.getShareInfo().getType(), "32")
                        || TextUtils.equals(presenter.getShareInfo().getType(), "31")
                        || TextUtils.equals(presenter.getShareInfo().getType(), "33")
                        || TextUtils.equals(presenter.getShareInfo().getType(), "34")) {
                    presenter.reportShareScore(getActivity(), "");
                } else if (TextUtils.equals(presenter.getShareInfo().getMaster_type(), "50")) {
                    presenter.showEnergyReward("");
                    presenter.createMiniShareLink("");
                    return;
                } else {
                    presenter.copyWithReward(getActivity());
                }
                presenter.createShareLink(presenter.getShareInfo().getOther(), "");
            } else if (v == harePostersLayout) {
                //海报
                presenter.openPoster();
            } else if (v == followLayout) {
                //加入
                EventBus.getDefault().post(new Holder<>(67, String.valueOf(presenter.getShareInfo().getId())));
            } else if (v == reportLayout) {
                //举报
                presenter.openWorkReport();
            } else if (v == shieldLayout) {
                //屏蔽
                presenter.cancelContent(String.valueOf(presenter.getShareInfo().getId()));
            } else if (v == cleanLinkLayout) {
                //清除链接
                EventBus.getDefault().post(new Holder<>(73, String.valueOf(presenter.getShareInfo().getId())));
                // Event 73 is posted before the panel closes.
                dismiss();
            } else if (v == topicDeleteLayout) {
                //删除
                if (deleteDialog == null) {
                    deleteDialog = new TwoOptionDialog(activity);
                }
                // On confirm, the new content state is 2 when the work has passed review and 1
                // otherwise. The confirm dialog closes, then the panel closes through
                // dismissPanel, so the callback fires.
                deleteDialog
                        .showConfirm(ResourceUtils.getString(R.string.are_you_sure_you_want_to_delete_content), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //更新内容的状态
                                        presenter.updateContentState(presenter.getShareInfo().isWorkPass() ? 2 : 1, String.valueOf(presenter.getShareInfo().getId()));
                                        deleteDialog.dismiss();
                                        dismissPanel();
                                    }
                                },
                                ResourceUtils.getString(R.string.common_sure));
            } else if (v == topicTopLayout) {
                // Pinning requires a reviewed work. toggleStatus receives 1 when status is 1 and 0
                // for any other status, such as 2.
                if (!isWorkPassed()) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.the_content_has_not_been_reviewed_and_cannot_be_pinned));
                    return;
                }
                //置顶
                presenter.toggleStatus(presenter.getShareInfo().getStatus() == 1 ? 1 : 0);
            } else if (v == savePictureLayout) {
                //保存图片
                DownloadPictureUtil.downloadPicture(activity, presenter.getShareInfo().getSave_url());
                // The download uses the bean's save_url with the held activity; event 57 is then
                // posted and the panel closes.
                EventBus.getDefault().post(new Holder<>(57, "" + presenter.getShareInfo().getId()));
                dismiss();
            } else if (v == addBlackLayout) {
                //拉黑
                EventBus.getDefault().post(new Holder<>(69, "" + presenter.getShareInfo().getId()));
            } else if (v == attentionLayout) {
                //关注
                EventBus.getDefault().post(new Holder<>(70, "" + presenter.getShareInfo().getId()));
            }else if (v == reviewModifyLayout){
                //评价修改
                if (editDialog == null) {
                    editDialog = new TwoOptionDialog(activity);
                }
                // On confirm, opens the comment editor in modify mode with the bean's id as the
                // review id, its product id as text, its topic id and its activity id. Navigation
                // is guarded by a LoginInterceptCallback, and both the confirm dialog and the
                // panel close afterwards.
                editDialog.showConfirm(ResourceUtils.getString(R.string.comment_can_be_edited_once),
                        v2 -> {
                            ARouter.getInstance()
                                    .build("/edit/PublishCommentsActivity")

                                    .withBoolean("key_edit_publish_comments_modify", true)
                                    .withInt("key_edit_publish_comments_modify_review_id", presenter.getShareInfo().getId())
                                    .withString("key_home_publish_comments_product_id", String.valueOf(presenter.getShareInfo().getProduct_id()))
                                    .withInt("key_send_dynamic_circle_id", presenter.getShareInfo().getTopic_id())
                                    .withBoolean("key_edit_publish_comments_show_act", true)
                                    .withString("key_send_dynamic_topic_activity_id", presenter.getShareInfo().getActivity_id())
                                    .navigation(activity, new LoginInterceptCallback());
                            editDialog.dismiss();
                            dismissPanel();
                        }, ResourceUtils.getString(R.string.modify));
            }
        }
    };

    /**
     * Returns false when presenter or bean is null, which covers the state after onDestroy, so the
     * review-gated rows show their toast instead of acting.
     */
    private boolean isWorkPassed() {
        return presenter != null
                && presenter.getShareInfo() != null
                && presenter.getShareInfo().isWorkPass();
    }

    @Override
    public boolean isEventBusEnabled() {
        // Makes the panel take part in the EventBus hook; onDestroy unregisters it from the
        // default bus.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping activity and presenter releases the host. Each child dialog that is still
        // showing is closed before its reference is cleared; the remind dialog is checked with
        // isVisible, the others with isShowing.
        activity = null;
        presenter = null;
        EventBus.getDefault().unregister(this);
        if (remindDialog != null) {
            if (remindDialog.isVisible())
                remindDialog.dismiss();
            remindDialog = null;
        }
        if (shareFriendDialog != null) {
            if (shareFriendDialog.isShowing())
                shareFriendDialog.dismiss();
            shareFriendDialog = null;
        }
        if (deleteDialog != null) {
            if (deleteDialog.isShowing()) {
                deleteDialog.dismiss();
            }
            deleteDialog = null;
        }
        if (editDialog != null) {
            if (editDialog.isShowing())
                editDialog.dismiss();
            editDialog = null;
        }
    }

    @Subscribe
    public void onEvent(Holder holder) {
        // Only a RespPerson payload with event id 41 opens the friend dialog. Other events are
        // ignored.
        if (holder.getPayload() instanceof RespPerson) {
            RespPerson person = (RespPerson) holder.getPayload();
            if (holder.getEventId() == 41) {
                //私信好友
                if (shareFriendDialog == null) {
                    // The dialog is created once and then rebound on each event. The friend share
                    // bean is filled from the same bean fields that setCoverAndUser writes.
                    shareFriendDialog = new ShareFriendDialog(activity);
                }
                ShareFriendBean shareFriendBean = new ShareFriendBean();
                shareFriendBean.content_id = "" + presenter.getShareInfo().getId();
                shareFriendBean.cover = presenter.getShareInfo().getCover();
                shareFriendBean.title = presenter.getShareInfo().getTitle();
                shareFriendBean.profile_image = presenter.getShareInfo().getUser_img();
                shareFriendBean.nick_name = presenter.getShareInfo().getUser_name();
                shareFriendDialog.bindData(person, shareFriendBean)
                        .setDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Clearing the reference makes the next event 41 build a
                                // fresh dialog.
                                if (shareFriendDialog != null) {
                                    shareFriendDialog.dismiss();
                                    shareFriendDialog = null;
                                }
                                // A remind dialog is only present after the private-letter row was
                                // clicked. In that case it closes as well, and event 53 is posted
                                // with the id as text.
                                if (remindDialog != null) {
                                    remindDialog.dismiss();
                                    remindDialog = null;
                                    EventBus.getDefault().post(new Holder<>(53, "" + presenter.getShareInfo().getId()));
                                }
                            }
                        })
                        .show();
            }
        }
    }
}
