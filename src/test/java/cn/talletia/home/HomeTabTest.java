/*
 * Drives the app's main screen under Robolectric to check the home tab from end to end. Each test
 * launches the app through the base-class helpers, which run the host until tabs or feed rows
 * appear. It then reads fragment bindings and adapters directly and compares them with rows in the
 * server's state tables. Pages are picked by pager index, so the tab order asserted in the first
 * test is what the indices in the later tests rely on (Follow 0, Recommend 1, Phones 3).
 */
package cn.talletia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.dorlenia.basebean.resp.RespFocusFlow;
import com.dorlenia.login.MainActivity;
import com.dorlenia.login.activity.PhoneLoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.talletia.home.flow.ui.activity.RecommendVideoActivity;
import cn.talletia.home.flow.ui.fragment.FocusFlowFragment;
import cn.talletia.home.flow.ui.fragment.HomeFragment;
import standin.State;

/**
 * The home tab of the main screen: its tabs from the server, the recommend feed page by page, liking a row,
 * the follow page and opening a row.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends HomeTestBase {

    @Test
    public void homeTabShowsServerTabsAndLoadsTheRecommendFeedPageByPage() {
        // launchHome returns only once more than two tabs exist, so the tab list already holds the
        // server's tabs.
        HomeFragment home = launchHome();
        List<String> titles = new ArrayList<>();
        // Each title is read from the tab's custom view, the same way selectTab finds a tab by
        // title.
        for (int i = 0; i < home.binding.tab.getTabCount(); i++) {
            TabLayout.Tab tab = home.binding.tab.getTabAt(i);
            titles.add(((TextView) tab.getCustomView().findViewById(R.id.tv_tab_title)).getText().toString());
        }
        // Later tests depend on this order: for example, Phones is pager page 3.
        assertEquals(List.of("Follow", "Recommend", "Discover", "Phones", "Energy"), titles);

        selectTab(home, "Recommend");
        // Recommend is pager page 1, and feedOf waits until its feed shows at least one row.
        FocusFlowFragment flow = feedOf(page(home, 1));
        // The default search words turn over in the search bar.
        assertTrue(waitForText(home.binding.viewPager, "Night photos"));
        // The first page holds the ten newest posts; scrolling to its end brings the next ten.
        int all = published(post -> true);
        assertEquals(10, flow.adapter.getItemCount());
        RecyclerView list = flow.binding.rvBaseList;
        // Scrolling far past the bottom reaches the end of the first page; 100000 pixels is more
        // than ten rows can fill.
        list.scrollBy(0, 100000);
        // The result of this wait is not asserted; a timeout shows up instead as a count mismatch
        // on the next line.
        host.until(() -> flow.adapter.getItemCount() > 10, 8000);
        // The min covers a seed with fewer than twenty posts: with 14 published posts, the second
        // page adds 4 and the count is 14.
        assertEquals(Math.min(20, all), flow.adapter.getItemCount());
        assertTrue(indexOf(flow, "First post in Phones") >= 0);
    }

    @Test
    public void likingARowSendsTheLikeAndCountsIt() {
        HomeFragment home = launchHome();
        selectTab(home, "Recommend");
        FocusFlowFragment flow = feedOf(page(home, 1));
        // The object comes from the server's posts table, and likes(post) and its praised array
        // are polled below as the server's record of the like.
        JsonObject post = post("Macro shots with the new lens");
        // row() loads up to five more pages until the post is among the items, then lays the list
        // out so that its row view exists.
        View row = row(flow, "Macro shots with the new lens");
        // Each picture of the post's grid is a cell as tall as it is wide.
        assertTrue(host.until(() -> {
            View cell = row.findViewById(R.id.square_img);
            return cell != null && cell.getHeight() > 0 && cell.getHeight() == cell.getWidth();
        }, 3000));
        TextView like = row.findViewById(R.id.tv_tools_love_num);
        // With no likes, the counter shows the word instead of a number.
        assertEquals("Like", like.getText().toString());

        // Signed out, the like is refused and the log-in screen opens.
        host.click(like);
        assertNotNull(host.waitFor(PhoneLoginActivity.class, 5000));
        // The refused tap must leave the server's like count at zero.
        assertEquals(0, likes(post));

        // The new user is logged in directly, without filling in the log-in screen that just
        // opened.
        State.User me = signIn("13900000301", "Liker");
        // Running 1100 ms puts the second tap more than a second after the first, past the click
        // throttle.
        host.run(1100);
        host.click(like);
        host.until(() -> likes(post) == 1, 5000);
        // The liker recorded first in the praised array is the user just signed in.
        assertEquals(me.id, post.getAsJsonArray("praised").get(0).getAsInt());
        host.until(() -> "1".contentEquals(like.getText()), 5000);
        assertEquals("1", like.getText().toString());
    }

    @Test
    public void followPageShowsThePostsOfTheUsersFollowed() {
        // Signing in before launch means the follow feed is loaded for this user.
        State.User me = signIn("13900000302", "Follower");
        State.User maker = server.state.userByPhone("13900000202");
        JsonObject follow = new JsonObject();
        follow.addProperty("uid", me.id);
        follow.addProperty("follow_uid", maker.id);
        // The follow row goes straight into the server's table, so the feed reflects it without
        // any tap.
        server.state.table("follows").insert(follow);

        HomeFragment home = launchHome();
        selectTab(home, "Follow");
        FocusFlowFragment flow = feedOf(page(home, 0));
        int theirs = published(post -> post.get("uid").getAsInt() == maker.id);
        // The first page holds at most ten rows: if the author has 3 published posts, the feed
        // shows 3.
        assertEquals(Math.min(10, theirs), flow.adapter.getItemCount());
        for (RespFocusFlow item : flow.adapter.getItems()) {
            // The feed carries uids as strings, so the int id is compared in its string form.
            assertEquals(String.valueOf(maker.id), item.getUserInfo().getUid());
        }
    }

    @Test
    public void channelTabShowsTheChannelsPosts() {
        HomeFragment home = launchHome();
        selectTab(home, "Phones");
        FocusFlowFragment flow = feedOf(page(home, 3));
        // Posts with no channel_id are left out of the count.
        int inChannel = published(post -> post.has("channel_id") && post.get("channel_id").getAsInt() == 2);
        // Without a min, this check expects every post in the channel to fit on the first page.
        assertEquals(inChannel, flow.adapter.getItemCount());
        assertTrue(indexOf(flow, "Sunset over the bay") >= 0);
    }

    @Test
    public void tappingARowOpensItsScreen() {
        HomeFragment home = launchHome();
        selectTab(home, "Recommend");
        FocusFlowFragment flow = feedOf(page(home, 1));
        JsonObject poster = post("Street photos of the month");
        host.click(row(flow, "Street photos of the month"));
        RecommendVideoActivity pager = host.waitFor(RecommendVideoActivity.class, 5000);
        assertNotNull(pager);
        // The opened screen fills its presenter's list after it starts, so the test waits for it
        // before reading.
        host.until(() -> pager.getCreatedPresenter().getFeedList() != null, 5000);
        // The tapped post comes first in the opened screen's list.
        assertEquals(poster.get("id").getAsString(), pager.getCreatedPresenter().getFeedList().get(0).getId());
    }

    @Test
    public void mainScreenPicksAHomeTabThroughTheHomeService() {
        HomeFragment home = launchHome();
        // After launchHome, the activity in front is the main screen.
        MainActivity main = (MainActivity) host.front();
        // Calling onNewIntent directly acts as a new launch intent that asks for main tab 0 and
        // home page 3.
        main.onNewIntent(new Intent().putExtra("key_login_main_tab_index", 0).putExtra("key_home_tab_index", 3));
        host.run(300);
        assertEquals(3, home.binding.viewPager.getCurrentItem());
        // Tapping the home tab again refreshes the page shown.
        FocusFlowFragment flow = feedOf(page(home, 3));
        // Emptying the items brings the count to 0, so the wait below passes only after a reload
        // fills the list again.
        flow.adapter.getItems().clear();
        // Selecting the home menu item while home is already shown is the second tap on the home
        // tab.
        main.binding.navView.setSelectedItemId(com.dorlenia.login.R.id.tab_menu_home);
        host.until(() -> flow.adapter.getItemCount() > 0, 5000);
        assertTrue(flow.adapter.getItemCount() > 0);
    }

    @Test
    public void mainScreenIntentPicksItsTabAndLeavesTheHomePageAsItWas() {
        signIn("13900000303", "Switcher");
        HomeFragment home = launchHome();
        MainActivity main = (MainActivity) host.front();
        selectTab(home, "Phones");
        // No home tab asked for: the home pager keeps the page the user is on.
        main.onNewIntent(new Intent().putExtra("key_login_main_tab_index", 0));
        host.run(300);
        // The page stays at 3, the Phones page chosen above.
        assertEquals(3, home.binding.viewPager.getCurrentItem());
        // Main tab 3 is the me tab (the publish slot in the menu is no tab).
        main.onNewIntent(new Intent().putExtra("key_login_main_tab_index", 3));
        host.run(300);
        // Index 3 maps to the me menu item rather than the fourth menu entry.
        assertEquals(com.dorlenia.login.R.id.tab_menu_my, main.binding.navView.getSelectedItemId());
    }
}
