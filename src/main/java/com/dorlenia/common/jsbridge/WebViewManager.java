package com.dorlenia.common.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norberex.basecore.util.DeviceUtils2;

import org.json.JSONObject;

import java.util.Map;
import java.util.WeakHashMap;

import h5.H5Utils;

/**
 * Sets up WVJBWebViews for the app's H5 pages and holds the bridge calls both ways.
 * <p>
 * Page to app: the page calls the "jsBridgeCall" handler with {action, params, version}; the
 * action and its params (JSON text) go to the screen's {@link IWebAction}. A file input of the
 * page asks the screen for a picture with the action "ACTION_OPEN_PICTURE"; the screen answers
 * with {@link #uploadImageForOther}.
 * <p>
 * App to page: {@link #webCallByAction} calls the page's "jsBridgeCall" handler with
 * {action, params, version: "1.0"}; {@link #webCallHandler} calls any named handler.
 */
public class WebViewManager {

    private static final WebViewManager INSTANCE = new WebViewManager();

    /**
     * A vote item in the page was tapped: its title, comment id and anonymity type.
     */
    public interface VoteResponseCallback {
        void call(String title, String commentId, int anonymousType);
    }

    /** File input callbacks waiting for the screen's picture, per web view. */
    private final Map<WVJBWebView, ValueCallback<Uri[]>> fileCallbacks = new WeakHashMap<>();

    public static WebViewManager getInstance() {
        return INSTANCE;
    }

    public void init(WVJBWebView webView) {
        init(findActivity(webView.getContext()), webView);
    }

    public void init(Activity activity, WVJBWebView webView) {
        init(activity, webView, activity instanceof IWebAction ? (IWebAction) activity : null);
    }

    /**
     * Settings for local and remote H5 pages, the "jsBridgeCall" handler and the file input.
     */
    public void init(Activity activity, WVJBWebView webView, IWebAction webAction) {
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.registerHandler("jsBridgeCall", (data, callback) -> {
            if (webAction == null || TextUtils.isEmpty(data)) {
                return;
            }
            JSONObject message = new JSONObject(data);
            Object params = message.opt("params");
            webAction.action(message.optString("action"), params == null || params == JSONObject.NULL ? "" : params.toString());
        });
        if (webAction != null) {
            webView.setWebChromeClient(webView.new BridgeChromeClient() {
                @Override
                public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                    ValueCallback<Uri[]> old = fileCallbacks.put(webView, filePathCallback);
                    if (old != null) {
                        old.onReceiveValue(null);
                    }
                    webAction.action("ACTION_OPEN_PICTURE", "");
                    return true;
                }
            });
        }
    }

    /**
     * Loads the local H5 page (the package downloaded and unpacked to H5Utils.h5Dir).
     */
    public void loadUrl(WVJBWebView webView) {
        webView.loadUrl("file://" + H5Utils.h5Dir + "/index.html");
    }

    /**
     * Answers the page's file input with the picked picture, or null when nothing was picked.
     */
    public void uploadImageForOther(Uri uri, WVJBWebView webView) {
        ValueCallback<Uri[]> callback = fileCallbacks.remove(webView);
        if (callback != null) {
            callback.onReceiveValue(uri == null ? null : new Uri[]{uri});
        }
    }

    /**
     * Gives the page the content it shows (detail JSON).
     */
    public void transFerInfoCall(WVJBWebView webView, String json) {
        webView.callHandler("transFerInfo", json);
    }

    public void webCallHandler(WVJBWebView webView, String handlerName, String data) {
        webView.callHandler(handlerName, data);
    }

    /**
     * Sends a whole {action, params, version} message to the page's "jsBridgeCall" handler.
     */
    public void jsBridgeCall(WVJBWebView webView, String json) {
        webView.callHandler("jsBridgeCall", json);
    }

    public void webCallByAction(WVJBWebView webView, JsonObject params, String action) {
        JsonObject message = new JsonObject();
        message.addProperty("action", action);
        message.add("params", params == null ? new JsonObject() : params);
        message.addProperty("version", "1.0");
        jsBridgeCall(webView, message.toString());
    }

    /**
     * Tells the page the calendar notice of the activity with this id was added.
     */
    public void setActiveDateSuccessCall(WVJBWebView webView, String id) {
        JsonObject params = new JsonObject();
        params.addProperty("id", id);
        webCallByAction(webView, params, "LISTENER_SET_ACTIVITY_NOTICE");
    }

    public void callChangeTheme(WVJBWebView webView) {
        JsonObject params = new JsonObject();
        params.addProperty("themestyle", DeviceUtils2.getThemeColorName());
        webCallByAction(webView, params, "CHANGE_THEME");
    }

    public void callShowTaskList(WVJBWebView webView) {
        webCallByAction(webView, new JsonObject(), "SHOW_TASK_LIST");
    }

    public void callShowWishList(WVJBWebView webView, String wishId, String wishAid) {
        JsonObject params = new JsonObject();
        params.addProperty("id", wishId);
        params.addProperty("aid", wishAid);
        webCallByAction(webView, params, "SHOW_WISH_LIST");
    }

    /**
     * Passes the message centre's prize data (JSON text) on to the page.
     */
    public void callPrizeMessage(WVJBWebView webView, String data) {
        JsonObject params;
        try {
            params = JsonParser.parseString(data).getAsJsonObject();
        } catch (RuntimeException e) {
            params = new JsonObject();
            params.addProperty("data", data);
        }
        webCallByAction(webView, params, "PRIZE_MESSAGE");
    }

    /**
     * Asks the page to jump to one of its own link types (e.g. "65", "69").
     */
    public void callLinkJump(WVJBWebView webView, String type) {
        JsonObject params = new JsonObject();
        params.addProperty("type", type);
        webCallByAction(webView, params, "LINK_JUMP");
    }

    /**
     * The page reports its vote taps through the "voteComment" handler with
     * {title, comment_id, anonymous_type}.
     */
    public void registerVoteHandler(WVJBWebView webView, VoteResponseCallback callback) {
        webView.registerHandler("voteComment", (data, jsCallback) -> {
            JSONObject vote = new JSONObject(data == null ? "{}" : data);
            callback.call(vote.optString("title"), vote.optString("comment_id"), vote.optInt("anonymous_type"));
        });
    }

    /**
     * The page reports its content height (CSS px) through the "webHeight" handler with
     * {height}; the web view takes that height and the handler is told.
     */
    public void registerWebHeight(WVJBWebView webView, WVJBWebView.WVJBHandler handler) {
        webView.registerHandler("webHeight", (data, jsCallback) -> {
            int height = data == null ? 0 : new JSONObject(data).optInt("height");
            if (height > 0) {
                ViewGroup.LayoutParams params = webView.getLayoutParams();
                if (params != null) {
                    params.height = DeviceUtils2.dpToPx(height);
                    webView.setLayoutParams(params);
                }
            }
            handler.request(data, jsCallback);
        });
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
