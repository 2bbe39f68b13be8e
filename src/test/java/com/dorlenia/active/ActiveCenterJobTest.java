/*
 * Walks the activity centre, opened by its route with select type "0", as the seeded user STAR.
 * The first tab lists an activity, the Trials tab leads to a trial's detail, and the toolbar's
 * right text opens the joined activities. The trial detail is closed with finish(), and the test
 * waits for the centre to return before using its toolbar. The joined list is checked through the
 * adapter's data, in order, not only through the rows shown.
 */
package com.dorlenia.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static resource.ResourceUtils.getString;
import static standin.Host.rowOf;

import android.view.View;

import com.dorlenia.active.activity.ActiveCenterActivity;
import com.dorlenia.active.activity.MyJoinActivity;
import com.dorlenia.active.activity.TrialActiveActivity;
import com.dorlenia.basebean.resp.RespActiveList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The activity centre as its link opens it: the kinds of activities in tabs, an activity opened from its card, and
 * the activities the user joined.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActiveCenterJobTest extends ActiveTestBase {

    @Test
    public void tabsOfActivitiesAndTheOnesIJoined() throws Exception {
        host.logIn(STAR);
        host.open(ActiveCenterActivity.class, "/active/ActiveCenterActivity", "key_active_center_select_type", "0");
        assertTrue(host.until(() -> host.shows("Photo week: show your best shot"), WAIT));
        host.capture("active_ActiveCenterActivity");

        // The tab is clicked through the parent of its label, the view that holds the tab.
        host.click((View) host.text("Trials").getParent());
        assertTrue(host.until(() -> host.shows("Try the new Phone X"), WAIT));
        host.click(rowOf(host.text("Try the new Phone X")));
        assertNotNull(host.waitFor(TrialActiveActivity.class, WAIT));
        // STAR's existing sign-up shows on the trial detail as the review_applying text.
        assertTrue(host.until(() -> host.shows("Try the new Phone X") && host.shows(getString(R.string.review_applying)), WAIT));
        host.front().finish();
        assertNotNull(host.waitFor(ActiveCenterActivity.class, WAIT));

        host.click(host.front().findViewById(R.id.tv_tb_right_text));
        MyJoinActivity joined = host.waitFor(MyJoinActivity.class, WAIT);
        assertNotNull(joined);
        assertTrue(host.until(() -> host.shows("Photo week: show your best shot"), WAIT));
        List<String> titles = new ArrayList<>();
        for (RespActiveList item : joined.listFragment.activeAdapter.getData()) {
            titles.add(item.getTitle());
        }
        // Exactly five titles in this order: the check fails if the adapter holds more, fewer or a
        // different order.
        assertEquals(Arrays.asList("Photo week: show your best shot", "Night sky challenge", "Try the new Phone X",
                "Earbuds trial", "Earbuds lottery"), titles);
        host.capture("active_MyJoinActivity");
    }
}
