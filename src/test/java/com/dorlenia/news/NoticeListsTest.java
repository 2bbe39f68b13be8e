package com.dorlenia.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorlenia.news.activity.SysNotificationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import standin.ForumServer;
import standin.Host;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoticeListsTest {
    ForumServer server;
    Host host;

    @Before
    public void setUp() throws Exception {
        server = new ForumServer().start();
        NewsTestSupport.logIn(server, 1);
        host = new Host(server);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void systemNoticesListTheServersNotices() throws Exception {
        host.open("/news/SysNotificationActivity");
        Activity screen = host.waitFor(SysNotificationActivity.class, 10000);
        assertNotNull(screen);
        host.run(1500);
        host.capture("news_sys_notification");
        List<String> texts = NewsTestSupport.texts(screen);
        assertTrue(texts.toString(), texts.contains("Welcome to the forum"));
    }
}
