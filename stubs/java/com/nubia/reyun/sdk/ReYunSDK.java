package com.nubia.reyun.sdk;

import android.os.SystemClock;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/*
 * Stand-in for the nubia ReYun analytics SDK's entry point (not served), an analytics service.
 * Page times and events are kept in memory through ReYunCore; nothing is sent. Until the user
 * agrees to the privacy policy (setPrivacyAgreed(true)) events are dropped.
 */
public class ReYunSDK {
    private static ReYunSDK instance;

    private final Map<String, Long> pageStarts = new HashMap<>();
    private volatile boolean privacyAgreed;
    private String userId;

    public static synchronized ReYunSDK getInstance() {
        if (instance == null) {
            instance = new ReYunSDK();
        }
        return instance;
    }

    /** Events are recorded only after the user has agreed to the privacy policy. */
    public void setPrivacyAgreed(boolean agreed) {
        privacyAgreed = agreed;
    }

    public void onPageStart(String page) {
        synchronized (pageStarts) {
            pageStarts.put(page, SystemClock.elapsedRealtime());
        }
    }

    /** Records a "page" event with the time in ms since onPageStart. */
    public void onPageEnd(String page) {
        Long start;
        synchronized (pageStarts) {
            start = pageStarts.remove(page);
        }
        if (start != null) {
            record("page", page, "1", String.valueOf(SystemClock.elapsedRealtime() - start));
        }
    }

    public void onPageResume(String page) {
        onPageStart(page);
    }

    public void onPagePause(String page) {
        onPageEnd(page);
    }

    public void trackEvent(String eventName) {
        record(eventName, "", "1", null);
    }

    public void trackEvent(String eventName, String category, String count, Map<String, Object> params) {
        record(eventName, category, count, params == null ? null : new JSONObject(params).toString());
    }

    /** Records the registration of a user (null for an anonymous device) with its device data. */
    public void trackRegister(String uid, Map<String, Object> data) {
        userId = uid;
        JSONObject content = data == null ? new JSONObject() : new JSONObject(data);
        try {
            content.put("uid", uid == null ? JSONObject.NULL : uid);
        } catch (org.json.JSONException e) {
            return;
        }
        record("register", "", "1", content.toString());
    }

    private void record(String eventName, String category, String count, String content) {
        if (!privacyAgreed) {
            return;
        }
        ReYunCore.getInstance().trackLocalEvent(eventName, category, count, System.currentTimeMillis(), content);
    }
}
