/*
 * Hosts a web page for a photo-sharing feed in a WebView and exposes this activity to the page's
 * JavaScript under the name "zte". onCreate binds views first, then settles the network, night and
 * picture modes that loadWebUrl puts into the page URL. Page links on the forum host stay in the
 * WebView; other links open CommonWebActivity. Script calls open login, send, detail and link
 * screens, and hello starts a multi-image picker. The picked images are re-saved and uploaded one
 * by one, and once every upload has returned its URL, the list goes back to the page through
 * appendImage2.
 */
package cn.talletia.bbs.ui.activity.common;

import okhttp3.FormBody;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.talletia.bbs.R;
import cn.talletia.bbs.base.BaseNewsForumActivity;
import cn.talletia.bbs.bean.UpLoadBean;
import cn.talletia.bbs.ui.activity.AuthenticationWebToolActivity;
import cn.talletia.bbs.ui.activity.LoveShootSendWebToolActivity;
import cn.talletia.bbs.ui.activity.forum.ForumDetailActivity;
import cn.talletia.bbs.ui.activity.forum.NewsForumDetailActivity;
import cn.talletia.bbs.ui.view.multi_image_selector.MultiImageSelectorActivity;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.BitMapInfo;
import cn.talletia.bbs.utils.FileUtils;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.SpUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;
import cn.talletia.bbs.utils.baseUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class LoveShootActivity extends BaseNewsForumActivity {
    private RelativeLayout titleLayout;
    private RelativeLayout backgroundLayout;
    private ImageView feedbackImage;
    private WebView webView;
    private LinearLayout noNetLayout;
    private TextView noNetText;
    private String netModel;
    private String picModel;
    private ProgressBar loadingBar;
    private Dialog authDialog;

    /**
     * 多图选择器activity
     */
    public final int imageRequestCode = 21;
    private String imagePath;
    private UpLoadBean uploadBean;
    private UpLoadBean.LoadBean uploadResult;
    /**
     * Paths returned by the picker; onResponse compares its size with uploadedUrls to tell when
     * every upload has finished.
     */
    private List<String> selectedPaths = new ArrayList<String>();
    private List<String> tempPaths = new ArrayList<String>();
    /**
     * Holds one entry per selected image: first its index as a string, then the attachment URL
     * once that image's upload succeeds.
     */
    private List<String> uploadedUrls = new ArrayList<String>();
    private int lastIndex;

    /**
     * 压缩上传图片
     */
    private boolean compressImage;

    /**
     * Calls the page's JavaScript function appendImage with the string wrapped in single quotes,
     * so the string must not contain a single quote.
     */
    public void appendImage2(String urlString) {
        webView.loadUrl("javascript:appendImage('" + urlString + "')");
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private String nightMode = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindViews();
        initSettings();
        loadContent();
        // Installed after loadContent has already started loading, so it handles navigation out of
        // the first page, and every later navigation.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isForumUrl(url)) {
                    view.loadUrl(url);
                } else {
                    toOtherLink(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                pageLoading = false;
                loadingBar.setVisibility(View.GONE);
            }
        });
        // Applies the night-mode background and title colours through the handler after setup.
        uiHandler2.sendEmptyMessage(101);
    }
    private boolean pageLoading = true;

    /**
     * Accepts only https URLs whose host is forum.example, ignoring case. A null URL, any other
     * scheme or a subdomain is treated as external.
     */
    private boolean isForumUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return "https".equalsIgnoreCase(uri.getScheme()) && "forum.example".equalsIgnoreCase(uri.getHost());
    }


    /**
     * The handler is created while the activity is being built on the main thread, so its messages
     * run there. That lets the upload callbacks and the JavaScript bridge, which run on other
     * threads, change views safely.
     */
    Handler uiHandler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String imageUrlString = "";
            switch (msg.what) {
                // Joins the uploaded URLs with commas, drops the trailing comma, then adds
                // lastIndex. For example, URLs u1 and u2 with lastIndex 3 give
                // appendImage('u1,u2,3').
                case 1:
                    for (int i = 0; i < uploadedUrls.size(); i++) {
                        imageUrlString += uploadedUrls.get(i) + ",";
                    }
                    appendImage2(imageUrlString.substring(0, imageUrlString.length() - 1) + "," + lastIndex);
                    break;
                case 2:
                    showToast2(String.valueOf(getResources().getText(R.string.base_up_pic)));
                    break;
                // Messages 66 and 67 come from showLoading, because bridge calls arrive off the UI
                // thread.
                case 66:
                    loadingBar.setVisibility(View.VISIBLE);
                    break;
                case 67:
                    loadingBar.setVisibility(View.GONE);
                    break;
                case 101:
                    // Errors from the colour helpers are swallowed, so a failed restyle leaves the
                    // default colours.
                    try {
                        NightModeUtils.setBackGroundColor(getApplicationContext(), webView, 1);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), backgroundLayout, 1);
                        NightModeUtils.setTitleBackGroundColor(getApplicationContext(), titleLayout, 1);
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    };

    /**
     * With no network, the retry layout is shown instead of the page. Tapping noNetText hides it
     * and calls this method again.
     */
    private void loadContent() {
        if (baseUtil.isNetworkAvailable(getApplicationContext())) {
            loadWebUrl();
        } else {
            noNetLayout.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);
        }
    }

    private void bindViews() {
        titleLayout = (RelativeLayout) findViewById(R.id.forg_love_title_rl_bg);
        backgroundLayout = (RelativeLayout) findViewById(R.id.ap_bg);
        feedbackImage = (ImageView) findViewById(R.id.ai_pi_iv_fb);
        webView = (WebView) findViewById(R.id.detail_wv);
        noNetLayout = (LinearLayout) findViewById(R.id.shoot_ll_no_net);
        noNetText = (TextView) findViewById(R.id.shoot_tv_no_net_loading);
        loadingBar = (ProgressBar) findViewById(R.id.loves_load_pb);
        // The send button works only with a network connection and a logged-in user, meaning a
        // non-empty token and uid. What happens next depends on the stored "Authentication" value.
        feedbackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (baseUtil.isNetworkAvailable(getApplicationContext())) {
                    logEvent("23", "爱拍-发爱拍");
                    if (!"".equals(getToken()) && !"".equals(getUid())) {
                        // "-1" opens the verification page, "0" and "1" go straight to toSend, and
                        // "-2" shows the authentication dialog. Any other value, including the
                        // empty default, does nothing.
                        switch (SpUtil.getString(getApplicationContext(), "Authentication", "")) {
                            case "-1":
                                Intent intentTo = new Intent(getApplicationContext(), AuthenticationWebToolActivity.class);
                                intentTo.putExtra("page_type", "2");
                                startActivity(intentTo);
                                break;
                            case "1":
                                toSend("", "");
                                break;
                            case "0":
                                toSend("", "");
                                break;
                            case "-2":
                                showAuthDialog();
                                break;
                        }
                    } else {
                        toLogin();
                    }
                } else {
                    showToast2(String.valueOf(getResources().getText(R.string.no_internet)));
                }
            }
        });
    }

    /**
     * Must run before loadContent, because loadWebUrl reads netModel, nightMode and picModel. Any
     * non-WiFi connection is reported as "3g", and picModel defaults to "1".
     */
    private void initSettings() {
        if (baseUtil.isWifi(getApplicationContext())) {
            netModel = "wifi";
        } else {
            netModel = "3g";
        }
        if (AppUtil.getIsnotifynew(getApplicationContext())) {
            nightMode = "1";
            uiHandler2.sendEmptyMessage(101);
        }
        picModel = SpUtil.getString(getApplicationContext(), "PIC_MODEL", "1");
        noNetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noNetLayout.setVisibility(View.GONE);
                loadContent();
            }
        });
    }


    private void loadWebUrl() {
        loadingBar.setVisibility(View.VISIBLE);
        noNetLayout.setVisibility(View.GONE);
        initWeb(webView, "https://forum.example/forum.php?mod=app_topic_index&uid= &token= &netModel=" + netModel + "&nightModel=" + nightMode + "&picModel=" + picModel+"&language="+ AppUtil.getLanguage(getApplicationContext()));
        webView.addJavascriptInterface(this, "zte");
    }

    @JavascriptInterface
    public void showLoading(boolean status) {
        if (status) {
            uiHandler2.sendEmptyMessage(66);
        } else {
            uiHandler2.sendEmptyMessage(67);
        }
    }

    @JavascriptInterface
    public void toSend(String activity_id, String typeid) {
        if (!"".equals(getUid()) && !"".equals(getToken())) {
            Intent intent = new Intent(getApplicationContext(), LoveShootSendWebToolActivity.class);
            intent.putExtra("activity_id", activity_id);
            intent.putExtra("typeid", typeid);
            startActivity(intent);
        } else {
            openWechatEntry();
        }

    }

    @Override
    @JavascriptInterface
    public boolean isNet() {
        return baseUtil.isNetworkAvailable(getApplicationContext());
    }

    @JavascriptInterface
    public void toFollow() {
        // Sends a local broadcast with this action, so only receivers registered with
        // LocalBroadcastManager in this app get it.
        Intent guanintent = new Intent("android.intent.action.CART_BROADCAST_GUAN");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(guanintent);
    }

    @JavascriptInterface
    public void toLogin() {
        openWechatEntry();
    }

    @JavascriptInterface
    public void toSaveBitmap(String imageUrl) {
        if (baseUtil.isNetworkAvailable(getApplicationContext())) {
            BitMapInfo.downLoadBitmap(getApplicationContext(), imageUrl);
        } else {
            showToast2(String.valueOf(getResources().getText(R.string.no_internet)));
        }
    }

    @JavascriptInterface
    public void toShootDetailActivity(String tid) {
        Intent intent = new Intent(getApplicationContext(), ForumDetailActivity.class);
        intent.putExtra("tid", "" + tid);
        intent.putExtra("forum", "topic");
        openIntentWithAnim(intent);
    }

    @JavascriptInterface
    public void toOtherLink(String link) {
        Intent toLink = new Intent(getApplicationContext(), CommonWebActivity.class);
        toLink.putExtra("link", link);
        openIntentWithAnim(toLink);
    }

    @JavascriptInterface
    public void toForumDetail(String tid) {
        Intent intent = new Intent(getApplicationContext(), NewsForumDetailActivity.class);
        intent.putExtra("tid", tid);
        openIntentWithAnim(intent);
    }

    @JavascriptInterface
    public void hello(boolean compress) {
        compressImage = compress;
        Toast.makeText(getApplicationContext(), "打开图片选择器", Toast.LENGTH_SHORT).show();

        Intent intent = new Intent(getApplicationContext(), MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 最大图片选择数量
        intent.putExtra("max_select_count", 9);
        // 设置选择模式
        intent.putExtra("select_count_mode", 1);
        startActivityForResult(intent, imageRequestCode);
    }

    @Override
    @JavascriptInterface
    public String getVersion() {
        // Returns the integer versionCode as a string, or null if the package lookup throws.
        String versionCode = null;
        try {
            // 获取软件版本号
            versionCode = String.valueOf(getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * For each selected path, the image is decoded (with or without downsizing, according to
     * compressImage) and saved under its base name. The saved JPEG is then read back as Base64 and
     * uploaded, with the image's index as th.
     */
    private void processSelectedImages() {

        uploadedUrls = new ArrayList<String>();
        for (int i = 0; i < selectedPaths.size(); i++) {
            String string = selectedPaths.get(i);
            Bitmap bitmap;
            if (compressImage) {
                bitmap = BitMapInfo.revitionImageSize(string);
            } else {
                bitmap = BitMapInfo.originalrevitionImageSize(string);
            }

            // Takes the text between the last "/" and the last ".", so "/sdcard/DCIM/IMG_01.jpg"
            // gives "IMG_01". The saved copy is read from FileUtils.SDPATH + "IMG_01.jpg". This
            // expects a path whose file name has an extension.
            String name = string.substring(string.lastIndexOf("/") + 1, string.lastIndexOf("."));
            if (compressImage) {
                FileUtils.saveBitmap(bitmap, "" + name);
            } else {
                FileUtils.originalsaveBitmap(bitmap, "" + name);
            }
            imagePath = FileUtils.SDPATH + name + ".jpg";
            uploadBase64(BitMapInfo.imgToBase64(imagePath, null), "" + i);
            // The index string is a placeholder that onResponse replaces with the real URL. With
            // at most 9 images, each placeholder is a single character.
            uploadedUrls.add("" + i);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_love_shoot;
    }

    @Override
    protected void initData() {
        StatusBarUtil2.setStatusBarColor(this, Color.argb(0, 0, 0, 0));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, leaving selectedPaths and
        // uploadedUrls as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == imageRequestCode) {
                // 获取返回的图片列表
                selectedPaths = data.getStringArrayListExtra("select_result");
                processSelectedImages();
            }
        }
    }

    private void uploadBase64(String image, String th) {
        // Posts the Base64 image with mod=upload and type=postBase64. th is the position string,
        // so the server's reply can be matched back to its slot in uploadedUrls.
        FormBody request = new FormBody.Builder().add("mod", "upload").add("type", "postBase64").add("imgs", image).add("th", th).build();
        Call call = postRequest(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only shows the upload-failed toast. The slot keeps its
                // placeholder, so message 1 is never sent for this batch.
                uiHandler2.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    uploadBean = gson.fromJson(response.body().string(), UpLoadBean.class);
                    uploadResult = uploadBean.result;
                    // Puts the returned attachment URL into the slot given by the server's th.
                    uploadedUrls.set(uploadResult.th, uploadResult.attachment);

                    int sureNumber = 1;
                    for (int i = 0; i < uploadedUrls.size(); i++) {
                        if (uploadedUrls.get(i).length() == 1) {
                            sureNumber = 0;
                        }
                    }
                    // Message 1 is sent only when every selected image has a slot and every slot
                    // holds a URL. A parse error or a missing field falls through to message 2.
                    if (uploadedUrls.size() == selectedPaths.size() && sureNumber == 1) {
                        uiHandler2.sendEmptyMessage(1);
                    }
                } catch (Exception e) {
                    uiHandler2.sendEmptyMessage(2);
                }
            }

        });
    }

    /**
     * Builds a new centred dialog on each call; tapping outside it cancels it. In night mode, its
     * background, text and dividers are recoloured.
     */
    private void showAuthDialog() {
        authDialog = new Dialog(this, R.style.ActionSheetDialogStyle2);
        final View authView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_authentication_next, null);
        authDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题
        authDialog.setContentView(authView);//自定义布局
        authDialog.setCanceledOnTouchOutside(true);//可取消
        authDialog.getWindow().setGravity(Gravity.CENTER);
        authDialog.show();

        LinearLayout bgLayout = (LinearLayout) authView.findViewById(R.id.auth_next_ll_bg);
        TextView contextText = (TextView) authView.findViewById(R.id.auth_next_tv_context);
        View view1 = authView.findViewById(R.id.auth_next_view_bg_one);
        View view2 = authView.findViewById(R.id.auth_next_view_bg_two);
        TextView noAuth = (TextView) authView.findViewById(R.id.dialog_aut_tv_no_at);
        TextView goAuth = (TextView) authView.findViewById(R.id.dialog_aut_tv_go_at);

        if (AppUtil.getIsnotifynew(getApplicationContext())) {
            NightModeUtils.setPopGroundColor(getApplicationContext(), bgLayout, 2);
            NightModeUtils.setText1Color(getApplicationContext(), contextText, 2);
            NightModeUtils.setText1Color(getApplicationContext(), goAuth, 2);
            NightModeUtils.setViewGroundColor(getApplicationContext(), view1, 2);
            NightModeUtils.setViewGroundColor(getApplicationContext(), view2, 2);
        }

        noAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                authDialog.dismiss();
            }
        });
        // Opens the same verification page as the "-1" case in bindViews (page_type "2"), then
        // closes the dialog.
        goAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentTo = new Intent(getApplicationContext(), AuthenticationWebToolActivity.class);
                intentTo.putExtra("page_type", "2");
                startActivity(intentTo);
                authDialog.dismiss();
            }
        });

    }

}
