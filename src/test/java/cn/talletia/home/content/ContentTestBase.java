package cn.talletia.home.content;

import android.view.View;

import com.google.gson.JsonObject;
import com.norberex.constant.app.URLPath;

import java.util.List;

import cache.CacheHelper;

import standin.Host;
import standin.HostTestBase;

/**
 * Shared steps of the content and search tests: the start to the main screen, the seeded posts, shown views by id.
 */
public abstract class ContentTestBase extends HostTestBase {

    public static final long WAIT = 8000;
    /** The shared first account (LoginRoutes.PHONE). */
    public static final String ME = "13800000001";

    /**
     * Starts the app from its launcher to the main screen. The splash stores the app settings on the way: the start
     * screen's answer is held until they are stored, as it ends the splash.
     */
    public void start() {
        server.hold(URLPath.URL_LOGIN_START_SCREEN);
        host.launch();
        host.until(() -> CacheHelper.getInstance().get("key_preferences_app_info") != null, WAIT);
        server.release(URLPath.URL_LOGIN_START_SCREEN);
        host.waitFor(com.dorlenia.login.MainActivity.class, WAIT);
    }

    /** The newest post whose text or title is the given one. */
    public JsonObject post(String text) {
        List<JsonObject> found = server.state.table("posts").where(p -> text.equals(p.get("content").getAsString())
                || text.equals(p.get("title").getAsString()));
        return found.get(found.size() - 1);
    }

    /** The shown view with the id (the first visible one, where pages hold the same layout). */
    public View view(int id) {
        return Host.find(host.front().getWindow().getDecorView(), v -> v.getId() == id);
    }
}
