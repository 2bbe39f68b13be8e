/*
 * Shows a forum page in a WebView and exposes this activity to that page as the JavaScript object
 * zte, which the page calls to open screens, share links, pick or draw images and control the
 * keyboard. onCreate runs initViews, readIntentExtras and initPage; initPage builds the page URL
 * from intent extras and device settings. A WebViewClient then sends non-web links to other apps,
 * keeps the bridge only on https pages of the forum host, and swaps the page for a reload panel on
 * errors. Picked images are compressed and uploaded with OssUploader using credentials fetched
 * from the server; drawings are posted as base64. Results reach the page through messageHandler,
 * which calls the page's appendImage. Fields such as pageLoadFailed, cookieTail, webPaused and
 * reloadOnResume carry state between WebView callbacks, key handling and lifecycle methods.
 */
package cn.talletia.bbs.ui.activity.forum;

import okhttp3.Response;
import okhttp3.Callback;
import okhttp3.FormBody;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.talletia.bbs.R;
import cn.talletia.bbs.base.BaseNewsForumActivity;
import cn.talletia.bbs.bean.OssInfoBean;
import cn.talletia.bbs.bean.UpLoadBean;
import cn.talletia.bbs.permission.BasePermissionListener;
import cn.talletia.bbs.permission.PermissionHelper;
import cn.talletia.bbs.ui.activity.AuthenticationWebToolActivity;
import cn.talletia.bbs.ui.activity.CanvesActivity;
import cn.talletia.bbs.ui.activity.common.CommonWebActivity;
import cn.talletia.bbs.ui.activity.NavActivity;
import cn.talletia.bbs.ui.activity.me.MeShowUserInfoActivity;
import cn.talletia.bbs.ui.view.CustomInsetsFrameLayout;
import cn.talletia.bbs.ui.view.multi_image_selector.MultiImageSelectorActivity;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.BitMapInfo;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.OssUploader;
import cn.talletia.bbs.utils.baseUtil;
import cn.talletia.bbs.utils.LogUtil;
import cn.talletia.bbs.utils.ImageCompressor;
import cn.talletia.bbs.utils.SpUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;
import cn.talletia.bbs.wxapi.WxApiHelper;

import com.baidu.mobstat.StatService;
import com.squareup.picasso.Picasso;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements BasePermissionListener so PermissionHelper can report back through the three
 * onBasicPermission callbacks, and is itself the click listener for the reload panel views handled
 * in onClick.
 */
public class BetaForumDetailActivity extends BaseNewsForumActivity implements BasePermissionListener {

    /**
     * Thread id sent as tid; it stays "1" unless the starting intent carries a "tid" extra.
     */
    private String tid = "1";
    /**
     * Read together with tid; if the intent has "tid" but no "pid", getStringExtra returns null
     * and the URL carries pid=null.
     */
    private String pid = "";
    private WebView webView;
    private CustomInsetsFrameLayout insetsLayout;
    private ImageView closeIcon;
    private TextView reloadText;
    private RelativeLayout rootLayout;
    private String lubanDemoDir = "luban_circle_demo";
    /**
     * Request codes that onActivityResult uses to tell a gallery pick (started by hello) from a
     * drawing (started by toCanves).
     */
    public final int selectRequestCode = 21;
    public final int canvasRequestCode = 22;
    private boolean multiSelect;
    private List<String> selectedPaths = new ArrayList<>();
    private List<String> pendingPaths = new ArrayList<>();
    private final int defaultFlag = 1;
    private LinearLayout noNetworkLayout;
    /**
     * Chooses the branch in loadFeedbackPage: empty and "topic" both load a page, any other value
     * loads nothing.
     */
    private String forumType = "";
    private String networkType;
    private String nightMode = "0";
    private String picMode;
    /**
     * True after onPause has paused the WebView, so onResume resumes it only once per pause.
     */
    private boolean webPaused = false;
    /**
     * Set by toOtherLink so the page reloads when this activity comes back to the front.
     */
    private boolean reloadOnResume = false;
    /**
     * Non-null once the refresh receiver is registered, so repeated onResume calls register it
     * only once.
     */
    private IntentFilter refreshFilter = null;
    /**
     * Last two characters of the current page's cookie string, set in onPageFinished; onKeyDown
     * hands the back key to the page only when this equals "ok".
     */
    private String cookieTail = "";
    /**
     * Set by onReceivedError and cleared by onPageStarted; the retry client keeps the WebView
     * hidden while it is true, and onKeyDown then finishes instead of calling the page.
     */
    private Boolean pageLoadFailed = false;
    /**
     * Upload credentials from requestOssToken; while null, a gallery result fetches them first,
     * afterwards uploads start at once.
     */
    private OssInfoBean.Result ossResult;
    private OssInfoBean ossInfo;
    /**
     * One entry per selected image: its index as a string until that upload succeeds, then its
     * remote path.
     */
    private List<String> uploadedNames = new ArrayList<>();
    private List<String> remoteUrls = new ArrayList<>();
    /**
     * Remote paths in the order their uploads finished, joined for appendImage by message 1.
     */
    private List<String> uploadedPaths = new ArrayList<>();
    private UpLoadBean uploadBean;
    private UpLoadBean.LoadBean uploadResult;
    /**
     * The "attachment,file_size" string from the base64 upload, sent to the page by message 2.
     */
    private String uploadedInfo;
    private String canvasImagePath;
    private Dialog shareDialog;
    private RelativeLayout shareBgLayout3;
    private LinearLayout shareItemWeChat;
    private LinearLayout shareItemMoments;
    private LinearLayout shareItemEmpty1;
    private LinearLayout shareItemEmpty2;
    private LinearLayout shareItemEmpty3;
    private LinearLayout shareItemSms;
    private LinearLayout shareItemCopy;
    private LinearLayout shareItemBrowser;
    private TextView shareCancelText;
    private PopupWindow releasePop;
    private IWXAPI wxApi3;
    protected final FrameLayout.LayoutParams matchParentParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

    /**
     * Bound to the thread that creates the activity, so OkHttp callbacks post here instead of
     * touching the WebView or progress view directly. Codes 1 and 2 push uploaded images to the
     * page, 33 and 34 show and hide progress, 101 applies the dark colours.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 1: {
                    try {
                        // Builds a comma-terminated list: for paths [a, b] the loop gives "a,b,",
                        // the substring drops the last comma and the next line adds it back, so
                        // the page gets "a,b,". With no paths, substring(0, -1) throws, the catch
                        // swallows it and nothing is sent.
                        String toJsPaths = "";
                        for (int i = 0; i < uploadedPaths.size(); i++) {
                            toJsPaths += uploadedPaths.get(i)+",";
                        }
                        toJsPaths = toJsPaths.substring(0 , toJsPaths.length() - 1);
                        toJsPaths += ",";
                        appendImagesToPage(toJsPaths);
                    } catch (Exception e) {
                    }
                    break;
                }
                case 2: {
                    try {
                        // uploadedInfo is written by uploadBase64Image just before it sends this
                        // message.
                        appendImagesToPage(uploadedInfo);
                    } catch (Exception e) {
                    }
                    break;
                }
                case 33: {
                    setProgressVisible(true);
                    break;
                }
                case 34: {
                    setProgressVisible(false);
                    break;
                }
                case 101: {
                    // Dark colours are applied only when AppUtil.getIsnotifynew is true;
                    // readIntentExtras uses the same test to set nightMode in the page URL.
                    if (AppUtil.getIsnotifynew(getApplicationContext())) {
                        setNaviColor(0xff3c3c3f);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), webView, 2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), insetsLayout, 2);
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }
    };
    /**
     * Listens for the "refresh" action between onResume and onDestroy: rewrites the uid and token
     * cookies for the forum site, then reloads so the page sees them.
     */
    protected BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            syncCookies(getApplicationContext(), "https://forum.example/", getUid(), getToken());
            webView.reload();
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forum_detail;
    }

    @Override
    protected void initData() {
        // Alpha 0 makes the status bar fully transparent.
        StatusBarUtil2.setColor(this, Color.argb(0, 0, 0, 0));
    }

    /**
     * Calls the page's appendImage function; the argument is placed inside single quotes, so it
     * reaches the page unchanged only if it holds no single quote or backslash.
     */
    public void appendImagesToPage(String toJsPaths) {
        LogUtil.log("toJsPaths " + "paths " + toJsPaths);
        webView.getSettings().setSavePassword(false);
        System.out.println("javascript:appendImage('" + toJsPaths + "')");
        webView.loadUrl("javascript:appendImage('" + toJsPaths + "')");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Gives setConfigCallback the application's WindowManager; onDestroy passes null to the
        // same method.
        WindowManager windowManager = (WindowManager)this.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        setConfigCallback(windowManager);
        // Order matters: views must exist before initPage hands webView to initWeb, and the values
        // read by readIntentExtras feed the URL built there. Message 101 is queued, so the dark
        // colours apply after onCreate returns.
        initViews();
        readIntentExtras();
        initPage();
        messageHandler.sendEmptyMessage(101);
        // Installed after initPage has started the page; the reload button later replaces it with
        // a near-identical client (see onClick).
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    System.out.println("url:" + url);
                    // Schemes other than http and https, such as tel:, go to whatever activity
                    // handles ACTION_VIEW; web links stay in this WebView. Returning true stops
                    // the WebView from also loading the URL itself, and any exception, for example
                    // no activity for the scheme, is swallowed.
                    if (!url.startsWith("http:") && !url.startsWith("https:")) {
                        Intent i = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        startActivity(i);
                    } else {
                        System.out.println("url:" + url);
                        // Adds or drops the zte bridge to match the target host before the page
                        // loads.
                        updateJsBridge(view, url);
                        view.loadUrl(url);
                    }
                } catch (Exception e) {

                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // A new load starts with no error recorded, so an earlier failure does not block
                // later pages.
                pageLoadFailed = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                try {
                    CookieManager cookieManager = CookieManager.getInstance();
                    // Keeps the last two characters of the cookie string; for "uid=5; flag=ok" it
                    // stores "ok". If getCookie returns null or fewer than two characters, the
                    // exception also skips hiding the progress indicator.
                    cookieTail = cookieManager.getCookie(url).substring(cookieManager.getCookie(url).length() - 2);
                    setProgressVisible(false);
                } catch (Exception e) {
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                try {
                    // Replaces the page with the no-network panel; this client never makes the
                    // WebView visible again, which is why the reload button installs its own
                    // client.
                    webView.setVisibility(View.GONE);
                    noNetworkLayout.setVisibility(View.VISIBLE);
                    pageLoadFailed = true;
                    setProgressVisible(false);
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * The loading indicator is hidden later by onPageFinished, onReceivedError, closeLoad or
     * message 34.
     */
    private void initPage() {
        loadFeedbackPage();
        setProgressVisible(true);
    }

    /**
     * Collects the values loadFeedbackPage puts into the URL: thread and post ids, forum type, a
     * network label, the nightMode flag and the PIC_MODEL preference, which defaults to "1".
     */
    private void readIntentExtras() {
        if (getIntent().hasExtra("tid")) {
            tid = getIntent().getStringExtra("tid");
            pid = getIntent().getStringExtra("pid");
            if (getIntent().hasExtra("forum")) {
                forumType = getIntent().getStringExtra("forum");
            }
        }
        // Any connection for which baseUtil.isWifi is false is labelled "3g".
        if (baseUtil.isWifi(getApplicationContext())) {
            networkType = "wifi";
        } else {
            networkType = "3g";
        }
        if (AppUtil.getIsnotifynew(getApplicationContext())) {

            nightMode = "1";
        }
        picMode = SpUtil.getString(getApplicationContext(), "PIC_MODEL", "1");
    }

    private void initViews() {
        rootLayout = ((RelativeLayout) findViewById(R.id.a_rl_all));
        insetsLayout = (CustomInsetsFrameLayout) findViewById(R.id.detail_rl_all);
        webView = (WebView) findViewById(R.id.detail_wv);
        noNetworkLayout = (LinearLayout) findViewById(R.id.no_network_reload_ll);
        closeIcon = (ImageView) findViewById(R.id.no_network_reload_iv_close);
        reloadText = (TextView) findViewById(R.id.no_network_reload_tv_reloading);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.setWebChromeClient(new WebChromeClient());
        // The ids of these two views are the cases onClick switches on.
        closeIcon.setOnClickListener(this);
        reloadText.setOnClickListener(this);
    }

    /**
     * Device name sent as modelUI: the Bluetooth adapter's name when one exists, else Build.MODEL;
     * a SecurityException while reading the name leaves Build.MODEL.
     */
    private void loadFeedbackPage() {
        String deviceName = Build.MODEL;
        try {
            BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
            if (bt != null && bt.getName() != null) deviceName = bt.getName();
        } catch (SecurityException e) {
        }
        // The printed URL shows the real uid and masks the token as ***, while the loaded URL
        // sends a single space for both uid and token. The "" and "topic" branches build the same
        // URL.
        if (forumType.equals("")) {
            System.out.println("https://forum.example/forum.php?mod=app_feedback_test" + "&tid=" + this.tid + "&uid=" + this.getUid() + "&token=" + "***" + "&model=" + android.os.Build.DISPLAY + "&modelUI=" + deviceName + "&netModel=" + this.networkType + "&nightModel=" + this.nightMode + "&picModel=" + this.picMode + "&pid=" + this.pid + "&language=" + AppUtil.getLanguage(this.getApplicationContext()));
            this.initWeb(webView, "https://forum.example/forum.php?mod=app_feedback_test" + "&tid=" + this.tid + "&uid=" + " " + "&token=" + " " + "&model=" + android.os.Build.DISPLAY + "&modelUI=" + deviceName + "&netModel=" + this.networkType + "&nightModel=" + this.nightMode + "&picModel=" + this.picMode + "&pid=" + this.pid + "&language=" + AppUtil.getLanguage(this.getApplicationContext()));
        } else if (forumType.equals("topic")) {
            LogUtil.log("https://forum.example/forum.php?mod=app_feedback_test" + "&tid=" + this.tid + "&uid=" + this.getUid() + "&token=" + "***" + "&model=" + android.os.Build.DISPLAY + "&modelUI=" + deviceName + "&netModel=" + this.networkType + "&nightModel=" + this.nightMode + "&picModel=" + this.picMode + "&pid=" + this.pid + "&language=" + AppUtil.getLanguage(this.getApplicationContext()));
            this.initWeb(this.webView, "https://forum.example/forum.php?mod=app_feedback_test" + "&tid=" + this.tid + "&uid=" + " " + "&token=" + " " + "&model=" + android.os.Build.DISPLAY + "&modelUI=" + deviceName + "&netModel=" + this.networkType + "&nightModel=" + this.nightMode + "&picModel=" + this.picMode + "&pid=" + this.pid + "&language=" + AppUtil.getLanguage(this.getApplicationContext()));
        }

        // Exposes this activity's @JavascriptInterface methods to the first page as zte;
        // updateJsBridge later adds or drops it for each navigation.
        this.webView.addJavascriptInterface(this, "zte");
    }

    /** 仅论坛站点页面可调用 zte 接口 */
    private boolean isForumUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        // Scheme and host are compared case-insensitively: an https URL whose host is
        // forum.example in any letter case passes, while http or a subdomain of that host does
        // not.
        return "https".equalsIgnoreCase(uri.getScheme()) && "forum.example".equalsIgnoreCase(uri.getHost());
    }

    /**
     * Called before in-app navigations and before a retry reload, so the bridge exists only while
     * the WebView is headed to a forum page.
     */
    private void updateJsBridge(WebView view, String url) {
        if (isForumUrl(url)) {
            view.addJavascriptInterface(this, "zte");
        } else {
            view.removeJavascriptInterface("zte");
        }
    }

    @Override
    public void onClick(final View view) {
        // Close finishes the activity; reload retries only when baseUtil reports a network,
        // otherwise it shows the no_internet toast and leaves the panel up.
        switch (view.getId()) {
            case R.id.no_network_reload_iv_close: {
                finishWithAnim();
                break;
            }
            case R.id.no_network_reload_tv_reloading: {
                if (baseUtil.isNetworkAvailable(getApplicationContext())) {
                    setProgressVisible(true);
                    noNetworkLayout.setVisibility(View.GONE);
                    // Same routing as the onCreate client with two differences: web links return
                    // false after loadUrl, and onPageFinished shows the WebView again unless an
                    // error was recorded.
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            try {
                                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                                    final Intent i = new Intent("android.intent.action.VIEW", Uri.parse(url));
                                    startActivity(i);
                                } else {
                                    updateJsBridge(view, url);
                                    view.loadUrl(url);
                                    return false;
                                }
                            } catch (Exception e) {
                            }
                            return true;
                        }

                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            super.onPageStarted(view, url, favicon);
                            pageLoadFailed = false;
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            try {
                                CookieManager cookieManager = CookieManager.getInstance();
                                cookieTail = cookieManager.getCookie(url).substring(cookieManager.getCookie(url).length() - 2);
                                if (!pageLoadFailed) {
                                    webView.setVisibility(View.VISIBLE);
                                }
                                setProgressVisible(false);
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                            super.onReceivedError(view, errorCode, description, failingUrl);
                            try {
                                webView.setVisibility(View.GONE);
                                noNetworkLayout.setVisibility(View.VISIBLE);
                                pageLoadFailed = true;
                                setProgressVisible(false);
                            } catch (Exception e) {
                            }
                        }
                    });
                    // Matches the bridge to the URL being reloaded before the reload starts.
                    updateJsBridge(webView, webView.getUrl());
                    webView.reload();
                } else {
                    String str = String.valueOf(getResources().getText(R.string.no_internet));
                    showToast2(str);
                }
                break;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        final int itemId = menuItem.getItemId();
        // action_settings is consumed with no further action; other items go to the superclass.
        return itemId == R.id.action_settings || super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery picks need RESULT_OK; the canvas branch runs for any result code, and if data is
        // null the exception is caught and only printed.
        if (resultCode == RESULT_OK && requestCode == selectRequestCode) {
            try {
                // Uploads need credentials: the first pick fetches them with requestOssToken(1),
                // which starts uploadSelectedImages when they arrive; later picks reuse ossResult.
                selectedPaths = data.getStringArrayListExtra("select_result");
                if (ossResult == null) {
                    requestOssToken(1);
                } else {
                    uploadSelectedImages();
                }
            } catch (Exception e) {
                System.out.println("异常11；；");
            }
        } else if (requestCode == canvasRequestCode) {
            try {
                System.out.println("走1");
                canvasImagePath = data.getStringExtra("canvasImage");
                // The drawing comes back as the canvasImage string and is posted as base64 with th
                // set to "1".
                uploadBase64Image(data.getStringExtra("canvasImage"), "1");
            } catch (Exception e) {
                try {
                    System.out.println("异常；；" + e.toString());
                } catch (Exception e11) {
                    System.out.println("异常11；；");
                }
            }
        }
    }

    @JavascriptInterface
    public void loadDeeplink(String deeplink) {
        // Hands any URI the page sends to ACTION_VIEW, with no scheme check.
        Intent i = new Intent("android.intent.action.VIEW", Uri.parse(deeplink));
        startActivity(i);
    }

    @JavascriptInterface
    public void toLogin() {
        openWechatEntry();
    }

    @JavascriptInterface
    public void toSaveBitmap(String img) {
        // Downloads the image through BitMapInfo only when a network is available; any failure
        // shows a generic error toast.
        if (baseUtil.isNetworkAvailable(getApplicationContext())) {
            try {
                BitMapInfo.downLoadBitmap(getApplicationContext(), img);
            } catch (Exception e) {
                showToast2("系统异常请稍后再试");
            }
        } else {
            String str = String.valueOf(this.getResources().getText(R.string.no_internet));
            showToast2(str);
        }
    }

    @JavascriptInterface
    public void toCanves() {
        // The result returns to the canvasRequestCode branch of onActivityResult.
        Intent intent = new Intent(getApplicationContext(), CanvesActivity.class);
        startActivityForResult(intent, this.canvasRequestCode);
    }

    @JavascriptInterface
    public void Reload() {
      // Unlike loadFeedbackPage, model is Build.PRODUCT, modelUI is Build.DISPLAY, pid is left out
      // and forumType is not checked.
      initWeb(this.webView, "https://forum.example/forum.php?mod=app_feedback_test" + "&tid=" + this.tid + "&uid=" + " " + "&token=" + " " + "&model=" + android.os.Build.PRODUCT + "&modelUI=" + android.os.Build.DISPLAY+ "&netModel=" + this.networkType + "&nightModel=" + this.nightMode + "&picModel=" + this.picMode + "&language=" + AppUtil.getLanguage(this.getApplicationContext()));
    }

    @JavascriptInterface
    public void toImm(boolean type) {
        try {
            // true passes soft input mode 0 to the window, false passes 2; any failure is ignored.
            if (type) {
                this.getWindow().setSoftInputMode(0);
            } else {
                this.getWindow().setSoftInputMode(2);
            }
        } catch (Exception ea) {
        }
    }

    @JavascriptInterface
    public void toback() {
        this.finishWithAnim();
    }

    @JavascriptInterface
    public void tomain() {
        // Opens NavActivity, then finishes this screen so back does not return to it.
        this.openClassWithAnim(NavActivity.class);
        this.finish();
    }

    @Override
    @JavascriptInterface
    public void toBrowser(final String url) {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);

        intent.setData(Uri.parse(url));
        this.startActivity(intent);
    }

    @JavascriptInterface
    public String getLocation() {
        return "";
    }

    @JavascriptInterface
    public void shareText(String title, final String url, final String imageUrl) {
        // Turns each &quot; entity in the title back into a double quote, so 'Say &quot;hi&quot;'
        // becomes 'Say "hi"' before the share sheet opens.
        String miao = title.replace("&quot;", "\"");
        try {
            this.showShareDialog(miao, url, imageUrl);
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    @JavascriptInterface
    public void toMeOherActivity(String uid) {
        LogUtil.log("uid" + uid);
        // Opens the profile screen only for a uid that differs from the signed-in user's getUid().
        if (!TextUtils.equals(uid, this.getUid())) {
            Intent intent = new Intent(this.getApplicationContext(), MeShowUserInfoActivity.class);
            intent.putExtra("OtherId", uid);
            this.startActivity(intent);
        }
    }

    /**
     * Opens the picker with the camera option, at most 9 images and select_count_mode 1. A limit
     * of 9 keeps the placeholder indices in uploadedNames at 0 to 8, one character each, which the
     * completion check in uploadFile relies on.
     */
    @JavascriptInterface
    public void hello(boolean isMore) {
        multiSelect = isMore;
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", 9);
        intent.putExtra("select_count_mode", 1);
        startActivityForResult(intent, selectRequestCode);
    }

    @JavascriptInterface
    public void toOtherLink(String type) {
        System.out.println("toOtherLink:" + type);
        // Flags a reload so the page is refreshed when this activity resumes after the opened
        // screen.
        reloadOnResume = true;
        Intent intent = new Intent(getApplicationContext(), AuthenticationWebToolActivity.class);
        intent.putExtra("page_type", type);
        openIntentWithAnim(intent);
    }

    @JavascriptInterface
    public void toReward(String link) {
        System.out.println("toReward:" + link);
        Intent intent = new Intent(getApplicationContext(), CommonWebActivity.class);
        intent.putExtra("link", link);
        startActivity(intent);
    }

    @JavascriptInterface
    public void closeLoad() {
        // Goes through the handler because JavaScript interface calls arrive on a WebView
        // background thread, not the main thread.
        messageHandler.sendEmptyMessage(34);
    }

    /**
     * Starts all uploads at once rather than one after another, and resets both lists per batch.
     * When called from requestOssToken this runs on the OkHttp callback thread.
     */
    private void uploadSelectedImages() {
        messageHandler.sendEmptyMessage(33);
        uploadedNames = new ArrayList<>();
        uploadedPaths = new ArrayList<>();
        String luImgPath;
        for (int i = 0; i < selectedPaths.size(); i++) {
            luImgPath = ImageCompressor.compress(selectedPaths.get(i), getApplicationContext());
            uploadedNames.add(i + "");
            // The placeholder is added before the upload starts; the size check in the success
            // callback covers successes that arrive before the loop has added every placeholder.
            uploadFile(i, new File(luImgPath));
        }
    }

    private void uploadFile(final int index, final File file) {
        // Object key: "forum/", the three baseUtil.getDateStr parts separated by slashes, then the
        // file name directly after the third part; the upload call below builds the same key
        // again.
        final String remotePath = "forum/" + baseUtil.getDateStr(1) + "/" + baseUtil.getDateStr(2) + "/" + baseUtil.getDateStr(3) + file.getName();
        OssUploader ossUploader = new OssUploader(new OssUploader.UploadCallback() {
            @Override
            public void onSuccess(final String furl) {
                System.out.println("furl::::" + furl);
                // Replaces this index's placeholder with the remote path; uploadedPaths grows in
                // completion order, so the page may receive images in a different order from the
                // selection.
                uploadedNames.set(index, remotePath);
                remoteUrls.add(furl);
                uploadedPaths.add(remotePath);
                // entries still holding their one-digit index have not finished uploading
                boolean UP_LOAD = true;
                for (int i = 0; i < uploadedNames.size(); i++) {
                    if (uploadedNames.get(i).length() == 1) {
                        UP_LOAD = false;
                    }
                }
                // Message 1 fires only when the list has full length and no entry is one character
                // long. With three picks, after two successes the list is [path, "1", path] and
                // nothing is sent; the third success leaves only paths and the joined list goes to
                // the page.
                if (uploadedNames.size() == selectedPaths.size() && UP_LOAD) {
                    System.out.println("UP_LOAD");
                    messageHandler.sendEmptyMessage(1);

                } else {
                    System.out.println("少");
                }
            }

            @Override
            public void onFailure(final String error) {
                System.out.println("error::::" + error);
                // A failed upload only hides progress; its placeholder stays, so message 1 is
                // never sent for this batch.
                messageHandler.sendEmptyMessage(34);
            }
        });
        // Reads every credential field from ossResult, so it must be set before this runs; file +
        // "" is the file's path string.
        ossUploader.upload(getApplicationContext(), ossResult.AccessKeyId, ossResult.AccessKeySecret, ossResult.SecurityToken, ossResult.endpoint, ossResult.bucket, "forum/" + baseUtil.getDateStr(1) + "/" + baseUtil.getDateStr(2) + "/" + baseUtil.getDateStr(3) + file.getName(), file + "");
    }

    /**
     * Posts act=ossToken with the user token to ?mod=upload. On errCode 0 the credentials are
     * stored and action 1 continues into uploadSelectedImages; progress is hidden after any parsed
     * reply and on network failure.
     */
    private void requestOssToken(final int action) {
        messageHandler.sendEmptyMessage(33);
        FormBody reg = new FormBody.Builder()
                .add("act", "ossToken")
                .add("token", getToken())
                .build();
        postRequestWithPath(reg, "?mod=upload").enqueue(new Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                messageHandler.sendEmptyMessage(34);
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) {
                try {
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    // A non-zero errCode leaves ossResult unchanged, so the next gallery pick asks
                    // for credentials again.
                    ossInfo = gson.fromJson(response.body().string(), OssInfoBean.class);
                    if (ossInfo.errCode == 0) {
                        ossResult = ossInfo.result;
                        switch (action) {
                            case 1: {
                                uploadSelectedImages();
                                break;
                            }
                        }
                    }
                    messageHandler.sendEmptyMessage(34);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Sends mod, type, imgs and th as form fields through postRequest; a network failure is
     * ignored, and a reply that fails to parse sends nothing to the page.
     */
    private void uploadBase64Image(final String base64Image, String now) {
        FormBody reg = new FormBody.Builder()
                .add("mod", "upload")
                .add("type", "postBase64")
                .add("imgs", base64Image)
                .add("th", now)
                .build();
        postRequest(reg).enqueue(new Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                try {
                    uploadBean = gson.fromJson(response.body().string(), UpLoadBean.class);
                    uploadResult = uploadBean.result;
                    // With attachment "a/b.png" and file_size 2048 this gives "a/b.png,2048" for
                    // appendImage.
                    uploadedInfo = uploadResult.attachment + "," + uploadResult.file_size;
                    messageHandler.sendEmptyMessage(2);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * StatService is told first; the WebView is then paused by reflection, with webPaused recorded
     * for onResume, and on SDK 11 and above WebView.onPause is also called directly.
     */
    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        try {
            if (webView != null) {
                webView.getClass().getMethod("onPause").invoke(webView, (Object[])null);
                webPaused = true;
            }
            if (Build.VERSION.SDK_INT >= 11) {
                webView.onPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Key code 4 is the back key: go back in history if possible; otherwise, when the last page
     * loaded and its cookie ended in "ok", the page's backPrePage() handles it, else the activity
     * finishes. Key code 82, the menu key, is consumed by returning true; other keys go to the
     * superclass.
     */
    @Override
    public boolean onKeyDown(final int n, final KeyEvent keyEvent) {
        boolean defaultState = true;
        webView.canGoBack();
        if (n == 4) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                if (!this.pageLoadFailed && this.cookieTail.equals("ok")) {
                    webView.getSettings().setSavePassword(false);
                    webView.loadUrl("javascript:backPrePage()");
                } else {
                    this.finish();
                    System.gc();
                    System.runFinalization();
                }
                defaultState = false;
            }
        } else if (n != 82) {
            defaultState = super.onKeyDown(n, keyEvent);
        }
        return defaultState;
    }

    /**
     * Resumes the WebView only if onPause paused it, then applies any reload requested by
     * toOtherLink; each step has its own try, so a failure in one does not skip the other.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (refreshFilter == null) {
            refreshFilter = new IntentFilter();
            refreshFilter.addAction("refresh");
            this.registerReceiver(this.refreshReceiver, refreshFilter);
        }
        try {
            if (webPaused) {
                if (webView != null) {
                    webView.getClass().getMethod("onResume").invoke(webView, (Object[])null);
                }
                webPaused = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (reloadOnResume) {
                if (webView != null) {
                    webView.reload();
                }
                reloadOnResume = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Clears the callback set in onCreate before the superclass teardown. The rest shares one
        // try, so a throw at any step skips all later ones; blank content is loaded and JavaScript
        // disabled before destroy.
        WindowManager windowManager = null;
        setConfigCallback(windowManager);
        super.onDestroy();
        try {
            unregisterReceiver(refreshReceiver);
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
            selectedPaths = null;
            uploadedNames = null;
            setContentView(R.layout.activity_view);
            System.gc();
        } catch (Exception e) {
        }
    }

    /**
     * Removes all session and persistent cookies before writing uid and token for urlString, so
     * other cookies are gone until the site sets them again; sync then writes the store, and any
     * exception is ignored.
     */
    public static void syncCookies(Context context, String urlString, String uid, String token) {
        try {
            CookieSyncManager.createInstance(context);
            final CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
            cookieManager.getCookie(urlString);
            cookieManager.setCookie(urlString, "uid=" + uid);
            cookieManager.setCookie(urlString, "token=" + token);
            CookieSyncManager.getInstance().sync();
            cookieManager.getCookie(urlString);
        } catch (Exception ex) {
        }
    }

    /**
     * Each call dismisses and drops any earlier sheet, then builds a new bottom-anchored sheet
     * from popwindow_share_2 and wires its nine buttons. The WeChat API object is created and
     * registered here, and the WeChat buttons use the wxApi3 from this call.
     */
    public void showShareDialog(final String title, final String url, final String imageUrl) {
        WxApiHelper.init(this);
        wxApi3 = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi3.registerApp("YOUR_WECHAT_APP_ID");
        if (shareDialog != null) {
            try {
                boolean shown = shareDialog.isShowing();
                if (shown) {
                    shareDialog.dismiss();
                }
                shareDialog = null;
            } catch (Exception e) {

            }
        }
        shareDialog = new Dialog(this, R.style.ActionSheetDialogStyle2);
        View inflate1 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popwindow_share_2, null);
        shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        shareDialog.setContentView(inflate1);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);

        shareDialog.show();
        // The width is set after show() and equals the display width, so the sheet spans the
        // screen.
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams attributes = shareDialog.getWindow().getAttributes();
        attributes.width = defaultDisplay.getWidth();
        shareDialog.getWindow().setAttributes(attributes);
        shareBgLayout3  = (RelativeLayout) shareDialog.findViewById(R.id.share_de_rl_bg);
        shareItemWeChat = (LinearLayout)shareDialog.findViewById(R.id.ru_ll_1);
        shareItemMoments = (LinearLayout)shareDialog.findViewById(R.id.ru_ll_2);
        shareItemEmpty1 = (LinearLayout)shareDialog.findViewById(R.id.ru_ll_3);
        shareItemEmpty2 = (LinearLayout)shareDialog.findViewById(R.id.ru_ll_4);
        shareItemEmpty3 = (LinearLayout)shareDialog.findViewById(R.id.ru_ll_5);
        shareItemSms = (LinearLayout)shareDialog.findViewById(R.id.ru_ll_6);
        shareItemCopy = (LinearLayout)shareDialog.findViewById(R.id.ru_ll_7);
        shareItemBrowser = (LinearLayout)shareDialog.findViewById(R.id.ru_ll_8);
        shareCancelText = (TextView)shareDialog.findViewById(R.id.ru_tv_cancel);
        if (AppUtil.getIsnotifynew(getApplicationContext())) {
            NightModeUtils.setBackGroundColor(getApplicationContext(), shareBgLayout3, 2);
        }
        shareItemWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
                // Checks for the installed WeChat client first; the message is built on a new
                // thread because Picasso's synchronous get() may not run on the main thread.
                if (!wxApi3.isWXAppInstalled()) {
                    showMsg("您还未安装微信客户端");
                    return;
                }
                showMsg("正在启动微信分享");
                new Thread() {
                    @Override
                    public void run() {
                        WXWebpageObject wxShareObject = new WXWebpageObject();
                        wxShareObject.webpageUrl = url;
                        WXMediaMessage msg = new WXMediaMessage(wxShareObject);
                        msg.title = title;
                        msg.description = title;
                        Bitmap bmp = null;
                        // Thumbnail: the page's image when imageUrl is non-empty and loads,
                        // otherwise the app logo.
                        if (!imageUrl.equals("")) {
                            try {
                                bmp = Picasso.get().load(imageUrl).get();
                            } catch (IOException e) {
                                e.printStackTrace();
                                bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                            }
                        } else {
                            bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                        }
                        msg.setThumbImage(bmp);
                        final SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = String.valueOf(System.currentTimeMillis());//transaction字段用于唯一标识一个请求
                        req.message = msg;
                        // WXSceneSession sends to a chat; the next button builds the same message
                        // with WXSceneTimeline.
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        wxApi3.sendReq(req);
                    }
                }.start();
            }
        });
        shareItemMoments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
                if (!wxApi3.isWXAppInstalled()) {
                    showMsg("您还未安装微信客户端");
                    return;
                }
                showMsg("正在启动微信分享");
                new Thread() {
                    @Override
                    public void run() {
                        WXWebpageObject wxShareObject = new WXWebpageObject();
                        wxShareObject.webpageUrl = url;
                        WXMediaMessage msg = new WXMediaMessage(wxShareObject);
                        msg.title = title;
                        msg.description = title;
                        Bitmap bmp = null;
                        if (!imageUrl.equals("")) {
                            try {
                                bmp = Picasso.get().load(imageUrl).get();
                            } catch (Exception e) {
                                e.printStackTrace();
                                bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                            }
                        } else {
                            bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                        }
                        msg.setThumbImage(bmp);
                        final SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = String.valueOf(System.currentTimeMillis());//transaction字段用于唯一标识一个请求
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        wxApi3.sendReq(req);
                    }
                }.start();
            }
        });
        // Buttons 3 to 5 do nothing when tapped and leave the sheet open.
        shareItemEmpty1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        shareItemEmpty2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        shareItemEmpty3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        shareItemSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
                shareSysText2(title, url);
            }
        });
        shareItemCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
                // With title Hello and url u the clipboard gets 【Hello】u（分享自#示例论坛#）.
                String str = "【" + title + "】" + url + "（分享自#示例论坛#）";
                showToast2("已经复制到粘贴板");
                copyToClipboard(str, BetaForumDetailActivity.this);
            }
        });
        shareItemBrowser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);

                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });
        shareCancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
    }

    /**
     * Trims leading and trailing whitespace and writes through the text-only
     * ClipboardManager.setText.
     */
    public static void copyToClipboard(String str, Context context) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(str.trim());
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Dismisses and forgets releasePop only while it is showing.
     */
    @Override
    public void dismissReleasePop() {
        if (releasePop != null && releasePop.isShowing()) {
            releasePop.dismiss();
            releasePop = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionHelper reports back through the onBasicPermission callbacks below.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onBasicPermissionSuccess() {
        // evaluateJavascript exists from KITKAT on; the page's locationText receives a string of
        // two spaces.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript("javascript:locationText(" + "\"  " + "\")" , null);
        }
    }

    @Override
    public void onBasicPermissionFailed() {
        Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a dialog whose positive button opens this app's system settings page; the negative
     * button only closes the dialog.
     */
    @Override
    public void onBasicPermissionFailedNeedRational() {
        int islocationPermission = ContextCompat.checkSelfPermission(getApplicationContext(), String.valueOf(0));
        //弹出界面告诉用户需要该权限理由以及获取途径
        AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle("请前往应用授权设置中添加授权").setPositiveButton("去授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Request code 1 matches neither code onActivityResult checks, so returning from
                // settings triggers no upload or drawing step.
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivityForResult(intent, 1);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }

}
