/*
 * Checks the rules behind the circle jobs. Each test sets up server state, often through
 * CircleRoutes, drives the screen, and asserts that the server and the UI stay unchanged where
 * they should. openAllCircles and search are the shared entry steps. The first opens the
 * all-circles screen and waits for its categories, and the second runs a keyword search and
 * returns the result list that joinButtonOf looks in.
 */
package com.dorlenia.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static resource.ResourceUtils.getString;
import static standin.Host.rowOf;
import static standin.Host.withText;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.topic.ui.MyCircleActivity;
import com.dorlenia.topic.ui.TopicDetailsActivity;
import com.dorlenia.topic.view.dialog.ChannelBottomSheetDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.Host;
import standin.State;
import standin.routes.CircleRoutes;

/**
 * The rules the circle jobs rest on: a second join, a manager leaving, a circle that admits no one, an empty
 * category, a closed circle's detail, the fixed channel.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleRulesTest extends CircleTestBase {

    void openAllCircles() {
        host.open(MyCircleActivity.class, "/topic/MyCircleActivity");
        assertTrue(host.until(() -> host.shows("Photography"), WAIT));
    }

    /** Searches and waits for the circle among the results; returns the result list. */
    View search(String keyword, String name) {
        EditText search = (EditText) host.front().findViewById(R.id.search_edit);
        search.setText(keyword);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View results = host.front().findViewById(R.id.search_result);
        // Fails the test if the name does not appear within WAIT.
        assertTrue(host.until(() -> Host.texts(results).contains(name), WAIT));
        return results;
    }

    /**
     * Reads the member count from the server's state, not from the screen.
     */
    int members(JsonObject circle) {
        return CircleRoutes.memberCount(server.state, circle);
    }

    @Test
    public void joiningTwiceIsRefusedAndTheRowStays() {
        State.User user = host.logIn("13900000104");
        JsonObject street = circle("Street Photo");
        openAllCircles();
        host.click((View) host.text("Photography").getParent());
        assertTrue(host.until(() -> host.shows("Street Photo"), WAIT));
        // The user becomes a member only after the list loaded, so the screen still offers Join
        // and the click sends a second join.
        CircleRoutes.addMember(server.state, street, user, 0, "Member");

        host.click(joinButtonOf("Street Photo"));
        // A fixed wait, since nothing should change: the count must stay at one and the button
        // must still read Join.
        host.run(1500);
        assertEquals(1, members(street));
        assertEquals(getString(R.string.join), ((TextView) joinButtonOf("Street Photo")).getText().toString());
    }

    @Test
    public void aManagerCannotLeaveTheirCircle() {
        State.User keeper = host.logIn("13900000101");
        JsonObject phones = circle("Phone Talk");
        openAllCircles();
        View results = search("phone", "Phone Talk");
        assertEquals(getString(R.string.common_joined), ((TextView) joinButtonOf(results, "Phone Talk")).getText().toString());

        // Tapping Joined asks to leave, but the manager keeps the membership and the circle keeps
        // its four members.
        host.click(joinButtonOf(results, "Phone Talk"));
        host.run(1500);
        assertNotNull(CircleRoutes.membership(server.state, keeper, phones));
        assertEquals(4, members(phones));
        assertEquals(getString(R.string.common_joined), ((TextView) joinButtonOf(results, "Phone Talk")).getText().toString());
    }

    @Test
    public void aCircleThatAdmitsNoOneIsNotAskedToJoin() {
        State.User user = host.logIn("13900000103");
        JsonObject beta = circle("Beta Lab");
        openAllCircles();
        // The click must leave no membership for this user and the circle's single member in
        // place.
        View results = search("beta", "Beta Lab");
        host.click(joinButtonOf(results, "Beta Lab"));
        host.run(1500);
        assertEquals(null, CircleRoutes.membership(server.state, user, beta));
        assertEquals(1, members(beta));
    }

    @Test
    public void anEmptyCategoryShowsTheEmptyList() {
        host.logIn("13900000104");
        openAllCircles();
        // Games has no circles, so it shows the empty-list text and none of the other categories'
        // circles.
        host.click((View) host.text("Games").getParent());
        assertTrue(host.until(() -> host.shows(getString(R.string.topic_circle_empty)), WAIT));
        assertFalse(host.shows("Camera Club"));
        assertFalse(host.shows("Phone Talk"));
    }

    @Test
    public void aClosedCircleShowsNoPermissionToOutsiders() {
        host.logIn("13900000103");
        TopicDetailsActivity screen = host.open(TopicDetailsActivity.class, "/topic/TopicDetailsActivity",
                "key_shop_topic_id", circle("Beta Lab").get("id").getAsString());
        assertTrue(host.until(() -> host.shows("only members can view this circle"), WAIT));
        // The detail stays open to show the no-permission text instead of finishing.
        assertFalse(screen.isFinishing());
    }

    /**
     * The channel sheet as the discovery page opens it: the fixed "find" channel cannot be removed, a removed
     * channel becomes a recommendation, and the saved order leaves the fixed channel out.
     */
    @Test
    public void channelsKeepTheFindTabAndSaveTheirOrder() {
        State.User user = host.logIn("13900000103");
        // A bare AppCompatActivity hosts the sheet, so it is shown without the discovery page
        // around it.
        FragmentActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new ChannelBottomSheetDialog().show(screen.getSupportFragmentManager(), "TopicFind");
        host.run(300);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(host.until(() -> Host.texts(sheet).contains("Photography"), WAIT));
        host.click(sheet.findViewById(R.id.edit_channel_tv));
        host.run(300);
        // In edit mode the find channel's remove icon is hidden.
        assertEquals(View.GONE, rowOf(withText(sheet, getString(R.string.topic_find))).findViewById(R.id.clean).getVisibility());
        // Removes Phones with its row's clean icon.
        host.click(rowOf(withText(sheet, "Phones")).findViewById(R.id.clean));
        host.run(300);
        host.click(sheet.findViewById(R.id.edit_channel_tv));
        // Leaving edit mode saves, and only one channel id remains in the user's saved row.
        assertTrue(host.until(() -> server.state.table("user_channels").where(row -> row.get("uid").getAsInt() == user.id
                && row.get("channel_ids").getAsString().equals("7")).size() == 1, WAIT));
        RecyclerView recommended = sheet.findViewById(R.id.recommend_channel_rv);
        // The recommendations now hold three channels.
        assertEquals(3, recommended.getAdapter().getItemCount());
    }
}
