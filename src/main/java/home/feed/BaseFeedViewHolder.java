/*
 * Binds one feed entry into a list row that shares three parts across entry types: a review
 * rating, expandable text with an optional type label, and a vote block. The media area is left to
 * subclasses. The constructor inflates that area once from getContentLayoutRes and getStubHeight.
 * bindData then fills the shared views and ends with bindContent. The rating and vote blocks sit
 * behind ViewStubs that are inflated on first need and then reused, so every bind must set their
 * visibility again for entries that lack them.
 */
package home.feed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.adapter.FlowAdapterCallback;
import app.home.feed.FocusFlowViewHolder;

import app.support.CollectionUtils;
import app.support.UserMentionParser;

import cn.talletia.home.R;

import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.basebean.resp.RespContentVote;
import com.dorlenia.basebean.resp.RespContentVoteOption;
import com.dorlenia.basebean.resp.RespFocusFlow;
import com.dorlenia.basebean.resp.RespUserInfo;
import com.dorlenia.common.databinding.HomeLayoutCommonHeaderBinding;
import com.dorlenia.common.widget.VoteView;
import com.dorlenia.common.widget.expand.ExpandableTextView;
import com.dorlenia.common.widget.rating.AndRatingBar;
import com.dorlenia.common.widget.rating.StarDrawable;

import java.util.ArrayList;
import java.util.List;

import resource.ResourceUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 动态类内容区的基类
 */
public abstract class BaseFeedViewHolder extends FocusFlowViewHolder {
    // 评分
    public ViewStub reviewStub;
    /**
     * Filled only by ensureReviewViews, so these stay null until a review entry is bound; the null
     * checks on reviewLayout in bindData rely on that.
     */
    public LinearLayout reviewLayout;
    public AndRatingBar reviewRating;
    public TextView reviewScore;

    // 文本内容
    public ExpandableTextView contentText;
    /**
     * Null until ensureVoteViews first inflates the vote stub.
     */
    public VoteView voteView;
    public ViewStub voteStub;
    /**
     * Set by the adapter; takes the item back after a vote.
     */
    public FlowAdapterCallback adapterCallback;

    /**
     * initContentStub runs inside this constructor and calls getContentLayoutRes and getStubHeight.
     * Overrides must not rely on subclass fields, which are still unset at that point.
     */
    public BaseFeedViewHolder(@NonNull @NotNull Context context, ViewGroup parent, int layoutId) {
        super(context, parent, layoutId);
        initContentStub();
    }

    @Override
    public int getContentLayoutId() {
        if (isRecommendMode()) {
            return R.layout.home_item_recommend_list_base_dynamic;
        } else {
            return R.layout.home_item_focus_list_base_dynamic;
        }
    }

    /**
     * The layout resource, the height and the MATCH_PARENT width must all be set before inflate(),
     * which swaps the stub for the inflated view using those params; a stub inflates only once, so
     * this runs once per holder, from the constructor.
     */
    private void initContentStub() {
        reviewStub = findView(R.id.vs_dynamic_review_shop);
        contentText = findView(R.id.tv_dynamic_content);
        voteStub = findView(R.id.vs_dynamic_vote_stub);
        // 设置内容展位的布局和宽高
        ViewStub imageStub = findView(R.id.vs_dynamic_content_stub);
        imageStub.setLayoutResource(getContentLayoutRes());
        ViewGroup.LayoutParams params = imageStub.getLayoutParams();
        params.height = getStubHeight();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        imageStub.setLayoutParams(params);
        imageStub.inflate();
    }

    /**
     * 填充内容展位的高度
     * @return ViewStub对应的高度
     */
    public int getStubHeight() {
        // WRAP_CONTENT lets the inflated media size itself; PictureBannerHolder instead sets its
        // frame height in bindContent.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * 子类实现，返回内容展位的布局
     */
    public abstract int getContentLayoutRes();

    @Override
    public void bindData(RespFocusFlow dataBean) {
        super.bindData(dataBean);
        // super.bindData has already run, so the inherited part sees even a null bean.
        if (dataBean == null) {
            return;
        }
        // Nickname width budget: screen width minus dp_174, used as-is for non-review rows.
        int contentWidth = DeviceUtils2.getScreenWidth() - ResourceUtils.getDimensionPixelSize(R.dimen.dp_174);
        // rating 分数
        if (dataBean.isReview()) {
            ensureReviewViews();
            if (reviewLayout != null) {
                reviewLayout.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(dataBean.getProduct_score())) {
                // 评分
                reviewRating.setVisibility(View.VISIBLE);
                // The score is a numeric string halved onto the five-star bar: "7" gives 3.5 stars
                // and the red drawable, "4" gives 2.0 and the black one; a non-numeric string
                // makes parseFloat throw NumberFormatException.
                reviewRating.setRating(0.5f * Float.parseFloat(dataBean.getProduct_score()));
                // < 2.5分 为黑色， >= 2.5分为红色
                if (reviewRating.getRating() < 2.5f) {
                    StarDrawable dratable = new StarDrawable(context, getFilledStarRes(), getEmptyStarRes(), true);
                    dratable.setStarCount(5);
                    reviewRating.setProgressDrawable(dratable);
                } else {
                    StarDrawable dratable = new StarDrawable(context, getRedStarRes(), getEmptyStarRes(), true);
                    dratable.setStarCount(5);
                    reviewRating.setProgressDrawable(dratable);
                }
            } else {
                reviewRating.setVisibility(View.GONE);
            }
            // 当用户有勋章时，昵称需要占据一定宽度。
            RespUserInfo user = dataBean.getUserInfo();
            // Medal types 1 and 2 first get a fixed cut of dp_65; the posted task then replaces it
            // with contentWidth minus the rating bar's real width, which reads zero before layout
            // and so must wait for post.
            if (user.getMedalType() == 1 || user.getMedalType() == 2) {
                commonHeaderBinding.tvUserNickname.setMaxWidth(contentWidth - ResourceUtils.getDimensionPixelSize(R.dimen.dp_65));
                // 评分控件布局完成后，按其宽度重新计算昵称的最大宽度
                reviewRating.post(new Runnable() {
                    @Override
                    public void run() {
                        int maxWidth = contentWidth - getReviewRating(BaseFeedViewHolder.this).getWidth();
                        getHeaderBinding(BaseFeedViewHolder.this).tvUserNickname.setMaxWidth(maxWidth);
                    }
                });
            }

            // 分数
            reviewScore.setVisibility(View.GONE);
        } else {
            // Undoes a review row's state if this holder was bound to one before: full nickname
            // width, stub and any inflated review layout hidden; GONE on an uninflated stub keeps
            // it uninflated.
            commonHeaderBinding.tvUserNickname.setMaxWidth(contentWidth);
            reviewStub.setVisibility(View.GONE);
            if (reviewLayout != null) {
                reviewLayout.setVisibility(View.GONE);
            }
        }

        // 动态文本内容
        if (!TextUtils.isEmpty(dataBean.getContent())) {
            contentText.setVisibility(View.VISIBLE);
            String content = dataBean.getContent();
            // 首尾有换行时去掉全部换行
            if (content.startsWith("\n") || content.endsWith("\n") || content.startsWith("\r\n") || content.endsWith("\r\n")) {
                // A trailing "\r\n" also matches endsWith("\n"); once any edge has a break, inner
                // breaks go too, so "\nfoo\nbar" becomes "foobar".
                content = content.replace("\r\n", "").replace("\n", "");
            }
            // Text width is screen width minus 32dp, independent of the nickname budget.
            int maxWidth = DeviceUtils2.getScreenWidth() - DeviceUtils2.dpToPx(32.0f);

            // 显示动态的类型标签
            if (dataBean.getContentTag() != null && (dataBean.getContentTag().getType() != 0) && !TextUtils.isEmpty(dataBean.getContentTag().getName())) {
                // The tag shows only with a non-zero type and a non-empty name; the text gets a
                // leading "x", and that builder plus the tag type go to appendLabel.
                SpannableStringBuilder builder = UserMentionParser.toSpannableText("x" + content,1);
                contentText.updateForRecyclerView(appendLabel(builder, dataBean.getContentTag().getType()), maxWidth);
            } else {
                SpannableStringBuilder builder = UserMentionParser.toSpannableText(content,1);
                contentText.updateForRecyclerView(builder, maxWidth);
            }

            // 监听展开事件，推荐页不需要
            if (!isRecommendMode()) {
                // Only outside recommend mode does expanding the text call navigateToDetail.
                contentText.setExpandListener(new ExpandableTextView.OnExpandListener() {
                    @Override
                    public void onExpand(ExpandableTextView view) {
                        navigateToDetail();
                    }

                    @Override
                    public void onShrink(ExpandableTextView view) {
                    }
                });
            }
        } else if (dataBean.getContentTag() != null && (dataBean.getContentTag().getType() != 0)
                && !TextUtils.isEmpty(dataBean.getContentTag().getName())) {
            // 没有文本时只显示类型标签
            contentText.setVisibility(View.VISIBLE);
            int maxWidth = DeviceUtils2.getScreenWidth() - DeviceUtils2.dpToPx(32.0f);
            // With no text, buildLabelText makes the whole line from the tag type and "x "; the
            // tag name only decides whether it shows.
            contentText.updateForRecyclerView(buildLabelText(dataBean.getContentTag().getType(), "x "), maxWidth);
        } else {
            contentText.setVisibility(View.GONE);
        }

        // 投票
        if (dataBean.getVote_data() != null && CollectionUtils.isNotEmpty(dataBean.getVote_data().getVote_options())) {

            // Reached only when vote data exists and has at least one option.
            final RespContentVote vote_data = dataBean.getVote_data();

            ensureVoteViews();


            List<VoteView.RadioVo> radioList = new ArrayList<>();
            for (RespContentVoteOption option : vote_data.getVote_options()) {
                VoteView.RadioVo vo = new VoteView.RadioVo();
                // Option ids arrive as strings and are parsed, so a non-numeric id throws
                // NumberFormatException; vote_flag 1 marks the user's pick and progress is that
                // option's total.
                vo.id = Integer.parseInt(option.getId());
                vo.value = option.getName();
                vo.clicked = option.getVote_flag() == 1;
                vo.progress = option.getSingle_total_num();
                radioList.add(vo);
            }

            // is_expire and is_have_vote are compared as ints, is_single as the string "1"; any
            // other is_single value, null included, counts as multiple choice. Expiry is checked
            // first, so an expired poll gets type 4 or 8 whether or not the user voted.
            if (vote_data.getIs_expire() == 1) {//已经结束
                if (TextUtils.equals(vote_data.getIs_single(), "1")) {//单选>已经结束
                    voteView.setType(4);
                } else {
                    voteView.setType(8);//多选>已经结束
                }
            } else {//未结束
                if (TextUtils.equals("1", vote_data.getIs_single())) {//单选>未结束
                    if (vote_data.getIs_have_vote() == 1) { //已投票
                        voteView.setType(3);//单选>已投票
                    } else {
                        voteView.setType(2);//单选>未投票
                    }
                } else {//多选
                    if (vote_data.getIs_have_vote() == 1) {//已投票
                        voteView.setType(7);//多选>已投票
                    } else {
                        voteView.setType(6);//多选>未投票
                    }
                }
            }

            voteView.setVote_id(vote_data.getVote_id());
            voteView.setQuestionTxt(vote_data.getVote_title());
            voteView.setRadioList(radioList);
            voteView.setDescriptionTxt(vote_data.getVote_desc());
            //投票回调
            voteView.setOnVoteListener(new VoteView.OnVoteListener() {
                @Override
                public void voted(boolean success, RespContentVote data, int anonymous_type) {
                    // Acts only on success, with a bound flow, a non-null result and recommend
                    // mode. The result replaces the vote data on the bean captured in this bind
                    // and takes the chosen anonymous type. The bean and the holder's position then
                    // go to adapterCallback.updateItem, so adapterCallback must be set by then.
                    if (!success) {
                        return;
                    }
                    if (getFlow(BaseFeedViewHolder.this) != null) {
                        if (data == null) {
                            return;
                        }
                        if (isRecommend(BaseFeedViewHolder.this)) {
                            dataBean.setVote_data(data);
                            dataBean.getVote_data().setAnonymous_type(anonymous_type);
                            getAdapterCallback(BaseFeedViewHolder.this).updateItem(getPosition(BaseFeedViewHolder.this), dataBean);
                        }
                    }
                }
            });
        } else {
            // Hides the stub and any vote view inflated for an earlier entry.
            voteStub.setVisibility(View.GONE);
            if (voteView != null) {
                voteView.setVisibility(View.GONE);
            }
        }
        // 绑定子类内容
        bindContent(dataBean);
    }

    /**
     * 子类实现，绑定数据的dataBean数据
     * @param dataBean 动态实体
     */
    public abstract void bindContent(RespFocusFlow dataBean);

    /**
     * StarDrawable in bindData takes the black filled star under 2.5, the red one from 2.5, and
     * the empty star in both cases.
     */
    public final int getFilledStarRes() {
        return R.drawable.ic_filled_star_black_12;
    }

    public final int getEmptyStarRes() {
        return R.drawable.ic_empty_star_12;
    }

    public final int getRedStarRes() {
        return R.drawable.ic_filled_star_red_12;
    }

    /**
     * A stub that still has a parent is uninflated; inflate() removes it from the hierarchy, so
     * later calls skip to the lookups, which run again on every call before the layout is shown.
     */
    public final void ensureReviewViews() {
        if (reviewStub.getParent() != null) {
            // 评分 ViewStub 尚未 inflate 时在此处 inflate
            reviewStub.inflate();
        }
        reviewLayout = findView(R.id.ll_review_layout);
        reviewRating = findView(R.id.rb_review_rating);
        reviewScore = findView(R.id.tv_review_score);
        reviewLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Same once-only inflate as ensureReviewViews, then the vote view is looked up and shown.
     */
    public final void ensureVoteViews() {
        if (voteStub.getParent() != null) {
            //inflate
            voteStub.inflate();
        }
        voteView = findView(R.id.v_dynamic_vote_layout);
        voteView.setVisibility(View.VISIBLE);
    }

    /**
     * These static accessors give the anonymous listeners and runnables in bindData the holder's
     * fields and methods through an explicit holder; dispatchContentExpanded does what the expand
     * listener does.
     */
    public static AndRatingBar getReviewRating(BaseFeedViewHolder holder) {
        return holder.reviewRating;
    }

    public static HomeLayoutCommonHeaderBinding getHeaderBinding(BaseFeedViewHolder holder) {
        return holder.commonHeaderBinding;
    }

    public static void dispatchContentExpanded(BaseFeedViewHolder holder) {
        holder.navigateToDetail();
    }

    public static RespFocusFlow getFlow(BaseFeedViewHolder holder) {
        return holder.flow;
    }

    public static boolean isRecommend(BaseFeedViewHolder holder) {
        return holder.isRecommendMode();
    }

    public static int getPosition(BaseFeedViewHolder holder) {
        return holder.position;
    }

    public static FlowAdapterCallback getAdapterCallback(BaseFeedViewHolder holder) {
        return holder.adapterCallback;
    }
}
