/*
 * Shows a support chat page in a WebView with JavaScript on, keeps every link navigation inside
 * that WebView, and lets the page pick files to upload. When the page asks for a file, the chrome
 * client stores the page's callback in filePathCallback and starts the system chooser with request
 * code 100. onActivityResult later passes the parsed Uris back through that callback and clears
 * it. A new chooser request first answers any still-pending callback with null.
 */
package cn.talletia.bbs.ui.activity.forum;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.talletia.bbs.R;

public class HelpWebViewActivity extends Activity {

	private WebView webView;
	private final String domain = "demo.com";
	private final String chatUrl = "http://support.example/live800/chatClient/chatbox.jsp?companyID=YOUR_COMPANY_ID&configID=10&enterurl=LTSQ&pagereferrer=LTSQ&&lan=zh";

	/**
	 * Single-Uri callback that onActivityResult answers and clears below API 21 when the request
	 * code is 2.
	 */
	private ValueCallback<Uri> uploadMessage;
	/**
	 * Non-null while a chooser result is pending; both onShowFileChooser and onActivityResult
	 * clear it after passing it a value.
	 */
	public ValueCallback<Uri[]> filePathCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help_webview);

		webView = (WebView) findViewById(R.id.webView1);

		// 启用javascript
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);

		// 移除存在安全隐患的接口
		webView.getSettings().setSavePassword(false);
		webView.removeJavascriptInterface("searchBoxJavaBridge_");
		webView.removeJavascriptInterface("accessibility");
		webView.removeJavascriptInterface("accessibilityTraversal");
		
		// 加载webview页面
		webView.loadUrl(chatUrl);

		// 设置webviewclient，在改client中回调页面加载
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				webView.getSettings().setSavePassword(false);
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
			}

			@Override
			public void onPageFinished(WebView view, String url) {		
			}

		});

		// 支持上传文件
		webView.setWebChromeClient(new WebChromeClient() {

			@TargetApi(Build.VERSION_CODES.LOLLIPOP)
			@Override
			public boolean onShowFileChooser(WebView webView,
					ValueCallback<Uri[]> filePathCallback,
					FileChooserParams fileChooserParams) {
				// Callback used for Android 5.0+
				boolean ret = true;
				// An older request still waiting gets null first, so the page is not left waiting
				// on it.
				if (HelpWebViewActivity.this.filePathCallback != null) {
					HelpWebViewActivity.this.filePathCallback.onReceiveValue(null);
					HelpWebViewActivity.this.filePathCallback = null;
				}
				HelpWebViewActivity.this.filePathCallback = filePathCallback;
				// The intent is built from the page's accept types and options; request code 100
				// must match the check in onActivityResult.
				Intent intent = fileChooserParams.createIntent();
				try {
					startActivityForResult(intent, 100);
				} catch (ActivityNotFoundException e) {
					// Returning false tells WebView this callback will not be invoked, so the
					// stored reference is dropped as well.
					HelpWebViewActivity.this.filePathCallback = null;
					ret = false;
					Toast.makeText(getBaseContext(),
							"Cannot Open File Chooser", Toast.LENGTH_SHORT).show();
				}
				return ret;
			}

		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// API 21 and up use the array callback under code 100; older versions use the single-Uri
		// callback under code 2, and any other code there shows a failure toast.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			if (requestCode == 100) {
				if (filePathCallback != null) {
					// For a cancelled pick this gives null, which is still delivered so the page's
					// request ends.
					Uri results[] = WebChromeClient.FileChooserParams.parseResult(resultCode,
							data);
					filePathCallback.onReceiveValue(results);
					filePathCallback = null;
				}
			}
		} else {
			if (requestCode == 2) {
				if (null != uploadMessage) {
					// For example, RESULT_CANCELED or a null intent delivers null rather than a
					// Uri.
					Uri result = data == null || resultCode != Activity.RESULT_OK ? null
							: data.getData();
					uploadMessage.onReceiveValue(result);
					uploadMessage = null;
				}
			} else
				Toast.makeText(getBaseContext(), "Failed to Upload Image",
						Toast.LENGTH_SHORT).show();
		}
	}

}
