package com.dorlenia.news;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dorlenia.news.activity.ChatDetailActivity;
import com.dorlenia.news.activity.NewsSearchFriendActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.ForumServer;
import standin.Host;

/**
 * Starting a chat from the friend search of the Messages tab.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FindFriendTest {
    ForumServer server;
    Host host;

    @Before
    public void setUp() throws Exception {
        server = new ForumServer().start();
        host = new Host(server);
        NewsTestSupport.logIn(server, 1);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void pickingAFriendOpensTheChatWithThem() throws Exception {
        NewsFragment_openSearch();
        NewsSearchFriendActivity search = host.waitFor(NewsSearchFriendActivity.class, 10000);
        assertNotNull(search);
        assertTrue(host.until(() -> NewsTestSupport.viewWithText(search.getWindow().getDecorView(), "Cy") != null, 8000));
        host.capture("news_find_friend");
        View cy = NewsTestSupport.viewWithText(search.getWindow().getDecorView(), "Cy");
        // The row is the list's child that holds the name.
        while (!(cy.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            cy = (View) cy.getParent();
        }
        cy.performClick();
        ChatDetailActivity chat = host.waitFor(ChatDetailActivity.class, 10000);
        assertNotNull(chat);
        assertTrue(host.until(() -> NewsTestSupport.texts(chat).contains("Did you try the new camera mode?"), 8000));
    }

    /** The add-chat button of the Messages tab. */
    void NewsFragment_openSearch() throws Exception {
        com.dorlenia.news.news.NewsFragment.openSearchFriend(null);
    }
}
