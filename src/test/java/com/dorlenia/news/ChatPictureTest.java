/*
 * Sends a picture through the chat screen. The test logs in as user 1, opens the chat with user 2,
 * writes an 80 by 60 JPEG to a temporary file, and answers the picture picker with that file as
 * the user's choice. It then polls the server's reuse_messages table for a picture message,
 * msg_type 2, addressed to user 2, and checks the url and width in its JSON content. Finally it
 * waits for the url in the chat's preview list. Native graphics mode lets the screen be captured.
 */
package com.dorlenia.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorlenia.news.activity.ChatDetailActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;


/**
 * Sending a picture in Ada's chat with Bo: picked on the phone, uploaded to the stand-in OSS, sent as
 * a picture message.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatPictureTest extends NewsTestBase {
    @Before
    public void setUp() throws Exception {
        logIn(1);
    }

    @Test
    public void aPicturePickedOnThePhoneIsUploadedAndSent() throws Exception {
        ChatDetailActivity chat = openChatWithBo();
        // Lets the chat's history load before the photo button is used.
        host.run(500);

        File file = File.createTempFile("launch", ".jpg");
        // ImageIO writes a real JPEG, so the upload carries actual image bytes.
        ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "jpg", file);
        chat.findViewById(R.id.news_chat_photo).performClick();
        PictureSelectorActivity picker = host.waitFor(PictureSelectorActivity.class, 5000);
        assertNotNull(picker);
        // The picker answers with the picture the user tapped; the host hands the answer to the chat.
        LocalMedia picked = new LocalMedia();
        picked.setPath(file.getAbsolutePath());
        picked.setRealPath(file.getAbsolutePath());
        picked.setFileName(file.getName());
        picked.setMimeType("image/jpeg");
        picked.setWidth(80);
        picked.setHeight(60);
        // putIntentResult packs the list as the picker's result, and finishing the picker delivers
        // it to the chat.
        picker.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(picked)));
        picker.finish();

        assertTrue(host.until(() -> !server.state.table("reuse_messages").where(m -> m.get("to").getAsInt() == 2
                && m.get("msg_type").getAsInt() == 2).isEmpty(), 10000));
        JsonObject sent = server.state.table("reuse_messages").where(m -> m.get("msg_type").getAsInt() == 2).get(0);
        // content is a JSON string stored inside the row, so it is parsed a second time.
        JsonObject content = JsonParser.parseString(sent.get("content").getAsString()).getAsJsonObject();
        // The uploaded url ends with the local file name.
        assertTrue(content.get("url").getAsString().endsWith(file.getName()));
        // getAsString reads the width as 80 whether it was stored as text or as a number.
        assertEquals("80", content.get("w").getAsString());
        // The sent picture is in the chat and in its preview list.
        assertTrue(host.until(() -> chat.imageUrls.contains(content.get("url").getAsString()), 5000));
        // Saves a screenshot of the chat with the sent picture.
        host.capture("news_chat_picture");
    }
}
