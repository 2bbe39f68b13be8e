/*
 * Base class for feed rows built on a ViewBinding. bind stores the position, entry and FeedActions
 * callback, then calls the subclass's bindData, then wires a throttled click on the whole row. A
 * click runs navigateToDetail, which picks an ARouter destination and its extras from the entry's
 * item type, the callback's source type, the layout mode and topicFromId. The class also offers
 * helpers that subclasses use while binding: label spans at the start of a title, the shared user
 * header, and margin and drawable setters. Most helpers read actions or flow, so they only work
 * after bind has run.
 */
package app.home.feed;

import androidx.viewbinding.ViewBinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import callback.FeedActions;

import cn.talletia.home.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.basebean.resp.RespFocusFlow;
import com.dorlenia.basebean.resp.RespUserInfo;
import com.dorlenia.common.databinding.HomeLayoutCommonHeaderBinding;
import com.dorlenia.common.service.ILoginService;

import java.util.concurrent.TimeUnit;

import resource.ResourceUtils;

import span.LabelSpan;

import skin.support.content.res.SkinCompatResources;

public abstract class FeedViewHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {
    public View rootView;
    /**
     * Binding passed in at construction; its root is also the row view handed to RecyclerView.
     */
    public VB binding;
    /**
     * Starts at zero. bindUserHeader lowers it for each badge it shows, and subclasses read it
     * through getBaseMargin.
     */
    public int baseMargin;
    public Context context;
    public int screenWidth;
    public RespFocusFlow flow;
    public FeedActions actions;
    public int position;
    /**
     * When set and the source type is public test (1), several destinations get an extra
     * key_topic_from_content_id.
     */
    public String topicFromId;
    /**
     * Layout mode given by the adapter; 3 is read as recommend mode.
     */
    public int mode;

    public FeedViewHolder(@NonNull Context context, @NonNull VB itemView, int mode) {
        super(itemView.getRoot());
        this.binding = itemView;
        this.rootView = itemView.getRoot();
        this.screenWidth = DeviceUtils2.getDisplayWidth(context);
        this.context = context;
        this.mode = mode;
    }

    /**
     * throttleFirst lets the first click through and drops any further clicks within the next
     * second, so a double tap opens one screen.
     */
    public final void bindClick() {
        com.jakewharton.rxbinding2.view.RxView.clicks(rootView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onThrottledClick);
    }

    /**
     * Has the shape RxJava expects for a consumer that may throw; the click event itself is
     * ignored.
     */
    private void onThrottledClick(Object o) throws Exception {
        navigateToDetail();
    }

    public <T extends View> T findView(@IdRes int resId) {
        return rootView.findViewById(resId);
    }

    public int getBaseMargin() {
        return baseMargin;
    }

    /**
     * Delegates to the callback stored by bind, so this and every is* check below need bind to
     * have run first.
     */
    public int getSourceType() {
        return actions.getSourceType();
    }

    /**
     * The label replaces the look of the first character only, so concat needs at least one
     * character. SpannableStringBuilder throws for a 0..1 span on empty text.
     */
    public SpannableStringBuilder buildLabelText(int type, String concat) {
        SpannableStringBuilder builder = new SpannableStringBuilder(concat);
        builder.setSpan(createLabelSpan(type), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Adds no text. It puts a label span over the first character already in the builder, with the
     * same one-character need as buildLabelText.
     */
    public SpannableStringBuilder appendLabel(SpannableStringBuilder builder, int type) {
        builder.setSpan(createLabelSpan(type), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Types 1 to 4 each map to a skinned label drawable. Any other type yields a LabelSpan with a
     * null drawable.
     */
    public LabelSpan createLabelSpan(int type) {
        Drawable d = null;
        switch (type) {
            case 1:
                d = SkinCompatResources.getDrawable(context, R.drawable.ic_label_public_test);
                break;
            case 2:
                d = SkinCompatResources.getDrawable(context, R.drawable.ic_label_featured);
                break;
            case 4:
                d = SkinCompatResources.getDrawable(context, R.drawable.ic_label_review);
                break;
            case 3:
                d = SkinCompatResources.getDrawable(context, R.drawable.ic_label_recommend);
                break;
            default:
                break;
        }
        // A drawable with empty bounds draws at zero size, so it is sized to its minimum width and
        // height.
        if (d != null)
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        return new LabelSpan(d);
    }

    public boolean isBidding() {
        return getSourceType() == 16;
    }

    public boolean isForwardType() {
        return getSourceType() == 10;
    }

    public boolean isArticle() {
        return getSourceType() == 5;
    }

    public boolean isLive() {
        return getSourceType() == 15;
    }

    public boolean isVideo() {
        return getSourceType() == 4;
    }

    /**
     * Uses the layout mode, not the source type, unlike the checks around it.
     */
    public boolean isRecommendMode() {
        return mode == 3;
    }

    public boolean isPublicTest() {
        return getSourceType() == 1;
    }

    public boolean isActivityType() {
        return getSourceType() == 12;
    }

    /**
     * Dispatches on the same item type the adapter uses as the view type. Types not listed fall
     * through to default and do nothing.
     */
    public void navigateToDetail() {
        switch (flow.getItemType()) {
            case 5:
            case 17:
                // The topic extra is only added for public-test sources with a non-empty
                // topicFromId. Otherwise mode 3 opens the recommend works screen in place of the
                // article detail.
                if (isPublicTest() && !TextUtils.isEmpty(topicFromId)) {
                    ARouter.getInstance().build("/home/WorkDetailArticleActivity")
                            .withString("key_content_id", flow.getId())
                            .withString("key_topic_from_content_id", topicFromId)
                            .navigation();
                } else {
                    String path = "/home/WorkDetailArticleActivity";
                    if (isRecommendMode())
                        path = "/home/RecommendWorksActivity";
                    ARouter.getInstance().build(path)
                            .withString("key_content_id", flow.getId())
                            .navigation();
                }
                break;
            // Forward entries open the dynamic detail with key_is_forward true. Types 10 and 19
            // below do the same but report the click first.
            case 9:
            case 11:
            case 20:
            case 18:
                ARouter.getInstance().build("/home/DynamicDetailActivity")
                        .withString("key_content_id", flow.getId())
                        .withString("key_content_status", flow.getStatus())
                        .withBoolean("key_is_forward", true)
                        .navigation();
                break;
            case 10:
            case 19:
                actions.reportClick(position);
                ARouter.getInstance().build("/home/DynamicDetailActivity")
                        .withString("key_content_id", flow.getId())
                        .withString("key_content_status", flow.getStatus())
                        .withBoolean("key_is_forward", true)
                        .navigation();
                break;
            // FLAG_ACTIVITY_NEW_TASK is added here only.
            case 15:
                if (flow == null) return;
                ARouter.getInstance().build("/live/LiveActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .withString("key_content_id", flow.getId())
                        .navigation();
                break;
            case 12:
                if (flow == null || flow.getList_act() == null) {
                    return;
                }
                // ARouter returns a service object for this path, and the entry's activity type
                // and id are handed to it.
                ILoginService iLoginService = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation();
                iLoginService.goActiveNavigation(context, String.valueOf(flow.getList_act().getType()), flow.getList_act().getId());
                break;
            case 13:
                if (flow == null || flow.getList_ad() == null) {
                    return;
                }
                ILoginService loginService = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation();
                loginService.goDetailNavigation(context, flow.getList_ad().getAction_type(), flow.getList_ad().getContent_type(), flow.getList_ad().getAction_data());
                break;
            case 16:
                if (flow == null || flow.getBidding() == null) {
                    return;
                }
                ILoginService biddingService = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation();
                // Bidding always passes "92" with an empty content type, and the bidding URL as
                // the data.
                biddingService.goDetailNavigation(context, "92", "", flow.getBidding().getUrl());
                break;
            case 14:
                if (flow == null || flow.getList_circle() == null) {
                    return;
                }
                ARouter.getInstance().build("/topic/TopicDetailsActivity")
                        .withString("key_shop_topic_id", flow.getList_circle().getTopic_id())
                        .navigation();
                break;
            case 3:
                ARouter.getInstance().build("/home/RecommendVideoActivity")
                        .withString("key_content_id", flow.getId())
                        .navigation();
                break;
            case 4:
                actions.reportClick(position);//上报
                if (isPublicTest() && !TextUtils.isEmpty(topicFromId)) {
                    ARouter.getInstance().build("/home/WorkDetailVideoActivity")
                            .withString("key_content_id", flow.getId())
                            .withString("key_topic_from_content_id", topicFromId)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/home/WorkDetailVideoActivity")
                            .withString("key_content_id", flow.getId())
                            .navigation();
                }
                break;
            // Reviews go to the review detail with product and review ids taken from the callback.
            // Other entries open the dynamic detail, with the topic extra under the same rule as
            // above.
            case 8:
                //点评
                if (flow.isReview()) {
                    ARouter.getInstance().build("/home/ReviewDetailActivity")
                            .withString("key_product_id", actions.getProductId())
                            .withString("key_heng_ping_id", actions.getHengPingId())
                            .withString("key_content_id", flow.getId())
                            .withInt("key_review_content_from", getSourceType())
                            .navigation();
                } else {
                    if (isPublicTest() && !TextUtils.isEmpty(topicFromId)) {
                        ARouter.getInstance().build("/home/DynamicDetailActivity")
                                .withString("key_content_id", flow.getId())
                                .withString("key_content_status", flow.getStatus())
                                .withString("key_topic_from_content_id", topicFromId)
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/home/DynamicDetailActivity")
                                .withString("key_content_id", flow.getId())
                                .withString("key_content_status", flow.getStatus())
                                .navigation();
                    }
                }
                break;
            case 7:
                actions.reportClick(position);//上报
                if (flow.isReview()) {
                    ARouter.getInstance().build("/home/ReviewDetailActivity")
                            .withString("key_product_id", actions.getProductId())
                            .withString("key_heng_ping_id", actions.getHengPingId())
                            .withString("key_content_id", flow.getId())
                            .withInt("key_review_content_from", getSourceType())
                            .navigation();
                } else {
                    if (isPublicTest() && !TextUtils.isEmpty(topicFromId)) { //公测
                        ARouter.getInstance().build("/home/DynamicDetailActivity")
                                .withString("key_content_status", flow.getStatus())
                                .withString("key_content_id", flow.getId())
                                .withString("key_topic_from_content_id", topicFromId)
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/home/DynamicDetailActivity")
                                .withString("key_content_status", flow.getStatus())
                                .withString("key_content_id", flow.getId())
                                .navigation();
                    }
                }
                break;
            case 6:
                if (flow.isReview()) {
                    ARouter.getInstance().build("/home/ReviewDetailActivity")
                            .withString("key_product_id", actions.getProductId())
                            .withString("key_heng_ping_id", actions.getHengPingId())
                            .withInt("key_review_content_from", getSourceType())
                            .withString("key_content_id", flow.getId())
                            .navigation();
                } else {
                    // In recommend mode a non-review entry of this type opens nothing on click.
                    if (!isRecommendMode()) {
                        if (isPublicTest() && !TextUtils.isEmpty(topicFromId)) {
                            ARouter.getInstance().build("/home/DynamicDetailActivity")
                                    .withString("key_content_status", flow.getStatus())
                                    .withString("key_content_id", flow.getId())
                                    .withBoolean("key_is_forward", false)
                                    .withString("key_topic_from_content_id", topicFromId)
                                    .navigation();
                        } else {
                            ARouter.getInstance().build("/home/DynamicDetailActivity")
                                    .withString("key_content_status", flow.getStatus())
                                    .withString("key_content_id", flow.getId())
                                    .withBoolean("key_is_forward", false)
                                    .navigation();
                        }
                    }
                }
                break;
            case 21:
                // Guards only the equipment object. The uid is then read from its user info.
                if (flow.getList_equip() == null) return;
                ARouter.getInstance().build("/shop/UserEquipmentActivity")
                        .withString("key_product_list_uid", flow.getList_equip().getUserInfo().getUid())
                        .navigation();
                break;
            default:
                break;
        }
    }

    /**
     * The fields are stored before bindData, so subclass binding and later clicks see this entry.
     * bindClick runs last, once per bind.
     */
    public void bind(int position, RespFocusFlow item, FeedActions cb) {
        this.position = position;
        this.flow = item;
        this.actions = cb;
        bindData(item);
        bindClick();
    }

    public abstract void bindData(RespFocusFlow item);

    public void setBaseMargin(int value) {
        this.baseMargin = value;
    }

    public void setLeftMargin(View view, int margin) {
        // The cast needs the view to sit inside a ConstraintLayout, or a ClassCastException is
        // thrown. setLayoutParams is called again so the new margin takes effect.
        ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        lp.leftMargin = margin;
        view.setLayoutParams(lp);
    }

    public void setTopicFromId(String topicFromId) {
        this.topicFromId = topicFromId;
    }

    /**
     * Each badge that is shown subtracts from the current baseMargin, so the result depends on its
     * value before the call. For example, an official user (type 2 or 3) who is also a topic
     * master ends at baseMargin − dp_36 − dp_40.
     */
    public void bindUserHeader(HomeLayoutCommonHeaderBinding binding, RespUserInfo userInfo) {
        if (userInfo.getPublished_label() != 0) {
            binding.ivAvatarLogo.setVisibility(View.VISIBLE);
        } else {
            binding.ivAvatarLogo.setVisibility(View.GONE);
        }
        ImageLoaderHelper.loadAvatar(userInfo.getProfile_image(), binding.ivUserAvatar);
        if (userInfo.getUser_type() == RespUserInfo.USER_TYPE_2 || userInfo.getUser_type() == RespUserInfo.USER_TYPE_3) {
            binding.ivUserOffice.setVisibility(View.VISIBLE);
            binding.ivUserOffice.setImageDrawable(SkinCompatResources.getDrawable(context, R.drawable.ic_office));
            // Official users get the office icon and 36dp less margin; the else branch leaves the
            // margin unchanged.
            setBaseMargin(baseMargin - ResourceUtils.getDimensionPixelSize(R.dimen.dp_36));
        } else {
            setBaseMargin(baseMargin);
            binding.ivUserOffice.setVisibility(View.GONE);
        }

        //达人
        if (userInfo.getUser_type() == RespUserInfo.USER_TYPE_4) {
            binding.ivUserLabel.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_creation));
            binding.ivUserLabel.setVisibility(View.VISIBLE);
        } else {
            binding.ivUserLabel.setVisibility(View.GONE);
        }

        //版主
        if (userInfo.getTopic_master_type() == RespUserInfo.USER_TYPE_7) {//leve 3
            setBaseMargin(baseMargin - ResourceUtils.getDimensionPixelSize(R.dimen.dp_40));
            binding.ivBanzhu.setVisibility(View.VISIBLE);
            binding.ivBanzhu.setImageDrawable(ResourceUtils.getDrawable(R.drawable.banzhu_lv3));
        } else if (userInfo.getTopic_master_type() == RespUserInfo.USER_TYPE_8) {//leve2
            setBaseMargin(baseMargin - ResourceUtils.getDimensionPixelSize(R.dimen.dp_40));
            binding.ivBanzhu.setVisibility(View.VISIBLE);
            binding.ivBanzhu.setImageDrawable(ResourceUtils.getDrawable(R.drawable.banzhu_lv2));
        } else if (userInfo.getTopic_master_type() == RespUserInfo.USER_TYPE_9) {//leve1
            setBaseMargin(baseMargin - ResourceUtils.getDimensionPixelSize(R.dimen.dp_40));
            binding.ivBanzhu.setVisibility(View.VISIBLE);
            binding.ivBanzhu.setImageDrawable(ResourceUtils.getDrawable(R.drawable.banzhu_lv1));
        } else {
            binding.ivBanzhu.setVisibility(View.GONE);
        }

        // An empty nickname hides the text view, so a recycled row shows no earlier name.
        if (!TextUtils.isEmpty(userInfo.getNickname())) {
            binding.tvUserNickname.setText(userInfo.getNickname());
            binding.tvUserNickname.setVisibility(View.VISIBLE);
        } else {
            binding.tvUserNickname.setVisibility(View.GONE);
        }
    }

    public void setDrawableLeft(TextView tv, int res) {
        // setCompoundDrawables uses the drawable's own bounds, so they are set first or the icon
        // would not show.
        Drawable d = SkinCompatResources.getDrawable(context, res);
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        tv.setCompoundDrawables(d, null, null, null);
    }
}
