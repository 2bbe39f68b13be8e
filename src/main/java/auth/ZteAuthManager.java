/*
 * Starts authorization of the host app through an external auth component, falls back to an in-app
 * HTML screen when that component cannot be reached, and turns the returned result into listener
 * callbacks. The authorize methods remember the activity and start either flow with request code
 * 1212, so the host activity must forward its onActivityResult to handleActivityResult.
 * bindAuthService fills the static service field through the connection callbacks, and isLoggedIn
 * and openAccountManager depend on that binding having completed. reset detaches the listener so
 * that later results are dropped.
 */
package auth;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.talletia.account.AuthListener;
import com.talletia.account.AuthListenerActivity;
import com.talletia.account.ZTEAuthHtml;

import java.io.IOException;
import java.util.Properties;

import org.zx.AuthComp.IMyService;

import http.HttpRequest;

public class ZteAuthManager {
    public String appId;
    public Activity activity;
    public AuthListener listener;

    /**
     * Shared by every instance, and null until onServiceConnected runs or after a disconnect;
     * callers catch the resulting exception instead of checking for null.
     */
    public static IMyService service;

    public ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            ZteAuthManager.service = IMyService.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

            ZteAuthManager.service = null;
        }
    };

    public ZteAuthManager(String appId) {

        this.appId = appId;

    }

    /**
     * Chooses the flow by whether the component's package is installed at all, whereas the other
     * entry points ask whether an activity answers this specific intent.
     */
    public void authorize(Activity activity, AuthListener listener) throws Exception {
        this.listener = listener;
        this.activity = activity;

        Intent intent = new Intent("org.zx.AuthComp.Oauth");

        intent.setPackage("org.zx.AuthComp");

        intent.putExtra("appid", appId);
        intent.putExtra("packageName", activity.getPackageName());

        if (isPackageInstalled("org.zx.AuthComp", activity)) {
            activity.startActivityForResult(intent, 1212);
        } else {
            startHtmlAuth(activity);
        }

    }

    public void authorizeWithIcon(Activity activity, String appName, Bitmap appIcon, AuthListener listener) {
        this.listener = listener;
        this.activity = activity;

        Intent intent = new Intent("org.zx.AuthComp.Oauth");

        intent.setPackage("org.zx.AuthComp");

        intent.putExtra("appid", appId);
        intent.putExtra("packageName", activity.getPackageName());
        intent.putExtra("appName", appName);

        // Icons are center-cropped to at most 100 pixels per side before they go into the intent;
        // a 300 by 80 icon becomes 100 by 80, while a 60 by 60 icon keeps its size.
        if (appIcon != null) {
            Bitmap thumbImage = ThumbnailUtils.extractThumbnail(appIcon,
                    Math.min(appIcon.getWidth(), 100),
                    Math.min(appIcon.getHeight(), 100));

            Bundle bundle = new Bundle();
            bundle.putParcelable("appIcon", thumbImage);
            intent.putExtras(bundle);
        }

        ComponentName ri = null;
        ri = intent.resolveActivity(activity.getPackageManager());
        if (ri != null) {
            activity.startActivityForResult(intent, 1212);
        } else {
            startHtmlAuth(activity);
        }
    }

    /**
     * Unlike authorize, this does not replace the listener, so handleActivityResult reports only
     * to a listener set by an earlier call.
     */
    public void authorizeInActivity(AuthListenerActivity activity) throws Exception {
        this.activity = activity;

        Intent intent = new Intent("org.zx.AuthComp.Oauth");

        intent.setPackage("org.zx.AuthComp");

        intent.putExtra("appid", appId);
        intent.putExtra("packageName", activity.getPackageName());

        ComponentName ri = null;
        ri = intent.resolveActivity(activity.getPackageManager());
        if (ri != null) {
            activity.startActivityForResult(intent, 1212);
        } else {
            startHtmlAuth(activity);
        }
    }

    /**
     * Any lookup failure, including a missing package, is reported as not installed instead of
     * being thrown.
     */
    public final boolean isPackageInstalled(String packagename, Activity context) {
        if (TextUtils.isEmpty(packagename)) {
            return false;
        }
        ApplicationInfo info;
        try {
            PackageManager manager = context.getPackageManager();
            info = manager.getApplicationInfo(packagename, 0);
        } catch (Exception e) {
            e.printStackTrace();
            info = null;

        }
        if (info == null)
            return false;
        else {
            return true;
        }
    }

    /**
     * Returns true only for HTTP status 200. Any other status yields false, and any exception from
     * the request is rethrown as an IOException that carries only its message.
     */
    public boolean checkToken(String token, String nonce, String timestamp) throws IOException {
        try {
            Properties props = new Properties();

            HttpRequest request = new HttpRequest("https://dc.ztems.com/auth_ext/checktoken?" +
                    "nonce=" + nonce + "&timestamp=" + timestamp + "&appid=" + appId + "&token=" + token, props);

            request.execute();

            if (200 == request.getStatusCode()) {
                return true;
            }
        } catch (Exception e) {
            throw new IOException(e.getMessage());
        }
        return false;
    }

    public final String getImei(Activity context) {
        return "";
    }

    public String getDownloadUrl(final Context context) throws Exception {
        return "http://aq.ztems.com/dl/zteaccount.html";
    }

    /**
     * Reports logged in when the bound service returns a non-null user; an unbound service or a
     * remote error counts as logged out.
     */
    public boolean isLoggedIn(Activity activity) {
        String userData = null;
        try {
            userData = ZteAuthManager.service.getUser();
        } catch (Exception e) {
            return false;
        }
        return userData != null;
    }

    public boolean isAuthAppAvailable(Context context) {

        Intent intent = new Intent("org.zx.AuthComp.Oauth");

        intent.setPackage("org.zx.AuthComp");

        ComponentName ri = null;
        ri = intent.resolveActivity(context.getPackageManager());
        return ri != null;
    }

    /**
     * Handles only request code 1212, and only while a listener is set. With RESULT_OK and data,
     * the encoded user is saved whenever present; a token then means success, and its absence
     * means an error, with code 4 when none is supplied. Other result codes, and RESULT_OK without
     * data, produce no callback.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1212 && listener != null) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String accessToken = data.getStringExtra("access_token");
                String encUser = data.getStringExtra("encUser");

                if (encUser != null) {
                    SharedPreferences sp = activity.getSharedPreferences("zte",
                            Context.MODE_PRIVATE);
                    sp.edit().putString("user", encUser).commit();
                }

                if (accessToken != null) {
                    listener.onZTEAuthSuccess(accessToken);
                } else {
                    int errCode = data.getIntExtra("error_code", 4);

                    String errMsg = data.getStringExtra("error_msg");

                    listener.onZTEAuthError(errCode, errMsg);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                listener.onZTEAuthCancel();
            }
        }
    }

    public void reset() {
        listener = null;
        activity = null;
    }

    /**
     * Launches the intent supplied by the bound service under request code 1213, which
     * handleActivityResult does not handle. Failures, including an unbound service, are silently
     * ignored.
     */
    public void openAccountManager(Activity activity) {
        this.activity = activity;

        try {
            Bundle result = ZteAuthManager.service.startAccountManagerActivity();
            Intent intent = (Intent) result.getParcelable("intent");

            intent.putExtra("invoker", appId);

            activity.startActivityForResult(intent, 1213);

        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * A null device model is sent as an empty string, so the HTML screen always receives the
     * extra.
     */
    public final void startHtmlAuth(Activity activity) {
        Intent intent = new Intent(activity, ZTEAuthHtml.class);

        intent.putExtra("appid", appId);

        String model = Build.MODEL;

        intent.putExtra("model", model == null ? "" : model);
        intent.putExtra("imei", getImei(activity));

        activity.startActivityForResult(intent, 1212);
    }

    public void bindAuthService(Context context) {
        try {
            Intent i = new Intent("org.zx.AuthComp.IMyService");
            i.setPackage("org.zx.AuthComp");

            context.bindService(i, connection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Must follow bindAuthService with the same connection; Android throws
     * IllegalArgumentException for a connection that was never bound.
     */
    public void unbindAuthService(Context context) {
        context.unbindService(connection);
    }
}
