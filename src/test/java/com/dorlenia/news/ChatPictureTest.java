package com.dorlenia.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dorlenia.basebean.resp.RespChattingMsg;
import com.dorlenia.news.activity.ChatDetailActivity;
import com.dorlenia.news.news.NewsFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.ProxySelector;
import java.util.Collections;

import javax.imageio.ImageIO;

import standin.ForumServer;
import standin.Host;
import standin.routes.EditRoutes;

/**
 * Sending a picture in Ada's chat with Bo: picked on the phone, uploaded to the stand-in OSS, sent as
 * a picture message.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatPictureTest {
    ForumServer server;
    Host host;
    ProxySelector proxies;

    @Before
    public void setUp() throws Exception {
        server = new ForumServer().start();
        proxies = EditRoutes.routeOssHost(server);
        host = new Host(server);
        NewsTestSupport.logIn(server, 1);
    }

    @After
    public void tearDown() throws Exception {
        ProxySelector.setDefault(proxies);
        server.shutdown();
    }

    @Test
    public void aPicturePickedOnThePhoneIsUploadedAndSent() throws Exception {
        JsonObject row = new JsonObject();
        row.addProperty("friend_id", "2");
        row.addProperty("id", "3");
        row.addProperty("nickname", "Bo");
        NewsFragment.openChat(0, new Gson().fromJson(row, RespChattingMsg.class), null);
        ChatDetailActivity chat = host.waitFor(ChatDetailActivity.class, 10000);
        assertNotNull(chat);
        host.run(500);

        File file = File.createTempFile("launch", ".jpg");
        ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "jpg", file);
        chat.findViewById(R.id.news_chat_photo).performClick();
        PictureSelectorActivity picker = host.waitFor(PictureSelectorActivity.class, 5000);
        assertNotNull(picker);
        // The picker answers with the picture the user tapped.
        LocalMedia picked = new LocalMedia();
        picked.setPath(file.getAbsolutePath());
        picked.setRealPath(file.getAbsolutePath());
        picked.setFileName(file.getName());
        picked.setMimeType("image/jpeg");
        picked.setWidth(80);
        picked.setHeight(60);
        picker.finish();
        shadowOf(chat).receiveResult(picker.getIntent(), Activity.RESULT_OK,
                PictureSelector.putIntentResult(Collections.singletonList(picked)));

        assertTrue(host.until(() -> !server.state.table("reuse_messages").where(m -> m.get("to").getAsInt() == 2
                && m.get("msg_type").getAsInt() == 2).isEmpty(), 10000));
        JsonObject sent = server.state.table("reuse_messages").where(m -> m.get("msg_type").getAsInt() == 2).get(0);
        JsonObject content = JsonParser.parseString(sent.get("content").getAsString()).getAsJsonObject();
        assertTrue(content.get("url").getAsString().endsWith(file.getName()));
        assertEquals("80", content.get("w").getAsString());
        // The sent picture is in the chat and in its preview list.
        assertTrue(host.until(() -> chat.imageUrls.contains(content.get("url").getAsString()), 5000));
        host.capture("news_chat_picture");
    }
}
