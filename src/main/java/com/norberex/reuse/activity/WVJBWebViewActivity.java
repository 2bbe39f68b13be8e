/*
 * Hosts a bridged WebView screen opened by ARouter path, configured from Intent extras injected in
 * initView and driven by JavaScript actions passed to action(). Those actions open the picture
 * picker, add calendar events after a permission request, or show a share dialog. Picker results
 * come back through onActivityResult, matched by request code, and uploaded image URLs or local
 * file URIs go back to the page through WebViewManager. initData pushes the user token, device id
 * and theme into the page and hands this activity to the bridge as its action handler. Holder
 * events from EventBus and dark mode changes are forwarded to the page or to its WebView settings.
 */
package com.norberex.reuse.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.norberex.basecore.util.DataSaveUtils;
import com.norberex.basecore.util.DeviceUtils;
import com.norberex.basecore.util.DeviceUtils2;
import com.norberex.basecore.util.StatusBarUtils;
import com.norberex.reuse.R;
import com.norberex.reuse.share.ui.ShareDialog;
import com.dorlenia.basebean.entity.AreaEntity;
import com.dorlenia.common.base.ui.BaseUIActivity;
import com.dorlenia.common.databinding.LayoutCommonWebviewBinding;
import com.dorlenia.common.jsbridge.IWebAction;
import com.dorlenia.common.jsbridge.WVJBWebView;
import com.dorlenia.common.jsbridge.WebViewManager;
import com.dorlenia.common.jsbridge.bean.ChangeStyleInfoBean;
import com.dorlenia.common.jsbridge.bean.WalletUserInfoBean;
import com.dorlenia.common.user.UserManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import app.calendar.CalendarEvent;
import app.calendar.CalendarHelper;
import app.callback.ClickListener;
import holder.Holder;
import app.http.HttpObserver;
import com.tbruyelle.rxpermissions2.RxPermissions;
import app.picker.PictureSelectHelper;
import resource.ResourceUtils;
import app.http2.ResponseTransformers;
import app.support.CollectionUtils;
import app.support.JsonUtils;
import app.support.LayoutHeightFixer;
import app.upload.AliUploader;

@Route(path = "/reuse/WVJBWebViewActivity")
public class WVJBWebViewActivity extends BaseUIActivity<LayoutCommonWebviewBinding> implements IWebAction, ClickListener {
    @Autowired(name = "common_web_url")
    public String webUrl;
    @Autowired(name = "common_web_title")
    public String webTitle;
    @Autowired(name = "common_web_back")
    public boolean showBack;
    /**
     * Defaults to true, so unless the caller passes false the WebView starts INVISIBLE in
     * initView.
     */
    @Autowired(name = "common_web_delayed")
    public boolean delayedDisplay = true;
    @Autowired(name = "key_common_web_show_task")
    public boolean showTask;
    @Autowired(name = "key_common_web_show_wish_id")
    public String wishId;
    @Autowired(name = "key_common_web_show_wish_aid")
    public String wishAid;
    @Autowired(name = "key_chat_url_data")
    public String chatUrlData;
    /**
     * 当前加载的H5来源类型，92、93 时调用 setBlock(View.GONE)
     */
    @Autowired(name = "web_from_type")
    public String webFromType;


    /**
     * Set from the type of the latest SELECT_PICTURE_AND_UPLOAD action and read when those picks
     * return under CHOOSE_REQUEST. A missing type gives "0" because optInt defaults to 0.
     */
    public String uploadType;

    /**
     * Created by the first GENERAL_SHARE action and reused by later ones until it is dismissed or
     * the activity is destroyed.
     */
    public ShareDialog shareDialog;

    /**
     * Dropping the reference makes the next GENERAL_SHARE build a fresh dialog instead of reusing
     * a dismissed one.
     */
    @Override
    public void onShareDialogDismissed() {
        if (shareDialog != null) {
            shareDialog = null;
        }
    }

    /**
     * Opting in to EventBus is what lets the onEvent subscriber below receive Holder events.
     */
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Receives bridge actions by name. Unknown names are ignored, and malformed JSON data is
     * logged and swallowed, so the page gets no reply in either case.
     */
    @Override
    public void action(String name, String data) {
        try {
            switch (name) {
                case "LISTENER_SET_ACTIVITY_NOTICE":
                    addEventFromJson(data);
                    break;
                case "SELECT_PICTURE_AND_UPLOAD":
                    JSONObject object = new JSONObject(data);
                    // Kept in a field because the upload for these picks happens only after the
                    // picker returns to onActivityResult.
                    uploadType = String.valueOf(object.optInt("type"));
                    int num = object.optInt("num");
                    // num comes from optInt, so an absent value passes 0 as the selection limit.
                    PictureSelectHelper.getInstance().openImagesLimit(activity, num, PictureConfig.CHOOSE_REQUEST);
                    break;
                case "LISTENER_IMAGE_TAILOR":
                    JSONObject obj = new JSONObject(data);
                    int w = obj.optInt("w");
                    int h = obj.optInt("h");
                    // Request code 345 routes the result to the second onActivityResult branch,
                    // which uploads with type "13" and replies as LISTENER_IMAGE. w and h default
                    // to 0 when absent.
                    PictureSelectHelper.getInstance().openImages(activity, true, 345, w, h, 1);
                    break;
                case "GENERAL_SHARE":
                    if (shareDialog == null) {
                        shareDialog = new ShareDialog(activity, this);
                    }
                    JSONObject objectJson = new JSONObject(data);
                    // This local shadows the webUrl field: it is the link passed to
                    // setWebShareInfo, not the page being shown.
                    String webUrl = objectJson.optString("url");
                    String describe = objectJson.optString("describe");
                    int shareBottom = objectJson.optInt("height");
                    int isPost = objectJson.optInt("isPost");
                    if (objectJson.has("shareInfo")) {
                        JSONObject shareInfoJson = objectJson.optJSONObject("shareInfo");
                        String url = shareInfoJson.optString("url");
                        String title = shareInfoJson.optString("title");
                        String desc = shareInfoJson.optString("desc");
                        String icon = shareInfoJson.optString("icon");
                        shareDialog.setOtherShareContent(title, icon, desc, url);
                    }
                    // The url, height, describe and isPost values reach the dialog only when
                    // shareColor is present; without it setWebShareInfo is skipped.
                    if (objectJson.has("shareColor")) {
                        JSONObject shareColorJson = objectJson.optJSONObject("shareColor");
                        String backdropColor = shareColorJson.optString("backdropColor");
                        String titleColor = shareColorJson.optString("titleColor");
                        String descColor = shareColorJson.optString("descColor");
                        shareDialog.setWebShareInfo(10, shareBottom, describe, webUrl, isPost, backdropColor, titleColor, descColor);
                    }
                    // Every share enables copy link and passes empty strings for the three id text
                    // arguments.
                    shareDialog.enableCopyLink().showShareWithIdText(getSupportFragmentManager(), "", "", "");
                    break;
                case "ACTION_OPEN_PICTURE":
                    // Request code 1080 pairs with the last onActivityResult branch, which returns
                    // a local file URI instead of uploading.
                    PictureSelectHelper.getInstance().openImagesTagged(activity, 1, 1080, 1);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置同步数据
     */
    public final void syncWebUserState() {
        // Builds the payload the page reads through the walletUserInfo handler: token, saved uid
        // (or "" when none is stored) and device id.
        WalletUserInfoBean walletUserInfoBean = new WalletUserInfoBean();
        walletUserInfoBean.setToken(UserManager.getInstance().getToken());
        walletUserInfoBean.setUid(DataSaveUtils.getInstance().getStringOrDefault("user_uid", ""));
        walletUserInfoBean.setDeviceUuid(DeviceUtils.getDeviceId(ResourceUtils.getContext()));
        binding.wvWebViewLayout.callHandler("walletUserInfo", JsonUtils.toJson(walletUserInfoBean));
        //更换浅色模式和深色模式
        ChangeStyleInfoBean changeStyle = new ChangeStyleInfoBean();
        // The theme reaches the page twice: as a name through changeStyleInfo, then through
        // callChangeTheme.
        changeStyle.setThemestyle(DeviceUtils2.getThemeColorName());
        binding.wvWebViewLayout.callHandler("changeStyleInfo", JsonUtils.toJson(changeStyle));
        WebViewManager.getInstance().callChangeTheme(binding.wvWebViewLayout);
        //显示任务列表
        if (showTask) {
            WebViewManager.getInstance().callShowTaskList(binding.wvWebViewLayout);
        }
        //显示心愿单
        if (!TextUtils.isEmpty(wishAid) && !TextUtils.isEmpty(wishId)) {
            WebViewManager.getInstance().callShowWishList(binding.wvWebViewLayout, wishId, wishAid);
        }
        if (!TextUtils.isEmpty(chatUrlData)) {
            //显示消息中心奖励
            WebViewManager.getInstance().callPrizeMessage(binding.wvWebViewLayout, chatUrlData);
        }
    }


    /**
     * 判断文件是否存在
     *
     * @return True if it exists, False otherwise
     */
    public boolean fileExists(String strFile) {
        // Any exception, including the NullPointerException the File constructor throws for a null
        // path, is reported as not existing.
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    public LayoutCommonWebviewBinding createContentBinding() {
        return LayoutCommonWebviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        super.initListener();
        // The overlay back button closes the whole screen, unlike the system back key, which walks
        // web history first.
        binding.ivWebViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Must run before any field below is read, since it fills webUrl, webFromType and the
        // flags from the Intent extras.
        ARouter.getInstance().inject(this);
        LayoutHeightFixer.attach(activity);
        // Source types "92" and "93" hide the toolbar, and in onFinish they also skip setting the
        // title.
        if (TextUtils.equals("92", webFromType) || TextUtils.equals("93", webFromType)) {
            setToolbarVisibility(View.GONE);
        }

        // 设置强制深色模式
        if (!TextUtils.equals("400", webFromType) || TextUtils.equals("92", webFromType) || TextUtils.equals("93", webFromType)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // API 33 and up uses algorithmic darkening, while API 29 to 32 uses setForceDark;
                // below API 29 nothing is set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (DeviceUtils2.isLightTheme()) {
                        // 当打开App时，App在深色模式下，如果该 WebView 不需要强制深色模式，应传入 false。
                        binding.wvWebViewLayout.getSettings().setAlgorithmicDarkeningAllowed(false);
                    } else {
                        binding.wvWebViewLayout.getSettings().setAlgorithmicDarkeningAllowed(true);
                    }
                } else {
                    if (DeviceUtils2.isLightTheme()) {
                        binding.wvWebViewLayout.getSettings().setForceDark(WebSettings.FORCE_DARK_OFF);
                    } else {
                        binding.wvWebViewLayout.getSettings().setForceDark(WebSettings.FORCE_DARK_ON);
                    }
                }
            }
        }

        // Only source type "401" sets the cache mode here; other types keep the WebView's existing
        // setting.
        if (TextUtils.equals(webFromType, "401")) {
            // 使用默认缓存模式
            binding.wvWebViewLayout.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        }

        binding.wvWebViewLayout.setVisibility(delayedDisplay ? View.INVISIBLE : View.VISIBLE);
        binding.ivWebViewBack.setVisibility(showBack ? View.VISIBLE : View.GONE);
        binding.wvWebViewLayout.loadUrl(webUrl);

        //沉浸式时返回按钮向下偏移一个状态栏高度
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.ivWebViewBack.getLayoutParams();
        // The top margin is the status bar height plus 16dp. For example, a 72px status bar at
        // density 3 gives 72 + 48 = 120px, so the button clears the status bar.
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(activity) + DeviceUtils2.dpToPx(16.0F);
        layoutParams.leftMargin = DeviceUtils2.dpToPx(16.0F);
        binding.ivWebViewBack.setLayoutParams(layoutParams);

        binding.ivWebViewBack.setBackgroundResource(R.drawable.bt_back_dark);

        binding.wvWebViewLayout.setFinishListener(new WVJBWebView.OnLoadFinishListener() {
            @Override
            public void onFinish(String title) {
                // 来源类型为 92、93 时不设置标题
                if (!TextUtils.equals("92", webFromType) && !TextUtils.equals("93", webFromType)) {
                    // A non-empty webTitle extra wins over the page's own title.
                    setTitleSubject(!TextUtils.isEmpty(webTitle) ? webTitle : title);
                }
            }

            @Override
            public void killPage() {
                // Lets the page close this screen from its side.
                finish();
            }
        });

    }


    public final void addEventFromJson(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getString and getLong throw for a missing key or a non-numeric time. That lands in
            // the catch below, and no event is added.
            String title = jsonObject.getString("title");
            long startTime = 0L;
            String startTimeStr = jsonObject.getString("startTime");
            // A 10-character value is read as seconds and scaled to milliseconds, so 1000000000
            // becomes 1000000000000. Any other length is taken as milliseconds already.
            if (startTimeStr.length() == 10) {
                startTime = jsonObject.getLong("startTime") * 1000L;
            } else {
                startTime = jsonObject.getLong("startTime");
            }
            long endTime = 0L;
            String endTimeStr = jsonObject.getString("endTime");
            if (endTimeStr.length() == 10) {
                endTime = jsonObject.getLong("endTime") * 1000L;
            } else {
                endTime = jsonObject.getLong("endTime");
            }
            String id = jsonObject.getString("id");
            // Copied into final locals so the subscribe lambda can capture them.
            long finalStartTime = startTime;
            long finalEndTime = endTime;

            final WVJBWebViewActivity self = this;

            RxPermissions rxPermission = new RxPermissions(WVJBWebViewActivity.this);
            rxPermission.setLogging(true);
            // RxPermissions emits one boolean here, true only when all three permissions are
            // granted. That boolean decides which path addCalendarEvent takes.
            rxPermission.request(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR, Manifest.permission.SET_ALARM)
                    .as(bindLifecycle())
                    .subscribe(aBoolean -> self.addCalendarEvent(finalStartTime, finalEndTime, title, id, aBoolean));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Without permission it shows the no-permission toast. Below API 24 nothing happens even when
     * permission is granted.
     */
    private void addCalendarEvent(long startTime, long endTime, String title, String id, Boolean aBoolean) throws Exception {
        if (aBoolean) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // A zero time here can only come from the page sending 0, since parse failures
                // never reach this method.
                if (startTime == 0l || endTime == 0L) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.start_time_empty));
                    return;
                }
                // An event with the same times and title counts as already added, so the page gets
                // the success callback without a duplicate insert.
                boolean hadThing = CalendarHelper.eventExists(activity, startTime, endTime, title);
                if (hadThing) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.had_this_thing));
                    WebViewManager.getInstance().setActiveDateSuccessCall(binding.wvWebViewLayout, id);
                    return;
                }
                List<Integer> reminders = new ArrayList<>();
                reminders.add(5);
                //准点通知
                reminders.add(0);
                CalendarEvent calendarEvent = new CalendarEvent(title, "zte", "", startTime, endTime, reminders, null);
                int result = CalendarHelper.insertEvent(activity, calendarEvent);
                // Only 0 reports success to the page. -1 and -2 show toasts, and any other result
                // is silently ignored.
                if (result == 0) {
                    WebViewManager.getInstance().setActiveDateSuccessCall(binding.wvWebViewLayout, id);
                } else if (result == -1) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.add_thing_fail));
                } else if (result == -2) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.no_date_permission));
                }
            }
        } else {
            ToastUtils.showShort(ResourceUtils.getString(R.string.no_date_permission));
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picks from SELECT_PICTURE_AND_UPLOAD: each file is uploaded on its own with the stored
        // uploadType, and each URL goes back in its own LISTENER_UPLOAD_PICTURE call.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia localMedia : localMediaList) {
                // A null entry ends the whole loop, so items after it are not uploaded.
                if (localMedia == null) {
                    return;
                }
                AliUploader.getInstance().requestAndUploadPicture(uploadType, localMedia.getUploadPath(), localMedia.getFileName())
                        .compose(ResponseTransformers.applySchedulers())
                        .as(bindLifecycle())
                        .subscribe(new HttpObserver<String>() {
                            @Override
                            public void onSuccess(@NotNull String resultPath) {
                                if (!TextUtils.isEmpty(resultPath)) {
                                    // A non-empty result that is not an http or https URL is
                                    // dropped with no toast; only an empty result shows
                                    // sending_failed.
                                    if (resultPath.startsWith("https://") || resultPath.startsWith("http://")) {
                                        localMedia.setOnlinePath(resultPath);
                                        JsonObject jsonObject = new JsonObject();
                                        jsonObject.addProperty("url", resultPath);
                                        WebViewManager.getInstance().webCallByAction(binding.wvWebViewLayout, jsonObject, "LISTENER_UPLOAD_PICTURE");
                                    }
                                } else {
                                    ToastUtils.showShort(ResourceUtils.getString(R.string.sending_failed));
                                }
                            }
                        });
            }
        } else if (resultCode == RESULT_OK && requestCode == 345) {
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia localMedia : localMediaList) {
                if (localMedia == null) {
                    return;
                }
                AliUploader.getInstance().requestAndUploadPicture("13", localMedia.getUploadPath(), localMedia.getFileName())
                        .compose(ResponseTransformers.applySchedulers())
                        .as(bindLifecycle())
                        .subscribe(new HttpObserver<String>() {
                            @Override
                            public void onSuccess(@NotNull String resultPath) {
                                if (!TextUtils.isEmpty(resultPath)) {
                                    if (resultPath.startsWith("https://") || resultPath.startsWith("http://")) {
                                        localMedia.setOnlinePath(resultPath);
                                        JsonObject jsonObject = new JsonObject();
                                        jsonObject.addProperty("src", resultPath);
                                        WebViewManager.getInstance().webCallByAction(binding.wvWebViewLayout, jsonObject, "LISTENER_IMAGE");
                                    }
                                } else {
                                    ToastUtils.showShort(ResourceUtils.getString(R.string.sending_failed));
                                }
                            }
                        });
            }
        } else if (requestCode == 1080) {
            if (resultCode == RESULT_OK) {
                if (CollectionUtils.isNotEmpty(PictureSelector.obtainMultipleResult(data))) {
                    if (!fileExists(PictureSelector.obtainMultipleResult(data).get(0).getUploadPath())) {
                        ToastUtils.showShort(ResourceUtils.getString(R.string.get_file_resource_fail));
                        WebViewManager.getInstance().uploadImageForOther(null, binding.wvWebViewLayout);
                        return;
                    }
                    Uri localUri = Uri.fromFile(new File(PictureSelector.obtainMultipleResult(data).get(0).getUploadPath()));
                    WebViewManager.getInstance().uploadImageForOther(localUri, binding.wvWebViewLayout);
                } else {
                    WebViewManager.getInstance().uploadImageForOther(null, binding.wvWebViewLayout);
                }
            } else {
                WebViewManager.getInstance().uploadImageForOther(null, binding.wvWebViewLayout);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // System back walks the page history first and closes the screen only once there is none.
        if (!binding.wvWebViewLayout.canGoBack()) {
            finish();
        } else {
            binding.wvWebViewLayout.goBack();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed before the WebView is released, so it does not stay open past
        // the activity.
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
        binding.wvWebViewLayout.release();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Holder holder) {
        // Event 39 forwards a picked address as a CREATE_ADDRESS bridge call. A null payload still
        // sends the call with empty params, and a payload that is not an AreaEntity makes the cast
        // throw.
        if (holder.getEventId() == 39) {
            JsonObject address = new JsonObject();
            JsonObject params = new JsonObject();
            AreaEntity addressBean = (AreaEntity) holder.getPayload();
            if (addressBean != null) {
                params.addProperty("country", addressBean.getCountry());
                params.addProperty("city", addressBean.getCity());
                // The entity's state is sent as province, while area and all three codes are
                // always empty strings.
                params.addProperty("province", addressBean.getState());
                params.addProperty("area", "");
                params.addProperty("province_code", "");
                params.addProperty("city_code", "");
                params.addProperty("area_code", "");
            }
            address.add("params", params);
            address.addProperty("action", "CREATE_ADDRESS");
            address.addProperty("version", "1.0");
            WebViewManager.getInstance().jsBridgeCall(binding.wvWebViewLayout, JsonUtils.toJson(address));
        } else if (holder.getEventId() == 1) {
            WebViewManager.getInstance().callLinkJump(binding.wvWebViewLayout, "65");
        } else if (holder.getEventId() == 2) {
            WebViewManager.getInstance().callLinkJump(binding.wvWebViewLayout, "69");
        }
    }

    @Override
    public void onDarkModeChanged(boolean lightMode) {
        // Mirrors the dark setup in initView: "400" is left alone, and on API 33 and up darkening
        // is allowed exactly when lightMode is false.
        if (!TextUtils.equals("400", webFromType)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    binding.wvWebViewLayout.getSettings().setAlgorithmicDarkeningAllowed(!lightMode);
                } else if (lightMode) {
                    // 浅色模式下关闭 WebView 强制深色
                    binding.wvWebViewLayout.getSettings().setForceDark(WebSettings.FORCE_DARK_OFF);
                } else {
                    binding.wvWebViewLayout.getSettings().setForceDark(WebSettings.FORCE_DARK_ON);
                }
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The user state is pushed before WebViewManager init, which receives this activity as the
        // IWebAction whose action method handles bridge calls.
        syncWebUserState();
        WebViewManager.getInstance().init(activity, binding.wvWebViewLayout, this);
    }
}
