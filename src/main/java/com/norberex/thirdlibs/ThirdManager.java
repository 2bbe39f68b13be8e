/*
 * Reads packaging information for the app: a build time through BuildInfoReader and a distribution
 * channel name from the application's manifest meta-data. getChannel supplies the channel name to
 * the other methods: getChannelType turns the name into a numeric code, and isLeft tests it for
 * one specific name. These methods do not throw. On failure they return an empty string, and
 * getChannelType maps that empty string to its default code. One shared instance is created lazily
 * through a holder class.
 */
package com.norberex.thirdlibs;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import buildinfo.BuildInfoReader;

public class ThirdManager {
    //静态内部类实现单例
    public static class SingleInstance {
        private final static ThirdManager INSTANCE = new ThirdManager();

        private SingleInstance() {
        }
    }

    public static ThirdManager getInstance() {
        return SingleInstance.INSTANCE;
    }

    private ThirdManager() {

    }

    /**
     * Any exception from the reader is swallowed and the empty string is returned.
     */
    public String getAPKBuildTime(Context context) {
        String buildTime = "";
        try {
            buildTime = BuildInfoReader.readValue(context, "buildTime");
        } catch (Exception e) {

        }

        return buildTime;
    }

    /**
     * 获取 AppChannel
     */
    public String getChannel(Context context) {
        String channel = "";
        try {
            PackageManager pm = context.getPackageManager();
            // GET_META_DATA is required; without that flag metaData is not filled in.
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                String msg = appInfo.metaData.getString("UMENG_CHANNEL");
                // A missing or empty UMENG_CHANNEL value leaves the result as the empty string, so
                // this method never returns null.
                if (!TextUtils.isEmpty(msg)) {
                    channel = msg;
                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }

    public int getChannelType(Context context) {
        final String CHANNEL_OFFICIAL = "ExampleApp";
        final String CHANNEL_YINGYONGBAO = "YingYongBao";
        final String CHANNEL_HUAWEI = "HuaWei";
        final String CHANNEL_XIAOMI = "XiaoMi";
        final String CHANNEL_OPPO = "Oppo";
        final String CHANNEL_VIVO = "Vivo";
        final String CHANNEL_ALI = "ALi";
        final String CHANNEL_BAIDU = "Baidu";
        final String CHANNEL_SAMSUMG = "SamSumg";
        final String CHANNEL_MEIZHU = "Meizu";
        final String CHANNEL_QH360 = "qh360";
        final String CHANNEL_WEIBO = "WeiBo";
        final String CHANNEL_LENOVE = "Lenove";
        final String CHANNEL_SOGOU = "Sogou";
        final String CHANNEL_LIQU = "Liqu";
        final String CHANNEL_TencentWeChat = "TencentKeeper";
        final String CHANNEL_TouTiao1 = "TouTiao1";
        final String CHANNEL_TouTiao2 = "TouTiao2";
        final String CHANNEL_TouTiao3 = "TouTiao3";

        // Matching is exact and case-sensitive, so a name that differs only in letter case falls
        // through to the default.
        String channel = getChannel(context);
        if (TextUtils.equals(channel, CHANNEL_OFFICIAL)) {
            return 2;
        } else if (TextUtils.equals(channel, CHANNEL_YINGYONGBAO)) {
            return 3;
        } else if (TextUtils.equals(channel, CHANNEL_HUAWEI)) {
            return 4;
        } else if (TextUtils.equals(channel, CHANNEL_XIAOMI)) {
            return 5;
        } else if (TextUtils.equals(channel, CHANNEL_OPPO)) {
            return 6;
        } else if (TextUtils.equals(channel, CHANNEL_VIVO)) {
            return 7;
        } else if (TextUtils.equals(channel, CHANNEL_ALI)) {
            return 8;
        } else if (TextUtils.equals(channel, CHANNEL_BAIDU)) {
            return 9;
        } else if (TextUtils.equals(channel, CHANNEL_SAMSUMG)) {
            return 10;
        } else if (TextUtils.equals(channel, CHANNEL_MEIZHU)) {
            return 11;
        } else if (TextUtils.equals(channel, CHANNEL_QH360)) {
            return 12;
        } else if (TextUtils.equals(channel, CHANNEL_WEIBO)) {
            return 13;
        } else if (TextUtils.equals(channel, CHANNEL_LENOVE)) {
            return 14;
        } else if (TextUtils.equals(channel, CHANNEL_SOGOU)) {
            return 15;
        } else if (TextUtils.equals(channel, CHANNEL_LIQU)) {
            return 16;
        } else if (TextUtils.equals(channel, CHANNEL_TencentWeChat)) {
            return 17;
        } else if (TextUtils.equals(channel, CHANNEL_TouTiao1)) {
            return 18;
        } else if (TextUtils.equals(channel, CHANNEL_TouTiao2)) {
            return 19;
        } else if (TextUtils.equals(channel, CHANNEL_TouTiao3)) {
            return 20;
        } else {
            // Unknown and empty channels get 2, the same code as the first name checked.
            return 2;
        }
    }

    /**
     * 判断是否是左版本
     */
    public boolean isLeft(Context context) {
        String channel = getChannel(context);
        // True only for the exact channel name "zuobian"; getChannel never returns null, so
        // calling equals on it is always possible.
        if (channel.equals("zuobian")) {
            return true;
        } else {
            return false;
        }
    }
}
