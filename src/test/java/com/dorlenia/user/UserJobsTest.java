package com.dorlenia.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import android.widget.TextView;

import com.dorlenia.login.MainActivity;

import com.dorlenia.user.activity.CreativeActivity;
import com.dorlenia.user.activity.MedalDetailActivity;
import com.dorlenia.user.activity.MyAttentionActivity;
import com.dorlenia.user.activity.MyGradeActivity;
import com.dorlenia.user.activity.TeachingActivity;
import com.dorlenia.user.activity.UserHomeActivity;
import com.dorlenia.user.activity.UserMedalActivity;
import com.dorlenia.user.activity.WearMedalActivity;
import com.dorlenia.user.activity.postershare.MyMedalPosterActivity;
import com.dorlenia.user.activity.MyCollectionActivity;
import com.dorlenia.user.activity.MyFansActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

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
        host.logIn(me);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void meTabShowsProfileAndCounts() throws Exception {
        MainActivity main = openMeTab();
        View root = main.getWindow().getDecorView();
        assertTrue(host.until(() -> Screens.shows(root, me.name()), 8000));
        host.capture("user_MyFragmentThird");
        // The counts are the server's: follows of the user and of others to the user.
        int following = server.state.table("follows").where(row -> row.get("uid").getAsInt() == me.id).size();
        int fans = server.state.table("follows").where(row -> row.get("follow_uid").getAsInt() == me.id).size();
        assertEquals(Arrays.asList(String.valueOf(following), String.valueOf(fans)),
                Arrays.asList(text(root, R.id.tv_follow_num), text(root, R.id.tv_fans_num)));
        assertTrue(Screens.shows(root, "Drafts"));

        // The menu's entries open their screens: the medal wall of the user.
        Screens.tap(root, "Medals");
        UserMedalActivity medals = host.waitFor(UserMedalActivity.class, 5000);
        assertTrue(host.until(() -> Screens.shows(medals.getWindow().getDecorView(), "Early bird"), 5000));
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
        Screens.tapInRow(root, "Kai Reader", R.id.m_user_followed);
        host.run(200);
        Screens.tap(Screens.dialog(), ResourceUtils.getString(R.string.no_longer_follow));
        State.User kai = server.state.userByPhone(UserRoutes.READER_PHONE);
        assertTrue(host.until(() -> Screens.shows(root, ResourceUtils.getString(R.string.my_to_follow)), 5000));
        assertFalse(follows(me, kai));
    }

    @Test
    public void userHomeShowsWorks() throws Exception {
        State.User mei = server.state.userByPhone(UserRoutes.CREATOR_PHONE);
        View root = openScreen(ARouter.getInstance().build("/user/UserHomeActivity").withInt("key_select_type", 0)
                .withString("key_person_uid", String.valueOf(mei.id)), UserHomeActivity.class);
        assertTrue(host.until(() -> Screens.shows(root, "Night shots with the new phone"), 8000));
        host.capture("user_UserHomeActivity");
        assertTrue(Screens.shows(root, "I make camera reviews"));
    }

    @Test
    public void userHomeFollowsTheUser() throws Exception {
        State.User rui = server.state.userByPhone(UserRoutes.READER2_PHONE);
        View root = openScreen(ARouter.getInstance().build("/user/UserHomeActivity")
                .withString("key_person_uid", String.valueOf(rui.id)), UserHomeActivity.class);
        View follow = root.findViewById(R.id.other_follow);
        assertTrue(host.until(() -> Screens.shows(root, "Rui Reader") && follow.getVisibility() == View.VISIBLE, 8000));
        follow.performClick();
        assertTrue(host.until(() -> follows(me, rui), 5000));
        assertTrue(host.until(() -> follow.getVisibility() == View.GONE, 5000));
    }

    @Test
    public void fansListFollowsBack() throws Exception {
        View root = openScreen("/user/MyFansActivity", MyFansActivity.class);
        assertTrue(host.until(() -> Screens.shows(root, "Rui Reader"), 5000));
        host.capture("user_MyFansActivity");
        // Kai is followed already; Rui's row offers to follow back.
        Screens.tapInRow(root, "Rui Reader", R.id.m_user_followed);
        State.User rui = server.state.userByPhone(UserRoutes.READER2_PHONE);
        assertTrue(host.until(() -> follows(me, rui), 5000));
    }

    @Test
    public void favouritesFolderIsCreated() throws Exception {
        View root = openScreen("/user/MyCollectionActivity", MyCollectionActivity.class);
        assertTrue(host.until(() -> Screens.shows(root, "Photography"), 5000));
        root.findViewById(R.id.iv_edit).performClick();
        host.run(200);
        View dialog = Screens.dialog();
        ((EditText) dialog.findViewById(com.dorlenia.common.R.id.et_favorite_name)).setText("Travel");
        dialog.findViewById(com.dorlenia.common.R.id.tv_sure).performClick();
        assertTrue(host.until(() -> Screens.shows(root, "Travel"), 5000));
        host.capture("user_MyCollectionActivity");
        assertEquals(2, server.state.table("collections").where(row -> row.get("uid").getAsInt() == me.id).size());
    }

    @Test
    public void medalWallShowsMedalsByType() throws Exception {
        View root = openScreen(ARouter.getInstance().build("/user/UserMedalActivity")
                .withString("key_person_uid", String.valueOf(me.id)), UserMedalActivity.class);
        assertTrue(host.until(() -> Screens.shows(root, "Early bird"), 5000));
        host.capture("user_UserMedalActivity");
        assertEquals("2", text(root, R.id.tv_medal_num));
        assertTrue(Screens.shows(root, "Night owl"));
    }

    @Test
    public void wearingAnotherMedal() throws Exception {
        View root = openScreen(ARouter.getInstance().build("/user/WearMedalActivity"), WearMedalActivity.class);
        assertTrue(host.until(() -> Screens.shows(root, "Night owl"), 5000));
        host.capture("user_WearMedalActivity");
        Screens.tap(root, "Night owl");
        Screens.tap(root, ResourceUtils.getString(R.string.my_save));
        JsonObject nightOwl = server.state.table("user_medals").where(row -> row.get("uid").getAsInt() == me.id
                && row.get("level").getAsInt() == 1).get(0);
        assertTrue(host.until(() -> nightOwl.get("id").getAsString().equals(me.json.get("wear_medal").getAsString()), 5000));
    }

    @Test
    public void medalDetailsShowTheLevels() throws Exception {
        View root = openScreen(ARouter.getInstance().build("/user/MedalDetailActivity")
                .withString("key_medal_id", "1").withString("key_person_uid", String.valueOf(me.id)), MedalDetailActivity.class);
        // The pager scrolls to the first level not reached yet (Lv.3 of Early bird).
        assertTrue(host.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return Screens.shows(root, "Early bird");
        }, 5000));
        host.capture("user_MedalDetailActivity");
        assertTrue(Screens.shows(root, "Joined in the first month"));
    }

    @Test
    public void gradeCentreShowsLevelAndWaysToEarn() throws Exception {
        View root = openScreen(ARouter.getInstance().build("/user/MyGradeActivity"), MyGradeActivity.class);
        assertTrue(host.until(() -> Screens.shows(root, "350/600"), 5000));
        host.capture("user_MyGradeActivity");
        assertTrue(Screens.shows(root, "Publish a work"));
    }

    @Test
    public void creatorCentreOpensAuthorGuides() throws Exception {
        View root = openScreen(ARouter.getInstance().build("/user/CreativeActivity"), CreativeActivity.class);
        // One published work with two likes.
        assertTrue(host.until(() -> "2".equals(text(root, R.id.m_creative_center_praise)), 5000));
        host.capture("user_CreativeActivity");
        root.findViewById(R.id.creative_zhinan).performClick();
        host.run(300);
        TeachingActivity guides = host.waitFor(TeachingActivity.class, 5000);
        View guidesRoot = guides.getWindow().getDecorView();
        assertTrue(host.until(() -> Screens.shows(guidesRoot, "How to shoot a good cover"), 5000));
        host.capture("user_TeachingActivity");
    }

    @Test
    public void medalPosterIsDrawnAndSaved() throws Exception {
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View root = openScreen(ARouter.getInstance().build("/user/MyMedalPosterActivity")
                .withString("key_activity_id", String.valueOf(me.id)), MyMedalPosterActivity.class);
        assertTrue(host.until(() -> Screens.shows(root, "Has collected 2 medals"), 5000));
        host.capture("user_MyMedalPosterActivity");
        assertTrue(((ImageView) root.findViewById(R.id.iv_code)).getDrawable() != null);
        root.findViewById(R.id.tv_share_save).performClick();
        host.run(500);
        List<ShadowContentResolver.InsertStatement> saved = shadowOf(host.app.getContentResolver()).getInsertStatements();
        assertEquals(1, saved.size());
        assertEquals("image/png", saved.get(0).getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE));
    }

    /** Opens a screen by its route, as a link does, and returns its root view once it is in front. */
    View openScreen(String route, Class<? extends Activity> type) {
        return openScreen(ARouter.getInstance().build(route), type);
    }

    View openScreen(Postcard link, Class<? extends Activity> type) {
        Activity front = host.front();
        link.navigation(front != null ? front : host.app);
        Activity screen = host.waitFor(type, 5000);
        assertTrue(link.getPath() + " did not open", screen != null);
        return screen.getWindow().getDecorView();
    }

    /** Starts the app from its launcher and taps the Me tab of the main screen. */
    MainActivity openMeTab() {
        host.launch();
        MainActivity main = host.waitFor(MainActivity.class, 8000);
        host.run(500);
        main.findViewById(com.dorlenia.login.R.id.tab_menu_my).performClick();
        host.run(300);
        return main;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    boolean follows(State.User from, State.User to) {
        return !server.state.table("follows").where(row -> row.get("uid").getAsInt() == from.id
                && row.get("follow_uid").getAsInt() == to.id).isEmpty();
    }
}
