/*
 * Runs each publish flow of the edit module end to end under Robolectric: pictures and videos are
 * placed in the phone's media store, picked in the selector by content description, passed through
 * the editors and published. Results are read back from the server's posts, videos and drafts
 * tables and from the draft manager. setUp logs in the first user, finds the "Phone Talk" circle,
 * adds an activity to it and records the highest existing post id, so posts() sees only posts made
 * during the test. A selector or crop screen hands its result back only after it finishes, which
 * answer() waits for; get() fetches uploaded URLs to prove the files are served.
 */
package com.dorlenia.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static standin.Host.lastToast;
import static standin.Host.rowOf;

import android.app.Activity;
import android.view.View;

import com.dorlenia.edit.activity.CropPictureActivity;
import com.dorlenia.edit.activity.EditArticleActivity;
import com.dorlenia.edit.activity.EditDynamicActivity;
import com.dorlenia.edit.activity.EditPictureActivity;
import com.dorlenia.edit.activity.EditVideoWorkActivity;
import com.dorlenia.edit.activity.StampPictureActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.norberex.basecore.util.DataSaveUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import resource.ResourceUtils;
import standin.HostTestBase;
import standin.State;
import standin.routes.EditRoutes;

/**
 * The publish jobs, each started the way a user reaches them, against the stand-in server; pictures are picked from
 * the phone's media store the way the picker shows them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditJobsTest extends HostTestBase {

    /**
     * The upper bound passed to every host.until and host.waitFor call in this class.
     */
    static final long WAIT = 10000;

    /**
     * The logged-in user; each published post is found by this user's id.
     */
    State.User me;
    JsonObject circle;
    /**
     * The highest post id seen before the test; posts() keeps only ids above it, which relies on
     * new posts getting larger ids.
     */
    int lastPostId;

    @Before
    public void setUp() throws Exception {
        // Installed before anything else, so the media each test adds are the ones the picker
        // lists.
        PhoneMedia.install();
        me = host.logIn(server.state.users().get(0));
        circle = server.state.table("circles").where(c -> c.get("name").getAsString().equals("Phone Talk")).get(0);
        // The activity is added to Phone Talk, so picking its chip later sets that circle on the
        // post.
        EditRoutes.addActivity(server.state, circle.get("id").getAsInt(), "夜拍挑战", false);
        // With no seeded posts the loop does not run and lastPostId stays 0, so every post counts
        // as new.
        for (JsonObject post : server.state.table("posts").all()) {
            lastPostId = Math.max(lastPostId, post.get("id").getAsInt());
        }
    }

    /** A picture post: the main screen's publish button, two pictures picked, the first cropped, text, @friend, emoji, circle, publish. */
    @Test
    public void publishPicturePostFromThePublishButton() throws Exception {
        // One landscape and one portrait picture, so the later 1:1 crop visibly changes the first
        // one.
        PhoneMedia.addPicture("sea.jpg", 800, 600, Color.BLUE);
        PhoneMedia.addPicture("hill.jpg", 600, 800, Color.GREEN);
        com.dorlenia.login.MainActivity main = host.launch(com.dorlenia.login.MainActivity.class);
        host.click(main.findViewById(com.dorlenia.login.R.id.fab_bottom_nav_float));

        PictureSelectorActivity picker = host.waitFor(PictureSelectorActivity.class, WAIT);
        assertNotNull(picker);
        host.capture("edit_picker");
        host.click(described("sea.jpg"));
        host.click(described("hill.jpg"));
        // The done button's label carries the selected count over the limit, here 2 of 9, so it is
        // found by that exact text.
        host.click(host.text("完成(2/9)"));
        // The editor is started with the picker's result, which is delivered only after the picker
        // finishes.
        answer(picker);

        EditPictureActivity pictures = host.waitFor(EditPictureActivity.class, WAIT);
        assertNotNull(pictures);
        assertEquals(2, pictures.mediaList.size());
        host.capture("edit_picture");
        host.click(pictures.binding.tvPictureCrop);
        CropPictureActivity crop = host.waitFor(CropPictureActivity.class, WAIT);
        assertNotNull(crop);
        host.capture("edit_crop");
        host.click(crop.binding.rbCrop11);
        host.click(crop.binding.ivCropSure);
        answer(crop);
        // Gives the crop result time to reach the picture list before it is read.
        host.run(200);
        assertTrue(pictures.mediaList.get(0).isCut());
        assertEquals(pictures.mediaList.get(0).getWidth(), pictures.mediaList.get(0).getHeight());
        host.click(host.text(ResourceUtils.getString(com.norberex.edit.R.string.common_next)));

        EditDynamicActivity post = host.waitFor(EditDynamicActivity.class, WAIT);
        assertNotNull(post);
        // The trailing space keeps the mention that is appended next apart from the text.
        post.viewBinding.etSendDynamicContent.setText("周末在海边拍的 ");
        host.click(post.viewBinding.ivSendDynamicAddAt);
        assertTrue(host.until(() -> host.text("Bo") != null, WAIT));
        // The friend's name is inside a row, and the row's parent takes the click.
        host.click((View) host.text("Bo").getParent());
        host.run(200);
        assertTrue(post.getContentText().contains("@Bo"));
        host.click(post.viewBinding.ivSendDynamicAddEmj);
        assertTrue(host.until(() -> post.emojiDialog != null && post.emojiDialog.isShowing(), WAIT));
        host.click(rowOf(post.emojiDialog.findViewById(com.norberex.edit.R.id.tv_emoji_text)));
        post.emojiDialog.dismiss();
        // The expected emoji is rebuilt from the first entry of the full emoji list, matching the
        // first row clicked above.
        String emoji = app.emoji.EmojiUtils.toEmojiString(new app.emoji.EmojiData().getAllEmojiList().get(0));
        assertTrue(post.getContentText().contains(emoji));
        assertTrue(host.until(() -> host.text("夜拍挑战") != null, WAIT));
        host.click(host.text("夜拍挑战"));
        // Picking the activity chip also fills in the circle, because setUp tied that activity to
        // Phone Talk.
        assertEquals("Phone Talk", post.viewBinding.tvSendDynamicAddCircle.getText().toString());

        host.capture("edit_post");
        host.click(host.text(ResourceUtils.getString(com.norberex.edit.R.string.common_publish)));
        assertTrue(host.until(() -> !posts(p -> p.get("uid").getAsInt() == me.id).isEmpty(), WAIT));
        JsonObject published = posts(p -> p.get("uid").getAsInt() == me.id).get(0);
        // The stored content carries mention markup, so it is turned into plain text before the
        // mention and the text are checked.
        String shown = app.support.UserMentionParser.toPlainText(published.get("content").getAsString());
        assertTrue(shown, shown.contains("@Bo") && shown.contains("周末在海边拍的"));
        assertEquals(circle.get("id").getAsInt(), published.get("circle_id").getAsInt());
        assertEquals("2,", published.get("remind_list").getAsString());
        assertEquals(2, published.getAsJsonArray("pictures").size());
        JsonObject first = published.getAsJsonArray("pictures").get(0).getAsJsonObject();
        // The square crop must survive the upload: the first stored picture has equal width and
        // height.
        assertEquals(first.get("w").getAsInt(), first.get("h").getAsInt());
        for (JsonElement picture : published.getAsJsonArray("pictures")) {
            // Each picture URL must answer 200 with a non-empty body; get() returns -1 for an
            // empty body.
            assertEquals(200, get(picture.getAsJsonObject().get("pic_url").getAsString()));
        }
    }

    /** A video work: the video tab of the picker, the video uploaded, a cover picked, title, text, circle, publish. */
    @Test
    public void publishVideoWork() throws Exception {
        PhoneMedia.addPicture("sunset.jpg", 1280, 720, Color.ORANGE);
        // The video's size, 200_000, is what the videos row must report after upload.
        PhoneMedia.addVideo("clip.mp4", 200_000, 15_000);
        PictureSelectorActivity picker = host.open(PictureSelectorActivity.class, "/edit/EditSelectorActivity");
        host.click(host.text("视频"));
        // On the video tab the picture is not listed at all, so no view carries its description.
        assertEquals(null, described("sunset.jpg"));
        host.click(described("clip.mp4"));
        // Only one video can be picked, so the label reads 1 of 1.
        host.click(host.text("完成(1/1)"));
        answer(picker);

        EditVideoWorkActivity work = host.waitFor(EditVideoWorkActivity.class, WAIT);
        assertNotNull(work);
        // The cover is picked only after the presenter reaches its uploaded state, so the videos
        // row already exists when it is read.
        assertTrue(host.until(() -> work.getPresenter().getStep() == work.uploadedState, WAIT));
        // The only video uploaded in this test is the first row of the table.
        JsonObject video = server.state.table("videos").all().get(0);
        assertTrue(video.get("uploaded").getAsBoolean());
        assertEquals(200_000, video.get("size").getAsInt());

        host.click(work.videoContentBinding.tvEditCover);
        PictureSelectorActivity coverPicker = host.waitFor(PictureSelectorActivity.class, WAIT);
        host.click(described("sunset.jpg"));
        host.click(host.text("完成(1/1)"));
        answer(coverPicker);

        work.binding.etTitle.setText("海边日落延时摄影");
        work.binding.etText.setText("用手机拍了十五秒的日落。");
        pickCircle(work.binding.fmChooseTopic);
        assertEquals("Phone Talk", work.binding.tvChooseTopicName.getText().toString());
        host.capture("edit_video_work");
        host.click(host.text(ResourceUtils.getString(com.norberex.edit.R.string.edit_publish)));

        assertTrue(host.until(() -> !posts(p -> p.get("uid").getAsInt() == me.id).isEmpty(), WAIT));
        JsonObject published = posts(p -> p.get("uid").getAsInt() == me.id).get(0);
        // Kind fields are stored as strings, so they are compared with the string values.
        assertEquals("0", published.get("master_type").getAsString());
        assertEquals("4", published.get("type").getAsString());
        assertEquals("海边日落延时摄影", published.get("title").getAsString());
        // The post points at the uploaded video through file_ids, which must equal the id the
        // videos row holds.
        assertEquals(video.get("video_id").getAsString(), published.get("file_ids").getAsString());
        assertTrue(published.get("content").getAsString().contains("用手机拍了十五秒的日落。"));
        assertEquals(circle.get("id").getAsInt(), published.get("circle_id").getAsInt());
        assertEquals(200, get(published.get("cover").getAsString()));
    }

    /** An article: the article tab of the picker, a cover cut to 16:9, title, text with a picture, circle, publish. */
    @Test
    public void publishArticle() throws Exception {
        PhoneMedia.addPicture("night.jpg", 1600, 1200, Color.DARK_GRAY);
        PhoneMedia.addPicture("street.jpg", 800, 600, Color.RED);
        PictureSelectorActivity picker = host.open(PictureSelectorActivity.class, "/edit/EditSelectorActivity");
        // The article tab leaves the picker without selecting media, so it only needs to finish.
        host.click(host.text("图文"));
        answer(picker);

        EditArticleActivity article = host.waitFor(EditArticleActivity.class, WAIT);
        assertNotNull(article);
        host.click(article.binding.flEditArticleCoverLayout);
        PictureSelectorActivity coverPicker = host.waitFor(PictureSelectorActivity.class, WAIT);
        host.click(described("night.jpg"));
        host.click(host.text("完成(1/1)"));
        answer(coverPicker);
        // A 1600 by 1200 cover cut to 16:9 keeps its width, and its height becomes 1600 * 9 / 16 =
        // 900.
        assertEquals(1600, article.getPresenter().getCoverMedia().getWidth());
        assertEquals(900, article.getPresenter().getCoverMedia().getHeight());

        article.binding.etEditArticleTitle.setText("夜景拍摄的十个技巧");
        article.binding.etEditArticleContent.setText("稳住手机，降低感光度。");
        host.click(article.binding.ivEditArticlePicture);
        PictureSelectorActivity bodyPicker = host.waitFor(PictureSelectorActivity.class, WAIT);
        host.click(described("street.jpg"));
        // The body picker allows nine pictures, so its label reads 1 of 9 here.
        host.click(host.text("完成(1/9)"));
        answer(bodyPicker);
        // The picture is added as a second block after the text block, so the count is polled
        // until it reaches 2.
        assertTrue(host.until(() -> article.getBlocks().size() == 2, WAIT));
        assertEquals("image", article.getBlocks().get(1).getBlockType());

        pickCircle(article.binding.tvEditArticleAddTopic);
        host.capture("edit_article");
        host.click(host.text(ResourceUtils.getString(com.norberex.edit.R.string.edit_publish)));

        assertTrue(host.until(() -> !posts(p -> p.get("uid").getAsInt() == me.id).isEmpty(), WAIT));
        JsonObject published = posts(p -> p.get("uid").getAsInt() == me.id).get(0);
        assertEquals("0", published.get("master_type").getAsString());
        assertEquals("6", published.get("type").getAsString());
        assertEquals("夜景拍摄的十个技巧", published.get("title").getAsString());
        String content = published.get("content").getAsString();
        // The body is stored as HTML: a paragraph with the text, followed directly by the image
        // block.
        assertTrue(content, content.startsWith("<p>稳住手机，降低感光度。</p><div class=\"contain contain-image\" data-src=\""));
        // The greedy pattern takes the last data-src URL in the content; this article has just
        // one, which must be served.
        assertEquals(200, get(content.replaceAll(".*data-src=\"([^\"]+)\".*", "$1")));
        assertEquals(circle.get("id").getAsInt(), published.get("circle_id").getAsInt());
        assertEquals(200, get(published.get("cover").getAsString()));
        // A successful publish closes the article editor.
        assertTrue(host.until(article::isFinishing, WAIT));
    }

    /** A post kept as a draft on leaving, resumed from the draft list's entry, published; the draft is gone. */
    @Test
    public void saveDraftAndResumeIt() throws Exception {
        EditDynamicActivity post = openEmptyPost();
        post.viewBinding.etSendDynamicContent.setText("草稿：明天去拍星空");
        pickCircle(post.viewBinding.tvSendDynamicAddCircle);
        assertEquals("Phone Talk", post.viewBinding.tvSendDynamicAddCircle.getText().toString());
        // Back opens the keep-or-discard prompt; the pause lets it show before its retain button
        // is clicked.
        post.onBackPressed();
        host.run(300);
        host.click(host.text(ResourceUtils.getString(com.norberex.edit.R.string.retained)));
        assertTrue(host.until(post::isFinishing, WAIT));
        // The drafts are read from the draft manager singleton once the editor has finished.
        List<draft.WorkDraft> drafts = draft.DraftManager.getInstance().getDrafts();
        assertEquals(1, drafts.size());
        assertEquals("1", drafts.get(0).getVideoPath());

        // The resume flags make the editor load the draft at position 0, the one just saved.
        EditDynamicActivity resumed = host.open(EditDynamicActivity.class,
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/edit/EditDynamicActivity")
                .withBoolean("key_edit_submit_from_draft", true).withInt("key_update_position", 0));
        // A new editor instance must show the draft, not the old screen brought back.
        assertTrue(resumed != post);
        assertEquals("草稿：明天去拍星空", resumed.getContentText());
        assertEquals("Phone Talk", resumed.viewBinding.tvSendDynamicAddCircle.getText().toString());
        host.click(host.text(ResourceUtils.getString(com.norberex.edit.R.string.common_publish)));
        assertTrue(host.until(() -> !posts(p -> p.get("uid").getAsInt() == me.id).isEmpty(), WAIT));
        JsonObject published = posts(p -> p.get("uid").getAsInt() == me.id).get(0);
        assertEquals("草稿：明天去拍星空", published.get("content").getAsString());
        assertEquals(8, published.get("item_type").getAsInt());
        // The draft is removed after the publish succeeds, so its removal is polled.
        assertTrue(host.until(() -> draft.DraftManager.getInstance().getDrafts().isEmpty(), WAIT));
    }

    /** Publishing needs a circle, then text or media; nothing is sent otherwise. */
    @Test
    public void emptyPostIsNotSent() throws Exception {
        EditDynamicActivity post = openEmptyPost();
        // With no circle and no text, the circle is asked for first.
        host.click(host.text(ResourceUtils.getString(com.norberex.edit.R.string.common_publish)));
        assertEquals(ResourceUtils.getString(com.norberex.edit.R.string.please_select_topic),
                lastToast());
        pickCircle(post.viewBinding.tvSendDynamicAddCircle);
        assertEquals("Phone Talk", post.viewBinding.tvSendDynamicAddCircle.getText().toString());
        // Text made only of spaces counts as empty, so the content prompt follows once a circle is
        // set.
        post.viewBinding.etSendDynamicContent.setText("   ");
        host.click(host.text(ResourceUtils.getString(com.norberex.edit.R.string.common_publish)));
        assertEquals(ResourceUtils.getString(com.norberex.edit.R.string.please_enter_content),
                lastToast());
        // After waiting, no post exists and the editor stays open, so neither refusal sent
        // anything.
        host.run(1000);
        assertTrue(posts(p -> p.get("uid").getAsInt() == me.id).isEmpty());
        assertTrue(!post.isFinishing());
    }

    /** Nine pictures at most: the tenth is not taken, and the post's grid then has no add cell. */
    @Test
    public void tooManyPictures() throws Exception {
        for (int i = 1; i <= 10; i++) {
            // The red part, 20 * i, runs from 20 to 200, inside the 0 to 255 range, so each
            // picture differs.
            PhoneMedia.addPicture("p" + i + ".jpg", 400, 300, new Color(20 * i, 100, 150));
        }
        PictureSelectorActivity picker = host.open(PictureSelectorActivity.class, "/edit/EditSelectorActivity");
        // The tenth click is ignored, so the label stays at 9 of 9.
        for (int i = 1; i <= 10; i++) {
            host.click(described("p" + i + ".jpg"));
        }
        assertNotNull(host.text("完成(9/9)"));
        host.click(host.text("完成(9/9)"));
        answer(picker);
        EditPictureActivity pictures = host.waitFor(EditPictureActivity.class, WAIT);
        assertEquals(9, pictures.mediaList.size());
        host.click(host.text(ResourceUtils.getString(com.norberex.edit.R.string.common_next)));
        EditDynamicActivity post = host.waitFor(EditDynamicActivity.class, WAIT);
        assertEquals(9, post.pictureAdapter.getData().size());
        // The data and the item count are both nine, so the full grid adds no extra add cell.
        assertEquals(9, post.pictureAdapter.getItemCount());
    }

    /** Stamps: tapping the picture under the tags leaves the stamp screen open; done saves and closes it. */
    @Test
    public void tappingThePictureKeepsTheStampScreenOpen() throws Exception {
        PhoneMedia.addPicture("sea.jpg", 800, 600, Color.BLUE);
        PictureSelectorActivity picker = host.open(PictureSelectorActivity.class, "/edit/EditSelectorActivity");
        host.click(described("sea.jpg"));
        host.click(host.text("完成(1/9)"));
        answer(picker);
        EditPictureActivity pictures = host.waitFor(EditPictureActivity.class, WAIT);
        host.click(pictures.binding.tvPictureStamp);
        StampPictureActivity stamp = host.waitFor(StampPictureActivity.class, WAIT);
        assertNotNull(stamp);
        // A tap on the picture under the tags must not close the stamp screen; only the done
        // button does.
        host.click(stamp.binding.rdtlStampLayout);
        assertFalse(stamp.isFinishing());
        host.click(stamp.binding.mDownBtn);
        assertTrue(stamp.isFinishing());
    }

    /** A video whose upload is refused (the session ended meanwhile) stays unsent: log-in opens, publishing waits for it. */
    @Test
    public void refusedUploadKeepsTheWorkUnsent() throws Exception {
        PhoneMedia.addVideo("clip.mp4", 50_000, 5_000);
        PictureSelectorActivity picker = host.open(PictureSelectorActivity.class, "/edit/EditSelectorActivity");
        host.click(host.text("视频"));
        host.click(described("clip.mp4"));
        // Logging the user in again on the server while the picker is open ends the app's session,
        // so the upload that starts after the picker returns is refused.
        server.state.logIn(me);
        host.click(host.text("完成(1/1)"));
        answer(picker);
        assertTrue(host.until(() -> "video resource error".equals(lastToast()), WAIT));
        assertNotNull(host.waitFor(com.dorlenia.login.activity.PhoneLoginActivity.class, WAIT));
        // The log-in screen is now in front, so the work screen is taken as the last one of its
        // class.
        EditVideoWorkActivity work = host.last(EditVideoWorkActivity.class);
        assertTrue(server.state.table("videos").all().isEmpty());
        work.binding.etTitle.setText("没有上传成功的视频");
        // The publish button is searched in the work screen's own views, because the log-in screen
        // covers it.
        host.click(standin.Host.withText(work.getWindow().getDecorView(),
                ResourceUtils.getString(com.norberex.edit.R.string.edit_publish)));
        // Publishing is refused with the wait-for-upload message, since no video row was ever
        // written.
        assertEquals(ResourceUtils.getString(com.norberex.edit.R.string.edit_please_wait_upload_success),
                lastToast());
        assertTrue(posts(p -> p.get("uid").getAsInt() == me.id).isEmpty());
    }

    /** With five drafts kept, a sixth is not added. */
    @Test
    public void draftOverTheLimitIsNotKept() throws Exception {
        List<draft.WorkDraft> five = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            draft.WorkDraft kept = new draft.WorkDraft();
            kept.setVideoPath("6");
            kept.setDraftId("旧草稿" + i);
            five.add(kept);
        }
        // Five drafts are stored under the draft key before the editor opens, so the limit is
        // already reached.
        DataSaveUtils.getInstance().put("key_works_draft", com.blankj.utilcode.util.GsonUtils.toJson(five));
        EditDynamicActivity post = openEmptyPost();
        post.viewBinding.etSendDynamicContent.setText("第六个草稿");
        post.onBackPressed();
        host.run(300);
        host.click(host.text(ResourceUtils.getString(com.norberex.edit.R.string.retained)));
        List<draft.WorkDraft> drafts = draft.DraftManager.getInstance().getDrafts();
        assertEquals(5, drafts.size());
        // Still five drafts, and the first is the oldest one unchanged, so the sixth was neither
        // added nor put in front.
        assertEquals("旧草稿0", drafts.get(0).getDraftId());
    }

    /** A post whose text begins with the friend's name takes the @ of that friend and is published with it. */
    @Test
    public void mentionOfAFriendWhoseNameBeginsTheText() throws Exception {
        EditDynamicActivity post = openEmptyPost();
        post.viewBinding.etSendDynamicContent.setText("Bo 拍的夜景 ");
        // The cursor goes to the end, so the mention is inserted after the text and not at its
        // start.
        post.viewBinding.etSendDynamicContent.setSelection(post.viewBinding.etSendDynamicContent.length());
        host.click(post.viewBinding.ivSendDynamicAddAt);
        assertTrue(host.until(() -> host.text("Bo") != null, WAIT));
        host.click((View) host.text("Bo").getParent());
        host.run(200);
        // The name at the start of the text stays plain, and one @Bo is added at the end.
        assertEquals("Bo 拍的夜景 @Bo", post.getContentText());
        // The mention, and only it, is coloured.
        android.text.Editable field = post.viewBinding.etSendDynamicContent.getText();
        Object[] colours = field.getSpans(0, field.length(), android.text.style.ForegroundColorSpan.class);
        assertEquals(1, colours.length);
        // The eight characters before the mention, "Bo", a space, four Chinese characters and a
        // space, put its colour span at index 8.
        assertEquals(8, field.getSpanStart(colours[0]));
        pickCircle(post.viewBinding.tvSendDynamicAddCircle);
        host.click(host.text(ResourceUtils.getString(com.norberex.edit.R.string.common_publish)));
        assertTrue(host.until(() -> !posts(p -> p.get("uid").getAsInt() == me.id).isEmpty(), WAIT));
        JsonObject published = posts(p -> p.get("uid").getAsInt() == me.id).get(0);
        assertEquals("Bo 拍的夜景 @Bo", app.support.UserMentionParser.toPlainText(published.get("content").getAsString()));
        assertEquals("2,", published.get("remind_list").getAsString());
    }

    /** The friend list's close button hides the sheet. */
    @Test
    public void closingTheFriendListHidesIt() throws Exception {
        EditDynamicActivity post = openEmptyPost();
        host.click(post.viewBinding.ivSendDynamicAddAt);
        assertTrue(host.until(() -> host.text("Bo") != null, WAIT));
        host.click(post.friendDialog.getDialog().findViewById(com.norberex.edit.R.id.iv_friend_close));
        // After closing, the sheet's dialog is either gone or hidden, and either one passes.
        assertTrue(host.until(() -> post.friendDialog.getDialog() == null || !post.friendDialog.getDialog().isShowing(), WAIT));
    }

    /** The keyboard's Done on the video work's title does nothing to the title or the screen. */
    @Test
    public void doneOnTheVideoTitleKeepsTheWork() throws Exception {
        PhoneMedia.addVideo("clip.mp4", 50_000, 5_000);
        PictureSelectorActivity picker = host.open(PictureSelectorActivity.class, "/edit/EditSelectorActivity");
        host.click(host.text("视频"));
        host.click(described("clip.mp4"));
        host.click(host.text("完成(1/1)"));
        answer(picker);
        EditVideoWorkActivity work = host.waitFor(EditVideoWorkActivity.class, WAIT);
        assertNotNull(work);
        work.binding.etTitle.setText("海边日落延时摄影");
        // The Done action is sent straight to the title field, as the keyboard would send it.
        work.binding.etTitle.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        host.run(200);
        assertEquals("海边日落延时摄影", work.binding.etTitle.getText().toString());
        assertTrue(!work.isFinishing());
    }

    // ------------------------------------------------------------------------------------------------------

    /** The post editor opened the way a circle page or a resumed link opens it, without media. */
    EditDynamicActivity openEmptyPost() {
        // Opened by route without extras, so the editor starts with no media.
        EditDynamicActivity post = host.open(EditDynamicActivity.class, "/edit/EditDynamicActivity");
        return post;
    }

    /** Opens the circle selector sheet with the view and picks "Phone Talk" in it. */
    void pickCircle(View opener) {
        // The circle sheet lists categories first, so "Phones" is opened before "Phone Talk" is
        // picked, each row clicked through rowOf.
        host.click(opener);
        assertTrue(host.until(() -> host.text("Phones") != null, WAIT));
        host.click(rowOf(host.text("Phones")));
        assertTrue(host.until(() -> host.text("Phone Talk") != null, WAIT));
        host.click(rowOf(host.text("Phone Talk")));
    }

    /** Waits until the screen finished and the host handed its result to the screen that started it. */
    void answer(Activity finished) {
        // The result reaches the starting screen only after the finished screen is gone, so the
        // host runs a little more.
        assertTrue(host.until(finished::isFinishing, WAIT));
        host.run(100);
    }

    /** The posts published during the test that pass the test. */
    List<JsonObject> posts(Predicate<JsonObject> test) {
        return server.state.table("posts").where(p -> p.get("id").getAsInt() > lastPostId && test.test(p));
    }

    /**
     * Returns the status code only when the body is non-empty, and -1 otherwise, so an empty 200
     * fails the callers' checks; the response is closed after reading.
     */
    int get(String url) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes().length > 0 ? response.code() : -1;
        }
    }

    /**
     * Matches the content description exactly; a view without one is compared as the empty string,
     * and null comes back when nothing on screen matches.
     */
    View described(String description) {
        return host.onScreen(v -> description.contentEquals(v.getContentDescription() == null ? "" : v.getContentDescription()));
    }
}
