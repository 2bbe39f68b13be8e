/*
 * Checks the content screens, each opened the way a link would open it: host.open with a route
 * path and the key_content_id extra, after start(). Every test logs in the ME user of the base
 * class, picks a seeded post by its text and checks the outcome both on screen and in the server's
 * tables. Dialogs are reached through ShadowDialog.getLatestDialog, so each wait checks that the
 * latest dialog is the expected one and is showing. The comment and sharePanelOf helpers give the
 * tests the comment input and the toolbar's share panel, and the screens are drawn with
 * Robolectric's native graphics.
 */
package cn.talletia.home.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.talletia.home.R;
import cn.talletia.home.content.ui.activity.DynamicDetailActivity;

import com.google.gson.JsonObject;
import com.norberex.reuse.comments.widget.keyboard.CustomKeyBoardDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;
import static resource.ResourceUtils.getString;
import static standin.Host.rowOf;

import cn.talletia.home.content.ui.activity.WorkDetailArticleActivity;
import cn.talletia.home.content.ui.activity.WorkDetailVideoActivity;

import com.dorlenia.aliplayer.PlayerHelper;
import com.dorlenia.aliplayer.widget.AliyunVodPlayerView;
import com.dorlenia.common.jsbridge.WVJBWebView;

import cn.talletia.home.content.ui.activity.ForwardActivity;
import cn.talletia.home.content.ui.activity.WorksReportActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.State;
import standin.routes.HomeRoutes;
import standin.routes.ReuseRoutes;

/**
 * The content jobs (reading a post or work with its comments, forwarding, reporting), each started as a user or a
 * link reaches it, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentJobsTest extends ContentTestBase {

    @Test
    public void readAPostLikeFollowCollectAndComment() throws Exception {
        State.User me = host.logIn(ME);
        JsonObject post = post("Sunset over the bay");
        String id = post.get("id").getAsString();
        // The author is found through the post's uid, so the checks below follow whichever user
        // the seed gave the post.
        State.User author = server.state.user(post.get("uid").getAsInt());
        // start() comes before any screen is opened, as in every test here.
        start();
        DynamicDetailActivity detail = host.open(DynamicDetailActivity.class, "/home/DynamicDetailActivity",
                "key_content_id", id);
        assertTrue(host.until(() -> host.shows("Sunset over the bay") && host.shows(author.name()), WAIT));
        // The post's grid holds a single picture.
        assertEquals(1, detail.dynamicDetailBinding.nineGridRv.getAdapter().getItemCount());
        host.capture("home_DynamicDetailActivity");

        host.click(view(R.id.tv_tools_love_num));
        assertTrue(host.until(() -> HomeRoutes.likedBy(post, me), WAIT));
        // The counter reads 2: the one like the post already has plus this one.
        assertTrue(host.until(() -> "2".contentEquals(((TextView) view(R.id.tv_tools_love_num)).getText()), WAIT));

        host.click(view(R.id.tv_base_user_focus));
        assertTrue(host.until(() -> !server.state.table("follows").where(f -> f.get("uid").getAsInt() == me.id
                && f.get("follow_uid").getAsInt() == author.id).isEmpty(), WAIT));
        // Once the user follows, the follow button is gone from the screen, so the lookup gives
        // null.
        assertTrue(host.until(() -> view(R.id.tv_base_user_focus) == null, WAIT));

        host.click(view(R.id.tv_tools_collect_num));
        // The collect tap opens a folder picker; the wait lasts until its list has at least one
        // row and a confirm button.
        assertTrue(host.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(com.dorlenia.common.R.id.tv_sure) != null
                && ((androidx.recyclerview.widget.RecyclerView) ShadowDialog.getLatestDialog().findViewById(com.dorlenia.common.R.id.rv_list)).getAdapter().getItemCount() > 0, WAIT));
        // Confirming with the picker's default choice must add a collection_items row for this
        // post.
        ShadowDialog.getLatestDialog().findViewById(com.dorlenia.common.R.id.tv_sure).performClick();
        assertTrue(host.until(() -> !server.state.table("collection_items").where(row -> id.equals(row.get("content_id").getAsString())).isEmpty(), WAIT));
        assertTrue(host.until(() -> "1".contentEquals(((TextView) view(R.id.tv_tools_collect_num)).getText()), WAIT));

        comment(id, "What a colour");
        assertTrue(host.until(() -> host.shows("What a colour"), WAIT));
        host.capture("home_DynamicDetailActivity_commented");
    }

    @Test
    public void readAnArticleWorkThroughTheBridgeAndReplyToItsPoll() throws Exception {
        State.User me = host.logIn(ME);
        JsonObject work = post("Ten tips for night photos");
        String id = work.get("id").getAsString();
        start();
        WorkDetailArticleActivity detail = host.open(WorkDetailArticleActivity.class,
                "/home/WorkDetailArticleActivity", "key_content_id", id);
        // Both the editor's name on screen and a loaded contentDetail must be present before the
        // web page is checked.
        assertTrue(host.until(() -> host.shows("Home Editor") && detail.contentDetail != null, WAIT));

        // The H5 page loads from the package the app downloaded and unpacked: the bridge goes in and the detail
        // queued for the page follows it.
        WVJBWebView web = detail.articleBinding.webView;
        // The URL the web view last loaded must be a path to a file on disk, which is where the
        // downloaded package was unpacked.
        assertTrue(host.until(() -> new java.io.File(Uri.parse(shadowOf(web).getLastLoadedUrl()).getPath()).exists(), WAIT));
        // Robolectric's web view runs no pages, so the test reports the finished load itself to
        // trigger the bridge setup.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        String sent = shadowOf(web).getLastEvaluatedJavascript();
        // The last script sent to the page must call transFerInfo and carry the detail's text.
        assertTrue(sent, sent.contains("transFerInfo") && sent.contains("Hold still, lower the ISO"));
        host.capture("home_WorkDetailArticleActivity");

        // The page's poll asks (through the bridge) for a comment on the chosen option; the comment counts the vote.
        Object bridge = shadowOf(web).getJavascriptInterface("WVJBInterface");
        // The bridge's notice method is called by reflection, as the page's script would call it,
        // with a voteComment message; setAccessible lets the call through even when the bridge
        // class is not public.
        java.lang.reflect.Method notice = bridge.getClass().getMethod("notice", String.class);
        notice.setAccessible(true);
        notice.invoke(bridge,
                "{\"handlerName\":\"voteComment\",\"data\":{\"title\":\"Midnight\",\"comment_id\":\"2\",\"anonymous_type\":0}}");
        assertTrue(host.until(() -> ShadowDialog.getLatestDialog() instanceof CustomKeyBoardDialog
                && ShadowDialog.getLatestDialog().isShowing(), WAIT));
        Dialog keyboard = ShadowDialog.getLatestDialog();
        ((EditText) keyboard.findViewById(com.norberex.reuse.R.id.et_input)).setText("Night mode wins");
        keyboard.findViewById(com.norberex.reuse.R.id.tv_bottom_send).performClick();
        assertTrue(host.until(() -> !server.state.table(ReuseRoutes.COMMENTS).where(row -> id.equals(row.get("target").getAsString())
                && "Night mode wins".equals(row.get("content").getAsString())).isEmpty(), WAIT));
        // The first vote attached to this post is the poll.
        int voteId = server.state.table("votes").where(v -> id.equals(v.get("post_id").getAsString())).get(0).get("id").getAsInt();
        // option_id 2 matches the comment_id "2" sent in the message, so the comment also counts
        // as that user's vote.
        assertEquals(1, server.state.table("vote_casts").where(c -> c.get("vote_id").getAsInt() == voteId
                && c.get("uid").getAsInt() == me.id && c.get("option_id").getAsInt() == 2).size());
        comment(id, "Tripod or not?");
        // The tab count reads 2: the poll comment plus this one.
        assertTrue(host.until(() -> "2".contentEquals(commentCount(detail.articleBinding.tbComment)), WAIT));
    }

    @Test
    public void aLikeTappedBeforeTheDetailLoadedLeavesTheLikeButtonWorking() throws Exception {
        State.User me = host.logIn(ME);
        JsonObject post = post("Sunset over the bay");
        // Under review and someone else's: the server refuses the detail, the screen shows its no-permission view.
        post.addProperty("status", "2");
        start();
        DynamicDetailActivity detail = host.open(DynamicDetailActivity.class, "/home/DynamicDetailActivity",
                "key_content_id", post.get("id").getAsString());
        // The refused detail leaves contentDetail null and fills the no-permission view instead.
        assertTrue(host.until(() -> detail.noPermissionBinding != null, WAIT));
        host.click(view(R.id.tv_tools_love_num));
        host.run(1000);
        // The early tap must neither like the post nor leave the screen.
        assertTrue(detail.contentDetail == null && host.front() == detail && !HomeRoutes.likedBy(post, me));

        // Once published, a pull to refresh loads the detail and the like goes through.
        post.addProperty("status", "1");
        // Calling onRefresh directly stands for the pull to refresh.
        detail.onRefresh();
        assertTrue(host.until(() -> detail.contentDetail != null, WAIT));
        host.click(view(R.id.tv_tools_love_num));
        assertTrue(host.until(() -> HomeRoutes.likedBy(post, me), WAIT));
    }

    /** Writes a comment in the footer's input (taps a second apart pass its throttle); the server holds it. */
    void comment(String id, String text) {
        host.run(1000);
        // The footer's input opens the keyboard dialog, and the text is typed there.
        host.click(view(R.id.tv_tools_input));
        assertTrue(host.until(() -> ShadowDialog.getLatestDialog() instanceof CustomKeyBoardDialog
                && ShadowDialog.getLatestDialog().isShowing(), WAIT));
        Dialog keyboard = ShadowDialog.getLatestDialog();
        ((EditText) keyboard.findViewById(com.norberex.reuse.R.id.et_input)).setText(text);
        keyboard.findViewById(com.norberex.reuse.R.id.tv_bottom_send).performClick();
        // A comment counts as sent only once the server holds a row with this target and text.
        assertTrue(host.until(() -> !server.state.table(ReuseRoutes.COMMENTS).where(row -> id.equals(row.get("target").getAsString())
                && text.equals(row.get("content").getAsString())).isEmpty(), WAIT));
    }

    /** The count on the comment tab of a work's detail. */
    static CharSequence commentCount(com.google.android.material.tabs.TabLayout tabs) {
        // Tab 0 is the comment tab, and its count view shows the number of comments.
        return ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_tab_num)).getText();
    }

    @Test
    public void watchAVideoWorkAndFollowItsAuthor() throws Exception {
        State.User me = host.logIn(ME);
        JsonObject work = post("Unboxing the new phone");
        State.User author = server.state.user(work.get("uid").getAsInt());
        start();
        WorkDetailVideoActivity detail = host.open(WorkDetailVideoActivity.class, "/home/WorkDetailVideoActivity",
                "key_content_id", work.get("id").getAsString());
        assertTrue(host.until(() -> host.shows(author.name()) && host.shows(getString(com.norberex.reuse.R.string.common_comment)), WAIT));
        AliyunVodPlayerView player = detail.activityBinding.superPlayerView;
        // The player is checked as prepared rather than started, since this test does not wait for
        // playback.
        assertTrue(PlayerHelper.getCurrentPlayer() == player && player.playerState == AliyunVodPlayerView.STATE_PREPARED);
        host.capture("home_WorkDetailVideoActivity");

        host.click(view(R.id.tv_works_article_focus));
        assertTrue(host.until(() -> !server.state.table("follows").where(f -> f.get("uid").getAsInt() == me.id
                && f.get("follow_uid").getAsInt() == author.id).isEmpty(), WAIT));
        // After the follow, the loaded detail also marks the user as a fan.
        assertTrue(detail.contentDetail.isIs_fans());
        comment(work.get("id").getAsString(), "Nice box");
        comment(work.get("id").getAsString(), "Which colour?");
        // The two comments above bring the tab count to 2.
        assertTrue(host.until(() -> "2".contentEquals(commentCount(detail.activityBinding.tbComment)), WAIT));
    }

    /** Opens the post's detail and its share panel (the toolbar's more button). */
    Dialog sharePanelOf(String id) {
        start();
        DynamicDetailActivity detail = host.open(DynamicDetailActivity.class, "/home/DynamicDetailActivity",
                "key_content_id", id);
        assertTrue(host.until(() -> detail.contentDetail != null, WAIT));
        // The toolbar's more button opens the share panel, which also holds the report row.
        host.click(view(R.id.iv_base_toolbar_more));
        assertTrue(host.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(com.norberex.reuse.R.id.rl_report) != null, WAIT));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void forwardAPostWithText() throws Exception {
        State.User me = host.logIn(ME);
        JsonObject origin = post("Sunset over the bay");
        String id = origin.get("id").getAsString();
        // The share count is read before forwarding, so the check below can expect one more.
        int shares = origin.get("share_num").getAsInt();
        Dialog panel = sharePanelOf(id);
        View forward = panel.findViewById(com.norberex.reuse.R.id.rl_dynamics);
        // The forward row must be shown in the panel before it can be tapped.
        assertEquals(View.VISIBLE, forward.getVisibility());
        host.click(forward);
        ForwardActivity screen = host.waitFor(ForwardActivity.class, WAIT);
        assertNotNull(screen);
        assertTrue(host.until(() -> host.shows("Sunset over the bay"), WAIT));
        ((EditText) screen.findViewById(R.id.content_et)).setText("Look at this sky");
        host.capture("home_ForwardActivity");
        // The right-hand text of the toolbar sends the forward.
        host.click(screen.findViewById(com.dorlenia.common.R.id.tv_toolbar_right_text));

        assertTrue(host.until(() -> screen.isFinishing(), WAIT));
        // The forward is stored as a new post with the typed text, linked to its original through
        // origin_id.
        JsonObject repost = post("Look at this sky");
        assertEquals(me.id, repost.get("uid").getAsInt());
        assertEquals(origin.get("id").getAsInt(), repost.get("origin_id").getAsInt());
        assertEquals(shares + 1, origin.get("share_num").getAsInt());
        assertTrue(!server.state.table(ReuseRoutes.FORWARDS).where(row -> id.equals(row.get("target").getAsString())
                && "Look at this sky".equals(row.get("content").getAsString())).isEmpty());
        // The recommend feed lists the forward with its original.
        String feed = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "contentcp/homecontentes").build())
                .execute().body().string();
        // Fetching the recommend feed over plain HTTP shows that the server lists the forward
        // together with its original's content.
        assertTrue(feed, feed.contains("Look at this sky") && feed.contains("origin_content"));
    }

    @Test
    public void reportAPostWithAReason() throws Exception {
        State.User me = host.logIn(ME);
        String id = post("Sunset over the bay").get("id").getAsString();
        // The report row of the share panel opens the report screen.
        host.click(sharePanelOf(id).findViewById(com.norberex.reuse.R.id.rl_report));
        WorksReportActivity report = host.waitFor(WorksReportActivity.class, WAIT);
        assertNotNull(report);
        assertTrue(host.until(() -> host.shows("Insulting or abusive"), WAIT));
        // rowOf turns the reason's text view into its row, and that row takes the tap.
        host.click(rowOf(host.text("Insulting or abusive")));
        ((EditText) report.findViewById(R.id.et_input_words)).setText("Rude words in the text");
        host.capture("home_WorksReportActivity");
        host.click(report.findViewById(R.id.tv_commit_report));

        assertTrue(host.until(() -> report.isFinishing(), WAIT));
        // The first row is taken as the new report, which assumes the reports table was empty
        // before.
        JsonObject row = server.state.table("reports").all().get(0);
        assertEquals(me.id, row.get("uid").getAsInt());
        assertEquals(id, row.get("content_id").getAsString());
        // cate_id must resolve through report_reasons to the reason that was tapped.
        assertEquals("Insulting or abusive", server.state.table("report_reasons").find(row.get("cate_id").getAsInt()).get("name").getAsString());
        assertEquals("Rude words in the text", row.get("notes").getAsString());
    }
}
