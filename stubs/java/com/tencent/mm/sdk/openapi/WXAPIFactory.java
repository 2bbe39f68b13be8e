package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk, not served): the handle it creates hands
 * every call on to the served WeChat open SDK (com.tencent.mm.opensdk), converting the web page
 * share request to the open SDK's classes. Other requests are refused.
 */
public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new OpenSdkApi(com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(context, appId, checkSignature));
    }

    private static final class OpenSdkApi implements IWXAPI {
        private final com.tencent.mm.opensdk.openapi.IWXAPI api;

        OpenSdkApi(com.tencent.mm.opensdk.openapi.IWXAPI api) {
            this.api = api;
        }

        @Override
        public boolean registerApp(String appId) {
            return api.registerApp(appId);
        }

        @Override
        public boolean isWXAppInstalled() {
            return api.isWXAppInstalled();
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof SendMessageToWX.Req)) {
                return false;
            }
            SendMessageToWX.Req old = (SendMessageToWX.Req) req;
            com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req open = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
            open.transaction = old.transaction;
            open.scene = old.scene == SendMessageToWX.Req.WXSceneTimeline
                    ? com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.WXSceneTimeline
                    : com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.WXSceneSession;
            if (old.message != null) {
                WXMediaMessage.IMediaObject object = old.message.mediaObject;
                com.tencent.mm.opensdk.modelmsg.WXMediaMessage message;
                // Only web page links are converted; any other media object makes sendReq return
                // false without sending, while the WeChat SDK also sends text, images and other
                // media.
                if (object instanceof WXWebpageObject) {
                    message = new com.tencent.mm.opensdk.modelmsg.WXMediaMessage(
                            new com.tencent.mm.opensdk.modelmsg.WXWebpageObject(((WXWebpageObject) object).webpageUrl));
                } else {
                    return false;
                }
                message.title = old.message.title;
                message.description = old.message.description;
                message.thumbData = old.message.thumbData;
                open.message = message;
            }
            return api.sendReq(open);
        }
    }
}
