/*
 * Robolectric tests of the first-run screen that offers users to follow. The @Before method marks
 * a returning user and clears the key_home_recommend_user flag, so the offer counts as not yet
 * made. startApp launches HomeRecommendUserActivity, waits for its list to fill, and moves the
 * main clock on so rows are laid out. One test follows as a logged-in user and then enters the
 * app; the other follows while logged out and expects the log-in screen with no server change.
 */
package com.dorlenia.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norberex.basecore.util.DataSaveUtils;
import com.dorlenia.login.activity.HomeRecommendUserActivity;
import com.dorlenia.login.activity.PhoneLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import resource.ResourceUtils;
import standin.State;
import standin.routes.LoginRoutes;

/**
 * First run: after the start the main screen offers people to follow.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest extends LoginTestBase {

    @Before
    public void firstRun() {
        host.returningUser();
        // False means the offer has not been made yet; entering the app later sets it to true.
        DataSaveUtils.getInstance().put("key_home_recommend_user", false);
    }

    private HomeRecommendUserActivity startApp() {
        HomeRecommendUserActivity recommend = host.launch(HomeRecommendUserActivity.class);
        RecyclerView list = recommend.binding.rvList;
        // The wait's result is not checked here; an empty list fails the later row lookups
        // instead.
        host.until(() -> list.getAdapter().getItemCount() > 0, 5000);
        // A further 100 ms lets the list lay out its rows before getChildAt is used.
        advance(100);
        return recommend;
    }

    @Test
    public void recommendedUsersAreShownAndFollowed() {
        State.User me = host.logIn(LoginRoutes.PHONE);
        HomeRecommendUserActivity recommend = startApp();
        RecyclerView list = recommend.binding.rvList;
        // Every server user except the logged-in one is offered, hence size - 1.
        assertEquals(server.state.users().size() - 1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        String nickname = ((TextView) row.findViewById(R.id.tv_nickname)).getText().toString();
        // The first row's nickname is matched back to a server user; get throws if no name
        // matches.
        State.User other = server.state.users().stream().filter(u -> u.name().equals(nickname)).findFirst().get();

        host.click(row.findViewById(R.id.tv_follow));
        // Polls the follows table until a row from me to that user appears.
        assertTrue(host.until(() -> !server.state.table("follows").where(f -> f.get("uid").getAsInt() == me.id
                && f.get("follow_uid").getAsInt() == other.id).isEmpty(), 5000));
        // Lets the row redraw with its followed state before it is read.
        advance(100);
        TextView follow = list.getChildAt(0).findViewById(R.id.tv_follow);
        assertEquals(ResourceUtils.getString(R.string.common_followed), follow.getText().toString());
        // Once followed, the button shows the followed text and is disabled.
        assertFalse(follow.isEnabled());

        // Into the app: the offer is not made again and the main screen's start goes on.
        host.click(recommend.binding.tvInApp);
        assertTrue(recommend.isFinishing());
        // The flag is now true, so the offer is not made again on the next start.
        assertTrue(DataSaveUtils.getInstance().getBooleanOrDefault("key_home_recommend_user", false));
        MainActivity main = host.waitFor(MainActivity.class, 5000);
        // A startup step beyond 3 shows the main screen went on with its start after the offer
        // closed.
        assertTrue(main.startupStep > 3);
    }

    @Test
    public void followingAsksLoggedOutUserToLogIn() {
        HomeRecommendUserActivity recommend = startApp();
        // The row count before the tap, so the check below shows the logged-out tap added nothing.
        int follows = server.state.table("follows").all().size();
        host.click(recommend.binding.rvList.getChildAt(0).findViewById(R.id.tv_follow));
        // The follow tap sends a logged-out user to the phone log-in screen.
        assertNotNull(host.waitFor(PhoneLoginActivity.class, 5000));
        assertEquals(follows, server.state.table("follows").all().size());
    }
}
