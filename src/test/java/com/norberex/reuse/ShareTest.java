package com.norberex.reuse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.norberex.reuse.share.ui.RemindDialog;
import com.norberex.reuse.share.ui.ShareDialog;
import com.norberex.reuse.share.ui.ShareFriendDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.routes.ReuseRoutes;

/**
 * The share panel of content 1 as the detail screens open it: copy link, and share to a chat
 * friend picked from the @-friend list.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest extends ReuseTestBase {

    private AppCompatActivity activity;
    private ShareDialog share;

    @Before
    public void openSharePanel() {
        // The empty fragment only supplies a shown activity whose fragment manager can hold the
        // dialog.
        activity = host.show(new Fragment());
        // The second argument is a lambda that does nothing, so any callback the dialog makes has
        // no effect in these tests.
        share = new ShareDialog(activity, () -> { });
        share.enableCopyLink().enableFollow().enableShareLayouts().enableDeleteWithPass(true)
                .setShareContent("First look", "", "A look at the camera");
        share.showShareWithIdText(activity.getSupportFragmentManager(), "1", "1", "1");
        // Runs the pending show transaction; without it isAdded would be false and getView null in
        // every test.
        idle();
        assertTrue(share.isAdded());
    }

    @Test
    public void copyLinkPutsTheServersShortLinkOnTheClipboard() {
        share.getView().findViewById(R.id.rl_copy_link).performClick();
        // The link comes from the server, so the test polls until the clipboard holds a URL under
        // baseUrl plus "s/".
        assertTrue(host.until(() -> clipboard() != null && clipboard().startsWith(server.baseUrl() + "s/"), 5000));
        // Row 0 is the link the copy created, and its content_id matches the id the panel was
        // opened with.
        JsonObject link = rows(ReuseRoutes.LINKS).get(0);
        assertEquals(1, link.get("content_id").getAsInt());
    }

    @Test
    public void shareToAFriendSendsTheContentAndTheNoteByChat() {
        // Counting first lets the checks index the new messages from before, whatever rows the
        // server state already holds.
        int before = rows(ReuseRoutes.MESSAGES).size();
        share.getView().findViewById(R.id.rl_private_letter).performClick();
        idle();
        // The friend picker is a child fragment of the panel, registered under the tag goPrivate.
        RemindDialog friends = (RemindDialog) share.getChildFragmentManager().findFragmentByTag("goPrivate");
        assertNotNull(friends);
        assertTrue(host.until(() -> friends.friendList != null && friends.friendList.getChildCount() == 2, 5000));
        host.click(friends.friendList.getChildAt(0));
        Dialog dialog = latestDialog();
        assertTrue(dialog instanceof ShareFriendDialog);
        ((EditText) dialog.findViewById(R.id.et_share_content_hint)).setText("Have a look");
        dialog.findViewById(R.id.tv_share_send).performClick();

        // One send adds two message rows, the content card and then the note; with before = 5 the
        // card is row 5 and the note is row 6.
        assertTrue(host.until(() -> rows(ReuseRoutes.MESSAGES).size() == before + 2, 5000));
        JsonObject card = rows(ReuseRoutes.MESSAGES).get(before);
        assertEquals(3, card.get("msg_type").getAsInt());
        assertEquals("{\"cid\":\"1\"}", card.get("content").getAsString());
        assertEquals("Have a look", rows(ReuseRoutes.MESSAGES).get(before + 1).get("content").getAsString());
    }

    @Test
    public void aFriendListRecreatedFromItsSavedStateStillSharesToTheFriend() {
        share.getView().findViewById(R.id.rl_private_letter).performClick();
        idle();
        RemindDialog friends = (RemindDialog) share.getChildFragmentManager().findFragmentByTag("goPrivate");
        assertTrue(host.until(() -> friends.friendList != null && friends.friendList.getChildCount() == 2, 5000));
        Fragment.SavedState state = share.getChildFragmentManager().saveFragmentInstanceState(friends);
        // The old picker is dismissed and idled away first, so only the recreated one is shown
        // under goPrivate.
        friends.dismiss();
        idle();
        // The new instance gets nothing but the saved state, so a working friend click afterwards
        // shows that the picker rebuilds its list and share target from that state.
        RemindDialog recreated = new RemindDialog();
        recreated.setInitialSavedState(state);
        recreated.show(share.getChildFragmentManager(), "goPrivate");
        idle();
        assertTrue(host.until(() -> recreated.friendList != null && recreated.friendList.getChildCount() == 2, 5000));
        host.click(recreated.friendList.getChildAt(0));
        assertTrue(latestDialog() instanceof ShareFriendDialog);
    }

    @Test
    public void aFriendSearchWithNoMatchShowsTheNoResultsText() {
        share.getView().findViewById(R.id.rl_private_letter).performClick();
        idle();
        RemindDialog friends = (RemindDialog) share.getChildFragmentManager().findFragmentByTag("goPrivate");
        assertTrue(host.until(() -> friends.friendList != null && friends.friendList.getChildCount() == 2, 5000));
        // The test waits for getPinyinList to empty, because the filter result does not appear at
        // once. Then it checks that the empty text is shown in place of the list.
        friends.searchView.getInputView().setText("zzz");
        assertTrue(host.until(() -> friends.getPinyinList().isEmpty(), 5000));
        assertEquals(View.VISIBLE, friends.emptyDesc.getVisibility());
        assertEquals(activity.getString(R.string.no_related_results_found), friends.emptyDesc.getText().toString());
        assertEquals(View.GONE, friends.friendList.getVisibility());
    }
}
