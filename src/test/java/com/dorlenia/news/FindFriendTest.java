/*
 * Logs in user 1, opens the friend search from the Messages tab's add-chat entry, taps Cy's row in
 * the list and checks that the chat screen opens on that conversation. Screen lookups wait up to
 * ten seconds and text checks up to eight.
 */
package com.dorlenia.news;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static standin.Host.rowOf;
import static standin.Host.withText;

import com.dorlenia.news.activity.ChatDetailActivity;
import com.dorlenia.news.activity.NewsSearchFriendActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starting a chat from the friend search of the Messages tab.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FindFriendTest extends NewsTestBase {

    @Before
    public void setUp() throws Exception {
        logIn(1);
    }

    @Test
    public void pickingAFriendOpensTheChatWithThem() throws Exception {
        NewsFragment_openSearch();
        NewsSearchFriendActivity search = host.waitFor(NewsSearchFriendActivity.class, 10000);
        assertNotNull(search);
        // The list may fill after the screen appears, so the test polls for a view showing Cy
        // before capturing or clicking.
        assertTrue(host.until(() -> withText(search.getWindow().getDecorView(), "Cy") != null, 8000));
        host.capture("news_find_friend");
        // The row is the list's child that holds the name.
        rowOf(withText(search.getWindow().getDecorView(), "Cy")).performClick();
        ChatDetailActivity chat = host.waitFor(ChatDetailActivity.class, 10000);
        assertNotNull(chat);
        // Seeing this message shows that the chat opened on the conversation with the picked
        // friend, not on an empty chat.
        assertTrue(host.until(() -> texts(chat).contains("Did you try the new camera mode?"), 8000));
    }

    /** The add-chat button of the Messages tab. */
    void NewsFragment_openSearch() throws Exception {
        // Called statically with a null argument, so no tab instance is needed before the search
        // screen is awaited.
        com.dorlenia.news.news.NewsFragment.openSearchFriend(null);
    }
}
