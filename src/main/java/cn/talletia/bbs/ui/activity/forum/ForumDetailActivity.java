/*
 * Shows a forum thread or feedback page in a WebView and lets the page's JavaScript call native
 * features through this activity, exposed to the page under the name zte. onCreate reads the
 * intent extras, builds the page URL and attaches a WebViewClient that keeps http(s) links in the
 * view, turns the bridge on or off by host, and swaps to a reload layout when a load fails.
 * Posting images works as a round trip: the page calls hello or toCanves, onActivityResult
 * receives the result, and the files are uploaded either to OSS, using credentials fetched once
 * and cached in result, or as base64 to the forum. The network callbacks pass their results to the
 * main-thread handler, which hands the paths back to the page through toJsPaths. State shared
 * across these steps includes the three upload lists, pageError and cookieFlag.
 */
package cn.talletia.bbs.ui.activity.forum;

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
import android.provider.Settings;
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
import android.view.ViewGroup;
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
import cn.talletia.bbs.permission.BasePermissionListener;
import cn.talletia.bbs.permission.PermissionHelper;
import cn.talletia.bbs.base.BaseNewsForumActivity;
import cn.talletia.bbs.bean.OssInfoBean;
import cn.talletia.bbs.bean.UpLoadBean;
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
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

public class ForumDetailActivity extends BaseNewsForumActivity implements BasePermissionListener
{
    /**
     * Stays null until the first onResume registers the "refresh" receiver, so a later onResume
     * does not register it a second time.
     */
    private IntentFilter filter=null;
    private WebView detailWebView;
    /**
     * Thread id sent as tid in the page URL; this default applies only when the intent carries no
     * "tid" extra.
     */
    private String topicId="1";
    private String postId="";
    private String lubanDemoTag = "luban_circle_demo";
    /**
     * Request code for the multi-image selector started by hello.
     */
    public final int REQUEST_IMAGE = 21;
    /**
     * Request code for the drawing screen started by toCanves; onActivityResult handles it
     * whatever the result code is.
     */
    public final int REQUEST_CANVES = 22;
    /**
     * Local paths of the pictures the selector returned; upLoadEd walks this list and compares its
     * size with needUpLoad to decide when every upload is finished.
     */
    private List<String> mSelectPath = new ArrayList<>();
    private List<String> perparePath = new ArrayList<>();
    private final int selectMode = 1;
    /**
     * Holds the last canvasImage extra that the drawing screen returned.
     */
    private String n;
    private boolean selectFlag;
    private LinearLayout nolayout;
    private TextView no_reload;
    /**
     * Whole parsed reply of the OSS token request; result below keeps only its credential part.
     */
    private OssInfoBean ossInfo;
    /**
     * Cached OSS credentials. While this is non-null, onActivityResult uploads straight away
     * instead of asking for a new token first.
     */
    private OssInfoBean.Result result;
    private UpLoadBean.LoadBean loadbean ;
    private UpLoadBean uploadBean;
    private ImageView no_closebtn;
    private String forumType="";
    /**
     * One entry per selected picture. Each entry starts as its index written as a string, for
     * example "0" to "8" for nine pictures, and is replaced by the object path once that upload
     * succeeds.
     */
    private List<String> needUpLoad = new ArrayList<>();
    private List<String> okPath = new ArrayList<>();
    /**
     * Object paths of the uploads that have finished, in the order they finished. Handler message
     * 1 joins these paths and sends them to the page.
     */
    private List<String> allPath = new ArrayList<>();
    /**
     * Sent as nightModel in the page URL; it becomes "1" when AppUtil.getIsnotifynew is true.
     */
    private String nightMode="0";
    /**
     * Set in onPause after the WebView is paused, so that onResume resumes the WebView only when
     * it was actually paused.
     */
    private  boolean webstopflag=false;
    /**
     * Either "wifi" or "3g", decided once in readIntentExtras and sent as netModel.
     */
    private String netModel;
    private String picModel ;
    /**
     * Result of a base64 canvas upload in the form attachment,file_size; handler message 2 passes
     * it to the page.
     */
    private String attachmentinfo;
    private RelativeLayout a_rl_all;
    private CustomInsetsFrameLayout detail_rl_all;

    /**
     * Calls the page's appendImage function with a comma-separated path string, and must run on
     * the main thread because it drives the WebView. For example, the input C:\a'b becomes
     * C:\\a\'b inside the script. If paths is null, string concatenation turns it into the text
     * null.
     */
    public void toJsPaths(String paths) {
        LogUtil.log("toJsPaths paths " + paths);
        detailWebView.getSettings().setSavePassword(false);

        // 转义引号和反斜杠，避免破坏拼接的脚本
        String safePaths = paths == null ? null : paths.replace("\\", "\\\\").replace("'", "\\'");
        System.out.println("javascript:appendImage('" +safePaths+"')");
        detailWebView.loadUrl("javascript:appendImage('" +safePaths+"')");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forum_detail;
    }

    @Override
    protected void initData() {
        // Makes the status bar fully transparent, since every colour component is 0.
        StatusBarUtil2.setStatusBarColor(this, Color.argb(0,0,0,0));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes a WindowManager taken from the application context to setConfigCallback, and
        // onDestroy clears it again with null.
        setConfigCallback( (WindowManager) getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE));
        // The order matters. The views must exist before the URL is built, and readIntentExtras
        // must fill topicId, postId, netModel, nightMode and picModel before initData3 puts them
        // into the URL.
        initViews();
        readIntentExtras();
        initData3();
        // Message 101 applies the night colours on the main thread once the views have been found.
        handler.sendEmptyMessage(101);
        // The client is attached after initData3 has already started the first load, and the
        // WebView reports each callback to whichever client is set at that moment.
        detailWebView.setWebViewClient(new WebViewClient(){
            //设置在webView点击打开的新网页在当前界面显示,而不跳转到新的浏览器中
            @Override
            public boolean shouldOverrideUrlLoading (WebView view , String url ) {
                try {
                    System.out.println("url:"+url);
                        // For http and https links, the bridge is switched for the target host
                        // before the link is loaded in this same WebView. Returning true stops the
                        // WebView from also handling the navigation itself.
                        if (url.startsWith("http:") || url.startsWith("https:")) {
                            System.out.println("url:"+url);
                            updateJsBridge(view, url);
                            view.loadUrl(url);
                        } else {
                            // Any other scheme goes to the system through ACTION_VIEW. If no app
                            // can open it, the exception is caught and the link is still counted
                            // as handled.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        }
                    return true;
                } catch (Exception e){
                    return true;
                }
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                super.onPageStarted(view, url, favicon);
                // Each new page starts out with no error; onReceivedError sets the flag again if
                // this load fails.
                pageError = false;
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
                try {
                    String cookieStrin;
                    CookieManager cookieManager = CookieManager.getInstance();
                    // Keeps the last two characters of the cookie string for this URL. For
                    // example, a cookie ending in flag=ok gives cookieFlag "ok", which onKeyDown
                    // checks. When there is no cookie or it is shorter than two characters, the
                    // line throws, the catch swallows the error, and the progress indicator is not
                    // hidden here.
                    cookieStrin = cookieManager.getCookie(url).substring(cookieManager.getCookie(url).length() - 2);
                    cookieFlag = cookieStrin;
                    setProgressVisible(false);
                }catch (Exception e) {
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
            {
                super.onReceivedError(view, errorCode, description, failingUrl);
                try {
                // On a load failure the WebView is hidden and the reload layout is shown;
                // pageError then makes the back key close the screen.
                detailWebView.setVisibility(View.GONE);
                nolayout.setVisibility(View.VISIBLE);
                pageError = true;
                setProgressVisible(false);
                }catch(Exception e){
                }
            }
        });
    }

    /** 加载页面地址并显示加载动画 */
    private void initData3()
    {
        // Starts the page load and then shows the progress indicator; onPageFinished or
        // onReceivedError hides it again.
        initWebUrl();
        setProgressVisible(true);
    }

    /** 读取意图携带的数据 */
    private void readIntentExtras()
    {
        if (getIntent().hasExtra("tid")) {
            // The pid and forum extras are read only when a tid extra is present. A missing pid
            // extra leaves postId null, which then shows up in the URL as the text null.
            topicId = getIntent().getStringExtra("tid");
            postId = getIntent().getStringExtra("pid");
            if (getIntent().hasExtra("forum")) {
                forumType = getIntent().getStringExtra("forum");
            }
        }
        if(baseUtil.isWifi(getApplicationContext())){netModel="wifi";}else{netModel="3g";}
        if(AppUtil.getIsnotifynew(getApplicationContext())){
            nightMode="1";
        }
        // Picture mode saved in preferences, with "1" used when nothing is stored.
        picModel=SpUtil.getString(getApplicationContext(),"PIC_MODEL","1");
    }

    private void initViews()
    {
        a_rl_all = (RelativeLayout) findViewById(R.id.a_rl_all);
        detail_rl_all = (CustomInsetsFrameLayout) findViewById(R.id.detail_rl_all);
        detailWebView = (WebView)findViewById(R.id.detail_wv);
        nolayout = (LinearLayout)findViewById(R.id.no_network_reload_ll);
        no_closebtn = (ImageView) findViewById(R.id.no_network_reload_iv_close);
        no_reload = (TextView) findViewById(R.id.no_network_reload_tv_reloading);
        // Sets the plugin state before any page is loaded, and installs a plain WebChromeClient.
        detailWebView.getSettings().setPluginState(WebSettings.PluginState.ON);

        detailWebView.setWebChromeClient(new WebChromeClient());

        // The activity itself handles clicks on the close and reload controls; see onClick.
        no_closebtn.setOnClickListener(this);
        no_reload.setOnClickListener(this);
    }
    private void initWebUrl() {
        // Uses the Bluetooth adapter name as the device name when one is available, and otherwise
        // keeps Build.MODEL. A SecurityException, thrown when the app may not read the adapter,
        // leaves the Build.MODEL value in place.
        String deviceName = Build.MODEL;
        try {
            BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
            if (bt != null && bt.getName() != null) deviceName = bt.getName();
        } catch (SecurityException e) {
        }
        // An empty forumType and "topic" both load the same feedback URL; any other value loads
        // nothing here. The logged URL shows the real uid and masks the token as ***.
        if (forumType.equals("")) {
            System.out.println("https://forum.example/forum.php?mod=app_feedback&tid=" + topicId +"&uid="+getUid()+"&token=***&model="+ Build.DISPLAY+"&modelUI="+deviceName+"&netModel="+netModel+"&nightModel="+nightMode+"&picModel="+picModel+"&pid="+postId+"&language="+AppUtil.getLanguage(getApplicationContext()));
            initWeb(detailWebView, "https://forum.example/forum.php?mod=app_feedback&tid=" + topicId + "&uid= &token= &model=" + Build.DISPLAY+"&modelUI="+deviceName+"&netModel="+netModel+"&nightModel="+nightMode+"&picModel="+picModel+"&pid="+postId+"&language="+AppUtil.getLanguage(getApplicationContext()));
        }  else if (forumType.equals("topic")){
            LogUtil.log("https://forum.example/forum.php?mod=app_feedback&tid=" + topicId +"&uid="+getUid()+"&token=***&model="+ Build.DISPLAY+"&modelUI="+deviceName+"&netModel="+netModel+"&nightModel="+nightMode+"&picModel="+picModel+"&pid="+postId+"&language="+AppUtil.getLanguage(getApplicationContext()));
            initWeb(detailWebView, "https://forum.example/forum.php?mod=app_feedback&tid=" + topicId + "&uid= &token= &model=" + Build.DISPLAY+"&modelUI="+deviceName+"&netModel="+netModel+"&nightModel="+nightMode+"&picModel="+picModel+"&pid="+postId+"&language="+AppUtil.getLanguage(getApplicationContext()));
        }
        // Exposes this activity under the name zte. Android makes an injected object visible to
        // scripts only from the next page load onward.
        detailWebView.addJavascriptInterface(this,"zte");
    }

    /** 仅论坛站点页面可调用 zte 接口 */
    private boolean isForumUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return "https".equalsIgnoreCase(uri.getScheme()) && "forum.example".equalsIgnoreCase(uri.getHost());
    }

    /**
     * Keeps the zte object only for pages on the forum host and removes it when a link leads
     * anywhere else. Both navigation handlers call this before loading a URL.
     */
    private void updateJsBridge(WebView view, String url) {
        if (isForumUrl(url)) {
            view.addJavascriptInterface(this, "zte");
        } else {
            view.removeJavascriptInterface("zte");
        }
    }
    @Override
    public void onClick(View v)
    {
        switch(v.getId())
        {
            case R.id.no_network_reload_iv_close:
                // Closes the screen from the reload layout.
                finishWithAnim();
                break;
            case R.id.no_network_reload_tv_reloading:
                // Reloading is attempted only when a network is available; otherwise the user just
                // sees the no-internet toast.
                if(baseUtil.isNetworkAvailable(getApplicationContext())){
                    setProgressVisible(true);
                    nolayout.setVisibility(View.GONE);
                    // Replaces the client with one that also makes the WebView visible again once
                    // a page finishes without an error. This is needed because onReceivedError had
                    // hidden it. Unlike the client from onCreate, its http(s) branch returns false
                    // after calling loadUrl.
                    detailWebView.setWebViewClient(new WebViewClient(){
                        //设置在webView点击打开的新网页在当前界面显示,而不跳转到新的浏览器中
                        @Override
                        public boolean shouldOverrideUrlLoading (WebView view , String url ) {
                            try {
                                if (url.startsWith("http:") || url.startsWith("https:")) {
                                    updateJsBridge(view, url);
                                    view.loadUrl(url);
                                    return false;
                                }else {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    startActivity(intent);
                                }
                                return true;
                            } catch (Exception e){
                                return true;
                            }
                        }
                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon)
                        {
                            super.onPageStarted(view, url, favicon);
                            pageError = false;

                        }
                        @Override
                        public void onPageFinished(WebView view, String url)
                        {
                            super.onPageFinished(view, url);
                            try {
                                String cookieStrin;
                                CookieManager cookieManager = CookieManager.getInstance();
                                cookieStrin = cookieManager.getCookie(url).substring(cookieManager.getCookie(url).length() - 2);
                                cookieFlag = cookieStrin;
                                // Shows the WebView again only when onReceivedError did not set
                                // pageError during this load.
                                if (!pageError){detailWebView.setVisibility(View.VISIBLE);}
                                setProgressVisible(false);
                            }catch (Exception e) {
                            }
                        }
                        @Override
                        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
                        {
                            super.onReceivedError(view, errorCode, description, failingUrl);
                            try {
                                detailWebView.setVisibility(View.GONE);
                                nolayout.setVisibility(View.VISIBLE);
                                pageError = true;
                                setProgressVisible(false);
                            }catch(Exception e){
                            }
                        }
                    });
                    // Sets the bridge for the page that is currently shown before it is reloaded.
                    updateJsBridge(detailWebView, detailWebView.getUrl());
                    detailWebView.reload();
                }else{
                    showToast2(String.valueOf(getResources().getText(R.string.no_internet)));
                }
                break;
            default:
                break;
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // The settings item is consumed and does nothing else.
        if (id == R.id.action_settings)
        {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the selector returns, the pictures are uploaded at once if credentials are cached.
        // Otherwise a token is fetched first with mode 1, and its callback then starts upLoadEd.
        if (resultCode == RESULT_OK && requestCode == REQUEST_IMAGE) {
            try {
                mSelectPath = data.getStringArrayListExtra("select_result");
                if (result != null) {
                    upLoadEd();
                } else {
                   getUpLoadToken(1);
                }
            } catch (Exception e) {
                System.out.println("异常11；；");
            }
        } else if (requestCode==REQUEST_CANVES) {
            try {
                System.out.println("赋1");

                n=  data.getStringExtra("canvasImage");
                String thunm =  data.getStringExtra("canvasImage");
                // Sends the returned image string as a base64 upload with th set to "1"; handler
                // message 2 then passes the server's answer to the page.
                uploadImgs(thunm,"1");
            } catch (Exception e) {
                try {
                    System.out.println("异常；；"+e.toString());
                } catch (Exception ex) {
                    System.out.println("异常11；；");
                }
            }
        }
    }

    @JavascriptInterface
    public void  loadDeeplink(String link){
        // Opens the link the page supplies with an ACTION_VIEW intent.
        startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(link)));
    }

    @JavascriptInterface
    public void toLogin(){
        openWechatEntry();
    }

    //    点击保存图片到本地
    @JavascriptInterface
    public void toSaveBitmap(final  String linkUrl){
        if (baseUtil.isNetworkAvailable(getApplicationContext())) {
            try {
                // Saves the image at linkUrl to the device through BitMapInfo, but only while a
                // network is available. Any failure shows a generic error toast.
                BitMapInfo.downLoadBitmap(getApplicationContext(),linkUrl);
            }catch (Exception e){
                showToast2("系统异常请稍后再试");
            }
        }else{
            showToast2(String.valueOf(getResources().getText(R.string.no_internet)));
        }
    }
    @JavascriptInterface
    public void toCanves() {
        Intent intent = new Intent(getApplicationContext(), CanvesActivity.class);
        // The drawn image comes back in onActivityResult under REQUEST_CANVES.
        startActivityForResult(intent, REQUEST_CANVES);
    }

    @JavascriptInterface
    public void Reload(){
        // Loads the thread detail page instead of the feedback page. Here model carries
        // Build.PRODUCT and modelUI carries Build.DISPLAY, and postId is not sent.
        initWeb(detailWebView, "https://forum.example/forum.php?mod=app_thread_detail&tid=" + topicId +"&uid= &token= &model="+ Build.PRODUCT+"&modelUI="+Build.DISPLAY+"&netModel="+netModel+"&nightModel="+nightMode+"&picModel="+picModel+"&language="+AppUtil.getLanguage(getApplicationContext()));
    }

    @JavascriptInterface
    public void toImm(boolean i){
        try {
            // Passing true lets the system decide about the soft keyboard; passing false asks for
            // it to be hidden.
            if (i == true) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
            } else {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
        }catch (Exception e){
        }
    }
    @JavascriptInterface
    public void toback(){
        finishWithAnim();
    }



    @JavascriptInterface
    public void tomain(){
        // Opens the main navigation screen and closes this one.
        openClassWithAnim(NavActivity.class);
        finish();
    }


    @Override
    @JavascriptInterface
    public  void toBrowser(String url){
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }


    @JavascriptInterface
    public String getLocation() {
        // Always gives the page an empty location.
        return "";
    }

    @JavascriptInterface
    public void shareText(String content,String linkurl,String artice) {
        // Turns each &quot; entity in the shared text back into a double quote, then opens the
        // share sheet with the link and the image URL.
        String ci  = content.replace("&quot;", "\"");
        try{
            initPopupWindow1(ci,linkurl,artice);
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }
    @JavascriptInterface
    public void toMeOherActivity (final  String uid) {
        LogUtil.log("uid"+uid);
        // TextUtils.equals treats nulls safely, so a profile opens only when the uid differs from
        // the logged-in user's uid.
        if(!TextUtils.equals(uid, getUid())) {
            Intent mIntent = new Intent(getApplicationContext(), MeShowUserInfoActivity.class);
            mIntent.putExtra("OtherId",uid);
            startActivity(mIntent);
        }
    }
    @JavascriptInterface
    public void hello(boolean flag) {
        // Stores the page's flag, then opens the selector with the camera enabled, at most 9
        // pictures, and selectMode 1. The picks arrive in onActivityResult under REQUEST_IMAGE.
        selectFlag = flag;
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", 9);
        intent.putExtra("select_count_mode", selectMode);
        startActivityForResult(intent, REQUEST_IMAGE);

    }

    /**其他各种跳转
     */
    private  boolean needreflsh=false;
    @JavascriptInterface
    public void toOtherLink(String  pt) {
        System.out.println("toOtherLink:"+pt);
        needreflsh = true;
        Intent mIntent = new Intent(getApplicationContext(), AuthenticationWebToolActivity.class);
        mIntent.putExtra("page_type",pt);
        openIntentWithAnim(mIntent);
    }

    /**打开赏贴页面
     */
    @JavascriptInterface
    public void toReward(String link) {
        System.out.println("toReward:" + link);
        Intent mIntent = new Intent(getApplicationContext(), CommonWebActivity.class);
        mIntent.putExtra("link",link);
        startActivity(mIntent);
    }
    @JavascriptInterface
    public void closeLoad() {
        // Bridge calls do not run on the main thread, so hiding the progress indicator is routed
        // through the handler.
        handler.sendEmptyMessage(34);
    }

    /**
     * Created with the no-argument constructor in a field initializer, so it runs on the main
     * thread's looper. Every UI change requested by a network callback or by the bridge goes
     * through here.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 33:
                    setProgressVisible(true);
                    break;
                case 34:
                    setProgressVisible(false);
                    break;
                case 1:
                    try {
                        String upLoadPath = "";
                        for (int i = 0; i < allPath.size(); i++) {
                            // Joins every finished path with a trailing comma. For example, a and
                            // b give "a,b,".
                            upLoadPath += allPath.get(i)+",";
                        }
                        // Removes the last character and then appends a comma again, so "a,b,"
                        // stays "a,b,". When allPath is empty, substring(0,-1) throws, and the
                        // catch means nothing is sent to the page.
                        upLoadPath = upLoadPath.substring(0,upLoadPath.length()-1)+",";
                        toJsPaths(upLoadPath);
                    }catch (Exception e) {
                    }
                    break;
                case 2:
                    try {
                        toJsPaths(attachmentinfo);
                    }catch (Exception e){
                    }
                    break;
                case 101:
                    // Applies the night colours to the status bar area, the WebView and the root
                    // layout only when AppUtil.getIsnotifynew is true.
                    if(AppUtil.getIsnotifynew(getApplicationContext())) {
                        setNaviColor(0xFF3C3C3F);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), detailWebView, 2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), detail_rl_all, 2);

                    }
                    break;
                default:
                    break;
            }
        }
    };
    @Override
    protected void onPause() {
        super.onPause();
        // Reports the pause to the Baidu statistics service.
        StatService.onPause(this);
        try {
            if(detailWebView!=null){
                // Pauses the WebView through reflection and records that it is paused, so that
                // onResume knows to resume it.
                Class wc = detailWebView.getClass();
                Method md = wc.getMethod("onPause", new Class[]{});
                md.invoke(detailWebView, (Object[])null);
                webstopflag=true;
            }
            if(Build.VERSION.SDK_INT >= 11){
                detailWebView.onPause();
            }
        }catch(Exception e){
             e.printStackTrace();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        detailWebView.canGoBack() ;

        if (keyCode == KeyEvent.KEYCODE_BACK) { //返回键
            // Back first walks the WebView history. When no history is left, the screen closes if
            // the page failed to load or the cookie marker is not "ok". Otherwise the page's own
            // backPrePage script handles the back step.
            if (detailWebView.canGoBack()) { //返回到上次一页面
                detailWebView.goBack();
                return true;
            } else {
                if (pageError || !cookieFlag.equals("ok")) { //页面未正常加载时直接关闭，否则交给网页处理返回
                    finish();
                    System.gc();
                    System.runFinalization();
                } else {
                    detailWebView.getSettings().setSavePassword(false);
                    detailWebView.loadUrl("javascript:backPrePage()");
                }
            }
            return false;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            // The menu key is consumed so that it has no effect.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is registered only once, on the first resume, and onDestroy unregisters it.
        if (filter == null) {
            filter = new IntentFilter();
            filter.addAction("refresh");
            this.registerReceiver(br, filter);
        }
        try {
            // Resumes the WebView only when onPause had paused it, and then clears the flag.
            if(webstopflag == true){
                if(detailWebView!=null){
                    Class wc = detailWebView.getClass();
                    Method md = wc.getMethod("onResume", new Class[]{});
                    md.invoke(detailWebView, (Object[])null);
                }
                webstopflag=false;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        try{
            // Reloads once after returning from a page opened by toOtherLink, and then clears the
            // flag.
            if(needreflsh){
                if(detailWebView!=null){
                    detailWebView.reload();
                }
                needreflsh=false;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    @Override
    protected void onStop() {
        super.onStop();

    }
    /***回收WebView*/
    @Override
    protected void onDestroy()
    {
        // Clears the WindowManager callback that onCreate set up.
        setConfigCallback(null);

        super.onDestroy();
        try{
            // Tears the WebView down in order: load a blank page, stop loading, turn off
            // JavaScript, clear the history, remove child views and destroy it. Any exception, for
            // example from unregisterReceiver, ends the sequence at that point.
            unregisterReceiver(br);
            detailWebView.loadDataWithBaseURL(null, "","text/html", "utf-8",null);
            detailWebView.stopLoading();
            detailWebView.getSettings().setJavaScriptEnabled(false);
            detailWebView.clearHistory();
            detailWebView.removeAllViews();
            detailWebView.destroy();
            mSelectPath=null;
            needUpLoad=null;
            setContentView(R.layout.activity_view);
            System.gc();
        }catch(Exception e){
        }
    }
    /**
     * Posts a form with the image string as a base64 upload. OkHttp calls the callback on a
     * background thread, so the result reaches the page through handler message 2. A failed
     * request does nothing.
     */
    private void uploadImgs(String strImage,String thu) {
        FormBody request = new FormBody.Builder()
                .add("mod", "upload")
                .add("type", "postBase64")
                .add("imgs", strImage)
                .add("th", thu)
                .build();
        postRequest(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }
            @Override
            public void onResponse(Call call, Response response) {
                Gson jsonParser = new Gson();
                try {
                    uploadBean = jsonParser.fromJson(response.body().string(), UpLoadBean.class);
                    //结果
                    loadbean = uploadBean.result;
                    // Joins the attachment and its size with a comma. For example, attachment
                    // x.jpg with size 2048 gives "x.jpg,2048".
                    attachmentinfo=loadbean.attachment+","+loadbean.file_size;
                    handler.sendEmptyMessage(2);
                } catch (Exception e) {
                }
            }
        });
    }
    /**
     * Listens for the "refresh" action. It rewrites the forum cookies with the current uid and
     * token, then reloads the page.
     */
    protected BroadcastReceiver br = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            syncCookie(getApplicationContext(), "https://forum.example/", getUid(),getToken());
            detailWebView.reload();
        }

    };


    /**
     * Clears every stored cookie and then sets only the uid and token cookies for the URL.
     * CookieSyncManager is created before getInstance is called, and sync writes the cookies to
     * storage. Any exception is swallowed.
     */
    public static void syncCookie(Context context, String url, String uid, String token) {
        try {
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                cookieManager.removeSessionCookie();
                cookieManager.removeAllCookie();
                cookieManager.getCookie(url);
                String newUidCookie = "uid=" + uid;
                String newtoken = "token=" + token;
                cookieManager.setCookie(url, newUidCookie);
                cookieManager.setCookie(url, newtoken);
                CookieSyncManager.getInstance().sync();
                cookieManager.getCookie(url);
            } catch(Exception e){
        }
    }
    private  IWXAPI wxApi4;
    /**
     * Builds the bottom share sheet for a title, a URL and an optional image URL. Any sheet that
     * is already showing is dismissed first, so only one exists at a time.
     */
    public void  initPopupWindow1(final  String title, final  String  url, final String  shareImageUrl) {
        // Registers the app with the WeChat SDK before any share action can send a request.
        WxApiHelper.register(this);
        wxApi4 = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi4.registerApp("YOUR_WECHAT_APP_ID");
        if (shareDialog != null) {
            try {
                if (shareDialog.isShowing()) {
                    shareDialog.dismiss();
                }
                shareDialog = null;
            } catch (Exception e) {
            }
        }
        shareDialog = new Dialog(this, R.style.ActionSheetDialogStyle2);
        View releaseView = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.popwindow_share_2,null);
        shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        shareDialog.setContentView(releaseView);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        // The width is applied after show, which makes the sheet span the full width of the
        // display.
        shareDialog.show();
        Display display = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = shareDialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        shareDialog.getWindow().setAttributes(lp);
        shareBgLayout4 = (RelativeLayout)shareDialog.findViewById(R.id.share_de_rl_bg);
        shareItem1 = (LinearLayout)shareDialog.findViewById(R.id.ru_ll_1);//微信好友
        shareItem2 = (LinearLayout)shareDialog.findViewById(R.id.ru_ll_2);//朋友圈
        shareItem3 = (LinearLayout)shareDialog.findViewById(R.id.ru_ll_3);
        shareItem4 = (LinearLayout)shareDialog.findViewById(R.id.ru_ll_4);
        shareItem5 = (LinearLayout)shareDialog.findViewById(R.id.ru_ll_5);
        shareItem6 = (LinearLayout)shareDialog.findViewById(R.id.ru_ll_6);
        shareItem7 = (LinearLayout)shareDialog.findViewById(R.id.ru_ll_7);//复制链接
        shareItem8 = (LinearLayout)shareDialog.findViewById(R.id.ru_ll_8);//浏览器打开
        shareCancelText = (TextView)shareDialog.findViewById(R.id.ru_tv_cancel);//取消
        // In night mode the sheet's background is recoloured as well.
        if(AppUtil.getIsnotifynew(getApplicationContext())) {
            NightModeUtils.setBackGroundColor(getApplicationContext(), shareBgLayout4, 2);
        }
        // Shares the link to a chat. Picasso's synchronous get cannot run on the main thread, so
        // the message is built on a new thread. The thumbnail is the downloaded image, or the app
        // logo when the URL is empty or the download fails.
        shareItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
                if (!wxApi4.isWXAppInstalled())
                {
                    showMsg("您还未安装微信客户端");
                }else {
                    showMsg("正在启动微信分享");
                    new Thread() {
                        @Override
                        public void run() {
                            WXWebpageObject webpage = new WXWebpageObject();
                            webpage.webpageUrl = url;
                            WXMediaMessage msg = new WXMediaMessage(webpage);
                            msg.title = title;
                            msg.description = title;
                            Bitmap thumb = null;
                                if (!shareImageUrl.equals("")) {
                                    try {
                                        thumb = Picasso.get().load(shareImageUrl).get();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                                    }
                                }
                                else {
                                    thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                                }
                            msg.setThumbImage(thumb);
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // The current time in milliseconds serves as the request's transaction
                            // id.
                            req.transaction = String.valueOf(System.currentTimeMillis());
                            req.message = msg;
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            wxApi4.sendReq(req);
                        }
                    }.start();
                }
            }
        });
        // Same steps as the chat share, but the scene is the timeline.
        shareItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
                if (!wxApi4.isWXAppInstalled())
                {
                    showMsg("您还未安装微信客户端");
                }else {
                    showMsg("正在启动微信分享");
                    new Thread() {
                        @Override
                        public void run() {
                            WXWebpageObject webpage = new WXWebpageObject();
                            webpage.webpageUrl = url;
                            WXMediaMessage msg = new WXMediaMessage(webpage);
                            msg.title = title;
                            msg.description = title ;
                            Bitmap thumb = null;
                            if (!shareImageUrl.equals("")){
                                        try {
                                            thumb = Picasso.get().load(shareImageUrl).get();
                                        }catch (Exception e){
                                            e.printStackTrace();
                                            thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                                        }
                                    }
                                    else {
                                        thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                                    }
                            msg.setThumbImage(thumb);
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = String.valueOf(System.currentTimeMillis());
                            req.message = msg;
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                            wxApi4.sendReq(req);
                        }
                    }.start();
                }

            }
        });
        // Items 3, 4 and 5 have empty click handlers.
        shareItem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        shareItem4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });



        shareItem5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Hands the title and URL to shareSysText2.
        shareItem6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
                shareSysText2(title,url);
            }
        });
        // Copies text of the form 【title】url followed by the community suffix to the clipboard.
        shareItem7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
                ForumDetailActivity.this.showToast2("已经复制到粘贴板");
                copy("【"+title+ "】"+ url + "（分享自#示例社区#）", ForumDetailActivity.this);
            }
        });

        // Opens the shared URL in an external app through ACTION_VIEW.
        shareItem8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url );
                intent.setData(content_url);
                ForumDetailActivity.this.startActivity(intent);
            }
        });

        shareCancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               shareDialog.dismiss();
            }
        });
    }

    public static void copy(String content, Context context) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Trims the text and puts it on the clipboard with the older setText call.
        cmb.setText(content.trim());
    }

    public static boolean isQQClientAvailable(Context context) {
        // Always returns false.
        return false;
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void dismissReleasePop() {
        // Dismisses the popup only when one exists and is showing, and then drops the reference to
        // it.
        if (releasePopup != null && releasePopup.isShowing()) {
            releasePopup.dismiss();
            releasePopup = null;
        }
    }

    /**
     * The last two characters of the page cookie, filled in by onPageFinished; onKeyDown compares
     * this value with "ok".
     */
    private String cookieFlag = "";
    /**
     * True from a failed load until the next onPageStarted; the reload button and the back key
     * both read it.
     */
    private Boolean pageError= false;
    //创建webview的frame布局的全屏参数
    protected final FrameLayout.LayoutParams matchParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private RelativeLayout shareBgLayout4;
    private TextView shareCancelText;
    private  Dialog shareDialog;
    private LinearLayout shareItem1,shareItem2,shareItem3,shareItem4,shareItem5,shareItem6,shareItem7,shareItem8;
    private PopupWindow releasePopup;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults){
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the permission result to PermissionHelper, which reports the outcome through
        // the three onBasicPermission callbacks.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onBasicPermissionSuccess() {
        // evaluateJavascript exists only from KitKat on, so on older versions a granted permission
        // does nothing here.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
            detailWebView.evaluateJavascript("javascript:locationText(\"  \")",null);
        }
    }
    @Override
    public void onBasicPermissionFailed() {
        Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onBasicPermissionFailedNeedRational() {
        ContextCompat.checkSelfPermission(this.getApplicationContext(), String.valueOf(0));
        // Offers to open this app's details page in Settings so that the user can grant the
        // permission by hand.
        new AlertDialog.Builder(this)
                .setTitle("请前往应用授权设置中添加授权")
                .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent tt = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        tt.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivityForResult(tt, 1);
                    }

                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        }).show();
    }
    /**
     * Shows the progress indicator and then starts one upload per selected picture. When called
     * from getUpLoadToken, it runs on the OkHttp callback thread. needUpLoad and allPath are reset
     * for each batch.
     */
    private void upLoadEd() {
        handler.sendEmptyMessage(33);
        needUpLoad = new ArrayList<>();
        allPath = new ArrayList<>();
        for (int i = 0; i < mSelectPath.size(); i++) {
            // Each picture is compressed before upload, and its index is stored as a placeholder.
            // For example, three pictures give "0","1","2".
            String newPath = ImageCompressor.compress(mSelectPath.get(i), getApplicationContext());
            needUpLoad.add("" + i);
            uploadEd(i, new File(newPath));
        }
    }

    private void uploadEd(final int i, File file) {
        // The object key combines the three date parts from getDateStr with the file name. The
        // same key is passed to upload below, so allPath records exactly the uploaded object.
        final String path = "forum/" + baseUtil.getDateStr(1) + "/" + baseUtil.getDateStr(2) + "/" + baseUtil.getDateStr(3) + file.getName();
        new OssUploader(new OssUploader.UploadCallback() {
            @Override
            public void onSuccess(String furl) {
                System.out.println("furl::::" + furl);
                // Replaces this picture's placeholder with its object path.
                needUpLoad.set(i, path);
                okPath.add(furl);
                allPath.add(path);
                boolean alldown = true;
                // The batch counts as done only when no entry still has length 1, meaning no
                // single-digit placeholder is left. For example, with uploads 0 and 2 done, the
                // list "path","1","path" still waits.
                for (int i = 0; i < needUpLoad.size(); i++) {
                    if (needUpLoad.get(i).length()==1){
                        alldown=false;
                    }
                }
                // Message 1 is sent once, by whichever callback replaces the last placeholder.
                if (needUpLoad.size()==mSelectPath.size()&&alldown){
                    System.out.println("UP_LOAD");
                    handler.sendEmptyMessage(1);
                } else {
                    System.out.println("少");
                }
            }

            @Override
            public void onError(String str) {
                System.out.println("error::::" + str);
                // A failed upload hides the progress indicator, and the batch never reaches
                // message 1.
                handler.sendEmptyMessage(34);
            }
        }).upload(getApplicationContext(), result.AccessKeyId, result.AccessKeySecret, result.SecurityToken,
                result.endpoint, result.bucket, "forum/" + baseUtil.getDateStr(1) + "/"
                        + baseUtil.getDateStr(2) + "/" + baseUtil.getDateStr(3) + file.getName(), String.valueOf(file));
    }
    /**
     * Fetches OSS credentials with the user token. When the reply reports errCode 0 they are
     * cached in result, and mode 1 goes on to upload mSelectPath.
     */
    private void getUpLoadToken(final int mode) {
        handler.sendEmptyMessage(33);
        FormBody request = new FormBody.Builder()
                .add("act", "ossToken")
                .add("token", getToken())
                .build();
        postRequestWithPath(request, "?mod=upload").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(34);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    Gson jsonParser = new Gson();
                    ossInfo = jsonParser.fromJson(response.body().string(), OssInfoBean.class);
                    if (ossInfo.errCode == 0) {
                        result = ossInfo.result;
                        switch (mode) {
                            case 1:
                                upLoadEd();
                                break;
                            default:
                                break;
                        }
                    }
                    // This runs after upLoadEd has queued message 33, so the hide message 34 comes
                    // after it. The progress indicator is therefore hidden while the uploads are
                    // still running.
                    handler.sendEmptyMessage(34);
                } catch (Exception e) {

                }
            }
        });
    }
}
