package cn.talletia.home.content;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
 * Shared setup of the content and search tests: the stand-in server, the host that runs the app, a logged-in
 * session, and finding and clicking views on the screen in front.
 */
public abstract class ContentTestBase {

    public static final long WAIT = 8000;
    /** The shared first account (LoginRoutes.PHONE). */
    public static final String ME = "13800000001";

    public ForumServer server;
    public Host host;

    @Before
    public void setUp() throws Exception {
        server = new ForumServer().start();
        host = new Host(server);
        DataSaveUtils.getInstance().put("is_login", 2);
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
    public State.User logIn(String phone) {
        State.User user = server.state.userByPhone(phone);
        String token = server.state.logIn(user);
        DataSaveUtils.getInstance().put("is_login", 1);
        DataSaveUtils.getInstance().put("accesstoken", token);
        DataSaveUtils.getInstance().put("user_uid", String.valueOf(user.id));
        RetrofitManager.getInstance().addHeader("accesstoken", token);
        return user;
    }

    /** Starts the app from its launcher to the main screen (the splash stores the app settings on the way). */
    public void start() {
        host.launch();
        assertNotNull(host.waitFor(com.dorlenia.login.MainActivity.class, WAIT));
    }

    /** Opens a content screen by its route with the content id, the way a link does. */
    public void openContent(String route, String id) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(route).withString("key_content_id", id)
                .navigation(host.front());
    }

    /** The newest post whose text or title is the given one. */
    public JsonObject post(String text) {
        List<JsonObject> found = server.state.table("posts").where(p -> text.equals(p.get("content").getAsString())
                || text.equals(p.get("title").getAsString()));
        return found.get(found.size() - 1);
    }

    public List<String> texts() {
        return Host.texts(host.front().getWindow().getDecorView());
    }

    public boolean shows(String text) {
        return texts().contains(text);
    }

    /** Whether some shown text contains the part. */
    public boolean showsPart(String part) {
        for (String text : texts()) {
            if (text.contains(part)) {
                return true;
            }
        }
        return false;
    }

    public static View find(View view, Predicate<View> test) {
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

    public static View withText(View root, String text) {
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    public View text(String text) {
        return withText(host.front().getWindow().getDecorView(), text);
    }

    /** The shown view with the id (the first visible one, where pages hold the same layout). */
    public View view(int id) {
        return find(host.front().getWindow().getDecorView(), v -> v.getId() == id);
    }

    /** The list row (RecyclerView item) that holds the view. */
    public static View rowOf(View view) {
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    public void click(View view) {
        assertNotNull(view);
        view.performClick();
    }

    /** The text of the last toast (the app's toasts show their text in a view of their own). */
    public static String lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View shown = toast.getView() == null ? null : find(toast.getView(), v -> v instanceof TextView);
        return shown != null ? ((TextView) shown).getText().toString() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    public static String getString(int id, Object... args) {
        return args.length == 0 ? resource.ResourceUtils.getString(id) : resource.ResourceUtils.getString(id, args);
    }
}
