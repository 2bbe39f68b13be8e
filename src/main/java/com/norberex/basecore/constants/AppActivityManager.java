package com.norberex.basecore.constants;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 应用内Activity栈管理
 * <p>
 * Registered by BaseApplication as lifecycle callback, so it holds every created and not yet
 * destroyed activity of the app, in creation order.
 */
public class AppActivityManager implements Application.ActivityLifecycleCallbacks {

    private final LinkedList<Activity> activities = new LinkedList<>();

    /**
     * The most recently created activity still alive, or null.
     */
    public synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.getLast();
    }

    public synchronized boolean hasActivity(Class<?> activityClass) {
        for (Activity activity : activities) {
            if (activity.getClass() == activityClass) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes every activity but the given one (which may be null: then all are finished).
     */
    public void finishAllExcept(Activity keep) {
        List<Activity> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(activities);
        }
        for (Activity activity : snapshot) {
            if (activity != keep && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
