/*
 * Device, display, theme and package helpers built on Android system services and a shared
 * DataSaveUtils store. Screen-size checks, dp/px conversion and navigation-bar measurement read
 * display metrics, and two of them cache results in static fields for the process lifetime. Theme
 * getters all read the key_theme_style value that updateThemeFromUiMode writes.
 * fixWebViewDataDirectory gives each non-main process its own WebView data directory suffix and
 * hands the first lock file it finds to releaseLockFile. Other helpers compare dotted version
 * strings, read process names and launch store or feedback screens, each catching and printing its
 * own failures.
 */
package com.norberex.basecore.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.nio.channels.FileLock;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import resource.ResourceUtils;
import log.Logger2;

public final class DeviceUtils2 {

  /**
   * Lazily filled by the first dp/px conversion and then shared by all four conversions; 0 means
   * not yet read.
   */
  public static float density;
  public static volatile boolean fullScreen;
  public static volatile boolean fullScreenChecked;

  public static boolean isAgreementAccepted() {
    return DataSaveUtils.getInstance().getBooleanOrDefault("agreement_and_private", false);
  }

  public static boolean isFullScreenDevice(Context context) {
    // The answer is computed once per process; later calls return the cached value even if the
    // display changes.
    if (fullScreenChecked) return fullScreen;

    fullScreenChecked = true;
    fullScreen = false;
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    if (wm != null) {
      Display display = wm.getDefaultDisplay();
      Point point = new Point();
      display.getRealSize(point);
      int l = point.x;
      int w = point.y;
      int max = (l < w) ? w : l;
      int min = (l < w) ? l : w;
      // 高宽比≥1.97时，认为当前机型是全面屏。
      if (((float) max / (float) min) >= 1.97f) {
        fullScreen = true;
      }
    }
    return fullScreen;
  }

  /**
   * Night mode stores 0 and returns false, day mode stores 1 and returns true. An undefined mode
   * stores nothing and returns false. isLightTheme and the theme-name getters read this same key.
   */
  public static boolean updateThemeFromUiMode(Context context) {
    int uiMode = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
      DataSaveUtils.getInstance().put("key_theme_style", 0);
      return false;
    } else if (uiMode == Configuration.UI_MODE_NIGHT_NO) {
      DataSaveUtils.getInstance().put("key_theme_style", 1);
      return true;
    }
    return false;
  }

  /**
   * Scans every installed package, matching the name case-insensitively and stopping at the first
   * match.
   */
  public static boolean isZteUserGuideInstalled() {
    boolean installed = false;
    List<PackageInfo> packages = ResourceUtils.getApp().getPackageManager().getInstalledPackages(0);
    for (int i = 0; i < packages.size(); i++) {
      PackageInfo packageInfo = packages.get(i);
      if (packageInfo.packageName.equalsIgnoreCase("com.talletia.userguide")) {
        installed = true;
        break;
      }
    }
    return installed;
  }


  /**
   * 是否强制开启全面屏导航键
   */
  public static boolean isForceFsgNavBar(Context context) {
    // A missing setting reads as 0; any non-zero value means the forced gesture bar is on.
    return Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) != 0;
  }

  /**
   * 判断是否点击屏幕左半部分
   */
  public static boolean isLeftHalf(int x) {
    // Uses strict comparison, so on a 1080-pixel-wide screen x = 540 is neither left nor right
    // half.
    return x < getScreenWidth() / 2;
  }

  /**
   * 判断是否点击View左半部分
   */
  public static boolean isLeftHalfOfView(View view, int x) {
    return x < view.getMeasuredWidth() / 2;
  }

  /**
   * 判断是否点击屏幕右半部分
   */
  public static boolean isRightHalf(int x) {
    return x > getScreenWidth() / 2;
  }

  /**
   * 判断是否点击View右半部分
   */
  public static boolean isRightHalfOfView(View view, int x) {
    return x > view.getMeasuredWidth() / 2;
  }


  /**
   * 是否是小米手机
   */
  public static boolean isXiaomi() {
    // The manufacturer string is compared case-insensitively.
    return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
  }

  /**
   * True for null, the empty string and strings made only of whitespace.
   */
  public static boolean isBlank(String s) {
    if (s == null) {
      return true;
    }
    for (int i = 0; i < s.length(); ++i) {
      if (!Character.isWhitespace(s.charAt(i))) {
        return false;
      }
    }
    return true;
  }

  /**
   * Real height, which includes system bars, minus the app's usable height, such as 2400 - 2280 =
   * 120; 0 if the reflective call fails.
   */
  public static int getNavBarHeightDiff(Context context) {
    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    Display d = windowManager.getDefaultDisplay();
    DisplayMetrics realDisplayMetrics = new DisplayMetrics();

    int navBarHeightDiff = 0;
    try {
      // real metrics include window decorations (status bar / navigation bar)
      Method mGetRawH = Display.class.getMethod("getRealMetrics", DisplayMetrics.class);
      mGetRawH.invoke(d, realDisplayMetrics);
      int realHeight = realDisplayMetrics.heightPixels;
      int displayHeight = d.getHeight();
      navBarHeightDiff = realHeight - displayHeight;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return navBarHeightDiff;
  }

  public static boolean hasNavigationBar(Context context) {
    // The context is cast to Activity, so passing any other context type throws
    // ClassCastException.
    Display defaultDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
    Point appUsableSize = new Point();
    Point realScreenSize = new Point();
    defaultDisplay.getSize(appUsableSize);
    defaultDisplay.getRealSize(realScreenSize);
    return realScreenSize.y != appUsableSize.y;
  }

  public static void openMarket(Activity activity, String packageName) {
    // Failures such as no app handling the market URI are caught and only printed.
    try {
      String str = "market://details?id=" + packageName;
      Intent localIntent = new Intent(Intent.ACTION_VIEW);
      localIntent.setData(Uri.parse(str));
      activity.startActivity(localIntent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static int pxToDp(float pxValue) {
    if (density == 0.0F) {
      DisplayMetrics dm = ResourceUtils.getApp().getResources().getDisplayMetrics();
      density = dm.density;
    }
    // Adding 0.5 before truncation rounds to nearest: 100 px at density 2.75 gives 36.86, stored
    // as 36.
    return (int) (pxValue / density + 0.5F);
  }

  public static int pxToDp(Context context, float pxValue) {
    // Only the first caller's context fills the shared cache; later contexts with a different
    // density do not change it.
    if (density == 0.0F) {
      DisplayMetrics dm = context.getResources().getDisplayMetrics();
      density = dm.density;
    }
    return (int) (pxValue / density + 0.5F);
  }

  public static int dpToPx(float dp) {
    if (density == 0.0F) {
      DisplayMetrics dm = ResourceUtils.getApp().getResources().getDisplayMetrics();
      density = dm.density;
    }
    // 16 dp at density 2.75 gives 44.5 after the offset, stored as 44.
    return (int) (dp * density + 0.5F);
  }

  public static int dpToPx(Context context, float dp) {
    if (density == 0.0F) {
      DisplayMetrics dm = context.getResources().getDisplayMetrics();
      density = dm.density;
    }
    return (int) (dp * density + 0.5F);
  }

  public static void openFeedback(Activity activity) {
    String deviceManufacturer = Build.MANUFACTURER;
    // The manufacturer chooses the target: one opens the user-guide activity if that package is
    // installed, else a preset manual screen with the tag extra; another opens the user-guide
    // activity directly; any other shows a toast.
    if (TextUtils.equals("nubia", deviceManufacturer)) {
      try {
        boolean installed = isZteUserGuideInstalled();
        if (installed) {
          Intent intent = new Intent("android.intent.action.feedback");
          intent.setComponent(new ComponentName("com.talletia.userguide", "com.talletia.userguide.activity.UserGuideActivity"));
          activity.startActivity(intent);
        } else {
          Intent intent = new Intent();
          intent.setClassName("cn.nubia.phonemanualintegrate.preset", "cn.nubia.phonemanualintegrate.preset.MainActivity");
          //跳转到错误反馈界面必传字段
          intent.putExtra("tag", "feedback_bug");
          activity.startActivity(intent);
        }
      } catch (Exception e) {
        Logger2.log("HCHCHC", e.getMessage());
      }
    } else if (TextUtils.equals("ZTE", deviceManufacturer)) {
      try {
        Intent intent = new Intent("android.intent.action.feedback");
        intent.setComponent(new ComponentName("com.talletia.userguide", "com.talletia.userguide.activity.UserGuideActivity"));
        activity.startActivity(intent);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      ToastUtils.showShort(ResourceUtils.getString(R.string.please_use_zte_phone));
    }
  }


  @TargetApi(Build.VERSION_CODES.P)
  public static void releaseLockFile(File lockFile) {
    // The channel can lock only while the file is open, and try-with-resources closes it on every
    // path.
    try (RandomAccessFile file = new RandomAccessFile(lockFile, "rw")) {
      FileLock lock = file.getChannel().tryLock();
      // A non-null lock means no other holder; closing the file releases it and leaves the file in
      // place.
      if (lock != null) {
        file.close();
      } else {
        // Another holder has the lock, so the file is deleted and recreated empty only if deletion
        // succeeded.
        createFileIfMissing(lockFile, lockFile.delete());
      }

    } catch (Exception e) {
      e.printStackTrace();
      // On failure, for example a lock this process already holds, the file is deleted and
      // recreated when possible.
      createFileIfMissing(lockFile, lockFile.exists() && lockFile.delete());
    }
  }

  public static void createFileIfMissing(File lockFile, boolean deleted) {
    try {
      // Creates the file only after a successful delete and only if nothing recreated it
      // meanwhile.
      if (deleted && !lockFile.exists()) {
        lockFile.createNewFile();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void fixWebViewDataDirectory(Context context) {
    // Per-process WebView data suffixes exist from API 28, so older versions return at once.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
      return;
    }
    try {
      Set<String> paths = new HashSet<>();
      String dataDir = context.getDataDir().getAbsolutePath();
      String processName = getCurrentProcessName(context);
      // Non-main processes get a suffix; an empty process name falls back to the package name.
      if (!TextUtils.equals(context.getPackageName(), processName)) {
        if (TextUtils.isEmpty(processName)) {
          processName = context.getPackageName();
        }
        //设置WebView的数据目录后缀保证每个进程唯一
        WebView.setDataDirectorySuffix(processName);

        //保证WebView 不跨进程使用的安全性,清除锁文件
        String suffix = "_" + processName;
        paths.add(dataDir + "/app_webview" + suffix + "/webview_data.lock");
        if (RomUtils.isHuawei()) {
          paths.add(dataDir + "/app_hws_webview" + suffix + "/webview_data.lock");
        }
      } else {
        // The main process checks both the unsuffixed and suffixed lock paths; extra vendor paths
        // are added when RomUtils matches that ROM.
        String suffix = "_" + processName;
        paths.add(dataDir + "/app_webview/webview_data.lock");
        paths.add(dataDir + "/app_webview" + suffix + "/webview_data.lock");
        if (RomUtils.isHuawei()) {
          paths.add(dataDir + "/app_hws_webview/webview_data.lock");
          paths.add(dataDir + "/app_hws_webview" + suffix + "/webview_data.lock");
        }
      }

      // only the first existing lock file is handled
      for (String pathStr : paths) {
        File lockFile = new File(pathStr);
        if (lockFile.exists()) {
          releaseLockFile(lockFile);
          break;
        }
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 获取当前进程名
   */
  public static String getCurrentProcessName(Context context) {
    // Null context or no running-process entry with this pid both give null.
    if (context == null) {
      return null;
    }
    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
    for (ActivityManager.RunningAppProcessInfo process : processes) {
      if (process.pid == android.os.Process.myPid()) {
        return process.processName;
      }
    }
    return null;
  }

  public static int withAlphaScale(int color, float alphaScale) {
    // Only alpha is scaled and truncated; alpha 255 with scale 0.5 gives 127, RGB unchanged.
    int alpha = (int) ((float) Color.alpha(color) * alphaScale);
    int red = Color.red(color);
    int green = Color.green(color);
    int blue = Color.blue(color);
    return Color.argb(alpha, red, green, blue);
  }

  /**
   * a > b return 1
   * a == b return 0
   * a < b return -1
   */
  public static int compareVersion(String versionA, String versionB) {
    // An empty or null version on either side compares as equal.
    if (!TextUtils.isEmpty(versionA) && !TextUtils.isEmpty(versionB)) {
      versionA = versionA.trim();
      versionB = versionB.trim();
      // Trimmed strings equal ignoring case return 0 before any parsing.
      if (versionA.equalsIgnoreCase(versionB)) {
        return 0;
      } else {
        int result = 0;
        String[] subVersionA = versionA.split("\\.");
        String[] subVersionB = versionB.split("\\.");
        int length = Math.min(subVersionA.length, subVersionB.length);

        int minVersionLength;
        // Empty loop body: the condition stores each segment difference in result and stops at the
        // first non-zero one; "1.10" against "1.9" stops with 10 - 9 = 1.
        for (minVersionLength = 0; minVersionLength < length && (result = versionNumber(subVersionA[minVersionLength]) - versionNumber(subVersionB[minVersionLength])) == 0; ++minVersionLength) {
        }

        // Shared segments match, so a longer version wins only if an extra segment is above 0;
        // "1.2.0" equals "1.2" while "1.2.1" beats it.
        if (result == 0) {
          for (minVersionLength = length; minVersionLength < subVersionA.length; ++minVersionLength) {
            if (versionNumber(subVersionA[minVersionLength]) > 0) {
              return 1;
            }
          }

          for (minVersionLength = length; minVersionLength < subVersionB.length; ++minVersionLength) {
            if (versionNumber(subVersionB[minVersionLength]) > 0) {
              return -1;
            }
          }
          return 0;
        } else {
          return result > 0 ? 1 : -1;
        }
      }
    } else {
      return 0;
    }
  }

  /**
   * Leading digits of a version segment, so "3-beta" counts as 3 and "rc" as 0.
   */
  private static int versionNumber(String segment) {
    int end = 0;
    while (end < segment.length() && Character.isDigit(segment.charAt(end))) {
      end++;
    }
    return end == 0 ? 0 : Integer.parseInt(segment.substring(0, end));
  }

  /**
   * 根据进程号获取进程名
   *
   * @param pid 进程号
   * @return 进程名
   */
  public static String getProcessCmdline(int pid) {
    BufferedReader reader = null;
    try {
      // cmdline holds NUL-separated arguments without a newline, so readLine returns the whole
      // content.
      reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
      String processName = reader.readLine();
      if (!TextUtils.isEmpty(processName)) {
        // String.trim strips characters up to U+0020, which includes the trailing NULs.
        processName = processName.trim();
      }

      // An empty file makes readLine return null, which is returned as is.
      return processName;
    } catch (Throwable e) {
      e.printStackTrace();
    } finally {
      if (reader != null) {
        try {
          reader.close();
        } catch (IOException closeException) {
          closeException.printStackTrace();
        }
      }

    }

    return null;
  }

  public static int getScreenHeight() {
    // Uses Resources.getSystem(), so these values come from system metrics rather than a specific
    // window.
    return DeviceUtils2.getSystemDisplayMetrics().heightPixels;
  }

  public static int getRealScreenHeight(Activity activity) {
    DisplayMetrics displayMetrics = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    // Adds getNavigationBarHeight, which is 0 when no navigation bar is found.
    return displayMetrics.heightPixels + DeviceUtils2.getNavigationBarHeight(activity);
  }

  public static int getScreenWidth() {
    return DeviceUtils2.getSystemDisplayMetrics().widthPixels;
  }

  public static int getDisplayWidth(Context paramContext) {
    int i = 0;
    if (paramContext != null) {
      // A null context gives 0.
      i = ((WindowManager) paramContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }
    return i;
  }

  public static float getStatusBarHeight(Activity activity) {
    Resources resources = activity.getResources();
    //获取status_bar_height资源的ID
    int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
    float height = 0.0F;
    if (resourceId > 0) {
      height = resources.getDimension(resourceId);
    }
    return height;
  }

  public static DisplayMetrics getSystemDisplayMetrics() {
    return Resources.getSystem().getDisplayMetrics();
  }

  public static boolean isThemeWithSystem() {
    // Only a stored 1 means follow the system theme; nothing stored reads as 0.
    return 1 == DataSaveUtils.getInstance().getIntOrDefault("key_theme_with_system", 0);
  }

  public static boolean isLightTheme() {
    // With nothing stored the default is 1, which reads as light.
    return 1 == DataSaveUtils.getInstance().getIntOrDefault("key_theme_style", 1);
  }

  public static String getLanguageCode() {
    Configuration config = ResourceUtils.getApp().getResources().getConfiguration();
    Locale sysLocale = config.locale;
    String languageCode = sysLocale.getLanguage();
    String countryCode = sysLocale.getCountry();
    // English stays en; Chinese without the CN country becomes zh_tw, so zh_HK also maps to zh_tw;
    // CN keeps zh.
    if (TextUtils.equals("en", languageCode)) {
      languageCode = "en";
    } else if (TextUtils.equals("zh", languageCode)) {
      if (!TextUtils.equals("CN", countryCode)) {
        languageCode = "zh_tw";
      }
    } else {
      // Other languages come from Locale.getDefault(), not from the configuration locale read
      // above.
      languageCode = Locale.getDefault().getLanguage();
    }

    return languageCode;
  }

  public static String getVersionName(String packageName) {
    // Blank package names and unknown packages give null.
    if (isBlank(packageName)) {
      return null;
    }
    try {
      PackageManager pm = ResourceUtils.getApp().getPackageManager();
      PackageInfo pkgInfo = pm.getPackageInfo(packageName, 0);
      return pkgInfo != null ? pkgInfo.versionName : null;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      return null;
    }
  }

  public static int getVersionCode(String packageName) {
    // Blank package names and unknown packages give 1, the same value as a real version code of 1.
    if (isBlank(packageName)) {
      return 1;
    }
    try {
      PackageManager pm = ResourceUtils.getApp().getPackageManager();
      PackageInfo pgkinfo = pm.getPackageInfo(packageName, 0);
      return pgkinfo != null ? pgkinfo.versionCode : 1;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      return 1;
    }
  }

  public static String getAppVersionName() {
    return getVersionName(ResourceUtils.getApp().getPackageName());
  }

  public static int getAppVersionCode() {
    return getVersionCode(ResourceUtils.getApp().getPackageName());
  }

  /**
   * When isXiaomi() is true, the result is 0 if the forced gesture setting is on and the measured
   * difference otherwise. Otherwise the result is 0 unless hasNavigationBar, which needs an Activity
   * context.
   */
  public static int getNavigationBarHeight(Context context) {
    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    Display d = windowManager.getDefaultDisplay();
    DisplayMetrics realDisplayMetrics = new DisplayMetrics();
    int navigationBarHeight = 0;
    try {
      // real metrics include window decorations (status bar / navigation bar)
      Method mGetRawH = Display.class.getMethod("getRealMetrics", DisplayMetrics.class);
      mGetRawH.invoke(d, realDisplayMetrics);
      int realHeight = realDisplayMetrics.heightPixels;
      int displayHeight = d.getHeight();
      navigationBarHeight = realHeight - displayHeight;
    } catch (Exception e) {
      e.printStackTrace();
    }
    // The measured height is kept only when the branch below does not return 0.
    if (isXiaomi()) {
      if (isForceFsgNavBar(context)) {
        return 0;
      }
    } else if (!hasNavigationBar(context)) {
      return 0;
    }
    return navigationBarHeight;
  }

  public static String getThemeColorName() {
    return isLightTheme() ? "white" : "black";
  }

  /**
   * getThemeStyleName and getThemeLabel return the same strings from the same key.
   */
  public static String getThemeStyleName() {
    return isLightTheme() ? "light" : "dark";
  }

  public static String getThemeLabel() {
    return isLightTheme() ? "light" : "dark";
  }

  public static String getBrand() {
    return Build.BRAND;
  }
}
