package com.dorlenia.news;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.dorlenia.basebean.resp.RespChattingMsg;
import com.dorlenia.basebean.resp.RespLoginVisitor;
import com.dorlenia.news.activity.ChatDetailActivity;
import com.dorlenia.news.news.NewsFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norberex.basecore.util.DataSaveUtils;

import java.util.List;

import cache.CacheHelper;
import standin.Host;
import standin.HostTestBase;
import standin.State;

/**
 * Shared steps of the messages and live tests: a logged-in user as the login screens leave it, the main screen's
 * Messages tab, a chat, and requests made as another user's app makes them.
 */
public abstract class NewsTestBase extends HostTestBase {

    /** Stores the login of the user as the phone login does. */
    protected State.User logIn(int uid) {
        State.User user = host.logIn(server.state.user(uid));
        JsonObject json = new JsonObject();
        json.addProperty("uid", String.valueOf(user.id));
        json.addProperty("nickname", user.name());
        json.addProperty("token", user.token);
        json.addProperty("profile_image", "");
        RespLoginVisitor visitor = new Gson().fromJson(json, RespLoginVisitor.class);
        // A returning user: the privacy agreement was accepted on the first run.
        DataSaveUtils.getInstance().put("agreement_and_private", true);
        CacheHelper.getInstance().put("key_preferences_user_info", visitor);
        DataSaveUtils.getInstance().putObject("key_preferences_user_info", visitor);
        return user;
    }

    /** Starts the app from its launcher and taps the Messages tab of the main screen. */
    protected Activity openMessagesTab() {
        Activity main = host.launch(com.dorlenia.login.MainActivity.class);
        host.run(500);
        main.findViewById(com.dorlenia.login.R.id.tab_menu_news).performClick();
        host.run(1500);
        return main;
    }

    /** Opens the chat with Bo (2) as his conversation row of the Messages tab does. */
    protected ChatDetailActivity openChatWithBo() {
        JsonObject row = new JsonObject();
        row.addProperty("friend_id", "2");
        row.addProperty("id", "3");
        row.addProperty("nickname", "Bo");
        NewsFragment.openChat(0, new Gson().fromJson(row, RespChattingMsg.class), null);
        ChatDetailActivity chat = host.waitFor(ChatDetailActivity.class, 10000);
        assertNotNull(chat);
        return chat;
    }

    protected static List<String> texts(Activity activity) {
        return Host.texts(activity.getWindow().getDecorView());
    }

    /** Sends a form request to the server as the given user's app would. */
    protected JsonObject call(int uid, String path, String... fields) throws java.io.IOException {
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
    protected boolean follows(int uid, int followUid) {
        return !server.state.table("follows").where(row -> row.get("uid").getAsInt() == uid
                && row.get("follow_uid").getAsInt() == followUid).isEmpty();
    }
}
