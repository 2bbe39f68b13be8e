package com.dorlenia.active;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.norberex.basecore.util.DataSaveUtils;

import org.junit.After;
import org.junit.Before;

import java.util.ArrayList;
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
    /** Every activity the app created, in order. */
    final List<Activity> created = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new ForumServer().start();
        host = new Host(server);
        host.app.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksAdapter() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                created.add(activity);
            }
        });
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

    /** The last activity of the type the app created (it may have finished already), or null. */
    <T extends Activity> T createdLast(Class<T> type) {
        for (int i = created.size() - 1; i >= 0; i--) {
            if (type.isInstance(created.get(i))) {
                return type.cast(created.get(i));
            }
        }
        return null;
    }

    /** Lifecycle callbacks with nothing to do, for overriding one. */
    static class ActivityLifecycleCallbacksAdapter implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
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

    /** The user's sign-up to the activity as the server keeps it, or null. */
    JsonObject application(String activityId, State.User user) {
        List<JsonObject> found = server.state.table("applications").where(a -> a.get("activity_id").getAsString()
                .equals(activityId) && a.get("uid").getAsInt() == user.id);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Answers the sign-up form in front, row by row: text rows are typed, a choice row takes the option with the
     * answer's text.
     */
    void fillForm(String... answers) {
        RecyclerView rows = host.front().findViewById(R.id.form_rv);
        for (int i = 0; i < answers.length; i++) {
            rows.scrollToPosition(i);
            host.run(100);
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            View edit = find(row, v -> v instanceof EditText);
            if (edit != null) {
                ((EditText) edit).setText(answers[i]);
            } else {
                click(withText(row, answers[i]));
            }
        }
        host.run(100);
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
