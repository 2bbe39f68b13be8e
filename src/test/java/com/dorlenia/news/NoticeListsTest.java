/*
 * Opens each notice list of the Messages tab directly by its route as a chosen user, lets it load,
 * captures it and asserts on the texts it shows. User 1 sees comments, likes and system notices,
 * and user 2 sees a follow made just before. The last test logs in user 3, whose comment list is
 * empty and so recommends users, then follows them all.
 */
package com.dorlenia.news;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.dorlenia.news.activity.CommentActivity;
import com.dorlenia.news.activity.FollowMeActivity;
import com.dorlenia.news.activity.PraiseMeActivity;
import com.dorlenia.news.activity.SysNotificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * The four notice lists of the Messages tab and the recommended users an empty list shows, opened by
 * their routes as the tab's categories open them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoticeListsTest extends NewsTestBase {

    <T extends Activity> List<String> open(String route, Class<T> type, String screen) throws Exception {
        // Starts the activity by route, waits 1.5 s for its list, saves a screenshot under the
        // given name and returns every text in the window.
        Activity activity = host.open(type, route);
        host.run(1500);
        host.capture(screen);
        return texts(activity);
    }

    @Test
    public void commentsOnMyContentShowTheCommenterAndComment() throws Exception {
        logIn(1);
        List<String> texts = open("/news/CommentActivity", CommentActivity.class, "news_comments");
        assertTrue(texts.toString(), texts.contains("Cy"));
        assertTrue(texts.toString(), texts.contains("Lovely photos from the launch"));
    }

    @Test
    public void likesShowWhoLikedWhat() throws Exception {
        logIn(1);
        List<String> texts = open("/news/PraiseMeActivity", PraiseMeActivity.class, "news_likes");
        assertTrue(texts.toString(), texts.contains("Bo"));
        assertTrue(texts.toString(), texts.contains("your comment: Agreed, night shots too"));
    }

    @Test
    public void newFollowersIncludeAFollowMadeElsewhere() throws Exception {
        logIn(2);
        // Ada follows Bo the way the follow buttons of other screens record it.
        call(1, "user/user/setFollowTag", "followUid", "2", "source", "1", "isDel", "0");
        List<String> texts = open("/news/FollowMeActivity", FollowMeActivity.class, "news_followers");
        assertTrue(texts.toString(), texts.contains("Ada"));
    }

    @Test
    public void systemNoticesListTheServersNotices() throws Exception {
        logIn(1);
        List<String> texts = open("/news/SysNotificationActivity", SysNotificationActivity.class, "news_system");
        assertTrue(texts.toString(), texts.contains("Welcome to the forum"));
        assertTrue(texts.toString(), texts.contains("Read the community rules before you post."));
    }

    @Test
    public void anEmptyListRecommendsUsersAndFollowsThemAll() throws Exception {
        logIn(3);
        List<String> texts = open("/news/CommentActivity", CommentActivity.class, "news_recommend_users");
        assertTrue(texts.toString(), texts.contains("Bo"));
        // open returns only texts, so the screen is fetched from the host.
        Activity screen = host.front();
        View followAll = screen.findViewById(R.id.follow_all);
        followAll.performClick();
        // Waits for the button to turn disabled before reading the server's follows.
        assertTrue(host.until(() -> !followAll.isEnabled(), 5000));
        // Cy now follows everyone the list showed, Bo among them.
        assertTrue(follows(3, 2));
        // Cy, user 3, is not among the recommendations, so no self-follow is recorded.
        assertFalse(follows(3, 3));
    }
}
