/*
 * Opens the forum's photo-topic send page in a WebView, passing activity_id and typeid from the
 * intent as query parameters. It exposes itself to the page as "zte" so the page can close the
 * screen when done.
 */
package cn.talletia.bbs.ui.activity;

import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.base.BaseWebToolActivity;

/**
 * The forum's page for sending a photo to a photo topic ("activity_id" and "typeid" extras from
 * LoveShootActivity). The page closes itself through zte.toback().
 */
public class LoveShootSendWebToolActivity extends BaseWebToolActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_love_shoot_send;
    }

    @Override
    protected void initView() {
        ImageView backButton = (ImageView) findViewById(R.id.title_iv_back);
        TextView titleText = (TextView) findViewById(R.id.title_tv_center);
        WebView webView = (WebView) findViewById(R.id.love_send_wv);
        backButton.setOnClickListener(this);
        titleText.setText("发布");
        // Added before loadWeb so the page sees the interface from its first load.
        webView.addJavascriptInterface(this, "zte");
        // The extras are concatenated without encoding, and a missing one appears as "null".
        loadWeb(webView, (ProgressBar) findViewById(R.id.load_pb),
                "https://forum.example/forum.php?mod=app_topic_send&activity_id="
                        + getIntent().getStringExtra("activity_id") + "&typeid=" + getIntent().getStringExtra("typeid"));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_iv_back) {
            finish();
        }
    }

    /**
     * Close call made by the page, with the same effect as the back arrow.
     */
    @JavascriptInterface
    public void toback() {
        finish();
    }
}
