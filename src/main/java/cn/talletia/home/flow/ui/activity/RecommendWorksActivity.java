/*
 * Shows one featured content item: a web view renders the body while native views show the cover,
 * author header, labels, a hot comment and two copies of a bottom toolbar, above an embedded
 * FocusFlowFragment. initView builds bindings, starts the web view and adds the fragment. initData
 * makes this activity the fragment's DataCallback, so the loaded RespDetailInfo reaches
 * onDataLoaded, which stores it in detailInfo, passes it to the page as JSON and fills the native
 * views. Clicks, presenter callbacks and EventBus events then change detailInfo in place and
 * redraw both toolbars, while scroll and app bar listeners swap the inline and floating toolbars
 * and header states.
 */
package cn.talletia.home.flow.ui.activity;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.talletia.home.R;
import cn.talletia.home.databinding.HomeActivityRecommendWorksBinding;
import cn.talletia.home.databinding.HomeItemFocusListLabelLayoutBinding;
import cn.talletia.home.databinding.HomeItemRecommendBottomToolsBinding;
import cn.talletia.home.databinding.HomeLayoutFocusListHotCommentBinding;
import cn.talletia.home.databinding.HomeSkeletonLayoutBinding;
import cn.talletia.home.flow.adapter.focus.hotcomment.HotCommentsPictureAdapter;
import cn.talletia.home.flow.contract.RecommendFlowContracts;
import cn.talletia.home.flow.presenter.RecommendFlowPresenter;
import cn.talletia.home.flow.ui.fragment.FocusFlowFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DateUtils;
import com.norberex.basecore.util.DeviceUtils2;
import com.norberex.basecore.util.StatusBarUtils;
import com.norberex.reuse.comments.ui.detail.CommentsListDialog;
import com.norberex.reuse.share.bean.ShareInfoBean;
import com.norberex.reuse.share.contracts.ShareContacts;
import com.norberex.reuse.share.ui.ShareDialog;
import com.dorlenia.basebean.resp.RespDetailInfo;
import com.dorlenia.basebean.resp.RespHotComment;
import com.dorlenia.basebean.resp.RespPicture;
import com.dorlenia.basebean.resp.RespPublishComment;
import com.dorlenia.basebean.resp.RespUserInfo;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.databinding.HomeLayoutCommonHeaderBinding;
import com.dorlenia.common.dialog.bottomsheet.InsertCoinsBottomSheetDialog;
import com.dorlenia.common.event.PraiseEvent;
import com.dorlenia.common.jsbridge.WVJBWebView;
import com.dorlenia.common.jsbridge.WebViewManager;
import com.dorlenia.common.listener.BaseAppBarStateChangeListener;
import com.dorlenia.common.presenter.CommonPresenter;
import com.dorlenia.common.presenter.contracts.CommonContracts;
import com.dorlenia.common.user.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import anim.AnimationHelper;
import app.presenter2.PraiseCallback;
import skin.support.content.res.SkinCompatResources;
import data.DataCallback;
import holder.Holder;
import resource.ResourceUtils;
import app.support.CollectionUtils;
import app.support.JsonUtils;
import app.support.UserMentionParser;

/**
 * @Describe 精选作品
 */
@Route(path = "/home/RecommendWorksActivity")
public class RecommendWorksActivity extends BaseBindingActivity<HomeActivityRecommendWorksBinding,
        RecommendFlowContracts.IView, RecommendFlowPresenter>
        implements RecommendFlowContracts.IView, ShareContacts.IView, CommonContracts.IView, DataCallback, View.OnClickListener {
    /**
     * Last detail delivered to onDataLoaded, null until then, which is why most click handlers and
     * both event subscribers return early while it is null. Praise, coin and follow actions edit
     * it in place, so redraws after those actions read the updated counts instead of reloading.
     */
    public RespDetailInfo detailInfo;
    /**
     * Presenter used for follow, praise and coin requests, created and attached in initView
     * alongside the main presenter returned by getPresenter.
     */
    public CommonPresenter commonPresenter;
    /**
     * Filled from the "key_content_id" extra by the ARouter injector. It is passed to the focus
     * fragment, the comment dialog and praise requests, and praiseEvent compares it with incoming
     * content ids.
     */
    @Autowired(name = "key_content_id")
    public String contentId;
    /**
     * Screen width in pixels, set in initView; calcAvailableWidth subtracts margins from it to
     * size the label row.
     */
    public int availableWidth;

    /**
     * Most recent comment dialog, replaced by both the comment button and the web vote handler,
     * and dismissed in onDestroy if still added.
     */
    public CommentsListDialog commentsListDialog;
    /**
     * Inline toolbar inside the scrolling content. floatBottomToolsBinding below is a second
     * instance of the same layout that appears when the inline one scrolls away, so every count,
     * label and icon change is written to both.
     */
    public HomeItemRecommendBottomToolsBinding bottomToolsBinding;
    public HomeItemRecommendBottomToolsBinding floatBottomToolsBinding;
    public HomeItemFocusListLabelLayoutBinding labelLocationBinding;
    /**
     * Loading placeholder; the web height handler hides it 300 ms after the page reports its
     * height.
     */
    public HomeSkeletonLayoutBinding skeletonBinding;
    public HomeLayoutFocusListHotCommentBinding hotCommentBinding;
    public HomeLayoutCommonHeaderBinding userInfoBinding;
    /**
     * Coin dialog from the last coin click, dismissed in onDestroy if still added.
     */
    public InsertCoinsBottomSheetDialog insertCoinsDialog;

    /**
     * Created on the first share click and reused on later clicks; onDestroy dismisses it if it is
     * showing.
     */
    public ShareDialog shareDialog;
    /**
     * Adapter for the hot comment picture row, created by initHotCommentView once the stub has
     * been inflated.
     */
    public HotCommentsPictureAdapter hotCommentsAdapter;
    /**
     * Feed fragment added under layout_judge_recycle by openFocusFlowFragment; initData registers
     * this activity on it through setCallback.
     */
    public FocusFlowFragment focusFlowFragment;

    /**
     * Hides the base class toolbar; this layout has its own back buttons, ivRecommendFlowBack and
     * ivUserBack, both of which finish the activity in onClick.
     */
    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbarVisibility(View.GONE);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    /**
     * Builds a new presenter on each call; commonPresenter is a separate instance.
     */
    @Override
    public RecommendFlowPresenter getPresenter() {
        return new RecommendFlowPresenter();
    }

    @Override
    public RecommendFlowContracts.IView getMvpView() {
        return this;
    }

    /**
     * Returns availableWidth minus the given dimension in pixels. For example, 1080 - 48dp (144
     * px at density 3) = 936.
     */
    public final int calcAvailableWidth(int dimenId) {
        return availableWidth - ResourceUtils.getDimensionPixelSize(dimenId);
    }

    /**
     * Returns the height of the part of the view that getLocalVisibleRect reports as visible.
     * onDataLoaded treats 0 as the inline toolbar being off screen and shows the floating copy.
     */
    public final int measureVisibleHeight(View view) {
        view.getLocationOnScreen(new int[2]);
        Rect rect = new Rect();
        view.getLocalVisibleRect(rect);
        return rect.bottom - rect.top;
    }

    @Override
    public HomeActivityRecommendWorksBinding createContentBinding() {
        return HomeActivityRecommendWorksBinding.inflate(getLayoutInflater());
    }

    /**
     * Inflates the ViewStub on the first call; inflating removes the stub from its parent, so
     * later calls see a null parent and keep the existing binding. The layout manager and a new
     * adapter are set on every call, replacing the previous adapter.
     */
    public final void initHotCommentView() {
        if (binding.vsHotCommentLayout.getParent() != null) {
            hotCommentBinding = HomeLayoutFocusListHotCommentBinding.bind(binding.vsHotCommentLayout.inflate());
        }
        // hotCommentBinding stays null only if the stub is already detached and was never bound
        // here.
        if (hotCommentBinding == null) {
            return;
        }
        // Pictures scroll horizontally in a single row.
        hotCommentBinding.rvHotCommentPictures.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        hotCommentsAdapter = new HotCommentsPictureAdapter();
        hotCommentBinding.rvHotCommentPictures.setAdapter(hotCommentsAdapter);
    }

    /**
     * Applies an insert of coinNum coins to the local coin data so both toolbars update without a
     * reload. energy must be a numeric string and coin_total numeric or empty, because parsing throws
     * otherwise. Example: can 5, user 2, energy "10", total "3", coinNum 2. The result is can 3,
     * user 4, energy "8.0", total "5.0".
     */
    public final void applyCoinChange(int coinNum) {
        // Without coin data nothing changes; both toolbar bindings must already be assigned.
        if (detailInfo != null && detailInfo.getCoin_data() != null) {
            // Counts move only for a positive coinNum; a zero still rewrites the total and
            // refreshes labels and icons.
            if (coinNum > 0) {
                detailInfo.getCoin_data().setUser_can_coin_num(detailInfo.getCoin_data().getUser_can_coin_num() - coinNum);
                detailInfo.getCoin_data().setUser_coin_num(detailInfo.getCoin_data().getUser_coin_num() + coinNum);
                detailInfo.getCoin_data().setEnergy(String.valueOf(Float.parseFloat(detailInfo.getCoin_data().getEnergy()) - coinNum));
            }
            // user_is_coin becomes 1 after any positive insert and otherwise keeps its value; it
            // chooses between the two coin icons set below.
            detailInfo.getCoin_data().setUser_is_coin(coinNum > 0 ? 1 : detailInfo.getCoin_data().getUser_is_coin());
            // An empty total counts as 0 before coinNum is added, and the sum is stored back as
            // text.
            detailInfo.getCoin_data().setCoin_total(String.valueOf((TextUtils.isEmpty(detailInfo.getCoin_data().getCoin_total()) ? 0 : Double.parseDouble(detailInfo.getCoin_data().getCoin_total())) + coinNum));
            // The label shows the total text unless it is empty or exactly "0", in which case the
            // generic coin label is shown.
            bottomToolsBinding.tvToolsEnergyNum.setText(!TextUtils.isEmpty(detailInfo.getCoin_data().getCoin_total()) && !TextUtils.equals("0", detailInfo.getCoin_data().getCoin_total()) ? detailInfo.getCoin_data().getCoin_total() : ResourceUtils.getString(R.string.common_coin));
            floatBottomToolsBinding.tvToolsEnergyNum.setText(!TextUtils.isEmpty(detailInfo.getCoin_data().getCoin_total()) && !TextUtils.equals("0", detailInfo.getCoin_data().getCoin_total()) ? detailInfo.getCoin_data().getCoin_total() : ResourceUtils.getString(R.string.common_coin));
            setToolsIcon(bottomToolsBinding.tvToolsEnergyNum, detailInfo.getCoin_data().getUser_is_coin() == 0 ? R.drawable.ic_insert_coins : R.drawable.ic_inserted_coins);
            setToolsIcon(floatBottomToolsBinding.tvToolsEnergyNum, detailInfo.getCoin_data().getUser_is_coin() == 0 ? R.drawable.ic_insert_coins : R.drawable.ic_inserted_coins);
        }
    }

    /**
     * Requires the avatar to sit in a ConstraintLayout, or the cast throws. The app bar listener
     * passes 16dp when expanded and 44dp when collapsed, the state in which ivUserBack is visible.
     */
    public final void setAvatarLeftMargin(int margin) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) userInfoBinding.ivUserAvatar.getLayoutParams();
        layoutParams.leftMargin = margin;
        userInfoBinding.ivUserAvatar.setLayoutParams(layoutParams);
    }

    /**
     * Only the not-followed state is drawn: the button is shown, enabled and given the follow
     * text, color and background from the current skin. A followed author hides the button instead
     * of showing an unfollow state.
     */
    public final void updateFollowButton(boolean followed) {
        if (!followed) {
            binding.tvRecommendFlowFocus.setVisibility(View.VISIBLE);
            binding.tvRecommendFlowFocus.setEnabled(true);
            binding.tvRecommendFlowFocus.setText(ResourceUtils.getString(R.string.common_follow));
            binding.tvRecommendFlowFocus.setTextColor(SkinCompatResources.getColor(activity, R.color.c10));
            binding.tvRecommendFlowFocus.setBackground(SkinCompatResources.getDrawable(activity, R.drawable.bg_inline_action_fill_normal));
        } else {
            binding.tvRecommendFlowFocus.setVisibility(View.GONE);
        }
    }

    /**
     * Caps label widths so the visible labels fit in one row. Worked at 1080 px and density 3: all
     * three share (1080 - 144) / 3 = 312, with the shop text getting 312 - 102 = 210; any two
     * share (1080 - 120) / 2 = 480; a single label gets (1080 - 96) * 0.618 = 608. The shop text
     * always loses another dp_34 from its share. With nothing visible no width is set.
     */
    public void limitLabelWidths(boolean shopVisible, boolean circleVisible, boolean activeVisible) {
        if (shopVisible && circleVisible && activeVisible) {
            int itemWidth = calcAvailableWidth(R.dimen.dp_48) / 3;
            labelLocationBinding.tvShopInfo.setMaxWidth(itemWidth - ResourceUtils.getDimensionPixelSize(R.dimen.dp_34));
            labelLocationBinding.tvCircleName.setMaxWidth(itemWidth);
            labelLocationBinding.tvActiveName.setMaxWidth(itemWidth);
        } else if (!shopVisible && circleVisible && activeVisible) {
            int itemWidth = calcAvailableWidth(R.dimen.dp_40) / 2;
            labelLocationBinding.tvCircleName.setMaxWidth(itemWidth);
            labelLocationBinding.tvActiveName.setMaxWidth(itemWidth);
        } else if (shopVisible && !circleVisible && activeVisible) {
            int itemWidth = calcAvailableWidth(R.dimen.dp_40) / 2;
            labelLocationBinding.tvShopInfo.setMaxWidth(itemWidth - ResourceUtils.getDimensionPixelSize(R.dimen.dp_34));
            labelLocationBinding.tvActiveName.setMaxWidth(itemWidth);
        } else if (shopVisible && circleVisible) {
            int itemWidth = calcAvailableWidth(R.dimen.dp_40) / 2;
            labelLocationBinding.tvShopInfo.setMaxWidth(itemWidth - ResourceUtils.getDimensionPixelSize(R.dimen.dp_34));
            labelLocationBinding.tvCircleName.setMaxWidth(itemWidth);
        } else if (shopVisible) {
            int itemWidth = (int) (calcAvailableWidth(R.dimen.dp_32) * 0.618);
            labelLocationBinding.tvShopInfo.setMaxWidth(itemWidth - ResourceUtils.getDimensionPixelSize(R.dimen.dp_34));
        } else if (circleVisible) {
            int itemWidth = (int) (calcAvailableWidth(R.dimen.dp_32) * 0.618);
            labelLocationBinding.tvCircleName.setMaxWidth(itemWidth);
        } else if (activeVisible) {
            int itemWidth = (int) (calcAvailableWidth(R.dimen.dp_32) * 0.618);
            labelLocationBinding.tvActiveName.setMaxWidth(itemWidth);
        }
    }

    /**
     * Same cast rule as setAvatarLeftMargin. onDataLoaded uses it to give the circle label 8dp
     * after a visible shop label and 16dp when the shop label is hidden.
     */
    public void setViewLeftMargin(View targetView, int margin) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) targetView.getLayoutParams();
        layoutParams.leftMargin = margin;
        targetView.setLayoutParams(layoutParams);
    }

    /**
     * Shows only the first hot comment. An empty list does nothing, leaving the stub uninflated or
     * the previous comment in place.
     */
    public final void bindHotComment(List<RespHotComment> hotComments) {
        if (CollectionUtils.isNotEmpty(hotComments)) {
            initHotCommentView();
            RespHotComment comment = hotComments.get(0);
            // The praise count is formatted into the praise_counts string.
            hotCommentBinding.tvHotCommentPraiseNum.setText(String.format(ResourceUtils.getString(R.string.praise_counts), comment.getPraise_num()));
            String userNickname = comment.getUser_nickname();
            String commentContent = comment.getContent();
            // Builds "nickname:content"; for example nickname Ann and content hi give "Ann:hi", a
            // missing nickname gives ":hi", and both missing hide the text view.
            StringBuffer sbComment = new StringBuffer();
            if (!TextUtils.isEmpty(userNickname)) {
                sbComment.append(userNickname);
            }
            if (!TextUtils.isEmpty(commentContent)) {
                sbComment.append(String.format(":%s", commentContent));
            }
            if (TextUtils.isEmpty(sbComment)) {
                hotCommentBinding.tvHotCommentContent.setVisibility(View.GONE);
            } else {
                hotCommentBinding.tvHotCommentContent.setVisibility(View.VISIBLE);
                // The mention parser turns the text into spans; LinkMovementMethod set on the view
                // makes clickable spans respond to taps.
                SpannableStringBuilder commentBuilder = UserMentionParser.toSpannableText(sbComment.toString(), 1);
                hotCommentBinding.tvHotCommentContent.setText(commentBuilder);
                hotCommentBinding.tvHotCommentContent.setMovementMethod(LinkMovementMethod.getInstance());
            }
            ArrayList<RespPicture> pictures = comment.getPicture();
            // The picture row appears only when the comment has pictures and reuses the adapter
            // created in initHotCommentView.
            if (CollectionUtils.isNotEmpty(pictures)) {
                hotCommentBinding.rvHotCommentPictures.setVisibility(View.VISIBLE);
                hotCommentsAdapter.setList(pictures);
            } else {
                hotCommentBinding.rvHotCommentPictures.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the author header; a null user leaves it untouched, and an empty nickname keeps
     * whatever text the view already had.
     */
    public final void bindUserInfo(RespUserInfo userInfo) {
        if (userInfo != null) {
            // A non-zero published_label shows the avatar badge; the scroll listener applies the
            // same rule again.
            if (userInfo.getPublished_label() != 0) {
                userInfoBinding.ivAvatarLogo.setVisibility(View.VISIBLE);
            } else {
                userInfoBinding.ivAvatarLogo.setVisibility(View.GONE);
            }
            ImageLoaderHelper.loadImage(userInfo.getProfile_image(), userInfoBinding.ivUserAvatar);
            // Types 2 and 3 show the office badge, type 4 the creation badge, and every other type
            // neither.
            if (userInfo.getUser_type() == RespUserInfo.USER_TYPE_2 || userInfo.getUser_type() == RespUserInfo.USER_TYPE_3) {
                userInfoBinding.ivUserLabel.setVisibility(View.GONE);
                userInfoBinding.ivUserOffice.setVisibility(View.VISIBLE);
                userInfoBinding.ivUserOffice.setImageDrawable(SkinCompatResources.getDrawable(activity, R.drawable.ic_office));
            } else {
                if (userInfo.getUser_type() == RespUserInfo.USER_TYPE_4) {
                    userInfoBinding.ivUserOffice.setVisibility(View.GONE);
                    userInfoBinding.ivUserLabel.setVisibility(View.VISIBLE);
                    userInfoBinding.ivUserLabel.setImageDrawable(SkinCompatResources.getDrawable(activity, R.drawable.ic_creation));
                } else {
                    userInfoBinding.ivUserLabel.setVisibility(View.GONE);
                    userInfoBinding.ivUserOffice.setVisibility(View.GONE);
                }
            }
            if (!TextUtils.isEmpty(userInfo.getNickname())) {
                userInfoBinding.tvUserNickname.setText(userInfo.getNickname());
            }
            // Reads detailInfo, so onDataLoaded assigns it before calling this method.
            // Recommendation label and terminal name both present use the combined format; either
            // one alone uses from_tag; neither hides the tag.
            if (detailInfo != null) {
                if (!TextUtils.isEmpty(detailInfo.getRecom_label()) && !TextUtils.isEmpty(detailInfo.getTerminal_name())) {
                    userInfoBinding.tvUserTag.setVisibility(View.VISIBLE);
                    userInfoBinding.tvUserTag.setText(String.format(ResourceUtils.getString(R.string.from_tag_and_device), detailInfo.getRecom_label(), detailInfo.getTerminal_name()));
                } else if (!TextUtils.isEmpty(detailInfo.getRecom_label())) {
                    userInfoBinding.tvUserTag.setVisibility(View.VISIBLE);
                    userInfoBinding.tvUserTag.setText(String.format(ResourceUtils.getString(R.string.from_tag), detailInfo.getRecom_label()));
                } else if (!TextUtils.isEmpty(detailInfo.getTerminal_name())) {
                    userInfoBinding.tvUserTag.setVisibility(View.VISIBLE);
                    userInfoBinding.tvUserTag.setText(String.format(ResourceUtils.getString(R.string.from_tag), detailInfo.getTerminal_name()));
                } else {
                    userInfoBinding.tvUserTag.setVisibility(View.GONE);
                }
            } else {
                userInfoBinding.tvUserTag.setVisibility(View.GONE);
            }
            // The viewer's own content never shows the follow button; otherwise the button
            // reflects the current follow state.
            if (TextUtils.equals(UserManager.getInstance().getUserUID(), userInfo.getUid())) {
                binding.tvRecommendFlowFocus.setVisibility(View.GONE);
            } else {
                updateFollowButton(userInfo.isFollow());
            }
        }
    }

    /**
     * resultType 0 marks the content as praised and adds one; any other value marks it unpraised
     * and subtracts one. Example: 4 becomes 5 or 3. A null count becomes 1 on praise and 0 on
     * unpraise.
     */
    public final void applyPraiseChange(int resultType) {
        if (resultType == 0) {
            detailInfo.setIsPraise(1);
            detailInfo.setPraise_num((detailInfo.getPraise_num() == null ? 0 : detailInfo.getPraise_num()) + 1);
            setToolsIcon(bottomToolsBinding.tvToolsLoveNum, R.drawable.ic_like);
            setToolsIcon(floatBottomToolsBinding.tvToolsLoveNum, R.drawable.ic_like);
        } else {
            detailInfo.setIsPraise(0);
            detailInfo.setPraise_num(detailInfo.getPraise_num() == null ? 0 : detailInfo.getPraise_num() - 1);
            setToolsIcon(bottomToolsBinding.tvToolsLoveNum, R.drawable.ic_unlike);
            setToolsIcon(floatBottomToolsBinding.tvToolsLoveNum, R.drawable.ic_unlike);
        }
        // A null or zero count shows the generic praise label on both toolbars instead of a
        // number.
        if (detailInfo.getPraise_num() == null || detailInfo.getPraise_num() == 0) {
            bottomToolsBinding.tvToolsLoveNum.setText(ResourceUtils.getString(R.string.common_praise));
            floatBottomToolsBinding.tvToolsLoveNum.setText(ResourceUtils.getString(R.string.common_praise));
        } else {
            bottomToolsBinding.tvToolsLoveNum.setText(String.valueOf(detailInfo.getPraise_num()));
            floatBottomToolsBinding.tvToolsLoveNum.setText(String.valueOf(detailInfo.getPraise_num()));
        }
    }

    /**
     * setCompoundDrawables draws with the drawable's current bounds, so they are set first from
     * its minimum size; the icon goes on the left and the other three sides are cleared. The
     * drawable is looked up through the skin library so it follows the active skin.
     */
    public final void setToolsIcon(TextView targetView, int iconRes) {
        Drawable icon = SkinCompatResources.getDrawable(activity, iconRes);
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        targetView.setCompoundDrawables(icon, null, null, null);
    }

    /**
     * Every button routes to onClick, where both copies of each toolbar button share one branch.
     */
    @Override
    public void initListener() {
        super.initListener();
        userInfoBinding.ivUserAvatar.setOnClickListener(this);
        userInfoBinding.tvUserNickname.setOnClickListener(this);
        binding.ivRecommendFlowBack.setOnClickListener(this);
        binding.ivUserBack.setOnClickListener(this);
        bottomToolsBinding.tvToolsLetterNum.setOnClickListener(this);
        bottomToolsBinding.tvToolsLoveNum.setOnClickListener(this);
        bottomToolsBinding.tvToolsShareNum.setOnClickListener(this);
        bottomToolsBinding.tvToolsEnergyNum.setOnClickListener(this);
        floatBottomToolsBinding.tvToolsLetterNum.setOnClickListener(this);
        floatBottomToolsBinding.tvToolsLoveNum.setOnClickListener(this);
        floatBottomToolsBinding.tvToolsShareNum.setOnClickListener(this);
        floatBottomToolsBinding.tvToolsEnergyNum.setOnClickListener(this);
        labelLocationBinding.llShopLayout.setOnClickListener(this);
        labelLocationBinding.tvCircleName.setOnClickListener(this);
        labelLocationBinding.tvActiveName.setOnClickListener(this);
        // The page can ask for a comment dialog with vote details. Calls before detail data
        // arrives are ignored; otherwise a new dialog is built with the content id, comment count
        // and the vote title, summary and type.
        WebViewManager.getInstance().registerVoteHandler(binding.wvRecommendFlowWeb, (title, summary, voteType) -> {
            if (detailInfo == null) {
                return;
            }
            commentsListDialog = new CommentsListDialog(detailInfo.getId(), String.valueOf(detailInfo.getComments_num()), title, summary, voteType);
            if (!commentsListDialog.isAdded()) {
                commentsListDialog.show(getSupportFragmentManager(), "CommentsListDialog");
            }
        });
        // The page reports its height once rendered; the data is ignored and the skeleton, if
        // bound, is hidden 300 ms later.
        WebViewManager.getInstance().registerWebHeight(binding.wvRecommendFlowWeb, new WVJBWebView.WVJBHandler() {
            @Override
            public void request(String data, WVJBWebView.WVJBResponseCallback jsCallback) throws JSONException {
                if (skeletonBinding != null) {
                    skeletonBinding.getRoot().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            skeletonBinding.getRoot().setVisibility(View.GONE);
                        }
                    }, 300);
                }
            }
        });
        // Expanded shows the large back button, moves the avatar to 16dp and turns intercept and
        // top visibility on; collapsed shows ivUserBack, moves the avatar to 44dp and turns both
        // off. Any other state changes nothing.
        binding.ablRecommendFlowAppbar.addOnOffsetChangedListener(new BaseAppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    binding.ivRecommendFlowBack.setVisibility(View.VISIBLE);
                    binding.ivUserBack.setVisibility(View.GONE);
                    setAvatarLeftMargin(ResourceUtils.getDimensionPixelSize(R.dimen.dp_16));
                    binding.nsvRecommendFlowScroll.setIntercept(true);
                    binding.nsvRecommendFlowScroll.setTopIsVisible(true);
                } else if (state == State.COLLAPSED) {
                    binding.ivRecommendFlowBack.setVisibility(View.GONE);
                    binding.ivUserBack.setVisibility(View.VISIBLE);
                    setAvatarLeftMargin(ResourceUtils.getDimensionPixelSize(R.dimen.dp_44));
                    binding.nsvRecommendFlowScroll.setIntercept(false);
                    binding.nsvRecommendFlowScroll.setTopIsVisible(false);
                }
            }
        });
        // Sends the current follow state, 1 if already following and 0 if not, then flips the
        // local state and redraws without waiting for the request. Following hides the button
        // through updateFollowButton. The uid must be numeric for parseInt.
        binding.tvRecommendFlowFocus.setOnClickListener(view -> {
            RespUserInfo userInfo = detailInfo.getUserInfo();
            commonPresenter.followUser(Integer.parseInt(userInfo.getUid()), 3, userInfo.isFollow() ? 1 : 0);
            userInfo.setIsFollow(userInfo.isFollow() ? 0 : 1);
            updateFollowButton(userInfo.isFollow());
        });
        // Runs on every scroll step. The first block picks between the title bar and the header
        // toolbar group; the second shows or hides the floating toolbar. Each getLocalVisibleRect
        // call writes its result into rect and returns whether any part of the view is visible.
        binding.nsvRecommendFlowScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            Rect rect = new Rect();
            binding.nsvRecommendFlowScroll.getHitRect(rect);
            // When the inline toolbar is off screen and the feed area is on screen, the title
            // replaces the toolbar group and follow button; otherwise the header state is restored
            // from detailInfo.
            if (!bottomToolsBinding.getRoot().getLocalVisibleRect(rect) && binding.layoutJudgeRecycle.getLocalVisibleRect(rect)) {
                binding.gToolbarGroup.setVisibility(View.GONE);
                binding.tvRecommendFlowFocus.setVisibility(View.GONE);
                binding.tvRecommendFlowTitle.setVisibility(View.VISIBLE);
            } else {
                binding.gToolbarGroup.setVisibility(View.VISIBLE);
                if (detailInfo != null) {
                    RespUserInfo userInfo = detailInfo.getUserInfo();
                    if (userInfo != null && !TextUtils.equals(UserManager.getInstance().getUserUID(), userInfo.getUid())) {
                        updateFollowButton(userInfo.isFollow());
                    } else {
                        binding.tvRecommendFlowFocus.setVisibility(View.GONE);
                    }
                    if (userInfo != null) {
                        // An author with an empty title has the tag view hidden here, whatever
                        // bindUserInfo set earlier.
                        if (TextUtils.isEmpty(userInfo.getTitle())) {
                            userInfoBinding.tvUserTag.setVisibility(View.GONE);
                        }
                        if (userInfo.getPublished_label() != 0) {
                            userInfoBinding.ivAvatarLogo.setVisibility(View.VISIBLE);
                        } else {
                            userInfoBinding.ivAvatarLogo.setVisibility(View.GONE);
                        }
                    }
                }
                binding.tvRecommendFlowTitle.setVisibility(View.GONE);
            }
            // The floating toolbar hides, with animation, as soon as the inline one becomes
            // visible. It reappears only when scrolling up while it is hidden and the feed area is
            // off screen.
            if (bottomToolsBinding.getRoot().getLocalVisibleRect(rect)) {
                if (floatBottomToolsBinding.getRoot().getVisibility() == View.VISIBLE) {
                    floatBottomToolsBinding.getRoot().setAnimation(AnimationHelper.getHideAnimation());
                    floatBottomToolsBinding.getRoot().setVisibility(View.GONE);
                    binding.gToolbarGroup.setVisibility(View.GONE);
                }
            } else if (scrollY < oldScrollY && floatBottomToolsBinding.getRoot().getVisibility() == View.GONE) {
                //从精选流滑到顶部不显示点赞按钮
                if (!binding.layoutJudgeRecycle.getLocalVisibleRect(rect)) {
                    floatBottomToolsBinding.getRoot().setAnimation(AnimationHelper.getShowAnimation());
                    floatBottomToolsBinding.getRoot().setVisibility(View.VISIBLE);
                    binding.gToolbarGroup.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The order matters here. The bindings must be assigned before initListener uses them.
     * availableWidth must be set before any data reaches limitLabelWidths. The fragment must
     * exist before initData calls setCallback on it.
     */
    @Override
    public void initView() {
        super.initView();
        // Attaches commonPresenter to this activity as well; the main presenter comes from
        // getPresenter.
        commonPresenter = new CommonPresenter();
        attachPresenter(commonPresenter, this);
        // The header is bound by hand onto a layout already inside the activity binding.
        userInfoBinding = HomeLayoutCommonHeaderBinding.bind(binding.clUserInfoLayout);
        labelLocationBinding = binding.layoutLabelAndLocation;
        bottomToolsBinding = binding.includeHomeItemRecommendBottomTools;
        floatBottomToolsBinding = binding.includeFloatHomeItemRecommendBottomTools;
        skeletonBinding = binding.includeHomeSkeletonLayout;
        // Starts with interception on, matching the expanded state handled in the app bar
        // listener.
        binding.nsvRecommendFlowScroll.setIntercept(true);
        // Only the floating copy gets the c9 skin background; the inline copy keeps its layout
        // background.
        floatBottomToolsBinding.clBottomToolsLayout.setBackgroundColor(SkinCompatResources.getColor(this, R.color.c9));

        // The page starts loading now; the detail JSON is passed later by onDataLoaded.
        WebViewManager.getInstance().init(activity, binding.wvRecommendFlowWeb);
        WebViewManager.getInstance().loadUrl(binding.wvRecommendFlowWeb);
        // All label width limits are derived from the screen width.
        availableWidth = DeviceUtils2.getScreenWidth();

        openFocusFlowFragment();
        // The back button's top margin is the status bar height plus 16dp; for a 72 px status bar
        // at density 3 that is 72 + 48 = 120 px.
        CollapsingToolbarLayout.LayoutParams toolbarParams = (CollapsingToolbarLayout.LayoutParams) binding.ivRecommendFlowBack.getLayoutParams();
        toolbarParams.topMargin = StatusBarUtils.getStatusBarHeight(this) + ResourceUtils.getDimensionPixelSize(R.dimen.dp_16);
        binding.ivRecommendFlowBack.setLayoutParams(toolbarParams);
    }

    /**
     * Other result types are ignored. Source type 3 is set before the object is turned into JSON,
     * so the page receives it.
     */
    @Override
    public void onDataLoaded(Object result) {
        if (result instanceof RespDetailInfo) {
            detailInfo = (RespDetailInfo) result;
            detailInfo.setSourceType(3);
            WebViewManager.getInstance().transFerInfoCall(binding.wvRecommendFlowWeb, JsonUtils.toJson(detailInfo));
            // An empty cover leaves the cover view unchanged.
            if (!TextUtils.isEmpty(detailInfo.getCover())) {
                ImageLoaderHelper.loadImageWithOptions(detailInfo.getCover(), binding.ivRecommendFlowCover, null, true);
            }
            bindUserInfo(detailInfo.getUserInfo());

            // The shop label needs both a title and a cover to appear; its visibility, together
            // with the circle and activity labels below, sets the width split passed to
            // limitLabelWidths.
            if (detailInfo.getProductInfo() != null && !TextUtils.isEmpty(detailInfo.getProductInfo().getTitle()) &&
                    !TextUtils.isEmpty(detailInfo.getProductInfo().getCover())) {
                labelLocationBinding.llShopLayout.setVisibility(View.VISIBLE);
                setViewLeftMargin(labelLocationBinding.tvCircleName, ResourceUtils.getDimensionPixelSize(R.dimen.dp_8));
                ImageLoaderHelper.loadImage(detailInfo.getProductInfo().getCover(), labelLocationBinding.ivShopImg);
                labelLocationBinding.tvShopInfo.setText(detailInfo.getProductInfo().getTitle());
            } else {
                labelLocationBinding.llShopLayout.setVisibility(View.GONE);
                setViewLeftMargin(labelLocationBinding.tvCircleName, ResourceUtils.getDimensionPixelSize(R.dimen.dp_16));
            }
            if (!TextUtils.isEmpty(detailInfo.getGroupName())) {
                labelLocationBinding.tvCircleName.setVisibility(View.VISIBLE);
                labelLocationBinding.tvCircleName.setText(detailInfo.getGroupName());
            } else {
                labelLocationBinding.tvCircleName.setVisibility(View.GONE);
            }
            if (detailInfo.getActInfo() != null && !TextUtils.isEmpty(detailInfo.getActInfo().getTitle())) {
                labelLocationBinding.tvActiveName.setVisibility(View.VISIBLE);
                labelLocationBinding.tvActiveName.setText(detailInfo.getActInfo().getTitle());
            } else {
                labelLocationBinding.tvActiveName.setVisibility(View.GONE);
            }
            //限制各字段最大宽度
            limitLabelWidths(labelLocationBinding.llShopLayout.getVisibility() == View.VISIBLE,
                    labelLocationBinding.tvCircleName.getVisibility() == View.VISIBLE,
                    labelLocationBinding.tvActiveName.getVisibility() == View.VISIBLE);

            // Joins the relative creation time and the terminal name with " · ". With only a
            // terminal name the text starts with the separator; with neither the view keeps its
            // previous text.
            StringBuilder desBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(detailInfo.getCreated_at())) {
                desBuilder.append(DateUtils.getRelativeTime(detailInfo.getCreated_at()));
            }
            if (!TextUtils.isEmpty(detailInfo.getTerminal_name())) {
                desBuilder.append(String.format(" · %s", detailInfo.getTerminal_name()));
            }
            if (!TextUtils.isEmpty(desBuilder)) {
                labelLocationBinding.tvFromInfo.setText(desBuilder);
            }
            // An empty location hides the view; nothing in this method makes it visible again.
            if (!TextUtils.isEmpty(detailInfo.getLocation())) {
                labelLocationBinding.tvLocationInfo.setText(detailInfo.getLocation());
            } else {
                labelLocationBinding.tvLocationInfo.setVisibility(View.GONE);
            }
            bindHotComment(detailInfo.getHotComments());
            // Posted so it runs after layout; a zero visible height means the inline toolbar is
            // off screen, so the floating one is shown instead.
            bottomToolsBinding.clBottomToolsLayout.post(new Runnable() {
                @Override
                public void run() {
                    int height = measureVisibleHeight(bottomToolsBinding.clBottomToolsLayout);
                    if (height == 0) {
                        floatBottomToolsBinding.clBottomToolsLayout.setVisibility(View.VISIBLE);
                    } else {
                        floatBottomToolsBinding.clBottomToolsLayout.setVisibility(View.GONE);
                    }
                }
            });
            // Share, comment and praise counts each show the generic label when null or zero and
            // the number otherwise, on both toolbars.
            if (detailInfo.getShare_num() == null || detailInfo.getShare_num() == 0) {
                bottomToolsBinding.tvToolsShareNum.setText(ResourceUtils.getString(R.string.common_share));
                floatBottomToolsBinding.tvToolsShareNum.setText(ResourceUtils.getString(R.string.common_share));
            } else {
                bottomToolsBinding.tvToolsShareNum.setText(String.valueOf(detailInfo.getShare_num()));
                floatBottomToolsBinding.tvToolsShareNum.setText(String.valueOf(detailInfo.getShare_num()));
            }
            if (detailInfo.getComments_num() == null || detailInfo.getComments_num() == 0) {
                bottomToolsBinding.tvToolsLetterNum.setText(ResourceUtils.getString(R.string.common_comment));
                floatBottomToolsBinding.tvToolsLetterNum.setText(ResourceUtils.getString(R.string.common_comment));
            } else {
                bottomToolsBinding.tvToolsLetterNum.setText(String.valueOf(detailInfo.getComments_num()));
                floatBottomToolsBinding.tvToolsLetterNum.setText(String.valueOf(detailInfo.getComments_num()));
            }
            if (detailInfo.getPraise_num() == null || detailInfo.getPraise_num() == 0) {
                bottomToolsBinding.tvToolsLoveNum.setText(ResourceUtils.getString(R.string.common_praise));
                floatBottomToolsBinding.tvToolsLoveNum.setText(ResourceUtils.getString(R.string.common_praise));
            } else {
                bottomToolsBinding.tvToolsLoveNum.setText(String.valueOf(detailInfo.getPraise_num()));
                floatBottomToolsBinding.tvToolsLoveNum.setText(String.valueOf(detailInfo.getPraise_num()));
            }
            // isPraise 1 draws the liked icon; any other value draws the unliked one.
            setToolsIcon(bottomToolsBinding.tvToolsLoveNum, detailInfo.getIsPraise() == 1 ? R.drawable.ic_like : R.drawable.ic_unlike);
            setToolsIcon(floatBottomToolsBinding.tvToolsLoveNum, detailInfo.getIsPraise() == 1 ? R.drawable.ic_like : R.drawable.ic_unlike);
            // Without coin data the coin labels and icons are left as laid out; with it, a total
            // that is empty or "0" shows the generic coin label, and user_is_coin 0 draws the
            // insert icon.
            if (detailInfo.getCoin_data() != null) {
                if (TextUtils.isEmpty(detailInfo.getCoin_data().getCoin_total()) || TextUtils.equals("0", detailInfo.getCoin_data().getCoin_total())) {
                    bottomToolsBinding.tvToolsEnergyNum.setText(ResourceUtils.getString(R.string.common_coin));
                    floatBottomToolsBinding.tvToolsEnergyNum.setText(ResourceUtils.getString(R.string.common_coin));
                } else {
                    bottomToolsBinding.tvToolsEnergyNum.setText(detailInfo.getCoin_data().getCoin_total());
                    floatBottomToolsBinding.tvToolsEnergyNum.setText(detailInfo.getCoin_data().getCoin_total());
                }
                setToolsIcon(bottomToolsBinding.tvToolsEnergyNum, detailInfo.getCoin_data().getUser_is_coin() == 0 ? R.drawable.ic_insert_coins : R.drawable.ic_inserted_coins);
                setToolsIcon(floatBottomToolsBinding.tvToolsEnergyNum, detailInfo.getCoin_data().getUser_is_coin() == 0 ? R.drawable.ic_insert_coins : R.drawable.ic_inserted_coins);
            }
            // Also posted after layout: the inline toolbar's vertical window position is handed to
            // the scroll view as its top height.
            bottomToolsBinding.clBottomToolsLayout.post(new Runnable() {
                @Override
                public void run() {
                    int[] position = new int[2];
                    bottomToolsBinding.clBottomToolsLayout.getLocationInWindow(position);
                    binding.nsvRecommendFlowScroll.setTopHeight(position[1]);
                }
            });
        }
    }

    /**
     * Builds the feed fragment through ARouter with contentId under "key_cateId_id" and a focus
     * source of 3, then adds it into layout_judge_recycle. commitNowAllowingStateLoss runs the
     * transaction immediately, so the fragment is attached when this returns, and does not throw
     * if state was already saved. The route must yield a FocusFlowFragment or the cast throws.
     */
    public final void openFocusFlowFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        focusFlowFragment = (FocusFlowFragment) ARouter.getInstance().build("/home/FocusFlowFragment")
                .withString("key_cateId_id", contentId)
                .withInt("key_focus_from", 3)
                .navigation();
        transaction.add(R.id.layout_judge_recycle, focusFlowFragment).show(focusFlowFragment).commitNowAllowingStateLoss();
    }

    @Override
    public void initData() {
        super.initData();
        // Hands this activity to the fragment as its DataCallback, the path by which onDataLoaded
        // is reached.
        focusFlowFragment.setCallback(this);
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by identity, each toolbar action checking both the inline and
        // floating copies.
        if (v == bottomToolsBinding.tvToolsLetterNum || v == floatBottomToolsBinding.tvToolsLetterNum) {
            if (detailInfo == null) {
                return;
            }
            // The comment dialog gets contentId rather than detailInfo's id, and any exception
            // while building or showing it is printed and swallowed.
            try {
                commentsListDialog = new CommentsListDialog(contentId, String.valueOf(detailInfo.getComments_num()));
                commentsListDialog.show(getSupportFragmentManager(), "CommentsListDialog");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v == bottomToolsBinding.tvToolsShareNum || v == floatBottomToolsBinding.tvToolsShareNum) {
            if (detailInfo == null) {
                return;
            }
            // The title falls back from share_title to title to content to the share_title_work
            // string; for example an empty share_title and title "Sunset" give "Sunset".
            String shareTitle = !TextUtils.isEmpty(detailInfo.getShare_title()) ? detailInfo.getShare_title() : !TextUtils.isEmpty(detailInfo.getTitle()) ? detailInfo.getTitle() : !TextUtils.isEmpty(detailInfo.getContent()) ? detailInfo.getContent() : ResourceUtils.getString(R.string.share_title_work);
            ShareInfoBean bean = new ShareInfoBean();
            bean.setTitle(shareTitle);
            bean.setMaster_type(detailInfo.getMaster_type());
            bean.setType(detailInfo.getType());
            bean.setCover(detailInfo.getCover());
            if (detailInfo.getUserInfo() != null) {
                bean.setUser_uid(detailInfo.getUserInfo().getUid());
                bean.setUser_name(detailInfo.getUserInfo().getNickname());
                bean.setUser_img(detailInfo.getUserInfo().getProfile_image());
                bean.setShare_desc(String.format(ResourceUtils.getString(R.string.work_from), detailInfo.getUserInfo().getNickname()));
            }
            bean.setTime(detailInfo.getCreated_at());
            // Works use their title as the origin title; other content uses its text.
            if (detailInfo.isWork()) {
                bean.setOrigin_title(detailInfo.getTitle());
            } else {
                bean.setOrigin_title(detailInfo.getContent());
            }
            bean.setOrigin_cover(detailInfo.getCover());
            if (detailInfo.getUserInfo() != null) {
                bean.setOrigin_uid(detailInfo.getUserInfo().getUid());
                bean.setOrigin_img(detailInfo.getUserInfo().getProfile_image());
                bean.setOrigin_name(detailInfo.getUserInfo().getNickname());
            }
            // An empty id becomes 0; a non-numeric id makes parseInt throw.
            bean.setId(!TextUtils.isEmpty(detailInfo.getId()) ? Integer.parseInt(detailInfo.getId()) : 0);
            if (shareDialog == null) {
                shareDialog = new ShareDialog(activity);
            }
            // On the viewer's own content the dialog offers delete only when isReview returns
            // false; on someone else's it offers report and the extra entry. The spare entry is
            // added whenever isReview returns false.
            if (detailInfo.getUserInfo() != null && TextUtils.equals(UserManager.getInstance().getUserUID(), detailInfo.getUserInfo().getUid())) {//自己个人主页
                if (!detailInfo.isReview()) {//已通过
                    shareDialog.enableDeleteWithPass(true);
                }
            } else {//他人个人主页
                shareDialog.enableReport().enableExtraEntry();
            }
            if (!detailInfo.isReview()) {//已通过
                shareDialog.enableSpareEntry();
            }
            shareDialog.enableShareLayouts()
                    .enableFollow()
                    .enableCopyLink()
                    .showShareWithBean(getSupportFragmentManager(), bean);
        } else if (v == bottomToolsBinding.tvToolsLoveNum || v == floatBottomToolsBinding.tvToolsLoveNum) {
            if (detailInfo == null) {
                return;
            }
            // Sends 1 when already praised and 0 otherwise; the callback's resultType then drives
            // applyPraiseChange.
            commonPresenter.praiseContentListener(detailInfo.getIsPraise() == 1 ? 1 : 0, contentId, new PraiseCallback() {
                @Override
                public void onPraised(int resultType, String contentId) {
                    applyPraiseChange(resultType);
                }
            });
        } else if (v == bottomToolsBinding.tvToolsEnergyNum || v == floatBottomToolsBinding.tvToolsEnergyNum) {
            if (detailInfo == null || detailInfo.getCoin_data() == null) {
                return;
            }
            // The coin dialog opens only while the user has coins left to give.
            if (detailInfo.getCoin_data().getUser_can_coin_num() <= 0) {
                return;
            }
            insertCoinsDialog = new InsertCoinsBottomSheetDialog(detailInfo.getCoin_data());
            insertCoinsDialog.show(getSupportFragmentManager(), "dynamicDetail");
            insertCoinsDialog.setCallBack(new InsertCoinsBottomSheetDialog.CallBack() {
                @Override
                public void onInsert(int coinNum, boolean isPraiseContent) {
                    if (detailInfo.getCoin_data() == null) {
                        return;
                    }
                    // The dialog's praise choice selects request type 0 and its absence type 2;
                    // both paths update the coin counts in the callback.
                    int type = isPraiseContent ? 0 : 2;

                    commonPresenter.praiseContentWithCallback(type, contentId, coinNum, new PraiseCallback() {
                        @Override
                        public void onPraised(int resultType, String contentId) {
                            // The praise change applies only when the content was not praised yet
                            // and the user chose to praise, so an existing praise is never toggled
                            // off here. The coin change applies in every callback.
                            if (detailInfo.getIsPraise() == 0 && isPraiseContent) {
                                applyPraiseChange(resultType);
                            }
                            applyCoinChange(coinNum);
                        }
                    });
                }
            });
        } else if (v == binding.ivRecommendFlowBack || v == binding.ivUserBack) {
            finish();
        } else if (v == labelLocationBinding.tvCircleName) {
            if (detailInfo == null) {
                return;
            }
            ARouter.getInstance().build("/topic/TopicDetailsActivity")
                    .withString("key_shop_topic_id", detailInfo.getGroupId())
                    .navigation();
        } else if (v == labelLocationBinding.tvActiveName) {
            if (detailInfo == null || detailInfo.getActInfo() == null) {
                return;
            }
            // Activity type "2" opens the trial activity screen and every other type the topic
            // activity screen, each with the activity id and type.
            if (TextUtils.equals("2", detailInfo.getActInfo().getType())) {
                ARouter.getInstance().build("/active/TrialActiveActivity")
                        .withString("topic_detail_id", detailInfo.getActInfo().getId())
                        .withString("key_topic_detail_type", detailInfo.getActInfo().getType())
                        .navigation();
            } else {
                ARouter.getInstance().build("/active/TopicActiveActivity")
                        .withString("topic_detail_id", detailInfo.getActInfo().getId())
                        .withString("key_topic_detail_type", detailInfo.getActInfo().getType())
                        .navigation();
            }
        } else if (v == userInfoBinding.ivUserAvatar || v == userInfoBinding.tvUserNickname) {
            // Opens the author's home page with follow source 1; ignored until detail and user
            // data exist.
            if (detailInfo == null || detailInfo.getUserInfo() == null) {
                return;
            }
            ARouter.getInstance().build("/user/UserHomeActivity")
                    .withString("key_person_uid", detailInfo.getUserInfo().getUid())
                    .withInt("key_follow_source", 1)
                    .navigation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each dialog is dismissed only if still added, then its reference is dropped.
        if (insertCoinsDialog != null && insertCoinsDialog.isAdded()) {
            insertCoinsDialog.dismiss();
            insertCoinsDialog = null;
        }
        if (shareDialog != null && shareDialog.isAdded()) {
            shareDialog.dismiss();
            shareDialog = null;
        }
        if (commentsListDialog != null && commentsListDialog.isAdded()) {
            commentsListDialog.dismiss();
            commentsListDialog = null;
        }
        // Releases the web view, then calls onDestroyView on the feed fragment directly when it
        // still has a view, and drops the reference.
        binding.wvRecommendFlowWeb.release();
        if (null != focusFlowFragment) {
            if (focusFlowFragment.getView() != null) {
                focusFlowFragment.onDestroyView();
            }
            focusFlowFragment = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Holder event) {
        // Both comment labels show the count from the payload; detailInfo's own comment count
        // stays as loaded. A payload of another type would fail the cast.
        if (event.getEventId() == 36) {//发表评论成功
            if (detailInfo == null) {
                return;
            }
            RespPublishComment dynamicComment = (RespPublishComment) event.getPayload();
            if (dynamicComment != null) {
                bottomToolsBinding.tvToolsLetterNum.setText(String.valueOf(dynamicComment.getComments_num()));
                floatBottomToolsBinding.tvToolsLetterNum.setText(String.valueOf(dynamicComment.getComments_num()));
            }
        } else if (event.getEventId() == 34) {
            // Event 34 passes the current user token to the page through its changeToken handler.
            WebViewManager.getInstance().webCallHandler(binding.wvRecommendFlowWeb, "changeToken", UserManager.getInstance().getToken());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void praiseEvent(PraiseEvent event) {
        //本页的点赞状态改变了
        if (event.praiseType == 37) {
            // Only praise events for this page's content apply, and only while it is not yet
            // praised, so a repeated event cannot add a second praise.
            if (detailInfo == null || TextUtils.isEmpty(contentId) || !TextUtils.equals(contentId, event.contentId)) {
                return;
            }
            if (detailInfo.getIsPraise() == 1) {
                return;
            }
            // Same update as the praise branch of applyPraiseChange, for example 4 becomes 5; the
            // count is at least 1 here, so the number is always shown.
            detailInfo.setPraise_num((detailInfo.getPraise_num() == null ? 0 : detailInfo.getPraise_num()) + 1);
            detailInfo.setIsPraise(1);
            bottomToolsBinding.tvToolsLoveNum.setText(String.valueOf(detailInfo.getPraise_num()));
            floatBottomToolsBinding.tvToolsLoveNum.setText(String.valueOf(detailInfo.getPraise_num()));
            setToolsIcon(bottomToolsBinding.tvToolsLoveNum, R.drawable.ic_like);
            setToolsIcon(floatBottomToolsBinding.tvToolsLoveNum, R.drawable.ic_like);
        }
    }
}
