package com.dorlenia.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norberex.basecore.util.DataSaveUtils;
import com.dorlenia.basebean.resp.RespZTEUpdate;
import com.dorlenia.login.activity.InstallApkActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import holder.Holder;
import resource.ResourceUtils;
import standin.routes.StartRoutes;

/**
 * Update: the newer version the check found is downloaded with its notification and handed to the installer.
 * The check itself goes to the update server's own absolute address, which tests do not call; the test gives the
 * main screen the entry the check answers, and answers the update prompt (UpgradeActivity) with "update".
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest extends LoginTestBase {

    @Test
    public void newVersionIsDownloadedWithNotificationAndHandedToTheInstaller() {
        host.returningUser();
        MainActivity main = host.launch(MainActivity.class);
        JsonObject entry = new JsonObject();
        entry.addProperty("version", "9.9.9");
        entry.addProperty("versionCode", 999);
        entry.addProperty("downloadURL", server.baseUrl() + StartRoutes.APK);
        main.upgradePresenter.upgradeData = new Gson().fromJson(entry, RespZTEUpdate.DataDTO.class);

        EventBus.getDefault().post(new Holder<>(144, true));
        NotificationManager notifications = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification downloading = shadowOf(notifications).getNotification(100);
        assertNotNull(downloading);
        assertEquals(ResourceUtils.getString(R.string.downloading), shadowOf(downloading).getContentTitle().toString());

        InstallApkActivity install = host.waitFor(InstallApkActivity.class, 10000);
        assertNotNull(install);
        File apk = new File(DataSaveUtils.getInstance().getString("key_apk_save_path"));
        assertTrue(apk.getName().equals("App9.9.9.apk") && apk.length() == 64 * 1024);
        assertEquals(ResourceUtils.getString(R.string.apk_download_success),
                shadowOf(shadowOf(notifications).getNotification(100)).getContentText().toString());

        install.binding.btnTwoOptionRight.performClick();
        Intent installer = shadowOf(host.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertTrue(install.isFinishing());
    }

    @Test
    public void notificationClickAfterDownloadOpensTheInstallPrompt() {
        host.returningUser();
        host.launch(MainActivity.class);
        Intent click = new Intent("cn.talletia.bbs.action.update.app").setPackage(host.app.getPackageName()).putExtra("progress", 100);
        host.app.sendBroadcast(click);
        assertNotNull(host.waitFor(InstallApkActivity.class, 5000));
    }
}
