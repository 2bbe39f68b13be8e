/*
 * Stand-in for the Weibo SDK (served AAR left out, see IWBAPI), a sign-in service: there is no Weibo app to sign in or
 * share with, so registering succeeds, Weibo counts as not installed, authorizing reports an error to its listener
 * on the main thread and a share goes nowhere.
 */
package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;

public class WBAPIFactory {
    /** Error code reported by authorizing: Weibo is not available on this device. */
    public static final int ERROR_WEIBO_NOT_AVAILABLE = -1;

    public static IWBAPI createWBAPI(Context context) {
        return new IWBAPI() {
            @Override
            public void registerApp(Context context, AuthInfo authInfo, SdkListener listener) {
                if (listener != null) {
                    listener.onInitSuccess();
                }
            }

            @Override
            public boolean isWBAppInstalled() {
                return false;
            }

            @Override
            public void authorizeClient(Activity activity, WbAuthListener listener) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onError(
                        new UiError(ERROR_WEIBO_NOT_AVAILABLE, "Weibo is not available", "no Weibo app")));
            }

            @Override
            public void authorizeCallback(Activity activity, int requestCode, int resultCode, Intent data) {
            }

            @Override
            public void shareMessage(Activity activity, WeiboMultiMessage message, boolean clientOnly) {
            }
        };
    }
}
