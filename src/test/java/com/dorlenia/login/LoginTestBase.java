package com.dorlenia.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.norberex.basecore.util.DataSaveUtils;
import com.norberex.basecore.util.DeviceUtils2;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import app.http2.RetrofitManager;
import cache.CacheHelper;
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
        resetStoredState();
        server = new ForumServer().start();
        host = new Host(server);
    }

    @After
    public void stopServer() throws Exception {
        host.destroyAll();
        server.stop();
    }

    /** Empties what a previous test stored: key-value store, memory cache, the token header. */
    private static void resetStoredState() throws ReflectiveOperationException {
        Field values = DataSaveUtils.mmkv.getClass().getDeclaredField("values");
        values.setAccessible(true);
        ((Map<?, ?>) values.get(DataSaveUtils.mmkv)).clear();
        CacheHelper.getInstance().clear();
        RetrofitManager.getInstance().removeHeader("accesstoken");
    }

    /** The user agreed to the privacy policy of this version and has seen the recommended users. */
    protected void returningUser() {
        String policy = server.state.table("app_info").all().get(0).get("privacyAgreement").getAsString();
        DataSaveUtils.getInstance().put("key_last_app_version", DeviceUtils2.getAppVersionName());
        DataSaveUtils.getInstance().put("key_last_app_policy", policy);
        DataSaveUtils.getInstance().put("key_app_policy_agreement", policy);
        DataSaveUtils.getInstance().put("key_home_recommend_user", true);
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
        String token = server.state.logIn(user);
        DataSaveUtils.getInstance().put("is_login", 1);
        DataSaveUtils.getInstance().put("accesstoken", token);
        DataSaveUtils.getInstance().put("user_uid", String.valueOf(user.id));
        DataSaveUtils.getInstance().put("user_nike_name", user.name());
        RetrofitManager.getInstance().addHeader("accesstoken", token);
    }

    protected boolean loggedIn() {
        return DataSaveUtils.getInstance().getIntOrDefault("is_login", 0) == 1;
    }
}
