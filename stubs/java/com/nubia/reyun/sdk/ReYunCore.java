package com.nubia.reyun.sdk;

import android.app.AppGlobals;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.deviceid.Logger2;

/*
 * Stand-in for the nubia ReYun analytics SDK's core (not served), an analytics service: it keeps
 * the upload policy, flags and counters in memory. Network use is off, so nothing is sent;
 * events are only stored in the in-memory event database.
 */
public class ReYunCore {
    private static final long HOUR = 3600 * 1000L;
    private static ReYunCore instance;
    private static int policyFlags;
    private static int uploadFlags;
    private static String deviceId;

    /** The session key used to encrypt events, generated on first use. */
    public String encryptKeyCache;
    /** The number of sessions counted for the current audit window. */
    public long statCount;

    private final Context context;
    private final ExecutorService initExecutor = Executors.newSingleThreadExecutor();
    private final ExecutorService sendExecutor = Executors.newSingleThreadExecutor();
    private String appKey = "";
    private String deviceIdKey = "imei";
    private boolean uploadEnabled;
    private boolean encryptEnabled;
    private int eventCount;
    private int batchLimit = 50;
    private int intervalLimit = 90000;
    private int cacheSeconds = 3 * 24 * 3600;
    private long serverTime;
    private long localSyncTime;
    private List<String> disabledEvents = new ArrayList<>();

    private ReYunCore(Context context) {
        this.context = context;
    }

    public static synchronized ReYunCore getInstance() {
        if (instance == null) {
            instance = new ReYunCore(AppGlobals.getInitialApplication());
        }
        return instance;
    }

    public static synchronized boolean hasPolicyFlag(int flag) {
        return (policyFlags & flag) != 0;
    }

    public static synchronized void addPolicyFlag(int flag) {
        policyFlags |= flag;
    }

    public static synchronized void resetPolicyFlags() {
        policyFlags = 0;
    }

    public static synchronized void addUploadFlag(int flag) {
        uploadFlags |= flag;
    }

    public static synchronized void resetUploadFlags() {
        uploadFlags = 0;
    }

    /** Upload flag 8 turns the audit statistics on. */
    public static synchronized boolean hasAuditPolicy(int flag) {
        return (uploadFlags & flag) != 0;
    }

    /** Reads the device id; the policy's key ("imei" and others) is not readable here, so the Android id is used. */
    public static synchronized void initDeviceInfo(Context context) {
        if (context != null) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
    }

    public Context getContext() {
        return context;
    }

    public String getAppKey() {
        return appKey;
    }

    /** False: events go through the SDK's own store, not the nubia system analytics. */
    public boolean isSendByNubia() {
        return false;
    }

    /** False: the stand-in never uses the network. */
    public boolean isNetworkEnabled() {
        return false;
    }

    /** There is no server; the path names the action only. */
    public String getUrl(String action) {
        return "/" + action;
    }

    public Map<String, String> buildParams(HashMap<String, String> extra, String data) {
        Map<String, String> params = new HashMap<>();
        params.put("app_key", appKey);
        params.put("device_id", deviceId == null ? "" : deviceId);
        params.put("model", Build.MODEL == null ? "" : Build.MODEL);
        params.put("time", String.valueOf(System.currentTimeMillis()));
        if (extra != null) {
            params.putAll(extra);
        }
        if (data != null) {
            params.put("data", data);
        }
        return params;
    }

    public int getBatchCount() {
        return batchLimit;
    }

    public void setBatchLimit(int limit) {
        batchLimit = limit;
    }

    public int getBatchFlag() {
        return policyFlags;
    }

    public void setIntervalLimit(int millis) {
        intervalLimit = millis;
    }

    /** The send interval in seconds. */
    public long getUploadInterval() {
        return intervalLimit / 1000;
    }

    public boolean isUploadEnabled() {
        return uploadEnabled;
    }

    public void setUploadEnabled(boolean enabled) {
        uploadEnabled = enabled;
    }

    public boolean isWifiOnly() {
        return hasPolicyFlag(1);
    }

    public boolean isEncryptEnabled() {
        return encryptEnabled;
    }

    public boolean isMostEffort() {
        return false;
    }

    public boolean isSdkEnabled() {
        return hasAuditPolicy(2);
    }

    public boolean isRealtimeEnabled() {
        return hasPolicyFlag(2);
    }

    public boolean isAuditEnabled() {
        return hasAuditPolicy(8);
    }

    public boolean isDeviceReady() {
        return deviceId != null;
    }

    /** Start of the current hour, by the server clock once it is known. */
    public long getStatTimestamp() {
        return getAuditWindow() * HOUR;
    }

    /** The number of the current hour, by the server clock once it is known. */
    public long getAuditWindow() {
        long now = System.currentTimeMillis();
        if (serverTime > 0) {
            now = serverTime + (android.os.SystemClock.elapsedRealtime() - localSyncTime);
        }
        return now / HOUR;
    }

    public Executor getInitExecutor() {
        return initExecutor;
    }

    public Executor getSendExecutor() {
        return sendExecutor;
    }

    public synchronized int getEventCount() {
        return eventCount;
    }

    public synchronized void setEventCount(int count) {
        eventCount = count;
    }

    public synchronized void resetBatchCounter() {
        eventCount = 0;
    }

    public void setServerTime(long time) {
        serverTime = time;
    }

    public void setLocalSyncTime(long elapsedRealtime) {
        localSyncTime = elapsedRealtime;
    }

    public void setCacheDays(int seconds) {
        cacheSeconds = seconds;
    }

    public void setDisabledEvents(List<String> events) {
        disabledEvents = new ArrayList<>(events);
    }

    public void setDeviceIdKey(String key) {
        deviceIdKey = key;
    }

    public String getPolicyKey() {
        return "policy_time";
    }

    /** Stores an event in the event database unless the policy disabled it. */
    public void trackLocalEvent(String eventName, String category, String count, long time, String content) {
        if (disabledEvents.contains(eventName)) {
            return;
        }
        JSONObject event = new JSONObject();
        try {
            event.put("event", eventName);
            event.put("category", category);
            event.put("count", count);
            event.put("time", time);
            event.put("content", content);
        } catch (JSONException e) {
            return;
        }
        Logger2.saveData(context, eventName, event.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
