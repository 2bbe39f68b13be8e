/*
 * Generic web screen. onCreate puts the link extra onto the forum host when it is relative,
 * registers the "zte" bridge for forum links and loads the page with a progress indicator. Each
 * bridge method first checks onForumPage, which onPageStarted recomputes for every navigation, so
 * calls from pages off the forum host do nothing or return null. Back walks the web history first,
 * and closing after the start ad goes on to NavActivity.
 */
package cn.talletia.bbs.ui.activity.common;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.base.BaseNewsForumActivity;
import cn.talletia.bbs.ui.activity.NavActivity;

/**
 * A web page with a title: extra "link" (absolute, or a forum path such as
 * "forum.php?mod=app_vip"), "toptitle", and "start_ad" when opened from the start ad (back then
 * goes on to the main screen). Forum pages get the "zte" JavaScript interface.
 */
public class CommonWebActivity extends BaseNewsForumActivity {

    /**
     * Prefix used both to complete relative links and to decide whether the current page counts as
     * a forum page.
     */
    public static final String FORUM_HOST = "https://forum.example/";

    protected WebView webView;
    /**
     * True whenever the intent carries "start_ad"; the extra's value is never read.
     */
    private boolean fromStartAd;
    /**
     * volatile because onPageStarted writes it on the UI thread while the bridge methods read it
     * on the WebView's JavaScript thread.
     */
    private volatile boolean onForumPage;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_common_web;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("toptitle");
        initTitleBar(title == null ? "" : title);
        fromStartAd = getIntent().hasExtra("start_ad");
        webView = (WebView) findViewById(R.id.common_web_wv);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrl(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Recomputed at the start of each page load, so the check follows the page now
                // being shown, not the first link.
                onForumPage = url != null && url.startsWith(FORUM_HOST);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                setProgressVisible(false);
            }
        });
        String link = getIntent().getStringExtra("link");
        if (link == null) {
            link = "";
        }
        if (!link.startsWith("http://") && !link.startsWith("https://")) {
            link = FORUM_HOST + link;
        }
        // The bridge is attached only when the first page is on the forum host; after that, every
        // call still depends on onForumPage.
        if (link.startsWith(FORUM_HOST)) {
            webView.addJavascriptInterface(this, "zte");
        }
        // Shown before the load starts and hidden again in onPageFinished.
        setProgressVisible(true);
        initWeb(webView, link);
    }

    /** The text view at the right of the title bar, hidden unless a screen uses it. */
    protected TextView getTitleRight() {
        return (TextView) findViewById(R.id.title_tv_right);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_iv_back) {
            finishWithAnim();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, back steps through it; only after that does the
        // activity's own back handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** From the start ad the main screen opens next, as the start would have done. */
    @Override
    protected void finishWithAnim() {
        // Runs both for the title back arrow and for the page's toback call.
        if (fromStartAd) {
            startActivity(new Intent(this, NavActivity.class));
        }
        super.finishWithAnim();
    }

    @JavascriptInterface
    public void toLogin() {
        if (!onForumPage) return;
        openWechatEntry();
    }

    @JavascriptInterface
    public void toback() {
        if (!onForumPage) return;
        // Bridge calls arrive off the UI thread, so the close is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finishWithAnim();
            }
        });
    }

    @JavascriptInterface
    public void shareText(final String title, final String link, final String imageUrl) {
        if (!onForumPage) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null image URL is passed on as an empty string.
                initPopupWindow(title, link, imageUrl == null ? "" : imageUrl);
            }
        });
    }

    @JavascriptInterface
    public void loadDeeplink(String link) {
        if (!onForumPage) return;
        // If no app handles the link, the exception is caught and nothing happens.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            // no app handles this link
        }
    }

    @JavascriptInterface
    @Override
    public void toBrowser(String url) {
        if (!onForumPage) return;
        super.toBrowser(url);
    }

    @JavascriptInterface
    @Override
    public String getIMEI() {
        // Off the forum host the page gets null instead of the parent class's value.
        return onForumPage ? super.getIMEI() : null;
    }

    @JavascriptInterface
    @Override
    public String getMEID() {
        return onForumPage ? super.getMEID() : null;
    }
}
