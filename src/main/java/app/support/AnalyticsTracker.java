/*
 * Sends named user-interaction events and registration data to the ReYun SDK through one lazily
 * created shared instance. Each event method builds a fresh attribute map, which is empty for the
 * no-argument events. It picks a fixed event name and passes both to the SDK's trackEvent, along
 * with the category "count" and the count "1" held in final fields. The two registration methods
 * instead collect brand, model and manufacturer from Build and call the SDK's trackRegister. One
 * passes the current user's UID from UserManager and the other passes null. The SDK itself is not
 * initialised here; setup() has an empty body.
 */
package app.support;

import android.os.Build;

import com.nubia.reyun.sdk.ReYunSDK;
import com.dorlenia.common.user.UserManager;

import java.util.HashMap;
import java.util.Map;

import log.Logger2;

public class AnalyticsTracker {
    /**
     * Written inside the synchronized block but read outside it. Volatile ensures a thread that
     * sees a non-null reference also sees the fully constructed object.
     */
    public static volatile AnalyticsTracker instance;
    /**
     * Passed unchanged as the count argument of every trackEvent call. Together with
     * eventCategory, it makes every event a single count of one.
     */
    public final String eventCount;
    public final String eventCategory;

    /**
     * The constants are assigned before setup() runs, so anything later added to setup() can rely
     * on them.
     */
    public AnalyticsTracker() {
        eventCategory = "count";
        eventCount = "1";
        setup();
    }

    /**
     * Double-checked locking. The outer null test skips the lock once the instance exists. The
     * inner test, under the class lock, stops two threads that both saw null from each creating an
     * instance.
     */
    public static AnalyticsTracker getInstance() {
        if (instance == null) {
            synchronized (AnalyticsTracker.class) {
                if (instance == null) {
                    instance = new AnalyticsTracker();
                }
            }
        }
        return instance;
    }

    public final void setup() {

    }

    /**
     * 发布帖子，所选渠道类型标识
     */
    public void trackPostChannelClick(int post_channelid) {
        // A new map per call, so attributes from one event never carry into another.
        Map<String, Object> map = new HashMap<>();
        final String event = "post_type_item_click";
        // For example, trackPostChannelClick(3) sends event "post_type_item_click" with
        // {post_channelid=3}.
        map.put("post_channelid", post_channelid);
        ReYunSDK.getInstance().trackEvent(event, eventCategory, eventCount, map);
    }

    /**
     * 首页pv
     */
    public void trackHomePv() {
        // No attributes are added; the event name alone identifies this event.
        HashMap<String, Object> map = new HashMap<>();
        final String event = "home_pv";
        ReYunSDK.getInstance().trackEvent(event, eventCategory, eventCount, map);
    }


    /**
     * 时间线tab的栏目点击（id）
     */
    public void trackTabNumClick(int tabNumId) {
        Map<String, Object> map = new HashMap<>();
        final String event = "tab_numid";
        // The attribute key "tab_num_id" differs from the event name "tab_numid"; both strings are
        // sent exactly as written.
        map.put("tab_num_id", tabNumId);
        ReYunSDK.getInstance().trackEvent(event, eventCategory, eventCount, map);
    }

    /**
     * 消息tab的点击
     */
    public void trackTabMessageClick() {
        HashMap<String, Object> map = new HashMap<>();
        final String event = "tab_bar_message_item_click";
        ReYunSDK.getInstance().trackEvent(event, eventCategory, eventCount, map);
    }


    /**
     * 分享点击（click）
     */
    public void trackShareClick(int share_channelid) {
        Map<String, Object> map = new HashMap<>();
        final String event = "share_type_item_click";
        map.put("share_channelid", share_channelid);
        ReYunSDK.getInstance().trackEvent(event, eventCategory, eventCount, map);
    }

    /**
     * 签到点击（click）
     */
    public void trackSignInClick() {
        HashMap<String, Object> map = new HashMap<>();
        final String event = "sign_in_item_click";
        ReYunSDK.getInstance().trackEvent(event, eventCategory, eventCount, map);
    }

    /**
     * 闪屏页点击（click）
     */
    public void trackSplashClick() {
        HashMap<String, Object> map = new HashMap<>();
        final String event = "splash_item_click";
        ReYunSDK.getInstance().trackEvent(event, eventCategory, eventCount, map);
    }

    /**
     * 首页Banner事件（num）
     */
    public void trackBannerNum() {
        HashMap<String, Object> map = new HashMap<>();
        final String event = "banner_num";
        ReYunSDK.getInstance().trackEvent(event, eventCategory, eventCount, map);
    }

    /**
     * 话题的tab点击事件（click）
     */
    public void trackTopicTabClick() {
        HashMap<String, Object> map = new HashMap<>();
        final String event = "topic_tab_bar_item_click";
        ReYunSDK.getInstance().trackEvent(event, eventCategory, eventCount, map);
    }

    /**
     * 我的tab点击事件（click）
     */
    public void trackTabMyClick(int tab_channelid) {
        Map<String, Object> map = new HashMap<>();
        final String event = "tab_bar_my_item_click";
        map.put("tab_channelid", tab_channelid);
        ReYunSDK.getInstance().trackEvent(event, eventCategory, eventCount, map);
    }

    public void trackRegister() {
        // The three device fields are read from Build at call time and sent as attributes of the
        // registration.
        String deviceModel = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;
        String deviceBrand = Build.BRAND;
        Map<String, Object> mapData = new HashMap<>();
        mapData.put("device_info_device_brand", deviceBrand);
        mapData.put("device_info_model", deviceModel);
        mapData.put("device_info_device_manufacturer", manufacturer);
        // The UID is fetched from UserManager at the moment of the call, so whatever value it
        // holds then is the one reported.
        ReYunSDK.getInstance().trackRegister(UserManager.getInstance().getUserUID(), mapData);
        Logger2.log("hc_tag","register success");
    }

    // 上报设备信息，不带用户 id
    public void trackRegisterAnonymous() {
        String deviceModel = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;
        String deviceBrand = Build.BRAND;
        Map<String, Object> mapData = new HashMap<>();
        mapData.put("device_info_device_brand", deviceBrand);
        mapData.put("device_info_model", deviceModel);
        mapData.put("device_info_device_manufacturer", manufacturer);
        // Sends the same device attributes as trackRegister, but with a null user id.
        ReYunSDK.getInstance().trackRegister(null, mapData);
    }

}
