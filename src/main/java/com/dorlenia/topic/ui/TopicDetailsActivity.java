/*
 * Shows one topic's detail screen: a header with name, summary, member count, cover and
 * background, member and manager previews, a proclamation list, a join button and a tabbed feed
 * with an all-content page plus one page per sub-column. The injected topicId drives every load,
 * join and navigation call. initListener reads middleBinding and proclamationAdapter, which
 * initView assigns, so initView has to run first; initData then asks the presenter for
 * proclamations and details, and results return through the show callbacks or showMessage on
 * failure. The presenter's cached topic info is the state shared by the share dialog, the publish
 * and manager-apply buttons and the join/leave event handler.
 */
package com.dorlenia.topic.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.StatusBarUtils;
import com.norberex.basecore.util.DeviceUtils2;
import com.norberex.reuse.share.contracts.ShareContacts;
import com.norberex.reuse.share.ui.ShareDialog;
import com.dorlenia.basebean.resp.RespMasterInfo;
import com.dorlenia.basebean.resp.RespShopTopicSubColumn;
import com.dorlenia.basebean.resp.RespTopicProclamation;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.databinding.CommonItemTopicMiddleBinding;
import com.dorlenia.common.databinding.HomeUiNoPermissionBinding;
import com.dorlenia.common.dialog.normal.TwoOptionDialog;
import com.dorlenia.common.service.IHomeService;
import com.dorlenia.common.service.ILoginService;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.topic.R;
import com.dorlenia.topic.adapter.ProclamationAdapter;
import cn.talletia.home.content.adapter.UserListAdapter;
import com.dorlenia.topic.bean.RespShopTopicInfo;
import com.dorlenia.topic.contract.TopicDetailsContracts;
import com.dorlenia.topic.databinding.TopicActivityTopicDetailsBinding;
import com.dorlenia.topic.presenter.TopicDetailsPresenter;
import com.dorlenia.topic.view.dialog.TopicColumnSelectorDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import listener.LoginInterceptCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.support.JsonUtils;
import app.support.CountFormatter;
import app.support.CollectionUtils;
import holder.Holder;
import app.callback.ClickListener;

import refresh.RefreshLayout;
import adapter.HomePagerAdapter;
import resource.ResourceUtils;
import skin.support.content.res.SkinCompatResources;

/**
 * Description: 话题详情
 */
@Route(path = "/topic/TopicDetailsActivity")
public class TopicDetailsActivity extends BaseBindingActivity<TopicActivityTopicDetailsBinding, TopicDetailsContracts.IView, TopicDetailsPresenter> implements TopicDetailsContracts.IView, ShareContacts.IView, ClickListener {
    /**
     * Filled from the launch intent extra of the same name by the injector; passed to every
     * presenter load, join call and route opened from this screen.
     */
    @Autowired(name = "key_shop_topic_id")
    public String topicId;
    @Autowired(name = "key_task_type")
    public String taskType;
    /**
     * When true, showTopicInfo posts event 115 on every successful load and the flag is forwarded
     * to the all-content page.
     */
    @Autowired(name = "key_shop_topic_unread")
    public boolean unread;
    /**
     * Index of the selected pager page, updated in onPageSelected; showEmptyView and the column
     * selector use it to pick the title and fragment at that index.
     */
    public int currentPosition;
    /**
     * Stays null until the first showNoPermission call inflates the stub; later calls reuse it.
     */
    public HomeUiNoPermissionBinding noPermissionBinding;
    /**
     * Created on the first shareDlg call and reused; set back to null when the dialog reports its
     * dismissal and on destroy.
     */
    public ShareDialog shareDialog;
    /**
     * Built on the first more-column click and kept, so setColumnList runs only once, with the
     * titles list held at that moment.
     */
    public TopicColumnSelectorDialog columnSelectorDialog;
    /**
     * Cached in initView; the app-bar listener uses it to switch system UI flags while scrolling.
     */
    public Window window;
    public TwoOptionDialog cancelJoinDialog;
    /**
     * Middle section of the header holding the member and manager previews and the manager-apply
     * button, taken from the content binding in initView.
     */
    public CommonItemTopicMiddleBinding middleBinding;
    public ProclamationAdapter proclamationAdapter;
    /**
     * Holds the all-content fragment built in showSubColumns, or the fragment found by tag after
     * state restore.
     */
    public Fragment currentFragment;
    /**
     * fragments and titles stay index-aligned: index 0 is the all-content page and each later
     * index is one sub-column, so titles.get(i) labels fragments.get(i).
     */
    public List<Fragment> fragments;
    public List<String> titles;
    /**
     * Kept so the previous mediator can be detached before a new one is attached when sub-columns
     * reload.
     */
    public TabLayoutMediator tabLayoutMediator;
    /**
     * Looked up lazily on the first showEmptyView call that has pages.
     */
    public IHomeService homeService;


    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public TopicDetailsPresenter createPresenter() {
        return new TopicDetailsPresenter();
    }

    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    @Override
    public TopicDetailsContracts.IView getMvpView() {
        return this;
    }


    /**
     * Dropping the reference makes the next shareDlg build a new dialog.
     */
    @Override
    public void onShareDialogDismissed() {
        if (shareDialog != null) {
            shareDialog = null;
        }
    }


    /**
     * The base toolbar is hidden because the screen uses its own tbShopTopicToolbar, whose colors
     * and icons the app-bar listener controls.
     */
    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbarVisibility(View.GONE);
    }

    @Override
    public boolean shouldApplyNavBarStyle() {
        return false;
    }


    @Override
    public TopicActivityTopicDetailsBinding createContentBinding() {
        return TopicActivityTopicDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isGuideEnabled() {
        return true;
    }

    /**
     * Ends any running pull-to-refresh as failed first. Code 403 shows the no-permission overlay
     * and keeps the screen open; any other code toasts the message and leaves through
     * onBackPressed.
     */
    @Override
    public void showMessage(String msg, int code) {

        if (binding.refreshShopTopic.isShown()) {
            binding.refreshShopTopic.finishRefresh(false);
        }

        if (code == 403) {
            showNoPermission(msg);
        } else {
            ToastUtils.showShort(msg);
            onBackPressed();
        }
    }

    /**
     * The stub's getParent is non-null only until inflate replaces it, so inflation and click
     * wiring happen on the first call only; later calls just show the existing overlay again, and
     * tvTips keeps the text from that first call.
     */
    public void showNoPermission(String msg) {
        if (binding.vsNoPermission.getParent() != null) {
            noPermissionBinding = HomeUiNoPermissionBinding.bind(binding.vsNoPermission.inflate());
            noPermissionBinding.ivBack.setPadding(0, ResourceUtils.getDimensionPixelSize(R.dimen.dp_16), 0, 0);
            noPermissionBinding.tvTips.setText(msg);

            com.jakewharton.rxbinding2.view.RxView.clicks(noPermissionBinding.ivBack).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    onBackPressed();
                }
            });
            com.jakewharton.rxbinding2.view.RxView.clicks(noPermissionBinding.rootView).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    //消费点击事件
                }
            });
        }
        if (noPermissionBinding != null) {
            noPermissionBinding.getRoot().setVisibility(View.VISIBLE);
        }
    }


    /**
     * Writes the status into the cached group so shareDlg and the join/leave event see the new
     * status. A value of 1 hides the join button, and any other value shows it.
     */
    @Override
    public void showMemberStatus(int memberStatus) {
        if (getPresenter().getShopTopicInfo() != null && getPresenter().getShopTopicInfo().getGroup() != null) {
            getPresenter().getShopTopicInfo().getGroup().setMember_status(memberStatus);
        }
        binding.joinTopic.setVisibility(memberStatus == 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Every click stream is throttled to one event per second and tied to bindLifecycle, so a
     * quick double tap opens one screen or dialog.
     */
    @Override
    public void initListener() {
        super.initListener();
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.icToolbarBack).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
        // The member area opens the member list with the topic id under topic_detail_id; the
        // member preview items in showTopicInfo do the same.
        com.jakewharton.rxbinding2.view.RxView.clicks(middleBinding.llUser).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ARouter.getInstance().build("/topic/CircleMemberListActivity")
                        .withString("topic_detail_id", topicId)
                        .navigation();

            }
        });
        // The manager area and, below, the header background both open the manager list keyed by
        // key_shop_topic_id.
        com.jakewharton.rxbinding2.view.RxView.clicks(middleBinding.llManager).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ARouter.getInstance().build("/shop/TopicManagerListActivity")
                        .withString("key_shop_topic_id", topicId)
                        .navigation();
            }
        });
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.ivShopTopicBg).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ARouter.getInstance().build("/shop/TopicManagerListActivity")
                        .withString("key_shop_topic_id", topicId)
                        .navigation();
            }
        });
        // Navigates only when the cached topic has master info; link type, jump and
        // JSON-serialized data come from that info's action, with an empty string as the third
        // argument.
        com.jakewharton.rxbinding2.view.RxView.clicks(middleBinding.tvManagerApply).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ILoginService service = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation();
                if (getPresenter().getShopTopicInfo() != null &&
                        getPresenter().getShopTopicInfo().getGroup() != null &&
                        getPresenter().getShopTopicInfo().getGroup().getMaster_info() != null) {
                    RespMasterInfo masterInfo = getPresenter().getShopTopicInfo().getGroup().getMaster_info();
                    service.goDetailNavigation(
                            getContext(),
                            masterInfo.getAction().getLink_type(),
                            "",
                            masterInfo.getAction().getJump(),
                            JsonUtils.toJson(masterInfo.getAction().getData())
                    );
                }
            }
        });
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.joinTopic).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // A first argument of 0 joins and 1 leaves (see getEvents). The button is hidden
                // right away without waiting for the result; showMemberStatus can show it again.
                getPresenter().joinTopic(0, topicId);
                binding.joinTopic.setVisibility(View.GONE);
            }
        });

        // Opens the share dialog filled from the cached topic info, or with defaults before it
        // loads.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.icToolbarMore).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                shareDlg();
            }
        });

        // Publish status 2 only shows a toast; otherwise, once topic info has loaded, it opens the
        // post editor with from-type 4 and this topic's id and name, routed through
        // LoginInterceptCallback.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.fabShopTopicBtn).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (UserManager.getInstance().getPublishStatus() == 2) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.toast_publish_tips));
                } else {
                    if (getPresenter().getShopTopicInfo() != null && getPresenter().getShopTopicInfo().getGroup() != null) {
                        ARouter.getInstance().build("/edit/EditDynamicActivity").withInt("key_send_dynamic_from_type", 4).withString("key_send_dynamic_circle_id", topicId).withString("key_send_dynamic_circle_name", getPresenter().getShopTopicInfo().getGroup().getName())
                                .navigation(activity, new LoginInterceptCallback());
                    }
                }
            }
        });
        // Taps on the content, label and arrow views of an item go to onProclamationChildClick;
        // other child views in an item don't fire it.
        proclamationAdapter.addChildClickViewIds(R.id.tv_proclamation_content, R.id.tv_proclamation_label, R.id.iv_proclamation_arrow);
        proclamationAdapter.setOnItemChildClickListener((adapter, view, position) -> onProclamationChildClick(adapter, view, position));
        // Pull to refresh repeats initData's two requests; the spinner stops in showTopicInfo on
        // success or in showMessage on failure.
        binding.refreshShopTopic.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getPresenter().loadProclamations(topicId);
                getPresenter().loadTopicDetails(topicId);
            }
        });

        // The fade ratio is twice the scrolled distance over the top background's height: with a
        // 560px image, 140px of scroll gives 0.5 and 280px or more gives at least 1. Below 1 the
        // title and toolbar background alpha follow the ratio with dark icons; at 1 or more the
        // toolbar is fully colored, icons and title color switch to skinned ones, and the status
        // bar uses light-status flags only in the light theme.
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                float totalScrollRange = (float) Math.abs(verticalOffset * 2) / binding.ivShopTopicTopBg.getHeight();
                binding.tvToolbarTitle.setAlpha(totalScrollRange);
                if (totalScrollRange < 1) {
                    binding.icToolbarBack.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_active_back_dark));
                    binding.icToolbarMore.setImageDrawable(ResourceUtils.getDrawable(R.drawable.bt_more_dark));
                    //弧度渐变 0.00 -> 1.00 透明度 0% 到 100%
                    binding.tbShopTopicToolbar.setBackgroundColor(DeviceUtils2.withAlphaScale(SkinCompatResources.getColor(activity, R.color.c9), totalScrollRange));
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                } else {
                    binding.tbShopTopicToolbar.setBackgroundColor(SkinCompatResources.getColor(activity, R.color.c9));
                    binding.tvToolbarTitle.setTextColor(SkinCompatResources.getColor(activity, R.color.c1));
                    binding.icToolbarBack.setImageDrawable(SkinCompatResources.getDrawable(activity, R.drawable.ic_active_back));
                    binding.icToolbarMore.setImageDrawable(SkinCompatResources.getDrawable(activity, R.drawable.bt_more));
                    if (DeviceUtils2.isLightTheme()) {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    }
                }
            }
        });
        // Keeps the tab selection and currentPosition in step with swipes, so showEmptyView and
        // the column selector act on the visible page.
        binding.vpShopTopicPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position <= binding.tlShopTopicTabLayout.getChildCount()) {
                    binding.tlShopTopicTabLayout.selectTab(binding.tlShopTopicTabLayout.getTabAt(position));
                }
                currentPosition = position;
            }
        });
        /*更多栏目按钮点击*/
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.imgMoreColumn).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The dialog and its listener are created once; each click reopens it with the
                // current page highlighted, and a chosen column moves the pager, which then
                // updates currentPosition through the page callback.
                if (columnSelectorDialog == null) {
                    columnSelectorDialog = new TopicColumnSelectorDialog(activity);
                    columnSelectorDialog.setColumnList(titles);
                    columnSelectorDialog.addColumnListener(new TopicColumnSelectorDialog.ColumnSelectListener() {
                        @Override
                        public void onColumnSelected(int position) {
                            if (titles != null && position <= titles.size()) {
                                binding.vpShopTopicPager.setCurrentItem(position);
                            }
                        }
                    });
                }
                columnSelectorDialog.showWithSelection(currentPosition);
            }
        });
    }

    /**
     * Content and label taps route by source_type: 1 opens a content page from master type, type
     * and cid, 2 opens an activity page from type and activity id, and other values do nothing.
     * The arrow passes the inverse of its own selected state to setExpanded.
     */
    private void onProclamationChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_proclamation_content || view.getId() == R.id.tv_proclamation_label) {
            RespTopicProclamation proclamationBean = (RespTopicProclamation) adapter.getData().get(position);
            if (proclamationBean.getSource_type() == 1) {
                ILoginService service = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation();
                if (service != null)
                    service.goContentNavigation(activity, proclamationBean.getMaster_type(), proclamationBean.getType(), proclamationBean.getCid());
            } else if (proclamationBean.getSource_type() == 2) {
                ILoginService service = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation();
                if (service != null)
                    service.goActiveNavigation(activity, proclamationBean.getType(), proclamationBean.getActivityId());
            }
        } else if (view.getId() == R.id.iv_proclamation_arrow) {
            proclamationAdapter.setExpanded(!view.isSelected());
        }
    }


    @Override
    public void initView() {
        super.initView();
        middleBinding = binding.layoutCommonItemTopicMiddle;
        // This reversed, stack-from-end manager is replaced by a plain horizontal one in
        // showTopicInfo whenever the member preview is shown.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
        layoutManager.setStackFromEnd(true);
        middleBinding.topicTopUser.setLayoutManager(layoutManager);
        binding.rvShopTopicProclamation.setBackground(SkinCompatResources.getDrawable(activity, R.drawable.bg_c9_16r));
        binding.rvShopTopicProclamation.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        proclamationAdapter = new ProclamationAdapter();
        binding.rvShopTopicProclamation.setAdapter(proclamationAdapter);
        binding.tbShopTopicToolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(activity), 0, 0);
        // Guides cover the cover image, title, name and both preview areas; showTopicInfo stops
        // them once data arrives.
        startGuides(binding.ivShopTopicCover, binding.tvShopTopicTitle, binding.tvShopTopicName, middleBinding.llUser, middleBinding.llManager);
        window = getWindow();
        // The toolbar is padded by the status-bar height, so both background images are 280dp
        // minus that height and the top content sits 8dp plus that height down; with a 24dp status
        // bar the images are 256dp tall and the content starts 32dp down.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.ivShopTopicTopBg.getLayoutParams();
        layoutParams.height = ResourceUtils.getDimensionPixelSize(R.dimen.dp_280) - StatusBarUtils.getStatusBarHeight(activity);
        binding.ivShopTopicTopBg.setLayoutParams(layoutParams);
        ConstraintLayout.LayoutParams bgLayoutParams = (ConstraintLayout.LayoutParams) binding.ivShopTopicBg.getLayoutParams();
        bgLayoutParams.height = ResourceUtils.getDimensionPixelSize(R.dimen.dp_280) - StatusBarUtils.getStatusBarHeight(activity);
        binding.ivShopTopicBg.setLayoutParams(bgLayoutParams);

        ConstraintLayout.LayoutParams contentLayoutParams = (ConstraintLayout.LayoutParams) binding.clTopContent.getLayoutParams();
        contentLayoutParams.topMargin = ResourceUtils.getDimensionPixelSize(R.dimen.dp_8) + StatusBarUtils.getStatusBarHeight(activity);
        binding.clTopContent.setLayoutParams(contentLayoutParams);

    }

    /**
     * Reads getGroup() without a null check, so every response reaching this method needs a group.
     * It stops the guide and finishes the refresh before filling the header.
     */
    @Override
    public void showTopicInfo(RespShopTopicInfo shopTopicInfo) {
        stopGuide();
        if (unread) {
            //如果存在未读
            org.greenrobot.eventbus.EventBus.getDefault().post(new Holder<>(115));
        }
        this.binding.refreshShopTopic.finishRefresh();
        binding.tvShopTopicName.setText(shopTopicInfo.getGroup().getName());
        binding.tvToolbarTitle.setText(shopTopicInfo.getGroup().getName());
        binding.tvShopTopicTitle.setText(shopTopicInfo.getGroup().getSummary());
        binding.tvShopJoinCount.setText(String.format(ResourceUtils.getString(R.string.topic_joined_num), CountFormatter.formatCountString(shopTopicInfo.getGroup().getUsers_count())));
        ImageLoaderHelper.load(shopTopicInfo.getGroup().getBackground_image(), binding.ivShopTopicTopBg);
        ImageLoaderHelper.loadRounded(shopTopicInfo.getGroup().getAdvert(), binding.ivShopTopicCover, 8.0F);
        // Same rule as showMemberStatus: status 1 hides the join button, any other value shows it.
        int memberStatus = shopTopicInfo.getGroup().getMember_status();
        binding.joinTopic.setVisibility(memberStatus == 1 ? View.GONE : View.VISIBLE);
        // The member preview and divider show only when user_rank exists with a non-empty cover
        // list; a new adapter and layout manager replace the old ones on each load, and every item
        // opens the member list.
        if (shopTopicInfo.getGroup().getUser_rank() == null || !CollectionUtils.isNotEmpty(shopTopicInfo.getGroup().getUser_rank().getCover())) {
            middleBinding.llUser.setVisibility(View.GONE);
            middleBinding.line.setVisibility(View.GONE);
        } else {
            middleBinding.llUser.setVisibility(View.VISIBLE);
            middleBinding.line.setVisibility(View.VISIBLE);
            middleBinding.tvUserList.setText(shopTopicInfo.getGroup().getUser_rank().getTitle());
            BaseQuickAdapter<String, BaseViewHolder> userListAdapter = new UserListAdapter();
            userListAdapter.setList(shopTopicInfo.getGroup().getUser_rank().getCover());
            middleBinding.topicTopUser.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            middleBinding.topicTopUser.setAdapter(userListAdapter);
            userListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    ARouter.getInstance().build("/topic/CircleMemberListActivity")
                            .withString("topic_detail_id", topicId)
                            .navigation();
                }
            });
        }

        // Without master info the manager-apply button and manager preview keep whatever
        // visibility they already had.
        if (shopTopicInfo.getGroup().getMaster_info() != null) {
            // btn_show 1 shows the apply button labelled with btn_desc; any other value hides it.
            if (shopTopicInfo.getGroup().getMaster_info().getBtn_show() == 1) {
                middleBinding.tvManagerApply.setVisibility(View.VISIBLE);
                middleBinding.tvManagerApply.setText(shopTopicInfo.getGroup().getMaster_info().getBtn_desc());
            } else {
                middleBinding.tvManagerApply.setVisibility(View.GONE);
            }

            // An empty manager rank also hides the shared divider line, even when the member
            // preview above made it visible.
            if (shopTopicInfo.getGroup().getMaster_info().getMaster_rank() == null || !CollectionUtils.isNotEmpty(shopTopicInfo.getGroup().getMaster_info().getMaster_rank().getCover())) {
                middleBinding.llManager.setVisibility(View.GONE);
                middleBinding.line.setVisibility(View.GONE);
            } else {
                middleBinding.llManager.setVisibility(View.VISIBLE);
                middleBinding.tvManagerList.setText(shopTopicInfo.getGroup().getMaster_info().getMaster_rank().getTitle());
                BaseQuickAdapter<String, BaseViewHolder> managerListAdapter = new UserListAdapter();
                managerListAdapter.setList(shopTopicInfo.getGroup().getMaster_info().getMaster_rank().getCover());
                middleBinding.topicTopManager.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                middleBinding.topicTopManager.setAdapter(managerListAdapter);
                managerListAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        ARouter.getInstance().build("/shop/TopicManagerListActivity")
                                .withString("key_shop_topic_id", topicId)
                                .navigation();
                    }
                });
            }
        }
        binding.tvShopTopicName.setVisibility(View.VISIBLE);
        binding.tvShopTopicTitle.setVisibility(View.VISIBLE);
    }


    /**
     * Falls back to an empty title and image, member status 0 and no summary when topic info
     * hasn't loaded; an empty summary is replaced by the topic_find_topic string. Integer.parseInt
     * needs a numeric id, so an empty topicId is first replaced by "0" and stored back into the
     * field.
     */
    public final void shareDlg() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(activity, this);
        }
        String title = "";
        String image_url = "";
        String desc = "";
        int memberStatus = 0;
        if (getPresenter().getShopTopicInfo() != null && getPresenter().getShopTopicInfo().getGroup() != null) {
            title = String.format(ResourceUtils.getString(R.string.topic_recommend), getPresenter().getShopTopicInfo().getGroup().getName());
            image_url = getPresenter().getShopTopicInfo().getGroup().getBackground_image();
            desc = TextUtils.isEmpty(getPresenter().getShopTopicInfo().getGroup().getSummary()) ? ResourceUtils.getString(R.string.topic_find_topic) :
                    getPresenter().getShopTopicInfo().getGroup().getSummary();
            memberStatus = getPresenter().getShopTopicInfo().getGroup().getMember_status();
        }

        if (TextUtils.isEmpty(topicId)) {
            topicId = "0";
        }
        shareDialog.setShareContent(title, image_url, desc)
                .enableCopyLink()
                .setJoinType(memberStatus)
                .showShareWithIds(getSupportFragmentManager(), Integer.parseInt(topicId), "20", "0");
    }

    /**
     * Acts only after showSubColumns has filled both lists. On the page whose title equals
     * active_all it posts event 149 with 7; on any other page it asks the home service to refresh
     * that page's fragment, relying on titles and fragments sharing indexes with currentPosition.
     */
    @Override
    public void showEmptyView() {
        if (CollectionUtils.isNotEmpty(titles) && CollectionUtils.isNotEmpty(fragments)) {
            if (homeService == null) {
                homeService = (IHomeService) ARouter.getInstance().build("/home/HomeServiceImpl").navigation();
            }
            if (TextUtils.equals(ResourceUtils.getString(R.string.active_all), titles.get(currentPosition))) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new Holder<>(149, 7));
            } else {
                homeService.refreshFlow(fragments.get(currentPosition));
            }
        }
    }

    /**
     * Runs on the main thread. Event 67 closes any share dialog, then checks the cached status: 1
     * shows a confirmation dialog whose confirm option calls joinTopic with 1, and any other
     * status or missing info calls joinTopic with 0 at once. The confirmation dialog is created
     * once and its options are set again on each event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvents(Holder holder) {
        if (holder.getEventId() == 67) {
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
            if (getPresenter().getShopTopicInfo() != null && getPresenter().getShopTopicInfo().getGroup() != null
                    && getPresenter().getShopTopicInfo().getGroup().getMember_status() == 1) {
                if (cancelJoinDialog == null) {
                    cancelJoinDialog = new TwoOptionDialog(this);
                }
                cancelJoinDialog.setOptions(ResourceUtils.getString(R.string.topic_cancel_join), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelJoinDialog.dismiss();
                        getPresenter().joinTopic(1, topicId);
                    }
                }, ResourceUtils.getString(R.string.topic_cancel_join_sure), null, ResourceUtils.getString(R.string.think_again), true);
            } else {
                getPresenter().joinTopic(0, topicId);
            }
        }
    }

    /**
     * Results arrive later through the view callbacks; the same two requests run again on
     * pull-to-refresh.
     */
    @Override
    public void initData() {
        super.initData();
        getPresenter().loadProclamations(topicId);
        getPresenter().loadTopicDetails(topicId);
    }

    /**
     * The list must not be null. A non-empty list shows the proclamations and divider and hides
     * radioView; an empty list does the reverse.
     */
    @Override
    public void showProclamations(List<RespTopicProclamation> proclamationBeans) {
        if (proclamationBeans.size() != 0) {
            binding.rvShopTopicProclamation.setVisibility(View.VISIBLE);
            binding.topContentLine.setVisibility(View.VISIBLE);
            binding.radioView.setVisibility(View.GONE);
            proclamationAdapter.setProclamationList(proclamationBeans);
        } else {
            binding.radioView.setVisibility(View.VISIBLE);
            binding.rvShopTopicProclamation.setVisibility(View.GONE);
            binding.topContentLine.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the pager on each call: clears both lists and the tabs, adds the all-content page
     * at index 0 and one page per sub-column, then sets a new adapter and a fresh mediator
     * labelling tabs from titles. Any exception, such as a non-numeric column id in parseInt or
     * missing topic info, is printed and the remaining steps are skipped.
     */
    @Override
    public void showSubColumns(boolean isPublic, boolean isHasUser, ArrayList<RespShopTopicSubColumn> subColumns) {
        try {
            if (fragments != null && fragments.size() != 0) {
                fragments.clear();
            }
            if (titles != null && titles.size() != 0) {
                titles.clear();
                binding.tlShopTopicTabLayout.removeAllTabs();
            }
            if (titles == null) {
                titles = new ArrayList<>();
            }

            if (fragments == null) {
                fragments = new ArrayList<>();
            }

            // The all-content page gets the group's content count string plus the unread and
            // task-type extras.
            titles.add(ResourceUtils.getString(R.string.active_all));
            this.currentFragment = (Fragment) ARouter.getInstance()
                    .build("/active/ActiveHeaderFlowFragment")
                    .withString("key_cateId_id", topicId)
                    .withInt("key_type", 1)
                    .withBoolean("key_shop_topic_unread", unread)
                    .withString("key_task_type", taskType)
                    .withInt("key_topic_detail_type", 5)
                    .withInt("key_focus_from", 1)
                    .withString("all_content_count", getPresenter().getShopTopicInfo().getGroup().getContent_count_str())
                    .navigation();
            fragments.add(currentFragment);
            if (CollectionUtils.isNotEmpty(subColumns)) {
                for (RespShopTopicSubColumn column : subColumns) {
                    titles.add(column.name);
                    Fragment columnFragment = (Fragment) ARouter.getInstance()
                            .build("/home/FocusFlowFragment")
                            .withString("key_cateId_id", topicId)
                            .withInt("key_sub_id", Integer.parseInt(column.id))
                            .withInt("key_orderType", 0)
                            .withInt("key_focus_from", 1)
                            .withInt("key_type", 5)
                            .navigation();
                    fragments.add(columnFragment);
                }
            }
            HomePagerAdapter homePagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
            binding.vpShopTopicPager.setAdapter(homePagerAdapter);
            // Detaching the old mediator removes its pager and tab callbacks before the new one
            // attaches to the same views.
            if (tabLayoutMediator != null) {
                tabLayoutMediator.detach();
            }
            tabLayoutMediator = new TabLayoutMediator(binding.tlShopTopicTabLayout, binding.vpShopTopicPager, new TabLayoutMediator.TabConfigurationStrategy() {
                @Override
                public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                    tab.setText(titles.get(position));
                }
            });
            tabLayoutMediator.attach();
            getPresenter().setJoined(true);
            // Two or more sub-columns give a limit of one less than their count, e.g. 4
            // sub-columns give 5 pages and a limit of 3; fewer use the default. A null subColumns
            // throws here and skips the start-page choice.
            binding.vpShopTopicPager.setOffscreenPageLimit(subColumns.size() > 1 ? subColumns.size() - 1 : ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
            // The more-column button shows only with more than five pages, which means at least
            // five sub-columns.
            binding.imgMoreColumn.setVisibility(fragments.size() > 5 ? View.VISIBLE : View.GONE);

            // Only isPublic decides the start page: public opens page 1, the first sub-column, and
            // non-public opens page 0; isHasUser leads to the same result in both branches.
            if (isPublic && isHasUser) {
                //公开 有订阅且， 公开
                binding.vpShopTopicPager.setCurrentItem(1);
            } else if (!isPublic && isHasUser) {
                //非公开 有订阅，第一个
                binding.vpShopTopicPager.setCurrentItem(0);
            } else {
                if (isPublic) {
                    //公开 没有订阅
                    binding.vpShopTopicPager.setCurrentItem(1);
                } else {
                    //非公开 没有订阅， 第一个
                    binding.vpShopTopicPager.setCurrentItem(0);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (binding != null) {
            // Looks for the fragment tagged with the pager's view id and position 0 and, when it
            // exists, makes it currentFragment.
            Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag(makeFragmentTag(binding.vpShopTopicPager.getId(), 0));
            if (fragmentByTag != null) {
                this.currentFragment = fragmentByTag;

            }
        }
    }

    /**
     * Builds tags of the form android:switcher:<viewId>:<id>; view id 42 with id 0 gives
     * android:switcher:42:0.
     */
    public static String makeFragmentTag(int resId, long id) {
        return "android:switcher:" + resId + ":" + id;
    }

    /**
     * Swaps the divider color and the radioView and proclamation backgrounds between light and
     * dark resources; does nothing while binding is null.
     */
    @Override
    public void onDarkModeChanged(boolean lightMode) {
        if (binding != null) {
            if (lightMode) {
                binding.topContentLine.setBackgroundColor(ResourceUtils.getColor(R.color.c24));
                binding.radioView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_c9_16r));
                binding.rvShopTopicProclamation.setBackground(ResourceUtils.getDrawable(R.drawable.bg_c9_16r));
            } else {
                binding.topContentLine.setBackgroundColor(ResourceUtils.getColor(R.color.c24_dark));
                binding.radioView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_c9_16r_dark));
                binding.rvShopTopicProclamation.setBackground(ResourceUtils.getDrawable(R.drawable.bg_c9_16r_dark));
            }
        }
    }

    /**
     * Tabs and pager views are cleared before super.onDestroy, and the fragment list and both
     * dialogs are released after it. The share dialog is dismissed only when it is added to a
     * fragment manager.
     */
    @Override
    public void onDestroy() {
        binding.tlShopTopicTabLayout.removeAllTabs();
        binding.vpShopTopicPager.removeAllViews();
        super.onDestroy();
        if (fragments != null && fragments.size() > 0) {
            fragments.clear();
        }
        if (shareDialog != null && shareDialog.isAdded()) {
            shareDialog.dismiss();
            shareDialog = null;
        }
        if (cancelJoinDialog != null) {
            cancelJoinDialog.dismiss();
            cancelJoinDialog = null;
        }
    }
}
