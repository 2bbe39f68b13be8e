/*
 * Holds one full-height page of the recommendation feed. It inflates a shared shell layout, then
 * fills a ViewStub with the subclass's layout from getLayoutRes. bind stores the position, item
 * and listener, runs bindHeader for the shared author, group, activity, text and toolbar views,
 * and then runs the subclass's bindContent, so a subclass can override header visibility. Taps are
 * forwarded to RecommendAdapter.RecommendActionListener and read the position and listener fields
 * at tap time. applyCornerMargins and setChromeHidden change the corner buttons and overlays apart
 * from binding.
 */
package feed.recommend;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.talletia.home.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.basebean.resp.RespActInfo;
import com.dorlenia.basebean.resp.RespFeedRecommend;
import com.dorlenia.basebean.resp.RespGroupInfo;
import com.dorlenia.basebean.resp.RespUserInfo;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.common.widget.expand.ExpandableTextView;

import java.util.ArrayList;

import skin.support.content.res.SkinCompatResources;
import resource.ResourceUtils;
import app.support.UserMentionParser;

public abstract class BaseRecommendViewHolder extends RecyclerView.ViewHolder{
    public Activity activity;
    public View itemView;
    public FrameLayout contentLayout;
    public ImageView backImage;
    public ImageView moreImage;
    public ConstraintLayout userLayout;
    public ImageView avatarLogo;
    public ImageView userAvatar;
    public ImageView userLabel;
    public TextView nicknameText;
    public TextView titleText;
    public TextView focusText;
    public TextView circleNameText;
    public TextView topicNameText;
    public ExpandableTextView contentText;
    public LinearLayout footerLayout;
    public TextView inputText;
    public TextView shareText;
    public TextView commentText;
    public TextView coinsText;
    public TextView loveText;
    public ImageView officeImage;
    public LinearLayout bottomLayout;
    public ImageView topMask;
    public ImageView bottomMask;
    public RecommendAdapter.RecommendActionListener listener;
    public int position;
    public RespFeedRecommend recommend;
    // 记录内容控件的可使用宽度
    public int contentWidth;
    /**
     * Text heights keyed by adapter position. bindHeader reads the entry for the current position
     * and passes 0 to the text view when none is stored.
     */
    public SparseArray<Integer> heightCache = new SparseArray<>();


    /**
     * Inflates the shell with attachToRoot false, so the parent supplies layout params without
     * adding the view. The other constructor needs those params to be present when it changes the
     * height.
     */
    public BaseRecommendViewHolder(Activity activity, ViewGroup group) {
        this(activity, LayoutInflater.from(activity).inflate(R.layout.home_item_base_recommend_layout, group, false));
    }

    /**
     * getLayoutRes is called in here, before a subclass constructor body runs, so an override must
     * return a constant and must not read subclass fields. Views from the subclass layout only
     * exist after the stub is inflated below, which is why subclasses look them up after super().
     */
    public BaseRecommendViewHolder(@NonNull Activity activity, @NonNull View itemView) {
        super(itemView);
        this.activity = activity;
        this.itemView = itemView;
        contentLayout = itemView.findViewById(R.id.m_layout);
        backImage = itemView.findViewById(R.id.iv_recommend_flow_back);
        moreImage = itemView.findViewById(R.id.iv_recommend_flow_more);
        userLayout = itemView.findViewById(R.id.cl_user_layout);
        avatarLogo = itemView.findViewById(R.id.iv_avatar_logo);
        userAvatar = itemView.findViewById(R.id.iv_user_avatar);
        userLabel = itemView.findViewById(R.id.iv_user_label);
        nicknameText = itemView.findViewById(R.id.tv_user_nickname);
        titleText = itemView.findViewById(R.id.tv_recommend_flow_title);
        focusText = itemView.findViewById(R.id.tv_user_focus);
        circleNameText = itemView.findViewById(R.id.tv_circle_name);
        topicNameText = itemView.findViewById(R.id.tv_topic_name);
        contentText = itemView.findViewById(R.id.tv_recommend_flow_content);
        footerLayout = itemView.findViewById(R.id.ll_recommend_footer_layout);
        inputText = itemView.findViewById(R.id.tv_tools_input);
        shareText = itemView.findViewById(R.id.tv_tools_share_num);
        commentText = itemView.findViewById(R.id.tv_tools_letter_num);
        coinsText = itemView.findViewById(R.id.tv_tools_coins_num);
        loveText = itemView.findViewById(R.id.tv_tools_love_num);
        officeImage = itemView.findViewById(R.id.iv_user_office);
        bottomLayout = itemView.findViewById(R.id.ll_recommend_bottom_layout);
        topMask = itemView.findViewById(R.id.iv_top_mask);
        bottomMask = itemView.findViewById(R.id.iv_bottom_mask);

        // Forcing MATCH_PARENT height makes every item fill the RecyclerView, so the feed shows
        // one page per screen.
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        itemView.setLayoutParams(params);

        // The starting placement pushes the corner buttons below the status bar.
        applyCornerMargins(false);

        ViewStub viewStub = itemView.findViewById(R.id.vs_recommend_content_stub);
        viewStub.setLayoutResource(getLayoutRes());
        viewStub.inflate();
    }

    public abstract int getLayoutRes();

    public abstract void bindContent(RespFeedRecommend community);

    /**
     * Every branch sets visibility in both directions because holders are recycled and would
     * otherwise keep the previous item's state. When getUser returns null, the author views, their
     * click listeners and the follow button are left as they were.
     */
    public void bindHeader(final RespFeedRecommend community) {
        // The lambda reads the listener field when tapped, so it uses whatever bind last stored.
        backImage.setOnClickListener(v -> listener.onCloseClicked());
        final RespUserInfo userInfo = community.getUser();
        if (userInfo != null) {
            // A non-zero published_label shows the avatar logo. Tapping the avatar hides it again
            // until the next bind.
            if (userInfo.getPublished_label() != 0) {
                avatarLogo.setVisibility(View.VISIBLE);
            } else {
                avatarLogo.setVisibility(View.GONE);
            }

            ImageLoaderHelper.loadImage(userInfo.getProfile_image(), userAvatar, null, true);
            // User types 2 and 3 get the office badge and type 4 gets the creation label. Any
            // other type shows neither.
            if (userInfo.getUser_type() == RespUserInfo.USER_TYPE_2 || userInfo.getUser_type() == RespUserInfo.USER_TYPE_3) {
                userLabel.setVisibility(View.GONE);
                officeImage.setVisibility(View.VISIBLE);
                // Loaded through SkinCompatResources so the active skin can supply the drawable.
                officeImage.setImageDrawable(SkinCompatResources.getDrawable(activity, R.drawable.ic_office));
            } else if (userInfo.getUser_type() == RespUserInfo.USER_TYPE_4) {
                officeImage.setVisibility(View.GONE);
                userLabel.setVisibility(View.VISIBLE);
                userLabel.setImageDrawable(SkinCompatResources.getDrawable(activity, R.drawable.ic_creation));
            } else {
                officeImage.setVisibility(View.GONE);
                userLabel.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(userInfo.getNickname())) {
                nicknameText.setVisibility(View.VISIBLE);
                nicknameText.setText(userInfo.getNickname());
                nicknameText.setTextColor(ResourceUtils.getColor(R.color.c10_fixed));
            } else {
                nicknameText.setVisibility(View.GONE);
            }

            //用户详情页
            final RespUserInfo finalUserInfo1 = userInfo;
            userAvatar.setOnClickListener(view -> {
                ARouter.getInstance().build("/user/UserHomeActivity")
                        .withString("key_person_uid", finalUserInfo1.getUid())
                        .withInt("key_follow_source", 1)
                        .navigation();
                avatarLogo.setVisibility(View.GONE);
            });

            final RespUserInfo finalUserInfo2 = userInfo;
            nicknameText.setOnClickListener(view -> ARouter.getInstance().build("/user/UserHomeActivity")
                    .withString("key_person_uid", finalUserInfo2.getUid())
                    .withInt("key_follow_source", 1)
                    .navigation());

            // The viewer's own post never shows the follow button. For other authors it is hidden
            // when isIs_fans is true.
            if (TextUtils.equals(UserManager.getInstance().getUserUID(), userInfo.getUid())) {
                focusText.setVisibility(View.GONE);
            } else {
                focusText.setVisibility(community.isIs_fans() ? View.GONE : View.VISIBLE);
                focusText.setText(ResourceUtils.getString(community.isIs_fans() ? R.string.common_followed : R.string.common_follow));
            }
        }

        final ArrayList<RespGroupInfo> groups_info = community.getGroups_info();
        // Only the first group is shown and linked. With a blank name the text is hidden, but the
        // click listener is still attached.
        if (groups_info != null && groups_info.size() > 0) {
            if (!TextUtils.isEmpty(groups_info.get(0).getName())) {
                circleNameText.setVisibility(View.VISIBLE);
                circleNameText.setText(String.format("#%s", groups_info.get(0).getName()));
            } else {
                circleNameText.setVisibility(View.GONE);
            }
            circleNameText.setOnClickListener(view -> ARouter.getInstance().build("/topic/TopicDetailsActivity")
                    .withString("key_shop_topic_id", groups_info.get(0).getId())
                    .navigation());
        } else {
            circleNameText.setVisibility(View.GONE);
        }

        final RespActInfo activity_info = community.getActivity_info();
        if (activity_info != null) {
            topicNameText.setVisibility(View.VISIBLE);
            topicNameText.setText(activity_info.getTitle());
            topicNameText.setOnClickListener(view -> {
                // Type "2" opens the trial-activity route. Every other type, including null, opens
                // the general activity route.
                if (TextUtils.equals("2", activity_info.getType())) {
                    //试用活动
                    ARouter.getInstance().build("/active/TrialActiveActivity")
                            .withString("topic_detail_id", activity_info.getId())
                            .withString("key_topic_detail_type", activity_info.getType())
                            .navigation();
                } else {
                    //普通活动
                    ARouter.getInstance().build("/active/TopicActiveActivity")
                            .withString("topic_detail_id", activity_info.getId())
                            .withString("key_topic_detail_type", activity_info.getType())
                            .navigation();
                }
            });
        } else {
            topicNameText.setVisibility(View.GONE);
        }

        // The title replaces the body text only when master_type is "0" and type is "3" or "4".
        // For example, master_type "0" with type "1" fails the second test and shows content, as
        // does master_type "1" with any type.
        if (!TextUtils.equals(community.getMaster_type(), "0") || (!TextUtils.equals(community.getType(), "4") && !TextUtils.equals(community.getType(), "3"))) {
            titleText.setVisibility(View.GONE);
            contentText.setVisibility(View.VISIBLE);
            // 文字内容
            if (!TextUtils.isEmpty(community.getContent())) {
                SpannableStringBuilder spannableStringBuilder = UserMentionParser.toSpannableText(community.getContent(), 1);
                contentText.setVisibility(View.VISIBLE);
                // The width is 0 until the view has been laid out. The posted task stores it after
                // layout, so this first bind passes 0 and later binds reuse the stored width.
                if (contentWidth == 0) {
                    contentText.post(new Runnable() {
                        @Override
                        public void run() {
                            contentWidth = contentText.getWidth();
                        }
                    });
                }
                contentText.setTag(position);
                Integer height = heightCache.get(position);
                contentText.updateForRecyclerView(spannableStringBuilder, contentWidth, height != null ? height : 0);
            } else {
                contentText.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(community.getTitle())) {
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(community.getTitle());
            } else {
                titleText.setVisibility(View.GONE);
            }
            contentText.setVisibility(View.GONE);
        }

        // isPraise 1 shows the liked icon, and any other value shows the unliked one.
        setIconDrawable(loveText, community.getIsPraise() == 1 ? R.drawable.ic_like : R.drawable.ic_unlike_dark);
        // A null or zero count shows the label string instead of a number. The same rule applies
        // to the three counters below.
        if (community.getPraise_num() != null && community.getPraise_num() != 0) {
            loveText.setText(String.valueOf(community.getPraise_num()));
        } else {
            loveText.setText(ResourceUtils.getString(R.string.common_praise));
        }

        // Whatever this writes is replaced by the coin block below, which sets coinsText in both
        // of its branches.
        if (community.getCollect_num() != null && community.getCollect_num() != 0) {
            coinsText.setText(String.valueOf(community.getCollect_num()));
        } else {
            coinsText.setText(ResourceUtils.getString(R.string.collect));
        }

        if (community.getComments_num() != null && community.getComments_num() != 0) {
            commentText.setText(String.valueOf(community.getComments_num()));
        } else {
            commentText.setText(ResourceUtils.getString(R.string.common_comment));
        }

        if (community.getShare_num() != null && community.getShare_num() != 0) {
            shareText.setText(String.valueOf(community.getShare_num()));
        } else {
            shareText.setText(ResourceUtils.getString(R.string.common_share));
        }

        if (community.getCoin_data() != null) {
            // A coin_total that is empty or "0" falls back to the coin label.
            if (!TextUtils.isEmpty(community.getCoin_data().getCoin_total()) && !TextUtils.equals("0", community.getCoin_data().getCoin_total())) {
                coinsText.setText(community.getCoin_data().getCoin_total());
            } else {
                coinsText.setText(ResourceUtils.getString(R.string.common_coin));
            }
            setIconDrawable(coinsText, community.getCoin_data().getUser_is_coin() == 0 ? R.drawable.ic_insert_coins_dark : R.drawable.ic_inserted_coins);
        } else {
            coinsText.setText(ResourceUtils.getString(R.string.common_coin));
        }

        // These lambdas read the position field at tap time but capture this bind's item.
        inputText.setOnClickListener(v -> listener.onInputClicked(position, community));
        commentText.setOnClickListener(v -> listener.onCommentClicked(position, community));
        loveText.setOnClickListener(v -> {
            // The flag asks for the opposite of the current state: isPraise 0 sends like=true, and
            // any other value sends like=false. contentLayout is passed as animView.
            final boolean isLike = community.getIsPraise() == 0;
            listener.onPraiseClicked(position, community, isLike, contentLayout);
        });
        coinsText.setOnClickListener(v -> listener.onCoinClicked(position, community));

        shareText.setOnClickListener(v -> listener.onShareClicked(position, community));
        focusText.setOnClickListener(v -> listener.onFollowClicked(position, community));
        moreImage.setOnClickListener(v -> listener.onMoreClicked(position, community));
    }

    /**
     * setCompoundDrawables uses the drawable's bounds as they stand, so the bounds are set to its
     * minimum size first. The icon is placed above the text.
     */
    public final void setIconDrawable(TextView textView, int drawableId) {
        Drawable drawable = ResourceUtils.getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Stores position, item and listener before binding the header, because tap handlers and the
     * text tag read them. bindContent runs last so a subclass can change views the header already
     * set.
     */
    public void bind(int position, RespFeedRecommend community, RecommendAdapter.RecommendActionListener listener) {
        this.position = position;
        this.recommend = community;
        this.listener = listener;
        bindHeader(community);
        bindContent(community);
    }

    /**
     * dockOnly true uses a plain dp_10 top margin. false adds the status bar height: for example,
     * a 75px status bar plus 30px for dp_10 gives a 105px top margin. The side margins are dp_14
     * either way.
     */
    public void applyCornerMargins(boolean dockOnly) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) backImage.getLayoutParams();
        if (dockOnly) {
            params.topMargin = ResourceUtils.getDimensionPixelSize(R.dimen.dp_10);
            params.leftMargin = ResourceUtils.getDimensionPixelSize(R.dimen.dp_14);
        } else {
            params.topMargin = (int) (DeviceUtils2.getStatusBarHeight(activity) + ResourceUtils.getDimensionPixelSize(R.dimen.dp_10));
            params.leftMargin = ResourceUtils.getDimensionPixelSize(R.dimen.dp_14);
        }

        backImage.setLayoutParams(params);

        params = (FrameLayout.LayoutParams) moreImage.getLayoutParams();
        if (dockOnly) {
            params.topMargin = ResourceUtils.getDimensionPixelSize(R.dimen.dp_10);
            params.rightMargin = ResourceUtils.getDimensionPixelSize(R.dimen.dp_14);
        } else {
            params.topMargin = (int) (DeviceUtils2.getStatusBarHeight(activity) + ResourceUtils.getDimensionPixelSize(R.dimen.dp_10));
            params.rightMargin = ResourceUtils.getDimensionPixelSize(R.dimen.dp_14);
        }

        moreImage.setLayoutParams(params);
    }

    /**
     * Hides or shows the toolbar, corner buttons, content and both masks together.
     */
    public void setChromeHidden(boolean hidden) {
        bottomLayout.setVisibility(hidden ? View.GONE : View.VISIBLE);
        backImage.setVisibility(hidden ? View.GONE : View.VISIBLE);
        moreImage.setVisibility(hidden ? View.GONE : View.VISIBLE);
        contentLayout.setVisibility(hidden ? View.GONE : View.VISIBLE);
        topMask.setVisibility(hidden ? View.GONE : View.VISIBLE);
        bottomMask.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }
}
