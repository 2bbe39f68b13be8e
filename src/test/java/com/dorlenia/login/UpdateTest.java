/*
 * Covers the app update flow. The first test seeds a newer release row so the start-up check finds
 * it, and accepts the prompt. It follows notification 100 from its downloading title to its
 * success text, then has the install prompt hand an ACTION_VIEW intent for the saved APK to the
 * system installer. The second test starts from a broadcast carrying progress 100 and expects the
 * install prompt.
 */
package com.dorlenia.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.norberex.basecore.util.DataSaveUtils;
import com.dorlenia.login.activity.InstallApkActivity;
import com.norberex.reuse.activity.UpgradeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import resource.ResourceUtils;

/**
 * Update: the check at the app's start finds a newer version on the update server, the prompt (UpgradeActivity) is
 * answered with "update", and the version is downloaded with its notification and handed to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest extends LoginTestBase {

    @Test
    public void newVersionIsDownloadedWithNotificationAndHandedToTheInstaller() {
        host.returningUser();
        JsonObject release = new JsonObject();
        // Version 9.9.9 and code 999 are seeded as newer than the installed app.
        release.addProperty("version", "9.9.9");
        release.addProperty("versionCode", 999);
        server.state.table("releases").insert(release);
        host.launch();
        // Waits up to 10000 ms because the check runs as a start-up step after the splash.
        UpgradeActivity prompt = host.waitFor(UpgradeActivity.class, 10000);
        assertNotNull(prompt);
        prompt.binding.tvUpgradeDownload.performClick();
        NotificationManager notifications = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The download posts notification 100 and updates it in place, so the same id is read
        // again once the download completes.
        Notification downloading = shadowOf(notifications).getNotification(100);
        assertNotNull(downloading);
        assertEquals(ResourceUtils.getString(R.string.downloading), shadowOf(downloading).getContentTitle().toString());

        InstallApkActivity install = host.waitFor(InstallApkActivity.class, 10000);
        assertNotNull(install);
        File apk = new File(DataSaveUtils.getInstance().getString("key_apk_save_path"));
        // The file name is built from the release's version, and 64 KiB is the size served for the
        // download.
        assertTrue(apk.getName().equals("App9.9.9.apk") && apk.length() == 64 * 1024);
        assertEquals(ResourceUtils.getString(R.string.apk_download_success),
                shadowOf(shadowOf(notifications).getNotification(100)).getContentText().toString());

        install.binding.btnTwoOptionRight.performClick();
        Intent installer = shadowOf(host.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // Handing the file to the installer also closes the install prompt.
        assertTrue(install.isFinishing());
    }

    @Test
    public void notificationClickAfterDownloadOpensTheInstallPrompt() {
        host.returningUser();
        host.launch(MainActivity.class);
        // progress 100 marks a completed download; setPackage keeps the broadcast within this app.
        Intent click = new Intent("cn.talletia.bbs.action.update.app").setPackage(host.app.getPackageName()).putExtra("progress", 100);
        host.app.sendBroadcast(click);
        assertNotNull(host.waitFor(InstallApkActivity.class, 5000));
    }
}
