/*
 * Exercises DraftManager's save rules for drafts stored under one preference key. Each test starts
 * by removing that key. Saving while drafts already exist opens a confirmation activity and stores
 * only after its right button is tapped. Saving at five drafts opens the limit activity and leaves
 * the store unchanged.
 */
package com.norberex.reuse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.norberex.basecore.util.DataSaveUtils;
import com.norberex.reuse.activity.DraftDialogActivity;
import com.norberex.reuse.activity.DraftDoubleDialogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import draft.DraftManager;
import draft.WorkDraft;

/**
 * Drafts kept on the phone: saving under the limit, the keep-as-draft prompt from two drafts on,
 * and the limit notice at five.
 */
@RunWith(RobolectricTestRunner.class)
public class DraftsTest extends ReuseTestBase {

    @Before
    public void noDrafts() {
        // Clearing the stored key before each test keeps drafts from earlier tests from shifting
        // the counts.
        DataSaveUtils.getInstance().remove("key_works_draft");
    }

    private static WorkDraft draft(String title) {
        WorkDraft draft = new WorkDraft();
        draft.title = title;
        // The content is derived from the title, for example "one text".
        draft.content = title + " text";
        return draft;
    }

    @Test
    public void aThirdDraftIsKeptThroughThePrompt() {
        DraftManager.getInstance().saveDraft(host.app, draft("one"));
        DraftManager.getInstance().saveDraft(host.app, draft("two"));
        assertEquals(2, DraftManager.getInstance().getDrafts().size());

        DraftManager.getInstance().saveDraft(host.app, draft("three"));
        // The third save does not store anything at once; it opens the prompt, and the count stays
        // at 2 until the prompt is answered.
        DraftDoubleDialogActivity prompt = host.waitFor(DraftDoubleDialogActivity.class, 5000);
        assertNotNull(prompt);
        assertEquals(2, DraftManager.getInstance().getDrafts().size());
        prompt.binding.btnTwoOptionRight.performClick();
        idle();

        assertEquals(3, DraftManager.getInstance().getDrafts().size());
        // The kept draft is appended at the end, at index 2.
        assertEquals("three", DraftManager.getInstance().getDrafts().get(2).title);
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void atFiveDraftsTheLimitNoticeOpensAndNothingIsSaved() {
        for (int i = 0; i < 5; i++) {
            // Five drafts are stored with addDraft so that the sixth, sent through saveDraft,
            // meets the limit.
            DraftManager.getInstance().addDraft(draft("d" + i));
        }
        DraftManager.getInstance().saveDraft(host.app, draft("six"));
        assertNotNull(host.waitFor(DraftDialogActivity.class, 5000));
        assertEquals(5, DraftManager.getInstance().getDrafts().size());
    }
}
