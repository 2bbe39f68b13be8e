package com.dorlenia.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dorlenia.user.activity.MyAttentionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import resource.ResourceUtils;

import standin.ForumServer;
import standin.Host;
import standin.State;
import standin.routes.UserRoutes;

/**
 * The user part's jobs (issue 9), each started as a user or a link reaches it, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserJobsTest {
    ForumServer server;
    Host host;
    State.User me;

    @Before
    public void setUp() throws Exception {
        server = new ForumServer().start();
        host = new Host(server);
        me = server.state.userByPhone(UserRoutes.PHONE);
        SignedIn.as(me, server.state.logIn(me));
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void followingListUnfollowsAfterConfirming() throws Exception {
        host.open("/user/MyAttentionActivity");
        MyAttentionActivity screen = host.waitFor(MyAttentionActivity.class, 5000);
        View root = screen.getWindow().getDecorView();
        assertTrue(host.until(() -> Screens.shows(root, "Kai Reader"), 5000));
        host.capture("user_MyAttentionActivity");
        assertTrue(Screens.shows(root, "Mei Creator"));

        // Unfollowing asks first; the row shows "follow" once the server took it.
        Screens.tapId(root, R.id.m_user_followed, 1);
        host.run(200);
        Screens.tap(Screens.dialog(), ResourceUtils.getString(R.string.no_longer_follow));
        State.User kai = server.state.userByPhone(UserRoutes.READER_PHONE);
        assertTrue(host.until(() -> Screens.shows(root, ResourceUtils.getString(R.string.my_to_follow)), 5000));
        assertFalse(follows(me, kai));
    }

    boolean follows(State.User from, State.User to) {
        return !server.state.table("follows").where(row -> row.get("uid").getAsInt() == from.id
                && row.get("follow_uid").getAsInt() == to.id).isEmpty();
    }
}
