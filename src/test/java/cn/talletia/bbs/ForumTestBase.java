package cn.talletia.bbs;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import cn.talletia.bbs.utils.SpUtil;
import standin.ForumServer;
import standin.Host;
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
public abstract class ForumTestBase {

    protected ForumServer server;
    protected ForumRoutes forum;
    protected LegacyHost legacy;
    protected Host host;

    @Before
    public void startServer() throws Exception {
        server = new ForumServer().start();
        forum = ForumRoutes.of(server);
        legacy = LegacyHost.serve(server);
        host = new Host(server);
    }

    @After
    public void stopServer() throws Exception {
        legacy.stop();
        server.stop();
    }

    /** The user with this uid, logged in the way the log-in screen leaves the app. */
    protected State.User logIn(int uid) {
        State.User user = server.state.user(uid);
        String token = server.state.logIn(user);
        SpUtil.putString(host.app, "zte_uid", String.valueOf(uid));
        SpUtil.putString(host.app, "zte_token", token);
        SpUtil.putString(host.app, "Authentication", "1");
        SpUtil.putBoolean(host.app, "WELCOME_USER_BLAME", true);
        return user;
    }

    protected <T extends Activity> T open(Class<T> type) {
        host.launch(new android.content.Intent(host.app, type));
        return host.waitFor(type, 5000);
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
    }

    /** Runs the app until the activity in front shows the text somewhere, or the time runs out. */
    protected boolean shows(String text, long millis) {
        return host.until(() -> host.front() != null
                && Host.texts(host.front().getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text)), millis);
    }
}
