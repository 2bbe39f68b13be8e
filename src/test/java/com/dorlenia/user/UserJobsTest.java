/*
 * Exercises the user part's screens for the profile, follows, favourites, medals, the creator
 * centre and posters against the in-process server. Most tests seed or read server.state tables,
 * open a screen by its router path, then poll the visible text or the server's rows. The paging
 * tests take fragments by their tags f0 and f1, read their fields and adapters, and drive
 * SmartRefreshLayout with the synthetic drag in pullUp. One paging test stops the server in the
 * middle of a load to follow the failure path. The poster tests use Robolectric shadows to grant
 * permissions and to record what is written to the content resolver.
 */
package com.dorlenia.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import cn.talletia.home.flow.ui.fragment.FocusFlowFragment;

import com.dorlenia.basebean.resp.RespFocusFlow;
import com.dorlenia.login.MainActivity;

import com.dorlenia.user.activity.CollectionContentActivity;
import com.dorlenia.user.activity.CreativeActivity;
import com.dorlenia.user.activity.MedalDetailActivity;
import com.dorlenia.user.activity.MyAttentionActivity;
import com.dorlenia.user.activity.MyGradeActivity;
import com.dorlenia.user.activity.TeachingActivity;
import com.dorlenia.user.activity.UserHomeActivity;
import com.dorlenia.user.activity.UserMedalActivity;
import com.dorlenia.user.activity.WearMedalActivity;
import com.dorlenia.user.activity.postershare.MyMedalPosterActivity;
import com.dorlenia.user.activity.postershare.MySpecialPosterActivity;
import com.dorlenia.user.activity.MyCollectionActivity;
import com.dorlenia.user.activity.MyFansActivity;
import com.dorlenia.user.fragment.CenterWorksFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

import resource.ResourceUtils;

import standin.Host;
import standin.State;
import standin.routes.UserRoutes;

/**
 * The user part's jobs, each started as a user or a link reaches it, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserJobsTest extends UserTestBase {

    @Test
    public void meTabShowsProfileAndCounts() throws Exception {
        MainActivity main = openMeTab();
        View root = main.getWindow().getDecorView();
        // The 8 second wait covers the main screen loading the tab's profile.
        assertTrue(host.until(() -> shows(root, me.name()), 8000));
        host.capture("user_MyFragmentThird");
        // The counts are the server's: follows of the user and of others to the user.
        int following = server.state.table("follows").where(row -> row.get("uid").getAsInt() == me.id).size();
        int fans = server.state.table("follows").where(row -> row.get("follow_uid").getAsInt() == me.id).size();
        // Comparing the two counts as lists reports both numbers when either one differs.
        assertEquals(Arrays.asList(String.valueOf(following), String.valueOf(fans)),
                Arrays.asList(text(root, R.id.tv_follow_num), text(root, R.id.tv_fans_num)));
        assertTrue(shows(root, "Drafts"));

        // The menu's entries open their screens: the medal wall of the user.
        tap(root, "Medals");
        UserMedalActivity medals = host.waitFor(UserMedalActivity.class, 5000);
        assertTrue(host.until(() -> shows(medals.getWindow().getDecorView(), "Early bird"), 5000));
    }

    @Test
    public void followingListUnfollowsAfterConfirming() throws Exception {
        // host.open returns the activity, whose decor view is the root for the checks.
        MyAttentionActivity screen = host.open(MyAttentionActivity.class, "/user/MyAttentionActivity");
        View root = screen.getWindow().getDecorView();
        assertTrue(host.until(() -> shows(root, "Kai Reader"), 5000));
        host.capture("user_MyAttentionActivity");
        assertTrue(shows(root, "Mei Creator"));

        // Unfollowing asks first; the row shows "follow" once the server took it.
        tapInRow(root, "Kai Reader", R.id.m_user_followed);
        host.run(200);
        tap(dialog(), ResourceUtils.getString(R.string.no_longer_follow));
        State.User kai = server.state.userByPhone(UserRoutes.READER_PHONE);
        // The follow label shows in the row only once the server has accepted the unfollow; the
        // server side is checked next.
        assertTrue(host.until(() -> shows(root, ResourceUtils.getString(R.string.my_to_follow)), 5000));
        assertFalse(follows(me, kai));
    }

    @Test
    public void userHomeShowsWorks() throws Exception {
        State.User mei = server.state.userByPhone(UserRoutes.CREATOR_PHONE);
        // The user id is passed as a string extra, and select type 0 opens the pager on its works
        // page.
        View root = open(ARouter.getInstance().build("/user/UserHomeActivity").withInt("key_select_type", 0)
                .withString("key_person_uid", String.valueOf(mei.id)), UserHomeActivity.class);
        assertTrue(host.until(() -> shows(root, "Night shots with the new phone"), 8000));
        host.capture("user_UserHomeActivity");
        assertTrue(shows(root, "I make camera reviews"));

        // Pulling the works up loads page 2, which is empty: the footer stops loading.
        UserHomeActivity home = host.last(UserHomeActivity.class);
        // The fragment tagged f0 is the works page; its binding gives the refresh layout that
        // pullUp drags.
        CenterWorksFragment works = (CenterWorksFragment) home.getSupportFragmentManager().findFragmentByTag("f0");
        SmartRefreshLayout refresh = works.binding.smartRefreshLayout;
        pullUp(refresh);
        // pageNum reaches 2 once the pull has requested the second page.
        assertTrue(host.until(() -> works.pageNum == 2, 5000));
        // The state returns to None when the load ends; because page 2 is empty, the footer then
        // stops offering more.
        assertTrue(host.until(() -> refresh.getState() == RefreshState.None, 5000));

        // The posts page lists Mei's posts only.
        home.binding.otherCenterViewpager.setCurrentItem(1);
        // The fragment tagged f1 is the posts page, shown after the pager moves to item 1.
        FocusFlowFragment posts = (FocusFlowFragment) home.getSupportFragmentManager().findFragmentByTag("f1");
        assertTrue(host.until(() -> posts.adapter.getItemCount() > 0, 8000));
        // Every loaded post must belong to the creator whose home this is.
        for (RespFocusFlow post : posts.adapter.getItems()) {
            assertEquals(String.valueOf(mei.id), post.getUserInfo().getUid());
        }
    }

    @Test
    public void ownPendingWorksLoadMoreEndsOnAFailureAndAsksForThePageAgain() throws Exception {
        // Eleven works under review: the first page of ten says there are more.
        JsonObject pending = server.state.table("posts").where(post -> post.has("status")
                && "2".equals(post.get("status").getAsString())).get(0);
        for (int i = 0; i < 10; i++) {
            JsonObject copy = pending.deepCopy();
            // The id is removed so the copies do not carry the original's id.
            copy.remove("id");
            server.state.table("posts").insert(copy);
        }
        open(ARouter.getInstance().build("/user/UserHomeActivity").withInt("key_select_type", 0)
                .withString("key_person_uid", String.valueOf(me.id)), UserHomeActivity.class);
        CenterWorksFragment works = (CenterWorksFragment) host.last(UserHomeActivity.class)
                .getSupportFragmentManager().findFragmentByTag("f0");
        // Eleven works in all, but the first page shows ten.
        assertTrue(host.until(() -> works.worksAdapter.getData().size() == 10, 8000));
        SmartRefreshLayout refresh = works.binding.smartRefreshLayout;

        // Scrolling to the tenth row puts the list at its end, where the pull can load more.
        works.binding.rvBaseList.scrollToPosition(9);
        host.run(200);
        // With the server stopped, the next page request fails.
        server.stop();
        pullUp(refresh);
        // Right after the drag the layout is loading, so the later return to None proves the load
        // ended.
        assertNotEquals(RefreshState.None, refresh.getState());
        assertTrue(host.until(() -> refresh.getState() == RefreshState.None, 5000));
        // pendingPageNum stays 1 after the failure, so a later pull asks for the same next page
        // again.
        assertEquals(1, works.pendingPageNum);
    }

    @Test
    public void userHomeFollowsTheUser() throws Exception {
        State.User rui = server.state.userByPhone(UserRoutes.READER2_PHONE);
        View root = open(ARouter.getInstance().build("/user/UserHomeActivity")
                .withString("key_person_uid", String.valueOf(rui.id)), UserHomeActivity.class);
        View follow = root.findViewById(R.id.other_follow);
        // The follow button is waited for as well as the name, because clicking it before it is
        // visible would test nothing.
        assertTrue(host.until(() -> shows(root, "Rui Reader") && follow.getVisibility() == View.VISIBLE, 8000));
        follow.performClick();
        assertTrue(host.until(() -> follows(me, rui), 5000));
        // The button is hidden once the follow has landed.
        assertTrue(host.until(() -> follow.getVisibility() == View.GONE, 5000));
    }

    @Test
    public void fansListFollowsBack() throws Exception {
        View root = open("/user/MyFansActivity", MyFansActivity.class);
        assertTrue(host.until(() -> shows(root, "Rui Reader"), 5000));
        host.capture("user_MyFansActivity");
        // Kai is followed already; Rui's row offers to follow back.
        tapInRow(root, "Rui Reader", R.id.m_user_followed);
        // The follow-back is checked on the server, not on the row.
        State.User rui = server.state.userByPhone(UserRoutes.READER2_PHONE);
        assertTrue(host.until(() -> follows(me, rui), 5000));
    }

    @Test
    public void favouritesFolderIsCreated() throws Exception {
        View root = open("/user/MyCollectionActivity", MyCollectionActivity.class);
        assertTrue(host.until(() -> shows(root, "Photography"), 5000));
        // This opens the dialog that creates a folder.
        root.findViewById(R.id.iv_edit).performClick();
        host.run(200);
        View dialog = dialog();
        ((EditText) dialog.findViewById(com.dorlenia.common.R.id.et_favorite_name)).setText("Travel");
        dialog.findViewById(com.dorlenia.common.R.id.tv_sure).performClick();
        assertTrue(host.until(() -> shows(root, "Travel"), 5000));
        host.capture("user_MyCollectionActivity");
        // Two folders for me: the seeded Photography folder and the new one.
        assertEquals(2, server.state.table("collections").where(row -> row.get("uid").getAsInt() == me.id).size());

        // A folder lists what it holds.
        tap(root, "Photography");
        // The screen's fragment field holds the list; its adapter can be null until the fragment
        // is created, so the poll checks that first.
        FocusFlowFragment items = (FocusFlowFragment) host.waitFor(CollectionContentActivity.class, 5000).fragment;
        assertTrue(host.until(() -> items.adapter != null && items.adapter.getItemCount() > 0, 5000));
        // Only the seeded post is in Photography.
        assertEquals(1, items.adapter.getItemCount());
        assertEquals("Night shots with the new phone", items.adapter.getItems().get(0).getTitle());
    }

    @Test
    public void emptyFavouritesFolderSaysSo() throws Exception {
        // A folder with no items, inserted before the screen opens.
        JsonObject travel = new JsonObject();
        travel.addProperty("uid", me.id);
        travel.addProperty("name", "Travel");
        server.state.table("collections").insert(travel);
        View root = open("/user/MyCollectionActivity", MyCollectionActivity.class);
        assertTrue(host.until(() -> shows(root, "Travel"), 5000));
        tap(root, "Travel");
        View content = host.waitFor(CollectionContentActivity.class, 5000).getWindow().getDecorView();
        // The empty text comes from the collection_null string, shown instead of a list.
        assertTrue(host.until(() -> shows(content, ResourceUtils.getString(R.string.collection_null)), 5000));
    }

    @Test
    public void deletingTheLastFolderLeavesNoneSelected() throws Exception {
        JsonObject travel = new JsonObject();
        travel.addProperty("uid", me.id);
        travel.addProperty("name", "Travel");
        server.state.table("collections").insert(travel);
        View root = open("/user/MyCollectionActivity", MyCollectionActivity.class);
        assertTrue(host.until(() -> shows(root, "Travel"), 5000));
        // Edit mode (a long press), the last folder picked and deleted after confirming.
        Host.rowOf(Host.withText(root, "Travel")).performLongClick();
        host.run(200);
        tap(root, "Travel");
        root.findViewById(R.id.tv_delete).performClick();
        host.run(200);
        // Deleting asks first; the confirm is tapped by its label.
        tap(dialog(), ResourceUtils.getString(R.string.common_sure));
        assertTrue(host.until(() -> !shows(root, "Travel"), 5000));

        // Nothing is picked now, so delete asks nothing (and keeps working): once the other folder is picked it asks again.
        host.run(1100);
        root.findViewById(R.id.tv_delete).performClick();
        host.run(200);
        // A null dialog shows that the delete with nothing picked asked nothing.
        assertNull(dialog());
        tap(root, "Photography");
        host.run(1100);
        root.findViewById(R.id.tv_delete).performClick();
        host.run(200);
        View ask = dialog();
        // The dialog is only checked for its prompt and is not confirmed, so Photography stays.
        assertTrue(ask != null && shows(ask, ResourceUtils.getString(R.string.delete_collection_tips)));
    }

    @Test
    public void medalWallShowsMedalsByType() throws Exception {
        View root = open(ARouter.getInstance().build("/user/UserMedalActivity")
                .withString("key_person_uid", String.valueOf(me.id)), UserMedalActivity.class);
        assertTrue(host.until(() -> shows(root, "Early bird"), 5000));
        host.capture("user_UserMedalActivity");
        // The medal count shows 2, the number of medals seeded for me.
        assertEquals("2", text(root, R.id.tv_medal_num));
        assertTrue(shows(root, "Night owl"));
    }

    @Test
    public void wearingAnotherMedal() throws Exception {
        View root = open("/user/WearMedalActivity", WearMedalActivity.class);
        assertTrue(host.until(() -> shows(root, "Night owl"), 5000));
        host.capture("user_WearMedalActivity");
        tap(root, "Night owl");
        tap(root, ResourceUtils.getString(R.string.my_save));
        // The row with level 1 for me is the medal tapped above; its id must become me's
        // wear_medal.
        JsonObject nightOwl = server.state.table("user_medals").where(row -> row.get("uid").getAsInt() == me.id
                && row.get("level").getAsInt() == 1).get(0);
        // Both ids are compared as strings, whatever type the server stores.
        assertTrue(host.until(() -> nightOwl.get("id").getAsString().equals(me.json.get("wear_medal").getAsString()), 5000));
    }

    @Test
    public void medalDetailsShowTheLevels() throws Exception {
        View root = open(ARouter.getInstance().build("/user/MedalDetailActivity")
                .withString("key_medal_id", "1").withString("key_person_uid", String.valueOf(me.id)), MedalDetailActivity.class);
        // The pager scrolls to the first level not reached yet (Lv.3 of Early bird).
        assertTrue(host.until(() -> {
            // Advancing the main looper by 300 ms inside each poll moves the pager's scroll
            // forward between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return shows(root, "Early bird");
        }, 5000));
        host.capture("user_MedalDetailActivity");
        // The level's description is checked without a wait, once the title has shown.
        assertTrue(shows(root, "Joined in the first month"));
    }

    @Test
    public void gradeCentreShowsLevelAndWaysToEarn() throws Exception {
        View root = open("/user/MyGradeActivity", MyGradeActivity.class);
        // 350/600 is the level progress text from the server's grade data.
        assertTrue(host.until(() -> shows(root, "350/600"), 5000));
        host.capture("user_MyGradeActivity");
        assertTrue(shows(root, "Publish a work"));
    }

    @Test
    public void creatorCentreOpensAuthorGuides() throws Exception {
        View root = open("/user/CreativeActivity", CreativeActivity.class);
        // One published work with two likes.
        assertTrue(host.until(() -> "2".equals(text(root, R.id.m_creative_center_praise)), 5000));
        host.capture("user_CreativeActivity");
        // The guide entry opens the guides screen, which loads its own list.
        root.findViewById(R.id.creative_zhinan).performClick();
        host.run(300);
        TeachingActivity guides = host.waitFor(TeachingActivity.class, 5000);
        View guidesRoot = guides.getWindow().getDecorView();
        assertTrue(host.until(() -> shows(guidesRoot, "How to shoot a good cover"), 5000));
        host.capture("user_TeachingActivity");
    }

    @Test
    public void webPosterWithoutTextColoursKeepsItsBackground() throws Exception {
        // As the share sheet opens an H5 poster whose share info has a backdrop colour but no title or text colour.
        View root = open(ARouter.getInstance().build("/user/MySpecialPosterActivity").withInt("key_from_type", 10)
                .withInt("key_share_height", 600).withString("key_copy_content", "Join the summer walk")
                .withString("key_share_url", "https://forum.example/events/7").withInt("key_share_is_poster", 1)
                .withString("key_share_title", "Summer walk").withString("key_code_url", "https://forum.example/e/7")
                .withString("key_color_background", "#336699"), MySpecialPosterActivity.class);
        // The copy text extra shows on the poster at once, with no wait.
        assertTrue(shows(root, "Join the summer walk"));
        // The cast fails unless the background is a plain colour drawable; its colour must be the
        // one passed in.
        assertEquals(Color.parseColor("#336699"), ((ColorDrawable) root.findViewById(R.id.l_pos_h5).getBackground()).getColor());
    }

    @Test
    public void medalPosterIsDrawnAndSaved() throws Exception {
        // Both permissions are granted in advance so saving the poster does not stop to ask for
        // them.
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View root = open(ARouter.getInstance().build("/user/MyMedalPosterActivity")
                .withString("key_activity_id", String.valueOf(me.id)), MyMedalPosterActivity.class);
        assertTrue(host.until(() -> shows(root, "Has collected 2 medals"), 5000));
        host.capture("user_MyMedalPosterActivity");
        // The image view with id iv_code must have a drawable once the poster is drawn.
        assertTrue(((ImageView) root.findViewById(R.id.iv_code)).getDrawable() != null);
        root.findViewById(R.id.tv_share_save).performClick();
        host.run(500);
        // The shadow records every insert made through the content resolver, so the save shows up
        // as exactly one PNG row.
        List<ShadowContentResolver.InsertStatement> saved = shadowOf(host.app.getContentResolver()).getInsertStatements();
        assertEquals(1, saved.size());
        assertEquals("image/png", saved.get(0).getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE));
    }

    /** Drags the list up past its footer, as a finger pulls for more. */
    private static void pullUp(View refresh) {
        // Every event uses the same down and event time, so the layout sees one continuous
        // gesture.
        long now = SystemClock.uptimeMillis();
        // The finger goes down at y 800, below the rows it will drag.
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 800, 0));
        // Seven moves from 700 to 100 in steps of 100 drag 700 pixels upward, past the footer.
        for (int y = 700; y >= 100; y -= 100) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        // Lifting the finger at y 100 ends the drag where the last move left it.
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 100, 0));
    }
}
