/*
 * Drives the lottery screens under Robolectric the way a routed link opens them: a seeded user
 * logs in, a screen is opened by class, route and extras, and the test polls the visible text
 * until it appears or WAIT runs out. The test and the app share the server state, so a code drawn
 * on screen can be matched to the row that the join wrote into lottery_codes. A join can also be
 * seeded straight into lottery_joins to reach a state the screen alone does not produce.
 * Screenshots are taken only once the waited-for text shows, so each one records a loaded screen.
 */
package com.dorlenia.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.active.activity.LotteryDetailActivity;
import com.dorlenia.active.activity.LotteryDrawActivity;
import com.dorlenia.active.dialog.LotteryDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.Host;
import standin.State;

/**
 * The lottery detail as its link opens it: joining draws the first code, shown in the code dialog and among the
 * user's codes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LotteryJobTest extends ActiveTestBase {

    @Test
    public void joinTheLotteryAndGetACode() throws Exception {
        State.User fan = host.logIn(FAN);
        // The detail screen gets the lottery as the id string read from the activity record, not
        // as a fixed number.
        String lottery = activity("Phone X lottery").get("id").getAsString();
        host.open(LotteryDetailActivity.class, "/active/LotteryDetailActivity", "key_lottery_active_id", lottery);
        // The screenshot waits for the join label, because the detail loads after the activity
        // opens and an earlier capture would show an empty page.
        assertTrue(host.until(() -> host.shows("Join the lottery"), WAIT));
        host.capture("active_LotteryDetailActivity");

        host.click(host.front().findViewById(R.id.tv_join_active));
        // The dialog opens after the join request answers, so both its type and its showing state
        // are polled rather than read once.
        assertTrue(host.until(() -> ShadowDialog.getLatestDialog() instanceof LotteryDialog
                && ShadowDialog.getLatestDialog().isShowing(), WAIT));
        Dialog dialog = ShadowDialog.getLatestDialog();
        String code = ((TextView) dialog.findViewById(R.id.tv_lottery_code)).getText().toString();
        // The code shown must match exactly one row for this user, so a missing row or a duplicate
        // number both fail the test.
        assertEquals(1, server.state.table("lottery_codes").where(c -> c.get("uid").getAsInt() == fan.id
                && c.get("number").getAsString().equals(code)).size());
        host.capture("active_LotteryDialog");
        dialog.dismiss();
        // Dismissing the dialog returns to the detail, which now lists the new code beside the
        // label for drawing another one.
        assertTrue(host.until(() -> host.shows(code) && host.shows("Get a code"), WAIT));
        host.capture("active_LotteryDetailActivity_codes");
    }

    @Test
    public void drawResultWithMyCodes() throws Exception {
        State.User star = host.logIn(STAR);
        host.open(LotteryDrawActivity.class, "/active/LotteryDrawActivity", "key_goods_id", "9002");
        assertTrue(host.until(() -> host.shows("Earbuds") && host.shows("The winning codes are out"), WAIT));
        // get(0) takes the star's first code in the Earbuds lottery; with no such row the test
        // stops here with an index error.
        String mine = server.state.table("lottery_codes").where(c -> c.get("uid").getAsInt() == star.id
                && c.get("activity_id").getAsString().equals(activity("Earbuds lottery").get("id").getAsString()))
                .get(0).get("number").getAsString();
        // The winning-code prefix is followed directly by the user's own number, so the screen
        // marks the star's code among the winners.
        assertTrue(host.shows("中奖号码：" + mine));
        assertTrue(host.shows("Your prize will be mailed to you within 7 days"));
        // Lets queued work settle before the screenshot is taken.
        host.run(1000);
        host.capture("active_LotteryDrawActivity");
    }

    @Test
    public void shareBeforeTheDrawLeavesTheScreen() throws Exception {
        host.logIn(STAR);
        String lottery = activity("Phone X lottery").get("id").getAsString();
        // The result of a lottery still running: it does not load, so there is nothing to share yet.
        LotteryDrawActivity draw = host.open(LotteryDrawActivity.class, "/active/LotteryDrawActivity",
                "key_goods_id", "9001", "key_product_list_activity_id", lottery);
        // The result screen of a lottery that has not been drawn only toasts, so the test waits
        // for that toast instead of for content.
        assertTrue(host.until(() -> "The lottery has not been drawn yet".equals(Host.lastToast()), WAIT));
        host.click(host.text("Share"));
        // With nothing loaded, Share keeps this same activity in front.
        assertEquals(draw, host.front());
    }

    @Test
    public void joinedWithoutCodesShowsBlankCodeSlots() throws Exception {
        State.User fan = host.logIn(FAN);
        String lottery = activity("Phone X lottery").get("id").getAsString();
        JsonObject join = new JsonObject();
        join.addProperty("activity_id", lottery);
        join.addProperty("uid", fan.id);
        join.addProperty("draws", 1);
        join.addProperty("comment_task", false);
        // The join row, with one draw and no code rows, is written before the screen opens so that
        // its first load already sees the user as joined.
        server.state.table("lottery_joins").insert(join);
        host.open(LotteryDetailActivity.class, "/active/LotteryDetailActivity", "key_lottery_active_id", lottery);
        assertTrue(host.until(() -> host.shows("Get a code"), WAIT));
        RecyclerView codes = host.front().findViewById(R.id.rv_lottery_mine);
        // The mine list still holds eight items although the user has no codes, so blank slots
        // fill it rather than the list shrinking to the codes held.
        assertEquals(8, codes.getAdapter().getItemCount());
    }
}
