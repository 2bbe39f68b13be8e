/*
 * Robolectric tests of the live room screen as user 1 sees it. setUp opens LiveActivity by its
 * route with the live content id, waits until the gift list and at least two comments have loaded,
 * and resets the gift dialog's selection. Each test then taps the screen's views, runs the main
 * looper, and checks the result in the dialogs' bindings or in the server's tables; energy reads
 * the live_energy table, and follows checks the follow rows.
 */
package com.dorlenia.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;
import static standin.Host.rowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.dorlenia.live.activity.LiveActivity;
import com.dorlenia.live.dialogfragment.LiveGiftCountDialogFragment;
import com.dorlenia.live.dialogfragment.LiveGiftDialogFragment;
import com.dorlenia.live.dialogfragment.LiveShowMoreDialogFragment;
import com.dorlenia.live.dialogfragment.LiveUserDialogFragment;
import com.dorlenia.news.NewsTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.routes.NewsRoutes;

/**
 * Ada (1) in Bo's live room, opened by its route with the works id as feed items open it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveRoomTest extends NewsTestBase {
    /**
     * The activity opened in setUp, which every test drives.
     */
    LiveActivity room;

    @Before
    public void setUp() throws Exception {
        // Logs in as user id 1, the id that energy(1) and follows(1, ...) check.
        logIn(1);
        // The content id is passed as a string extra under key_content_id.
        room = host.open(LiveActivity.class, "/live/LiveActivity", "key_content_id",
                String.valueOf(NewsRoutes.LIVE_ID));
        // The room, its gifts and the first comments are there.
        assertTrue(host.until(() -> room.getGiftListDto() != null && room.commentAdapter.getItemCount() >= 2, 10000));
        // The selection is reset through a static call, so a gift or count chosen in one test does
        // not carry into the next.
        LiveGiftDialogFragment.resetSelection();
    }

    /**
     * Reads the first live_energy row for uid; with no such row, get(0) throws.
     */
    int energy(int uid) {
        return server.state.table("live_energy").where(row -> row.get("uid").getAsInt() == uid).get(0)
                .get("energy").getAsInt();
    }

    @Test
    public void watchCommentsGiftAndUserCard() throws Exception {
        // Two seconds on the main thread's clock move the bullet comments into view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        host.capture("live_room");
        assertTrue(texts(room).contains("Evening camera test, live"));
        // The player stand-in reports the first frame; the comments also run as bullet comments.
        assertEquals("", room.binding.liveStatus.getText().toString());
        // Both comments loaded in setUp became bullet comments, and both have been shown.
        assertEquals(2, room.binding.liveDanmaku.danmakus.size());
        assertEquals(2, room.binding.liveDanmaku.shownCount);

        // A gift: the first gift and count are chosen, sending pays with energy and shows in the room.
        room.findViewById(R.id.live_gift).performClick();
        assertTrue(host.until(() -> room.getSupportFragmentManager().findFragmentByTag(LiveGiftDialogFragment.TAG) != null, 3000));
        // Half a second lets the dialog fill its gift list before the capture and the send.
        host.run(500);
        LiveGiftDialogFragment gifts = (LiveGiftDialogFragment) room.getSupportFragmentManager().findFragmentByTag(LiveGiftDialogFragment.TAG);
        host.capture("live_gift");
        gifts.binding.mLiveGiftSendBtn.performClick();
        // Energy starts at 100, so 99 is one Flower costing 1, sent with the default count of 1.
        assertTrue(host.until(() -> energy(1) == 99, 5000));
        assertTrue(host.until(() -> texts(room).stream().anyMatch(t -> t.contains("sent 1 x Flower")), 8000));

        // Tapping Cy's comment opens his card; following him goes to the server.
        View cyComment = null;
        // Only rows currently laid out are searched, and the last match wins; if none matches,
        // cyComment stays null and the click throws.
        for (int i = 0; i < room.binding.liveCommentList.getChildCount(); i++) {
            View row = room.binding.liveCommentList.getChildAt(i).findViewById(R.id.m_content_txt);
            if (row != null && ((android.widget.TextView) row).getText().toString().contains("Hello from Cy")) {
                cyComment = row;
            }
        }
        cyComment.performClick();
        assertTrue(host.until(() -> room.getSupportFragmentManager().findFragmentByTag(LiveUserDialogFragment.TAG) != null, 3000));
        LiveUserDialogFragment card = (LiveUserDialogFragment) room.getSupportFragmentManager().findFragmentByTag(LiveUserDialogFragment.TAG);
        // contentEquals compares the CharSequence from getText; the wait covers the card loading
        // the user's profile.
        assertTrue(host.until(() -> "Cy".contentEquals(card.binding.mLiveNameTxt.getText()), 5000));
        host.capture("live_user_card");
        // The report button is shown on the card of another user.
        assertEquals(View.VISIBLE, card.binding.mLiveJubaoBtn.getVisibility());
        card.binding.mLiveGuanzhuBtn.performClick();
        // follows(1, 3) passes once the server holds a follow row from user 1 to user 3.
        assertTrue(host.until(() -> follows(1, 3), 5000));
    }

    @Test
    public void aGiftBeyondTheEnergyIsRefused() throws Exception {
        // Sets the server-side energy to 5 before the dialog opens.
        server.state.table("live_energy").where(row -> row.get("uid").getAsInt() == 1).get(0).addProperty("energy", 5);
        room.findViewById(R.id.live_gift).performClick();
        assertTrue(host.until(() -> room.getSupportFragmentManager().findFragmentByTag(LiveGiftDialogFragment.TAG) != null, 3000));
        LiveGiftDialogFragment gifts = (LiveGiftDialogFragment) room.getSupportFragmentManager().findFragmentByTag(LiveGiftDialogFragment.TAG);
        // The dialog still believes the energy it loaded (100): the server refuses the Rocket (50 x 1).
        gifts.binding.mLiveDialogGift03.performClick();
        gifts.binding.mLiveGiftSendBtn.performClick();
        // A fixed wait, because the check is that nothing changed, which cannot be polled for.
        host.run(2000);
        // Still 5, so the refused gift took no energy.
        assertEquals(5, energy(1));
        Dialog shown = ShadowDialog.getLatestDialog();
        assertNotNull(shown);
        // The Rocket never reaches the room's texts.
        assertTrue(texts(room).stream().noneMatch(t -> t.contains("Rocket")));
    }
    @Test
    public void roomDetailsShowTheAnchorToFollow() throws Exception {
        // Tapping the title opens the room details dialog.
        room.findViewById(R.id.live_title).performClick();
        assertTrue(host.until(() -> room.getSupportFragmentManager().findFragmentByTag(LiveShowMoreDialogFragment.TAG) != null, 3000));
        LiveShowMoreDialogFragment details = (LiveShowMoreDialogFragment) room.getSupportFragmentManager().findFragmentByTag(LiveShowMoreDialogFragment.TAG);
        host.run(300);
        host.capture("live_details");
        assertEquals("Tonight", details.binding.mLiveDetailTitleTxt.getText().toString());
        assertEquals("Bo", details.binding.mLiveAnchorNameTxt.getText().toString());
        details.binding.mLiveGuanzhuBtn.performClick();
        // The anchor is user 2, so following from the details adds the row 1 to 2.
        assertTrue(host.until(() -> follows(1, 2), 5000));
    }

    @Test
    public void aCountThatIsNoNumberSendsNothingAndTheDialogStillSends() throws Exception {
        room.findViewById(R.id.live_gift).performClick();
        assertTrue(host.until(() -> room.getSupportFragmentManager().findFragmentByTag(LiveGiftDialogFragment.TAG) != null, 3000));
        host.run(500);
        LiveGiftDialogFragment gifts = (LiveGiftDialogFragment) room.getSupportFragmentManager().findFragmentByTag(LiveGiftDialogFragment.TAG);
        // The server's last count row is not a number: it becomes the count, and sending it sends nothing.
        host.click(gifts.binding.mLiveGiftCountTxt);
        assertTrue(host.until(() -> host.text("Other amounts") != null, 3000));
        // rowOf clicks the list row holding the text, not the text view alone.
        host.click(rowOf(host.text("Other amounts")));
        // The non-numeric label itself becomes the count shown.
        assertEquals("Other amounts", gifts.binding.mLiveGiftCountTxt.getText().toString());
        host.click(gifts.binding.mLiveGiftSendBtn);
        host.run(1500);
        // Still 100 after the send, so nothing was paid.
        assertEquals(100, energy(1));
        // A plain count chosen afterwards is sent.
        host.click(gifts.binding.mLiveGiftCountTxt);
        assertTrue(host.until(() -> host.text("10") != null, 3000));
        host.click(rowOf(host.text("10")));
        host.click(gifts.binding.mLiveGiftSendBtn);
        // Ten Flowers at 1 each: 100 - 10 = 90.
        assertTrue(host.until(() -> energy(1) == 90, 5000));
    }

    @Test
    public void aCountOutOfRangeTappedBeforeItsCheckIsNotSent() throws Exception {
        // The count dialog is opened on its own, with only this listener receiving counts.
        LiveGiftCountDialogFragment input = LiveGiftCountDialogFragment.showDialog(room);
        List<Integer> sent = new ArrayList<>();
        input.setOnCountListener(new LiveGiftCountDialogFragment.OnCountListener() {
            @Override
            public void onCountSelected(int count) {
                sent.add(count);
            }

            @Override
            public void onDismiss() {
            }
        });
        // A valid value is typed and the looper run, so its typing pause has passed before the
        // next step.
        input.binding.mLiveDialogCountEdit.setText("5");
        host.run(500);
        // Typed and tapped at once, before the typing pause that checks the range.
        input.binding.mLiveDialogCountEdit.setText("5000");
        input.binding.mLiveDialogCountBtn.performClick();
        host.run(500);
        // No count reached the listener, so the out-of-range value was not delivered.
        assertTrue(sent.isEmpty());
    }
}
