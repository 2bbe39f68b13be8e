/*
 * Stand-in for the Weibo SDK (served AAR left out: its sign-in part needs an Android native library that a JVM cannot
 * load), a sign-in and share service: the API the app calls. Only the members the app calls.
 */
package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WbAuthListener;

public interface IWBAPI {

    void registerApp(Context context, AuthInfo authInfo, SdkListener listener);

    boolean isWBAppInstalled();

    void authorizeClient(Activity activity, WbAuthListener listener);

    void authorizeCallback(Activity activity, int requestCode, int resultCode, Intent data);

    void shareMessage(Activity activity, WeiboMultiMessage message, boolean clientOnly);
}
