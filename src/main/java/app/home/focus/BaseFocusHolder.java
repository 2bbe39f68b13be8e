/*
 * Shared base for user-work feed items. The constructor inflates a subclass-chosen layout into a
 * ViewStub. bindData fills the common area (morning-news date tag, title, expandable text and vote
 * tag) and finally hands the work-specific part to bindWorkContent. Subclasses supply
 * getStubLayoutRes and bindWorkContent and may override getStubHeight. The layout hooks run from
 * this constructor, before subclass field initialisers, so they must not rely on subclass state.
 * Recommend mode switches both the container layout and how title and content are filled.
 */
package app.home.focus;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.talletia.home.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norberex.basecore.util.DateUtils;
import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.basebean.resp.RespFocusFlow;
import com.dorlenia.common.widget.expand.ExpandableTextView;
import com.dorlenia.common.widget.text.LinearTextView;

import app.home.feed.FocusFlowViewHolder;

import app.support.CollectionUtils;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import resource.ResourceUtils;

/**
 * @Describe 用户作品 基类
 */
public abstract class BaseFocusHolder extends FocusFlowViewHolder {
    /*作品-区域*/
    /*投票标签*/
    public TextView tvVoteTag;
    /*作品标题 - 可点击*/
    public TextView tvWorksTitle;
    /*作品内容**/
    public ExpandableTextView tvWorksContent;
    /*晨报日期**/
    public TextView tvMorningDay;
    /**
     * The morning-news views stay null until inflateMorningTag runs, and bindData touches them
     * only on the morning-news branch after that call.
     */
    public TextView tvMorningYearMonth;
    public TextView tvMorningNews;
    public LinearTextView ltvMorningNews;
    /**
     * Set only by inflateMorningTag, so it is null-checked on the non-morning branch for holders
     * that never showed a morning item.
     */
    public View llMorningTagLayout;

    public BaseFocusHolder(@NonNull @NotNull Context context, ViewGroup parent, int feedTypeSource) {
        super(context, parent, feedTypeSource);
        // Runs after the parent constructor so findView can reach the content layout.
        initContentStub();
    }

    private void initContentStub() {

        tvVoteTag = (TextView) findView(R.id.tv_vote_tag);//投票标签
        tvWorksTitle = (TextView) findView(R.id.tv_works_title);//作品标题
        tvWorksContent = (ExpandableTextView) findView(R.id.tv_works_content);//作品文字内容
        //.加载作品部分
        ViewStub vSWorksContentStub = (ViewStub) findView(R.id.vs_works_content);
        // The layout resource must be set before inflate, because the stub inflates whatever
        // resource it holds at that moment.
        vSWorksContentStub.setLayoutResource(getStubLayoutRes());
        ViewGroup.LayoutParams params = vSWorksContentStub.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The stub's params carry over to the inflated view, which makes the subclass's
        // getStubHeight the initial height of the work area.
        params.height = getStubHeight();
        vSWorksContentStub.setLayoutParams(params);
        // A ViewStub can be inflated only once, and this is safe here because it runs once per
        // holder from the constructor.
        vSWorksContentStub.inflate();
    }

    /**
     * @return 占位文件作品高度
     */
    public int getStubHeight() {
        // Default height lets the inflated work layout size itself, and subclasses override this
        // to force a fixed height.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * @return 引入具体的作品 xml
     */
    public abstract int getStubLayoutRes();

    /**
     * 设置作品内容
     */
    public abstract void bindWorkContent(RespFocusFlow flow);


    @Override
    public int getContentLayoutId() {
        // Recommend mode uses a different container layout, and every view looked up by id later
        // must exist in both layouts.
        if (isRecommendMode()) {
            return R.layout.home_item_recommend_list_base_work;
        }
        return R.layout.home_item_focus_list_base_work;
    }

    @Override
    public void bindData(RespFocusFlow flow) {
        // The parent binding runs before the null check, so it also receives a null flow.
        super.bindData(flow);
        if (flow == null) {
            return;
        }

        // 晨报
        if (flow.isMorningNews()) {
            // Inflates the tag on first use and fills the morning-news fields, which must happen
            // before the setText calls below.
            inflateMorningTag();
            if (!TextUtils.isEmpty(flow.getCreated_at())) {
                // created_at is parsed as seconds, and Long.parseLong throws NumberFormatException
                // on non-numeric text. The day and year.month are formatted from the same value.
                tvMorningDay.setText(DateUtils.formatSeconds(Long.parseLong(flow.getCreated_at()), "dd"));
                tvMorningYearMonth.setText(DateUtils.formatSeconds(Long.parseLong(flow.getCreated_at()), "yyyy.MM"));
            } else {
                // With no creation time the tag shows today's date instead.
                tvMorningDay.setText(String.valueOf(DateUtils.getCurrentDay()));
                tvMorningYearMonth.setText(DateUtils.getCurrentDate("yyyy.MM"));
            }
            tvMorningNews.setText(ResourceUtils.getString(R.string.morning_news));

            // Morning-news items hide the title and text, and tvWorksContent is null-checked
            // before use.
            tvWorksTitle.setVisibility(View.GONE);
            if (null != tvWorksContent) {
                tvWorksContent.setVisibility(View.GONE);
            }
        } else {
            // Non-morning items hide the tag stub, and hide the inflated tag layout too when an
            // earlier morning bind created it.
            binding.layoutFlowHeader.vsWorksMorningTag.setVisibility(View.GONE);

            if (null != llMorningTagLayout) {
                llMorningTagLayout.setVisibility(View.GONE);
            }

            // 推荐 文字作品 标题+内容
            if (isRecommendMode() && flow.isWorkText()) {

                //标题
                if (!TextUtils.isEmpty(flow.getTitle())) {
                    // Recommend-mode text works show the title only when it is non-empty.
                    tvWorksTitle.setVisibility(View.VISIBLE);
                    tvWorksTitle.setText(flow.getTitle());
                } else {
                    tvWorksTitle.setVisibility(View.GONE);
                }

                //内容
                if (!TextUtils.isEmpty(flow.getContent())) {
                    tvWorksContent.setVisibility(View.VISIBLE);
                    // Width available to the text: screen width minus 32dp, e.g. 1080 - 96 = 984
                    // px at 3x density. The expandable view uses it for its layout.
                    int padding = DeviceUtils2.getScreenWidth() - DeviceUtils2.dpToPx(32.0F);
                    tvWorksContent.updateForRecyclerView(flow.getContent(), padding);
                    // The listener is replaced on every bind, and it keeps the flow from this bind
                    // for the content id.
                    tvWorksContent.setExpandListener(new ExpandableTextView.OnExpandListener() {
                        @Override
                        public void onExpand(ExpandableTextView view) {
                            // Mode is checked when the expand happens: recommend mode opens the
                            // recommend works screen, otherwise the detail screen opens through
                            // navigateToDetail.
                            if (isRecommend(BaseFocusHolder.this)) {
                                ARouter.getInstance().build("/home/RecommendWorksActivity")
                                        .withString("key_content_id", flow.getId())
                                        .navigation(getContextOf(BaseFocusHolder.this));
                            } else {
                                onExpandClick(BaseFocusHolder.this);
                            }
                        }

                        @Override
                        public void onShrink(ExpandableTextView view) {

                        }

                    });
                } else {
                    tvWorksContent.setVisibility(View.GONE);
                }

            } else {
                // 标题
                if (flow.isPoster()) {
                    // A tag with a non-zero type and a non-empty name turns the title into
                    // labelled text built from the poster's content. If the content is empty, no
                    // text is set here.
                    if (null != flow.getContentTag() && flow.getContentTag().getType() != 0 &&
                            !TextUtils.isEmpty(flow.getContentTag().getName())) {
                        tvWorksTitle.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(flow.getContent())) {
                            tvWorksTitle.setText(buildLabelText(flow.getContentTag().getType(), "x" + flow.getContent()));
                        }
                        // LinkMovementMethod lets any link spans in the title text receive taps.
                        tvWorksTitle.setMovementMethod(LinkMovementMethod.getInstance());
                    } else if (!TextUtils.isEmpty(flow.getContent())) {
                        tvWorksTitle.setVisibility(View.VISIBLE);
                        tvWorksTitle.setText(flow.getContent());
                    } else {
                        tvWorksTitle.setVisibility(View.GONE);
                    }
                } else {
                    if (null != flow.getContentTag() && flow.getContentTag().getType() != 0
                            && !TextUtils.isEmpty(flow.getContentTag().getName())) {
                        tvWorksTitle.setVisibility(View.VISIBLE);
                        // Non-poster items build the labelled title from the work's title instead
                        // of its content.
                        tvWorksTitle.setText(buildLabelText(flow.getContentTag().getType(), "x" + flow.getTitle()));
                        tvWorksTitle.setMovementMethod(LinkMovementMethod.getInstance());
                    } else if (!TextUtils.isEmpty(flow.getTitle())) {// 标题
                        tvWorksTitle.setVisibility(View.VISIBLE);
                        tvWorksTitle.setText(flow.getTitle());
                        tvWorksTitle.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        tvWorksTitle.setVisibility(View.GONE);
                    }
                }
                // throttleFirst passes the first tap in each 1-second window and drops the rest,
                // so repeated taps open the detail only once.
                com.jakewharton.rxbinding2.view.RxView.clicks(tvWorksTitle)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(new io.reactivex.functions.Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                onTitleClick(BaseFocusHolder.this);
                            }
                        });
            }
        }

        // 投票
        if (!isRecommendMode() && !flow.isPoster() && flow.getVote_data() != null && CollectionUtils.isNotEmpty(flow.getVote_data().getVote_options())) {
            // The vote tag appears only outside recommend mode, for non-poster items whose vote
            // data has at least one option.
            tvVoteTag.setVisibility(View.VISIBLE);
        } else {
            tvVoteTag.setVisibility(View.GONE);
        }

        // 内容
        bindWorkContent(flow);
    }

    /**
     * 加载晨报标签
     */
    public final void inflateMorningTag() {
        // A stub that still has a parent has not been inflated yet, so repeat calls skip inflation
        // and only look the views up again.
        if (binding.layoutFlowHeader.vsWorksMorningTag.getParent() != null) {
            binding.layoutFlowHeader.vsWorksMorningTag.inflate();
        }

        // The views are looked up again on every call, so the fields always point at the inflated
        // tag.
        llMorningTagLayout = findView(R.id.ll_morning_tag_layout);
        llMorningTagLayout.setVisibility(View.VISIBLE);

        ltvMorningNews = (LinearTextView) findView(R.id.ltv_morning_news);
        // The day text view lives inside the LinearTextView, not under its own id.
        tvMorningDay = ltvMorningNews.getTextView();

        tvMorningYearMonth = (TextView) findView(R.id.tv_morning_news_date);
        tvMorningNews = (TextView) findView(R.id.tv_morning_news);

    }

    /**
     * The static helpers let the anonymous listeners reach holder members through an explicit
     * holder reference.
     */
    public static void onTitleClick(BaseFocusHolder holder) {
        holder.navigateToDetail();
    }

    public static void onExpandClick(BaseFocusHolder holder) {
        holder.navigateToDetail();
    }

    public static boolean isRecommend(BaseFocusHolder holder) {
        return holder.isRecommendMode();
    }

    public static Context getContextOf(BaseFocusHolder holder) {
        return holder.context;
    }

}
