/*
 * Base view holder for items in the follow and recommend feeds: it wraps the content layout each
 * subclass supplies with a shared frame of user header, label row, optional hot comment and review
 * panels, and one of two bottom toolbars, then fills that frame from a RespFocusFlow. The
 * constructor calls initViews once, which picks the toolbar by mode, points the shared count views
 * at it and inflates the subclass content. bindData fills the header, labels, hot comment, counts,
 * coin and review state in turn and ends by calling bindClicks. Click handlers either open other
 * screens through ARouter or pass the item and adapter position to the inherited actions callback.
 * The hot comment and review panels sit in ViewStubs that are inflated on the first bind that
 * needs them and are only shown or hidden after that.
 */
package app.home.feed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.talletia.home.R;
import cn.talletia.home.databinding.HomeItemFocusDynamicReviewBinding;
import cn.talletia.home.databinding.HomeItemFocusListBaseContentBinding;
import cn.talletia.home.databinding.HomeItemFocusListBottomToolsBinding;
import cn.talletia.home.databinding.HomeItemFocusListLabelLayoutBinding;
import cn.talletia.home.databinding.HomeItemLayoutDefaultHeaderBinding;
import cn.talletia.home.databinding.HomeItemRecommendBottomToolsBinding;
import cn.talletia.home.databinding.HomeLayoutFocusListHotCommentBinding;
import cn.talletia.home.flow.adapter.focus.hotcomment.HotCommentsPictureAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DateUtils;
import com.norberex.basecore.util.DeviceUtils2;
import com.norberex.basecore.util.LifecycleUtils;
import com.dorlenia.basebean.resp.RespFocusFlow;
import com.dorlenia.basebean.resp.RespHotComment;
import com.dorlenia.basebean.resp.RespOriginContent;
import com.dorlenia.basebean.resp.RespPicture;
import com.dorlenia.basebean.resp.RespUserInfo;
import com.dorlenia.common.databinding.HomeLayoutCommonHeaderBinding;
import com.dorlenia.common.service.ILoginService;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import resource.ResourceUtils;

import app.support.CollectionUtils;
import app.support.UserMentionParser;

// 关注列表内容栏容器
public abstract class FocusFlowViewHolder extends FeedViewHolder<HomeItemFocusListBaseContentBinding> {
    /**
     * Bound to the root of defaultHeaderBinding in initViews, so this binding and
     * defaultHeaderBinding point at the same header views.
     */
    public HomeLayoutCommonHeaderBinding commonHeaderBinding;
    public HomeItemLayoutDefaultHeaderBinding defaultHeaderBinding;
    /**
     * Only one of these two toolbar bindings is set, and initViews picks it by mode. The other
     * stays null for the life of the holder, so code that touches focusBottomToolsBinding must
     * check it for null first.
     */
    public HomeItemRecommendBottomToolsBinding recommendBottomToolsBinding;
    public HomeItemFocusListBottomToolsBinding focusBottomToolsBinding;
    public HomeItemFocusListLabelLayoutBinding labelLayoutBinding;
    /**
     * These two stay null until a bind first needs them and inflates their stubs. Later binds
     * reuse the views already inflated.
     */
    public HomeItemFocusDynamicReviewBinding dynamicReviewBinding;
    public HomeLayoutFocusListHotCommentBinding hotCommentBinding;

    /**
     * These point into whichever toolbar initViews inflated. energyNumView is set only in
     * recommend mode and is null otherwise.
     */
    public TextView shareNumView;
    public TextView commentNumView;
    public TextView loveNumView;
    public TextView energyNumView;
    /**
     * 动态
     */
    public int dynamicItemType = 7;
    /**
     * 图文
     */
    public int articleItemType = 5;
    /**
     * 视频
     */
    public int videoItemType = 4;

    /**
     * 转发
     */
    public int forwardItemType = 10;

    /**
     * initViews runs after super so that the inherited binding already holds the inflated base
     * layout. Because initViews calls the abstract getContentLayoutId during construction, a
     * subclass override must not depend on the subclass's own instance fields, which are not yet
     * set at that point.
     */
    public FocusFlowViewHolder(@NonNull @NotNull Context context, ViewGroup parent, int mode) {
        super(context, HomeItemFocusListBaseContentBinding.inflate(LayoutInflater.from(context), parent, false), mode);
        initViews();
    }

    /**
     * 内容区域的布局资源ID
     */
    public abstract int getContentLayoutId();

    @Override
    public void bindData(RespFocusFlow flow) {
        // A null item returns at once, so every view keeps the text, visibility and click
        // listeners from the previous bind.
        if (flow == null) return;
        RespUserInfo userInfo = flow.getUserInfo();
        if (userInfo != null) {
            // The nickname width limit starts as screen width minus dp_86 and shrinks by a further
            // dp_20 when a medal is shown. For example, on a 1080 px screen where these dimensions
            // resolve to 258 px and 60 px, the limit is 822 px, or 762 px with a medal. When
            // userInfo is null the previous limit stays in place.
            setBaseMargin(DeviceUtils2.getScreenWidth() - ResourceUtils.getDimensionPixelSize(R.dimen.dp_86));
            // 头像
            bindUserHeader(commonHeaderBinding, userInfo);
            // 勋章图标
            if (userInfo.getShow_medal() != null && !TextUtils.isEmpty(userInfo.getShow_medal().getCover_1())) {
                commonHeaderBinding.ivMedal.setVisibility(View.VISIBLE);
                // 勋章图
                ImageLoaderHelper.loadImage(userInfo.getShow_medal().getCover_1(), commonHeaderBinding.ivMedal);
                setBaseMargin(getBaseMargin() - ResourceUtils.getDimensionPixelSize(R.dimen.dp_20));
            } else {
                commonHeaderBinding.ivMedal.setVisibility(View.GONE);
            }
            commonHeaderBinding.tvUserNickname.setMaxWidth(getBaseMargin());
        }
        // Article, recommend-mode, forward and video items get a source tag built from recom_label
        // and terminal_name. With both present the combined format string is used, with only one
        // present from_tag is filled with whichever exists, and with neither the tag is hidden.
        if (isArticle() || isRecommendMode() || isForwardType() || isVideo()) {
            if (!TextUtils.isEmpty(flow.getRecom_label()) && !TextUtils.isEmpty(flow.getTerminal_name())) {
                commonHeaderBinding.tvUserTag.setVisibility(View.VISIBLE);
                commonHeaderBinding.tvUserTag.setText(String.format(ResourceUtils.getString(R.string.from_tag_and_device), flow.getRecom_label(), flow.getTerminal_name()));
            } else if (!TextUtils.isEmpty(flow.getRecom_label())) {
                commonHeaderBinding.tvUserTag.setVisibility(View.VISIBLE);
                commonHeaderBinding.tvUserTag.setText(String.format(ResourceUtils.getString(R.string.from_tag), flow.getRecom_label()));
            } else if (!TextUtils.isEmpty(flow.getTerminal_name())) {
                commonHeaderBinding.tvUserTag.setVisibility(View.VISIBLE);
                commonHeaderBinding.tvUserTag.setText(String.format(ResourceUtils.getString(R.string.from_tag), flow.getTerminal_name()));
            } else {
                commonHeaderBinding.tvUserTag.setVisibility(View.GONE);
            }
        } else {
            // All other items show the relative creation time followed by " · " and the terminal
            // name. If only the terminal name exists, the text begins with " · ".
            StringBuffer fromTagStr = new StringBuffer();
            if (!TextUtils.isEmpty(flow.getCreated_at())) {
                fromTagStr.append(DateUtils.getRelativeTime(flow.getCreated_at()));
            }
            if (!TextUtils.isEmpty(flow.getTerminal_name())) {
                fromTagStr.append(String.format(" · %s", flow.getTerminal_name()));
            }
            if (!TextUtils.isEmpty(fromTagStr)) {
                commonHeaderBinding.tvUserTag.setText(fromTagStr);
                commonHeaderBinding.tvUserTag.setVisibility(View.VISIBLE);
            } else {
                commonHeaderBinding.tvUserTag.setVisibility(View.GONE);
            }
        }
        // 带货
        if (flow.getProductInfo() != null && !TextUtils.isEmpty(flow.getProductInfo().getTitle()) && !TextUtils.isEmpty(flow.getProductInfo().getCover())) {
            labelLayoutBinding.llShopLayout.setVisibility(View.VISIBLE);
            setLeftMargin(labelLayoutBinding.tvCircleName, ResourceUtils.getDimensionPixelSize(R.dimen.dp_8));
            ImageLoaderHelper.loadCover(flow.getProductInfo().getCover(), labelLayoutBinding.ivShopImg);
            labelLayoutBinding.tvShopInfo.setText(flow.getProductInfo().getTitle());
        } else {
            labelLayoutBinding.llShopLayout.setVisibility(View.GONE);
            setLeftMargin(labelLayoutBinding.tvCircleName, ResourceUtils.getDimensionPixelSize(R.dimen.dp_16));
        }
        // 圈子标签
        if (isActivityType() || flow.getGroupInfo() == null || TextUtils.isEmpty(flow.getGroupInfo().getName()) || isPublicTest()) {
            labelLayoutBinding.tvCircleName.setVisibility(View.GONE);
        } else {
            // 圈子
            labelLayoutBinding.tvCircleName.setVisibility(View.VISIBLE);
            labelLayoutBinding.tvCircleName.setText(flow.getGroupInfo().getName());
        }

        // 活动标签
        if (isActivityType() || flow.getActInfo() == null || TextUtils.isEmpty(flow.getActInfo().getTitle())) {
            labelLayoutBinding.tvActiveName.setVisibility(View.GONE);
        } else {
            // 活动
            labelLayoutBinding.tvActiveName.setVisibility(View.VISIBLE);
            labelLayoutBinding.tvActiveName.setText(flow.getActInfo().getTitle());
        }
        // Max widths are worked out from the visibilities set just above, so this call must come
        // after all three labels have been decided.
        limitTextWidths(labelLayoutBinding.llShopLayout.getVisibility() == View.VISIBLE,
                labelLayoutBinding.tvCircleName.getVisibility() == View.VISIBLE,
                labelLayoutBinding.tvActiveName.getVisibility() == View.VISIBLE);
        // When all three labels are hidden, the whole row is hidden so it takes up no vertical
        // space.
        if (labelLayoutBinding.llShopLayout.getVisibility() == View.GONE &&
                labelLayoutBinding.tvCircleName.getVisibility() == View.GONE &&
                labelLayoutBinding.tvActiveName.getVisibility() == View.GONE) {
            // 全部隐藏的情况下 隐藏整个标签布局
            labelLayoutBinding.getRoot().setVisibility(View.GONE);
        } else {
            labelLayoutBinding.getRoot().setVisibility(View.VISIBLE);
        }
        // 热评
        List<RespHotComment> hotComments = flow.getHotComments();
        if (CollectionUtils.isNotEmpty(hotComments)) {
            // initHotComment inflates the stub on first use and sets a new layout manager on the
            // picture list every time it is called.
            initHotComment();
            if (hotCommentBinding == null) return;
            hotCommentBinding.clHotCommentLayout.setVisibility(View.VISIBLE);
            // Only the first hot comment is shown, along with its praise count formatted through
            // praise_counts.
            RespHotComment hotComment = hotComments.get(0);
            hotCommentBinding.tvHotCommentPraiseNum.setText(String.format(ResourceUtils.getString(R.string.praise_counts), hotComment.getPraise_num()));
            String nickname = hotComment.getUser_nickname();
            String content = hotComment.getContent();
            // The text is the nickname, then ":", then the content. With no nickname the text
            // starts with ":", and with neither part the line is hidden.
            StringBuffer commentStr = new StringBuffer();
            if (!TextUtils.isEmpty(nickname)) {
                commentStr.append(nickname);
            }
            if (!TextUtils.isEmpty(content)) {
                commentStr.append(String.format(":%s", content));
            }
            if (TextUtils.isEmpty(commentStr)) {
                hotCommentBinding.tvHotCommentContent.setVisibility(View.GONE);
            } else {
                hotCommentBinding.tvHotCommentContent.setVisibility(View.VISIBLE);
                SpannableStringBuilder spanned = UserMentionParser.toSpannableText(commentStr.toString(), 1);
                hotCommentBinding.tvHotCommentContent.setText(spanned);
            }
            ArrayList<RespPicture> pictureList = hotComment.getPicture();
            if (CollectionUtils.isNotEmpty(pictureList)) {
                // A new adapter is made on every bind that has pictures, so no picture state
                // carries over from a recycled item.
                BaseQuickAdapter<RespPicture, BaseViewHolder> hotCommentsPictureAdapter = new HotCommentsPictureAdapter();
                hotCommentBinding.rvHotCommentPictures.setAdapter(hotCommentsPictureAdapter);
                hotCommentBinding.rvHotCommentPictures.setVisibility(View.VISIBLE);
                hotCommentsPictureAdapter.setList(pictureList);
            } else {
                hotCommentBinding.rvHotCommentPictures.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(hotComment.getAmuse_icon())) {
                hotCommentBinding.ivHotCommentIcon.setVisibility(View.GONE);
            } else {
                hotCommentBinding.ivHotCommentIcon.setVisibility(View.VISIBLE);
                ImageLoaderHelper.loadImage(hotComment.getAmuse_icon(), hotCommentBinding.ivHotCommentIcon);
            }

        } else {
            // Hiding the stub covers the case where it was never inflated. ViewStub passes
            // visibility on to its inflated view once inflated, and the inner layout is also
            // hidden directly when its binding exists.
            binding.vsHotCommentLayout.setVisibility(View.GONE);
            if (hotCommentBinding != null) {
                hotCommentBinding.clHotCommentLayout.setVisibility(View.GONE);
            }
        }
        // 点赞
        setDrawableLeft(loveNumView, flow.getIsPraise() == 1 ? R.drawable.ic_like : R.drawable.ic_unlike);
        // A null or zero count shows the label string instead of a number. For example, 0 shows
        // the praise label and 12 shows "12". Comments and shares below follow the same rule.
        if (flow.getPraise_num() != null && flow.getPraise_num() != 0) {
            loveNumView.setText(String.valueOf(flow.getPraise_num()));
        } else {
            loveNumView.setText(ResourceUtils.getString(R.string.common_praise));
        }
        // 评论
        if (flow.getComments_num() != null && flow.getComments_num() != 0) {
            commentNumView.setText(String.valueOf(flow.getComments_num()));
        } else {
            commentNumView.setText(ResourceUtils.getString(R.string.common_comment));
        }
        // 分享
        if (flow.getShare_num() != null && flow.getShare_num() != 0) {
            shareNumView.setText(String.valueOf(flow.getShare_num()));
        } else {
            shareNumView.setText(ResourceUtils.getString(R.string.common_share));
        }
        // 能量币
        if (isRecommendMode() && flow.getCoin_data() != null) {
            energyNumView.setVisibility(View.VISIBLE);
            setDrawableLeft(energyNumView, flow.getCoin_data().getUser_is_coin() == 0 ? R.drawable.ic_insert_coins : R.drawable.ic_inserted_coins);
            if (!TextUtils.isEmpty(flow.getCoin_data().getCoin_total()) && !TextUtils.equals("0", flow.getCoin_data().getCoin_total())) {
                energyNumView.setText(flow.getCoin_data().getCoin_total());
            } else {
                energyNumView.setText(ResourceUtils.getString(R.string.common_coin));
            }
        } else {
            // The null check is needed because energyNumView is null outside recommend mode.
            if (energyNumView != null) {
                energyNumView.setVisibility(View.GONE);
            }
        }

        // 动态审核状态
        if (isLive() && (TextUtils.equals("2", flow.getStatus()) || TextUtils.equals("3", flow.getStatus()))) {
            inflateDynamicReview();
            if (dynamicReviewBinding != null) {
                dynamicReviewBinding.fmDynamicReview.setVisibility(View.VISIBLE);
                dynamicReviewBinding.tvReviewState.setText(flow.getStatus_text());
            }
        } else {
            // Hiding the stub covers an item that was never inflated. The inner frame is hidden
            // too for a holder that showed a review state on an earlier bind.
            binding.layoutDynamicReview.setVisibility(View.GONE);
            if (dynamicReviewBinding != null) {
                dynamicReviewBinding.fmDynamicReview.setVisibility(View.GONE);
            }
        }
        // 收藏 (the recommend toolbar has no collect button)
        if (focusBottomToolsBinding != null) {
        // An isCollect value of 1 shows the added icon. Unlike the counts above, this check uses >
        // 0, so a negative collect count also shows the label.
        setDrawableLeft(focusBottomToolsBinding.tvToolsFavoritesNum, flow.getIsCollect() == 1 ? R.drawable.ic_favorites_add : R.drawable.ic_favorites);
        if (flow.getCollect_num() != null && flow.getCollect_num() > 0) {
            focusBottomToolsBinding.tvToolsFavoritesNum.setText(String.valueOf(flow.getCollect_num()));
        } else {
            focusBottomToolsBinding.tvToolsFavoritesNum.setText(ResourceUtils.getString(R.string.collect));
        }
        }
        // 点击事件
        bindClicks(flow);

    }

    /**
     * Every listener uses throttleFirst(1, SECONDS), which passes only the first tap in each
     * one-second window, and each goes through LifecycleUtils.bindUntilDestroy with the lifecycle
     * owner from actions. RxView.clicks installs the view's single OnClickListener, so subscribing
     * again on rebind replaces the earlier listener on that view. Handlers given mCurrentData act
     * on the item passed here, while openActivity and parts of openTopicDetail and onCommentClick
     * read the holder's flow field instead.
     */
    public final void bindClicks(RespFocusFlow mCurrentData) {
        // 头像
        RxView.clicks(commonHeaderBinding.ivUserAvatar).throttleFirst(1, TimeUnit.SECONDS)
                .as(LifecycleUtils.bindUntilDestroy(actions.getLifecycleOwner())).subscribe(o -> openAvatarUserHome(mCurrentData, o));
        // 昵称
        RxView.clicks(commonHeaderBinding.tvUserNickname).throttleFirst(1, TimeUnit.SECONDS)
                .as(LifecycleUtils.bindUntilDestroy(actions.getLifecycleOwner())).subscribe(o -> openUserNicknameHome(mCurrentData, o));
        //商品
        RxView.clicks(labelLayoutBinding.llShopLayout).throttleFirst(1, TimeUnit.SECONDS).as(LifecycleUtils.bindUntilDestroy(actions.getLifecycleOwner())).subscribe(o -> openShopDetail(mCurrentData, o));
        // 去圈子详情
        RxView.clicks(labelLayoutBinding.tvCircleName).throttleFirst(1, TimeUnit.SECONDS).as(LifecycleUtils.bindUntilDestroy(actions.getLifecycleOwner())).subscribe(o -> openTopicDetail(mCurrentData, o));
        //活动详情
        RxView.clicks(labelLayoutBinding.tvActiveName).throttleFirst(1, TimeUnit.SECONDS).as(LifecycleUtils.bindUntilDestroy(actions.getLifecycleOwner())).subscribe(o -> openActivity(o));
        // 分享
        RxView.clicks(shareNumView).throttleFirst(1, TimeUnit.SECONDS).as(LifecycleUtils.bindUntilDestroy(actions.getLifecycleOwner())).subscribe(o -> onShareClick(mCurrentData, o));
        // 点赞
        RxView.clicks(loveNumView).throttleFirst(1, TimeUnit.SECONDS).as(LifecycleUtils.bindUntilDestroy(actions.getLifecycleOwner())).subscribe(o -> onLoveClick(mCurrentData, o));
        // 评论
        RxView.clicks(commentNumView).throttleFirst(1, TimeUnit.SECONDS).as(LifecycleUtils.bindUntilDestroy(actions.getLifecycleOwner())).subscribe(o -> onCommentClick(mCurrentData, o));
        // 收藏
        if (focusBottomToolsBinding != null)
        RxView.clicks(focusBottomToolsBinding.tvToolsFavoritesNum).throttleFirst(1, TimeUnit.SECONDS).as(LifecycleUtils.bindUntilDestroy(actions.getLifecycleOwner())).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Collect taps are ignored for status "2" or "3". Otherwise isBidding chooses
                // between removing the collection and showing the favorites sheet, and the adapter
                // position is read at tap time.
                if (!TextUtils.equals("2", mCurrentData.getStatus()) && !TextUtils.equals("3", mCurrentData.getStatus())) {
                    if (isBidding()) {
                        actions.onRemoveCollection(getAdapterPosition(), mCurrentData);
                    } else {
                        actions.showFavorites(getAdapterPosition(), mCurrentData);
                    }
                }
            }
        });
        // 能量币
        if (isRecommendMode()) {
            // Registered only in recommend mode, the only mode where energyNumView is non-null.
            RxView.clicks(energyNumView).throttleFirst(1, TimeUnit.SECONDS).as(LifecycleUtils.bindUntilDestroy(actions.getLifecycleOwner())).subscribe(o -> onEnergyClick(mCurrentData, o));
        }
    }

    /**
     * Uses the same route and extras as the nickname handler: the author's uid and follow source
     * 1. After starting navigation it hides ivAvatarLogo.
     */
    private void openAvatarUserHome(RespFocusFlow mCurrentData, Object o) throws Exception {
        ARouter.getInstance().build("/user/UserHomeActivity")
                .withString("key_person_uid", mCurrentData.getUid())
                .withInt("key_follow_source", 1)
                .navigation();
        commonHeaderBinding.ivAvatarLogo.setVisibility(View.GONE);
    }

    private void openUserNicknameHome(RespFocusFlow mCurrentData, Object o) throws Exception {
        ARouter.getInstance().build("/user/UserHomeActivity")
                .withString("key_person_uid", mCurrentData.getUid())
                .withInt("key_follow_source", 1)
                .navigation();
        commonHeaderBinding.ivAvatarLogo.setVisibility(View.GONE);
    }

    /**
     * Static, so it uses nothing from the holder. It reads getProductInfo() and getUserInfo()
     * without checks, so both must be non-null. The listener sits on the shop chip, which bindData
     * shows only when productInfo has both a title and a cover.
     */
    public static void openShopDetail(RespFocusFlow mCurrentData, Object o) throws Exception {
        ARouter.getInstance().build("/shop/ShopDetailActivity")
                .withInt("key_shop_details_from_type", 8)
                .withString("key_shop_product_id", mCurrentData.getProductInfo().getId())
                .withString("key_content_id", mCurrentData.getId())
                .withString("key_shop_details_publish_id", mCurrentData.getUserInfo().getUid())
                .navigation();
    }

    /**
     * For forward items the topic id comes from mCurrentData's origin content, which must then be
     * non-null. Otherwise it comes from the holder's flow group info, and nothing happens when
     * that is null.
     */
    private void openTopicDetail(RespFocusFlow mCurrentData, Object o) throws Exception {
        RespOriginContent originContent = mCurrentData.getOrigin_content();
        if (flow.isForward()) {
            ARouter.getInstance().build("/topic/TopicDetailsActivity").
                    withString("key_shop_topic_id", originContent.getGroupId()).navigation();
        } else {
            if (flow.getGroupInfo() == null) {
                return;
            }
            ARouter.getInstance().build("/topic/TopicDetailsActivity").
                    withString("key_shop_topic_id", flow.getGroupInfo().getId()).navigation();
        }
    }

    private void openActivity(Object o) throws Exception {
        if (flow.getActInfo() == null) return;
        // The login service is looked up through ARouter by its path, cast, and given the
        // activity's type and id to decide where to go.
        ILoginService mLoginService = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation();
        mLoginService.goActiveNavigation(context, flow.getActInfo().getType(), flow.getActInfo().getId());
    }

    private void onShareClick(RespFocusFlow mCurrentData, Object o) throws Exception {
        // The adapter position is read when the tap happens, so it reflects any moves made after
        // the bind.
        actions.onShare(getAdapterPosition(), mCurrentData);
    }

    private void onLoveClick(RespFocusFlow mCurrentData, Object o) throws Exception {
        actions.onPraise(getAdapterPosition(), mCurrentData);
    }

    /**
     * Checks run in this order: recommend mode, review, dynamic, work, forward. An item matching
     * none does nothing. reportClick is called only for the matching item type, and for video
     * it is reported before navigating.
     */
    private void onCommentClick(RespFocusFlow mCurrentData, Object o) throws Exception {
        if (isRecommendMode()) {
            // In recommend mode the item goes straight to actions, and no route is opened here.
            actions.onComments(mCurrentData);
        } else if (flow.isReview()) {
            // The review detail takes its product id and heng ping id from actions rather than
            // from the item, along with the holder's source type.
            ARouter.getInstance().
                    build("/home/ReviewDetailActivity")
                    .withString("key_product_id", actions.getProductId())
                    .withString("key_heng_ping_id", actions.getHengPingId())
                    .withInt("key_review_content_from", getSourceType())
                    .withString("key_content_id", flow.getId())
                    .withBoolean("key_is_comment", true)
                    .navigation();
        } else if (flow.isDynamic()) {
            ARouter.getInstance().build("/home/DynamicDetailActivity")
                    .withString("key_content_id", flow.getId())
                    .withString("key_content_status", flow.getStatus())
                    .withBoolean("key_is_forward", false)
                    .withBoolean("key_is_comment", true)
                    .navigation();
            if (flow.getItemType() == dynamicItemType) {
                // reportClick is given the position field, while the other callbacks here use
                // getAdapterPosition.
                actions.reportClick(position);
            }
        } else if (flow.isWork()) {
            // Work items are split by item type: 5 opens the article page and 4 reports and then
            // opens the video page. Any other type opens the recommend video page without the
            // comment flag.
            if (flow.getItemType() == articleItemType) {
                // 图文 跳转图文详情
                ARouter.getInstance().
                        build("/home/WorkDetailArticleActivity").
                        withString("key_content_id", flow.getId()).
                        withBoolean("key_is_comment", true).
                        navigation();
            } else if (flow.getItemType() == videoItemType) {
                actions.reportClick(position);
                // 视频 跳转视频详情
                ARouter.getInstance().
                        build("/home/WorkDetailVideoActivity").
                        withString("key_content_id", flow.getId()).
                        withBoolean("key_is_comment", true).
                        navigation();
            } else {
                // 跳转推荐视频
                ARouter.getInstance().
                        build("/home/RecommendVideoActivity").
                        withString("key_content_id", flow.getId()).
                        navigation();
            }
        } else if (flow.isForward()) {
            ARouter.getInstance().build("/home/DynamicDetailActivity")
                    .withString("key_content_id", flow.getId())
                    .withString("key_content_status", flow.getStatus())
                    .withBoolean("key_is_forward", true)
                    .withBoolean("key_is_comment", true)
                    .navigation();
            if (flow.getItemType() == forwardItemType) {
                actions.reportClick(position);
            }
        }
    }

    private void onEnergyClick(RespFocusFlow mCurrentData, Object o) throws Exception {
        actions.onInsertCoin(getAdapterPosition(), mCurrentData);
    }

    /**
     * A ViewStub's parent becomes null once it is inflated, so the getParent checks stop a second
     * inflate. The chosen toolbar binding is read straight after, so its stub must still be in
     * place on this first call.
     */
    public final void initViews() {
        defaultHeaderBinding = binding.layoutFlowHeader;
        commonHeaderBinding = HomeLayoutCommonHeaderBinding.bind(defaultHeaderBinding.getRoot());
        labelLayoutBinding = binding.includeHomeItemFocusListLabelLayout;
        if (isRecommendMode()) {
            // 隐藏关注底部工具栏
            binding.vsFocusListContentBottomStub.setVisibility(View.GONE);
            if (binding.vsRecommendContentBottomStub.getParent() != null) {
                recommendBottomToolsBinding = HomeItemRecommendBottomToolsBinding.bind(binding.vsRecommendContentBottomStub.inflate());
            }
            // Recommend mode connects four count views, including energy; the focus branch below
            // connects three and leaves energyNumView null.
            shareNumView = recommendBottomToolsBinding.tvToolsShareNum;
            commentNumView = recommendBottomToolsBinding.tvToolsLetterNum;
            loveNumView = recommendBottomToolsBinding.tvToolsLoveNum;
            energyNumView = recommendBottomToolsBinding.tvToolsEnergyNum;
        } else {
            // 隐藏推荐底部工具栏
            binding.vsRecommendContentBottomStub.setVisibility(View.GONE);
            if (binding.vsFocusListContentBottomStub.getParent() != null) {
                focusBottomToolsBinding = HomeItemFocusListBottomToolsBinding.bind(binding.vsFocusListContentBottomStub.inflate());
            }
            shareNumView = focusBottomToolsBinding.tvToolsShareNum;
            commentNumView = focusBottomToolsBinding.tvToolsLetterNum;
            loveNumView = focusBottomToolsBinding.tvToolsLoveNum;
        }
        // The layout resource must be set before inflate. The subclass content replaces the stub,
        // full width and wrap height.
        binding.vsContentLayout.setLayoutResource(getContentLayoutId());
        ViewGroup.LayoutParams layoutParams = binding.vsContentLayout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.vsContentLayout.setLayoutParams(layoutParams);
        // Inflating here means the subclass content exists before the first bind.
        // getContentLayoutId must return a valid layout resource, or this inflate fails.
        binding.vsContentLayout.inflate();
    }

    /**
     * 初始化热评布局
     */
    public final void initHotComment() {
        // The parent check makes inflation happen only once. Later calls reuse hotCommentBinding
        // and only reset the picture list settings.
        if (binding.vsHotCommentLayout.getParent() != null) {
            hotCommentBinding = HomeLayoutFocusListHotCommentBinding.bind(binding.vsHotCommentLayout.inflate());
        }
        // Pictures scroll as a horizontal strip. Nested scrolling is turned off so the strip does
        // not take part in the feed list's nested scrolling.
        hotCommentBinding.rvHotCommentPictures.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        hotCommentBinding.rvHotCommentPictures.setNestedScrollingEnabled(false);
    }

    /**
     * 初始化动态审核布局
     */
    public final void inflateDynamicReview() {
        // The same inflate-once pattern as the hot comment stub; bindData checks
        // dynamicReviewBinding for null after calling this.
        if (binding.layoutDynamicReview.getParent() != null) {
            dynamicReviewBinding = HomeItemFocusDynamicReviewBinding.bind(binding.layoutDynamicReview.inflate());
        }
    }

    public final int getAvailableWidth(int dimenRes) {
        // Subtracts the dimension's pixel size from the inherited screenWidth. For example, 1080
        // px minus a dimension that resolves to 96 px gives 984 px.
        return screenWidth - ResourceUtils.getDimensionPixelSize(dimenRes);
    }

    public boolean isBelow(int low, int high) {
        return high < low;
    }

    /**
     * Shares the row width among the visible labels. Three labels split (screen − dp_48) into
     * thirds, two split (screen − dp_40) in half, and a single label gets 61.8% of (screen −
     * dp_32). The shop text always gives up a further dp_34 from its share. With no label visible,
     * no width changes.
     */
    public void limitTextWidths(boolean isHasShopTag, boolean isHasCircleTag, boolean isHasActiveTag) {
        if (isHasShopTag && isHasCircleTag && isHasActiveTag) {
            int total = getAvailableWidth(R.dimen.dp_48);
            // For example, on a 1080 px screen with dp_48 at 144 px, 936 / 3 gives 312 px per
            // label. The shop text then gets 312 minus dp_34 (102 px), which is 210 px.
            int equal = total / 3;
            labelLayoutBinding.tvShopInfo.setMaxWidth(equal - ResourceUtils.getDimensionPixelSize(R.dimen.dp_34));
            labelLayoutBinding.tvCircleName.setMaxWidth(equal);
            labelLayoutBinding.tvActiveName.setMaxWidth(equal);
            return;
        }
        if (!isHasShopTag && isHasCircleTag && isHasActiveTag) {
            int total = getAvailableWidth(R.dimen.dp_40);
            int equal = total / 2;
            labelLayoutBinding.tvCircleName.setMaxWidth(equal);
            labelLayoutBinding.tvActiveName.setMaxWidth(equal);
            return;
        }
        if (isHasShopTag && !isHasCircleTag && isHasActiveTag) {
            int total = getAvailableWidth(R.dimen.dp_40);
            int equal = total / 2;
            labelLayoutBinding.tvShopInfo.setMaxWidth(equal - ResourceUtils.getDimensionPixelSize(R.dimen.dp_34));
            labelLayoutBinding.tvActiveName.setMaxWidth(equal);
            return;
        }
        // Reached only when the activity label is hidden, because every case with the activity
        // label visible alongside shop or circle returned above.
        if (isHasShopTag && isHasCircleTag) {
            int total = getAvailableWidth(R.dimen.dp_40);
            int equal = total / 2;
            labelLayoutBinding.tvShopInfo.setMaxWidth(equal - ResourceUtils.getDimensionPixelSize(R.dimen.dp_34));
            labelLayoutBinding.tvCircleName.setMaxWidth(equal);
            return;
        }
        if (isHasShopTag) {
            int total = getAvailableWidth(R.dimen.dp_32);
            // For example, 1080 px minus a 96 px dp_32 gives 984, and 984 × 0.618 = 608.1, which
            // is cut to 608 px by the int cast.
            int margin = (int) (total * 0.618);
            labelLayoutBinding.tvShopInfo.setMaxWidth(margin - ResourceUtils.getDimensionPixelSize(R.dimen.dp_34));
            return;
        }
        if (isHasCircleTag) {
            int total = getAvailableWidth(R.dimen.dp_32);
            int margin = (int) (total * 0.618);
            labelLayoutBinding.tvCircleName.setMaxWidth(margin);
            return;
        }
        if (isHasActiveTag) {
            int total = getAvailableWidth(R.dimen.dp_32);
            int margin = (int) (total * 0.618);
            labelLayoutBinding.tvActiveName.setMaxWidth(margin);
        }
    }

    /**
     * When ration is at least rotio the cover is portrait: two thirds of (screen − dp_32) wide,
     * with height at 4/3 of width. Otherwise it uses the full available width at a 16:9 shape.
     * With 984 px available, portrait is 656 × 874 and landscape is 984 × 553, both heights cut by
     * the int cast.
     */
    public void applyCoverRatio(View targetView, double rotio, double ration) {
        ViewGroup.LayoutParams coverLp = targetView.getLayoutParams();
        if (ration >= rotio) {
            coverLp.width = (screenWidth - ResourceUtils.getDimensionPixelSize(R.dimen.dp_32)) * 2 / 3;
            coverLp.height = (int) (coverLp.width * 4.0F / 3.0F);
        } else {
            coverLp.width = screenWidth - ResourceUtils.getDimensionPixelSize(R.dimen.dp_32);
            coverLp.height = (int) (coverLp.width * 9.0F / 16.0F);
        }
        targetView.setLayoutParams(coverLp);
    }

    /**
     * Turns a JSON array string into one RespPicture per element, in order. An empty array gives
     * an empty list, and a JSON null element adds a null entry. Input that is not valid JSON, or
     * is not an array, throws from Gson instead of returning.
     */
    public ArrayList<RespPicture> parsePictureList(String pictureStr) {
        Gson gson = new Gson();
        JsonArray array = new JsonParser().parse(pictureStr).getAsJsonArray();
        ArrayList<RespPicture> imgList = new ArrayList<>();
        for (JsonElement jsonElement : array) {
            RespPicture bean = gson.fromJson(jsonElement, RespPicture.class);
            imgList.add(bean);
        }
        return imgList;
    }
}
