package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/*
 * Stand-in for the QQ Connect SDK (not served), a sign-in service: there is no QQ app to sign in
 * or share with, so QQ counts as not installed, a session is never valid and login reports an
 * error to its listener on the main thread.
 */
public class Tencent {
    /** Error code reported by login: QQ is not available on this device. */
    public static final int ERROR_QQ_NOT_AVAILABLE = -6;

    private static boolean permissionGranted;

    private final String appId;
    private final Context context;
    private final String authorities;

    private Tencent(String appId, Context context, String authorities) {
        this.appId = appId;
        this.context = context.getApplicationContext();
        this.authorities = authorities;
    }

    /** Whether the user has agreed that the SDK may read device data; kept, not used. */
    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId, context, authorities);
    }

    public boolean isSessionValid() {
        return false;
    }

    /** No session, so no token. */
    public String getAccessToken() {
        return null;
    }

    /** No session, so no openid. */
    public String getOpenId() {
        return null;
    }

    /** False: the SDK cannot reach a QQ app here. */
    public boolean isQQInstalled(Context context) {
        return false;
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(new UiError(ERROR_QQ_NOT_AVAILABLE, "QQ is not available", "appId=" + appId));
                }
            }
        });
        return ERROR_QQ_NOT_AVAILABLE;
    }

    public void logout(Context context) {
    }

    /** No QQ request is ever pending, so no result is handled. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
