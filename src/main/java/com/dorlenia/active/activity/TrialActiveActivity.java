/*
 * Shows the detail screen of one trial activity picked by topicDetailId: a cover header, product
 * info, a topic card, a status line with an apply button, and a tabbed pager. initData asks the
 * presenter to load the trial, and the presenter calls back the IView show methods, which all read
 * getPresenter().getTrial(). A per-second countdown keeps its state in countdownSeconds and
 * countdownDisposable. It is shared by the status methods, pull-to-refresh and onDestroy, and when
 * it ends it triggers a refresh. A loading overlay shown in initView is hidden on the first
 * showTrialDetail through pendingLoadHide, and refreshes come from pull-down, EventBus events or a
 * flagged onResume.
 */
package com.dorlenia.active.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DateUtils;
import com.norberex.basecore.util.DeviceUtils2;
import com.norberex.basecore.util.StatusBarUtils;
import com.norberex.reuse.share.ui.ShareDialog;
import com.dorlenia.active.R;
import com.dorlenia.active.contract.TrialActiveContract;
import com.dorlenia.active.databinding.ActivityActiveDetailBinding;
import com.dorlenia.active.databinding.ItemActiveContentBinding;
import com.dorlenia.active.databinding.ItemProductInfoBinding;
import com.dorlenia.active.databinding.LayoutActiveLoadBinding;
import com.dorlenia.active.presenter.TrialActivePresenter;
import com.dorlenia.common.adapter.PagerFragmentAdapter;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.databinding.CommonItemCreativeTopicBinding;
import com.dorlenia.common.service.ILoginService;
import com.dorlenia.common.user.UserManager;

import app.callback.ClickListener;

import skin.support.content.res.SkinCompatResources;

import io.reactivex.disposables.Disposable;

import holder.Holder;

import app.support.CountFormatter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import listener.LoginInterceptCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Observable;

import refresh.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import resource.ResourceUtils;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;

@Route(path = "/active/TrialActiveActivity")
public class TrialActiveActivity
        extends BaseBindingActivity<ActivityActiveDetailBinding, TrialActiveContract.IView, TrialActivePresenter>
        implements TrialActiveContract.IView, ClickListener {
    @Autowired(name = "key_topic_detail_type")
    public String topicDetailType;

    public ItemActiveContentBinding contentBinding;
    public ItemProductInfoBinding productInfoBinding;
    public CommonItemCreativeTopicBinding topicLayoutBinding;
    public LayoutActiveLoadBinding loadBinding;
    /**
     * Seconds left on the running countdown. Callers seed it from getPresenter().getWaitSeconds()
     * before startCountdown, and each tick decrements it.
     */
    public long countdownSeconds = 0;
    /**
     * Non-null while a countdown subscription is held. startCountdown starts a timer only when
     * this is null, so every stop path disposes it and resets it to null.
     */
    public Disposable countdownDisposable;
    /**
     * Cover height in pixels, set in bindViews. The app bar offset listener divides by it to get
     * the toolbar fade.
     */
    public int coverHeight;
    public List<Fragment> fragments;
    public PagerFragmentAdapter pagerAdapter;
    @Autowired(name = "topic_detail_id")
    public String topicDetailId = "";
    @Autowired(name = "key_circle_active_from_h5")
    public int circleActiveFromH5 = 0;
    public ShareDialog mSharePop;//分享
    public List<String> tabTitles;
    /**
     * Set true in initView so that only the first showTrialDetail hides the loading overlay. Later
     * detail reloads leave the view as it is.
     */
    public boolean pendingLoadHide = false;
    public Window statusWindow;
    /**
     * When this is 1, onResume reloads the trial and resets it to 0.
     */
    public int mRefreshFlag = 0;

    @Override
    public TrialActivePresenter createPresenter() {
        return new TrialActivePresenter();
    }

    @Override
    public TrialActiveContract.IView getMvpView() {
        return this;
    }

    @Override
    public void onShareDialogDismissed() {
        // Drops the reference so the next share tap builds a new ShareDialog.
        if (mSharePop != null)
            mSharePop = null;
    }

    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    @Override
    public ActivityActiveDetailBinding createContentBinding() {
        return ActivityActiveDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * 隐藏loading
     */
    private void hideLoadingView() {
        // loadBinding stays null when initView never showed the overlay (topicDetailType empty).
        // The refresh layout is still made visible.
        if (loadBinding != null) {
            loadBinding.getRoot().setVisibility(View.GONE);
        }
        binding.refreshTest.setVisibility(View.VISIBLE);
    }

    private void bindViews() {
        contentBinding = binding.layoutDetailContent;
        productInfoBinding = contentBinding.layoutProductInfo;
        topicLayoutBinding = binding.layoutTopic;
        // The window is laid out fullscreen in initView, so the toolbar gets top padding equal to
        // the status bar height to keep its content below the status bar.
        binding.toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(activity), 0, 0);
        ViewGroup.LayoutParams layoutParams = binding.testCoverImg.getLayoutParams();
        layoutParams.width = DeviceUtils2.getDisplayWidth(TrialActiveActivity.this);
        // The cover takes a 16:9 ratio using integer math. For a 1080 px wide display, 1080 * 9 /
        // 16 = 607, and this is stored in coverHeight too.
        coverHeight = layoutParams.height = DeviceUtils2.getDisplayWidth(TrialActiveActivity.this) * 9 / 16;
        binding.tablayout.publicTestTab.setBackgroundColor(SkinCompatResources.getColor(activity, R.color.c9));
    }

    private void openEditDynamic(int fromType) {
        // A publish status of 2 only shows a toast. Any other value opens the editor prefilled
        // with this trial's topic and activity.
        if (2 == UserManager.getInstance().getPublishStatus()) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.toast_publish_tips));
        } else {
            // getTopic_info() and getActive() must be non-null here. The only caller, the
            // releaseBtn click, checks both before calling with fromType 2.
            ARouter.getInstance().build("/edit/EditDynamicActivity")
                    .withString("key_send_dynamic_circle_id", getPresenter().getTrial().getTopic_info().getTopic_id())
                    .withString("key_send_dynamic_circle_name", getPresenter().getTrial().getTopic_info().getTopic_name())
                    .withString("key_send_dynamic_topic_activity_id", getPresenter().getTrial().getActive().getId())
                    .withString("key_send_dynamic_topic_activity", getPresenter().getTrial().getActive().getTitle())
                    .withString("key_edit_dynamic_tips", getPresenter().getTrial().getActive().getEditor_tips())
                    .withInt("key_send_dynamic_from_type", fromType)
                    .navigation(activity, new LoginInterceptCallback());
        }

    }

    private void setApplyButton(String text, boolean enable) {
        binding.testApplyTx.setText(text);
        binding.testApplyTx.setEnabled(enable);
    }

    private void showLoadingView(int type) {
        // viewLoad has a parent only until its first inflate, so the layout is inflated and bound
        // once. Later calls reuse the existing loadBinding.
        if (binding.viewLoad.getParent() != null) {
            loadBinding = LayoutActiveLoadBinding.bind(binding.viewLoad.inflate());
        }
        if (loadBinding != null) {
            // Type 1 shows the topic placeholder and hides the product placeholder; any other type
            // does the reverse. For example, type 2 shows only the product placeholder.
            loadBinding.viewLoadProduct.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
            loadBinding.imgLoadBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            loadBinding.llLoadTopicActive.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
            loadBinding.getRoot().setVisibility(View.VISIBLE);
        }
        // The real content stays hidden until hideLoadingView shows it again.
        binding.refreshTest.setVisibility(View.GONE);
    }


    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    private void showShareDialog() {
        if (getPresenter() == null) {
            return;
        }
        if (mSharePop == null) {
            mSharePop = new ShareDialog(activity, this);
        }
        //自定义分享内容
        mSharePop.setActivityButtonShare(getPresenter().getTrial().getShare_info().getAct_share_title(),
                getPresenter().getTrial().getActive().getDetail_img(),
                getPresenter().getTrial().getActive().getSummary(),
                getPresenter().getTrial().getShare_info().getShare_button()
        ).enableCopyLink().setPosterType(2)
                .showShareWithIds(getSupportFragmentManager(), Integer.parseInt(topicDetailId), "0", "32");
    }


    @Override
    public boolean shouldApplyNavBarStyle() {
        return false;
    }

    private void cancelCountdown() {
        // Besides stopping the timer, this runs the same autoRefresh call the event handler
        // makes for event ids 34 and 85.
        binding.refreshTest.autoRefresh();
        // Setting the field back to null lets a later startCountdown create a new timer.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }

    private void startCountdown(String titleStr) {
        // While a timer runs, a new call does not restart it. Callers overwrite countdownSeconds
        // first, so the running timer simply continues from the new value.
        if (countdownDisposable == null) {
            // Ticks come every second on the main thread, with the first one after one second, and
            // the subscription goes through bindLifecycle.
            countdownDisposable = Observable.interval(1, 1, TimeUnit.SECONDS,
                    AndroidSchedulers.mainThread()).as(bindLifecycle()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    // The value is decremented before it is shown. Starting at 3, the ticks show
                    // 2, then 1, and the third tick reaches 0 and calls cancelCountdown, which
                    // refreshes. A start value of 0 or less ends on the first tick.
                    countdownSeconds--;
                    if (countdownSeconds > 0) {
                        contentBinding.testStartTimeTx.setText(DateUtils.formatCountdown(titleStr, countdownSeconds, ""));
                    } else {
                        cancelCountdown();
                    }
                }
            });
        }
    }

    @Override
    public void showTrialDetail() {
        if (pendingLoadHide) {
            hideLoadingView();
            pendingLoadHide = false;
        }
        // Ends the pull animation, whether a user pull or autoRefresh started it.
        binding.refreshTest.finishRefresh();
        ImageLoaderHelper.loadImage(getPresenter().getTrial().getActive().getDetail_img(), binding.testCoverImg);
        contentBinding.testTitleTx.setText(getPresenter().getTrial().getActive().getTitle());
        binding.testTitleToolbar.setText(getPresenter().getTrial().getActive().getTitle());
        contentBinding.testActiveName.setText(getPresenter().getTrial().getActive().getActivity_mark_name());
        // The button is shown only once details exist, because its click reads
        // getActive().getId().
        binding.tvImportProduct.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTrialProduct() {
        productInfoBinding.testProductInfo.setVisibility(View.VISIBLE);
        productInfoBinding.productPrice.setText(ResourceUtils.getString(R.string.product_price, getPresenter().getTrial().getActive().getProduct_price()));
        productInfoBinding.productApplyNumber.setText(ResourceUtils.getString(R.string.apply_num, getPresenter().getTrial().getActive().getApple_num()));
        // The product count row and its divider show only for a non-empty count other than "0".
        // For example, "12" shows the row, while "0" or an empty value hides it.
        if (!TextUtils.isEmpty(getPresenter().getTrial().getActive().getProduct_num()) && !TextUtils.equals("0", getPresenter().getTrial().getActive().getProduct_num())) {
            productInfoBinding.productNumberLl.setVisibility(View.VISIBLE);
            productInfoBinding.devLine1.setVisibility(View.VISIBLE);
            productInfoBinding.productNumber.setText(getPresenter().getTrial().getActive().getProduct_num());
        } else {
            productInfoBinding.productNumberLl.setVisibility(View.GONE);
            productInfoBinding.devLine1.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTrialInProgress(int days) {
        contentBinding.testStatusTx.setText(ResourceUtils.getString(R.string.review_in_trial));
        // The button is disabled while the trial is in progress, whatever hasApplied returns.
        setApplyButton(ResourceUtils.getString(R.string.review_in_trial), false);
        // A positive day count is shown as whole days. Otherwise the presenter's wait seconds drive a
        // per-second countdown.
        if (days > 0) {
            contentBinding.testStartTimeTx.setText(ResourceUtils.getString(R.string.remaining_days, days));
        } else {
            countdownSeconds = getPresenter().getWaitSeconds();
            startCountdown(ResourceUtils.getString(R.string.remaining));
        }
    }

    @Override
    public void showTrialOffline() {
        // An offline trial closes the screen right after the toast.
        ToastUtils.showShort(ResourceUtils.getString(R.string.active_downline));
        finish();
    }

    @Override
    public void showTrialApplying(int days) {
        // A positive day count is shown as whole days left. Otherwise a per-second countdown is
        // started.
        if (days > 0) {
            contentBinding.testStartTimeTx.setText(ResourceUtils.getString(R.string.left_day_end, days));
        } else {
            countdownSeconds = getPresenter().getWaitSeconds();
            startCountdown(ResourceUtils.getString(R.string.remaining));
        }
        // The apply button is enabled only for a user who has not applied yet. An applied user
        // sees the same applying text disabled.
        if (!getPresenter().hasApplied()) {
            setApplyButton(ResourceUtils.getString(R.string.review_apply_test), true);
        } else {
            setApplyButton(ResourceUtils.getString(R.string.review_applying), false);
        }
        contentBinding.testStatusTx.setText(ResourceUtils.getString(R.string.review_applying));
    }

    @Override
    public void showTrialApplyEnded() {
        contentBinding.testStatusTx.setText(ResourceUtils.getString(R.string.review_apply_end));
        setApplyButton(ResourceUtils.getString(R.string.review_apply_end), false);
    }


    @Override
    public void showTrialOver() {
        // Unlike the other status methods, this also changes the button's colours and background,
        // and it clears the time text without starting a countdown.
        binding.testApplyTx.setText(ResourceUtils.getString(R.string.active_over));
        binding.testApplyTx.setEnabled(false);
        binding.testApplyTx.setTextColor(SkinCompatResources.getColor(activity, R.color.c5));
        binding.testApplyTx.setBackground(SkinCompatResources.getDrawable(activity, R.drawable.bg_call_to_action_fill_disabled_gary));
        contentBinding.testStatusTx.setText(ResourceUtils.getString(R.string.review_active_ending));
        contentBinding.testStartTimeTx.setText("");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvents(Holder holder) {
        // Only event ids 34 and 85 are handled; 85 also shows the success toast. Other ids are
        // ignored.
        switch (holder.getEventId()) {
            case 34:
                binding.refreshTest.autoRefresh();
                break;
            case 85:
                ToastUtils.showShort(ResourceUtils.getString(R.string.apply_success));
                binding.refreshTest.autoRefresh();
                break;
        }
    }

    @Override
    public void showTopicInfo() {
        // The avatar is loaded only for a non-empty advert URL. Otherwise the view keeps whatever
        // it showed before.
        if (!TextUtils.isEmpty(getPresenter().getTrial().getTopic_info().getTopic_advert())) {
            ImageLoaderHelper.loadRoundedImage(getPresenter().getTrial().getTopic_info().getTopic_advert(), topicLayoutBinding.topicAvatar, 2f, null, false);
        }
        topicLayoutBinding.topicName.setText(ResourceUtils.getString(R.string.topic_name, getPresenter().getTrial().getTopic_info().getTopic_name()));
        topicLayoutBinding.topicDiscuss.setText(ResourceUtils.getString(R.string.topic_discuss, CountFormatter.formatCount(getPresenter().getTrial().getTopic_info().getTopic_talk_num())));
    }

    @Override
    public void showTrialUpcoming(int days) {
        contentBinding.testStatusTx.setText(ResourceUtils.getString(R.string.review_about_to_start));
        // An upcoming trial shows the apply text but keeps the button disabled until the status
        // changes.
        setApplyButton(ResourceUtils.getString(R.string.review_apply_test), false);
        if (days > 0) {
            contentBinding.testStartTimeTx.setText(ResourceUtils.getString(R.string.left_day_start, days));
        } else {
            countdownSeconds = getPresenter().getWaitSeconds();
            startCountdown(ResourceUtils.getString(R.string.remaining));
        }
    }

    @SuppressLint("AutoDispose")
    @Override
    public void initListener() {
        // The base listeners are set up before this screen's own listeners.
        super.initListener();
        //返回
        RxView.clicks(binding.testBackImg).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.<Object>bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        finish();
                    }
                });
        //分享
        RxView.clicks(binding.testShareImg).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.<Object>bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        showShareDialog();
                    }
                });
        //参与话题
        RxView.clicks(binding.releaseBtn).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.<Object>bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        // A logged-out user is sent to login through the routed login service. A
                        // logged-in user gets the editor only when both active and topic info are
                        // present.
                        if (!UserManager.getInstance().isLogin()) {
                            ILoginService loginService = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation();
                            loginService.goLogin(activity);
                        } else {
                            if (getPresenter().getTrial().getActive() != null && getPresenter().getTrial().getTopic_info() != null) {
                                openEditDynamic(2);
                            }
                        }
                    }
                });
        //报名
        RxView.clicks(binding.testApplyTx).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.<Object>bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        if (!UserManager.getInstance().isLogin()) {
                            ILoginService loginService = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation();
                            loginService.goLogin(activity);
                        } else {
                            // A user who has already applied gets no action. Otherwise the sign-up
                            // form opens with the active id.
                            if (!getPresenter().hasApplied()) {
                                ARouter.getInstance().build("/active/CircleInfoFormActivity")
                                        .withString("topic_detail_id", getPresenter().getTrial().getActive().getId())
                                        .navigation();
                            }
                        }

                    }
                });
        //点击话题的跳转
        RxView.clicks(topicLayoutBinding.topicInfoItemRl).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.<Object>bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        // The topic page opens only when both active and topic info were loaded.
                        if (getPresenter().getTrial().getActive() != null && getPresenter().getTrial().getTopic_info() != null) {
                            ARouter.getInstance().build("/topic/TopicDetailsActivity")
                                    .withString("key_shop_topic_id", getPresenter().getTrial().getTopic_info().getTopic_id())
                                    .navigation();
                        }
                    }
                });

        binding.refreshTest.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The timer is stopped inline rather than through cancelCountdown, which would
                // call autoRefresh again from inside the refresh.
                if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                    countdownDisposable.dispose();
                    countdownDisposable = null;
                }
                // The trial is marked not open before reloading. showTrialTabs sets it back to
                // true once the tabs are rebuilt.
                getPresenter().setTrialOpen(false);
                getPresenter().loadTrial(topicDetailId);
            }
        });
        binding.appTestBar.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The fade is the scrolled distance over coverHeight. With coverHeight 607, an
                // offset of -300 gives about 0.49, and -607 gives 1.0, which switches to the
                // collapsed branch.
                float offsetAlpha = (float) Math.abs(verticalOffset) / (float) coverHeight;
                binding.testTitleToolbar.setAlpha(offsetAlpha);
                // While partly expanded, the dark icons are used, the toolbar colour gets alpha
                // scaled by the fade, and the status bar flags stay fullscreen and stable.
                if (offsetAlpha < 1) {
                    binding.testBackImg.setImageDrawable(ResourceUtils.getDrawable(R.drawable.bt_back_dark));
                    binding.testShareImg.setImageDrawable(ResourceUtils.getDrawable(R.drawable.bt_share_dark));
                    binding.toolbar.setBackgroundColor(DeviceUtils2.withAlphaScale(SkinCompatResources.getColor(activity, R.color.c9), offsetAlpha));
                    statusWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                } else {
                    // Fully collapsed: the plain icons and solid toolbar colour are used. The
                    // status bar flags depend on the theme, and only the light theme adds the light
                    // status bar flag.
                    binding.testBackImg.setImageDrawable(SkinCompatResources.getDrawable(activity, R.drawable.bt_back));
                    binding.testShareImg.setImageDrawable(SkinCompatResources.getDrawable(activity, R.drawable.bt_share));
                    binding.toolbar.setBackgroundColor(SkinCompatResources.getColor(activity, R.color.c9));
                    if (DeviceUtils2.isLightTheme()) {
                        statusWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    } else {
                        statusWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    }
                }
            }
        });
        //进入试用流程
        RxView.clicks(binding.tvImportProduct).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.<Object>bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {

                        // Opens the trial flow with the active id and the past test count string
                        // from the loaded trial.
                        ARouter.getInstance().build("/active/TrialFlowActivity")
                                .withString("topic_detail_id", getPresenter().getTrial().getActive().getId())
                                .withString("all_content_count", getPresenter().getTrial().getActive().getPast_test_count_str())
                                .navigation();
                    }
                });
    }

    @Override
    public void initView() {
        super.initView();
        // The base toolbar is hidden because the layout has its own toolbar over the cover.
        setToolbarVisibility(View.GONE);
        bindViews();
        // topicDetailType must be numeric when present, since it is parsed to choose the
        // placeholder type. An empty value shows no overlay.
        if (!TextUtils.isEmpty(topicDetailType)) {
            showLoadingView(Integer.parseInt(topicDetailType));
        }
        // Set even when no overlay was shown, because hideLoadingView handles a null loadBinding.
        pendingLoadHide = true;
        statusWindow = getWindow();
        // Lays the content out behind the status bar so the cover can fill the top edge.
        statusWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @Override
    public void showTrialTabs() {
        // Tabs are rebuilt on every load. Old fragments are removed from the pager through the
        // adapter before the list is cleared and replaced.
        if (fragments != null && fragments.size() != 0) {
            if (pagerAdapter != null) {
                pagerAdapter.removeFragments(binding.testViewpager);
                fragments.clear();
            }
        }
        if (tabTitles != null && tabTitles.size() != 0) {
            tabTitles.clear();
            binding.tablayout.publicTestTab.removeAllTabs();
        }
        tabTitles = new ArrayList<>();
        fragments = new ArrayList<>();

        // The All, Product and Rule tabs are always added, in that order. At most one
        // status-dependent tab follows.
        tabTitles.add(ResourceUtils.getString(R.string.active_all));
        fragments.add((Fragment) ARouter.getInstance().build("/active/ActiveHeaderFlowFragment")
                .withString("key_cateId_id", topicDetailId)
                .withInt("key_type", 2)
                .withInt("key_topic_detail_type", 2)
                .withInt("key_focus_from", 12)
                .withString("all_content_count", getPresenter().getTrial().getActive().getContent_count_str())
                .navigation()); //流程
        tabTitles.add(ResourceUtils.getString(R.string.active_product));
        fragments.add((Fragment) ARouter.getInstance().build("/active/ActiveH5Fragment")
                .withString("key_topic_detail_type", getPresenter().getTrial().getActive().getType())
                .withString("active_h5_content", getPresenter().getTrial().getActive().getIntroduce())
                .navigation());
        tabTitles.add(ResourceUtils.getString(R.string.active_rule));
        fragments.add((Fragment) ARouter.getInstance().build("/active/ActiveH5Fragment")
                .withInt("rule_content_from_type", 2)
                .withString("key_topic_detail_type", getPresenter().getTrial().getActive().getType())
                .withString("active_h5_content", getPresenter().getTrial().getActive().getContent())
                .navigation());//继续添加碎片
        // An act_status of 2 or 3 adds the applicants tab (user type 1), and a status above 3 adds
        // the successful tab (user type 2). A status of 1 or less adds neither, so there are 3 or
        // 4 tabs.
        if (getPresenter().getTrial().getActive().getAct_status() > 1 && getPresenter().getTrial().getActive().getAct_status() < 4) {
            tabTitles.add(ResourceUtils.getString(R.string.active_new_apply));
            fragments.add((Fragment)ARouter.getInstance().build("/active/ActivityUserFragment")
                    .withString("topic_detail_id", getPresenter().getTrial().getActive().getId())
                    .withInt("key_activity_user_type", 1)
                    .navigation());
        }
        if (getPresenter().getTrial().getActive().getAct_status() > 3) {
            tabTitles.add(ResourceUtils.getString(R.string.active_success));
            fragments.add((Fragment) ARouter.getInstance().build("/active/ActivityUserFragment")
                    .withString("topic_detail_id", getPresenter().getTrial().getActive().getId())
                    .withInt("key_activity_user_type", 2)
                    .navigation());
        }
        pagerAdapter = new PagerFragmentAdapter(getSupportFragmentManager());
        pagerAdapter.setFragmentsAndTitles(fragments, tabTitles);
        binding.testViewpager.setAdapter(pagerAdapter);
        binding.tablayout.publicTestTab.setupWithViewPager(binding.testViewpager);
        // A launch with circleActiveFromH5 equal to 1 always opens on the first tab.
        if (circleActiveFromH5 == 1) {
            binding.testViewpager.setCurrentItem(0);
        } else {
            // Page 1 (Product) is picked when the status is below 3, unless the status is 2 and
            // the user has applied. For example, status 1 gives 1, status 2 without applying gives
            // 1, status 2 after applying gives 0, and status 3 or more gives 0.
            int flag = ((getPresenter().getTrial().getActive().getAct_status() < 3)
                    && (getPresenter().getTrial().getActive().getAct_status() != 2 || !getPresenter().hasApplied())
            ) ? 1 : 0;
            binding.testViewpager.setCurrentItem(flag);
        }
        // The offscreen limit equals the page count, so every tab's fragment is kept alive while
        // switching.
        binding.testViewpager.setOffscreenPageLimit(fragments.size());
        // Set only after the tabs are rebuilt. onRefresh sets it back to false before each reload.
        getPresenter().setTrialOpen(true);
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed only if it is currently added.
        if (mSharePop != null && mSharePop.isAdded()) {
            mSharePop.dismiss();
            mSharePop = null;
        }
        if (fragments != null) {
            if (fragments.size() != 0) {
                fragments.clear();
            }
            fragments = null;
        }
        // The countdown state is cleared and the subscription disposed before the base teardown
        // runs.
        countdownSeconds = 0;
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A reload happens only when the flag is 1, and the flag is cleared so that later resumes
        // do not reload again.
        if (mRefreshFlag == 1) {
            getPresenter().loadTrial(topicDetailId);
            mRefreshFlag = 0;
        }
    }

    @Override
    public void onDarkModeChanged(boolean lightMode) {
        // binding is checked for null because this callback can run when the view binding is not
        // set. Light mode uses c9 and dark mode uses c9_dark.
        if (binding != null) {
            if (lightMode) {
                binding.tablayout.publicTestTab.setBackgroundColor(ResourceUtils.getColor(R.color.c9));
            } else {
                binding.tablayout.publicTestTab.setBackgroundColor(ResourceUtils.getColor(R.color.c9_dark));
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // A null or empty id (a missing extra becomes null) shows a toast and closes the screen.
        // Otherwise the trial is loaded, and the id must also parse as an int for setState.
        if (TextUtils.isEmpty(topicDetailId)) {
            ToastUtils.showShort("error");
            finish();
        } else {
            getPresenter().loadTrial(topicDetailId);
            getPresenter().setState(Integer.parseInt(topicDetailId));
        }
    }
}
