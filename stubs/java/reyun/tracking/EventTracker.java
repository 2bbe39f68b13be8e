package reyun.tracking;

import org.json.JSONObject;

/*
 * Stand-in for the nubia ReYun analytics SDK (not served): the tracker interface that
 * ReYunTracker implements.
 */
public interface EventTracker {

    void track(String eventName, JSONObject ev, boolean isRealtime);

    void trackEvent(String eventName, JSONObject ev);

    void release();
}
