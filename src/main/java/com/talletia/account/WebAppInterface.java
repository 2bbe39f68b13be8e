/*
 * Object exposed to page JavaScript, where only the @JavascriptInterface methods are callable. It
 * keeps the context, handler and device fields given at construction; sendUserInfo forwards the
 * page's result string unchanged, with that handler and context, to an AuthHandler owned by this
 * instance.
 */
package com.talletia.account;

import android.content.Context;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import auth.AuthHandler;

public class WebAppInterface
{
	private Context context;
	private Handler handler;
	private String appid;
	private String imei;
	private String model;

	private AuthHandler ctrl = new AuthHandler();

	/** Instantiate the interface and set the context */
	public WebAppInterface(Context c, Handler handler, String appid,
			String model, String imei)
	{
		this.context = c;
		this.handler = handler;
		this.imei = imei;
		this.model = model;
		this.appid = appid;
	}

	@JavascriptInterface
	public void getDeviceInfo(String p)
	{
		@SuppressWarnings("unused")
		String deviceInfo = String.format(
				"{\"appid\": \"%s\", \"model\": \"%s\",\"imei\":\"%s\"}", appid, model, imei);
	}

	@JavascriptInterface
	public void sendUserInfo(final String result)
	{
		ctrl.handleAuthResult(result, handler, context);
	}
}
