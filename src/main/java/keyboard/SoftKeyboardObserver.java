/*
 * Watches one Activity's layout passes and reports keyboard shown and hidden transitions to its
 * SoftKeyboardListener list. Each onGlobalLayout compares the visible window frame with the
 * display height, classifies the keyboard as open or closed, and notifies listeners only when that
 * state changes. After release, layout passes are ignored and no listeners are accepted.
 */
package keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

public class SoftKeyboardObserver implements ViewTreeObserver.OnGlobalLayoutListener{
    public final int STATE_UNKNOWN = -1;
    public final int STATE_OPEN = 1;
    public final int STATE_CLOSED = 2;

    /**
     * Starts as STATE_UNKNOWN, so the first layout pass with an activity notifies either shown or
     * hidden.
     */
    public int keyboardState = -1;

    public List<SoftKeyboardListener> listeners;

    public Activity activity;

    public SoftKeyboardObserver(Activity activity) {
        this.activity = activity;

        listeners = new ArrayList<>();
    }

    /**
     * Objects that are not SoftKeyboardListener instances are dropped silently.
     */
    public void addListener(Object listener) {
        if(listeners != null) {
            if(listener instanceof SoftKeyboardListener) {
                listeners.add((SoftKeyboardListener)listener);
            }
        }
    }

    public final void notifyKeyboardHidden(int keyboardHeight) {
        if(listeners == null) {
            return;
        }
        for(SoftKeyboardListener listener : listeners) {
            listener.onKeyboardHidden(keyboardHeight);
        }
    }

    public final void notifyKeyboardShown(int keyboardHeight) {
        if(listeners == null) {
            return;
        }
        for(SoftKeyboardListener listener : listeners) {
            listener.onKeyboardShown(keyboardHeight);
        }
    }

    public boolean hasNoListeners() {
        if(listeners == null) {
            return true;
        }
        return listeners.isEmpty();
    }

    public void release() {
        keyboardState = -1;
        activity = null;
        listeners.clear();
        // With listeners null, add, remove and notify do nothing, and hasNoListeners reports true.
        listeners = null;
    }

    public void removeListener(Object listener) {
        if(listeners == null) {
            return;
        }
        listeners.remove(listener);
    }

    @Override
    public void onGlobalLayout() {
        if(activity == null) {
            return;
        }

        Rect r = new Rect();
        activity.getWindow()
                .getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight = SoftKeyboardManager.getInstance()
                .getCachedDisplayHeight(activity);
        // The height hidden from view is the display height minus the status bar minus the visible
        // frame height; for example, 2000 - 60 - 1240 = 700 px.
        int keyboardHeight = screenHeight - SoftKeyboardManager
                .getInstance().getStatusBarHeight(activity)
                - (r.bottom - r.top);

        // One third of the display is the threshold: with 2000 px the cut-off is 666, so 700
        // counts as shown.
        boolean isShown = keyboardHeight >= (screenHeight / 3);

        if(keyboardState == STATE_UNKNOWN || (isShown && keyboardState == STATE_CLOSED) || (!isShown && keyboardState == STATE_OPEN)) {
            if(isShown) {
                keyboardState = STATE_OPEN;
                notifyKeyboardShown(keyboardHeight);
            } else {
                keyboardState = STATE_CLOSED;
                notifyKeyboardHidden(keyboardHeight);
            }
        }
    }
}
