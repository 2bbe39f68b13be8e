package com.norberex.reuse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlenia.common.jsbridge.WVJBWebView;
import com.norberex.reuse.activity.WVJBWebViewActivity;
import com.norberex.reuse.share.ui.ShareDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

/**
 * An H5 page of the stand-in server in WVJBWebViewActivity, opened by its route as a link does.
 * Robolectric runs no page script, so the test plays the page's side of the WVJB bridge: it calls
 * the "WVJBInterface" object the bridge script calls, and reads what the app evaluates in the page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest extends ReuseTestBase {

    private WVJBWebViewActivity page;
    private WVJBWebView webView;
    private String url;

    @Before
    public void openPage() {
        url = server.baseUrl() + "h5/task.html";
        page = host.open(WVJBWebViewActivity.class, ARouter.getInstance().build("/reuse/WVJBWebViewActivity")
                .withString("common_web_url", url)
                .withBoolean("common_web_delayed", false));
        webView = page.binding.wvWebViewLayout;
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // The page finished loading: the bridge script goes in and the queued app calls follow.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
    }

    private void pageSends(String message) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface("WVJBInterface");
        Method notice = bridge.getClass().getMethod("notice", String.class);
        notice.setAccessible(true);
        notice.invoke(bridge, message);
        idle();
    }

    @Test
    public void thePagesShareCallOpensTheSharePanel() throws Exception {
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("_handleMessageFromJava"));
        pageSends("{\"handlerName\":\"jsBridgeCall\",\"data\":{\"action\":\"GENERAL_SHARE\","
                + "\"params\":{\"url\":\"" + url + "\",\"describe\":\"Tasks\",\"height\":300,\"isPost\":0}}}");
        assertTrue(host.until(() -> page.shareDialog != null && page.shareDialog.isAdded(), 5000));
        Fragment shown = page.getSupportFragmentManager().getFragments().get(page.getSupportFragmentManager().getFragments().size() - 1);
        assertTrue(shown instanceof ShareDialog);
    }

    @Test
    public void aCallToAnUnknownHandlerGetsNoAnswer() throws Exception {
        String before = shadowOf(webView).getLastEvaluatedJavascript();
        pageSends("{\"handlerName\":\"noSuchHandler\",\"data\":{},\"callbackId\":\"cb_7_1\"}");
        host.run(300);
        String after = shadowOf(webView).getLastEvaluatedJavascript();
        assertEquals(before, after);
        assertFalse(after.contains("cb_7_1"));
        assertTrue(page.shareDialog == null);
    }
}
