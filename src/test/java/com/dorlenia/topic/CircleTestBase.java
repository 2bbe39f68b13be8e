package com.dorlenia.topic;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.norberex.basecore.util.DataSaveUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.function.Predicate;

import app.http2.RetrofitManager;
import standin.ForumServer;
import standin.Host;
import standin.State;

/**
 * Shared setup of the circle tests: the stand-in server, the host that runs the app, a logged-in session, and
 * finding and clicking views on the screen in front.
 */
public abstract class CircleTestBase {

    static final long WAIT = 8000;

    ForumServer server;
    Host host;

    @Before
    public void setUp() throws Exception {
        server = new ForumServer().start();
        host = new Host(server);
        DataSaveUtils.getInstance().remove("is_login");
        DataSaveUtils.getInstance().remove("accesstoken");
        RetrofitManager.getInstance().removeHeader("accesstoken");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** A session of the user as the login leaves it: the stored login and the token header. */
    State.User logIn(String phone) {
        State.User user = server.state.userByPhone(phone);
        String token = server.state.logIn(user);
        DataSaveUtils.getInstance().put("is_login", 1);
        DataSaveUtils.getInstance().put("accesstoken", token);
        DataSaveUtils.getInstance().put("user_uid", String.valueOf(user.id));
        RetrofitManager.getInstance().addHeader("accesstoken", token);
        return user;
    }

    JsonObject circle(String name) {
        return server.state.table("circles").where(c -> c.get("name").getAsString().equals(name)).get(0);
    }

    List<String> texts() {
        return Host.texts(host.front().getWindow().getDecorView());
    }

    boolean shows(String text) {
        return texts().contains(text);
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

    View text(String text) {
        return withText(host.front().getWindow().getDecorView(), text);
    }

    /** The join button of the list row whose title is the circle's name. */
    View joinButtonOf(String name) {
        return joinButtonOf(host.front().getWindow().getDecorView(), name);
    }

    /** The join button of the row under root whose title is the circle's name. */
    static View joinButtonOf(View root, String name) {
        return ((View) withText(root, name).getParent()).findViewById(R.id.tv_topic_join);
    }

    void click(View view) {
        assertNotNull(view);
        view.performClick();
    }

    void open(String route, String key, String value) {
        ARouter.getInstance().build(route).withString(key, value).navigation(host.app);
    }

    /**
     * Shows a fragment route the way the app's pages do (ARouter makes it, an activity holds it); for routes that
     * no screen of the app hosts.
     */
    FragmentActivity showFragment(String route) {
        FragmentActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment fragment = (Fragment) ARouter.getInstance().build(route).navigation(activity);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** The list row (RecyclerView item) that holds the view. */
    static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static View withText(View root, String text) {
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    static String getString(int id) {
        return resource.ResourceUtils.getString(id);
    }
}
