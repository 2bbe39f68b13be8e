/*
 * Handles a tapped push notification by opening the content it points to, or by starting the app
 * through the splash screen. It checks whether MainActivity is running. If it is not, the raw
 * "content" JSON is handed to the splash route under "key_push_data". If it is, the JSON is parsed
 * here and opened through the login service's detail navigation. The screen finishes on every path
 * that reaches finish, and ReYun page start and end are logged around it.
 */
package com.dorlenia.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.talletia.bbs.activity.SplashActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.nubia.reyun.sdk.ReYunSDK;
import com.norberex.basecore.base.BaseCoreActivity;
import com.norberex.basecore.constants.BaseApplication;
import com.norberex.basecore.util.DataSaveUtils;
import com.dorlenia.basebean.resp.RespPushData;
import com.dorlenia.common.service.ILoginService;
import com.dorlenia.login.MainActivity;

public class ZTEPushForwardActivity extends BaseCoreActivity {

    @Override
    public void initView() {
        super.initView();

        try {
            Intent intent = getIntent();
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                // A missing extras bundle throws here; the catch below still opens the splash
                // screen when MainActivity is not running.
                String content = bundle.getString("content");
                // When MainActivity is not running, the push is passed on raw and parsed later,
                // after startup.
                if (!BaseApplication.getInstance().getActivityManager().hasActivity(MainActivity.class)) {
                    ARouter.getInstance().build("/app/splashActivity")
                            .withString("key_push_data", content)
                            .navigation();
                } else {
                    if (BaseApplication.getInstance().getActivityManager().hasActivity(SplashActivity.class)) {
                        handlePushData(content);
                    } else {
                        handlePushData(content);
                    }
                }
                finish();
            }
        } catch (Exception e) {
            // Any failure falls back to a plain splash launch, without the push data, when the app
            // is not running.
            if (!BaseApplication.getInstance().getActivityManager().hasActivity(MainActivity.class)) {
                ARouter.getInstance().build("/app/splashActivity").navigation();
            }
            finish();
        }
    }

    public final void handlePushData(String pushData) {
        if (!TextUtils.isEmpty(pushData)) {
            RespPushData pushBeanData = null;
            try {
                // Malformed JSON is swallowed and leaves pushBeanData null, so no navigation
                // happens.
                pushBeanData = GsonUtils.fromJson(pushData, RespPushData.class);
            } catch (Exception e) {
            }

            if (pushBeanData != null) {
                // The service is looked up by route path and opens the detail screen from the
                // push's link type and link.
                ILoginService iLoginService = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation();
                iLoginService.goDetailNavigation(activity, pushBeanData.getLink_type(), "", pushBeanData.getLink());
            }
            // The stored push data is removed whenever content is non-empty, including when
            // parsing failed.
            DataSaveUtils.getInstance().remove("key_sp_push_data");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page name is used in onPause, so start and end events pair up in ReYun.
        ReYunSDK.getInstance().onPageStart("PushForwardActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        ReYunSDK.getInstance().onPageEnd("PushForwardActivity");

    }
}
