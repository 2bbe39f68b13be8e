/*
 * Drives the content screens through Robolectric against the test server's in-memory tables,
 * checking how the app reacts when the server's data breaks a rule. Each screen test logs in,
 * starts the app to the main screen with start(), edits rows of server.state to set up its case,
 * and opens a screen by its route. It then polls with host.until for up to WAIT milliseconds until
 * a toast, a view or a server row shows the expected outcome. The last test calls the version
 * comparison directly and opens no screen.
 */
package cn.talletia.home.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static standin.Host.lastToast;
import static standin.Host.rowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.talletia.home.R;
import cn.talletia.home.content.ui.activity.DynamicDetailActivity;
import cn.talletia.home.content.ui.activity.ForwardActivity;
import cn.talletia.home.content.ui.activity.WorksReportActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norberex.reuse.comments.widget.keyboard.CustomKeyBoardDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.State;
import standin.routes.HomeRoutes;

/**
 * Rules and error paths of the content jobs: a deleted content, a content under review, voting in a poll,
 * forwarding a forward, reporting while no reason could be chosen, and the version check before the details' H5
 * package is fetched.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentRulesTest extends ContentTestBase {

    /**
     * The post row is removed before the detail opens, so the detail request finds no post. The
     * test waits for the toast with the server's message, then runs the looper 300 ms so the
     * detail has time to finish and the main screen to come back to the front.
     */
    @Test
    public void aDeletedContentClosesItsDetailWithTheServersMessage() {
        host.logIn(ME);
        start();
        JsonObject post = post("Sunset over the bay");
        // The id is read from the JsonObject held since before the removal; the table no longer
        // has the row.
        server.state.table("posts").remove(post.get("id").getAsInt());
        host.open("/home/DynamicDetailActivity", "key_content_id", post.get("id").getAsString());
        assertTrue(host.until(() -> "This content has been deleted".equals(lastToast()), WAIT));
        host.run(300);
        // The detail closed again: the main screen is in front.
        assertTrue(host.front() instanceof com.dorlenia.login.MainActivity);
    }

    /**
     * The post is created for another seeded user, not the logged-in one, and status "2" is set on
     * the returned row. The detail is then expected to show its no-permission layout with the
     * under-review tip instead of the content.
     */
    @Test
    public void anotherUsersContentUnderReviewShowsNoPermission() {
        host.logIn(ME);
        start();
        State.User author = server.state.userByPhone("13900000202");
        JsonObject pending = HomeRoutes.addPost(server.state, author.id, HomeRoutes.ITEM_TEXT_POST, "1", "1", "",
                "Waiting for review", "", new JsonArray());
        pending.addProperty("status", "2");
        DynamicDetailActivity detail = host.open(DynamicDetailActivity.class, "/home/DynamicDetailActivity",
                "key_content_id", pending.get("id").getAsString());
        // noPermissionBinding stays null until the detail inflates that layout, so the poll checks
        // for null before reading its visibility.
        assertTrue(host.until(() -> detail.noPermissionBinding != null
                && detail.noPermissionBinding.getRoot().getVisibility() == View.VISIBLE, WAIT));
        assertEquals("This content is under review", detail.noPermissionBinding.tvTips.getText().toString());
    }

    /**
     * The vote is found by its post_id matching the poll post's id. After the Portrait row is
     * clicked, the test waits for a vote_casts row joining this vote, this user and option_id 2.
     * It then waits for the comment keyboard dialog, whose vote line must name the chosen option.
     */
    @Test
    public void aVoteIsCountedAndOpensTheCommentOnTheChosenOption() {
        State.User me = host.logIn(ME);
        start();
        JsonObject poll = post("Which camera mode do you use most?");
        int voteId = server.state.table("votes").where(v -> v.get("post_id").getAsInt() == poll.get("id").getAsInt())
                .get(0).get("id").getAsInt();
        host.open(DynamicDetailActivity.class, "/home/DynamicDetailActivity", "key_content_id",
                poll.get("id").getAsString());
        assertTrue(host.until(() -> host.shows("Favourite camera mode") && host.shows("Portrait"), WAIT));
        // The click goes to the row found from the Portrait label, not to the label itself.
        host.click(rowOf(host.text("Portrait")));
        assertTrue(host.until(() -> !server.state.table("vote_casts").where(c -> c.get("vote_id").getAsInt() == voteId
                && c.get("uid").getAsInt() == me.id && c.get("option_id").getAsInt() == 2).isEmpty(), WAIT));
        // ShadowDialog.getLatestDialog returns the most recently shown dialog, so this also checks
        // that the keyboard dialog came after the vote.
        assertTrue(host.until(() -> ShadowDialog.getLatestDialog() instanceof CustomKeyBoardDialog
                && ShadowDialog.getLatestDialog().isShowing(), WAIT));
        TextView chosen = ((CustomKeyBoardDialog) ShadowDialog.getLatestDialog()).voteBinding.tvCommentVote;
        // The text is passed as the failure message, so a failed check prints what the vote line
        // showed.
        assertTrue(chosen.getText().toString(), chosen.getText().toString().contains("Portrait"));
    }

    /**
     * post() returns a forward here, and its origin_id names the first original post. The forward
     * is forwarded again from the toolbar's more panel: the user's words are prepended to the
     * prefilled chain and sent. The new post's title must carry the chain, origin_id must still
     * name the first original, and forward_id must name the forward.
     */
    @Test
    public void forwardingAForwardKeepsTheChainAndTheOriginal() {
        State.User me = host.logIn(ME);
        start();
        JsonObject forward = post("Look at this sunset");
        JsonObject original = server.state.table("posts").find(forward.get("origin_id").getAsInt());
        String by = server.state.user(forward.get("uid").getAsInt()).name();
        DynamicDetailActivity detail = host.open(DynamicDetailActivity.class, "/home/DynamicDetailActivity",
                "key_content_id", forward.get("id").getAsString());
        // The forward shows its text and, below it, the original.
        assertTrue(host.until(() -> host.shows("Look at this sunset") && host.shows("Sunset over the bay"), WAIT));
        host.click(view(R.id.iv_base_toolbar_more));
        assertTrue(host.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(com.norberex.reuse.R.id.rl_dynamics) != null, WAIT));
        Dialog panel = ShadowDialog.getLatestDialog();
        host.click(panel.findViewById(com.norberex.reuse.R.id.rl_dynamics));
        ForwardActivity screen = host.waitFor(ForwardActivity.class, WAIT);
        assertNotNull(screen);
        EditText input = screen.findViewById(R.id.content_et);
        // The prefill starts with "//" and ends with the forward's own text after a colon.
        // Inserting at position 0 therefore puts the new words in front of the existing chain.
        assertTrue(input.getText().toString(), input.getText().toString().startsWith("//") && input.getText().toString().endsWith(":Look at this sunset"));
        input.getText().insert(0, "Still great");
        host.click(screen.findViewById(com.dorlenia.common.R.id.tv_toolbar_right_text));

        // The forward screen finishing is taken as the send being done before the posts table is
        // read; get(0) throws if no matching post was stored.
        assertTrue(host.until(screen::isFinishing, WAIT));
        JsonObject chain = server.state.table("posts").where(p -> p.get("uid").getAsInt() == me.id
                && p.get("title").getAsString().startsWith("Still great//")).get(0);
        // For example, for a forward by uid 7 whose author is named N, the expected title is
        // "Still great//<$@<$$7-1$$>N@$>:Look at this sunset".
        assertEquals("Still great//<$@<$$" + forward.get("uid").getAsInt() + "-1$$>" + by + "@$>:Look at this sunset", chain.get("title").getAsString());
        assertEquals(original.get("id").getAsInt(), chain.get("origin_id").getAsInt());
        assertEquals(forward.get("id").getAsInt(), chain.get("forward_id").getAsInt());
    }

    /**
     * Every report reason is removed before the report screen opens, so none can be picked.
     * Committing must then store nothing in reports and leave the screen open. Unlike the string
     * ids of the other routes, the content id and report type 4 go in as ints through the route
     * builder.
     */
    @Test
    public void withoutReasonsNothingIsReported() {
        host.logIn(ME);
        start();
        for (JsonObject reason : server.state.table("report_reasons").all()) {
            server.state.table("report_reasons").remove(reason.get("id").getAsInt());
        }
        WorksReportActivity report = host.open(WorksReportActivity.class,
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/home/WorksReportActivity")
                .withInt("key_content_id", post("Sunset over the bay").get("id").getAsInt())
                .withInt("key_report_type", 4));
        // Fixed runs are used instead of polling because the expected outcome is that nothing
        // happens.
        host.run(500);
        host.click(report.findViewById(R.id.tv_commit_report));
        host.run(500);
        assertTrue(server.state.table("reports").all().isEmpty());
        assertTrue(!report.isFinishing());
    }

    /**
     * compareVersion is expected to give 0 for equal versions and -1 when the first is lower. Text
     * after a dash must not count: "1.0" against "1.0-rc" compares equal, and "1.0" against
     * "1.1-beta" is lower because 0 < 1 in the second part.
     */
    @Test
    public void theH5PackageVersionCheckReadsTheNumbersOfAVersionWithATextSuffix() {
        assertEquals(0, com.norberex.basecore.util.DeviceUtils2.compareVersion("1.0", "1.0-rc"));
        assertEquals(-1, com.norberex.basecore.util.DeviceUtils2.compareVersion("1.0", "1.1-beta"));
    }
}
