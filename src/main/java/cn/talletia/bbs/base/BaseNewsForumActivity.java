/*
 * Abstract base screen for the forum and news activities. onCreate sets the subclass layout, runs
 * initData, registers the activity with the application tracker, locks portrait and queues message
 * 101, so uiHandler can restyle the title bar after onCreate returns. Subclasses get helpers for
 * WebView setup and link routing, a share popup (WeChat, system share, clipboard, browser), a
 * photo-source dialog, animated navigation and OkHttp POST calls. The @JavascriptInterface methods
 * give page scripts login state, version, device ids and navigation when the activity is added to
 * a WebView as a JavaScript interface. onDestroy removes the activity from the tracker that
 * onCreate added it to.
 */
package cn.talletia.bbs.base;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.talletia.bbs.MainApplication;
import cn.talletia.bbs.R;
import cn.talletia.bbs.ui.activity.forum.ForumDetailActivity;
import cn.talletia.bbs.ui.view.multi_image_selector.MultiImageSelectorActivity;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.LogUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.SpUtil;
import cn.talletia.bbs.utils.baseUtil;
import cn.talletia.bbs.wxapi.WXMEntryActivity;
import cn.talletia.bbs.wxapi.WxApiHelper;

import com.baidu.mobstat.StatService;
import com.squareup.picasso.Picasso;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.talletia.account.ZTEAuthUtil;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Subclasses supply getLayoutResId and initData, and because the class implements
 * View.OnClickListener without defining onClick, they must also implement onClick, which receives
 * back-button taps wired by initTitleBar.
 */
public abstract class BaseNewsForumActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback, View.OnClickListener {

    /**
     * Permission request code; onRequestPermissionsResult matches it but takes no action.
     */
    public static final int REQUEST_READ_PHONE_STATE = 1;
    /**
     * Request code for the multi-image picker launched from showPhotoDialog. The base
     * onActivityResult only forwards results to authUtil, so a subclass must override it to read
     * the chosen images.
     */
    public static final int REQUEST_IMAGE = 21;
    /**
     * Request code for the system camera capture launched from showPhotoDialog; the result reaches
     * onActivityResult the same way as REQUEST_IMAGE.
     */
    public static final int CONSULT_DOC_CAMERA = 1001;

    private ZTEAuthUtil authUtil;
    private MainApplication application;
    private ImageView backImage;
    private TextView titleText;
    private Toast toast;

    private ProgressBar loadProgressBar;
    private WindowManager windowManager;

    /**
     * Static, so every instance of every subclass shares it; each initPopupWindow call replaces it
     * with a newly registered API object.
     */
    private static IWXAPI wxApi;
    private RelativeLayout shareBgLayout;  // 背景
    private LinearLayout wechatFriendLayout;   // 微信朋友  1
    private LinearLayout wechatMomentsLayout;   // 微信朋友圈  2
    //占位图
    private LinearLayout shareLayout3;   // 占位
    private LinearLayout shareLayout4;   // 占位
    private LinearLayout shareLayout5;   // 占位

    private LinearLayout shareTextLayout;   // 系统分享 6
    private LinearLayout copyLinkLayout;  // 复制链接  7
    private LinearLayout browserLayout;  // 发送到浏览器打开  8
    private TextView cancelText;   // 取消
    /**
     * Non-null only while a popup is showing. dismissReleasePop sets it back to null, so each
     * showing needs a fresh initPopupWindow call.
     */
    private PopupWindow sharePopup;
    private Dialog photoDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // android 7.0 及以上：去掉状态栏的半透明底色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Reflection on a hidden DecorView field; any failure, such as the class or field not
            // existing on a device, is swallowed and the status bar keeps its default tint.
            try {
                Class<?> clazz = Class.forName("com.android.internal.policy.DecorView");
                Field field = clazz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
            } catch (Exception e) {

            }
        }
        // The layout must be set before initData so subclasses can find their views there, and
        // before initProgressBar looks up load_pb.
        setContentView(getLayoutResId());
        AppUtil.saveCookie(getApplicationContext());
        // At this point application, authUtil and loadProgressBar are still unset, so initData
        // must not call getMyApplication or setProgressVisible.
        initData();
        application = (MainApplication) getApplication();
        // Tracking here is paired with removeActivity in onDestroy.
        application.trackActivity(BaseNewsForumActivity.this);
        MainApplication.trimActivities();
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        initProgressBar();

        // onActivityResult forwards to this object; it is created only after initData has run.
        authUtil = new ZTEAuthUtil(MainApplication.getAppKey(), this);

        // Posting instead of handling inline means the restyle runs after onCreate returns, so it
        // sees backImage and titleText if initData called initTitleBar.
        uiHandler.sendEmptyMessage(101);

    }

    @Override
    public Resources getResources() {
        //禁止app字体大小跟随系统字体大小调节
        Resources resources = super.getResources();
        // A fresh default Configuration sets font scale to 1.0, so text size ignores the system
        // font setting. The update repeats on every getResources call, including the calls the
        // framework makes itself.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//设置默认
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    public MainApplication getMyApplication() {
        return application;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case REQUEST_READ_PHONE_STATE:

            {

            }
            break;

        }

    }

    /**
     * On API 19 and up, this makes the status bar translucent and adds a colored strip exactly the
     * status bar's height to the decor view, so the chosen color shows behind the bar. colorId
     * must be a color resource id. For example, if status_bar_height resolves to 72 px, the strip
     * is full width by 72 px. Each call adds another strip.
     */
    public void initStatusBar(int colorId) { //透明状态栏
        if (Build.VERSION.SDK_INT >= 19) {
            // 透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //获取status_bar_height资源的ID
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            // 状态栏高度
            int statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            // 添加一个View来占位，防状态栏遮挡
            View statusBarView = new View(this);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            statusBarHeight);

            statusBarView.setLayoutParams(params);
            statusBarView.setBackgroundColor(getResources().getColor(colorId));

            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            decorView.addView(statusBarView);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    /**
     * 百度统计调用
     */
    protected void logEvent(String key, String label) {
        // Sends a custom event to Baidu statistics, with key as the event id and label as its tag.
        StatService.onEvent(getApplicationContext(), key, label);
    }

    /**
     * Builds the share popup and shows it at once; each call inflates a new view and registers the
     * WeChat API again. title, url and imgUrl are captured by the listeners below. imgUrl must be
     * non-null because the WeChat handlers call equals("") on it; an empty string selects the
     * bundled logo as the thumbnail.
     */
    public void initPopupWindow(final String title, final String url, final String imgUrl) {
        WxApiHelper.init(BaseNewsForumActivity.this);
        wxApi = WXAPIFactory.createWXAPI(BaseNewsForumActivity.this, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        View shareView = LayoutInflater.from(this).inflate(R.layout.popwindow_share_1, null, false);
        shareBgLayout = (RelativeLayout) shareView.findViewById(R.id.share_de_rl_bg);
        wechatFriendLayout = (LinearLayout) shareView.findViewById(R.id.ru_ll_1);
        wechatMomentsLayout = (LinearLayout) shareView.findViewById(R.id.ru_ll_2);
        shareLayout3 = (LinearLayout) shareView.findViewById(R.id.ru_ll_3);
        shareLayout4 = (LinearLayout) shareView.findViewById(R.id.ru_ll_4);
        shareLayout5 = (LinearLayout) shareView.findViewById(R.id.ru_ll_5);
        shareTextLayout = (LinearLayout) shareView.findViewById(R.id.ru_ll_6);
        copyLinkLayout = (LinearLayout) shareView.findViewById(R.id.ru_ll_7);
        browserLayout = (LinearLayout) shareView.findViewById(R.id.ru_ll_8);
        cancelText = (TextView) shareView.findViewById(R.id.ru_tv_cancel);

        // Same flag and style value as the title-bar restyle in uiHandler and the dialog styling
        // in showPhotoDialog.
        if (AppUtil.getIsnotifynew(getApplicationContext())) {
            NightModeUtils.setBackGroundColor(getApplicationContext(), shareBgLayout, 2);

        }

        wechatFriendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup closes first, so it is gone whether or not WeChat is installed.
                dismissReleasePop();
                if (!wxApi.isWXAppInstalled()) {
                    showMsg("您还未安装微信客户端");
                } else {
                    // Runs off the main thread because Picasso's synchronous get() downloads the
                    // image and refuses to run on the main thread.
                    new Thread() {
                        @Override
                        public void run() {
                            String newWebUrl = url;
                            WXWebpageObject webObject = new WXWebpageObject();
                            webObject.webpageUrl = newWebUrl;
                            WXMediaMessage msg = new WXMediaMessage(webObject);
                            msg.title = title;
                            msg.description = title;
                            Bitmap bitmap = null;
                            // An empty imgUrl, or an IOException while downloading, falls back to
                            // decoding R.mipmap.logo, so the message always carries a thumbnail.
                            if (!imgUrl.equals("")) {
                                try {
                                    bitmap = Picasso.get()
                                            .load(imgUrl).get();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                                }
                            } else {
                                bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                            }
                            msg.setThumbImage(bitmap);
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // The current time in milliseconds serves as the request's transaction
                            // id; two sends in the same millisecond would share one id.
                            req.transaction = String.valueOf(System.currentTimeMillis());
                            req.message = msg;
                            // Session scene sends the page to a single chat; the Moments handler
                            // below differs only in using the timeline scene.
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            wxApi.sendReq(req);
                        }
                    }.start();
                }
            }
        });
        // Same steps as the chat handler above; only req.scene differs.
        wechatMomentsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissReleasePop();
                if (!wxApi.isWXAppInstalled()) {
                    showMsg("您还未安装微信客户端");
                } else {
                    new Thread() {
                        @Override
                        public void run() {
                            String newWebUrl = url;
                            WXWebpageObject webObject = new WXWebpageObject();
                            webObject.webpageUrl = newWebUrl;
                            WXMediaMessage msg = new WXMediaMessage(webObject);
                            msg.title = title;
                            msg.description = title;
                            Bitmap bitmap = null;

                            if (!imgUrl.equals("")) {
                                try {
                                    bitmap = Picasso.get()
                                            .load(imgUrl).get();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                                }
                            } else {
                                bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                            }
                            msg.setThumbImage(bitmap);
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = String.valueOf(System.currentTimeMillis());
                            req.message = msg;
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                            wxApi.sendReq(req);
                        }
                    }.start();
                }
            }
        });
        shareLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        shareLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        shareLayout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        shareTextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissReleasePop();
                shareSysText2(title, url);

            }
        });
        copyLinkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissReleasePop();
                showToast2("已经复制到粘贴板");


                // Example: title "News" and url "u" give "【News】u（分享自#示例论坛#）"; copy trims the
                // result before placing it on the clipboard.
                String copy_text = "【" + title + "】" + url + "（分享自#示例论坛#）";
                copy(copy_text, BaseNewsForumActivity.this);
            }
        });
        browserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissReleasePop();
                // Hands the shared url to whichever app handles ACTION_VIEW for it, usually a
                // browser.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri;
                uri = Uri.parse(url);
                intent.setData(uri);
                startActivity(intent);
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissReleasePop();
            }
        });


        // Focusable in the constructor so the popup takes key events, such as back, and outside
        // touches.
        sharePopup = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        sharePopup.setFocusable(true);
        // 触摸弹窗布局时关闭弹窗
        shareView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dismissReleasePop();
                return false;
            }

        });
        // Reflectively sets mLayoutInScreen so the popup can lay out over the full screen,
        // including system bar areas; if the field is absent, the exception is printed and the
        // popup uses default placement.
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(sharePopup, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();

            }

        }

        // Gravity on all four edges with zero offsets anchors the popup to the whole decor view.
        sharePopup.showAtLocation(getWindow().getDecorView(),
                Gravity.TOP | Gravity.BOTTOM | Gravity.LEFT | Gravity.RIGHT, 0, 0);

    }

    /**
     * 复制内容到剪切板
     */
    public static void copy(String copyStr, Context context) {
        // Surrounding whitespace is trimmed before copying.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(copyStr.trim());
    }


    public void showMsg(String msg) {
        Toast.makeText(BaseNewsForumActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Safe to call when no popup is showing; it does nothing then. Clearing the field means a
     * later call is also a no-op.
     */
    public void dismissReleasePop() {
        if (sharePopup != null && sharePopup.isShowing()) {
            sharePopup.dismiss();
            sharePopup = null;
        }
    }

    /**
     * Example: title "T" and url "u" produce the text "T，点击跳转u", offered through a chooser titled
     * 分享到.
     */
    public void shareSysText2(String title, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, title + "，" + "点击跳转" + url);
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, "分享到"));
    }

    /**
     * Looks up the progress bar again, then sets up a no-cache WebView: every load goes to the
     * network, JavaScript and DOM storage are on, password saving is off, and three named
     * JavaScript interfaces are removed. No WebChromeClient is installed, so nothing here hides
     * the progress bar.
     */
    public void initWeb(WebView webview, String url) {
        initProgressBar();
        WebSettings settings = webview.getSettings();

        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);

        settings.setJavaScriptEnabled(true);

        settings.setSavePassword(false);
        webview.removeJavascriptInterface("searchBoxJavaBridge_");
        webview.removeJavascriptInterface("accessibility");
        webview.removeJavascriptInterface("accessibilityTraversal");

        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview.setVerticalScrollBarEnabled(false);
        webview.loadUrl(url);
    }

    /**
     * Unlike initWeb, this keeps the default cache mode and adds a 4 MiB app cache (4 * 1024 *
     * 1024 = 4,194,304 bytes) in the app's cache directory, plus file access, zoom controls and
     * narrow-column layout. It does not call initProgressBar, so it relies on the lookup done in
     * onCreate.
     */
    public void initWeb2(WebView webview, String url) {
        WebSettings settings = webview.getSettings();

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setJavaScriptEnabled(true);

        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setAppCacheMaxSize(4 * 1024 * 1024);
        String appCacheDir = getApplicationContext().getCacheDir().getAbsolutePath();
        webview.getSettings().setAppCachePath(appCacheDir);
        webview.getSettings().setAllowFileAccess(true);
        webview.getSettings().setAppCacheEnabled(true);
        webview.setVerticalScrollBarEnabled(false);
        webview.getSettings().setBuiltInZoomControls(true);


        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);  //自適應屏幕

        settings.setSavePassword(false);
        webview.removeJavascriptInterface("searchBoxJavaBridge_");
        webview.removeJavascriptInterface("accessibility");
        webview.removeJavascriptInterface("accessibilityTraversal");
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview.loadUrl(url);
        LogUtil.log("loadUrl " + url);
        // The client is installed after loadUrl, which still catches progress because loading is
        // asynchronous.
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // Progress runs from 0 to 100. For example, 10 leaves the bar visible and 30 hides
                // it, and nothing here shows it again.
                if (newProgress >= 30)
                    setProgressVisible(false);
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    protected boolean handleUrl(WebView view, String url) {
        boolean flag = true;

        Uri uri = Uri.parse(url);

        if (url.startsWith("tel:")) {
            startActivity(new Intent(Intent.ACTION_DIAL, uri));
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            if (url.endsWith(".apk") || url.contains(".apk?")) {
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } else {
                view.loadUrl(url);
            }
        } else {
            PackageManager pm = getPackageManager();
            Intent it = new Intent(Intent.ACTION_VIEW);
            it.setData(uri);
            // Only activities that accept the default category are counted, which is the set
            // startActivity would consider.
            List<ResolveInfo> info = pm.queryIntentActivities(it, PackageManager.MATCH_DEFAULT_ONLY);

            if (info.size() > 0)
                startActivity(it);
            else
                flag = false;
        }

        return flag;
    }

    /**
     * The layout must contain title_iv_back and title_tv_center. Back taps go to the subclass's
     * onClick, not to finishWithAnim.
     */
    protected void initTitleBar(String title) {
        backImage = (ImageView) findViewById(R.id.title_iv_back);
        titleText = (TextView) findViewById(R.id.title_tv_center);

        backImage.setOnClickListener(this);
        titleText.setText(title);
    }

    protected void initProgressBar() {
        loadProgressBar = (ProgressBar) findViewById(R.id.load_pb);
    }

    /**
     * Requires load_pb in the layout; otherwise loadProgressBar is null and this throws.
     */
    protected void setProgressVisible(boolean visiable) {
        if (visiable) {

            loadProgressBar.setVisibility(View.VISIBLE);
        } else {
            loadProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the right-in/left-out animation pair, which finishWithAnim mirrors on the way back.
     */
    protected void openClassWithAnim(Class<?> clazz) {

        Intent intent = new Intent(BaseNewsForumActivity.this, clazz);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
    }

    protected void openIntentWithAnim(Intent intent) {

        startActivity(intent);
        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
    }

    /**
     * Back is always consumed: it returns true after finishing with the reverse animation, so the
     * default back handling never runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean isExit = true;
        // 响应返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithAnim();
        } else {
            isExit = super.onKeyDown(keyCode, event);
        }
        return isExit;
    }

    protected void finishWithAnim() {
        finish();
        overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
    }

    /**
     * Returns an unexecuted Call on the shared client; the caller chooses execute or enqueue and
     * handles the response.
     */
    protected Call postRequest(RequestBody body) {
        Request request = new Request.Builder().url("https://forum.example/webapp.php").post(body).build();
        return MainApplication.getHttpClient().newCall(request);
    }

    protected Call postRequestWithPath(RequestBody body, String path) {
        // path is appended without a separator; for example "?mod=list" is added directly after
        // webapp.php.
        Request request = new Request.Builder().url("https://forum.example/webapp.php" + path).post(body).build();
        return MainApplication.getHttpClient().newCall(request);
    }

    /**
     * 显示通知
     */
    protected void showToast2(String msg) {
        try {
            // Only the latest toast is kept in the field; exceptions during creation or show are
            // swallowed, and onDestroy clears the reference.
            toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {

        }

    }

    /**
     * An empty default means no stored token, which isLogin treats as logged out.
     */
    protected String getToken() {
        return SpUtil.getString(this, "zte_token", "");
    }

    protected String getUid() {
        return SpUtil.getString(this, "zte_uid", "");
    }

    protected void openWechatEntry() {

        // A failure to start the entry activity is printed instead of thrown.
        try {


            Intent intent = new Intent(this, WXMEntryActivity.class);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Every result is forwarded, and exceptions are ignored so a subclass that overrides
            // this and calls super still runs its own handling.
            authUtil.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
        }

    }

    /**
     * The layout passed to setContentView; helpers such as initTitleBar and initProgressBar expect
     * their view ids in it.
     */
    protected abstract int getLayoutResId();

    /**
     * Called right after setContentView and before application, authUtil and the progress bar are
     * assigned.
     */
    protected abstract void initData();

    /**
     * Returns versionCode as decimal text, e.g. 57 becomes "57", or null if the package lookup
     * fails.
     */
    @JavascriptInterface
    public String getVersion() {

        String version;
        try {
            PackageManager manager = this.getPackageManager();

            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            version = String.valueOf(info.versionCode);

            return version;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 登录判断
     */
    @JavascriptInterface
    public boolean isLogin() {
        String uid = getUid();
        String token = getToken();

        if (!"".equals(uid) && !"".equals(token)) {
            return true;
        }
        return false;
    }

    /**
     * An empty tid is ignored, while a null tid throws on equals. Otherwise it opens
     * ForumDetailActivity with the tid extra and the forward animation.
     */
    @JavascriptInterface
    public void toDetail(String tid) {
        if (!tid.equals("")) {
            Intent intent = new Intent(getApplicationContext(), ForumDetailActivity.class);
            intent.putExtra("tid", tid);
            openIntentWithAnim(intent);
        }
    }


    @JavascriptInterface
    public void showToast(String msg) {

        showToast2(msg);
    }

    @JavascriptInterface
    public boolean isNet() {
        return baseUtil.isNetworkAvailable(getApplicationContext());
    }

    /**
     * Gives page scripts the same ACTION_VIEW hand-off that the share popup's browser button uses.
     */
    @JavascriptInterface
    public void toBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri;
        uri = Uri.parse(url);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Returns null when baseUtil throws; the exception is printed and logged to stdout.
     */
    @JavascriptInterface
    public String getIMEI() {

        String str = null;
        try {
            str = baseUtil.getIMEI(this);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("getIMEI异常：" + e.toString());
        }

        return str;
    }

    /**
     * Same null-on-failure handling as getIMEI.
     */
    @JavascriptInterface
    public String getMEID() {

        String str = null;
        try {
            str = baseUtil.getMEID(this);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("getMEID异常：" + e.toString());
        }

        return str;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, which
     * is the main thread, so messages can touch views. Only message 101 is handled, and the
     * restyle applies only when initTitleBar has already set backImage.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 101:
                    if (AppUtil.getIsnotifynew(getApplicationContext())) {
                        if (backImage != null) {
                            backImage.setImageResource(R.mipmap.nav_but_back2_default);
                            NightModeUtils.setText1Color(getApplicationContext(), titleText, 2);
                        }
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    // 设置导航栏颜色（使用固定颜色值）
    public void setNaviColor(int color) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                getWindow().setNavigationBarColor(-13882321);
            } else {
                Method m = getWindow().getClass().getMethod("setNavigationBarColorOfNubia", int.class);
                m.invoke(getWindow(), -13882321);


            }
        } catch (Exception e) {
            System.out.println("bar：：：:" + e.toString());
        }
    }


    /**
     * 将 WebView 内部 sConfigCallback 持有的 WindowManager 替换为传入的 WindowManager
     *
     * @param wm 要设置的 WindowManager
     */
    public void setConfigCallback(WindowManager wm) {
        // Walks WebView internals: mWebViewCore, then mBrowserFrame, then the static
        // sConfigCallback. If any field is missing, the exception is swallowed and nothing
        // changes. A null callback returns early, before mWindowManager is touched.
        try {
            Field field = WebView.class.getDeclaredField("mWebViewCore");
            field = field.getType().getDeclaredField("mBrowserFrame");
            field = field.getType().getDeclaredField("sConfigCallback");
            field.setAccessible(true);
            Object configCallback = field.get(null);

            if (null == configCallback) {
                return;
            }

            field = field.getType().getDeclaredField("mWindowManager");
            field.setAccessible(true);
            field.set(configCallback, wm);

        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        // Untracking pairs with trackActivity in onCreate.
        super.onDestroy();

        toast = null;
        application.removeActivity(this);
    }

    /**
     * Each call builds a new dialog and replaces photoDialog, so the listeners below dismiss the
     * latest one.
     */
    protected void showPhotoDialog() {
        photoDialog = new Dialog(BaseNewsForumActivity.this, R.style.ActionSheetDialogStyle2);
        View layout = LayoutInflater.from(BaseNewsForumActivity.this).inflate(R.layout.dialog_ic_me, null);
        photoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        photoDialog.setContentView(layout);
        photoDialog.setCanceledOnTouchOutside(true);
        Window window = photoDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        photoDialog.show();
        LinearLayout photoDialogLayout = (LinearLayout) layout.findViewById(R.id.dialog_ic_ll);
        TextView photoText = (TextView) layout.findViewById(R.id.dialog_ic_tv_photo);
        TextView cameraText = (TextView) layout.findViewById(R.id.dialog_ic_tv_camera);
        TextView cancelText = (TextView) layout.findViewById(R.id.dialog_ic_tv_cancel);

        if (AppUtil.getIsnotifynew(getApplicationContext())) {
            NightModeUtils.setPopGroundColor(getApplicationContext(), photoDialogLayout, 2);
            NightModeUtils.setPopGroundColor(getApplicationContext(), cancelText, 2);
            NightModeUtils.setText1Color(getApplicationContext(), photoText, 2);
            NightModeUtils.setText1Color(getApplicationContext(), cameraText, 2);
        }

        photoText.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void onClick(View v) {
                // isInMultiWindowMode exists only from API 24, so the version check must come
                // first. In split screen, a toast is shown and the dialog stays open.
                if (Build.VERSION.SDK_INT >= 24 && isInMultiWindowMode()) {
                    showToast2(String.valueOf(getResources().getText(R.string.base_no_pic)));
                } else {
                    photoDialog.dismiss();

                    // The picker allows the camera option and up to 9 images, and returns its
                    // result under REQUEST_IMAGE.
                    Intent intent = new Intent(BaseNewsForumActivity.this, MultiImageSelectorActivity.class);
                    intent.putExtra("show_camera", true);
                    intent.putExtra("max_select_count", 9);
                    intent.putExtra("select_count_mode", 1);
                    startActivityForResult(intent, REQUEST_IMAGE);


                }

            }
        });

        cameraText.setOnClickListener(new View.OnClickListener() {

            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void onClick(View v) {

                if (Build.VERSION.SDK_INT >= 24 && isInMultiWindowMode()) {
                    showToast2("分屏模式下，不支持拍照");

                } else {
                    // No output Uri is supplied, so the capture result comes back through
                    // onActivityResult under CONSULT_DOC_CAMERA. The dialog is dismissed only
                    // after the launch.
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    startActivityForResult(intent, CONSULT_DOC_CAMERA);

                    photoDialog.dismiss();

                }


            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.dismiss();
            }
        });

    }

}
