/*
 * Checks the chat settings screen for user 1's chat with user 2, and the block endpoint behind it.
 * openSettings reaches the screen from the chat toolbar and waits until its user info has loaded;
 * blocks counts rows in the server's blocks table for an ordered pair. Blocking goes through a
 * confirm dialog, after which a message to the blocked user is refused with 403. A repeated block
 * is refused with 400 and leaves one row, and unblocking from the switch works without a dialog.
 */
package com.dorlenia.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CompoundButton;

import com.dorlenia.news.activity.AddBlackActivity;
import com.dorlenia.news.activity.ChatDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The chat settings of Ada's chat with Bo, reached from the chat's toolbar: his profile and blocking
 * him. (Reporting opens the home part's /home/WorksReportActivity.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatSettingsTest extends NewsTestBase {

    @Before
    public void setUp() throws Exception {
        logIn(1);
    }

    /**
     * Counts rows for the ordered pair only, so blocks(2, 1) is a separate count from blocks(1,
     * 2).
     */
    int blocks(int uid, int other) {
        return server.state.table("blocks").where(row -> row.get("uid").getAsInt() == uid
                && row.get("other_uid").getAsInt() == other).size();
    }

    AddBlackActivity openSettings() {
        ChatDetailActivity chat = openChatWithBo();
        host.run(500);
        // The toolbar's right-hand icon opens the settings screen.
        chat.findViewById(com.dorlenia.common.R.id.img_toolbar_right).performClick();
        AddBlackActivity settings = host.waitFor(AddBlackActivity.class, 10000);
        assertNotNull(settings);
        // userInfo is filled by an asynchronous load, and the switch is read only after it.
        assertTrue(host.until(() -> settings.userInfo != null, 5000));
        return settings;
    }

    @Test
    public void settingsShowTheProfileAndBlock() throws Exception {
        AddBlackActivity settings = openSettings();
        host.capture("news_chat_settings");
        assertTrue(texts(settings).contains("Bo"));

        // Blocking asks first; confirming stores the block and turns the switch on.
        CompoundButton block = settings.findViewById(R.id.add_black_case);
        block.performClick();
        // Gives the confirm dialog 1200 ms to appear.
        host.run(1200);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The right-hand button of the two-option dialog confirms the block.
        confirm.findViewById(com.dorlenia.common.R.id.btn_two_option_right).performClick();
        assertTrue(host.until(() -> blocks(1, 2) == 1, 5000));
        host.run(300);
        // The switch turns on only after the server has stored the block.
        assertTrue(block.isChecked());
        // A blocked user can no longer be messaged.
        JsonObject refused = call(1, "message/message/sendchat", "friend_id", "2",
                "msg_type", "1", "content", "hello?");
        // The server refuses with 403 once user 1 has blocked user 2.
        assertEquals(403, refused.get("status").getAsInt());
    }

    @Test
    public void blockingTwiceKeepsOneBlockAndUnblockingLiftsIt() throws Exception {
        JsonObject first = call(1, "message/message/blackoperate", "friend_id", "3", "status", "1");
        JsonObject second = call(1, "message/message/blackoperate", "friend_id", "3", "status", "1");
        assertEquals(200, first.get("status").getAsInt());
        // A repeated identical block gets 400 rather than a second row.
        assertEquals(400, second.get("status").getAsInt());
        assertEquals(1, blocks(1, 3));
        // The settings screen shows him blocked; the switch's tap unblocks at once.
        AddBlackActivity settings = host.open(AddBlackActivity.class, "/news/AddBlackActivity",
                "key_chat_another_uid", "3");
        // The screen is opened directly by router path with user 3's uid, without going through
        // the chat.
        assertTrue(host.until(() -> settings.userInfo != null, 5000));
        CompoundButton block = settings.findViewById(R.id.add_black_case);
        // The switch starts checked because the block row existed before the screen opened.
        assertTrue(block.isChecked());
        block.performClick();
        // No dialog is answered here, so the tap alone must remove the block.
        assertTrue(host.until(() -> blocks(1, 3) == 0, 5000));
    }
}
