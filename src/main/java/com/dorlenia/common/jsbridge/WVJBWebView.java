/*
 * Two-way message bridge between this WebView and the page, following the WebViewJavascriptBridge
 * protocol. App calls go through callHandler and are queued in startupMessages until the bridge
 * script is injected. injectBridge then flushes that queue and switches sending to
 * evaluateJavascript. Page messages arrive on the WVJBInterface object and are posted to the UI
 * thread. There dispatchFromPage either completes a pending app callback or runs a registered
 * handler with a reply closure. Each new page starts queueing again, and release tears everything
 * down.
 */
package com.dorlenia.common.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WebView that speaks the WebViewJavascriptBridge protocol with its page. The bridge script is
 * injected when a page finishes loading (or asks for it through the "__bridge_loaded__" frame);
 * it defines window.WebViewJavascriptBridge with registerHandler and callHandler and runs the
 * page's window.WVJBCallbacks. Page to app messages come through the "WVJBInterface" JavaScript
 * interface, app to page messages go through evaluateJavascript. A message is a JSON object with
 * handlerName, data and callbackId, or responseId and responseData for a reply.
 */
public class WVJBWebView extends WebView {

    /**
     * Any URL containing this marker is taken as the page asking for the bridge rather than a
     * navigation.
     */
    private static final String BRIDGE_LOADED = "__bridge_loaded__";
    /**
     * The script returns at once if the bridge already exists, so injecting it on both page finish
     * and a marker request does no harm. Page-side callback ids start with cb_, while app-side
     * ones start with java_cb_.
     */
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},uid=1;"
            + "function send(m){window.WVJBInterface.notice(JSON.stringify(m));}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(n,h){handlers[n]=h;},"
            + "callHandler:function(n,d,cb){if(typeof d=='function'){cb=d;d=null;}var m={handlerName:n,data:d};"
            + "if(cb){var id='cb_'+(uid++)+'_'+new Date().getTime();callbacks[id]=cb;m.callbackId=id;}send(m);},"
            + "_handleMessageFromJava:function(m){if(m.responseId){var c=callbacks[m.responseId];"
            + "if(c){c(m.responseData);delete callbacks[m.responseId];}return;}"
            + "var h=handlers[m.handlerName];if(!h){return;}"
            + "h(m.data,m.callbackId?function(d){send({responseId:m.callbackId,responseData:d});}:function(){});}};"
            + "var cbs=window.WVJBCallbacks;delete window.WVJBCallbacks;"
            + "if(cbs){for(var i=0;i<cbs.length;i++){cbs[i](window.WebViewJavascriptBridge);}}"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";

    /**
     * Reply to a handler call; the data is sent back to the caller's callback.
     */
    public interface WVJBResponseCallback {
        void onResult(Object data);
    }

    /**
     * An app side handler the page calls by name. data is the page's data as text (JSON text for
     * an object), or null.
     */
    public interface WVJBHandler {
        void request(String data, WVJBResponseCallback callback) throws JSONException;
    }

    public interface OnLoadFinishListener {
        /** A page finished loading; title is the page title. */
        void onFinish(String title);

        /** The page closed itself (window.close()). */
        void killPage();
    }

    /**
     * Handlers by name; at most one per name, and a later register replaces the earlier one.
     */
    private final Map<String, WVJBHandler> handlers = new HashMap<>();
    /**
     * App callbacks waiting for a page reply, keyed by the callbackId that was sent.
     */
    private final Map<String, WVJBResponseCallback> responseCallbacks = new HashMap<>();
    /**
     * Non-null means the bridge is not yet in the current page and outgoing messages are held.
     * Null means messages go straight to the page.
     */
    private List<JSONObject> startupMessages = new ArrayList<>();
    /**
     * Only grows, so each callbackId used by this view is distinct.
     */
    private long uniqueId;
    private OnLoadFinishListener finishListener;

    public WVJBWebView(Context context) {
        super(context);
        init();
    }

    public WVJBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WVJBWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void notice(final String json) {
                // JavaScript interface methods run on a WebView background thread. Posting keeps
                // all map and queue access on the UI thread.
                post(() -> dispatchFromPage(json));
            }
        }, "WVJBInterface");
        setWebViewClient(new BridgeWebViewClient());
        setWebChromeClient(new BridgeChromeClient());
    }

    public void setFinishListener(OnLoadFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public void registerHandler(String handlerName, WVJBHandler handler) {
        // Registering null removes the handler, and later page calls to that name get no reply.
        if (handler == null) {
            handlers.remove(handlerName);
        } else {
            handlers.put(handlerName, handler);
        }
    }

    public void callHandler(String handlerName) {
        callHandler(handlerName, null, null);
    }

    public void callHandler(String handlerName, Object data) {
        callHandler(handlerName, data, null);
    }

    /**
     * Calls a handler the page registered; the page's reply, if any, goes to responseCallback.
     * Calls made before the bridge is in the page are kept and sent once it is.
     */
    public void callHandler(String handlerName, Object data, WVJBResponseCallback responseCallback) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            if (data != null) {
                message.put("data", data);
            }
            if (responseCallback != null) {
                // Examples: the first call with a callback gets java_cb_1, the next java_cb_2.
                String callbackId = "java_cb_" + (++uniqueId);
                responseCallbacks.put(callbackId, responseCallback);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        sendToPage(message);
    }

    private void sendToPage(JSONObject message) {
        if (startupMessages != null) {
            startupMessages.add(message);
            return;
        }
        // JSONObject's text form is a JavaScript object literal, so it can be passed straight into
        // the call.
        evaluateJavascript("WebViewJavascriptBridge._handleMessageFromJava(" + message + ");", null);
    }

    private void injectBridge() {
        evaluateJavascript(BRIDGE_JS, null);
        // The queue is detached before it is replayed, so each replayed sendToPage evaluates
        // directly. Without this it would re-append to the list being iterated.
        List<JSONObject> queued = startupMessages;
        startupMessages = null;
        if (queued != null) {
            for (JSONObject message : queued) {
                sendToPage(message);
            }
        }
    }

    private void dispatchFromPage(String json) {
        try {
            JSONObject message = new JSONObject(json);
            // The fallback is null, so a missing responseId marks a handler call rather than a
            // reply.
            String responseId = message.optString("responseId", null);
            if (responseId != null) {
                // Removing the entry means each app callback fires at most once; an unknown
                // responseId is ignored.
                WVJBResponseCallback callback = responseCallbacks.remove(responseId);
                if (callback != null) {
                    callback.onResult(message.opt("responseData"));
                }
                return;
            }
            final String callbackId = message.optString("callbackId", null);
            // When the page passed no callbackId the reply is a no-op, so handlers may always call
            // it.
            WVJBResponseCallback reply = data -> {
                if (callbackId == null) {
                    return;
                }
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    // JSONObject.NULL keeps the responseData key present when the handler replied
                    // with null.
                    response.put("responseData", data == null ? JSONObject.NULL : data);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                sendToPage(response);
            };
            // A message naming no registered handler is dropped and gets no reply.
            WVJBHandler handler = handlers.get(message.optString("handlerName"));
            if (handler != null) {
                Object data = message.opt("data");
                try {
                    // Objects reach the handler as JSON text: for example, data {"a":1} arrives as
                    // the string {"a":1}. A missing or JSON null value arrives as null.
                    handler.request(data == null || data == JSONObject.NULL ? null : data.toString(), reply);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A handler that fails on bad JSON still answers null, so the page's callback
                    // is not left waiting.
                    reply.onResult(null);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the handlers and the page and destroys the WebView. Called from the screen's
     * onDestroy.
     */
    public void release() {
        // Pending callbacks are dropped unanswered, and later page messages find no handler.
        handlers.clear();
        responseCallbacks.clear();
        finishListener = null;
        stopLoading();
        // Loading an empty document clears the current page before the view is destroyed.
        loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        clearHistory();
        // The view is detached from its parent before destroy.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeAllViews();
        destroy();
    }

    /**
     * Keeps the bridge across page loads and reports finished pages.
     */
    public class BridgeWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // A new page has no bridge yet, so messages are held again until injectBridge runs. An
            // existing queue is kept.
            if (startupMessages == null) {
                startupMessages = new ArrayList<>();
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Injecting first means queued calls reach the page before the finish listener runs.
            injectBridge();
            if (finishListener != null) {
                finishListener.onFinish(view.getTitle());
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The request-based override delegates to the string version, so both paths check for
            // the bridge marker.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url != null && url.contains(BRIDGE_LOADED)) {
                injectBridge();
                // Returning true stops the WebView from loading the marker URL.
                return true;
            }
            return false;
        }
    }

    /**
     * Passes window.close() on as killPage.
     */
    public class BridgeChromeClient extends WebChromeClient {

        @Override
        public void onCloseWindow(WebView window) {
            // window.close() does not close this view by itself; killPage leaves that to the
            // listener.
            super.onCloseWindow(window);
            if (finishListener != null) {
                finishListener.killPage();
            }
        }
    }
}
