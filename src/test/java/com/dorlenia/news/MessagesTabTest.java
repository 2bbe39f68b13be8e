/*
 * Checks the Messages tab of the main screen for user 1. It covers the category badges and
 * conversation rows, the comments badge clearing once that list is read, a swiped-out delete that
 * removes a conversation and marks its messages read on the server, a row opening the chat, and
 * mark-all-read zeroing every count. setUp logs in and opens the tab before each test, and main
 * keeps that screen for every badge and text lookup.
 */
package com.dorlenia.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static standin.Host.withText;

import android.app.Activity;
import android.app.Dialog;

import com.dorlenia.news.activity.CommentActivity;
import com.dorlenia.news.activity.ChatDetailActivity;
import com.dorlenia.news.views.BadgeHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The Messages tab of the main screen, for Ada (1).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessagesTabTest extends NewsTestBase {
    Activity main;

    @Before
    public void setUp() throws Exception {
        logIn(1);
        main = openMessagesTab();
    }

    /**
     * Each count view is a wrapper whose child at index 1 is the BadgeHelper, and the cast fails
     * if the layout puts anything else there.
     */
    BadgeHelper badgeOf(int numberView) {
        android.view.ViewGroup wrapper = (android.view.ViewGroup) main.findViewById(numberView);
        return (BadgeHelper) wrapper.getChildAt(1);
    }

    @Test
    public void categoriesWithUnreadCountsConversationsAndACategoryOpens() throws Exception {
        host.capture("news_tab");
        List<String> texts = texts(main);
        assertTrue(texts.toString(), texts.contains("Cy: Lovely photos from the launch"));
        assertTrue(texts.toString(), texts.contains("Great, I will save you a seat"));
        assertEquals(1, badgeOf(R.id.tv_comment_number).getBadgeNumber());
        assertEquals(1, badgeOf(R.id.tv_tongzhi_number).getBadgeNumber());

        // Opening the comments reads them: back on the tab the badge is gone.
        main.findViewById(R.id.constraint_comment_and_remind).performClick();
        Activity comments = host.waitFor(CommentActivity.class, 5000);
        assertNotNull(comments);
        // Gives the comment list time to load and record the read, then closes it and lets the
        // finish settle.
        host.run(1500);
        comments.finish();
        host.run(300);
        // Finds the tab among the main screen's fragments; get() throws if none is a NewsFragment.
        com.dorlenia.news.news.NewsFragment tab = (com.dorlenia.news.news.NewsFragment)
                ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                        .filter(f -> f instanceof com.dorlenia.news.news.NewsFragment).findFirst().get();
        // What the tab's onResume does when the main screen comes back (the host resumes no activity).
        tab.reloadAll();
        assertTrue(host.until(() -> badgeOf(R.id.tv_comment_number).getBadgeNumber() == 0, 5000));

        // Cy's conversation (the newest, first row) swiped open and its delete item tapped: gone, and read.
        com.yanzhenjie.recyclerview.SwipeRecyclerView chats = tab.binding.rvBaseList;
        // Opens the right swipe menu of position 0 and lets it settle; the delete item is the
        // first child of that row's swipe_right container.
        chats.smoothOpenRightMenu(0);
        host.run(500);
        host.click(((android.view.ViewGroup) chats.getChildAt(0).findViewById(R.id.swipe_right)).getChildAt(0));
        assertTrue(host.until(() -> !texts(main).contains("Did you try the new camera mode?"), 5000));
        // The deleted conversation's messages from user 3 must leave no unread row on the server.
        assertTrue(host.until(() -> server.state.table("reuse_messages").where(m -> m.get("from").getAsInt() == 3
                && m.get("read").getAsInt() == 0).isEmpty(), 5000));

        // A conversation row opens the chat.
        ((android.view.View) withText(main.getWindow().getDecorView(), "Bo").getParent()).performClick();
        assertNotNull(host.waitFor(ChatDetailActivity.class, 5000));
    }

    @Test
    public void markingAllReadClearsEveryCount() throws Exception {
        // The read-all icon opens a two-option confirmation, and its right button confirms.
        main.findViewById(R.id.iv_read_msg).performClick();
        host.run(1200);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(com.dorlenia.common.R.id.btn_two_option_right).performClick();
        // Waits until no text on the screen consists only of digits, which is how this test sees
        // that every visible count is gone.
        assertTrue(host.until(() -> texts(main).stream().noneMatch(t -> t.matches("\\d+")), 5000));
        assertEquals(0, server.state.table("reuse_messages").where(m -> m.get("to").getAsInt() == 1
                && m.get("read").getAsInt() == 0).size());
        assertEquals(0, badgeOf(R.id.tv_fans_number).getBadgeNumber());
    }
}
