package com.dorlenia.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
        logIn(STAR);
        open("/active/ActiveCenterActivity", "key_active_center_select_type", "0");
        assertNotNull(host.waitFor(ActiveCenterActivity.class, WAIT));
        assertTrue(host.until(() -> shows("Photo week: show your best shot"), WAIT));
        host.capture("active_ActiveCenterActivity");

        click((View) text("Trials").getParent());
        assertTrue(host.until(() -> shows("Try the new Phone X"), WAIT));
        click(rowOf(text("Try the new Phone X")));
        assertNotNull(host.waitFor(TrialActiveActivity.class, WAIT));
        assertTrue(host.until(() -> shows("Try the new Phone X") && shows(getString(R.string.review_applying)), WAIT));
        host.front().finish();
        assertNotNull(host.waitFor(ActiveCenterActivity.class, WAIT));

        click(host.front().findViewById(R.id.tv_tb_right_text));
        MyJoinActivity joined = host.waitFor(MyJoinActivity.class, WAIT);
        assertNotNull(joined);
        assertTrue(host.until(() -> shows("Photo week: show your best shot"), WAIT));
        List<String> titles = new ArrayList<>();
        for (RespActiveList item : joined.listFragment.activeAdapter.getData()) {
            titles.add(item.getTitle());
        }
        assertEquals(Arrays.asList("Photo week: show your best shot", "Night sky challenge", "Try the new Phone X",
                "Earbuds trial", "Earbuds lottery"), titles);
        host.capture("active_MyJoinActivity");
    }

    /** The list row (RecyclerView item) that holds the view. */
    static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
