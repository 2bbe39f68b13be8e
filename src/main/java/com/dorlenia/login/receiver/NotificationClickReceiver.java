/*
 * Handles the app-update broadcast and opens InstallApkActivity once its progress extra reports
 * 100.
 */
package com.dorlenia.login.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dorlenia.login.activity.InstallApkActivity;

import log.Logger2;

public class NotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals("cn.talletia.bbs.action.update.app", intent.getAction())) {
            // A missing extra reads as 0, so it never starts the install.
            int progerss = intent.getIntExtra("progress", 0);
            Logger2.debug("hc_tag", "progerss ==" + progerss);
            if (progerss == 100) {
                Intent installIntent = new Intent(context, InstallApkActivity.class);
                // The context here is not an Activity, so it needs FLAG_ACTIVITY_NEW_TASK to start
                // one.
                installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(installIntent);
            }
        }
    }
}
