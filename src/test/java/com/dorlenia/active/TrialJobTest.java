/*
 * Follows a product trial from its screen, opened by route with type "2", through the sign-up form
 * and back, checking what the server stored and how the screen changes. After the form is
 * submitted, the test polls application(trial, fan) until the server holds the answers, then
 * expects the apply button to be disabled with the applying label. It then walks the applicants
 * tab, the rules tab, whose fragment must carry the activity's rule text, and the trial reports
 * screen.
 */
package com.dorlenia.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static resource.ResourceUtils.getString;

import android.view.View;
import android.widget.TextView;

import com.dorlenia.active.activity.CircleInfoFormActivity;
import com.dorlenia.active.activity.TrialActiveActivity;
import com.dorlenia.active.activity.TrialFlowActivity;
import com.dorlenia.active.fragment.ActiveH5Fragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.State;

/**
 * A product trial opened as a link does: applying with the sign-up form, the applicants, the trial reports.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrialJobTest extends ActiveTestBase {

    @Test
    public void applyWithTheFormThenSeeTheApplicants() throws Exception {
        State.User fan = host.logIn(FAN);
        String trial = activity("Try the new Phone X").get("id").getAsString();
        host.open(TrialActiveActivity.class, "/active/TrialActiveActivity", "topic_detail_id", trial,
                "key_topic_detail_type", "2");
        // The apply label comes from app resources, so the check follows any change to that
        // string.
        assertTrue(host.until(() -> host.shows("Try the new Phone X") && host.shows(getString(R.string.review_apply_test)), WAIT));
        host.capture("active_TrialActiveActivity");

        host.click(host.front().findViewById(R.id.test_apply_tx));
        // Tapping apply leads to the sign-up form; the form fields are then waited for by text.
        assertNotNull(host.waitFor(CircleInfoFormActivity.class, WAIT));
        assertTrue(host.until(() -> host.shows("Your name"), WAIT));
        // The submit view is fetched before the form is filled, so the same view can be checked
        // for enabled and then clicked.
        View submit = host.front().findViewById(R.id.form_commit);
        fillForm("Fan", "13900000301", "Phone 9", "I take many photos");
        // Submit is expected to be enabled once all four answers are filled.
        assertTrue(submit.isEnabled());
        host.capture("active_CircleInfoFormActivity");
        host.click(submit);

        // The application reaches the server after the submit request answers, so it is polled
        // until it is not null.
        assertTrue(host.until(() -> application(trial, fan) != null, WAIT));
        JsonObject answers = application(trial, fan).getAsJsonObject("answers");
        // The stored answers are keyed by the question text, so renaming a question breaks this
        // lookup.
        assertEquals("Phone 9", answers.get("Which phone do you use now?").getAsString());
        assertNotNull(host.waitFor(TrialActiveActivity.class, WAIT));
        TextView apply = host.front().findViewById(R.id.test_apply_tx);
        // The button is disabled only after the trial screen refreshes, so this is polled, and
        // then its text must be the applying label.
        assertTrue(host.until(() -> !apply.isEnabled(), WAIT));
        assertEquals(getString(R.string.review_applying), apply.getText().toString());

        host.click((View) host.text(getString(R.string.active_new_apply)).getParent());
        assertTrue(host.until(() -> host.shows("Active Fan") && host.shows("Trial Star"), WAIT));
        host.capture("active_ActivityUserFragment");

        // The rules go to the H5 rules page of the tab.
        TrialActiveActivity page = (TrialActiveActivity) host.front();
        host.click((View) host.text(getString(R.string.active_rule)).getParent());
        // The rules page is read as the fragment at index 2 of the activity's fragment list, so
        // reordering the tabs breaks this cast.
        ActiveH5Fragment rules = (ActiveH5Fragment) page.fragments.get(2);
        // The binding exists only after the fragment is created, so it is checked for null before
        // its web view is found visible.
        assertTrue(host.until(() -> rules.binding != null && rules.binding.webView.getVisibility() == View.VISIBLE, WAIT));
        assertEquals(activity("Try the new Phone X").get("rule").getAsString(), rules.activeH5Content);

        host.click(host.front().findViewById(R.id.tv_import_product));
        // The import button opens the trial reports screen, which is waited for before its heading
        // and a report title are checked.
        assertNotNull(host.waitFor(TrialFlowActivity.class, WAIT));
        assertTrue(host.until(() -> host.shows(getString(R.string.previous_trial_report))
                && host.shows("Hands-on with Phone X at the launch"), WAIT));
        host.capture("active_TrialFlowActivity");
    }
}
