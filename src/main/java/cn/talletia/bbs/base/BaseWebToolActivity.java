package cn.talletia.bbs.base;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import cn.talletia.bbs.MainApplication;
import cn.talletia.bbs.utils.AppUtil;

import java.lang.reflect.Method;

/**
 * Base of the tool screens (web tools, image preview): sets the layout, then initView; tracks the
 * activity in MainApplication; loads forum pages with the login cookies.
 */
public abstract class BaseWebToolActivity extends AppCompatActivity implements View.OnClickListener {

    protected abstract int getLayoutResId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((MainApplication) getApplication()).trackActivity(this);
        initView();
    }

    /**
     * Loads the url with JavaScript on, links opening in the same view and the progress bar hidden
     * once the page is mostly loaded. The forum cookies (uid, token) are set first.
     */
    @SuppressLint("SetJavaScriptEnabled")
    protected void loadWeb(WebView webView, final ProgressBar progressBar, String url) {
        AppUtil.saveCookie(getApplicationContext());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setVisibility(newProgress >= 80 ? View.GONE : View.VISIBLE);
            }
        });
        webView.loadUrl(url);
    }

    /** Night navigation bar colour (0xff2c2c2f) through the platform call or the vendor method. */
    public void setNaviColor(int color) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                getWindow().setNavigationBarColor(0xff2c2c2f);
            } else {
                Method method = getWindow().getClass().getMethod("setNavigationBarColorOfNubia", int.class);
                method.invoke(getWindow(), 0xff2c2c2f);
            }
        } catch (Exception e) {
            System.out.println("bar：：：:" + e.toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MainApplication.removeActivity(this);
    }
}
