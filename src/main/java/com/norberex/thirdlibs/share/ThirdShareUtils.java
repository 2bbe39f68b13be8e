/*
 * Sends an image or a web link to WeChat (chat or Moments), Weibo or QQ, chosen by a platform
 * string; any other string matches no case and nothing happens. Image shares run entirely on the
 * calling thread, while web shares first load the cover on a background thread and then return to
 * the UI thread to build and send the message. Both WeChat paths end in sendToWeChat, which checks
 * that the app is installed and picks the scene; both QQ paths are ACTION_SEND intents pinned to
 * the QQ package by startQQ. thumb turns a bitmap into the small JPEG thumbnail the WeChat and
 * Weibo messages carry.
 */
package com.norberex.thirdlibs.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.norberex.constant.app.ZteId;
import com.norberex.thirdlibs.R;
import com.norberex.thirdlibs.login.ThirdLoginUtil;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * Shares an image or a web link to a platform. Platform tags: "WECHAT" (a WeChat chat),
 * "WECHAT_FRIEND" (WeChat Moments), "SINA" (Weibo), "QQ". WeChat and Weibo go through their
 * SDKs; QQ gets a system share intent aimed at the QQ app.
 */
public final class ThirdShareUtils {

    /**
     * startQQ sets this package on the intent, so the system resolves it only to QQ; when QQ is
     * absent startActivity throws and a toast is shown instead.
     */
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    /**
     * Width in pixels of every thumbnail, and the size requested from Glide for the web cover.
     */
    private static final int THUMB_SIZE = 150;

    private ThirdShareUtils() {
    }

    /**
     * platform must not be null: a switch on a null String throws NullPointerException. A null
     * bitmap returns before any platform is touched.
     */
    public static void startImageShare(Activity activity, String platform, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        switch (platform) {
            case "WECHAT":
            case "WECHAT_FRIEND": {
                // WeChat gets the full bitmap as the image plus a scaled copy as the thumbnail.
                WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
                message.thumbData = thumb(bitmap);
                sendToWeChat(activity, message, platform, "img");
                break;
            }
            case "SINA": {
                WeiboMultiMessage message = new WeiboMultiMessage();
                ImageObject image = new ImageObject();
                image.setImageData(bitmap);
                message.imageObject = image;
                ThirdLoginUtil.getIwbapi(activity).shareMessage(activity, message, false);
                break;
            }
            case "QQ":
                try {
                    // QQ cannot take the bitmap directly, so it is written to a file in the cache
                    // and offered as a content Uri; the authority must match a FileProvider whose
                    // paths cover the cache share folder, or getUriForFile throws.
                    File file = saveToShareFile(activity, bitmap);
                    Uri uri = FileProvider.getUriForFile(activity, ZteId.ZTE_QQ_APP_AUTHORITIES, file);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    // Without this flag QQ would not be allowed to read the content Uri.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startQQ(activity, intent);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shares a link with its title, description and cover (loaded from coverUrl off the main
     * thread; the share goes without a cover when it cannot be loaded).
     */
    public static void startWebShare(Activity activity, String platform, String url, String title, String coverUrl, String description) {
        // Glide's submit(...).get() blocks until the image is ready and Glide refuses that call on
        // the main thread, so the load runs on a new thread, one per call.
        new Thread(() -> {
            Bitmap cover = null;
            if (!TextUtils.isEmpty(coverUrl)) {
                try {
                    cover = Glide.with(activity.getApplicationContext()).asBitmap().load(coverUrl).submit(THUMB_SIZE, THUMB_SIZE).get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A final copy is needed because cover is reassigned and a lambda can only capture
            // effectively final variables.
            final Bitmap thumbBitmap = cover;
            // The SDK calls and toasts in shareWeb run back on the UI thread.
            activity.runOnUiThread(() -> shareWeb(activity, platform, url, title, thumbBitmap, description));
        }).start();
    }

    private static void shareWeb(Activity activity, String platform, String url, String title, Bitmap cover, String description) {
        switch (platform) {
            case "WECHAT":
            case "WECHAT_FRIEND": {
                WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
                message.title = title;
                message.description = description;
                if (cover != null) {
                    message.thumbData = thumb(cover);
                }
                sendToWeChat(activity, message, platform, "webpage");
                break;
            }
            case "SINA": {
                WeiboMultiMessage message = new WeiboMultiMessage();
                TextObject text = new TextObject();
                // A null title becomes an empty string, so the text is " " followed by the url,
                // e.g. a title "Hi" and url u give "Hi u".
                text.text = (title == null ? "" : title) + " " + url;
                message.textObject = text;
                WebpageObject webpage = new WebpageObject();
                webpage.identify = UUID.randomUUID().toString();
                webpage.title = title;
                webpage.description = description;
                webpage.actionUrl = url;
                webpage.defaultText = title;
                if (cover != null) {
                    webpage.thumbData = thumb(cover);
                }
                message.mediaObject = webpage;
                ThirdLoginUtil.getIwbapi(activity).shareMessage(activity, message, false);
                break;
            }
            case "QQ": {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, title);
                // With title "Hi" and url u the text is "Hi\nu"; a null title leaves just the url.
                intent.putExtra(Intent.EXTRA_TEXT, (title == null ? "" : title + "\n") + url);
                startQQ(activity, intent);
                break;
            }
            default:
                break;
        }
    }

    private static void sendToWeChat(Activity activity, WXMediaMessage message, String platform, String type) {
        IWXAPI api = ThirdLoginUtil.getWxApi(activity);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, R.string.share_app_not_installed, Toast.LENGTH_SHORT).show();
            return;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the type plus the current millis, e.g. "img" then the time, so
        // requests sent in different milliseconds get different ids.
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        // "WECHAT_FRIEND" posts to Moments (timeline); "WECHAT" and every other value go to a chat
        // (session).
        req.scene = "WECHAT_FRIEND".equals(platform) ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    private static void startQQ(Activity activity, Intent intent) {
        intent.setPackage(QQ_PACKAGE);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.share_app_not_installed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A small JPEG of the bitmap for the platforms' thumbnails (WeChat takes at most 32 KB).
     */
    private static byte[] thumb(Bitmap bitmap) {
        // Width is fixed at 150 and height keeps the aspect ratio: a 600x400 bitmap scales to
        // 150x100. Math.max guards against a zero width.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE * bitmap.getHeight() / Math.max(1, bitmap.getWidth()), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }

    private static File saveToShareFile(Activity activity, Bitmap bitmap) throws IOException {
        File dir = new File(activity.getCacheDir(), "share");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The shared file uses JPEG quality 95, higher than the 85 used for thumbnails, since
            // QQ receives the full image.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }
}
