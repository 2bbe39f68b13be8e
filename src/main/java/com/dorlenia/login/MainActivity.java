/*
 * Hosts the main screen: a bottom navigation bar that switches among four fragments built by
 * router lookup, a floating publish button that a progress bar replaces during uploads, and an
 * unread-count badge on the news tab. Startup runs as a numbered sequence kept in startupStep.
 * advanceStartupStep drives it and is re-entered from dialogs, presenter callbacks, guide removal
 * and EventBus events, so a step that triggers no later advance halts the sequence. Holder events
 * routed through publishProgress deliver publish progress, badge counts, upgrade decisions and
 * install requests. An APK download is tracked by a SafeHandler that polls the downloader every
 * second and refreshes a status-bar notification with id 100.
 */
package com.dorlenia.login;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nubia.reyun.sdk.ReYunSDK;
import com.norberex.basecore.util.ApkDownloader;
import com.norberex.basecore.util.DataSaveUtils;
import com.norberex.basecore.util.DateUtils;
import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.basebean.event.PublishProgressEvent;
import com.dorlenia.basebean.resp.RespAppInfo;
import com.dorlenia.basebean.resp.RespPushData;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.dialog.CustomViewDialog;
import com.dorlenia.common.presenter.CommonPresenter;
import com.dorlenia.common.presenter.UpgradePresenter;
import com.dorlenia.common.presenter.contracts.CommonContracts;
import com.dorlenia.common.presenter.contracts.UpgradeContracts;
import com.dorlenia.common.service.IHomeService;
import com.dorlenia.common.service.ILoginService;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.common.widget.badgeview.Badge;
import com.dorlenia.common.widget.badgeview.QBadgeView;
import com.dorlenia.login.contracts.MainContracts;
import com.dorlenia.login.databinding.LoginActivityMain2Binding;
import com.dorlenia.login.presenter.MainPresenter;
import com.dorlenia.login.receiver.NotificationClickReceiver;

import cache.CacheHelper;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationCompat.Builder;
import app.support.DeviceInfo;
import download.DownloadListener;
import io.reactivex.functions.Consumer;
import app.handler.SafeHandler;
import holder.Holder;
import listener.LoginInterceptCallback;
import log.Logger2;
import resource.ResourceUtils;
import skin.support.content.res.SkinCompatResources;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：首页tab页
 */
@Route(path = "/login/MainActivity")
public class MainActivity extends BaseBindingActivity<LoginActivityMain2Binding, MainContracts.IView, MainPresenter> implements MainContracts.IView, CommonContracts.IView, UpgradeContracts.IView,
        BottomNavigationView.OnNavigationItemSelectedListener, SafeHandler.MessageListener, DownloadListener {

    /**
     * Index into fragments, 0 to 3. It is filled from the launching intent and then rewritten by
     * onNavigationItemSelected and onNewIntent.
     */
    @Autowired(name = "key_login_main_tab_index")
    public int tabIndex = 0;
    /**
     * -1 forces nothing; onNewIntent passes any other value to homeService.setHomeTab.
     */
    @Autowired(name = "key_home_tab_index")
    public int homeTabIndex = -1;    //首页显示的选项卡位置
    /**
     * Stays null when the extra is absent; onNewIntent hands a non-empty value to
     * homeService.refreshByTaskType.
     */
    @Autowired(name = "key_task_type")
    public String taskType;
    /**
     * Holds home, circle, news and my at indices 0 to 3, matching tabIndex rather than menu
     * positions, because the menu has the add item at position 2.
     */
    public List<Fragment> fragments;
    public Fragment homeFragment;
    /**
     * The fragment now shown. switchFragment hides it before showing another and does nothing when
     * the target is this same instance.
     */
    public Fragment currentFragment = null;
    /**
     * Bound to the news tab's item view; event 4 sets its number.
     */
    public Badge tabBadge;
    public CommonPresenter commonPresenter;
    public UpgradePresenter upgradePresenter;
    public BottomNavigationMenuView menuView;
    public IHomeService homeService;
    public ILoginService loginService;
    /**
     * 更新
     */
    public SafeHandler handler;
    /**
     * Set by showDownloadNotification and reused by updateDownloadNotification and
     * cancelNotification. Both stay null until a download notification is first shown.
     */
    public NotificationManager notificationManager;
    public Builder notificationBuilder;
    /**
     * The what code of the polling message: startDownloadUpdate sends it, onMessage reschedules
     * it, and installDownloadedApk removes it.
     */
    public final int progressMessageWhat = 0x330;


    // 启动流程当前步骤
    public int startupStep = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per activity instance, so a change to the stored mourning flag shows only
        // after the activity is recreated.
        applyMourningMode();
    }

    @Override
    public MainPresenter getPresenter() {
        return new MainPresenter();
    }

    @Override
    public MainContracts.IView getMvpView() {
        return this;
    }

    @Override
    public LoginActivityMain2Binding createContentBinding() {
        return LoginActivityMain2Binding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    @Override
    public void initListener() {
        super.initListener();
        // 底盘导航栏，tab点击监听
        binding.navView.setOnNavigationItemSelectedListener(this);
        // 添加按钮，点击监听
        binding.fabBottomNavFloat.setOnClickListener(v -> openPublish());
    }

    @Override
    public void initView() {
        super.initView();
        setToolbarVisibility(View.GONE);
        // This activity is the handler's MessageListener, so delayed messages arrive in onMessage.
        // The handler must exist before startDownloadUpdate or the delayed hideProgressBar use it.
        handler = new SafeHandler(this, this);
        // Fragments are only created here; switchFragment adds each one to the container the first
        // time it is selected.
        initFragments();
        // 防止记住上次主题，在切换后页面和tab 图标，没跟着切换
        setTabIcons(DeviceUtils2.isLightTheme());

        // Relies on the menu item views already existing; it reaches item views 0, 1, 3 and 4 and
        // skips the add item at 2.
        disableTabLongClick(binding.navView);

        // 获取要显示badge的父视图，即索引为3的Tab，设置Tab Badge
        menuView = (BottomNavigationMenuView) binding.navView.getChildAt(0);
        // Item view 3 is the news tab, because the add item sits at position 2 between circle and
        // news.
        final BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(3);
        // The badge is anchored to the top end of the news item and shifted by two dimension
        // values. Its text size is 8, and its background color comes from SkinCompatResources.
        tabBadge = new QBadgeView(this).bindTarget(itemView).setBadgeGravity(Gravity.END | Gravity.TOP).setGravityOffset(ResourceUtils.getDimensionPixelSize(R.dimen.dp_21), ResourceUtils.getDimensionPixelSize(R.dimen.dp_3), false)
                .setBadgeTextSize(8, true).setBadgeTextColor(ResourceUtils.getColor(R.color.white)).setBadgeBackgroundColor(SkinCompatResources.getColor(activity, R.color.c11)).setBadgePadding(2f, true);

        // Colors for the progress bar are read from the skin once, here; the bar takes the
        // floating button's place while an upload runs.
        binding.pbEditProgressBar.setTextColor(SkinCompatResources.getColor(activity, R.color.c2_dark37));
        binding.pbEditProgressBar.setReachedColor(SkinCompatResources.getColor(activity, R.color.c2_dark37));
        binding.pbEditProgressBar.setUnReachedColor(SkinCompatResources.getColor(activity, R.color.c4_dark33));
    }

    @Override
    public void initData() {
        super.initData();
        // Both services come from router paths and may be null; the tab and intent handlers check
        // for null before using them.
        homeService = (IHomeService) ARouter.getInstance().build("/home/HomeServiceImpl").navigation();
        loginService = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation();

        // 首次选择tab
        binding.navView.setSelectedItemId(binding.navView.getMenu().getItem(0).getItemId());
        // Selecting menu item 0 just before this runs onNavigationItemSelected. That sets tabIndex
        // to 0 and commits the home fragment synchronously, so the startup steps begin with home
        // on screen and step 3 sees tabIndex 0.
        initPresenters();
    }

    /**
     * Both presenters are attached before any call that can reach their callbacks.
     * upgradePresenter must be set before advanceStartupStep reaches step 1, which calls it
     * without a null check.
     */
    public final void initPresenters() {
        // 创建presenter，并绑定view层
        commonPresenter = new CommonPresenter();
        attachPresenter(commonPresenter, this);

        upgradePresenter = new UpgradePresenter();
        attachPresenter(upgradePresenter, this);

        // 如果当前用户已登录，加载签到、积分以及聊天消息
        if (UserManager.getInstance().isLogin()) {
            // Only a logged-in user loads score, sign-in and chat count at startup; a later login
            // reloads score and sign-in through the event 34 handler.
            commonPresenter.loadScoreAndSign();
            commonPresenter.loadChattingSum();
        }

        presenter.checkEditorVersion();

        // 处理推送内容
        handlePushData();

        // 推进启动流程
        advanceStartupStep();
    }

    /**
     * A stored flag of 1 turns the whole window gray: a color matrix with saturation 0 becomes the
     * decor view's software layer paint. Any other value, including the default 0, leaves colors
     * as they are.
     */
    public final void applyMourningMode() {
        try {
            Integer isMourningMode = DataSaveUtils.getInstance().getIntOrDefault("key_open_mourning_mode", 0);
            if (isMourningMode == 1) {
                View decorView = getWindow().getDecorView();
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(0f);
                Paint paint = new Paint();
                paint.setColorFilter(new ColorMatrixColorFilter(matrix));
                decorView.setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
            }
        } catch (Exception e) {
            // If reading the flag or setting the layer fails, the error is printed and the screen
            // keeps its normal colors.
            e.printStackTrace();
        }
    }

    /**
     * A repeat call empties and refills the same list object instead of replacing it. The order of
     * the adds below fixes the tabIndex values 0 to 3.
     */
    public final void initFragments() {
        if (fragments != null) {
            fragments.clear();
        } else {
            fragments = new ArrayList<>(4);
        }
        homeFragment = (Fragment) ARouter.getInstance().build("/home/HomeFragment").navigation();//首页
        fragments.add(homeFragment);
        // The circle tab reuses the topic fragment, with key_from_type set to 1.
        Fragment circleFragment = (Fragment) ARouter.getInstance().build("/home/HomeTopicFragment").withInt("key_from_type", 1).navigation();//圈子
        fragments.add(circleFragment);
        Fragment newsFragment = (Fragment) ARouter.getInstance().build("/news/NewsFragment").navigation();//消息
        fragments.add(newsFragment);
        Fragment myFragment = (Fragment) ARouter.getInstance().build("/user/MyFragmentThird").navigation();//我的
        fragments.add(myFragment);
    }

    /**
     * Uses hide and show rather than replace, so each fragment keeps its views after its first
     * add. An out-of-range pos throws inside the try; the error is printed and the display stays
     * as it was.
     */
    public final void switchFragment(int pos) {
        try {
            if (fragments != null && fragments.size() > 0) {
                Fragment targetFragment = fragments.get(pos);
                // A router lookup that returned null leaves a null entry; selecting that tab
                // changes nothing.
                if (targetFragment == null) {
                    return;
                }
                if (currentFragment == targetFragment) {
                    return;
                }
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                if (currentFragment != null) {
                    ft.hide(currentFragment);
                }
                // currentFragment is updated before the commit, so the next call hides this
                // fragment.
                currentFragment = targetFragment;
                if (!targetFragment.isAdded()) {
                    ft.add(R.id.fl_host_fragment, targetFragment);
                } else {
                    ft.show(targetFragment);
                }
                // The transaction is applied synchronously, and state loss is allowed so a switch
                // after onSaveInstanceState does not throw.
                ft.commitNowAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returning false keeps the previous item highlighted. The news and my tabs need the stored
     * is_login flag to equal 1; otherwise the login screen opens and the tab stays. Choosing home
     * again while it is already shown asks homeService to refresh the home fragment.
     */
    @Override
    public synchronized boolean onNavigationItemSelected(@NonNull MenuItem item) {
        final int itemId = item.getItemId();
        // Login state is read from preferences on every selection, not from UserManager.
        int isLogin = DataSaveUtils.getInstance().getIntOrDefault("is_login", 0);
        if (itemId == R.id.tab_menu_home) {
            if (this.tabIndex == 0 && homeService != null) {
                homeService.autoRefresh(homeFragment);
            }
            tabIndex = 0;
        } else if (itemId == R.id.tab_menu_circle) {
            tabIndex = 1;
        } else if (itemId == R.id.tab_menu_news) {
            if (isLogin == 1) {
                tabIndex = 2;
            } else {
                if (null != loginService) {
                    loginService.goLogin(activity);
                }
                return false;
            }
        } else if (itemId == R.id.tab_menu_my) {
            if (isLogin == 1) {
                tabIndex = 3;
            } else {
                if (null != loginService) {
                    loginService.goLogin(activity);
                }
                return false;
            }
        } else if (itemId == R.id.tab_menu_add) {
            // The add item never becomes selected; publishing is reached through the floating
            // button.
            return false;
        }
        switchFragment(tabIndex);
        return true;
    }

    /**
     * 更换最新的intent
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.getExtras() != null) {
            // getInt with no default returns 0 for a missing key, so an intent without it shows
            // home.
            tabIndex = intent.getExtras().getInt("key_login_main_tab_index");
            // Maps tabIndex to a menu position by skipping the add item: 0 maps to 0, 1 to 1, 2 to
            // 3 and 3 to 4. The selection runs onNavigationItemSelected, which can refuse news or
            // my when the user is logged out.
            binding.navView.setSelectedItemId(binding.navView.getMenu().getItem(tabIndex >= 2 ? tabIndex + 1 : tabIndex).getItemId());

            // A missing key reads as -1, so no home tab is forced.
            homeTabIndex = intent.getExtras().getInt("key_home_tab_index", -1);
            taskType = intent.getExtras().getString("key_task_type");

            // The new home tab is applied to the existing home fragment instance, so both the
            // service and that fragment must exist.
            if (-1 != homeTabIndex && null != homeService && null != homeFragment) {
                homeService.setHomeTab(homeFragment, homeTabIndex);
            }

            if (!TextUtils.isEmpty(taskType) && null != homeService && null != homeFragment) {
                homeService.refreshByTaskType(homeFragment, taskType);
            }
        }
    }

    /**
     * 监听自适应暗黑和非暗黑，tab icon变化，此处是切换黑暗和白天显示的icon
     */
    @Override
    public void onDarkModeChanged(boolean lightMode) {
        // The binding check covers a theme callback that arrives before the layout is bound; the
        // icon swap itself is posted 1000 ms later on the navigation view.
        if (null != binding) {
            binding.navView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setTabIcons(lightMode);
                }
            }, 1000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe
    public void login(Holder event) {
        //如果是登录成功的通知
        if (34 == event.getEventId()) {
            if (commonPresenter != null) {
                commonPresenter.loadScoreAndSign();
            }
        }
    }

    @Subscribe
    public void yindao02Dismiss(Holder event) {
        // Event 114 is one of the signals that moves the startup sequence on, as event 147 is.
        if (114 == event.getEventId()) {
            advanceStartupStep();
        }
    }

    /**
     * Runs on the main thread and branches on event id. 84 is publish progress, 4 the badge count,
     * 144 the result of the upgrade dialog and 145 cancels the download notification. 147 advances
     * startup, 150 checks for upgrades by hand, 151 installs and 153 shows the attendance toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void publishProgress(Holder event) {
        //更新发布进度
        if (84 == event.getEventId()) {
            // A missing payload, or one of another type, ends handling without touching the UI.
            if (event.getPayload() == null || !(event.getPayload() instanceof PublishProgressEvent)) {
                return;
            }
            PublishProgressEvent progressEvent = (PublishProgressEvent) event.getPayload();
            // Publish status 2 marks an upload in progress. The first progress event writes it to
            // both the memory cache and preferences; a type 3 publish does this without the toast.
            if (2 != UserManager.getInstance().getPublishStatus()) {
                if (progressEvent.type != 3) {
                    ToastUtils.showLong(ResourceUtils.getString(R.string.toast_publish_ing));
                }
                CacheHelper.getInstance().put("key_cache_app_publish_status", 2);
                DataSaveUtils.getInstance().put("key_preferences_app_publish_status", 2);
            }

            // Every progress event swaps the floating button for the progress bar; hideProgressBar
            // swaps them back one second after the upload finishes.
            binding.fabBottomNavFloat.setVisibility(View.INVISIBLE);
            binding.pbEditProgressBar.setVisibility(View.VISIBLE);
            binding.pbEditProgressBar.setProgress(progressEvent.progress);
            // Finishing at progress 100 is success: status 1, a success toast and a refresh event
            // chosen by type. Finishing below 100 is failure: status 3 and a failure toast. A
            // non-empty message from the event replaces the default toast text.
            if (progressEvent.finish) {
                if (progressEvent.progress == 100) {
                    CacheHelper.getInstance().put("key_cache_app_publish_status", 1);
                    DataSaveUtils.getInstance().put("key_preferences_app_publish_status", 1);
                    ToastUtils.showShort(TextUtils.isEmpty(progressEvent.message) ? ResourceUtils.getString(R.string.toast_publish_success) : progressEvent.message);
                    // 按发布类型通知对应页面刷新
                    if (progressEvent.type == 2) {
                        // Types 1 and 2 post Holder ids 1 and 2, types 3 and 4 post 135 and 137,
                        // and any other type posts nothing.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new Holder<>(2));
                    } else if (progressEvent.type == 1) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new Holder<>(1));
                    } else if (progressEvent.type == 3) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new Holder<>(135));
                    } else if (progressEvent.type == 4) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new Holder<>(137));
                    }
                } else {
                    CacheHelper.getInstance().put("key_cache_app_publish_status", 3);
                    DataSaveUtils.getInstance().put("key_preferences_app_publish_status", 3);
                    ToastUtils.showLong(TextUtils.isEmpty(progressEvent.message) ? ResourceUtils.getString(R.string.toast_publish_fail) : progressEvent.message);
                }
                handler.postDelayed(this::hideProgressBar, 1000);
            }
        } else if (4 == event.getEventId()) { //消息数量
            try {
                // A payload that is not an Integer throws ClassCastException, which is printed,
                // and the badge keeps its previous number.
                final int i = (int) event.getPayload();
                tabBadge.setBadgeNumber(i);
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        } else if (144 == event.getEventId()) {
            // update 更新
            boolean forceUpdate = (boolean) event.getPayload();
            // 立即更新
            if (forceUpdate) {
                // A running download or missing upgrade data returns early, and that also skips
                // the startup advance below.
                if (ApkDownloader.getInstance().isDownloading()) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.apk_downloading));
                    return;
                }
                if (upgradePresenter.getUpgradeData() == null) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.apk_info_error));
                    return;
                }
                ApkDownloader.getInstance().downloadApk(upgradePresenter.getUpgradeData().getDownloadURL(), upgradePresenter.getUpgradeData().getVersion(), this);
            }

            // 弹框完成
            advanceStartupStep();

        } else if (145 == event.getEventId()) {
            // 取消状态栏进度弹框
            cancelNotification(100);
        } else if (147 == event.getEventId()) {
            advanceStartupStep();
        } else if (150 == event.getEventId()) {
            // 检查更新
            if (upgradePresenter != null) {
                // A manual check is refused while a download runs. The last argument here is 1,
                // against 0 in the startup check.
                if (ApkDownloader.getInstance().isDownloading()) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.apk_downloading));
                    return;
                }

                upgradePresenter.checkUpgrade(DeviceInfo.buildDeviceParams(activity), DeviceInfo.buildAppUpdateRequests(activity), 1);
            }

        } else if (151 == event.getEventId()) {
            // 点击状态栏安装
            installDownloadedApk();
        } else if (153 == event.getEventId()) {
            showAttendanceToast();
        }
    }

    /**
     * Runs one second after a publish finishes, posted through handler.
     */
    private void hideProgressBar() {
        binding.pbEditProgressBar.setVisibility(View.INVISIBLE);
        binding.fabBottomNavFloat.setVisibility(View.VISIBLE);
    }

    /**
     * 禁用底部Tab长按提示
     */
    public final void disableTabLongClick(BottomNavigationView view) {
        // Child 0 of the navigation view is the menu view. Its item views 3 and 4 hold news and
        // my, because the add item occupies index 2.
        View tabView = view.getChildAt(0);
        ViewGroup viewGroup = (ViewGroup) tabView;
        viewGroup.getChildAt(0).findViewById(R.id.tab_menu_home).setOnLongClickListener(consumeLongClickListener);
        viewGroup.getChildAt(1).findViewById(R.id.tab_menu_circle).setOnLongClickListener(consumeLongClickListener);
        viewGroup.getChildAt(3).findViewById(R.id.tab_menu_news).setOnLongClickListener(consumeLongClickListener);
        viewGroup.getChildAt(4).findViewById(R.id.tab_menu_my).setOnLongClickListener(consumeLongClickListener);
    }

    /**
     * Returning true marks every long press on these tabs as handled.
     */
    public final View.OnLongClickListener consumeLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            return true;
        }
    };

    /**
     * Step 0 of startup. Disagree kills the process, so the sequence ends there. Agree stores the
     * current version name and the current policy value as the last accepted ones, sets the SDK
     * singleton's privacy-agreed flag and advances to step 1.
     */
    public final void showPrivacyDialog() {
        CustomViewDialog dialog = new CustomViewDialog(activity);
        dialog.showWithContent(buildPrivacyContent(
                getString(R.string.login_dialog_content)
        ), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //放弃使用并退出APP
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        }, ResourceUtils.getString(R.string.disagree), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataSaveUtils.getInstance().put("key_last_app_version", DeviceUtils2.getAppVersionName());
                DataSaveUtils.getInstance().put("key_last_app_policy", DataSaveUtils.getInstance().getStringOrDefault("key_app_policy_agreement", ""));
                //同意并继续
                ReYunSDK.getInstance().setPrivacyAgreed(true);
                dialog.dismiss();
                advanceStartupStep();
            }
        }, ResourceUtils.getString(R.string.agree), ResourceUtils.getString(R.string.user_agreement_and_privacy_policy));
        dialog.show();
    }

    /**
     * On API 26 and above, notifications need a channel, so a silent download channel is created
     * first. Then a notification with a progress bar at 0 of 100 is posted. A failure is only
     * logged; if it happens before the builder is assigned, updateDownloadNotification does
     * nothing.
     */
    public final void showDownloadNotification(String contentTitle, int notificationId, PendingIntent intent) {
        try {
            notificationManager = (NotificationManager) activity.getSystemService(NOTIFICATION_SERVICE);
            // 创建通知渠道
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel("download_channel", ResourceUtils.getString(R.string.download), NotificationManager.IMPORTANCE_DEFAULT);
                // 闪光
                notificationChannel.enableLights(false);
                // 震动
                notificationChannel.enableVibration(false);
                notificationChannel.setSound(null, null);

                notificationManager.createNotificationChannel(notificationChannel);
            }

            // The builder is kept in a field, so later updates change the progress and text of
            // this same notification.
            notificationBuilder = new Builder(activity, "download_channel");
            notificationBuilder.setContentTitle(contentTitle)
                    .setSmallIcon(activity.getApplicationInfo().icon)
                    .setLargeIcon(BitmapFactory.decodeResource(activity.getResources(), activity.getApplicationInfo().icon))
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setAutoCancel(false)
                    .setSound(null)
                    .setProgress(100, 0, false)
                    .setContentIntent(intent);
            // Callers pass 100, the same id that updateDownloadNotification and
            // cancelNotification(100) use.
            notificationManager.notify(notificationId, notificationBuilder.build());
        } catch (Exception e) {
            Logger2.log("hc_tag", "initNotification error=" + e);
        }
    }

    /**
     * Edits the stored builder and reposts it. A negative progress leaves the title and bar as
     * they were. isAutoCancel false sets the failure text; true with progress 100 sets the success
     * text and lets a tap dismiss the notification. Example: a poll while downloading at 40 passes
     * true, so only the title and bar move to 40%.
     */
    public final void updateDownloadNotification(int notificationId, int progress, boolean isAutoCancel, PendingIntent intent) {
        if (notificationBuilder == null) {
            return;
        }
        if (progress >= 0) {
            /* 更新状态栏进度 */
            notificationBuilder.setContentTitle(ResourceUtils.getString(R.string.download_progress, progress) + "%");
            notificationBuilder.setProgress(100, progress, false);
        }
        // 失败
        if (!isAutoCancel) {
            notificationBuilder.setContentText(ResourceUtils.getString(R.string.download_fail));
        } else {
            // 下载完成
            if (progress == 100) {
                notificationBuilder.setContentText(ResourceUtils.getString(R.string.apk_download_success));
                notificationBuilder.setAutoCancel(true);
            }
        }
        notificationBuilder.setContentIntent(intent);
        // The id is 100 in every call, matching showDownloadNotification.
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    /**
     * Targets NotificationClickReceiver and carries the progress at the moment of the call. Every
     * call uses request code 0. On API 30 and below, FLAG_UPDATE_CURRENT makes the existing
     * PendingIntent take the newest extras.
     */
    public final PendingIntent createDownloadIntent() {
        Intent intent = new Intent();
        intent.setClass(activity, NotificationClickReceiver.class);
        intent.setAction("cn.talletia.bbs.action.update.app");
        intent.putExtra("progress", ApkDownloader.getInstance().getProgress());
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            pendingIntent = PendingIntent.getBroadcast(activity, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(activity, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return pendingIntent;
    }

    /**
     * Builds the dialog body by finding two link phrases and one note phrase in content; a phrase
     * that is not found gets no span. Each link phrase gets a colored ClickableSpan that opens the
     * web view screen.
     */
    public final View buildPrivacyContent(String content) {
        View xieyiView = View.inflate(activity, R.layout.login_dialog_private, null);
        TextView tvContent = xieyiView.findViewById(R.id.content);
        String tips = ResourceUtils.getString(R.string.login_zte_pri_content);
        String tips2 = ResourceUtils.getString(R.string.login_zte_agreement_content);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);

        // Example: a phrase of 6 characters found at index 12 gets spans over 12 to 18.
        int index1 = content.indexOf(tips);
        if (index1 >= 0 && (index1 + tips.length()) <= content.length()) {
            ForegroundColorSpan foreSpan = new ForegroundColorSpan(ResourceUtils.getColor(R.color.colorAgreementTextColor));
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The privacy link uses the stored policy address and falls back to a fixed
                    // default when none is stored.
                    ARouter.getInstance().build("/reuse/WVJBWebViewActivity")
                            .withBoolean("common_web_delayed", false)
                            .withString("common_web_url",
                                    DataSaveUtils.getInstance().getStringOrDefault("key_app_policy_agreement", "https://www.vendor.example/cn/Privacy-Policy/forum"))
                            .navigation();
                }
            }, index1, index1 + tips.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(foreSpan, index1, index1 + tips.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        int index2 = content.indexOf(tips2);
        if (index2 >= 0 && (index2 + tips2.length()) <= content.length()) {
            ForegroundColorSpan foreSpan = new ForegroundColorSpan(ResourceUtils.getColor(R.color.colorAgreementTextColor));
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    ARouter.getInstance().build("/reuse/WVJBWebViewActivity")
                            .withBoolean("common_web_delayed", false)
                            .withString("common_web_url", "https://www.vendor.example/cn/Privacy-Policy/forum-agreement").navigation();
                }
            }, index2, index2 + tips2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(foreSpan, index2, index2 + tips2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        String tips3 = ResourceUtils.getString(R.string.login_style_save_data);
        int index3 = content.indexOf(tips3);
        if (index3 >= 0 && (index3 + tips3.length()) <= content.length()) {
            // The third phrase is only resized to the h7 dimension; it is not made clickable.
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ResourceUtils.getDimensionPixelSize(R.dimen.h7)), index3, index3 + tips3.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        tvContent.setText(spannableStringBuilder);
        // The ClickableSpans receive taps only with LinkMovementMethod set.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        return xieyiView;
    }

    /**
     * Pending polling and hide-progress messages are removed first, then the presenters are
     * detached and the fragment list is dropped, all before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        /* 防止泄漏 */
        handler.removeCallbacksAndMessages(null);
        if (this.commonPresenter != null) {
            commonPresenter.detachView();
            commonPresenter = null;
        }
        if (this.upgradePresenter != null) {
            upgradePresenter.detachView();
            upgradePresenter = null;
        }
        if (this.fragments != null) {
            fragments.clear();
            fragments = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键时退到后台，不关闭首页
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            moveTaskToBack(true);
            return true;
        }
        // Other keys, and back events that are not ACTION_DOWN, go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The icons are selector drawables with their own selected colors, so tinting is cleared
     * first; the flag picks the light or the dark set.
     */
    public final void setTabIcons(boolean lightTheme) {
        // 点击不改变图片色调
        binding.navView.setItemIconTintList(null);
        if (lightTheme) {
            binding.navView.getMenu().findItem(R.id.tab_menu_home).setIcon(ResourceUtils.getDrawable(R.drawable.selector_bottom_nav_tab_home));
            binding.navView.getMenu().findItem(R.id.tab_menu_circle).setIcon(ResourceUtils.getDrawable(R.drawable.selector_bottom_nav_tab_circle));
            binding.navView.getMenu().findItem(R.id.tab_menu_news).setIcon(ResourceUtils.getDrawable(R.drawable.selector_bottom_nav_tab_news));
            binding.navView.getMenu().findItem(R.id.tab_menu_my).setIcon(ResourceUtils.getDrawable(R.drawable.selector_bottom_nav_tab_my));
        } else {
            binding.navView.getMenu().findItem(R.id.tab_menu_home).setIcon(ResourceUtils.getDrawable(R.drawable.selector_bottom_nav_tab_home_dark));
            binding.navView.getMenu().findItem(R.id.tab_menu_circle).setIcon(ResourceUtils.getDrawable(R.drawable.selector_bottom_nav_tab_circle_dark));
            binding.navView.getMenu().findItem(R.id.tab_menu_news).setIcon(ResourceUtils.getDrawable(R.drawable.selector_bottom_nav_tab_news_dark));
            binding.navView.getMenu().findItem(R.id.tab_menu_my).setIcon(ResourceUtils.getDrawable(R.drawable.selector_bottom_nav_tab_my_dark));
        }
    }

    /**
     * 发布动态引导
     */
    public final void showPublishGuide() {
        // Step 4 of startup, reached through showPublishGuideStep. A stored count of 1 or more
        // skips the guide and advances at once; otherwise the guide shows and its removal
        // advances.
        String label = "m_publish_dynamic_layout";

        // Reads the count stored under this label in the NewbieGuide preferences file.
        SharedPreferences preferences = getSharedPreferences("NewbieGuide", MODE_PRIVATE);
        int showCount = preferences.getInt(label, 0);
        if (showCount >= 1) {
            advanceStartupStep();
            return;
        }

        NewbieGuide.with(activity)
                .setLabel(label)
                .setShowCounts(1)
                .alwaysShow(false)
                .addGuidePage(GuidePage.newInstance().addHighLightWithOptions(binding.mPublishDynamicLayout, new HighlightOptions.Builder()
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping the highlighted area opens the publish flow directly.
                                openPublish();
                            }
                        }).build()).setEverywhereCancelable(true)
                        .setLayoutRes(R.layout.login_view_guide_publish, R.id.tv_bubble_content)
                        .setOnLayoutInflatedListener((view, controller) -> {
                            String content = ResourceUtils.getString(R.string.welcome_come_send_your_the_first_dynamic);
                            // 缓存的配置信息
                            RespAppInfo respAppInfo = (RespAppInfo) CacheHelper.getInstance().get("key_preferences_app_info");
                            Logger2.logObject("RespAppInfo", respAppInfo);
                            if (null != respAppInfo) {
                                // Cached app info replaces the default bubble text only when its
                                // guide description has a non-empty release_dynamic.
                                if (null != respAppInfo.getGuide_desc() && !TextUtils.isEmpty(respAppInfo.getGuide_desc().release_dynamic)) {
                                    content = respAppInfo.getGuide_desc().release_dynamic;
                                }
                            }
                            // 设置文字
                            TextView textView = view.findViewById(R.id.tv_bubble_content);
                            textView.setText(content);
                        }))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        // 引导移除的时候继续做别的事情
                        advanceStartupStep();
                    }
                }).show();
    }

    /**
     * Blocked while publish status is 2, an upload already running. Otherwise it opens the editor
     * through the router with a login intercept callback.
     */
    public final void openPublish() {
        if (2 == UserManager.getInstance().getPublishStatus()) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.toast_publish_tips));
            return;
        }
        ARouter.getInstance().build("/edit/EditSelectorActivity").navigation(activity, new LoginInterceptCallback());
    }

    /**
     * 申请通知权限
     */
    public final void requestNotificationPermission() {
        // Step 5. The counter moves to 6 first, so any later advanceStartupStep does nothing.
        // Below API 33 no request is made, and the result of the request is not acted on.
        startupStep++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 启动权限请求
            new RxPermissions(activity)
                    .request(Manifest.permission.POST_NOTIFICATIONS)
                    .as(bindLifecycle())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                        }
                    });
        }
    }

    @Override
    public void onUpgradeCheckFailed() {
        // Only advances the startup flow.
        advanceStartupStep();
    }


    /**
     * 启动引导流程：按当前步骤依次推进
     */
    public final void advanceStartupStep() {
        // Each branch raises startupStep before its action, so a call made again from inside that
        // action runs the next step. The steps are 0 privacy dialog, 1 upgrade check, 2
        // recommended users, 3 event 112, 4 publish guide and 5 notification permission.
        if (0 == startupStep) {
            startupStep++;
            // The dialog shows only after a new version is installed or the policy changes;
            // otherwise step 1 runs at once through the recursive call.
            if (UserManager.isInstallNewVersion() || UserManager.isUpdatePolicy()) {
                showPrivacyDialog();  // 只做弹框
            } else {
                advanceStartupStep();  // 直接推进到下一步
            }
        } else if (1 == startupStep) {
            // Step 1 moves on when the check result arrives, through onUpgradeCheckFailed or event
            // 144.
            startupStep++;
            // 检查更新
            upgradePresenter.checkUpgrade(DeviceInfo.buildDeviceParams(activity), DeviceInfo.buildAppUpdateRequests(activity), 0);
            //下载更新中
            if (ApkDownloader.getInstance().isDownloading()) {
                // A download that is already running gets its notification and polling back.
                startDownloadUpdate();
            }
        } else if (2 == startupStep) {
            startupStep++;
            // When the stored flag is false, the recommended-users screen opens and the sequence
            // waits for a later event; true goes straight to step 3.
            boolean homeRecommendUser = DataSaveUtils.getInstance().getBooleanOrDefault("key_home_recommend_user", false);
            if (!homeRecommendUser) {
                ARouter.getInstance().build("/login/HomeRecommendUserActivity").navigation();
            } else {
                advanceStartupStep();
            }
        } else if (3 == startupStep) {
            // 这里的+=1，在postStartupEvent内部进行
            if (tabIndex == 0) {
                postStartupEvent();
            }
        } else if (4 == startupStep) {
            showPublishGuideStep();
        } else if (5 == startupStep) {
            requestNotificationPermission();
        }
    }

    public final void postStartupEvent() {
        // Raised before posting, so a subscriber that advances during the post reaches step 4.
        startupStep++;
        org.greenrobot.eventbus.EventBus.getDefault().post(new Holder<>(112));
    }


    /**
     * Shown at most once per day to a logged-in user. The last show time is compared with now and
     * replaced after showing; for example, a toast shown in the morning means a later event 153
     * that day does nothing.
     */
    public final void showAttendanceToast() {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }

        long lastShowTime = DataSaveUtils.getInstance().getLong("key_attendance_toast_show_time", 0L);
        if (DateUtils.isSameDayAsNow(lastShowTime)) {
            return;
        }

        ToastUtils.showLong(ResourceUtils.getString(R.string.h5_energy_not_attendance));
        DataSaveUtils.getInstance().put("key_attendance_toast_show_time", DateUtils.currentTimeMillis());
    }

    @Override
    public void startDownloadUpdate() {
        // Posts notification id 100 and starts the one-second polling loop handled in onMessage.
        showDownloadNotification(ResourceUtils.getString(R.string.downloading), 100, createDownloadIntent());
        //开始进度轮询
        handler.sendEmptyMessageDelayed(progressMessageWhat, 1000);
    }

    public final void showPublishGuideStep() {
        // Raised to 5 before the guide is shown, so the guide's removal runs step 5.
        startupStep++;
        showPublishGuide();
    }

    public final void cancelNotification(int notificationId) {
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
        }
    }

    /**
     * Consumes a stored push payload once. A parse failure is ignored, a parsed payload navigates
     * through the login service, and the key is removed either way.
     */
    public final void handlePushData() {
        String strData = DataSaveUtils.getInstance().getString("key_sp_push_data");
        if (!TextUtils.isEmpty(strData)) {
            //处理跳转
            RespPushData respPushData = null;
            try {
                respPushData = GsonUtils.fromJson(strData, RespPushData.class);
            } catch (Exception e) {

            }
            if (respPushData != null) {
                ((ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation())
                        .goDetailNavigation(activity, respPushData.getLink_type(), "", respPushData.getLink());
            }
            DataSaveUtils.getInstance().remove("key_sp_push_data");
        }
    }

    /**
     * Handles event 151. It finishes the notification with auto-cancel, cancels the downloader and
     * stops polling; the install screen opens only while the app is in the foreground.
     */
    public void installDownloadedApk() {
        updateDownloadNotification(100, ApkDownloader.getInstance().getProgress(), true, createDownloadIntent());
        ApkDownloader.getInstance().cancel();
        handler.removeMessages(progressMessageWhat);
        if (AppUtils.isAppForeground(AppUtils.getAppPackageName())) {
            //安装Apk
            ARouter.getInstance().build("/login/InstallApkActivity").navigation();
        }
    }

    @Override
    public void onMessage(Message message) {
        // Each tick refreshes the notification from the downloader's state and schedules the next
        // tick one second later, until installDownloadedApk or onDestroy removes the message.
        if (message.what == progressMessageWhat) {
            //更新进度条
            updateDownloadNotification(100, ApkDownloader.getInstance().getProgress(), ApkDownloader.getInstance().isDownloading(), createDownloadIntent());
            Logger2.log("hc_tag", "progress ===" + ApkDownloader.getInstance().getProgress());
            handler.sendEmptyMessageDelayed(progressMessageWhat, 1000);
        }
    }
}
