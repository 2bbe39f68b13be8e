package app.support;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

/**
 * 通过系统接口方式检查是否授权
 */
public class OverlayPermissionUtils {

    /**
     * 检查是否具有悬浮窗权限。
     *
     * @param context 应用程序上下文
     * @return 如果具有悬浮窗权限，返回 true；否则返回 false。
     */
    public static boolean canDrawOverlays(Context context) {
        // 在 Android 8.0 及更高版本中使用 AppOpsManager 进行检查
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A missing AppOpsManager is reported as not granted.
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            if (manager == null) {
                return false;
            }
            // checkOpNoThrow returns a mode instead of throwing. Only MODE_ALLOWED counts, so
            // MODE_DEFAULT reads as not granted.
            return manager.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
        } else {
            // 在 Android 7.1 及更低版本中使用 Settings.canDrawOverlays 进行检查
            return Settings.canDrawOverlays(context);
        }
    }

    /**
     * 请求悬浮窗权限。
     *
     * @param activity 请求悬浮窗权限的活动
     * @param i 请求悬浮窗权限的requestCode
     */
    public static void requestOverlayPermission(Activity activity, int i) {
        // 在 Android 8.0 及更高版本中使用 ACTION_MANAGE_OVERLAY_PERMISSION
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // No package data is attached here, so the system shows the general overlay permission
            // screen.
            activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION), i);
        } else {
            // 在 Android 7.1 及更低版本中使用 ACTION_MANAGE_OVERLAY_PERMISSION
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            // The package name in this URI is fixed, not taken from the activity.
            intent.setData(Uri.parse("package:com.norberex.app"));
            activity.startActivityForResult(intent, i);
        }
    }
}
