/*
 * Reads the signed-in user's identity, tokens and app settings from two stores: CacheHelper in
 * memory and DataSaveUtils in preferences. Most getters try one store and fall back to the other
 * when it returns null. Identity getters prefer the RespLoginVisitor object saved under
 * key_preferences_user_info and read per-field keys only when it is absent. Only the home-info
 * pair is written here.
 */
package com.dorlenia.common.user;

import android.text.TextUtils;

import com.norberex.basecore.util.DataSaveUtils;
import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.basebean.resp.RespAppInfo;
import com.dorlenia.basebean.resp.RespGetUserInfo;
import com.dorlenia.basebean.resp.RespLoginVisitor;

import cache.CacheHelper;

/**
 * 用户管理类
 */
public class UserManager {

    /**
     * Holder idiom: INSTANCE is created when this nested class is first loaded, which the JVM does
     * once and thread-safely on the first getInstance call.
     */
    public static class SingleInstance {
        private static final UserManager INSTANCE = new UserManager();

        private SingleInstance() {}
    }

    public static UserManager getInstance() {
        return SingleInstance.INSTANCE;
    }

    /**
     * Only a stored 1 counts as signed in; a missing key reads as 0, so false.
     */
    public boolean isLogin() {
        return DataSaveUtils.getInstance().getIntOrDefault("is_login", 0) == 1;
    }

    public String getUserUID() {
        // If the saved visitor object exists, its uid is returned even when empty, and user_uid is
        // not consulted.
        RespLoginVisitor userInfo = getVisitorData();
        if (userInfo == null) {
            return DataSaveUtils.getInstance().getStringOrDefault("user_uid", "");
        }
        return userInfo.getUid();
    }

    public String getNickName() {
        RespLoginVisitor userInfo = getVisitorData();
        if (userInfo == null) {
            return DataSaveUtils.getInstance().getStringOrDefault("user_nike_name", "");
        }
        return userInfo.getNickname();
    }

    public String getMobile() {
        RespLoginVisitor userInfo = getVisitorData();
        if (userInfo == null) {
            return DataSaveUtils.getInstance().getStringOrDefault("user_mobile", "");
        }
        return userInfo.getMobile();
    }

    public String getToken() {
        RespLoginVisitor userInfo = getVisitorData();
        if (userInfo == null) {
            // Unlike the other fallbacks this uses getString without a default value.
            return DataSaveUtils.getInstance().getString("accesstoken");
        }
        return userInfo.getToken();
    }

    public int getPublishStatus() {
        // A non-null cached value is cast to Integer; otherwise the preference value is read.
        if (CacheHelper.getInstance().get("key_cache_app_publish_status") == null) {
            return DataSaveUtils.getInstance().getInt("key_preferences_app_publish_status");
        }
        return (Integer) CacheHelper.getInstance().get("key_cache_app_publish_status");
    }

    /**
     * Each call replaces the memory copy and the one in preferences, so getUserHomeInfo returns
     * the latest.
     */
    public void setUserHomeInfo(RespGetUserInfo userInfo) {
        CacheHelper.getInstance().put("key_cache_user_info",userInfo);
        DataSaveUtils.getInstance().putObject("key_sp_user_home_info", userInfo);
    }

    public RespGetUserInfo getUserHomeInfo() {
        if (CacheHelper.getInstance().get("key_cache_user_info") == null){
            return DataSaveUtils.getInstance().getObject("key_sp_user_home_info", RespGetUserInfo.class);
        }
        return (RespGetUserInfo) CacheHelper.getInstance().get("key_cache_user_info");
    }

    public String getProfileImage() {
        RespLoginVisitor userInfo = getVisitorData();
        if (userInfo == null) {
            return DataSaveUtils.getInstance().getStringOrDefault("user_profile_image", "");
        }
        return userInfo.getProfile_image();
    }

    public String getOrgToken() {
        return DataSaveUtils.getInstance().getString("org_token");
    }

    public RespLoginVisitor getVisitorData() {
        return DataSaveUtils.getInstance().getObject("key_preferences_user_info", RespLoginVisitor.class);
    }

    /**
     * A missing key defaults to true, so an install that never stored the flag counts as a first
     * launch.
     */
    public boolean isOpenFirstTime() {
        return DataSaveUtils.getInstance().getBooleanOrDefault("key_preferences_open_first_time", true);
    }

    public RespAppInfo getAppInfo() {
        RespAppInfo appInfo = (RespAppInfo) CacheHelper.getInstance().get("key_preferences_app_info");
        if (appInfo == null) {
            return DataSaveUtils.getInstance().getObject("key_preferences_sp_app_info", RespAppInfo.class);
        }
        return appInfo;
    }

   public static boolean isInstallNewVersion(){
        // True whenever the running version name differs from the one saved under
        // key_last_app_version, including when none was saved.
        return !TextUtils.equals(DeviceUtils2.getAppVersionName(),DataSaveUtils.getInstance().getStringOrDefault("key_last_app_version",""));
    }

    public static boolean isUpdatePolicy(){
        // Both keys share the same default, so two absent keys give false.
        return  !TextUtils.equals(DataSaveUtils.getInstance().getStringOrDefault("key_last_app_policy",""),DataSaveUtils.getInstance().getStringOrDefault("key_app_policy_agreement",""));
    }


}
