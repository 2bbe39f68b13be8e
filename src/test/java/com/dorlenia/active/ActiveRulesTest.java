/*
 * Checks the rules of the activity screens from two sides: what a screen shows or refuses, and
 * which applications, lottery_joins and lottery_codes rows the server holds afterwards. Activities
 * are found by title through activity(), and trial() gives the sign-up trial's id as a string, the
 * form the routes take. fillForm answers the sign-up form row by row, and firstPost reads the
 * first post shown in an activity's posts tab.
 */
package com.dorlenia.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static resource.ResourceUtils.getString;
import static standin.Host.withText;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.active.activity.CircleInfoFormActivity;
import com.dorlenia.active.activity.LotteryDetailActivity;
import com.dorlenia.active.activity.TopicActiveActivity;
import com.dorlenia.active.activity.TrialActiveActivity;
import com.dorlenia.active.dialog.LotteryDialog;
import com.dorlenia.active.fragment.ActiveHeaderFlowFragment;
import com.norberex.reuse.view.dialog.ActiveTaskDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.State;
import standin.routes.HomeRoutes;

/**
 * The rules the activity jobs rest on: signing up once, closed activities, a form with an empty answer, the draws a
 * lottery gives, the chosen testers of a trial, the sort of an activity's posts.
 */
@RunWith(RobolectricTestRunner.class)
public class ActiveRulesTest extends ActiveTestBase {

    /**
     * The id is returned as a string because the routes and the applications' activity_id are
     * compared as strings.
     */
    String trial() {
        return activity("Try the new Phone X").get("id").getAsString();
    }

    /**
     * STAR has already signed up, so the detail shows the applying text with the button disabled.
     * The form is then opened directly by its link and sent again. It must stay open, and
     * applications must still hold exactly one row for STAR on this trial.
     */
    @Test
    public void signingUpTwiceIsRefused() throws Exception {
        State.User star = host.logIn(STAR);
        host.open(TrialActiveActivity.class, "/active/TrialActiveActivity", "topic_detail_id", trial(),
                "key_topic_detail_type", "2");
        TextView apply = host.front().findViewById(R.id.test_apply_tx);
        assertTrue(host.until(() -> getString(R.string.review_applying).contentEquals(apply.getText()), WAIT));
        assertFalse(apply.isEnabled());

        // The form as a link opens it: the server refuses a second sign-up and the form stays open.
        CircleInfoFormActivity form = host.open(CircleInfoFormActivity.class, "/active/CircleInfoFormActivity",
                "topic_detail_id", trial());
        assertTrue(host.until(() -> host.shows("Your name"), WAIT));
        fillForm("Star", "13900000302", "Phone 8", "Again");
        host.click(form.findViewById(R.id.form_commit));
        // A fixed run is used because the check is that the form does not close.
        host.run(1500);
        assertFalse(form.isFinishing());
        assertEquals(1, server.state.table("applications").where(a -> a.get("activity_id").getAsString().equals(trial())
                && a.get("uid").getAsInt() == star.id).size());
    }

    /**
     * Two closed cases: an offline trial's detail finishes by itself, and so does the form of a
     * trial whose sign-up time is over. The poll checks that the screen exists before asking
     * whether it is finishing.
     */
    @Test
    public void closedActivitiesCloseTheirScreens() throws Exception {
        host.logIn(FAN);
        String offline = activity("Old tablet trial").get("id").getAsString();
        host.open("/active/TrialActiveActivity", "topic_detail_id", offline, "key_topic_detail_type", "2");
        assertTrue(host.until(() -> host.last(TrialActiveActivity.class) != null
                && host.last(TrialActiveActivity.class).isFinishing(), WAIT));

        // Signing up to a trial whose sign-up time is over.
        String inTrial = activity("Earbuds trial").get("id").getAsString();
        host.open("/active/CircleInfoFormActivity", "topic_detail_id", inTrial);
        assertTrue(host.until(() -> host.last(CircleInfoFormActivity.class) != null
                && host.last(CircleInfoFormActivity.class).isFinishing(), WAIT));
    }

    /**
     * fillForm fills rows by position. With the second row empty, submit stays disabled. Refilling
     * only the first two rows enables it, so the later answers are the ones from the first call.
     */
    @Test
    public void aFormWithAnEmptyAnswerCannotBeSent() throws Exception {
        State.User fan = host.logIn(FAN);
        CircleInfoFormActivity form = host.open(CircleInfoFormActivity.class, "/active/CircleInfoFormActivity",
                "topic_detail_id", trial());
        assertTrue(host.until(() -> host.shows("Your name"), WAIT));
        View submit = form.findViewById(R.id.form_commit);
        fillForm("Fan", "", "Phone 9", "Photos");
        assertFalse(submit.isEnabled());
        fillForm("Fan", "13900000301");
        assertTrue(submit.isEnabled());
        host.click(submit);
        assertTrue(host.until(() -> application(trial(), fan) != null, WAIT));
    }

    /**
     * The first draw shows the lottery dialog, and the page then offers "Get a code". A post with
     * aid set to the lottery is added to the server state as the product review. After that, the
     * next tap shows the task dialog, whose review task must raise the user's draws to 1. A third
     * tap must leave the user with two codes.
     */
    @Test
    public void withNoDrawLeftTheTasksGiveOneMore() throws Exception {
        State.User fan = host.logIn(FAN);
        String lottery = activity("Phone X lottery").get("id").getAsString();
        host.open(LotteryDetailActivity.class, "/active/LotteryDetailActivity", "key_lottery_active_id", lottery);
        assertTrue(host.until(() -> host.shows("Join the lottery"), WAIT));
        View draw = host.front().findViewById(R.id.tv_join_active);
        host.click(draw);
        assertTrue(host.until(() -> ShadowDialog.getLatestDialog() instanceof LotteryDialog, WAIT));
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(host.until(() -> host.shows("Get a code"), WAIT));

        // The user reviews the product (a post to the lottery), then has no draw left.
        HomeRoutes.addPost(server.state, fan.id, HomeRoutes.ITEM_TEXT_POST, "1", "1", "", "Great phone", "",
                new com.google.gson.JsonArray()).addProperty("aid", lottery);
        host.run(1100);
        host.click(draw);
        assertTrue(host.until(() -> ShadowDialog.getLatestDialog() instanceof ActiveTaskDialog
                && ShadowDialog.getLatestDialog().isShowing(), WAIT));
        Dialog tasks = ShadowDialog.getLatestDialog();
        assertTrue(host.until(() -> withText(tasks.getWindow().getDecorView(), "Review the product") != null, WAIT));
        host.click(tasks.findViewById(R.id.do_task_tv));
        assertTrue(host.until(() -> server.state.table("lottery_joins").where(j -> j.get("uid").getAsInt() == fan.id)
                .get(0).get("draws").getAsInt() == 1, WAIT));

        host.run(1100);
        host.click(draw);
        assertTrue(host.until(() -> server.state.table("lottery_codes").where(c -> c.get("uid").getAsInt() == fan.id).size() == 2, WAIT));
    }

    @Test
    public void aTrialInItsTrialListsTheChosenTesters() throws Exception {
        String buds = activity("Earbuds trial").get("id").getAsString();
        host.open(TrialActiveActivity.class, "/active/TrialActiveActivity", "topic_detail_id", buds,
                "key_topic_detail_type", "2");
        TextView apply = host.front().findViewById(R.id.test_apply_tx);
        assertTrue(host.until(() -> getString(R.string.review_in_trial).contentEquals(apply.getText()), WAIT));
        assertFalse(apply.isEnabled());
        // assertNull expects host.text to find no view with the new-apply text.
        assertNull(host.text(getString(R.string.active_new_apply)));
        host.click((View) host.text(getString(R.string.active_success)).getParent());
        assertTrue(host.until(() -> host.shows("Trial Star") && host.shows("Lucky Draw"), WAIT));
        assertTrue(host.shows("Read the report") && host.shows("No report yet"));
    }

    /**
     * Topic activity 1 opens on the hottest sort with the most liked post first. Choosing the
     * second of the popup's four sorts must switch the label to latest and move the selection from
     * option 0 to option 1. It must also put the newest post first.
     */
    @Test
    public void thePostsOfAnActivityAreSortedByThePopup() throws Exception {
        TopicActiveActivity page = host.open(TopicActiveActivity.class, "/active/TopicActiveActivity",
                "topic_detail_id", "1", "key_topic_detail_type", "1");
        assertTrue(host.until(() -> host.shows(getString(R.string.hottest_content)), WAIT));
        ActiveHeaderFlowFragment posts = (ActiveHeaderFlowFragment) page.fragments.get(0);
        assertTrue(host.until(() -> "Morning light over the harbour".equals(firstPost(posts)), WAIT));
        host.click(page.findViewById(R.id.tv_sort_type));
        assertTrue(host.until(() -> posts.sortPopup != null && posts.sortPopup.sortTypeAdapter.getData().size() == 4, WAIT));
        // The short run lets the popup's list lay out, since findViewHolderForAdapterPosition
        // returns null for rows not yet laid out.
        host.run(200);
        host.click(posts.sortPopup.recyclerView.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(host.until(() -> getString(R.string.latest_content).contentEquals(
                ((TextView) page.findViewById(R.id.tv_sort_type)).getText()), WAIT));
        assertTrue(posts.switchOptions.get(1).isSelect() && !posts.switchOptions.get(0).isSelect());
        assertTrue(host.until(() -> "My cat in the window".equals(firstPost(posts)), WAIT));
    }

    /** The text of the first post the posts tab shows: the most liked first, or the newest with the latest sort. */
    static String firstPost(ActiveHeaderFlowFragment posts) {
        // Any step may be null while the fragment or its list is still loading. Returning null
        // lets host.until keep polling instead of throwing.
        if (posts.focusFragment == null || posts.focusFragment.getView() == null) {
            return null;
        }
        RecyclerView list = posts.focusFragment.getView().findViewById(R.id.rv_base_list);
        // The layout manager returns the view at position 0 only while that row is laid out;
        // otherwise null comes back and the poll retries.
        View first = list == null ? null : list.getLayoutManager().findViewByPosition(0);
        View text = first == null ? null : first.findViewById(R.id.tv_dynamic_content);
        return text == null ? null : ((TextView) text).getText().toString();
    }
}
