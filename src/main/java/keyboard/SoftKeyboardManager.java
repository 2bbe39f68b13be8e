/*
 * Tracks soft-keyboard visibility per Activity: register keeps one SoftKeyboardObserver per
 * Activity in a map and hooks it to the decor view's layout pass, and unregister unhooks and
 * releases it once its last listener is gone. Observers read the display and status-bar heights
 * back from the shared INSTANCE. The map keeps each Activity as a key until a matching unregister
 * empties its observer.
 */
package keyboard;

import android.app.Activity;
import android.view.ViewTreeObserver;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

@Deprecated
public class SoftKeyboardManager {
    public static SoftKeyboardManager INSTANCE = new SoftKeyboardManager();

    public Map<Object, SoftKeyboardObserver> observers;

    /**
     * -1 means not read yet; statusBarHeight is kept across calls, while cachedDisplayHeight is
     * overwritten on every read.
     */
    public int statusBarHeight = -1, cachedDisplayHeight = -1;

    public SoftKeyboardManager() {
        observers = new HashMap<>();
    }

    public static SoftKeyboardManager getInstance() {
        return INSTANCE;
    }

    public int getCachedDisplayHeight(Activity activity) {
        cachedDisplayHeight = getDisplayHeight(activity);

        return cachedDisplayHeight;
    }

    public int getStatusBarHeight(Activity activity) {
        // A failed read also returns -1, so the lookup is tried again on the next call.
        if(statusBarHeight == -1) {
            statusBarHeight = readStatusBarHeight(activity);
            return statusBarHeight;
        }

        return statusBarHeight;
    }

    public final int getDisplayHeight(Activity activity) {
        return activity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public final int readStatusBarHeight(Activity activity) {
        try{
            Class c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            return activity.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }

    public void register(Activity when, Object object) {
        if(when == null || object == null) {
            return;
        }

        SoftKeyboardObserver observer = observers.get(when);

        if(observer == null) {
            observer = new SoftKeyboardObserver(when);
        }

        observer.addListener(object);

        // Reached when object is not a SoftKeyboardListener and the observer is new; the observer
        // is then neither stored nor attached.
        if(observer.hasNoListeners()) {
            return;
        }

        ViewTreeObserver vto = when.getWindow()
                .getDecorView().getViewTreeObserver();

        // Attaching only for a new map entry keeps a single layout listener per Activity, however
        // many times register is called.
        if(!observers.containsKey(when)) {
            vto.addOnGlobalLayoutListener(observer);
        }

        observers.put(when, observer);
    }

    public void unregister(Activity when, Object object) {
        if(when == null || object == null) {
            return;
        }

        SoftKeyboardObserver observer = observers.get(when);

        if(observer == null) {
            return;
        }

        observer.removeListener(object);

        if(!observer.hasNoListeners()) {
            return;
        }

        ViewTreeObserver vto = when.getWindow()
                .getDecorView().getViewTreeObserver();

        vto.removeOnGlobalLayoutListener(observer);

        observer.release();

        observers.remove(when);
    }
}
