package cn.talletia.bbs.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import cn.talletia.bbs.wxapi.WXMEntryActivity;

import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * App-wide helpers: night-mode flag, version, language, list heights, Base64 images, password
 * digest, login cookie.
 */
public class AppUtil {

    /** Night mode is on when the setting screen stored "isnotifymodel" as true. */
    public static boolean getIsnotifynew(Context context) {
        return SpUtil.getBoolean(context, "isnotifymodel", false);
    }

    /** The language of the current locale, e.g. "zh" or "en". */
    public static String getLanguage(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    public static String getVersionName(Context context) {
        try {
            return packageInfo(context).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getVersionCode(Context context) {
        try {
            return String.valueOf(packageInfo(context).versionCode);
        } catch (Exception e) {
            return "";
        }
    }

    private static PackageInfo packageInfo(Context context) throws Exception {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    /** Drops Glide's memory cache (main thread only). */
    public static void clearCacheMemory(Context context) {
        Glide.get(context).clearMemory();
        System.gc();
    }

    /** Gives a list inside a scroll view the height of all its rows and dividers. */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    /** Decodes a Base64 image (the picture captcha) into a bitmap; null when it is not one. */
    public static Bitmap stringtoBitmap(String string) {
        try {
            byte[] bytes = Base64.decode(string, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        }
    }

    /** The password as sent to the forum: its MD5 digest in lower-case hex. */
    public static String getPwdncryption(Context context, String password) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            StringBuilder sb = new StringBuilder();
            for (byte b : md5.digest(password.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The current time as yyyyMMddHHmmss. */
    public static String getTimeFormat() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    /** PNG bytes of the bitmap in Base64 without line breaks. */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** A random string of letters and digits of the given length. */
    public static String getRandom(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /** The list without repeats, in first-seen order. */
    public static List<String> removeDuplicate(List<String> list) {
        return new ArrayList<String>(new LinkedHashSet<String>(list));
    }

    /** Puts the logged-in uid and token into the WebView cookies of the forum host. */
    public static void saveCookie(Context context) {
        WXMEntryActivity.syncCookie(context, "https://forum.example/",
                SpUtil.getString(context, "zte_uid", ""), SpUtil.getString(context, "zte_token", ""));
    }
}
