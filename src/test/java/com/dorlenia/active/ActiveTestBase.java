package com.dorlenia.active;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.norberex.basecore.util.DataSaveUtils;

import org.junit.After;
import org.junit.Before;

import java.util.List;
import java.util.function.Predicate;

import app.http2.RetrofitManager;
import standin.ForumServer;
import standin.Host;
import standin.State;

/**
 * Shared setup of the activity tests: the stand-in server, the host that runs the app, a logged-in session, and
 * finding and clicking views on the screen in front.
 */
public abstract class ActiveTestBase {

    static final long WAIT = 8000;

    /** Seeded by ActiveRoutes: a user who joined nothing, a keen tester, and a lottery player. */
    static final String FAN = "13900000301";
    static final String STAR = "13900000302";

    ForumServer server;
    Host host;

    @Before
    public void setUp() throws Exception {
        server = new ForumServer().start();
        host = new Host(server);
        DataSaveUtils.getInstance().remove("is_login");
        DataSaveUtils.getInstance().remove("accesstoken");
        DataSaveUtils.getInstance().remove("user_uid");
        RetrofitManager.getInstance().removeHeader("accesstoken");
    }

    @After
    public void tearDown() throws Exception {
        host.destroyAll();
        server.stop();
    }

    /** A session of the user as the login leaves it: the stored login and the token header. */
    State.User logIn(String phone) {
        State.User user = server.state.userByPhone(phone);
        String token = server.state.logIn(user);
        DataSaveUtils.getInstance().put("is_login", 1);
        DataSaveUtils.getInstance().put("accesstoken", token);
        DataSaveUtils.getInstance().put("user_uid", String.valueOf(user.id));
        DataSaveUtils.getInstance().put("user_nike_name", user.name());
        RetrofitManager.getInstance().addHeader("accesstoken", token);
        return user;
    }

    /** Opens a route with string extras (key, value, ...) through the app's ARouter, as a link does. */
    void open(String route, String... extras) {
        Postcard postcard = ARouter.getInstance().build(route);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            postcard.withString(extras[i], extras[i + 1]);
        }
        postcard.navigation(host.front() != null ? host.front() : host.app);
    }

    JsonObject activity(String title) {
        return server.state.table("activities").where(a -> a.get("title").getAsString().equals(title)).get(0);
    }

    List<String> texts() {
        return Host.texts(host.front().getWindow().getDecorView());
    }

    boolean shows(String text) {
        return host.front() != null && texts().contains(text);
    }

    View text(String text) {
        return withText(host.front().getWindow().getDecorView(), text);
    }

    void click(View view) {
        assertNotNull(view);
        view.performClick();
    }

    static View find(View view, Predicate<View> test) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View withText(View root, String text) {
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    static String getString(int id, Object... args) {
        return resource.ResourceUtils.getString(id, args);
    }
}
