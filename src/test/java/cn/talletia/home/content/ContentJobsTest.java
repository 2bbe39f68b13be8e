package cn.talletia.home.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.talletia.home.R;
import cn.talletia.home.content.ui.activity.DynamicDetailActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.norberex.reuse.comments.widget.keyboard.CustomKeyBoardDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

import cn.talletia.home.content.ui.activity.WorkDetailArticleActivity;
import cn.talletia.home.content.ui.activity.WorkDetailVideoActivity;

import com.dorlenia.aliplayer.PlayerHelper;
import com.dorlenia.aliplayer.widget.AliyunVodPlayerView;
import com.dorlenia.common.jsbridge.WVJBWebView;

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
        State.User me = logIn(ME);
        JsonObject post = post("Sunset over the bay");
        String id = post.get("id").getAsString();
        State.User author = server.state.user(post.get("uid").getAsInt());
        ARouter.getInstance().build("/home/DynamicDetailActivity").withString("key_content_id", id).navigation(host.app);
        DynamicDetailActivity detail = host.waitFor(DynamicDetailActivity.class, WAIT);
        assertNotNull(detail);
        assertTrue(host.until(() -> shows("Sunset over the bay") && shows(author.name()), WAIT));
        assertEquals(1, detail.binding3.nineGridRv.getAdapter().getItemCount());
        host.capture("home_DynamicDetailActivity");

        click(view(R.id.tv_tools_love_num));
        assertTrue(host.until(() -> HomeRoutes.likedBy(post, me), WAIT));
        assertTrue(host.until(() -> "2".contentEquals(((TextView) view(R.id.tv_tools_love_num)).getText()), WAIT));

        click(view(R.id.tv_base_user_focus));
        assertTrue(host.until(() -> !server.state.table("follows").where(f -> f.get("uid").getAsInt() == me.id
                && f.get("follow_uid").getAsInt() == author.id).isEmpty(), WAIT));
        assertTrue(host.until(() -> view(R.id.tv_base_user_focus) == null, WAIT));

        click(view(R.id.tv_tools_collect_num));
        assertTrue(host.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(com.dorlenia.common.R.id.tv_sure) != null
                && ((androidx.recyclerview.widget.RecyclerView) ShadowDialog.getLatestDialog().findViewById(com.dorlenia.common.R.id.rv_list)).getAdapter().getItemCount() > 0, WAIT));
        ShadowDialog.getLatestDialog().findViewById(com.dorlenia.common.R.id.tv_sure).performClick();
        assertTrue(host.until(() -> !server.state.table("collection_items").where(row -> id.equals(row.get("content_id").getAsString())).isEmpty(), WAIT));
        assertTrue(host.until(() -> "1".contentEquals(((TextView) view(R.id.tv_tools_collect_num)).getText()), WAIT));

        click(view(R.id.tv_tools_input));
        assertTrue(host.until(() -> ShadowDialog.getLatestDialog() instanceof CustomKeyBoardDialog, WAIT));
        Dialog keyboard = ShadowDialog.getLatestDialog();
        ((EditText) keyboard.findViewById(com.norberex.reuse.R.id.et_input)).setText("What a colour");
        keyboard.findViewById(com.norberex.reuse.R.id.tv_bottom_send).performClick();
        assertTrue(host.until(() -> !server.state.table(ReuseRoutes.COMMENTS).where(row -> id.equals(row.get("target").getAsString())
                && "What a colour".equals(row.get("content").getAsString())).isEmpty(), WAIT));
        assertTrue(host.until(() -> shows("What a colour"), WAIT));
        host.capture("home_DynamicDetailActivity_commented");
    }

    @Test
    public void readAnArticleWorkThroughTheBridgeAndReplyToItsPoll() throws Exception {
        logIn(ME);
        JsonObject work = post("Ten tips for night photos");
        String id = work.get("id").getAsString();
        ARouter.getInstance().build("/home/WorkDetailArticleActivity").withString("key_content_id", id).navigation(host.app);
        WorkDetailArticleActivity detail = host.waitFor(WorkDetailArticleActivity.class, WAIT);
        assertNotNull(detail);
        assertTrue(host.until(() -> shows("Home Editor") && detail.contentDetail2 != null, WAIT));

        // The H5 page loads: the bridge goes in and the detail queued for the page follows it.
        WVJBWebView web = detail.binding4.webView;
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        String sent = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(sent, sent.contains("transFerInfo") && sent.contains("Hold still, lower the ISO"));
        host.capture("home_WorkDetailArticleActivity");

        // The page's poll asks (through the bridge) for a comment on the chosen option.
        Object bridge = shadowOf(web).getJavascriptInterface("WVJBInterface");
        java.lang.reflect.Method notice = bridge.getClass().getMethod("notice", String.class);
        notice.setAccessible(true);
        notice.invoke(bridge,
                "{\"handlerName\":\"voteComment\",\"data\":{\"title\":\"Night\",\"comment_id\":\"7\",\"anonymous_type\":0}}");
        assertTrue(host.until(() -> ShadowDialog.getLatestDialog() instanceof CustomKeyBoardDialog
                && ShadowDialog.getLatestDialog().isShowing(), WAIT));
        Dialog keyboard = ShadowDialog.getLatestDialog();
        ((EditText) keyboard.findViewById(com.norberex.reuse.R.id.et_input)).setText("Night mode wins");
        keyboard.findViewById(com.norberex.reuse.R.id.tv_bottom_send).performClick();
        assertTrue(host.until(() -> !server.state.table(ReuseRoutes.COMMENTS).where(row -> id.equals(row.get("target").getAsString())
                && "Night mode wins".equals(row.get("content").getAsString())).isEmpty(), WAIT));
    }

    @Test
    public void watchAVideoWorkAndFollowItsAuthor() throws Exception {
        State.User me = logIn(ME);
        JsonObject work = post("Unboxing the new phone");
        State.User author = server.state.user(work.get("uid").getAsInt());
        ARouter.getInstance().build("/home/WorkDetailVideoActivity").withString("key_content_id", work.get("id").getAsString())
                .navigation(host.app);
        WorkDetailVideoActivity detail = host.waitFor(WorkDetailVideoActivity.class, WAIT);
        assertNotNull(detail);
        assertTrue(host.until(() -> shows(author.name()) && shows(getString(com.norberex.reuse.R.string.common_comment)), WAIT));
        AliyunVodPlayerView player = detail.activityBinding.superPlayerView;
        assertTrue(PlayerHelper.getCurrentPlayer() == player && player.playerState == AliyunVodPlayerView.STATE_PREPARED);
        host.capture("home_WorkDetailVideoActivity");

        click(view(R.id.tv_works_article_focus));
        assertTrue(host.until(() -> !server.state.table("follows").where(f -> f.get("uid").getAsInt() == me.id
                && f.get("follow_uid").getAsInt() == author.id).isEmpty(), WAIT));
        assertTrue(detail.contentDetail3.isIs_fans());
    }
}
