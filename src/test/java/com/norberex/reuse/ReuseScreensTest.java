/*
 * Renders four of the part's screens with server data and saves each one through host.capture: the
 * comment list, the share panel, the H5 task page and the level notice. Native graphics mode is
 * set so the captures draw real pixels. Each screen is waited for or given run time before
 * capture. Each one is closed before the next opens, so the captures do not overlap.
 */
package com.norberex.reuse;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norberex.reuse.activity.LevelDialogActivity;
import com.norberex.reuse.activity.WVJBWebViewActivity;
import com.norberex.reuse.comments.ui.detail.CommentsFragment;
import com.norberex.reuse.share.ui.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Writes the part's screens (target/screens/reuse_*.png and .txt) with the data the stand-in
 * server filled in: comment list, share panel, H5 page, level notice.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReuseScreensTest extends ReuseTestBase {

    @Test
    public void screens() throws Exception {
        CommentsFragment comments = new CommentsFragment();
        Bundle args = new Bundle();
        args.putString("key_content_id", "1");
        comments.setArguments(args);
        AppCompatActivity host1 = host.show(comments);
        // Capturing only after three entries have loaded keeps an empty list out of the image.
        assertTrue(host.until(() -> comments.commentsAdapter != null && comments.commentsAdapter.getData().size() == 3, 5000));
        host.capture("reuse_comments");

        // The share dialog is given an empty callback, since only its look is captured.
        ShareDialog share = new ShareDialog(host1, () -> { });
        share.enableCopyLink().enableFollow().enableShareLayouts().enableDeleteWithPass(true)
                .setShareContent("First look", "", "A look at the camera");
        share.showShareWithIdText(host1.getSupportFragmentManager(), "1", "1", "1");
        host.run(300);
        host.capture("reuse_share");
        // Dismissing the panel and finishing its host keeps them out of the following captures.
        share.dismiss();
        host1.finish();

        // The page URL is built from the test server's base URL, so the H5 page loads from it.
        host.open(WVJBWebViewActivity.class, ARouter.getInstance().build("/reuse/WVJBWebViewActivity")
                .withString("common_web_url", server.baseUrl() + "h5/task.html")
                .withString("common_web_title", "Tasks")
                .withBoolean("common_web_back", true)
                .withBoolean("common_web_delayed", false));
        host.capture("reuse_web");

        host.open(LevelDialogActivity.class,
                ARouter.getInstance().build("/reuse/levelDialogActivity").withInt("/common/userLevel", 9));
        host.capture("reuse_level");
    }
}
