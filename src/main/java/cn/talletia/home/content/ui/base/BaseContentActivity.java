/*
 * Abstract base for a content-detail screen: it inflates one shared layout with a collapsing app
 * bar, an author header with a follow button, and a tab that hosts a comments fragment, while
 * subclasses supply the content id and the tab body. The order matters: createHeaderView inflates
 * baseContentBinding, initView binds the header to that same root and adds the tab body, and
 * initListener then wires the clicks and app-bar offset listeners. The inherited contentDetail
 * drives the author header, the follow state, the share count and the energy banner. EventBus
 * events delivered on the main thread update the comment draft, the counts, the follow state and
 * mentions, or close the screen.
 */
package cn.talletia.home.content.ui.base;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.talletia.home.R;
import cn.talletia.home.databinding.HomeActivityBaseContentBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DateUtils;
import com.norberex.basecore.util.DeviceUtils2;
import com.norberex.reuse.comments.ui.detail.CommentsFragment;
import com.norberex.reuse.comments.widget.keyboard.CustomKeyBoardDialog;
import com.norberex.reuse.share.bean.RespPerson;
import com.norberex.reuse.share.ui.ShareDialog;
import com.dorlenia.basebean.resp.RespContentVote;
import com.dorlenia.basebean.resp.RespPublishComment;
import com.dorlenia.basebean.resp.RespUserInfo;
import com.dorlenia.common.databinding.HomeLayoutCommonHeaderBinding;
import com.dorlenia.common.listener.BaseAppBarStateChangeListener;
import com.dorlenia.common.presenter.ProductsPresenter;
import com.dorlenia.common.user.UserManager;

import skin.support.content.res.SkinCompatResources;

import holder.Holder;

import io.reactivex.functions.Consumer;

import app.mvp.LifecyclePresenter;

import resource.ResourceUtils;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * V and P are handed straight to BaseContentBottomActivity; fields used here but not declared,
 * such as contentDetail, footerBinding, binding, keyBoardDialog and commentsPresenter, are
 * inherited.
 */
public abstract class BaseContentActivity<V extends IBaseContentBottomView, P extends LifecyclePresenter<V>>
        extends BaseContentBottomActivity<V, P>
        implements IBaseContentView {
    /**
     * Replaced by a freshly routed instance on every showComments call and null until the first
     * one, which is why refreshComments checks it.
     */
    public CommentsFragment commentsFragment;
    /**
     * Holds the last state reported by the state listener in initListener and is null before the
     * first callback; openComments treats null as neither EXPANDED nor IDLE, so it expands.
     */
    public BaseAppBarStateChangeListener.State appBarState;
    /**
     * Bound in initView from baseContentBinding's root, so it views the same inflated hierarchy
     * rather than a separate one.
     */
    public HomeLayoutCommonHeaderBinding headerBinding;
    public HomeActivityBaseContentBinding baseContentBinding;
    public ShareDialog shareDialog;
    /**
     * Only read when showComments builds its arguments, so it must be set through
     * setTopicFromContentId before that call to reach the fragment.
     */
    public String topicFromContentId;
    /**
     * Set to true at the end of showComments and never reset in this class.
     */
    public boolean commentsShown = false;
    public ProductsPresenter productsPresenter;

    /**
     * Called once from initView, and the returned view is added into tlContent.
     */
    public abstract View createTabContent();

    @Override
    public abstract String getContentId();

    /**
     * Unreviewed content is sent to the comments fragment with id "0", and an empty count becomes
     * "0". For example, a null commentsNum on reviewed content passes getContentId() and "0".
     */
    public void showComments(String commentsNum, String fromContentId) {
        commentsFragment = (CommentsFragment) ARouter.getInstance().build("/reuse/commentsFragment")
                .withString("key_content_id", isContentUnreviewed() ? "0" : getContentId())
                .withString("key_topic_from_content_id", topicFromContentId)
                .withString("key_comments_num", TextUtils.isEmpty(commentsNum) ? "0" : commentsNum)
                .navigation();
        // An already added fragment is just shown; otherwise any fragment tagged "dynamic_comment"
        // is removed before the new one is added under that tag, so vp_base_comment keeps at most
        // one such fragment. The commit runs synchronously and tolerates saved state, and any
        // exception is only printed, so the tab below is labelled either way.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        try {
            if (commentsFragment.isAdded()) {
                transaction.show(commentsFragment);
            } else {
                Fragment oldComments = getSupportFragmentManager().findFragmentByTag("dynamic_comment");
                if (oldComments != null) {
                    transaction.remove(oldComments);
                }
                transaction.add(R.id.vp_base_comment, commentsFragment, "dynamic_comment");
            }
            transaction.commitNowAllowingStateLoss();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The first tab gets a custom layout filled with the comment title and the same
        // "0"-defaulted count, with each lookup null-checked.
        TabLayout.Tab tab = baseContentBinding.tbBaseComment.getTabAt(0);
        if (null != tab) {
            tab.setCustomView(R.layout.home_comment_tab);
            View customView = tab.getCustomView();
            if (null != customView) {
                TextView tvTitle = customView.findViewById(R.id.tv_tab_title);
                if (null != tvTitle) {
                    tvTitle.setText(ResourceUtils.getString(R.string.common_comment));
                }
                TextView tvNum = customView.findViewById(R.id.tv_tab_num);
                if (null != tvNum) {
                    tvNum.setText(TextUtils.isEmpty(commentsNum) ? "0" : commentsNum);
                }
            }
        }
        commentsShown = true;
    }

    public void refreshComments() {
        if (commentsFragment != null) {
            commentsFragment.refreshComments();
        }
    }

    /**
     * The footer shows newNum as given, but the tab shows "0" for an empty value, so an empty
     * newNum leaves the footer blank and the tab at "0".
     */
    public void updateCommentNum(String newNum) {
        footerBinding.tvToolsLetterNum.setText(newNum);
        if (baseContentBinding.tbBaseComment.getTabAt(0) != null) {
            TabLayout.Tab tab = baseContentBinding.tbBaseComment.getTabAt(0);
            if (null != tab) {
                View customView = tab.getCustomView();
                if (null != customView) {
                    TextView tvNum = customView.findViewById(R.id.tv_tab_num);
                    if (null != tvNum) {
                        tvNum.setText(TextUtils.isEmpty(newNum) ? "0" : newNum);
                    }
                }
            }
        }
    }

    /**
     * A value of 1 shows an enabled, styled follow button and records is_fans as false; any other
     * value hides the button and records is_fans as true. bindUserInfo passes 0 when the viewer is
     * already a fan, so the button is hidden for followed authors.
     */
    public void updateFocusButton(int is_follow) {
        if (contentDetail != null) {
            contentDetail.setIs_fans(is_follow == 0);
        }
        if (is_follow == 1) {
            baseContentBinding.tvBaseUserFocus.setVisibility(View.VISIBLE);
            baseContentBinding.tvBaseUserFocus.setEnabled(true);
            baseContentBinding.tvBaseUserFocus.setText(ResourceUtils.getString(R.string.common_follow));
            baseContentBinding.tvBaseUserFocus.setTextColor(ResourceUtils.getColor(R.color.c10));
            baseContentBinding.tvBaseUserFocus.setBackground(SkinCompatResources.getDrawable(getContext(),
                    R.drawable.bg_inline_action_fill_normal));
        } else {
            baseContentBinding.tvBaseUserFocus.setVisibility(View.GONE);
        }
    }

    public void setTopicFromContentId(String id) {
        topicFromContentId = id;
    }

    @Override
    public void initView() {
        super.initView();
        setToolbarVisibility(View.GONE);
        applyStatusBarMargin(true);
        // The products presenter is created and attached to this view in one step, and the field
        // keeps the instance.
        attachPresenter(productsPresenter = new ProductsPresenter(), this);
        // baseContentBinding must already have been inflated by createHeaderView, because the header binding
        // is bound from its root.
        headerBinding = HomeLayoutCommonHeaderBinding.bind(baseContentBinding.getRoot());
        // The tab body is added only after the header binding exists, so subclass content sits in
        // the already inflated layout.
        baseContentBinding.tlContent.addView(createTabContent());
        // Load-more is turned off on the shared refresh layout, and pull-to-refresh is handled by
        // onRefresh.
        binding.srlBase.setEnableLoadMore(false);
    }

    public void bindUserInfo() {
        RespUserInfo user = contentDetail.getUser();
        if (contentDetail != null && user != null) {
            ImageLoaderHelper.loadAvatar(user.getProfile_image(), headerBinding.ivUserAvatar, null, true);
            headerBinding.tvUserNickname.setText(user.getNickname());
            // The post defers the measurement until after layout, when the follow button has a
            // real width. For example, on a 1080 px screen with dp_94 at 282 px and a 200 px
            // button, the nickname is capped at 598 px.
            baseContentBinding.tvBaseUserFocus.post(new Runnable() {
                @Override
                public void run() {
                    int realWidth = DeviceUtils2.getScreenWidth() - ResourceUtils.getDimensionPixelSize(R.dimen.dp_94)
                            - baseContentBinding.tvBaseUserFocus.getWidth();
                    headerBinding.tvUserNickname.setMaxWidth(realWidth);
                }
            });

            // On the viewer's own content the follow button is hidden; otherwise the fan flag is
            // mapped to updateFocusButton's 0 or 1.
            if (TextUtils.equals(UserManager.getInstance().getUserUID(), user.getUid())) {
                baseContentBinding.tvBaseUserFocus.setVisibility(View.GONE);
            } else {
                updateFocusButton(contentDetail.isIs_fans() ? 0 : 1);
            }
            // The office icon and the creation label are checked separately, each against its own
            // user type, and each is hidden when its type does not match.
            if (user.getUser_type() == RespUserInfo.USER_TYPE_2) {
                headerBinding.ivUserOffice.setVisibility(View.VISIBLE);
                headerBinding.ivUserOffice.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_office));
            } else {
                headerBinding.ivUserOffice.setVisibility(View.GONE);
            }

            if (user.getUser_type() == RespUserInfo.USER_TYPE_4) {
                headerBinding.ivUserLabel.setVisibility(View.VISIBLE);
                headerBinding.ivUserLabel.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_creation));
            } else {
                headerBinding.ivUserLabel.setVisibility(View.GONE);
            }

            // There is no else branch, so without a medal cover the medal view keeps whatever
            // visibility it already had.
            if (user.getShow_medal() != null && !TextUtils.isEmpty(user.getShow_medal().getCover_1())) {
                headerBinding.ivMedal.setVisibility(View.VISIBLE);
                ImageLoaderHelper.loadImage(user.getShow_medal().getCover_1(), headerBinding.ivMedal);
            }
        }

        // The tag line always starts with the relative creation time and then adds the location
        // (behind the come_from_location prefix) and the terminal name, joined by " · ". With both
        // present it reads time · prefix+location · terminal, and with neither it is just the
        // time.
        headerBinding.tvUserTag.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(contentDetail.getLocation()) && !TextUtils.isEmpty(contentDetail.getTerminal_name())) {
            headerBinding.tvUserTag.setText(String.format("%s · %s%s · %s", DateUtils.getRelativeTimeOrFormat(contentDetail.getCreated_at(),
                            "yyyy-MM-dd HH:mm"), ResourceUtils.getString(com.norberex.reuse.R.string.come_from_location),
                    contentDetail.getLocation()
                    , contentDetail.getTerminal_name()));
        } else if (!TextUtils.isEmpty(contentDetail.getTerminal_name())) {
            headerBinding.tvUserTag.setText(String.format("%s · %s",
                    DateUtils.getRelativeTimeOrFormat(contentDetail.getCreated_at(), "yyyy-MM-dd HH:mm"), contentDetail.getTerminal_name()));
        } else if (!TextUtils.isEmpty(contentDetail.getLocation())) {
            headerBinding.tvUserTag.setText(String.format("%s · %s%s",
                    DateUtils.getRelativeTimeOrFormat(contentDetail.getCreated_at(), "yyyy-MM-dd HH:mm"),
                    ResourceUtils.getString(com.norberex.reuse.R.string.come_from_location)
                    , contentDetail.getLocation()));
        } else {
            headerBinding.tvUserTag.setText(DateUtils.getRelativeTimeOrFormat(contentDetail.getCreated_at(), "yyyy-MM-dd HH:mm"));
        }
    }

    /**
     * Nothing opens when the activity is gone or no keyboard listener is set. Each call builds a
     * new dialog, with the vote bean when one is given, prefilled with the draft that event 35
     * stored in commentsPresenter.
     */
    public void showKeyBoard(RespContentVote detailBean) {
        if (activity != null && !activity.isDestroyed()) {
            if (keyBoardListener == null) {
                return;
            }
            if (detailBean != null) {
                keyBoardDialog = new CustomKeyBoardDialog(detailBean, activity, keyBoardListener);
            } else {
                keyBoardDialog = new CustomKeyBoardDialog(activity, keyBoardListener);
            }
            keyBoardDialog.setInputText(commentsPresenter.getContent());
            keyBoardDialog.show();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // A tap on the app bar is forwarded to handleDoubleClick, which decides how repeated taps
        // are treated.
        baseContentBinding.appBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleDoubleClick();
            }
        });

        // throttleFirst keeps the first tap in each one-second window and drops the rest, and
        // bindLifecycle ties the subscription to this screen's lifecycle; the other three click
        // streams follow the same pattern.
        RxView.clicks(baseContentBinding.ivBaseToolbarBack)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                });

        RxView.clicks(baseContentBinding.ivBaseToolbarMore)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        shareContent();
                    }
                });

        // Opens the author's home page with their uid and a follow source of 1, and does nothing
        // while the detail has not loaded.
        RxView.clicks(baseContentBinding.clBaseUserDetail)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (contentDetail == null) return;
                        RespUserInfo user = contentDetail.getUser();
                        ARouter.getInstance().build("/user/UserHomeActivity")
                                .withString("key_person_uid", user.getUid())
                                .withInt("key_follow_source", 1)
                                .navigation();
                    }
                });

        // The uid is parsed with Integer.parseInt, so it has to be numeric. The last argument is 1
        // when the viewer is already a fan and 0 otherwise.
        RxView.clicks(baseContentBinding.tvBaseUserFocus)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (contentDetail == null) return;
                        RespUserInfo user = contentDetail.getUser();
                        if (!TextUtils.isEmpty(user.getUid())) {
                            commonPresenter.followUser(Integer.parseInt(user.getUid()), 3,
                                    contentDetail.isIs_fans() ? 1 : 0);
                        }
                    }
                });
        // Shrinks the toolbar and shifts the user header while the app bar collapses
        baseContentBinding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Within the first dp_45 of scroll, the toolbar height, the header's left margin
                // and the alpha all change linearly, and an offset of 0 also lands here. For
                // example, with dp_45 at 135 px and an offset of -45, the height is dp_90 minus
                // 45, the margin is 45 minus dp_16, and alpha is 1 - 45/135 ≈ 0.67.
                if (Math.abs(verticalOffset) <= ResourceUtils.getDimensionPixelSize(R.dimen.dp_45)) {

                    FrameLayout.LayoutParams layoutParams =
                            (FrameLayout.LayoutParams) baseContentBinding.rlBaseToolbar.getLayoutParams();
                    layoutParams.height = ResourceUtils.getDimensionPixelSize(R.dimen.dp_90) - Math.abs(verticalOffset);
                    baseContentBinding.rlBaseToolbar.setLayoutParams(layoutParams);

                    ConstraintLayout.LayoutParams newLayoutParams =
                            (ConstraintLayout.LayoutParams) baseContentBinding.clBaseUserDetail.getLayoutParams();
                    newLayoutParams.leftMargin =
                            Math.abs(verticalOffset) - ResourceUtils.getDimensionPixelSize(R.dimen.dp_16);
                    baseContentBinding.clBaseUserDetail.setLayoutParams(newLayoutParams);
                    float alpha = 1.0f - Math.abs(verticalOffset) / (float) ResourceUtils.getDimensionPixelSize(R.dimen.dp_45);
                    baseContentBinding.ivBaseToolbarMore.setVisibility(View.VISIBLE);
                    baseContentBinding.ivBaseToolbarMore.setAlpha(alpha);
                    baseContentBinding.ivBaseToolbarTitle.setVisibility(View.VISIBLE);
                    baseContentBinding.ivBaseToolbarTitle.setAlpha(alpha);
                } else if (verticalOffset < 0) {
                    FrameLayout.LayoutParams layoutParams =
                            (FrameLayout.LayoutParams) baseContentBinding.rlBaseToolbar.getLayoutParams();
                    layoutParams.height = ResourceUtils.getDimensionPixelSize(R.dimen.dp_45);
                    baseContentBinding.rlBaseToolbar.setLayoutParams(layoutParams);

                    ConstraintLayout.LayoutParams newLayoutParams =
                            (ConstraintLayout.LayoutParams) baseContentBinding.clBaseUserDetail.getLayoutParams();

                    newLayoutParams.leftMargin = ResourceUtils.getDimensionPixelSize(R.dimen.dp_29);
                    baseContentBinding.clBaseUserDetail.setLayoutParams(newLayoutParams);
                    baseContentBinding.ivBaseToolbarMore.setVisibility(View.GONE);
                    baseContentBinding.ivBaseToolbarTitle.setVisibility(View.GONE);
                }
                // Once the scroll passes half the screen height and an energy text exists, the
                // banner is shown and a 10-second timer is posted that clears the text and hides
                // the banner. Clearing the text stops the banner from showing again for that text,
                // but every offset callback before the clear posts another timer.
                if (energyBinding != null) {
                    if (contentDetail != null && !TextUtils.isEmpty(contentDetail.getEnergy_desc())
                            && Math.abs(verticalOffset) >= DeviceUtils2.getScreenHeight() * 0.5f) {
                        energyBinding.llEnergy.setVisibility(View.VISIBLE);
                        energyBinding.tvEnergyDesc.setText(contentDetail.getEnergy_desc());
                        energyBinding.llEnergy.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (energyBinding != null && contentDetail != null) {
                                    contentDetail.setEnergy_desc("");
                                    energyBinding.llEnergy.setVisibility(View.GONE);
                                }
                            }
                        }, 10 * 1000);
                    }
                }
            }
        });
        // A second offset listener only records the collapse state for openComments.
        baseContentBinding.appBar.addOnOffsetChangedListener(new BaseAppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout,
                          State state) {
                appBarState = state;
            }
        });
    }

    @Override
    public View createHeaderView() {
        // baseContentBinding is inflated once, and repeated calls return the same root view.
        if (baseContentBinding == null) {
            baseContentBinding = HomeActivityBaseContentBinding.inflate(getLayoutInflater());
        }
        return baseContentBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        // The share dialog is dismissed and released only if it is currently added; otherwise the
        // reference is kept.
        if (shareDialog != null) {
            if (shareDialog.isAdded()) {
                shareDialog.dismiss();
                shareDialog = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public void onDarkModeChanged(boolean lightMode) {
        // A theme change reloads the comments through the same path as refreshComments.
        refreshComments();
    }

    /**
     * 收到订阅事件回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Holder holder) {
        // The payload's type depends on the event id, so each case casts it to what that case
        // expects.
        switch (holder.getEventId()) {
            case 35:
                commentsPresenter.setContent((String) holder.getPayload());
                break;
            // Only a published comment for this content counts: the sofa placeholder in the input
            // is swapped for the normal hint, then the counts are updated and the list reloaded.
            case 36:
                hideLoading();
                RespPublishComment comment = (RespPublishComment) holder.getPayload();
                if (comment != null) {
                    if (TextUtils.equals(getContentId(), comment.getContent_id())) {
                        if (TextUtils.equals(ResourceUtils.getString(R.string.sofa_free), footerBinding.tvToolsInput.getText().toString())) {
                            footerBinding.tvToolsInput.setText(ResourceUtils.getString(R.string.say_something_nice));
                        }
                        updateCommentNum(comment.getComments_num());
                        refreshComments();
                    }
                }
                break;
            case 54:
            // The share count is stored as a string; empty counts as 0 and it is then incremented,
            // so "9" becomes "10" both in the model and in the footer.
            case 56:
                if (contentDetail == null) {
                    break;
                }
                int shareNum = Integer.parseInt(TextUtils.isEmpty(contentDetail.getShare_num()) ? "0" :
                        contentDetail.getShare_num()) + 1;
                contentDetail.setShare_num(shareNum + "");
                footerBinding.tvToolsShareNum.setText(contentDetail.getShare_num());
                break;
            case 72:
                updateFocusButton(1);
                break;
            case 71:
                updateFocusButton(0);
                break;
            // The chosen person is added as a mention only while a keyboard dialog exists, and
            // remindDialog is dismissed in the same step.
            case 40:
                RespPerson respPerson = (RespPerson) holder.getPayload();

                if (keyBoardDialog != null) {
                    keyBoardDialog.addMention(respPerson);
                    remindDialog.dismiss();
                }
                break;
            case 85:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void openComments() {
        // Collapsing the bar when it is expanded or idle scrolls the comments into view, and any
        // other state, including null, expands it again, so repeated calls toggle.
        if (appBarState == BaseAppBarStateChangeListener.State.EXPANDED
                || appBarState == BaseAppBarStateChangeListener.State.IDLE) {
            baseContentBinding.appBar.setExpanded(false);
        } else {
            baseContentBinding.appBar.setExpanded(true);
        }
    }

    @Override
    public void onRefresh() {
        // The detail is loaded again only when none is present, while the comments are reloaded on
        // every refresh.
        if (contentDetail == null) {
            refreshDetail();
        }
        refreshComments();
    }
}
