/*
 * Hands messages on to a listener only while both the Activity and the listener are still
 * reachable. Both are held through weak references, so this handler does not keep either of them
 * from being collected.
 */
package app.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public class SafeHandler extends Handler {
    public final WeakReference<Activity> activityRef;
    public final WeakReference<MessageListener> listenerRef;

    public SafeHandler(Activity activity, MessageListener listener) {
        activityRef = new WeakReference<>(activity);
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(@NotNull Message msg) {
        super.handleMessage(msg);
        Activity activity = activityRef.get();
        MessageListener listener = listenerRef.get();
        // Once either reference has been cleared, the message is dropped without notice.
        if (activity != null && listener != null) {
            listener.onMessage(msg);
        }
    }

    public interface MessageListener {
        void onMessage(Message msg);
    }

}
