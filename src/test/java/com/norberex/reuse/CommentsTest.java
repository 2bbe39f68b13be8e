/*
 * Hosts a CommentsFragment for content 1 and drives the comment list through its views, dialogs
 * and the server's comment and like tables. Every test begins with the fragment's three loaded
 * entries. Rows are found by their text, and server rows are looked up by content. Waits poll
 * until both the view and the server agree.
 */
package com.norberex.reuse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static standin.Host.lastToast;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.norberex.reuse.comments.ui.detail.CommentsChildDialog;
import com.norberex.reuse.comments.ui.detail.CommentsFragment;
import com.norberex.reuse.comments.ui.detail.CommentsListDialog;
import com.norberex.reuse.comments.widget.keyboard.CustomKeyBoardDialog;
import com.norberex.reuse.comments.widget.popwindow.CommentsSetPopWindows;
import com.norberex.reuse.share.bean.RespPerson;
import com.norberex.reuse.databinding.CommonCommentItemBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.comment.list.CommentAdapter2;
import standin.routes.ReuseRoutes;

/**
 * The comment list of content 1 as the detail screens host it: list, like, reply with the
 * keyboard, copy and delete from the long-press panel, the replies dialog; then the rules.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest extends ReuseTestBase {

    /**
     * The activity host.show returns; later tests borrow its fragment manager and strings.
     */
    private AppCompatActivity activity;
    private CommentsFragment fragment;

    @Before
    public void openComments() {
        fragment = new CommentsFragment();
        Bundle args = new Bundle();
        args.putString("key_content_id", "1");
        args.putString("key_comments_num", "4");
        fragment.setArguments(args);
        activity = host.show(fragment);
        // The wait is for three loaded entries, not for the count of 4 passed in the arguments.
        assertTrue(host.until(() -> fragment.commentsAdapter != null && fragment.commentsAdapter.getData().size() == 3, 5000));
    }

    private CommonCommentItemBinding row(String content) {
        RecyclerView list = fragment.binding.commentsRv;
        // Measuring and laying out by hand at 1080 by 5000 px makes the RecyclerView bind its
        // holders; without a layout pass findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<com.dorlenia.basebean.resp.RespCommentInfo> data = fragment.commentsAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (content.equals(data.get(i).getContent())) {
                // The adapter holds one item ahead of the data rows, so data index 0 sits at
                // adapter position 1.
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i + 1);
                return ((CommentAdapter2.CommentHolder) holder).binding;
            }
        }
        throw new AssertionError("no row " + content);
    }

    /**
     * Returns the server's comment row with this exact content, or null when there is none, which
     * the delete test relies on.
     */
    private JsonObject comment(String content) {
        for (JsonObject row : rows(ReuseRoutes.COMMENTS)) {
            if (content.equals(row.get("content").getAsString())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void listShowsTheCommentsAndALikeIsToggledOnTheServer() {
        CommonCommentItemBinding first = row("First look: the camera is great");
        assertEquals("Bo", first.tvNickName.getText().toString());
        assertEquals("1", first.ivLoveNum.getText().toString());

        // The like count is taken before the tap so the wait can look for exactly one new like
        // row.
        int likes = rows(ReuseRoutes.LIKES).size();
        first.ivLove.performClick();
        assertTrue(host.until(() -> rows(ReuseRoutes.LIKES).size() == likes + 1, 5000));
        // The row is looked up again on each poll because the like may rebind a different holder.
        assertTrue(host.until(() -> "2".equals(row("First look: the camera is great").ivLoveNum.getText().toString()), 5000));
        // praise_num going from 1 to 2 shows that the server counted the like, not just the view.
        assertEquals("2", comment("First look: the camera is great").get("praise_num").getAsString());
    }

    @Test
    public void aReplyWrittenInTheKeyboardIsPublished() {
        row("Battery lasts two days for me").tvComment.performClick();
        Dialog dialog = latestDialog();
        assertTrue(dialog instanceof CustomKeyBoardDialog && dialog.isShowing());
        EditText input = dialog.findViewById(R.id.et_input);
        input.setText("Mine too");
        dialog.findViewById(R.id.tv_bottom_send).performClick();

        assertTrue(host.until(() -> comment("Mine too") != null, 5000));
        JsonObject reply = comment("Mine too");
        // The reply must carry pid 2, tying it to the comment whose row was tapped.
        assertEquals(2, reply.get("pid").getAsInt());
        assertEquals(String.valueOf(me.id), reply.get("from_uid").getAsString());
    }

    @Test
    public void aPictureSwipedOffTheKeyboardStripLeavesIt() {
        row("Battery lasts two days for me").tvComment.performClick();
        CustomKeyBoardDialog dialog = (CustomKeyBoardDialog) latestDialog();
        LocalMedia first = new LocalMedia();
        first.setPath("/sdcard/first.jpg");
        LocalMedia second = new LocalMedia();
        second.setPath("/sdcard/second.jpg");
        // A mutable ArrayList is passed because the swipe removes an item, and the list from
        // Arrays.asList is fixed-size.
        dialog.mediaAdapter.setList(new java.util.ArrayList<>(java.util.Arrays.asList(first, second)));
        RecyclerView strip = dialog.findViewById(R.id.photo_rv);
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1080, 400);
        // onSwiped is called directly on a fresh callback instead of a touch gesture; swiping
        // position 0 left should remove the first picture, leaving only the second.
        new app.emoji.MediaItemTouchCallback(dialog.mediaAdapter)
                .onSwiped(strip.findViewHolderForAdapterPosition(0), androidx.recyclerview.widget.ItemTouchHelper.LEFT);
        assertEquals(java.util.Collections.singletonList(second), dialog.mediaAdapter.getData());
    }

    @Test
    public void ownCommentIsDeletedFromTheLongPressPanel() {
        // This comment belongs to the logged-in user, so the panel must offer delete.
        row("How does it compare with last year's model?").rl.performLongClick();
        Dialog panel = latestDialog();
        assertTrue(panel instanceof CommentsSetPopWindows);
        assertEquals(View.VISIBLE, panel.findViewById(R.id.delete_tv).getVisibility());
        panel.findViewById(R.id.delete_tv).performClick();

        assertTrue(host.until(() -> comment("How does it compare with last year's model?") == null, 5000));
        // The list shrinks from three entries to two once the server delete has gone through.
        assertTrue(host.until(() -> fragment.commentsAdapter.getData().size() == 2, 5000));
    }

    @Test
    public void someoneElsesCommentOffersReportNotDeleteAndCopiesItsText() {
        row("Battery lasts two days for me").rl.performLongClick();
        Dialog panel = latestDialog();
        assertTrue(panel instanceof CommentsSetPopWindows);
        assertEquals(View.VISIBLE, panel.findViewById(R.id.shield_tv).getVisibility());
        // Delete only has to be not visible, so either GONE or INVISIBLE passes.
        assertTrue(panel.findViewById(R.id.delete_tv).getVisibility() != View.VISIBLE);
        panel.findViewById(R.id.copy_tv).performClick();
        assertEquals("Battery lasts two days for me", clipboard());
    }

    @Test
    public void aCommentOpensItsRepliesDialog() {
        row("First look: the camera is great").rl.performClick();
        // The fields are checked in order so none is dereferenced before it exists; this comment
        // has one reply.
        assertTrue(host.until(() -> fragment.childDialog != null && fragment.childDialog.adapter != null
                && fragment.childDialog.replies != null && fragment.childDialog.replies.size() == 1, 5000));
        CommentsChildDialog replies = fragment.childDialog;
        assertEquals("Agreed, night shots too", replies.replies.get(0).getContent());
        assertEquals("1", replies.countView.getText().toString());
    }

    @Test
    public void aCommentListReloadThatFailsClosesItsLoadingDialog() throws Exception {
        // A standalone list dialog with the same content id and count as the fragment.
        CommentsListDialog list = new CommentsListDialog("1", "4");
        list.show(activity.getSupportFragmentManager(), "comments");
        assertTrue(host.until(() -> host.text("Battery lasts two days for me") != null && list.getView() != null, 5000));
        // Stopping the server makes the reload fail, so the wait checks that the error path clears
        // loadingDialog.
        server.stop();
        list.reloadComments();
        assertTrue(host.until(() -> list.loadingDialog == null, 5000));
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        row("Battery lasts two days for me").tvComment.performClick();
        Dialog dialog = latestDialog();
        int before = rows(ReuseRoutes.COMMENTS).size();
        // search_tv is tapped while the input is still empty, and the 1500 ms run leaves time for
        // any request before the rows are counted again.
        dialog.findViewById(R.id.search_tv).performClick();
        host.run(1500);
        assertEquals(before, rows(ReuseRoutes.COMMENTS).size());
        assertEquals(activity.getString(R.string.please_edit_comment_content), lastToast());
    }

    @Test
    public void theAtButtonOfTheEmptyListsKeyboardOpensTheFriendList() {
        CommentsFragment empty = new CommentsFragment();
        Bundle args = new Bundle();
        // Content 3 is given no comment count, and the wait expects the fragment to build its
        // empty view.
        args.putString("key_content_id", "3");
        empty.setArguments(args);
        host.show(empty);
        assertTrue(host.until(() -> empty.emptyCommentsBinding != null, 5000));
        empty.emptyCommentsBinding.emptyTv.performClick();
        Dialog keyboard = latestDialog();
        assertTrue(keyboard instanceof CustomKeyBoardDialog && keyboard.isShowing());
        keyboard.findViewById(R.id.iv_at).performClick();
        idle();
        assertTrue(empty.remindDialog != null && empty.remindDialog.getDialog().isShowing());
        // The loading dialog must either never have been made or no longer be showing.
        assertTrue(empty.loadingDialog == null || !empty.loadingDialog.isShowing());
    }

    @Test
    public void aMentionWithARegexCharacterInItsNicknameIsTaggedWhole() {
        int before = rows(ReuseRoutes.COMMENTS).size();
        row("Battery lasts two days for me").tvComment.performClick();
        CustomKeyBoardDialog dialog = (CustomKeyBoardDialog) latestDialog();
        // The nickname "Ann+" holds a regex metacharacter, and the expected tag wraps friend id 7
        // and user type 1 around the whole nickname.
        dialog.addMention(new com.google.gson.Gson().fromJson(
                "{\"friend_id\":\"7\",\"nickname\":\"Ann+\",\"user_type\":\"1\"}", RespPerson.class));
        ((EditText) dialog.findViewById(R.id.et_input)).append(" hi");
        dialog.findViewById(R.id.tv_bottom_send).performClick();

        assertTrue(host.until(() -> rows(ReuseRoutes.COMMENTS).size() == before + 1, 5000));
        // The new row is read at index before, so it is expected to be appended after all existing
        // rows.
        assertEquals("<$@<$$7-1$$>Ann+@$> hi", rows(ReuseRoutes.COMMENTS).get(before).get("content").getAsString());
    }

    @Test
    public void theServerRefusesToDeleteSomeoneElsesComment() throws Exception {
        JsonObject others = comment("Battery lasts two days for me");
        // The delete goes straight through the API, bypassing the UI, and blockingFirst waits for
        // the single response.
        com.dorlenia.common.response.BaseResponse answer = app.http2.RetrofitManager.getInstance()
                .getService(api.CommentApi.class).deleteComment(others.get("id").getAsInt()).blockingFirst();
        assertEquals(403, answer.getStatus());
        assertNotNull(comment("Battery lasts two days for me"));
        // Along with the 403 status and the comment still being present, the response must not
        // count as a success.
        assertFalse(answer.isSuccess());
    }
}
