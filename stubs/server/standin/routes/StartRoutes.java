/*
 * Stand-in server paths of the start (launcher and main screen; api.UserApi, api.ApiManager and the start-up calls of
 * app.api.CommonApi): the start screen, the app settings, the H5 editor package version, the recommended users of
 * the first run with following them, the login reward, and the installation package an update downloads. Tables: start_screens (type, img, action_type, link,
 * txt; the newest of a type is shown), app_info (one row, the settings the app stores), follows (uid, follow_uid).
 * The upgrade check (CommonApi.checkUpdate) goes to an absolute address of its own, answered by OutsideRoutes.
 */
package standin.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norberex.constant.app.URLPath;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;
import standin.ForumServer;
import standin.State;

public class StartRoutes {

    /** Path of a picture that start screens can show. */
    public static final String PICTURE = "static/picture.png";

    /** Path of the app's installation package, where an update's download address points. */
    public static final String APK = "static/app.apk";

    public static void register(ForumServer server) {
        State state = server.state;
        seed(state);

        server.on(PICTURE, call -> HomeRoutes.png("start"));
        server.on(APK, call -> new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive")
                .setBody(new Buffer().write(new byte[64 * 1024])));
        server.on(URLPath.URL_LOGIN_START_SCREEN, call -> {
            String type = call.param("type", "");
            List<JsonObject> screens = state.table("start_screens").where(row -> type.equals(row.get("type").getAsString()));
            // No start screen: an empty list, which the app takes as none.
            return screens.isEmpty() ? new JsonArray() : screens.get(screens.size() - 1);
        });
        server.on(URLPath.URL_BASE_APP_INFO, call -> state.table("app_info").all().get(0));
        server.on(URLPath.URL_HOME_GET_EDIT_VERSION, call -> {
            JsonObject version = new JsonObject();
            version.addProperty("enableUpdate", 0);
            return version;
        });
        server.on(URLPath.URL_RECOMMEND_FRIEND, call -> {
            State.User me = call.user();
            JsonArray list = new JsonArray();
            for (State.User user : state.users()) {
                if (me != null && user.id == me.id) {
                    continue;
                }
                JsonObject friend = new JsonObject();
                friend.addProperty("uid", String.valueOf(user.id));
                friend.addProperty("nickname", user.name());
                String avatar = user.json.has("avatar") ? user.json.get("avatar").getAsString() : "";
                // Users without a picture of their own show one of the server's avatar pictures.
                friend.addProperty("profile_image", avatar.isEmpty() ? base(call) + "img/avatar" + (user.id % 3 + 1) + ".png" : avatar);
                friend.addProperty("fans_count_txt", fans(state, user.id) + " fans");
                friend.addProperty("follow", me != null && following(state, me.id, user.id));
                list.add(friend);
            }
            return list;
        });
        server.on(URLPath.URL_BASE_USER_FOLLOW, call -> {
            State.User me = call.login();
            int followUid = Integer.parseInt(call.required("followUid"));
            if (state.user(followUid) == null) {
                throw new ForumServer.Failure(404, "no such user");
            }
            if (followUid == me.id) {
                throw new ForumServer.Failure(400, "you cannot follow yourself");
            }
            synchronized (state) {
                for (JsonObject row : state.table("follows").where(row -> row.get("uid").getAsInt() == me.id
                        && row.get("follow_uid").getAsInt() == followUid)) {
                    state.table("follows").remove(row.get("id").getAsInt());
                }
                if (call.intParam("isDel", 0) == 0) {
                    JsonObject follow = new JsonObject();
                    follow.addProperty("uid", me.id);
                    follow.addProperty("follow_uid", followUid);
                    state.table("follows").insert(follow);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("is_follow", call.intParam("isDel", 0) == 0 ? "1" : "0");
            return data;
        });
        server.on("user/auth/loginScore", call -> {
            State.User me = call.login();
            // The first call of a day earns the reward; the app reminds of the daily check-in while isSign is 0.
            String today = java.time.LocalDate.now().toString();
            boolean rewarded = today.equals(me.json.has("score_day") ? me.json.get("score_day").getAsString() : "");
            me.json.addProperty("score_day", today);
            JsonObject data = new JsonObject();
            data.addProperty("score", rewarded ? "0" : "5");
            data.addProperty("isSign", me.json.has("signed_day") && today.equals(me.json.get("signed_day").getAsString()) ? "1" : "0");
            return data;
        });
    }

    /** The server's own address as the request reached it, ending in "/". */
    static String base(ForumServer.Call call) {
        okhttp3.HttpUrl url = call.request.getRequestUrl();
        return url.scheme() + "://" + url.host() + ":" + url.port() + "/";
    }

    static int fans(State state, int uid) {
        return state.table("follows").where(row -> row.get("follow_uid").getAsInt() == uid).size();
    }

    static boolean following(State state, int uid, int followUid) {
        return !state.table("follows").where(row -> row.get("uid").getAsInt() == uid
                && row.get("follow_uid").getAsInt() == followUid).isEmpty();
    }

    private static void seed(State state) {
        JsonObject info = new JsonObject();
        info.addProperty("privacyAgreement", "https://www.vendor.example/cn/Privacy-Policy/forum?v=1");
        info.addProperty("userAgreement", "https://www.vendor.example/cn/Privacy-Policy/forum-agreement");
        info.addProperty("shadow_mode", 0);
        info.addProperty("img_zip_switch", "0");
        info.addProperty("share_size_max", 2000);
        JsonObject loginSwitch = new JsonObject();
        loginSwitch.addProperty("weixin", "1");
        loginSwitch.addProperty("weibo", "1");
        loginSwitch.addProperty("qq", "1");
        info.add("login_switch", loginSwitch);
        JsonObject txt = new JsonObject();
        txt.addProperty("feed_tips", "Share something new");
        txt.addProperty("comparison_tips", "Say what you think");
        info.add("txt", txt);
        JsonObject guide = new JsonObject();
        guide.addProperty("release_dynamic", "Post your first moment here");
        info.add("guide_desc", guide);
        JsonObject imgZip = new JsonObject();
        imgZip.addProperty("big", "1080");
        imgZip.addProperty("small", "360");
        info.add("img_zip", imgZip);
        state.table("app_info").insert(info);
    }
}
