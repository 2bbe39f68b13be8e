package com.dorlenia.news;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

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
public class MessagesTabTest {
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
    public void messagesTabShowsCategoriesAndConversations() throws Exception {
        Activity main = NewsTestSupport.openMessagesTab(host);
        host.capture("news_tab");
        List<String> texts = NewsTestSupport.texts(main);
        assertTrue(texts.toString(), texts.contains("Bo"));
    }
}
