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

    /** Paths of the H5 package of the work details and of the daily sign-in page (app info's points). */
    static final String H5_PACKAGE = "static/h5.zip";
    static final String POINTS = "web/points.html";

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
        server.on(URLPath.URL_BASE_APP_INFO, call -> {
            JsonObject info = state.table("app_info").all().get(0).deepCopy();
            info.getAsJsonObject("points").addProperty("other", base(call) + POINTS);
            return info;
        });
        server.on(POINTS, call -> HomeRoutes.page("Daily sign-in", "Sign in every day to earn points."));
        // The H5 package that the work details show: a zip with index.html, made here; the app downloads it when
        // its md5 differs from the one it has (MainPresenter.checkEditorVersion).
        server.on(H5_PACKAGE, call -> new MockResponse().setHeader("Content-Type", "application/zip")
                .setBody(new Buffer().write(h5Package())));
        server.on(URLPath.URL_HOME_GET_EDIT_VERSION, call -> {
            JsonObject version = new JsonObject();
            version.addProperty("enableUpdate", 1);
            version.addProperty("version_code", 1);
            version.addProperty("android_app_version", "1.0");
            version.addProperty("md5_file", okio.ByteString.of(h5Package()).md5().hex());
            version.addProperty("url", base(call) + H5_PACKAGE);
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

    /**
     * The H5 page of the work details: it shows the content that the app hands it (transFerInfo) and the options of
     * its poll; tapping one asks the app for a comment on it (voteComment, comment_id = the option's id).
     */
    static byte[] h5Package() {
        String page = "<html><head><meta name='viewport' content='width=device-width'></head><body>"
                + "<h2 id='t'></h2><div id='c'></div><div id='v'></div><script>"
                + "function show(b){b.registerHandler('transFerInfo',function(d){var i=typeof d=='string'?JSON.parse(d):d;"
                + "document.getElementById('t').textContent=i.title||'';document.getElementById('c').innerHTML=i.content||'';"
                + "var v=document.getElementById('v'),p=i.vote_data;v.innerHTML='';if(!p)return;"
                + "v.appendChild(document.createTextNode(p.vote_title));(p.vote_options||[]).forEach(function(o){"
                + "var e=document.createElement('button');e.textContent=o.name+' ('+o.single_total_num+')';"
                + "e.onclick=function(){b.callHandler('voteComment',{title:o.name,comment_id:o.id,anonymous_type:0});};"
                + "v.appendChild(e);});});}"
                + "if(window.WebViewJavascriptBridge){show(WebViewJavascriptBridge);}"
                + "else{document.addEventListener('WebViewJavascriptBridgeReady',function(e){show(e.bridge);});}"
                + "</script></body></html>";
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            java.util.zip.ZipEntry entry = new java.util.zip.ZipEntry("index.html");
            entry.setTime(0);
            zip.putNextEntry(entry);
            zip.write(page.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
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
        // The daily sign-in page (its address is made absolute in the answer), opened as a link of type 92.
        JsonObject points = new JsonObject();
        points.addProperty("actionType", 92);
        info.add("points", points);
        state.table("app_info").insert(info);
    }
}
