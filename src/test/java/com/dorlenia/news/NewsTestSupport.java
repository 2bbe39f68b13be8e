package com.dorlenia.news;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dorlenia.basebean.resp.RespLoginVisitor;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dorlenia.common.user.UserManager;
import com.norberex.basecore.util.DataSaveUtils;

import java.util.ArrayList;
import java.util.List;

import app.http2.RetrofitManager;
import cache.CacheHelper;
import standin.ForumServer;
import standin.Host;
import standin.State;

/**
 * Shared steps of the messages and live tests: a logged-in user as the login screens leave it, the
 * main screen's Messages tab, and finding views by text.
 */
public final class NewsTestSupport {

    private NewsTestSupport() {
    }

    /** Stores the login of the user as the phone login does. */
    public static State.User logIn(ForumServer server, int uid) {
        State.User user = server.state.user(uid);
        String token = server.state.logIn(user);
        JsonObject json = new JsonObject();
        json.addProperty("uid", String.valueOf(user.id));
        json.addProperty("nickname", user.name());
        json.addProperty("token", token);
        json.addProperty("profile_image", "");
        RespLoginVisitor visitor = new Gson().fromJson(json, RespLoginVisitor.class);
        // A returning user: the privacy agreement was accepted on the first run.
        DataSaveUtils.getInstance().put("agreement_and_private", true);
        DataSaveUtils.getInstance().put("is_login", 1);
        CacheHelper.getInstance().put("key_preferences_user_info", visitor);
        DataSaveUtils.getInstance().putObject("key_preferences_user_info", visitor);
        DataSaveUtils.getInstance().put("accesstoken", token);
        DataSaveUtils.getInstance().put("user_uid", String.valueOf(user.id));
        DataSaveUtils.getInstance().put("user_nike_name", user.name());
        RetrofitManager.getInstance().addHeader("accesstoken", token);
        return user;
    }

    /** Starts the app from its launcher and taps the Messages tab of the main screen. */
    public static Activity openMessagesTab(Host host) {
        host.launch();
        Activity main = host.waitFor(com.dorlenia.login.MainActivity.class, 20000);
        if (main == null) {
            throw new AssertionError("the main screen did not open");
        }
        host.run(500);
        main.findViewById(com.dorlenia.login.R.id.tab_menu_news).performClick();
        host.run(1500);
        return main;
    }

    /** The visible view showing exactly this text, or null. */
    public static View viewWithText(View root, String text) {
        List<View> found = new ArrayList<>();
        find(root, text, found);
        return found.isEmpty() ? null : found.get(0);
    }

    private static void find(View view, String text, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    public static List<String> texts(Activity activity) {
        return Host.texts(activity.getWindow().getDecorView());
    }

    public static boolean isLoggedIn() {
        return UserManager.getInstance().isLogin();
    }
    /** Sends a form request to the server as the given user's app would. */
    public static com.google.gson.JsonObject call(ForumServer server, int uid, String path, String... fields) throws java.io.IOException {
        State.User user = server.state.user(uid);
        String token = user.token != null ? user.token : server.state.logIn(user);
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        okhttp3.Request request = new okhttp3.Request.Builder().url(server.baseUrl() + path)
                .header("accesstoken", token).post(form.build()).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Whether the server holds a follow of uid to followUid. */
    public static boolean follows(ForumServer server, int uid, int followUid) {
        return !server.state.table("follows").where(row -> row.get("uid").getAsInt() == uid
                && row.get("follow_uid").getAsInt() == followUid).isEmpty();
    }
}
