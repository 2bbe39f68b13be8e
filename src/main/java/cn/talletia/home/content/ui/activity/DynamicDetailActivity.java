/*
 * Shows one post, identified by the contentId extra: its text with an optional activity tag, a
 * picture grid or a forwarded post, device and location lines, a topic card, a vote, and a share
 * dialog. initView asks the presenter for the detail, using a plain load for unreviewed content
 * and a load that also takes fromUid otherwise. The result comes back through showDetail, which
 * fills every section and can collapse the header so the comments show first. Both initView and
 * initListener close the page when contentId is empty. showDialog also closes it on some error
 * codes and shows a no-permission view on 403.
 */
package cn.talletia.home.content.ui.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.talletia.home.R;
import cn.talletia.home.content.contract.DynamicDetailContracts;
import cn.talletia.home.content.presenter.DynamicDetailPresenter;
import cn.talletia.home.content.resp.RespContentDetail;
import cn.talletia.home.content.ui.base.BaseContentActivity;
import cn.talletia.home.databinding.HomeActivityDynamicDetailBinding;
import cn.talletia.home.databinding.HomeLayoutDetailTopicBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DataSaveUtils;
import com.norberex.reuse.comments.contracts.CommentsUpContracts;
import com.norberex.reuse.share.bean.ShareInfoBean;
import com.norberex.reuse.share.contracts.ShareContacts;
import com.norberex.reuse.share.ui.ShareDialog;
import com.dorlenia.aliplayer.PlayerHelper;
import com.dorlenia.aliplayer.widget.AliyunVodPlayerView;
import com.dorlenia.basebean.resp.RespContentVote;
import com.dorlenia.basebean.resp.RespContentVoteOption;
import com.dorlenia.basebean.resp.RespGroupInfo;
import com.dorlenia.common.databinding.CommonItemContentPraiseListBinding;
import com.dorlenia.common.presenter.contracts.CommonContracts;
import com.dorlenia.common.presenter.contracts.ProductContracts;
import com.dorlenia.common.service.ILoginService;
import com.dorlenia.common.widget.VoteView;

import detail.ContentAdapter;
import detail.PictureAdapter;

import io.reactivex.functions.Consumer;

import app.callback.ClickListener;

import resource.ResourceUtils;

import span.CenterImageSpan;
import span.TextClickSpan;

import app.support.CollectionUtils;
import app.support.CountFormatter;
import app.support.UserMentionParser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Other screens open this page by this path and pass the key_* extras that the Autowired fields
 * below receive.
 */
@Route(path = "/home/DynamicDetailActivity")
public class DynamicDetailActivity extends BaseContentActivity<DynamicDetailContracts.IView, DynamicDetailPresenter> implements CommonContracts.IView, DynamicDetailContracts.IView,
        ShareContacts.IView, CommentsUpContracts.IView, ProductContracts.IView, ClickListener {

    /**
     * Required. An empty value closes the page, and initView trims it before it is used for
     * loading, the like list and sharing.
     */
    @Autowired(name = "key_content_id")
    public String contentId;

    /**
     * A status of "2" or "3" marks the content as unreviewed. That switches to the plain detail
     * load, blocks the jump to the video page and marks a share as not passed.
     */
    @Autowired(name = "key_content_status")
    public String contentStatus;

    /**
     * When this is "0" and voteCommentId is set, bindVote opens the reply keyboard on that vote
     * comment.
     */
    @Autowired(name = "key_from_type")
    public String fromType;

    /**
     * Passed with contentId to loadDetailWithFollow when the content is reviewed.
     */
    @Autowired(name = "key_from_uid")
    public String fromUid;

    @Autowired(name = "key_is_forward")
    public boolean isForward;

    /**
     * 有评论时是否收起头部，直接展示评论
     */
    @Autowired(name = "key_is_comment")
    public boolean isComment;

    @Autowired(name = "key_vote_comment_id")
    public String voteCommentId;

    /**
     * The anonymity type written onto the vote data when bindVote opens the keyboard for
     * voteCommentId.
     */
    @Autowired(name = "key_vote_anonymous_check")
    public int voteAnonymousCheck;

    /**
     * Handed to setTopicFromContentId during initView.
     */
    @Autowired(name = "key_topic_from_content_id")
    public String topicFromContentId2;

    /**
     * Both adapters are built on the first showDetail. Later refreshes keep the adapter and the
     * data it was built with.
     */
    public ContentAdapter forwardAdapter;
    public PictureAdapter pictureAdapter;
    /**
     * Fetched through the router the first time the activity tag is tapped.
     */
    public ILoginService loginService;
    public HomeActivityDynamicDetailBinding dynamicDetailBinding;
    /**
     * Set in initView from the included layouts. initListener uses them without a null check, so
     * it relies on initView having run first.
     */
    public CommonItemContentPraiseListBinding praiseBinding;
    public HomeLayoutDetailTopicBinding topicBinding;

    @Override
    public View createTabContent() {
        // The binding kept here is what every later method reads. createTabContent must therefore
        // run before initView and showDetail.
        dynamicDetailBinding = HomeActivityDynamicDetailBinding.inflate(getLayoutInflater());
        return dynamicDetailBinding.getRoot();
    }

    @Override
    public DynamicDetailPresenter getPresenter() {
        return new DynamicDetailPresenter();
    }

    @Override
    public DynamicDetailContracts.IView getMvpView() {
        return this;
    }

    @Override
    public void initListener() {
        // This is the same guard as in initView: with no id the page finishes before any listener
        // is attached.
        if (TextUtils.isEmpty(contentId)) {
            finish();
            return;
        }
        super.initListener();
        //点赞列表跳转
        com.jakewharton.rxbinding2.view.RxView.clicks(praiseBinding.likeContent).throttleFirst(1, TimeUnit.SECONDS).as(this.<Object>bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Opens the list of users who liked this post. Clicks are throttled to the first
                // one per second, and the subscription ends with the page lifecycle.
                ARouter.getInstance().build("/home/LovedTaActivity").withString("key_content_id", contentId).navigation();
            }
        });
        //跳转到话题详情
        com.jakewharton.rxbinding2.view.RxView.clicks(topicBinding.topicContent).throttleFirst(1, TimeUnit.SECONDS).as(this.<Object>bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // A tap before the detail has loaded, or on a post without a topic, does nothing.
                if (contentDetail != null && contentDetail.getTopic_info() != null) {
                    ARouter.getInstance().build("/topic/TopicDetailsActivity").withString("key_shop_topic_id", contentDetail.getTopic_info().getId()).navigation();
                }
            }
        });
        //正文内容，双击点赞
        dynamicDetailBinding.textContent.setOnClickListener(doubleClickListener);
        //图集 双击点赞
        dynamicDetailBinding.nineGridRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each press on the grid counts as one tap toward the double-tap like. Returning
                // false lets the grid and its items still handle the touch themselves.
                if (v.getId() != 0 && event.getAction() == MotionEvent.ACTION_DOWN) {
                    handleDoubleClick();
                }
                return false;
            }
        });
        dynamicDetailBinding.voteView.setOnVoteListener(new VoteView.OnVoteListener() {
            @Override
            public void voted(boolean voted, RespContentVote contentVote, int anonymousType) {
                // Only a successful vote, and only once the comments presenter exists, primes the
                // presenter with attitude 1 and the vote's comment id. It then opens the keyboard
                // with the chosen anonymity stored on the vote.
                if (voted && contentVote != null && commentsPresenter != null) {
                    contentVote.setAnonymous_type(anonymousType);
                    commentsPresenter.setAttitude(1);
                    commentsPresenter.setVoteCommentId(contentVote.getComment_id());
                    showKeyBoard(contentVote);
                }
            }
        });
    }

    @Override
    public void initView() {
        if (TextUtils.isEmpty(contentId)) {
            finish();
            return;
        }
        super.initView();
        // Trimming happens after the emptiness check, so an id of " " passes the check and is then
        // used as "".
        contentId = contentId.trim();
        praiseBinding = dynamicDetailBinding.includePraiseList;
        topicBinding = dynamicDetailBinding.includeTopicContent;
        setTopicFromContentId(topicFromContentId2);
        // The loading view stays up until showDetail hides it.
        showLoadView();
        if (isContentUnreviewed()) {
            getCreatedPresenter().loadDetail(contentId);
        } else {
            getCreatedPresenter().loadDetailWithFollow(contentId, fromUid);
        }
        // The grid's layout manager always answers false to vertical scrolling, so the grid itself
        // never scrolls vertically; the superclass call's result is discarded.
        LinearLayoutManager layoutManager = new LinearLayoutManager(DynamicDetailActivity.this) {
            @Override
            public boolean canScrollVertically() {
                super.canScrollVertically();
                return false;
            }
        };
        dynamicDetailBinding.nineGridRv.setLayoutManager(layoutManager);
        // Gives the header avatar a 16dp left margin.
        applyHeaderMargin(ResourceUtils.getDimension(R.dimen.dp_16));
    }

    /**
     * Does nothing if the header is not bound yet. The cast requires the avatar's parent to be a
     * ConstraintLayout, and only leftMargin is changed.
     */
    public final void applyHeaderMargin(int horizontalMarginPx) {
        if (headerBinding == null) {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) headerBinding.ivUserAvatar.getLayoutParams();
        layoutParams.leftMargin = horizontalMarginPx;
        headerBinding.ivUserAvatar.setLayoutParams(layoutParams);
    }

    /**
     * 显示详情
     */
    @Override
    public void showDetail(final RespContentDetail detail) {
        hideLoadView();
        setContentDetail(detail);
        // The first detail loads the comment list with the reported count; each later detail, such
        // as one from refreshDetail, refreshes that list instead.
        if (!commentsShown) {
            showComments(detail.getComments_num(), "");
        } else {
            refreshComments();
        }
        // Collapses the app bar only when opened for comments and the count is neither empty nor
        // "0". For example, "12" collapses it, while "0" or "" keep it expanded.
        if (isComment && !TextUtils.isEmpty(detail.getComments_num()) && !TextUtils.equals("0", detail.getComments_num())) {
            baseContentBinding.appBar.setExpanded(false);
        }
        String image_text;
        // Type "7" shows the forwarded original post, types "1" and "3" show the picture grid, and
        // any other type leaves the grid without an adapter.
        if (TextUtils.equals(detail.getType(), "7")) {
            if (forwardAdapter == null) {
                forwardAdapter = new ContentAdapter(activity, detail.getOriginal_post());
                dynamicDetailBinding.nineGridRv.setAdapter(forwardAdapter);
            }
        } else if (TextUtils.equals(detail.getType(), "1") || TextUtils.equals(detail.getType(), "3")) {
            if (pictureAdapter == null) {
                pictureAdapter = new PictureAdapter(activity, detail.getPicture(), detail.getType(), contentId, detail.getUid());
                pictureAdapter.setPictureClickCallback(new PictureAdapter.PictureClickCallback() {
                    @Override
                    public void onPlayClick(AliyunVodPlayerView aliyunVodPlayerView, String videoUrl) {
                        // A play tap opens the video page only for reviewed content.
                        if (!isContentUnreviewed()) {
                            ARouter.getInstance().build("/home/RecommendVideoActivity").withString("key_content_id", detail.getId()).navigation();
                        }
                    }
                });
                pictureAdapter.setItemClickListener(doubleClickListener);
                dynamicDetailBinding.nineGridRv.setAdapter(pictureAdapter);
            }
        }

        // A forward shows its title as body text; every other type shows its content.
        if (TextUtils.equals(detail.getType(), "7")) {
            image_text = detail.getTitle();
        } else {
            image_text = detail.getContent();
        }
        String topicText = detail.getActivity_info() == null ? "" : detail.getActivity_info().getTitle();

        // 使用SpannableStringBuilder动态添加话题和文本内容
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        if (topicText != null && !TextUtils.isEmpty(topicText)) {
            // The tag text is padded as "  title ". For title "Run", the icon replaces index 0
            // (span 0 to 1) and the click span covers the whole 6 characters.
            SpannableString topicString = new SpannableString("  " + topicText + " ");
            // 添加话题 ImageSpan
            topicString.setSpan(new CenterImageSpan(this, R.drawable.ic_topic_activity, 1), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            topicString.setSpan(new TextClickSpan(new TextClickSpan.OnTextClickListener() {
                @Override
                public void onClick(View view) {
                    if (loginService == null) {
                        loginService = ((ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation());
                    }
                    // The activity info is read again at tap time and skipped if it is null.
                    if (detail.getActivity_info() != null) {
                        loginService.goActiveNavigation(activity, detail.getActivity_info().getType(), detail.getActivity_info().getId());
                    }
                }
            }), 0, topicString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(topicString);
        }

        // The text view is hidden only when there is neither an activity tag nor body text.
        if (TextUtils.isEmpty(topicText) && TextUtils.isEmpty(image_text)) {
            dynamicDetailBinding.textContent.setVisibility(View.GONE);
        } else {
            // User mentions in the body become spans appended after the tag. LinkMovementMethod is
            // needed for the click spans to react to taps.
            SpannableStringBuilder contentString = UserMentionParser.toSpannableText(image_text, 3);
            spannableStringBuilder.append(contentString);
            dynamicDetailBinding.textContent.setText(spannableStringBuilder);
            dynamicDetailBinding.textContent.setMovementMethod(LinkMovementMethod.getInstance());
        }

        //设备终端展示
        boolean shouldTop = true;
        // If the power list contains "1-12-1", the device line shows "T(V)" for terminal name T
        // and OS version V. shouldTop then becomes false, and the location's top padding shrinks
        // from 16dp to 4dp. A non-empty list without that entry leaves the device line's
        // visibility unchanged.
        if (CollectionUtils.isNotEmpty(detail.getMy_power())) {
            for (String s : detail.getMy_power()) {
                if (TextUtils.equals("1-12-1", s)) {
                    shouldTop = false;
                    dynamicDetailBinding.infoPhoneName.setVisibility(View.VISIBLE);
                    dynamicDetailBinding.infoPhoneName.setText(String.format("%s(%s)", detail.getTerminal_name(), detail.getOs_ver()));
                    break;
                }
            }
        } else {
            dynamicDetailBinding.infoPhoneName.setVisibility(View.GONE);
        }

        //地点展示
        if (TextUtils.isEmpty(detail.getLocation())) {
            dynamicDetailBinding.infoLocation.setVisibility(View.GONE);
        } else {
            dynamicDetailBinding.infoLocation.setPadding(0, ResourceUtils.getDimension(shouldTop ? R.dimen.dp_16 : R.dimen.dp_4), 0, 0);
            dynamicDetailBinding.infoLocation.setVisibility(View.VISIBLE);
            dynamicDetailBinding.infoLocation.setText(detail.getLocation());
        }
        bindUserInfo();
        // A praise flag of 0 shows the unliked icon; any other value shows the liked one.
        praiseBinding.love.setImageResource(detail.getIs_praise() == 0 ? R.drawable.ic_unlike : R.drawable.ic_like);
        //商品展示
        dynamicDetailBinding.goodsContent.setVisibility(View.GONE);
        //topic
        if (detail.getTopic_info() != null) {
            // Without topic info, the topic card's visibility is left as it was.
            bindTopicInfo(detail.getTopic_info());
        }
        //浮动操作栏展示 并修改功能
        updateToolsView();

        // Vote binding runs last, after the tools view is updated.
        bindVote(detail.getVote_data());
    }

    /**
     * Loads the topic image with corner radius 2.0 and titles it "#name". The discussion line is
     * set only when users_count is non-empty, using the formatted count.
     */
    public final void bindTopicInfo(RespGroupInfo topicInfo) {
        topicBinding.topicContent.setVisibility(View.VISIBLE);
        ImageLoaderHelper.loadRoundImage(topicInfo.getAdvert(), topicBinding.topicImg, 2.0F, null, true);
        topicBinding.topicTitle.setText(String.format("#%s", topicInfo.getName()));
        if (!TextUtils.isEmpty(topicInfo.getUsers_count())) {
            topicBinding.topicDesc.setText(String.format(ResourceUtils.getString(R.string.how_many_Z_friends_are_discussing), CountFormatter.formatCountString(topicInfo.getUsers_count())));
        }
    }

    public final void bindVote(RespContentVote voteData) {
        // With no vote data the method returns here, so the keyboard opening for voteCommentId
        // below also needs vote data.
        if (voteData == null) {
            return;
        }
        // Each option becomes a radio item. The option id is parsed as an int, so a non-numeric id
        // throws NumberFormatException. A vote_flag of 1 marks the option as chosen.
        if (voteData.getVote_options() != null && voteData.getVote_options().size() > 0) {
            dynamicDetailBinding.voteView.setVisibility(View.VISIBLE);
            List<VoteView.RadioVo> radioVos = new ArrayList<>();
            for (RespContentVoteOption option : voteData.getVote_options()) {
                VoteView.RadioVo vo = new VoteView.RadioVo();
                vo.id = Integer.parseInt(option.getId());
                vo.value = option.getName();
                vo.progress = option.getSingle_total_num();
                vo.clicked = option.getVote_flag() == 1;
                radioVos.add(vo);
            }
            // An expired vote takes precedence over the voted state. Expired gives 4 for is_single
            // "1" and 8 for "2"; voted gives 3 and 7; not voted gives 2 and 6. Any other is_single
            // value leaves the view's type unchanged.
            if (voteData.getIs_expire() == 1 && TextUtils.equals(voteData.getIs_single(), "1")) {
                dynamicDetailBinding.voteView.setType(4);
            } else if (voteData.getIs_expire() == 1 && TextUtils.equals(voteData.getIs_single(), "2")) {
                dynamicDetailBinding.voteView.setType(8);
            } else if (voteData.getIs_have_vote() == 1 && TextUtils.equals(voteData.getIs_single(), "1")) {
                dynamicDetailBinding.voteView.setType(3);
            } else if (voteData.getIs_have_vote() == 0 && TextUtils.equals(voteData.getIs_single(), "1")) {
                dynamicDetailBinding.voteView.setType(2);
            } else if (voteData.getIs_have_vote() == 1 && TextUtils.equals(voteData.getIs_single(), "2")) {
                dynamicDetailBinding.voteView.setType(7);
            } else if (voteData.getIs_have_vote() == 0 && TextUtils.equals(voteData.getIs_single(), "2")) {
                dynamicDetailBinding.voteView.setType(6);
            }
            dynamicDetailBinding.voteView.setRadioList(radioVos);
            dynamicDetailBinding.voteView.setVote_id(voteData.getVote_id());
            dynamicDetailBinding.voteView.setQuestionTxt(voteData.getVote_title());
            dynamicDetailBinding.voteView.setDescriptionTxt(voteData.getVote_desc());
        } else {
            dynamicDetailBinding.voteView.setVisibility(View.GONE);
        }
        // When opened with fromType "0" and a vote comment id, the reply keyboard opens on that
        // comment with the anonymity passed in the intent. This happens only on the first call
        // that reaches here with vote data.
        if (TextUtils.equals(fromType, "0") && !TextUtils.isEmpty(voteCommentId)) {
            commentsPresenter.setAttitude(1);
            commentsPresenter.setVoteCommentId(voteCommentId);
            voteData.setAnonymous_type(voteAnonymousCheck);
            showKeyBoard(voteData);
            voteCommentId = null;
        }
    }

    @Override
    public void showDialog(String msg, String code) {
        // Stops the loading indicator and both refresh and load-more animations before reacting to
        // the code.
        super.showDialog(msg, code);
        hideLoading();
        viewBinding.srlBase.finishRefresh();
        viewBinding.srlBase.finishLoadMore();
        // code must be non-null and, when non-empty, numeric, because it is parsed. "10006" or
        // "400" close the page, "403" shows the no-permission view, and any other code leaves the
        // page open.
        if (!code.isEmpty() && (Integer.parseInt(code) == 10006 || Integer.parseInt(code) == 400)) {
            finish();
        } else if (TextUtils.equals("403", code)) {
            showNoPermission(msg);
        }
    }

    @Override
    public String getContentId() {
        return contentId;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Releases the shared player before the activity is torn down.
        PlayerHelper.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The page is registered with EventBus only while resumed. The isRegistered checks avoid a
        // double register, which EventBus rejects with an exception.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!(org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this))) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    @Override
    public void shareContent() {
        // The title falls back from share_title to title to content, taken from the original post
        // for a forward. If still empty, an image or a video default is used. The description and
        // user fields below are set only when getUser() is non-null.
        if (contentDetail == null) {
            return;
        }
        // The saved user uid, "" if none, is compared with the poster's uid. A match enables
        // delete; otherwise report and the extra entry are enabled.
        String currentUid = DataSaveUtils.getInstance().getStringOrDefault("user_uid", "");
        String userUid = contentDetail.getUid();
        String shareTitle;
        if (TextUtils.equals(contentDetail.getType(), "7") && contentDetail.getOriginal_post() != null) {
            if (!TextUtils.isEmpty(contentDetail.getOriginal_post().getShare_title())) {
                shareTitle = contentDetail.getOriginal_post().getShare_title();
            } else if (!TextUtils.isEmpty(contentDetail.getOriginal_post().getTitle())) {
                shareTitle = contentDetail.getOriginal_post().getTitle();
            } else {
                shareTitle = contentDetail.getOriginal_post().getContent();
            }
        } else {
            if (!TextUtils.isEmpty(contentDetail.getShare_title())) {
                shareTitle = contentDetail.getShare_title();
            } else if (!TextUtils.isEmpty(contentDetail.getTitle())) {
                shareTitle = contentDetail.getTitle();
            } else {
                shareTitle = contentDetail.getContent();
            }
        }
        // With no title anywhere, master_type "1" together with type "1" gets the image default.
        // Every other combination gets the video default.
        if (TextUtils.isEmpty(shareTitle)) {
            if (TextUtils.equals("1", contentDetail.getMaster_type()) && TextUtils.equals("1", contentDetail.getType())) {
                shareTitle = ResourceUtils.getString(R.string.share_title_image);
            } else {
                shareTitle = ResourceUtils.getString(R.string.share_title_video);
            }
        }
        ShareInfoBean shareBean = new ShareInfoBean();
        shareBean.setTitle(shareTitle);
        shareBean.setWorkPass(!isContentUnreviewed());
        shareBean.setCover(contentDetail.getCover());
        if (contentDetail.getUser() != null) {
            shareBean.setShare_desc(String.format(ResourceUtils.getString(R.string.dynamic_from), contentDetail.getUser().getNickname()));
            shareBean.setUser_img(contentDetail.getUser().getProfile_image());
            shareBean.setUser_name(contentDetail.getUser().getNickname());
            shareBean.setUser_uid(contentDetail.getUser().getUid());
        }
        // user_top and contentId are parsed to ints. An empty value gives 0, and a non-numeric
        // value throws.
        shareBean.setStatus(TextUtils.isEmpty(contentDetail.getUser_top()) ? 0 : Integer.parseInt(contentDetail.getUser_top()));
        shareBean.setId(TextUtils.isEmpty(contentId) ? 0 : Integer.parseInt(contentId));
        shareBean.setMaster_type(contentDetail.getMaster_type());
        shareBean.setType(contentDetail.getType());
        shareBean.setForward(TextUtils.equals("7", contentDetail.getType()));
        // An open dialog is reused with its flags reset. onShareDialogDismissed clears the
        // reference, so the next share builds a new one.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(activity, this);
        } else {
            shareDialog.resetFlags();
        }
        if (TextUtils.equals(currentUid, userUid)) {
            shareDialog.enableDelete();
        } else {
            shareDialog.enableReport().enableExtraEntry();
        }
        // A forward fills the origin fields from the original post and adds its own title as
        // forward text. Any other post uses its own content, cover and user as the origin.
        if (TextUtils.equals("7", contentDetail.getType())) {
            shareBean.setForwardContent(contentDetail.getTitle());
            if (contentDetail.getOriginal_post() != null) {
                shareBean.setOrigin_id(contentDetail.getOriginal_post().getId());
                shareBean.setOrigin_cover(contentDetail.getOriginal_post().getCover());
                shareBean.setOrigin_title(contentDetail.getOriginal_post().getContent());
                if (contentDetail.getOriginal_post().getUser() != null) {
                    shareBean.setOrigin_uid(contentDetail.getOriginal_post().getUser().getUid());
                    shareBean.setOrigin_img(contentDetail.getOriginal_post().getUser().getProfile_image());
                    shareBean.setOrigin_name(contentDetail.getOriginal_post().getUser().getNickname());
                }
            }
        } else {
            shareBean.setOrigin_title(contentDetail.getContent());
            shareBean.setOrigin_cover(contentDetail.getCover());
            if (contentDetail.getUser() != null) {
                shareBean.setOrigin_uid(contentDetail.getUser().getUid());
                shareBean.setOrigin_img(contentDetail.getUser().getProfile_image());
                shareBean.setOrigin_name(contentDetail.getUser().getNickname());
            }
        }
        // The share layouts, follow, copy link and spare entry are enabled for every share before
        // the dialog is shown with the bean.
        shareDialog.enableShareLayouts().enableFollow().enableCopyLink().enableSpareEntry().showShareWithBean(getSupportFragmentManager(), shareBean);
    }

    @Override
    public void onShareDialogDismissed() {
        // Dropping the reference here makes the next shareContent build a fresh dialog.
        if (shareDialog != null) {
            shareDialog = null;
        }
    }

    @Override
    public boolean isContentUnreviewed() {
        // A null status, or any value other than "2" or "3", counts as reviewed.
        return TextUtils.equals("2", contentStatus)
                || TextUtils.equals("3", contentStatus);
    }

    @Override
    public void refreshDetail() {
        // Uses the same load choice as initView with the current id and fromUid. The result
        // arrives through showDetail again, which then refreshes the comments instead of reloading
        // them.
        if (isContentUnreviewed()) {
            getCreatedPresenter().loadDetail(contentId);
        } else {
            getCreatedPresenter().loadDetailWithFollow(contentId, fromUid);
        }
    }
}
