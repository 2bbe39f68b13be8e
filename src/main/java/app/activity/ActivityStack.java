/*
 * Keeps strong references to pushed activities in an unordered hash set, finishes all or all but
 * one, and finds one by exact class to test whether it still runs. The activity last passed to
 * setTopActivity is held apart through a weak reference, so it can be collected and then reads
 * back as null.
 */
package app.activity;

import android.annotation.TargetApi;
import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public class ActivityStack {
    /**
     * Being a set, pushing the same activity twice stores it once; entries stay until remove is
     * called for them.
     */
    public Set<Activity> activities;

    public ActivityStack() {
        this.activities = new HashSet<>();
    }

    public void push(Activity activity) {
        if (activities == null)
            activities = new HashSet<>();
        activities.add(activity);
    }

    public void finishAll() {
        if (activities != null) {
            for (Activity activity : activities) {
                activity.finish();
            }
        }
    }

    public void finishOthers(Activity ret) {
        if (activities != null) {
            for (Activity activity : activities) {
                if (activity != ret)
                    activity.finish();
            }
        }
    }

    public <T extends Activity> Activity findActivity(Class<T> clazz) {
        if (activities != null) {
            for (Activity activity : activities) {
                // Exact class match: a subclass instance does not match, and with two instances of
                // one class the hash order decides which is returned.
                if (clazz == activity.getClass())
                    return activity;
            }
        }
        return null;
    }

    public WeakReference<Activity> topActivityRef;

    public Activity getTopActivity() {
        return topActivityRef == null ? null : topActivityRef.get();
    }

    /**
     * 判断指定界面是否仍在运行
     *
     * @param clazz {@link Class}
     * @param <T>   extends {@link android.app.Activity}
     * @return 界面存在且未结束、未销毁时为 true
     */
    @TargetApi(17)
    public <T extends Activity> boolean isActive(Class<T> clazz) {
        Activity activity = findActivity(clazz);
        return activity != null && !activity.isFinishing()
                // isDestroyed()在API.17+时才被允许使用
                && !activity.isDestroyed();
    }

    public void remove(Activity ret) {
        if (activities != null) {
            activities.remove(ret);
        }
    }

    public void setTopActivity(Activity activity) {
        topActivityRef = new WeakReference<>(activity);
    }
}
