/*
 * Opens the topic activity screen through its route with a topic id and type "1", then checks by
 * shown text its head, its prize, its posts and the two tabs that list posters and winners.
 */
package com.dorlenia.active;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dorlenia.active.activity.TopicActiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A topic activity opened as a link does: its head and prizes, its tabs, the ranking of its posters.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TopicActiveJobTest extends ActiveTestBase {

    @Test
    public void topicActivityWithRanking() throws Exception {
        // The first test passes the id "1" as a literal, while the second looks the id up from the
        // activity record.
        host.open(TopicActiveActivity.class, "/active/TopicActiveActivity", "topic_detail_id", "1",
                "key_topic_detail_type", "1");
        assertTrue(host.until(() -> host.shows("Photo week: show your best shot") && host.shows("Phone X"), WAIT));
        assertTrue(host.until(() -> host.shows("Morning light over the harbour") && host.shows("My cat in the window"), WAIT));
        host.capture("active_TopicActiveActivity");

        // The tab's text view is not the clickable target, so its parent is clicked.
        host.click((View) host.text("Ranking").getParent());
        // The ranking loads only after the tab is chosen, so the first name and count are waited
        // for and the second pair is then checked at once.
        assertTrue(host.until(() -> host.shows("Trial Star") && host.shows("14"), WAIT));
        assertTrue(host.shows("Lucky Draw") && host.shows("10"));
        host.capture("active_HotRankFragment");
    }

    @Test
    public void winnersOfAnActivityThatIsOver() throws Exception {
        String night = activity("Night sky challenge").get("id").getAsString();
        host.open(TopicActiveActivity.class, "/active/TopicActiveActivity", "topic_detail_id", night,
                "key_topic_detail_type", "1");
        // The Winners tab is waited for before its parent is clicked, since the tabs appear only
        // after the activity loads.
        assertTrue(host.until(() -> host.shows("Winners"), WAIT));
        host.click((View) host.text("Winners").getParent());
        assertTrue(host.until(() -> host.shows("Lucky Draw") && host.shows("Tripod"), WAIT));
        host.capture("active_ActiveWinningFragment");
    }
}
