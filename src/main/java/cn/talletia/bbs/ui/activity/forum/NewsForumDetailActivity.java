/*
 * Shows a forum thread page in a WebView and exposes this activity to page script as "zte".
 * onCreate wires the WebView client, shows progress and loads the address built by detailUrl. The
 * client keeps the forum's own https pages in the WebView, hands every other link to outside apps,
 * and swaps in a reload panel when loading fails. Page script calls the @JavascriptInterface
 * methods to log in, leave, share, save images or open other screens. finishWithAnim adds the main
 * screen when the page was opened from the start ad.
 */
package cn.talletia.bbs.ui.activity.forum;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.base.BaseNewsForumActivity;
import cn.talletia.bbs.ui.activity.AuthenticationWebToolActivity;
import cn.talletia.bbs.ui.activity.NavActivity;
import cn.talletia.bbs.ui.activity.common.CommonWebActivity;
import cn.talletia.bbs.ui.activity.me.MeShowUserInfoActivity;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.BitMapInfo;
import cn.talletia.bbs.utils.SpUtil;
import cn.talletia.bbs.utils.baseUtil;

/**
 * A thread of the forum: the forum's thread page (mod=app_thread_detail) for the "tid" extra,
 * scrolled to "pid" or "position" when given, with the "zte" JavaScript interface. Opened from
 * the start ad ("start_ad"), back goes on to the main screen.
 */
public class NewsForumDetailActivity extends BaseNewsForumActivity {

    private WebView webView;
    private LinearLayout noNetworkLayout;
    private boolean fromStartAd;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_news_forum_detail;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the presence of "start_ad" matters, not its value.
        fromStartAd = getIntent().hasExtra("start_ad");
        webView = (WebView) findViewById(R.id.news_detail_wv);
        noNetworkLayout = (LinearLayout) findViewById(R.id.no_network_reload_ll);
        TextView reloadText = (TextView) findViewById(R.id.no_network_reload_tv_reloading);
        reloadText.setOnClickListener(this);
        // Every method below marked @JavascriptInterface becomes callable from page script under
        // "zte".
        webView.addJavascriptInterface(this, "zte");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                // Only https links on the forum's own host return false, letting the WebView load
                // them itself. Every other link goes to the system as ACTION_VIEW.
                if ("https".equals(uri.getScheme()) && "forum.example".equals(uri.getHost())) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    // no app can open this link
                }
                // Returns true even when no app could open the link, so the WebView never loads it
                // either way.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                setProgressVisible(false);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // On a load error the page is hidden and the reload panel shown; onClick reverses
                // this when reloading.
                webView.setVisibility(View.GONE);
                noNetworkLayout.setVisibility(View.VISIBLE);
                setProgressVisible(false);
            }
        });
        setProgressVisible(true);
        initWeb(webView, detailUrl());
    }

    private String detailUrl() {
        Intent intent = getIntent();
        // netModel is "wifi" or "3g", nightModel is "1" or "0" from AppUtil.getIsnotifynew, and
        // picModel is the stored PIC_MODEL, defaulting to "1". Without "pid" or "position" extras
        // those parameters go out empty, as "&pid=&position=".
        String netModel = baseUtil.isWifi(getApplicationContext()) ? "wifi" : "3g";
        String nightModel = AppUtil.getIsnotifynew(getApplicationContext()) ? "1" : "0";
        return "https://forum.example/forum.php?mod=app_thread_detail&tid=" + intent.getStringExtra("tid")
                + "&pid=" + (intent.hasExtra("pid") ? intent.getStringExtra("pid") : "")
                + "&position=" + (intent.hasExtra("position") ? intent.getStringExtra("position") : "")
                + "&netModel=" + netModel + "&nightModel=" + nightModel
                + "&picModel=" + SpUtil.getString(getApplicationContext(), "PIC_MODEL", "1")
                + "&language=" + AppUtil.getLanguage(getApplicationContext());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.no_network_reload_tv_reloading) {
            // Reloads only with a network; otherwise a toast is shown and the reload panel stays.
            if (baseUtil.isNetworkAvailable(getApplicationContext())) {
                noNetworkLayout.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                setProgressVisible(true);
                webView.reload();
            } else {
                showToast2(String.valueOf(getResources().getText(R.string.no_internet)));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's history and leaves the activity only when there is none
        // left.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** From the start ad the main screen opens next, as the start would have done. */
    @Override
    protected void finishWithAnim() {
        if (fromStartAd) {
            startActivity(new Intent(this, NavActivity.class));
        }
        super.finishWithAnim();
    }

    @JavascriptInterface
    public void toLogin() {
        openWechatEntry();
    }

    @JavascriptInterface
    public void toback() {
        finishWithAnim();
    }

    @JavascriptInterface
    public void tomain() {
        // Opens the main screen and finishes directly, bypassing the start-ad step in
        // finishWithAnim.
        openClassWithAnim(NavActivity.class);
        finish();
    }

    @JavascriptInterface
    public void toMeOherActivity(String uid) {
        // A uid equal to the user's own does nothing; any other opens that user's profile as
        // "OtherId".
        if (!TextUtils.equals(uid, getUid())) {
            Intent intent = new Intent(getApplicationContext(), MeShowUserInfoActivity.class);
            intent.putExtra("OtherId", uid);
            startActivity(intent);
        }
    }

    @JavascriptInterface
    public void shareText(final String content, final String link, final String imageUrl) {
        // WebView calls interface methods off the main thread, so the popup is set up on the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // &quot; entities become double quotes again, and a null image address becomes "".
                initPopupWindow(content.replace("&quot;", "\""), link, imageUrl == null ? "" : imageUrl);
            }
        });
    }

    @JavascriptInterface
    public void toSaveBitmap(String url) {
        // The image download is attempted only with a network.
        if (baseUtil.isNetworkAvailable(getApplicationContext())) {
            BitMapInfo.downLoadBitmap(getApplicationContext(), url);
        } else {
            showToast2(String.valueOf(getResources().getText(R.string.no_internet)));
        }
    }

    @JavascriptInterface
    public void toReward(String link) {
        Intent intent = new Intent(getApplicationContext(), CommonWebActivity.class);
        intent.putExtra("link", link);
        startActivity(intent);
    }

    @JavascriptInterface
    public void toOtherLink(String pageType) {
        Intent intent = new Intent(getApplicationContext(), AuthenticationWebToolActivity.class);
        intent.putExtra("page_type", pageType);
        openIntentWithAnim(intent);
    }
}
