/*
 * Static helpers that read the active network state, device identifiers and screen density, format
 * today's date parts and byte sizes, and download and launch an update package. The network checks
 * share activeNetwork, which queries the connectivity service; getNetworkType builds on
 * isNetworkAvailable and isWifi. downLoadApk shows a progress dialog on the calling thread,
 * streams the file on a new thread through the application's HTTP client, then starts the package
 * installer.
 */
package cn.talletia.bbs.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.telephony.TelephonyManager;

import cn.talletia.bbs.MainApplication;

import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Network state, device ids, date parts for upload paths, sizes, and the update download.
 */
public class baseUtil {

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the connectivity service is unavailable or no network is active, which callers
        // treat as offline.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** "wifi", "mobile" or "none". */
    public static String getNetworkType(Context context) {
        if (!isNetworkAvailable(context)) {
            return "none";
        }
        // Reached only when connected, so a connected network of any type other than Wi-Fi counts
        // as mobile.
        return isWifi(context) ? "wifi" : "mobile";
    }

    /** 1 gives the year (yyyy), 2 the month (MM), anything else the day (dd) of today. */
    public static String getDateStr(int type) {
        String pattern = type == 1 ? "yyyy" : type == 2 ? "MM" : "dd";
        // Formats the current time with Locale.CHINA in the default time zone; type 2 in the third
        // month gives 03, type 3 on the seventh day gives 07.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    public static String getDpi(Context context) {
        return String.valueOf(context.getResources().getDisplayMetrics().densityDpi);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getImei();
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getMEID(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getMeid();
    }

    /** The size as "x.xxMB", or "x.xxKB" up to one megabyte. */
    public static String bytes2kb(long bytes) {
        BigDecimal size = new BigDecimal(bytes);
        // Divides to two decimals, rounding away from zero: 1,500,000 bytes is 1.4305 MB, which
        // becomes 1.44MB.
        float mb = size.divide(new BigDecimal(1024 * 1024), 2, BigDecimal.ROUND_UP).floatValue();
        // Exactly one megabyte, 1,048,576 bytes, gives 1.0 and so falls through to 1024.0KB;
        // 524,288 bytes gives 512.0KB.
        if (mb > 1) {
            return mb + "MB";
        }
        float kb = size.divide(new BigDecimal(1024), 2, BigDecimal.ROUND_UP).floatValue();
        return kb + "KB";
    }

    /**
     * Downloads the update with a progress dialog into the app's download folder, then opens the
     * package installer on it.
     */
    public static void downLoadApk(final Activity activity, final String url, long apkSize) {
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMessage("正在下载更新");
        dialog.setCancelable(false);
        // Maximum and progress are both in kilobytes, so the bar runs from 0 to apkSize / 1024.
        dialog.setMax((int) (apkSize / 1024));
        dialog.show();
        new Thread() {
            @Override
            public void run() {
                try {
                    // This execute call blocks, which is why the download runs on its own thread.
                    Response response = MainApplication.getHttpClient()
                            .newCall(new Request.Builder().url(url).build()).execute();
                    File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
                    try {
                        if (!response.isSuccessful()) {
                            // A non-2xx status is turned into an exception so it ends in the
                            // failure toast instead of writing an error page to the file.
                            throw new IOException("HTTP " + response.code());
                        }
                        InputStream in = response.body().byteStream();
                        FileOutputStream out = new FileOutputStream(file);
                        try {
                            byte[] buffer = new byte[8192];
                            int len;
                            int total = 0;
                            while ((len = in.read(buffer)) != -1) {
                                out.write(buffer, 0, len);
                                total += len;
                                dialog.setProgress(total / 1024);
                            }
                        } finally {
                            // Streams close before the response, whose own close runs in the outer
                            // finally even when the status check throws.
                            out.close();
                            in.close();
                        }
                    } finally {
                        response.close();
                    }
                    dialog.dismiss();
                    // The installer starts only after the file is fully written and the dialog
                    // dismissed; the flags start it in a new task and grant it read access to the
                    // file.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.startActivity(intent);
                } catch (final Exception e) {
                    dialog.dismiss();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show(activity, "下载失败");
                        }
                    });
                }
            }
        }.start();
    }
}
