package cn.talletia.bbs;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import standin.HostTestBase;
import standin.LegacyHost;
import standin.State;
import standin.routes.ForumRoutes;

/**
 * The old forum app under Robolectric: its own Application, the stand-in server on the hosts its code names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class ForumTestBase extends HostTestBase {

    protected ForumRoutes forum;

    @Before
    public void findForum() {
        forum = ForumRoutes.of(server);
    }

    /** The user, logged in the way the log-in screen leaves the app. */
    protected State.User logIn(State.User user) {
        LegacyHost.logIn(host, user);
        return user;
    }

    /** Starts the app from its first screen (WelcomeActivity) and runs it to the main screen. */
    protected cn.talletia.bbs.ui.activity.NavActivity startApp() {
        open(cn.talletia.bbs.ui.activity.WelcomeActivity.class);
        return host.waitFor(cn.talletia.bbs.ui.activity.NavActivity.class, 8000);
    }

    protected <T extends Activity> T open(Class<T> type) {
        return open(type, new android.content.Intent());
    }

    /** Opens the screen with the extras a link or another screen gives it. */
    protected <T extends Activity> T open(Class<T> type, android.content.Intent extras) {
        host.launch(extras.setClass(host.app, type));
        return host.waitFor(type, 5000);
    }

    /** Taps the view showing the text as a finger would: its list row, or the nearest clickable view. */
    protected void tap(String text) {
        host.until(() -> host.text(text) != null, 3000);
        View view = host.text(text);
        if (view == null) {
            throw new AssertionError("nothing shows \"" + text + "\" in " + host.front());
        }
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
            if (v.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        throw new AssertionError("\"" + text + "\" is not tappable");
    }

    /**
     * Touches the middle of the view on its window as a finger would: the touch reaches what is drawn there, so a view
     * under another is not tapped, and one smaller than a fingertip (24dp) cannot be aimed at.
     */
    protected void touch(View view) {
        float finger = 24 * view.getResources().getDisplayMetrics().density;
        if (view.getWidth() < finger || view.getHeight() < finger) {
            throw new AssertionError("too small to touch: " + view + " " + view.getWidth() + "x" + view.getHeight());
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        host.run(200);
    }

    /** Runs the app until the activity in front shows the text somewhere, or the time runs out. */
    protected boolean shows(String text, long millis) {
        return host.until(() -> host.texts().stream().anyMatch(t -> t.contains(text)), millis);
    }
}
