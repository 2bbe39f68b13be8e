package com.dorlenia.active.activity;

import android.annotation.SuppressLint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DateUtils;
import com.norberex.basecore.util.DeviceUtils2;
import com.norberex.basecore.util.StatusBarUtils;
import com.norberex.reuse.share.ui.ShareDialog;
import com.dorlenia.active.R;
import com.dorlenia.active.adapter.WishCardAdapter;
import com.dorlenia.active.contract.TopicActiveContract;
import com.dorlenia.active.databinding.ActivityActiveDetailBinding;
import com.dorlenia.active.databinding.ItemActiveContentBinding;
import com.dorlenia.active.databinding.LayoutActiveLoadBinding;
import com.dorlenia.active.databinding.LayoutWishCardBinding;
import com.dorlenia.active.fragment.ActiveWinningFragment;
import com.dorlenia.active.fragment.HotRankFragment;
import com.dorlenia.active.presenter.TopicActivePresenter;
import com.dorlenia.basebean.resp.RespActiveContent;
import com.dorlenia.basebean.resp.RespContentVote;
import com.dorlenia.basebean.resp.RespContentVoteOption;
import com.dorlenia.basebean.resp.RespTopicActiveDynamicSwitch;
import com.dorlenia.basebean.resp.RespTopicActivePrizeInfo;
import com.dorlenia.basebean.resp.RespTopicActiveWish;
import com.dorlenia.common.adapter.PagerFragmentAdapter;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.databinding.CommonItemCreativeTopicBinding;
import com.dorlenia.common.dialog.normal.TwoOptionDialog;
import com.dorlenia.common.service.ILoginService;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.common.widget.VoteView;

import app.callback.ClickListener;
import holder.Holder;
import resource.ResourceUtils;
import app.support.CountFormatter;
import skin.support.content.res.SkinCompatResources;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import listener.LoginInterceptCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refresh.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Detail page of a topic activity
 */
@Route(path = "/active/TopicActiveActivity")
public class TopicActiveActivity extends BaseBindingActivity<ActivityActiveDetailBinding, TopicActiveContract.IView, TopicActivePresenter> implements TopicActiveContract.IView, ClickListener {
    private interface Key {
        String TOPIC_DETAIL_ID = "topic_detail_id";
        String FROM_H5 = "key_circle_active_from_h5";
    }

    public long countdown = 0;
    public boolean loadPending = false;   // True until the first content has been shown

    @Autowired(name = Key.TOPIC_DETAIL_ID)
    public String topicDetailId = "";

    @Autowired(name = Key.FROM_H5)
    public int fromH5Type = 0;


    public List<String> titles;
    public List<Fragment> fragments;

    public PagerFragmentAdapter pagerAdapter;
    public HotRankFragment hotRankFragment;
    public ActiveWinningFragment winningFragment;

    public ItemActiveContentBinding detailContentBinding;
    public CommonItemCreativeTopicBinding topicBinding;
    public LayoutWishCardBinding wishCardBinding;

    public ShareDialog shareDialog;
    public Window window;
    public Disposable timerDisposable;

    public LayoutActiveLoadBinding loadBinding;
    public int coverHeight;

    public int statusNone = 0;
    public int statusPending = 1;
    public int statusOngoing = 2;

    public WishCardAdapter wishCardAdapter;

    //region : Override methods

    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public TopicActivePresenter createPresenter() {
        return new TopicActivePresenter();
    }

    @Override
    public TopicActiveContract.IView getMvpView() {
        return this;
    }

    @Override
    public boolean shouldApplyNavBarStyle() {
        return false;
    }

    @Override
    public ActivityActiveDetailBinding createContentBinding() {
        return ActivityActiveDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();

        if (TextUtils.isEmpty(topicDetailId)) {
            finish();
            return;
        }

        getPresenter().loadTopicActive(topicDetailId);
    }

    @Override
    public void initView() {
        super.initView();
        setToolbarVisibility(View.GONE);

        // Initial load view state
        showLoadView(LoadType.TOPIC);

        initTopLayout();
        loadPending = true;
        window = getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @Override
    public void onDarkModeChanged(boolean lightMode) {
        if (binding != null) {
            if (lightMode) {
                binding.tablayout.publicTestTab.setBackgroundColor(ResourceUtils.getColor(R.color.c9));
            } else {
                binding.tablayout.publicTestTab.setBackgroundColor(ResourceUtils.getColor(R.color.c9_dark));
            }
        }
    }

    @Override
    public void onDestroy() {
        if (shareDialog != null && shareDialog.isAdded()) {
            shareDialog.dismiss();
            shareDialog = null;
        }

        releaseFragments();

        if (fragments != null) {
            if (fragments.size() != 0) {
                fragments.clear();
            }

            fragments = null;
        }

        countdown = 0;
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loadPending) {
            if (hotRankFragment != null && hotRankFragment.isUserVisible()) {
                hotRankFragment.loadFirstPage();
            }
        }
    }

    //endregion

    //region : Init UI

    /**
     * Init list for wish card and view
     */
    public final void initTopLayout() {
        detailContentBinding = binding.layoutDetailContent;
        topicBinding = binding.layoutTopic;
        binding.toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(activity), 0, 0);
        ViewGroup.LayoutParams params = binding.testCoverImg.getLayoutParams();
        params.width = DeviceUtils2.getDisplayWidth(this);
        params.height = (DeviceUtils2.getDisplayWidth(this) * 9) / 16;
        coverHeight = params.height;

        wishCardBinding = detailContentBinding.layoutWishCard;
        wishCardAdapter = new WishCardAdapter(null);
        wishCardBinding.rvWishCard.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        wishCardBinding.rvWishCard.setAdapter(wishCardAdapter);
        binding.tablayout.publicTestTab.setBackgroundColor(SkinCompatResources.getColor(activity, R.color.c9));
    }

    /**
     * Start publish dynamic activity
     */
    public final void startPublishDynamic(int type) {
        // Publishing
        if (2 == UserManager.getInstance().getPublishStatus()) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.toast_publish_tips));
            return;
        }

        if (getPresenter().getTopic() == null) {
            return;
        }

        if (getPresenter().getTopic().getActive() == null) {
            return;
        }

        if (getPresenter().getTopic().getTopic_info() == null) {
            return;
        }

        ARouter.getInstance().build("/edit/EditDynamicActivity")
                .withString("key_send_dynamic_circle_id", getPresenter().getTopic().getTopic_info().getTopic_id())
                .withString("key_send_dynamic_circle_name", getPresenter().getTopic().getTopic_info().getTopic_name())
                .withString("key_send_dynamic_topic_activity_id", getPresenter().getTopic().getActive().getId())
                .withString("key_send_dynamic_topic_activity", getPresenter().getTopic().getActive().getTitle())
                .withString("key_edit_dynamic_tips", "")
                .withInt("key_send_dynamic_from_type", type)
                .navigation(activity, new LoginInterceptCallback());
    }

    /**
     * Update activity publish button layout
     */
    public final void updateApplyButton() {
        int status = getPresenter().getTopic().getActive().getButton_status();
        if (status == 0) {
            binding.testApplyLl.setVisibility(View.GONE);
            updateApplyLayout(false);
        } else {
            binding.testApplyLl.setVisibility(View.VISIBLE);
            binding.testApplyTx.setText(getPresenter().getTopic().getActive().getButton_txt());
            updateApplyLayout(true);

            binding.testApplyTx.setEnabled(getPresenter().getTopic().getActive().getButton_status() != 1);
        }
    }

    public final void updateApplyLayout(boolean show) {
        // Leave room for the apply bar at the bottom
        if (show) {
            binding.testApplyLl.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.refreshTest.getLayoutParams();
            params.bottomMargin = ResourceUtils.getDimensionPixelSize(R.dimen.dp_45);
            binding.refreshTest.setLayoutParams(params);
        } else {
            binding.testApplyLl.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.refreshTest.getLayoutParams();
            params.bottomMargin = 0;
            binding.refreshTest.setLayoutParams(params);
        }
    }

    /**
     * Formats the remaining days and highlights the last character
     *
     * @param days   How many days to event ends
     * @return       The formatted text
     */
    public final SpannableStringBuilder buildDaysSpan(int days) {
        String dayTxt = String.format(ResourceUtils.getString(R.string.active_days), days);

        SpannableStringBuilder build = new SpannableStringBuilder();
        build.append(dayTxt);
        build.setSpan(new ForegroundColorSpan(SkinCompatResources.getColor(activity, R.color.c3)), dayTxt.length() - 1, dayTxt.length(), 18);
        return build;
    }

    //endregion

    //region : Init view

    /**
     * Binds the vote view, or hides it when there is no vote
     */
    public final void bindVoteView() {
        // 投票
        RespContentVote vote_data = getPresenter().getTopic().getVote_data();
        if (vote_data != null && vote_data.getVote_options() != null && vote_data.getVote_options().size() > 0) {
            detailContentBinding.voteView.setVisibility(View.VISIBLE);
            List<VoteView.RadioVo> radios = new ArrayList<>();
            for (RespContentVoteOption option : vote_data.getVote_options()) {
                VoteView.RadioVo radio = new VoteView.RadioVo();
                radio.id = Integer.parseInt(option.getId());
                radio.value = option.getName();
                radio.progress = option.getSingle_total_num();
                radio.clicked = option.getVote_flag() == 1;
                radios.add(radio);
            }
            // 设置投票类型
            int actStatus = getPresenter().getTopic().getActive().getAct_status();
            switch (actStatus) {
                case 1:
                    if (TextUtils.equals(vote_data.getIs_single(), "1")) {
                        detailContentBinding.voteView.setType(1);
                    } else {
                        detailContentBinding.voteView.setType(5);
                    }
                    break;
                case 2:
                    if (vote_data.getIs_expire() == 1 && TextUtils.equals(vote_data.getIs_single(), "1")) {
                        detailContentBinding.voteView.setType(4);
                    } else if (vote_data.getIs_expire() == 1 && TextUtils.equals(vote_data.getIs_single(), "2")) {
                        detailContentBinding.voteView.setType(8);
                    } else if (vote_data.getIs_have_vote() == 1 && TextUtils.equals(vote_data.getIs_single(), "1")) {
                        detailContentBinding.voteView.setType(3);
                    } else if (vote_data.getIs_have_vote() == 0 && TextUtils.equals(vote_data.getIs_single(), "1")) {
                        detailContentBinding.voteView.setType(2);
                    } else if (vote_data.getIs_have_vote() == 1 && TextUtils.equals(vote_data.getIs_single(), "2")) {
                        detailContentBinding.voteView.setType(7);
                    } else if (vote_data.getIs_have_vote() == 0 && TextUtils.equals(vote_data.getIs_single(), "2")) {
                        detailContentBinding.voteView.setType(6);
                    }
                    break;
                case 5:

                    if (TextUtils.equals(vote_data.getIs_single(), "1")) {
                        detailContentBinding.voteView.setType(4);
                    } else {
                        detailContentBinding.voteView.setType(8);
                    }
                    break;
                default:
                    detailContentBinding.voteView.setType(1);
                    break;
            }
            // 按钮文案 直接用，
            if (!TextUtils.isEmpty(vote_data.getButton_desc())) {
                detailContentBinding.voteView.setVoteBtn(vote_data.getButton_desc());
            }

            detailContentBinding.voteView.setRadioList(radios);
            detailContentBinding.voteView.setVote_id(vote_data.getVote_id());
            detailContentBinding.voteView.setNiMingVisible(View.GONE);
            detailContentBinding.voteView.setDescriptionTxt(vote_data.getVote_desc());
            detailContentBinding.voteView.setOnVoteListener(new VoteView.OnVoteListener() {
                @Override
                public void voted(boolean success, RespContentVote data, int votes) {
                    // 投票成功，创建动态
                    if (success) {
                        showVoteSuccessDialog();
                    }
                }
            });

        } else {
            detailContentBinding.voteView.setVisibility(View.GONE);
        }
    }

    /**
     * Dialog for vote
     */
    public final void showVoteSuccessDialog() {
        TwoOptionDialog dialog = new TwoOptionDialog(activity);
        dialog.showDialog(ResourceUtils.getString(R.string.vote_successfully), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }, ResourceUtils.getString(R.string.later), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startPublishDynamic(1);
            }
        }, ResourceUtils.getString(R.string.common_publish), true);
    }

    //endregion

    //region : Click event

    /**
     * Builds and shows the share dialog
     */
    public final void showShareDialog() {
        if (getPresenter() == null) {
            return;
        }

        if (shareDialog == null) {
            shareDialog = new ShareDialog(activity, this);
        }

        shareDialog
                .setActivityButtonShare(getPresenter().getTopic().getShare_info().getAct_share_title(), // share title
                        getPresenter().getTopic().getActive().getDetail_img(), // share image
                        getPresenter().getTopic().getActive().getSummary(), // share description
                        getPresenter().getTopic().getShare_info().getAct_share_hand_title()) // share hand title
                .enableCopyLink()
                .setPosterType(1)
                .showShareWithIds(getSupportFragmentManager(), Integer.parseInt(topicDetailId), "0", "31");
    }

    @Override
    public void onShareDialogDismissed() {
        if (shareDialog != null) {
            shareDialog = null;
        }
    }

    @Override
    @SuppressLint("AutoDispose")
    public void initListener() {
        super.initListener();
        binding.testBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.testShareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });

        // 发布
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.releaseBtn).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!UserManager.getInstance().isLogin()) {
                    ((ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation()).goLogin(activity);
                } else {
                    if (getPresenter().getTopic().getActive() != null) {
                        startPublishDynamic(1);
                    }
                }
            }
        });

        // 参与
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.testApplyTx).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!UserManager.getInstance().isLogin()) {
                    ((ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation()).goLogin(activity);
                } else {
                    startPublishDynamic(1);
                }
            }
        });

        // jump to topic page
        com.jakewharton.rxbinding2.view.RxView.clicks(topicBinding.topicInfoItemRl).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (getPresenter().getTopic().getActive() == null) {
                    return;
                }

                if (getPresenter().getTopic().getTopic_info() == null) {
                    return;
                }

                ARouter.getInstance().build("/topic/TopicDetailsActivity")
                        .withString("key_shop_topic_id", getPresenter().getTopic().getTopic_info().getTopic_id())
                        .navigation();
            }
        });

        // refresh page
        binding.refreshTest.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (timerDisposable != null && !timerDisposable.isDisposed()) {
                    timerDisposable.dispose();
                    timerDisposable = null;
                }

                getPresenter().loadTopicActive(topicDetailId);
            }
        });

        // The height of the appbar with the scroll list
        binding.appTestBar.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                float alpha = (float) Math.abs(verticalOffset) / coverHeight;
                binding.testTitleToolbar.setAlpha(alpha);
                if (alpha < 1.0f) {
                    // Change the back from light to dark
                    binding.testBackImg.setImageDrawable(ResourceUtils.getDrawable(R.drawable.bt_back_dark));
                    binding.testShareImg.setImageDrawable(ResourceUtils.getDrawable(R.drawable.bt_share_dark));
                    binding.toolbar.setBackgroundColor(DeviceUtils2.withAlphaScale(SkinCompatResources.getColor(activity, R.color.c9), alpha));

                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                } else {
                    binding.testBackImg.setImageDrawable(SkinCompatResources.getDrawable(activity, R.drawable.bt_back));
                    binding.testShareImg.setImageDrawable(SkinCompatResources.getDrawable(activity, R.drawable.bt_share));
                    binding.toolbar.setBackgroundColor(SkinCompatResources.getColor(activity, R.color.c9));
                    if (DeviceUtils2.isLightTheme()) {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    }
                }
            }
        });

        wishCardAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                RespTopicActiveWish item = wishCardAdapter.getData().get(position);
                if (item != null) {
                    openWebPage(item.getUrl());
                }
            }
        });

        com.jakewharton.rxbinding2.view.RxView.clicks(wishCardBinding.tvAboutCard).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (TextUtils.isEmpty(getPresenter().getTopic().getPrize_info().getWish_info_url())) {
                    return;
                }

                ARouter.getInstance().build("/reuse/WVJBWebViewActivity")
                        .withBoolean("common_web_delayed", false)
                        .withString("common_web_url", appendToken(getPresenter().getTopic().getPrize_info().getWish_info_url()))
                        .navigation();
            }
        });
    }

    //endregion

    //region : Events

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvents(Holder holder) {
        if (holder.getEventId() == 1) {
            if (getPresenter().getTopic().getActive().getIs_prize() == 0) {
                getPresenter().claimPrize(topicDetailId);
            }
        } else if (holder.getEventId() == 34) {
            getPresenter().loadTopicActive(topicDetailId);
        }
    }

    //endregion

    //region : Interface methods

    @Override
    public void showTopicInfo() {
        if (!TextUtils.isEmpty(getPresenter().getTopic().getTopic_info().getTopic_advert())) {
            ImageLoaderHelper.loadRoundImage(getPresenter().getTopic().getTopic_info().getTopic_advert(), topicBinding.topicAvatar, 2.0f, null, false);
        }

        topicBinding.topicName.setText(String.format("#%s", getPresenter().getTopic().getTopic_info().getTopic_name()));
        topicBinding.topicDiscuss.setText(String.format(ResourceUtils.getString(R.string.topic_discuss), CountFormatter.formatCount(getPresenter().getTopic().getTopic_info().getTopic_talk_num())));
    }

    @Override
    public void onPrizeClaimed() {
        refreshActive();
    }

    @Override
    public void showPrizeInfo(RespTopicActivePrizeInfo info) {
        if ((info.getWish_list() == null || info.getWish_list().size() == 0) && (info.getProduct_list() == null || info.getProduct_list().size() == 0)) {
            wishCardBinding.llWishCard.setVisibility(View.GONE);
        } else {
            wishCardBinding.llWishCard.setVisibility(View.VISIBLE);
            if (info.getProduct_list() != null) {
                for (RespTopicActiveWish entity : info.getProduct_list()) {
                    entity.setType(1);
                }
                wishCardAdapter.setList(info.getProduct_list());
            } else {
                wishCardAdapter.setList(new ArrayList<>());
            }

            if (info.getWish_list() != null) {
                for (RespTopicActiveWish entity : info.getWish_list()) {
                    entity.setType(2);
                }
                wishCardAdapter.addData(info.getWish_list());
            }

            boolean showLine = false;
            if (TextUtils.isEmpty(info.getWish_txt())) {
                wishCardBinding.tvAboutCard.setVisibility(View.GONE);
            } else {
                showLine = true;
                wishCardBinding.tvAboutCard.setVisibility(View.VISIBLE);
                wishCardBinding.tvAboutCard.setText(info.getWish_txt());
            }

            if (getPresenter().getTopic().getActive().getActivity_time_status() == statusNone) {
                wishCardBinding.tvActiveStatus.setVisibility(View.GONE);
                wishCardBinding.tvActTime.setVisibility(View.GONE);
                wishCardBinding.vLine.setVisibility(showLine ? View.VISIBLE : View.GONE);
            } else if (getPresenter().getTopic().getActive().getActivity_time_status() == statusPending) {
                wishCardBinding.tvActiveStatus.setVisibility(View.VISIBLE);
                wishCardBinding.tvActTime.setVisibility(View.GONE);
                wishCardBinding.tvActiveStatus.setText(getPresenter().getTopic().getActive().getActivity_time_txt());
            } else if (getPresenter().getTopic().getActive().getActivity_time_status() == statusOngoing) {
                wishCardBinding.tvActTime.setVisibility(View.VISIBLE);
                wishCardBinding.tvActiveStatus.setVisibility(View.VISIBLE);
                wishCardBinding.tvActiveStatus.setText(getPresenter().getTopic().getActive().getActivity_time_txt());
                if (!TextUtils.isEmpty(getPresenter().getTopic().getActive().getEnd_at()) && !TextUtils.isEmpty(getPresenter().getTopic().getActive().getCurrent_time())) {
                    int result = getPresenter().daysUntil(Long.parseLong(getPresenter().getTopic().getActive().getEnd_at()), Long.parseLong(getPresenter().getTopic().getActive().getCurrent_time()));

                    if (result > 0) {
                        wishCardBinding.tvActTime.setText(buildDaysSpan(getPresenter().daysUntil(Long.parseLong(getPresenter().getTopic().getActive().getEnd_at()), Long.parseLong(getPresenter().getTopic().getActive().getCurrent_time()))));
                    } else {
                        countdown = getPresenter().getCountdown();
                        startCountdown();
                    }
                }
            } else {
                wishCardBinding.tvActiveStatus.setVisibility(View.VISIBLE);
                wishCardBinding.tvActTime.setVisibility(View.GONE);
                wishCardBinding.tvActiveStatus.setText(getPresenter().getTopic().getActive().getActivity_time_txt());
            }
        }
    }

    @Override
    public void showActiveDetail() {
        if (loadPending) {
            hideLoadView();
            loadPending = false;
        }

        binding.refreshTest.finishRefresh();

        if (getPresenter().getTopic() != null) {
            RespActiveContent activeContent = getPresenter().getTopic().getActive();
            if (activeContent != null) {
                ImageLoaderHelper.loadImage(activeContent.getDetail_img(), binding.testCoverImg);
                detailContentBinding.testTitleTx.setText(activeContent.getTitle());
                binding.testTitleToolbar.setText(activeContent.getTitle());
                if (!TextUtils.isEmpty(activeContent.getSummary())) {
                    detailContentBinding.activityContentTx.setVisibility(View.VISIBLE);
                    detailContentBinding.activityContentTx.updateForRecyclerView(activeContent.getSummary(), DeviceUtils2.getScreenWidth() - (ResourceUtils.getDimensionPixelSize(R.dimen.dp_16) * 2));
                } else {
                    detailContentBinding.activityContentTx.setVisibility(View.GONE);
                }

                if (!TextUtils.equals("0", activeContent.getCount())) {
                    detailContentBinding.testStartTimeTx.setText(String.format(ResourceUtils.getString(R.string.review_join_active_num), activeContent.getCount()));
                }

                if (TextUtils.isEmpty(activeContent.getActivity_mark_name())) {
                    detailContentBinding.testActiveName.setVisibility(View.GONE);
                } else {
                    detailContentBinding.testActiveName.setVisibility(View.VISIBLE);
                    detailContentBinding.testActiveName.setText(activeContent.getActivity_mark_name());
                }

                binding.releaseBtn.setVisibility(activeContent.getAct_status() == 1 ? View.GONE : View.VISIBLE);
            }
        }

        updateApplyButton();

        bindVoteView();
    }

    @Override
    public void showSwitchList(List<RespTopicActiveDynamicSwitch> list) {
        try {
            if (fragments != null && fragments.size() != 0) {
                if (pagerAdapter != null) {
                    releaseFragments();
                    pagerAdapter.removeFragments(binding.testViewpager);
                    fragments.clear();
                }
            }

            if (titles != null && titles.size() != 0) {
                titles.clear();
                binding.tablayout.publicTestTab.removeAllTabs();
            }

            titles = new ArrayList<>();
            fragments = new ArrayList<>();

            int selectedIndex = -1;
            for (RespTopicActiveDynamicSwitch respTopicActiveDynamic : list) {
                int before = titles.size();
                if (respTopicActiveDynamic.getKey() == 0) {
                    titles.add(respTopicActiveDynamic.getTxt());
                    fragments.add((Fragment) ARouter.getInstance().build("/active/ActiveHeaderFlowFragment")
                            .withString("key_cateId_id", topicDetailId)
                            .withInt("key_type", 2)
                            .withInt("key_topic_detail_type", 1)
                            .withInt("key_focus_from", 12)
                            .withString("all_content_count", getPresenter().getTopic().getActive().getContent_count_str())
                            .navigation());
                } else if (respTopicActiveDynamic.getKey() == 1 && getPresenter().getTopic().getActive().getIs_popularity_tit() == 1) {
                    titles.add(respTopicActiveDynamic.getTxt());
                    hotRankFragment = (HotRankFragment) ARouter.getInstance().build("/active/HotRankFragment")
                            .withString("topic_detail_id", getPresenter().getTopic().getActive().getId())
                            .withInt("act_status", Integer.parseInt(getPresenter().getTopic().getActive().getStatus()))
                            .navigation();
                    fragments.add(hotRankFragment);
                } else if (respTopicActiveDynamic.getKey() == 2 && getPresenter().getTopic().getActive().getIs_prize_tit() == 1) {
                    titles.add(respTopicActiveDynamic.getTxt());
                    if (winningFragment == null) {
                        winningFragment = (ActiveWinningFragment) ARouter.getInstance().build("/active/ActiveWinningFragment")
                                .withString("topic_detail_id", getPresenter().getTopic().getActive().getId())
                                .navigation();
                    }
                    if (getPresenter().getTopic().getWinner_list() != null) {
                        winningFragment.addWinners(getPresenter().getTopic().getWinner_list());
                    }
                    fragments.add(winningFragment);
                }
                if (titles.size() > before && respTopicActiveDynamic.getSelected() == 1) {
                    selectedIndex = titles.size() - 1;
                }
            }

            pagerAdapter = new PagerFragmentAdapter(getSupportFragmentManager());
            pagerAdapter.setFragmentsAndTitles(fragments, titles);
            binding.testViewpager.setAdapter(pagerAdapter);
            binding.tablayout.publicTestTab.setupWithViewPager(binding.testViewpager);

            if (selectedIndex >= 0) {
                binding.testViewpager.setCurrentItem(selectedIndex, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //endregion

    //region : Helper methods

    /**
     * Hide the load view
     */
    public final void hideLoadView() {
        if (loadBinding != null) {
            loadBinding.getRoot().setVisibility(View.GONE);
        }

        binding.refreshTest.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the url in the web page, asking the user to log in first if needed
     *
     * @param url   The web page url
     */
    public final void openWebPage(String url) {
        openWebPageWithIds(url, "", "");
    }

    public final void openWebPageWithIds(String url, String type, String pageType) {
        if (UserManager.getInstance().isLogin()) {
            if (!TextUtils.isEmpty(url) && url != null) {
                String linkUrl;
                if (url.contains("?")) {
                    linkUrl = String.format("%s&token=%s&time=%s&theme=%s", url, UserManager.getInstance().getToken(), DateUtils.currentTimeMillis(), DeviceUtils2.getThemeStyleName());
                } else {
                    linkUrl = String.format("%s?token=%s&time=%s&theme=%s", url, UserManager.getInstance().getToken(), DateUtils.currentTimeMillis(), DeviceUtils2.getThemeStyleName());
                }

                String realUrl;
                if (!TextUtils.isEmpty(type)) {
                    realUrl = String.format("%s&id=%s", linkUrl, type);
                } else {
                    realUrl = linkUrl;
                }

                ARouter.getInstance().build("/reuse/WVJBWebViewActivity")
                        .withString("key_common_web_show_wish_id", type)
                        .withString("key_common_web_show_wish_aid", pageType)
                        .withBoolean("common_web_delayed", false)
                        .withString("common_web_url", realUrl)
                        .navigation();
            }
        } else {
            ((ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation()).goLogin(activity);
        }
    }

    /**
     *  Start a custom loading view for content
     */
    public final void showLoadView(int type) {
        if (binding.viewLoad.getParent() != null) {
            loadBinding = LayoutActiveLoadBinding.bind(binding.viewLoad.inflate());
        }

        if (loadBinding != null) {
            loadBinding.imgLoadBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            loadBinding.viewLoadProduct.setVisibility(type == LoadType.TOPIC ? View.GONE : View.VISIBLE);
            loadBinding.llLoadTopicActive.setVisibility(type == LoadType.TOPIC ? View.VISIBLE : View.GONE);
            loadBinding.getRoot().setVisibility(View.VISIBLE);
        }

        // Hide main layout when show blank layout or loading layout
        binding.refreshTest.setVisibility(View.GONE);
    }

    /**
     * Release all fragments
     */
    public final void releaseFragments() {
        if (hotRankFragment != null) {
            hotRankFragment = null;
        }

        if (winningFragment != null) {
            winningFragment = null;
        }
    }

    /**
     *  Add accessToken to url string
     *
     * @return  The url string after appending
     */
    public final String appendToken(String url) {
        return url.contains("?") ? String.format("%s&token=%s", url, UserManager.getInstance().getToken()) : String.format("%s?token=%s", url, UserManager.getInstance().getToken());
    }

    /**
     * Reloads the active and stops the countdown
     */
    public final void refreshActive() {
        getPresenter().loadTopicActive(topicDetailId);
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    public final void startCountdown() {
        if (timerDisposable == null) {
            timerDisposable = Observable.interval(1, 1, TimeUnit.SECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).as(bindLifecycle()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    countdown--;
                    if (countdown > 0) {
                        wishCardBinding.tvActTime.setText(DateUtils.formatDurationHmsSpaced(countdown));
                    } else {
                        refreshActive();
                    }
                }
            });
        }
    }

    /**
     * Types of the load view
     */
    private class LoadType {
        public static final int TOPIC = 1;
    }

    //endregion
}
