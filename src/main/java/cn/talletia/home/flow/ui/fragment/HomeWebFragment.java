/*
 * Hosts a JS-bridge WebView page picked by the router arguments. Once lazy init runs it loads
 * webUrl and then pushes the user's token, uid, device id and theme to the page. When isEnergy is
 * 1, a logged-in user is required first, and token, time and theme are appended to the URL. The
 * page calls back through action, which turns a calendar-notice request into a permission request
 * and a calendar insert reported back through setActiveDateSuccessCall. EventBus address events
 * are forwarded to the same binding.webview as CREATE_ADDRESS bridge calls.
 */
package cn.talletia.home.flow.ui.fragment;

import android.Manifest;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;

import cn.talletia.home.databinding.LayoutHomeWebBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.norberex.basecore.util.DataSaveUtils;
import com.norberex.basecore.util.DeviceUtils;
import com.norberex.basecore.util.DeviceUtils2;
import com.norberex.basecore.util.DateUtils;
import com.norberex.reuse.R;
import com.dorlenia.basebean.entity.AreaEntity;
import com.dorlenia.common.base.BaseUiFragment;
import com.dorlenia.common.dialog.normal.TwoOptionDialog;
import com.dorlenia.common.jsbridge.IWebAction;
import com.dorlenia.common.jsbridge.WebViewManager;
import com.dorlenia.common.jsbridge.bean.ChangeStyleInfoBean;
import com.dorlenia.common.jsbridge.bean.WalletUserInfoBean;
import com.dorlenia.common.user.UserManager;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import resource.ResourceUtils;

import app.support.JsonUtils;
import app.support.LayoutHeightFixer;

import app.calendar.CalendarEvent;
import app.calendar.CalendarHelper;

import holder.Holder;

import com.tbruyelle.rxpermissions2.RxPermissions;

@Route(path = "/home/HomeWebFragment")
public class HomeWebFragment extends BaseUiFragment<LayoutHomeWebBinding> implements IWebAction {
    /**
     * Target URL from the router argument; in energy mode onLazyInit rewrites it in place with
     * token, time and theme parameters.
     */
    @Autowired(name = "key_home_web_url")
    public String             webUrl;
    /**
     * Only the value 1 selects the login-required path in onLazyInit; 0 and any other value load
     * webUrl unchanged.
     */
    @Autowired(name = "key_home_web_is_energy")
    public int                isEnergy = 0;
    /**
     * Created on the first unauthenticated energy load and reused afterwards; both button handlers
     * dismiss it.
     */
    public TwoOptionDialog    loginDialog;

    private void onLoginCancel(View view) {
        loginDialog.dismiss();
    }

    private void onLoginConfirm(View view) {
        loginDialog.dismiss();
        // Only navigates to the login route; the page is not loaded from here.
        ARouter.getInstance().build("/login/PerLoginActivity").navigation();
    }

    /**
     * With permission, it rejects a zero start or end time, treats an existing event with the same
     * times and title as already done, and otherwise inserts a new event. The page is told through
     * setActiveDateSuccessCall with the request id only in the existing and inserted cases.
     */
    private void addCalendarEvent(long startTime, long endTime, String title, String id, Boolean hasPermission) {
        if (hasPermission) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (startTime == 0 || endTime == 0) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.start_time_empty));
                    return;
                }
                // A duplicate still reports success to the page, so the web side sees the same
                // outcome as a fresh insert.
                if (CalendarHelper.eventExists(activity, startTime, endTime, title)) {
                    // 日历已存在
                    ToastUtils.showShort(ResourceUtils.getString(R.string.had_this_thing));
                    WebViewManager.getInstance().setActiveDateSuccessCall(binding.webview, id);
                    return;
                }
                List<Integer> types = new ArrayList<>();
                types.add(5);
                types.add(0);
                CalendarEvent event = new CalendarEvent(title, "zte", "", startTime, endTime, types, null);
                // Result codes other than 0, -1 and -2 fall through with no toast and no callback
                // to the page.
                int result = CalendarHelper.insertEvent(activity, event);
                if (result == 0) {
                    // 添加成功
                    WebViewManager.getInstance().setActiveDateSuccessCall(binding.webview, id);
                } else if (result == -1) {
                    // 添加失败
                    ToastUtils.showShort(ResourceUtils.getString(R.string.add_thing_fail));
                } else if (result == -2) {
                    // 没有日历权限
                    ToastUtils.showShort(ResourceUtils.getString(R.string.no_date_permission));
                }
            }
        } else {
            // Shown when any of the requested permissions was refused.
            ToastUtils.showShort(ResourceUtils.getString(R.string.no_date_permission));
        }
    }

    /**
     * Sends session data and style data to the page through two named bridge handlers, then asks
     * WebViewManager to apply the theme. The uid falls back to an empty string when nothing is
     * stored under user_uid. The theme name here comes from getThemeColorName, while the URL in
     * onLazyInit uses getThemeStyleName.
     */
    public final void sendUserInfoToWeb() {
        WalletUserInfoBean infoBean = new WalletUserInfoBean();
        infoBean.setToken(UserManager.getInstance().getToken());
        infoBean.setUid(DataSaveUtils.getInstance().getStringOrDefault("user_uid", ""));
        infoBean.setDeviceUuid(DeviceUtils.getDeviceId(ResourceUtils.getContext()));
        binding.webview.callHandler("walletUserInfo", JsonUtils.toJson(infoBean));
        ChangeStyleInfoBean styleBean = new ChangeStyleInfoBean();
        styleBean.setThemestyle(DeviceUtils2.getThemeColorName());
        binding.webview.callHandler("changeStyleInfo", JsonUtils.toJson(styleBean));
        WebViewManager.getInstance().callChangeTheme(binding.webview);
    }

    @Override
    public LayoutHomeWebBinding createBinding(LayoutInflater inflater) {
        return LayoutHomeWebBinding.inflate(inflater);
    }


    /**
     * Parses the page's calendar request, which must carry title, startTime, endTime and id. A
     * missing key or a non-numeric time throws JSONException, which is printed and ends the
     * request before any permission prompt. A time of exactly ten characters is taken as seconds
     * and scaled to milliseconds, so "1234567890" becomes 1234567890000, while a
     * thirteen-character value is kept as is.
     */
    public final void addCalendarEventFromJson(String params) {
        try {
            JSONObject obj = new JSONObject(params);
            String title = obj.getString("title");
            long startTime = obj.getString("startTime").length() == 10 ? (obj.getLong("startTime") * 1000) : obj.getLong("startTime");
            long endTime = obj.getString("endTime").length() == 10 ? obj.getLong("endTime") * 1000 : obj.getLong("endTime");
            String id = obj.getString("id");

            RxPermissions request = new RxPermissions(requireActivity());
            request.setLogging(true);

            // RxPermissions emits true only when all three permissions are granted; otherwise
            // addCalendarEvent shows the no-permission toast.
            request.request(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR, "com.android.alarm.permission.SET_ALARM").as(bindLifecycle()).subscribe(hasPermission ->
                    addCalendarEvent(startTime, endTime, title, id, hasPermission));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point for calls from the page. The calendar-notice code goes to
     * addCalendarEventFromJson, the share code is accepted without action, and unknown codes are
     * ignored. Any exception thrown while dispatching is caught and printed, so it does not
     * propagate back to the caller.
     */
    @Override
    public void action(String functionCode, String params) {
        try {
            switch (functionCode) {
                case "LISTENER_SET_ACTIVITY_NOTICE"://添加事件-日历
                    addCalendarEventFromJson(params);
                    break;

                case "GENERAL_SHARE": //分享
                    break;


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // The WebView is released before the base teardown, and only when a binding exists.
        if (null != binding) {
            binding.webview.release();
        }
        super.onDestroyView();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Holder holder) {
        // Only holders with event id 39 are handled, and their payload must be an AreaEntity or
        // null.
        if (holder.getEventId() == 39) {
            JsonObject result = new JsonObject();
            JsonObject params = new JsonObject();
            AreaEntity addrEntity = (AreaEntity) holder.getPayload();
            // With a null payload, params stays an empty object and the CREATE_ADDRESS call is
            // still sent.
            if (addrEntity != null) {
                params.addProperty("country", addrEntity.getCountry());
                params.addProperty("city", addrEntity.getCity());
                // The entity's state fills the province field, and area plus the three code fields
                // are always sent as empty strings.
                params.addProperty("province", addrEntity.getState());
                params.addProperty("area", "");
                params.addProperty("province_code", "");
                params.addProperty("city_code", "");
                params.addProperty("area_code", "");
            }
            // The page receives one object holding params, action CREATE_ADDRESS and version 1.0,
            // serialized by JsonUtils and passed to jsBridgeCall.
            result.add("params", params);
            result.addProperty("action", "CREATE_ADDRESS");
            result.addProperty("version", "1.0");
            WebViewManager.getInstance().jsBridgeCall(binding.webview, JsonUtils.toJson(result));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        LayoutHeightFixer.attach(activity);
        WebViewManager.getInstance().init(binding.webview);
        // Dark mode depends on the API level. API 33 and above toggle algorithmic darkening, API
        // 29 to 32 use force dark, and below 29 the settings are left untouched. In both active
        // branches a light app theme turns darkening off and a dark theme turns it on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (DeviceUtils2.isLightTheme()) {
                    binding.webview.getSettings().setAlgorithmicDarkeningAllowed(false);
                } else {
                    binding.webview.getSettings().setAlgorithmicDarkeningAllowed(true);
                }
            } else {
                if (DeviceUtils2.isLightTheme()) {
                    binding.webview.getSettings().setForceDark(WebSettings.FORCE_DARK_OFF);
                } else {
                    binding.webview.getSettings().setForceDark(WebSettings.FORCE_DARK_ON);
                }
            }
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isArouterEnabled() {
        return true;
    }

    @Override
    public void onLazyInit() {
        super.onLazyInit();
        // Energy mode requires a logged-in user. Without one, the login dialog is shown and the
        // method returns before loading any page or sending user info.
        if (1 == isEnergy) {
            if (!UserManager.getInstance().isLogin()) {
                if (null == loginDialog) {
                    loginDialog = new TwoOptionDialog(activity);
                }
                loginDialog.showDialog(ResourceUtils.getString(cn.talletia.home.R.string.home_no_login_load_energy_tips), this::onLoginCancel, ResourceUtils.getString(cn.talletia.home.R.string.common_cancel), this::onLoginConfirm, ResourceUtils.getString(cn.talletia.home.R.string.common_sure));
                return;
            }
            // Picks the separator so the parameters join an existing query. "page?a=1" becomes
            // "page?a=1&token=T&time=N&theme=S", while "page" becomes
            // "page?token=T&time=N&theme=S". Only the token is URL-encoded, and time is the value
            // of DateUtils.currentTimeMillis().
            if (webUrl.contains("?")) {
                webUrl = String.format("%s&token=%s&time=%s&theme=%s", webUrl, URLEncoder.encode(UserManager.getInstance().getToken()), DateUtils.currentTimeMillis(), DeviceUtils2.getThemeStyleName());
            } else {
                webUrl = String.format("%s?token=%s&time=%s&theme=%s", webUrl, URLEncoder.encode(UserManager.getInstance().getToken()), DateUtils.currentTimeMillis(), DeviceUtils2.getThemeStyleName());
            }
            binding.webview.loadUrl(webUrl);
        } else {
            binding.webview.loadUrl(webUrl);
        }
        // Runs on both loading paths, directly after loadUrl.
        sendUserInfoToWeb();
    }
}
