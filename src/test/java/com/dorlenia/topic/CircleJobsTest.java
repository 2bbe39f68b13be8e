/*
 * Drives each circle job through its screens as the logged-in user reaches it. Each step waits on
 * the UI with host.until, then checks the result in the server's tables or through CircleRoutes.
 * The jobs are browsing and joining by category and search, joined and managed lists, following
 * members and reading a circle's rule, and following managers. They also cover joining and then
 * leaving from a circle's detail, the discovery page's channels and their saved order, reloading a
 * page the pager dropped, and the main screen's circle tab.
 */
package com.dorlenia.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static resource.ResourceUtils.getString;
import static standin.Host.find;
import static standin.Host.rowOf;
import static standin.Host.withText;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.dorlenia.login.MainActivity;
import com.dorlenia.topic.ui.CircleMemberListActivity;
import com.dorlenia.topic.ui.MyCircleActivity;
import com.dorlenia.topic.ui.TopicDetailsActivity;
import com.dorlenia.topic.ui.TopicManagerListActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.norberex.reuse.share.ui.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import standin.Host;
import standin.State;
import standin.routes.CircleRoutes;

/**
 * The circle jobs, each started as a user or a link reaches it, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleJobsTest extends CircleTestBase {

    @Test
    public void allCirclesByCategoryAndSearch() throws Exception {
        State.User user = host.logIn("13900000104");
        host.open(MyCircleActivity.class, "/topic/MyCircleActivity");
        assertTrue(host.until(() -> host.shows("Photography"), WAIT));
        // The category name's parent is its clickable row, and clicking it switches the list to
        // that category's circles.
        host.click((View) host.text("Photography").getParent());
        assertTrue(host.until(() -> host.shows("Street Photo"), WAIT));
        assertTrue(host.shows("Camera Club"));

        host.click(joinButtonOf("Street Photo"));
        assertTrue(host.until(() -> CircleRoutes.membership(server.state, user, circle("Street Photo")) != null, WAIT));
        // The membership reaches the server before the button relabels, so a short run lets the UI
        // catch up before the label is compared.
        host.run(300);
        assertEquals(getString(R.string.common_joined), ((TextView) joinButtonOf("Street Photo")).getText().toString());

        EditText search = (EditText) host.front().findViewById(R.id.search_edit);
        search.setText("phone");
        // Sends the keyboard's search action after setting the keyword, as pressing search would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View results = host.front().findViewById(R.id.search_result);
        assertTrue(host.until(() -> Host.texts(results).contains("Phone Talk"), WAIT));
        // The keyword matches Phone Talk but not Beta Lab, so the results are filtered rather than
        // showing every circle.
        assertFalse(Host.texts(results).contains("Beta Lab"));
        host.capture("topic_MyCircleActivity");
    }

    @Test
    public void myCirclesJoinedAndManaged() throws Exception {
        host.logIn("13900000101");
        host.open(MyCircleActivity.class, "/topic/MyCircleActivity");
        assertTrue(host.until(() -> host.shows(getString(R.string.topic_my_join)) && host.shows("Camera Club"), WAIT));
        assertTrue(host.shows("Phone Talk"));
        // The title bar's first child holds the tabs, and its child at index 1 is the second tab,
        // the managed list.
        host.click(((ViewGroup) ((ViewGroup) host.front().findViewById(R.id.tb_title)).getChildAt(0)).getChildAt(1));
        // Beta Lab replaces Camera Club while Phone Talk stays, so this user appears both as a
        // member and as a manager of Phone Talk.
        assertTrue(host.until(() -> host.shows("Beta Lab") && !host.shows("Camera Club"), WAIT));
        assertTrue(host.shows("Phone Talk"));
        host.capture("topic_CircleManagerListFragment");
    }

    @Test
    public void membersFollowAndRule() throws Exception {
        State.User user = host.logIn("13900000102");
        String phones = circle("Phone Talk").get("id").getAsString();
        host.open(CircleMemberListActivity.class, "/topic/CircleMemberListActivity", "topic_detail_id", phones);
        assertTrue(host.until(() -> host.shows("Night Shooter"), WAIT));
        assertTrue(host.shows("Circle Keeper") && host.shows("Pixel Walker") && host.shows("Circle owner"));

        View row = (View) host.text("Night Shooter").getParent();
        // Follows the member from their row, and the server's follows table must then link this
        // user to Night Shooter.
        host.click(row.findViewById(R.id.m_user_followed));
        State.User night = server.state.userByPhone("13900000104");
        assertTrue(host.until(() -> !server.state.table("follows").where(f -> f.get("uid").getAsInt() == user.id
                && f.get("follow_uid").getAsInt() == night.id).isEmpty(), WAIT));

        host.capture("topic_CircleMemberListActivity");
        // The toolbar's second right item opens the rule dialog, which must show the first stored
        // rule's text.
        host.click(host.front().findViewById(com.dorlenia.common.R.id.tv_toolbar_right_sec));
        String rule = server.state.table("circle_rules").all().get(0).get("rule").getAsString();
        assertTrue(host.until(() -> Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(rule), WAIT));
        host.capture("topic_TopicUserRuleDialog");

        // A circle with two members lists both.
        JsonObject beta = circle("Beta Lab");
        // Adds the user to Beta Lab directly on the server, so the next member list loads two
        // rows.
        CircleRoutes.addMember(server.state, beta, user, 0, "Member");
        Activity first = host.front();
        // The list opens again on top of the first, so the wait also requires a new front screen
        // before reading its adapter size.
        host.open("/topic/CircleMemberListActivity", "topic_detail_id", beta.get("id").getAsString());
        assertTrue(host.until(() -> host.front() != first
                && ((CircleMemberListActivity) host.front()).adapter.getData().size() == 2, WAIT));
    }

    @Test
    public void managersAndActiveUsers() throws Exception {
        State.User user = host.logIn("13900000104");
        String phones = circle("Phone Talk").get("id").getAsString();
        host.open(TopicManagerListActivity.class, "/shop/TopicManagerListActivity", "key_shop_topic_id", phones);
        assertTrue(host.until(() -> host.shows("Circle Keeper") && host.shows("Lens Fan"), WAIT));
        // The header shows the circle's name and description above the managers and active users.
        assertTrue(host.shows("Phone Talk") && host.shows("Everything about our phones"));

        View row = (View) host.text("Circle Keeper").getParent();
        // Follows Circle Keeper from their row, checked against the server's follows table.
        host.click(row.findViewById(R.id.tv_user_attention));
        State.User keeper = server.state.userByPhone("13900000101");
        assertTrue(host.until(() -> !server.state.table("follows").where(f -> f.get("uid").getAsInt() == user.id
                && f.get("follow_uid").getAsInt() == keeper.id).isEmpty(), WAIT));
        host.capture("shop_TopicManagerListActivity");
    }

    /**
     * The detail's pages are the feed fragments of the activities part (/active/ActiveHeaderFlowFragment, the
     * "all" page) and of the home part (/home/FocusFlowFragment, one per column).
     */
    @Test
    public void circleDetailJoinShareAndLeave() throws Exception {
        // A freshly added user has no membership before the join.
        State.User user = host.logIn(server.state.addUser("13900000199", "Newcomer"));
        JsonObject phones = circle("Phone Talk");
        host.open(TopicDetailsActivity.class, "/topic/TopicDetailsActivity", "key_shop_topic_id",
                phones.get("id").getAsString());
        assertTrue(host.until(() -> host.shows("Phone Talk") && host.shows("Read this before you post") && host.shows("Tips"), WAIT));
        assertTrue(host.shows("Everything about our phones"));

        host.click(host.front().findViewById(R.id.join_topic));
        assertTrue(host.until(() -> CircleRoutes.membership(server.state, user, phones) != null, WAIT));
        // Once joined, the detail's join button is hidden.
        assertEquals(View.GONE, host.front().findViewById(R.id.join_topic).getVisibility());
        host.capture("topic_TopicDetailsActivity");

        // The more button shows the share dialog as a fragment, the loop keeps the last
        // ShareDialog found, and the assert fails if none was shown.
        host.click(host.front().findViewById(R.id.ic_toolbar_more));
        host.run(500);
        Fragment share = null;
        for (Fragment fragment : ((FragmentActivity) host.front()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShareDialog) {
                share = fragment;
            }
        }
        assertNotNull(share);
        // The share sheet's follow item leads to a dialog, and the view whose text is the
        // cancel-join confirm string is clicked.
        host.click(find(share.getView(), v -> v.getId() == com.norberex.reuse.R.id.rl_follow));
        host.run(300);
        host.click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof TextView
                && getString(R.string.topic_cancel_join_sure).contentEquals(((TextView) v).getText())));
        // Leaving removes the membership on the server.
        assertTrue(host.until(() -> CircleRoutes.membership(server.state, user, phones) == null, WAIT));
    }

    /**
     * The discovery page's channels hold the home part's feed (/home/FocusFlowFragment). No screen of the app hosts
     * the discovery page, so it is shown as its route makes it.
     */
    @Test
    public void discoverChannelsAndArrangeThem() throws Exception {
        State.User user = host.logIn("13900000102");
        // The fragment is built from its route, and requireActivity gives the screen hosting it.
        FragmentActivity screen = host.show("/topic/TopicFindFragment").requireActivity();
        View root = screen.getWindow().getDecorView();
        // Waits for the find tab and the user's channels in the strip, then for the first page's
        // banner.
        assertTrue(host.until(() -> Host.texts(root).containsAll(Arrays.asList(getString(R.string.topic_find), "Phones",
                "Photography")), WAIT));
        assertTrue(host.until(() -> Host.texts(root).contains("Circles of the week"), WAIT));

        // The more button opens the channel sheet. Edit mode is toggled on, Travel's row is
        // tapped, and toggling edit off saves.
        host.click(screen.findViewById(R.id.more_tab_btn));
        host.run(500);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(host.until(() -> Host.texts(sheet).contains("Travel"), WAIT));
        host.click(sheet.findViewById(R.id.edit_channel_tv));
        host.click(rowOf(withText(sheet, "Travel")));
        host.click(sheet.findViewById(R.id.edit_channel_tv));
        // The order is saved as one comma-separated string of channel ids, and exactly one row for
        // the user must match it.
        assertTrue(host.until(() -> server.state.table("user_channels").where(row -> row.get("uid").getAsInt() == user.id
                && row.get("channel_ids").getAsString().equals("12,7,21")).size() == 1, WAIT));
    }

    @Test
    public void discoverPageIsLoadedAgainAfterAFarChannel() throws Exception {
        host.logIn("13900000102");
        FragmentActivity screen = host.show("/topic/TopicFindFragment").requireActivity();
        View root = screen.getWindow().getDecorView();
        assertTrue(host.until(() -> Host.texts(root).contains("Circles of the week"), WAIT));

        // The pager keeps one page either side: the third channel's page drops the first, going back makes it again.
        ViewPager pager = screen.findViewById(R.id.topic_find_vp);
        pager.setCurrentItem(2, false);
        host.run(500);
        assertFalse(Host.texts(root).contains("Circles of the week"));
        // The title changes on the server while the page is gone, so seeing it proves the page
        // fetched again instead of reusing old views.
        server.state.table("discovery_banners").all().get(0).addProperty("title", "Circles of the month");
        pager.setCurrentItem(0, false);
        assertTrue(host.until(() -> Host.texts(root).contains("Circles of the month"), WAIT));
    }

    /**
     * The circle tab is the home part's HomeTopicFragment (its strip adapter is this part's).
     */
    @Test
    public void circleTabStripLeadsToAllCircles() throws Exception {
        // No login here: the main screen launches and the circle tab is picked through the bottom
        // navigation.
        MainActivity main = host.launch(MainActivity.class);
        ((BottomNavigationView) main.findViewById(com.dorlenia.login.R.id.nav_view))
                .setSelectedItemId(com.dorlenia.login.R.id.tab_menu_circle);
        assertTrue(host.until(() -> host.shows("Phone Talk") && host.shows("Street Photo"), WAIT));
        host.capture("topic_circle_tab");
        // The strip's all-circles entry opens MyCircleActivity, which then loads its categories.
        host.click(host.front().findViewById(cn.talletia.home.R.id.tv_topic_all));
        assertNotNull(host.waitFor(MyCircleActivity.class, WAIT));
        assertTrue(host.until(() -> host.shows("Photography"), WAIT));
    }
}
