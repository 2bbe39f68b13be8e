/*
 * Lazily creates one shared WeChat API object with the application context, and registers the app
 * id with it on every init or register call.
 */
package cn.talletia.bbs.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Registers the forum app with WeChat before a share.
 */
public class WxApiHelper {

    public static final String APP_ID = "YOUR_WX_APP_ID";

    private static IWXAPI api;

    public static IWXAPI init(Context context) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
        }
        api.registerApp(APP_ID);
        return api;
    }

    public static IWXAPI register(Context context) {
        return init(context);
    }
}
