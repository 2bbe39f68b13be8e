/*
 * Drives the settings screen. Setup fills the right-hand text of the version, theme, push and
 * auto-play rows from stored preferences and the notification state. Each row's click then goes to
 * a routed page, a login prompt, a camera-permission and QR-scan flow, or a logout confirmation.
 * Scan results return through onActivityResult, which opens the scan-login page or hands the
 * content to the login service. The auto-play row is opened with request code 1116 so its text is
 * re-read on return, and the push row is refreshed on every resume. Logout goes through the
 * presenter, whose showLogoutSuccess callback wipes caches and session data and returns to the
 * login page.
 */
package com.dorlenia.user.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import cache.CacheHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.constants.BaseApplication;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DataSaveUtils;
import com.norberex.basecore.util.DeviceUtils2;
import com.norberex.zxing.zxing.android.CaptureActivity;
import com.norberex.zxing.zxing.bean.ZxingConfig;
import com.dorlenia.basebean.bean.ScanInfoBean;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.dialog.normal.TwoOptionDialog;
import com.dorlenia.common.service.ILoginService;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.user.R;
import com.dorlenia.user.contract.MySettingContract;
import com.dorlenia.user.databinding.MyActivityMySettingBinding;
import com.dorlenia.user.presenter.MySettingPresenter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import log.Logger2;

import app.http2.RetrofitManager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import resource.ResourceUtils;

import com.jakewharton.rxbinding2.view.RxView;

import app.support.AnalyticsTracker;
import app.support.JsonUtils;
import support.NotificationUtils;

/**
 * Description : 设置
 */
@Route(path = "/user/MySettingActivity")
public class MySettingActivity extends BaseBindingActivity<MyActivityMySettingBinding, MySettingContract.IView, MySettingPresenter> implements MySettingContract.IView {
    /**
     * Request code for the QR scanner; onActivityResult compares against it to tell scan results
     * apart from the 1116 auto-play return.
     */
    public final int SCAN_REQUEST_CODE = 100;

    /**
     * Created on the first logout click and reused afterwards; onDestroy dismisses it and drops
     * the reference.
     */
    public TwoOptionDialog mLogoutDialog;

    @Override
    public void initView() {
        super.initView();
        setToolbarVisibility(View.GONE);

        // Logged-out users get no logout row; the other rows stay, and the rows that need an
        // account redirect to login when clicked.
        if (!UserManager.getInstance().isLogin())
            binding.mySettingLogout.setVisibility(View.GONE);

        // Any failure in this block is only logged, but it skips the remaining steps, so a
        // throwing version lookup leaves the theme, push and auto-play texts unset.
        try {
            binding.mySettingAbout.setRight_text(ResourceUtils.getString(R.string.app_version_code, DeviceUtils2.getAppVersionName()), ResourceUtils.getColor(R.color.c4));

            //黑暗模式开启状态
            if (DataSaveUtils.getInstance().getIntOrDefault("key_theme_style", 1) == 0) {
                // Reached only when the stored theme style is 0; the default of 1 means that with
                // nothing saved the row shows the off text below.
                binding.mySettingTheme.setRight_text(ResourceUtils.getString(R.string.open), ResourceUtils.getColor(R.color.c4));
            } else {
                binding.mySettingTheme.setRight_text(ResourceUtils.getString(R.string.close), ResourceUtils.getColor(R.color.c4));
            }

            //更新消息推送状态
            updatePushStatus();

            //设置视频自动播放显示文字
            updatePlayerSettingText();
        } catch (Exception e) {
            Logger2.error(e);
        }
    }

    @Override
    @SuppressLint("AutoDispose")
    public void initListener() {
        // Every row click below is throttled with throttleFirst over one second, so taps within a
        // second of the first are dropped and a double tap cannot open a page twice.
        super.initListener();
        //主题设置
        addDisposable(RxView.clicks(binding.mySettingTheme)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> ARouter.getInstance().build("/user/BlackThemeActivity").navigation()));

        //视频设置
        addDisposable(RxView.clicks(binding.mySettingPlayer)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> ARouter.getInstance().build("/user/PlayerSettingActivity")
                        .navigation(activity, 1116)));

        //修改信息
        addDisposable(RxView.clicks(binding.mySettingEditInfo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> ARouter.getInstance().build("/user/EditInfoActivity").navigation()));

        //我的黑名单
        addDisposable(RxView.clicks(binding.mySettingBlacklist)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> ARouter.getInstance().build("/user/MyBlackActivity").navigation()));

        //推送设置
        addDisposable(RxView.clicks(binding.mySettingPush)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> ARouter.getInstance().build("/user/PushSettingActivity").navigation()));

        //账号安全
        addDisposable(RxView.clicks(binding.mySettingAccountSecurity)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Account security needs a session, so logged-out users are sent through the
                    // login service instead of the page.
                    if (!UserManager.getInstance().isLogin()) {
                        ((ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation()).goLogin(activity);
                    } else {
                        ARouter.getInstance().build("/user/AccountSecurityActivity").navigation();
                    }
                }));

        //问题反馈
        addDisposable(RxView.clicks(binding.mySettingFankui)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> ARouter.getInstance().build("/user/MyFeedBackActivity").navigation()));

        //关于
        addDisposable(RxView.clicks(binding.mySettingAbout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> ARouter.getInstance().build("/user/MyAboutNorberexActivity").navigation()));

        //扫码登录
        addDisposable(RxView.clicks(binding.mySettingScan)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Scan login likewise needs a session before the camera permission is even
                    // requested.
                    if (!UserManager.getInstance().isLogin()) {
                        ((ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation()).goLogin(activity);
                    } else {
                        requestCameraPermission();
                    }
                }));

        //清除缓存
        addDisposable(RxView.clicks(binding.mySettingCleanCache)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    showLoading(ResourceUtils.getString(R.string.clear_cache, "..."));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            ToastUtils.showShort(ResourceUtils.getString(R.string.clear_cache_success));
                        }
                    }, 2000);
                }));

        //退出登录
        addDisposable(RxView.clicks(binding.mySettingLogout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (mLogoutDialog == null)
                        mLogoutDialog = new TwoOptionDialog(activity);

                    // The presenter's logout is triggered only from this dialog listener; a
                    // successful logout comes back through showLogoutSuccess.
                    mLogoutDialog.showDialog(ResourceUtils.getString(R.string.are_you_sure_you_want_to_log_out), null, ResourceUtils.getString(R.string.common_cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getPresenter().logout();
                        }
                    }, ResourceUtils.getString(R.string.common_sure), null);
                }));

        // The back arrow is bound with bindLifecycle rather than addDisposable, and its handler
        // simply forwards to onBackPressed.
        RxView.clicks(binding.imgToolbarBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(o -> onBackPressed());
    }

    @Override
    public void showLogoutSuccess() {
        // Caches are cleared before the session flag and the access-token header are reset, and
        // navigation to the login page comes last.
        clearAllCaches();
        AnalyticsTracker.getInstance().trackRegisterAnonymous();

        //重置数据
        DataSaveUtils.getInstance().put("is_login", 2);

        //清除HEADER
        RetrofitManager.getInstance().removeHeader("accesstoken");

        //跳转登录页
        Activity mainActivity = (Activity) ARouter.getInstance().build("/login/MainActivity").navigation();
        // The login page instance returned by navigation is passed to finishAllExcept as the one
        // activity to keep open.
        BaseApplication.getInstance().getAppComponent().finishAllExcept(mainActivity);
    }

    /**
     * 申请摄像头权限
     */
    public final void requestCameraPermission() {
        // Android 13 (TIRAMISU) and later ask for READ_MEDIA_IMAGES with CAMERA, while older
        // versions ask for READ_EXTERNAL_STORAGE with CAMERA; both branches otherwise handle the
        // callbacks identically.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            XXPermissions.with(activity)
                    .permission("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA")
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            // On denial the user is sent to this app's system detail settings
                            // page, built from a package: URI, to grant the permission by hand,
                            // and a toast explains why.
                            Uri uri = Uri.parse("package:" + getPackageName());
                            // 打开应用程序的详情设置
                            Intent gotoSetting = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                            gotoSetting.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(gotoSetting);
                            ToastUtils.showShort(ResourceUtils.getString(R.string.no_camera_permission));
                        }

                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            // A partial grant, for example camera allowed but images refused, is
                            // treated like a denial and never opens the scanner.
                            if (!allGranted) {
                                Uri uri = Uri.parse("package:" + getPackageName());
                                // 打开应用程序的详情设置
                                Intent gotoSetting = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                                gotoSetting.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(gotoSetting);
                                ToastUtils.showShort(ResourceUtils.getString(R.string.no_camera_permission));
                                return;
                            }
                            // With every permission granted, the scanner opens in non-full-screen
                            // mode with colour c1 as its react colour and returns its text to
                            // onActivityResult under SCAN_REQUEST_CODE.
                            Intent intent = new Intent(activity, CaptureActivity.class);
                            ZxingConfig config = new ZxingConfig();
                            config.setReactColor(R.color.c1);
                            config.setFullScreenScan(false);//是否全屏扫描
                            intent.putExtra("zxingConfig", config);
                            startActivityForResult(intent, SCAN_REQUEST_CODE);
                        }
                    });
        } else {
            // Pre-13 branch with the same flow as above; only the storage permission differs.
            XXPermissions.with(activity)
                    .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            Uri uri = Uri.parse("package:" + getPackageName());
                            // 打开应用程序的详情设置
                            Intent gotoSetting = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                            gotoSetting.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(gotoSetting);
                            ToastUtils.showShort(ResourceUtils.getString(R.string.no_camera_permission));
                        }

                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            if (!allGranted) {
                                Uri uri = Uri.parse("package:" + getPackageName());
                                // 打开应用程序的详情设置
                                Intent gotoSetting = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                                gotoSetting.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(gotoSetting);
                                ToastUtils.showShort(ResourceUtils.getString(R.string.no_camera_permission));
                                return;
                            }
                            Intent intent = new Intent(activity, CaptureActivity.class);
                            ZxingConfig config = new ZxingConfig();
                            config.setReactColor(R.color.c1);
                            config.setFullScreenScan(false);//是否全屏扫描
                            intent.putExtra("zxingConfig", config);
                            startActivityForResult(intent, SCAN_REQUEST_CODE);
                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, not resultCode; a null data intent ends the scan path
        // with nothing done.
        if (requestCode == SCAN_REQUEST_CODE) {
            //处理扫描结果
            if (data != null) {
                String scanInfo = data.getStringExtra("codedContent");
                ScanInfoBean scanInfoBean = null;
                // The scanned text is parsed as JSON into ScanInfoBean; a parse exception is
                // logged and leaves the bean null, which returns early below.
                try {
                    scanInfoBean = JsonUtils.fromJson(scanInfo, ScanInfoBean.class);
                } catch (Exception e) {
                    Logger2.error(e);
                }
                if (scanInfoBean == null) {
                    return;
                }
                // TextUtils.equals tolerates a null type, so any type other than exactly "login",
                // including none, goes to the login service's detail navigation with the type and
                // content id. The login type opens ScanResultActivity with the scanned code.
                if (!TextUtils.equals("login", scanInfoBean.getType())) {
                    ((ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation())
                            .goDetailNavigation(activity, scanInfoBean.getType(), "", scanInfoBean.getContentId());
                } else {
                    ARouter.getInstance().build("/user/ScanResultActivity")
                            .withString("key_scan_code", scanInfoBean.getCode()).navigation();
                }
            }
        } else if (requestCode == 1116) {
            // On return from the auto-play page, opened with code 1116, the saved choice is
            // re-read so the row text matches what was picked there.
            updatePlayerSettingText();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed before the reference is dropped, so it does not
        // outlive the destroyed activity's window.
        if (null != mLogoutDialog) {
            if (mLogoutDialog.isShowing()) {
                mLogoutDialog.dismiss();
            }
            mLogoutDialog = null;
        }
    }

    @Override
    public void onResume() {
        // Refreshing on resume picks up any change the user made in the system notification
        // settings before coming back.
        super.onResume();
        //更新消息推送状态
        updatePushStatus();
    }

    @Override
    public MySettingPresenter createPresenter() {
        return new MySettingPresenter();
    }

    @Override
    public MySettingContract.IView getMvpView() {
        return this;
    }

    @Override
    public MyActivityMySettingBinding createContentBinding() {
        return MyActivityMySettingBinding.inflate(getLayoutInflater());
    }

    /**
     * 清除所有缓存
     */
    public static void clearAllCaches() {
        // Clears the image caches first, then the data cache; being static, it needs no activity
        // instance.
        MySettingActivity.clearImageCache();
        MySettingActivity.clearDataCache();
    }

    /**
     * 清除图片缓存
     */
    public static void clearImageCache() {
        // Both the disk and the memory image caches are cleared, using the context from
        // ResourceUtils.
        ImageLoaderHelper.clearDiskCache(ResourceUtils.getContext());
        ImageLoaderHelper.clearMemoryCache(ResourceUtils.getContext());
    }

    /**
     * 清除数据缓存
     */
    public static void clearDataCache() {
        CacheHelper.getInstance().clear();
    }

    /**
     * 更新消息推送状态
     */
    public final void updatePushStatus() {
        // With notifications off, the row shows a warning in c4_dark when the stored theme style
        // is 0 and in c4 otherwise; with notifications on, the text is emptied.
        if (!NotificationUtils.areNotificationsEnabled(activity)) {
            if (DataSaveUtils.getInstance().getIntOrDefault("key_theme_style", 1) == 0) {
                binding.mySettingPush.setRight_text(ResourceUtils.getString(R.string.may_miss_important_information), ResourceUtils.getColor(R.color.c4_dark));
            } else {
                binding.mySettingPush.setRight_text(ResourceUtils.getString(R.string.may_miss_important_information), ResourceUtils.getColor(R.color.c4));
            }
        } else {
            binding.mySettingPush.setRight_text("", ResourceUtils.getColor(R.color.c4));
        }
    }

    /**
     * 更新视频自动播放状态显示文字
     */
    public final void updatePlayerSettingText() {
        // Saved auto-play values are 1 for mobile data and Wi-Fi, 2 for Wi-Fi only and 3 for off,
        // with 3 used when nothing is saved. Any other value leaves the row text as it was.
        if (DataSaveUtils.getInstance().getIntOrDefault("preferences_key_auto_play", 3) == 1) {
            binding.mySettingPlayer.setRight_text(ResourceUtils.getString(R.string.internet_and_wifi), ResourceUtils.getColor(R.color.c4));
        } else if (DataSaveUtils.getInstance().getIntOrDefault("preferences_key_auto_play", 3) == 2) {
            binding.mySettingPlayer.setRight_text(ResourceUtils.getString(R.string.wifi), ResourceUtils.getColor(R.color.c4));
        } else if (DataSaveUtils.getInstance().getIntOrDefault("preferences_key_auto_play", 3) == 3) {
            binding.mySettingPlayer.setRight_text(ResourceUtils.getString(R.string.turn_off_auto_play), ResourceUtils.getColor(R.color.c4));
        }
    }
}
