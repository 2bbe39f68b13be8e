package com.dorlenia.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norberex.basecore.constants.BaseApplication;
import com.norberex.basecore.util.DataSaveUtils;
import com.dorlenia.login.activity.PhoneLoginActivity;
import com.dorlenia.login.activity.ZTEPushForwardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.nubia.neopush.sdk.NeoPushMessage;
import cn.nubia.neopush.sdk.PushMessageReceiver;

/**
 * A push message's link opens its screen: through the start when the app is not running, at once when it is.
 * Link type 81 is the log-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends LoginTestBase {

    private static final String PUSH = "{\"link_type\":\"81\",\"link\":\"\"}";

    @Test
    public void pushWhileAppIsClosedOpensItsLinkAfterTheStart() {
        host.returningUser();
        Intent push = new Intent(host.app, ZTEPushForwardActivity.class).putExtra("content", PUSH);
        ZTEPushForwardActivity forward = (ZTEPushForwardActivity) host.launch(push);
        assertTrue(forward.isFinishing());
        // The start runs (splash, main screen), then the link opens.
        assertNotNull(host.waitFor(PhoneLoginActivity.class, 5000));
        assertTrue(BaseApplication.getInstance().getActivityManager().hasActivity(MainActivity.class));
        // The pending link is opened once.
        assertEquals("", DataSaveUtils.getInstance().getStringOrDefault("key_sp_push_data", ""));
    }

    @Test
    public void notificationClickWhileAppRunsOpensItsLink() {
        host.returningUser();
        host.launch(MainActivity.class);
        Intent click = new Intent().setClassName(host.app, "com.dorlenia.common.push.MyPushMessageReceiver")
                .putExtra(PushMessageReceiver.EXTRA_TYPE, PushMessageReceiver.TYPE_NOTIFICATION_CLICK)
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, new NeoPushMessage(PUSH));
        host.app.sendBroadcast(click);
        assertNotNull(host.waitFor(PhoneLoginActivity.class, 5000));
    }
}
