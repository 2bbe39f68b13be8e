/*
 * Shows a web login page in a full-screen WebView and returns its outcome as an activity result.
 * onCreate reads appid, imei and model from the launching intent before building the view, because
 * the JavaScript bridge and the page-finished hook capture them. After each page finishes, the
 * device fields are pushed into the page's getDeviceInfo. The page reports back through the
 * Android bridge, whose ResultHandler ends the activity with result extras.
 */
package com.talletia.account;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import java.util.Locale;

public class ZTEAuthHtml extends Activity {
	private WebView webview;

	private String appid;
	private String model;
	private String imei;

	/**
	 * Set once a load error swaps in the bundled error page and never cleared, so later back
	 * presses cancel instead of walking the WebView history.
	 */
	private boolean bError = false;
	
	public class ResultHandler extends Handler{

		@Override
		public void handleMessage(Message msg) {
			// For a failure arg1 carries the error code and obj the message; for success obj is
			// the access token.
			switch (msg.what) {
			case WHAT_FAIL_EXIT:
				failExit(msg.arg1, (String) msg.obj);
				break;
			case WHAT_SUCCESS_EXIT:
				successExit((String) msg.obj);
				break;
			default:
				break;
			}

		}
		
	};

	public static final int WHAT_FAIL_EXIT = 0;
	public static final int WHAT_SUCCESS_EXIT = 1;

	/**
	 * Failure still reports RESULT_OK; a reader such as AuthListenerActivity tells it apart by the
	 * absent access_token extra.
	 */
	private void failExit(int errcode, String msg) {
		Intent intent = new Intent();
		intent.putExtra("error_code", errcode);
		intent.putExtra("error_msg", msg);
		this.setResult(RESULT_OK, intent);
		finish();
	}

	private void successExit(String accessToken) {
		Intent intent = new Intent();
		if (accessToken != null) {
			intent.putExtra("access_token", accessToken);
		}
		this.setResult(RESULT_OK, intent);
		finish();
	}

	@SuppressWarnings("deprecation")
	private WebView createWebView() {
		WebView webview = new WebView(ZTEAuthHtml.this);
		webview.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		WebSettings webSettings = webview.getSettings();
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setSupportZoom(false);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(true);
		
		// ResultHandler is created here on the thread running onCreate, so handleMessage runs on
		// that thread even though the WebView calls bridge methods off the UI thread.
		webview.addJavascriptInterface(new WebAppInterface(ZTEAuthHtml.this,
				new ResultHandler(), appid, model, imei), "Android");

		webview.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				view.loadUrl("file:///android_asset/error.html");
				bError = true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				String deviceInfo = String.format(
						"{\"appid\": \"%s\", \"model\": \"%s\",\"imei\":\"%s\"}",
						escapeUnicode(appid), escapeUnicode(model), escapeUnicode(imei));
				view.loadUrl("javascript:getDeviceInfo('" + escapeUnicode(deviceInfo) + "')");
			}

			@Override
		    public boolean shouldOverrideUrlLoading(WebView view, String url)
		    {
		        if (url.startsWith("tel:"))
		        {
		        	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		            startActivity(intent);
		        }
		        else if (isTrustedUrl(url))
		           view.loadUrl(url);
		        else
		        {
		        	try {
		        		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		        	} catch (ActivityNotFoundException e) {
		        		// no app can open this link
		        	}
		        }
		        // Returning true means the WebView never loads a link on its own: tel: links and
		        // links failing isTrustedUrl go to other apps, the rest load here.
		        return true;
		    }
		});

		webview.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsAlert(WebView view, String url, String message,
					JsResult result) {
				return super.onJsAlert(view, url, message, result);
			}
		});
		
		webview.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String arg1, String arg2, String arg3, long arg4) 
            {
            	Uri uri = Uri.parse(url);
            	Intent intent = new Intent(Intent.ACTION_VIEW , uri);
            	ZTEAuthHtml.this.startActivity(intent);
            }
        });
		return webview;
	}

	/**
	 * Accepts an asset URL with no .. in it, or an https URL whose host matches the fixed login
	 * host ignoring case; an http URL to that host returns false.
	 */
	private static boolean isTrustedUrl(String url) {
		if (url.startsWith("file:///android_asset/") && !url.contains("..")) {
			return true;
		}
		Uri uri = Uri.parse(url);
		return "https".equalsIgnoreCase(uri.getScheme())
				&& "auth.example".equalsIgnoreCase(uri.getHost());
	}

	private static String escapeUnicode(String s) {
		String v = String.valueOf(s);
		StringBuilder sb = new StringBuilder(v.length());
		for (int i = 0; i < v.length(); i++) {
			char c = v.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
				sb.append(c);
			} else {
				sb.append(String.format(Locale.US, "\\u%04x", (int) c));
			}
		}
		return sb.toString();
	}

	@Override
	public void onBackPressed() {
		if(!bError && webview!=null && webview.canGoBack())
		{
			webview.goBack();
		}
		else
		{
			this.setResult(RESULT_CANCELED);
			finish();
		}
	}

	private void initView() {
		// requestWindowFeature must come before setContentView, so the title is dropped before the
		// layout is built.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(this);
		layout.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		webview = createWebView();
		layout.addView(webview);
		webview.loadUrl("https://auth.example/appweb/h5/login");
		setContentView(layout);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		appid = intent.getStringExtra("appid");
		imei = intent.getStringExtra("imei");
		model = intent.getStringExtra("model");

		initView();
	}

	@Override
	public void onDestroy() {
		webview.destroy();
		super.onDestroy();
	}
}
