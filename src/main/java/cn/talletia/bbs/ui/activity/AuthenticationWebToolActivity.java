/*
 * Opens the account page chosen by the page_type extra in a WebView. The title reads phone binding
 * when the extra is "1" and real-name verification otherwise, and the activity exposes itself to
 * the page as "zte" so the page can close the screen.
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
 * The forum's account page named by the "page_type" extra: "1" binds a mobile number, "2" the
 * real-name verification. The page closes itself through zte.toback().
 */
public class AuthenticationWebToolActivity extends BaseWebToolActivity {

    private WebView webView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_authentication_web;
    }

    @Override
    protected void initView() {
        String pageType = getIntent().getStringExtra("page_type");
        ImageView backButton = (ImageView) findViewById(R.id.title_iv_back);
        TextView titleText = (TextView) findViewById(R.id.title_tv_center);
        webView = (WebView) findViewById(R.id.auth_web_wv);
        backButton.setOnClickListener(this);
        // Any value other than "1", including null, gets the verification title.
        titleText.setText("1".equals(pageType) ? "绑定手机" : "实名认证");
        // Registered before loadWeb so the interface is already present on the first page load.
        webView.addJavascriptInterface(this, "zte");
        // A missing extra is concatenated into the URL as "page_type=null".
        loadWeb(webView, (ProgressBar) findViewById(R.id.load_pb),
                "https://forum.example/forum.php?mod=app_verified&page_type=" + pageType);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_iv_back) {
            finish();
        }
    }

    /**
     * Called from the page's JavaScript; it closes the screen the same way as the back arrow.
     */
    @JavascriptInterface
    public void toback() {
        finish();
    }
}
