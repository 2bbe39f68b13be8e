package com.dorlenia.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.norberex.basecore.util.DataSaveUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.ForumServer;
import standin.Host;
import standin.State;

/**
 * Shared setup of the login part's tests: a fresh stand-in server and host, and the app's stored state (which
 * lives in process-wide singletons) emptied before each test.
 */
public abstract class LoginTestBase {

    protected ForumServer server;
    protected Host host;

    @Before
    public void startServer() throws Exception {
        server = new ForumServer().start();
        host = new Host(server);
    }

    @After
    public void stopServer() throws Exception {
        host.destroyAll();
        server.stop();
    }

    /** The user agreed to the privacy policy of this version and has seen the recommended users. */
    protected void returningUser() {
        host.returningUser();
    }

    /** Opens a route the way a link does and waits for the screen. */
    protected <T extends Activity> T open(String route, Class<T> type) {
        host.open(route);
        return host.waitFor(type, 5000);
    }

    protected void type(View field, String text) {
        ((EditText) field).setText(text);
        host.run(50);
    }

    protected void click(View view) {
        view.performClick();
        host.run(50);
    }

    /** Lets time pass on the main thread's clock (count-downs, delayed work). */
    protected void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The text of the latest toast (the app's toasts carry their text in a view of their own). */
    protected String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            return String.join(" ", Host.texts(toast.getView()));
        }
        return ShadowToast.getTextOfLatestToast();
    }

    protected State.User user(String phone) {
        return server.state.userByPhone(phone);
    }

    /** The app as a previous log-in left it: the user's token and data stored, the token on every request. */
    protected void loggedInAs(State.User user) {
        host.logIn(user);
    }

    protected boolean loggedIn() {
        return DataSaveUtils.getInstance().getIntOrDefault("is_login", 0) == 1;
    }
}
