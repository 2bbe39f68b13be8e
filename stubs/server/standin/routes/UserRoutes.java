/*
 * Stand-in server paths of the user part (com.dorlenia.user: app.user.api.UserApiService, and the favourites paths of
 * app.api.CommonApi): profiles (own and others') and their edits, the Me tab's menus and activities, following and
 * fans, blocking, favourites folders and their contents, works and liked contents, medals (wall, details, wearing,
 * share posters), grade and points, creator statistics, author guides, share links of posters, feedback, settings
 * pages (version, third-party bindings, scan-to-log-in) and changing the phone number with an SMS code.
 *
 * Users are State's users; their profile fields live in user.json (nickname, avatar, cover_image, description,
 * birthday, gender, location, province, city, user_type, is_default_name, wear_medal). Shared tables: "follows"
 * (uid, follow_uid; the same rows the start and circle paths write), "posts" (uid, type, title, cover, status,
 * praised = uids that liked it; the home part's feed table). Tables of this part: blocks (uid, other_uid),
 * collections (uid, name), collection_items (collection_id, content_id, type), medals (title, type, series, cover_1..3,
 * content), user_medals (uid, mid, level, time), feedback (uid, cate_id, content, contact, pics), sms_codes (mobile,
 * code), scan_logins (code, uid). The poster upload of images (UserApiService.uploadIcon/uploadIconTest) goes to
 * absolute addresses of its own and is not answered here.
 */
package standin.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import standin.ForumServer;
import standin.ForumServer.Failure;
import standin.State;

public class UserRoutes {

    /** The seeded account the tests log in with (the same phone and name as the login part's account). */
    public static final String PHONE = "13800000001";
    /** Other seeded users: a creator with works, medals and fans, and two readers. */
    public static final String CREATOR_PHONE = "13900000801";
    public static final String READER_PHONE = "13900000802";
    public static final String READER2_PHONE = "13900000803";

    public static void register(ForumServer server) {
        State state = server.state;
        seed(state);
        pictures(server);

        // Profiles: one's own or another user's home page.
        on(server, "user/center/getUserHomeInfo", call -> {
            State.User viewer = call.user();
            String aim = call.param("aim_uid", viewer == null ? "" : String.valueOf(viewer.id));
            return profile(state, user(state, aim), viewer);
        });
        on(server, "user/user/changeUserInfo", call -> {
            State.User me = call.login();
            String type = call.required("editType");
            String value = call.param("editContent", "");
            switch (type) {
                case "nickname":
                    if (value.trim().isEmpty()) {
                        throw new Failure(400, "nickname cannot be empty");
                    }
                    if (value.length() > 16) {
                        throw new Failure(400, "nickname is too long");
                    }
                    for (State.User other : state.users()) {
                        if (other.id != me.id && value.equals(other.name())) {
                            throw new Failure(409, "nickname already taken");
                        }
                    }
                    me.json.addProperty("nickname", value);
                    me.json.addProperty("is_default_name", "0");
                    break;
                case "description":
                    me.json.addProperty("description", value);
                    break;
                case "birthday":
                case "gender":
                    me.json.addProperty(type, value);
                    break;
                case "profileImageUrl":
                    me.json.addProperty("avatar", value);
                    break;
                case "coverImageUrl":
                    me.json.addProperty("cover_image", value);
                    break;
                default:
                    throw new Failure(400, "unknown field " + type);
            }
            return null;
        });
        on(server, "user/user/changeLocation", call -> {
            State.User me = call.login();
            me.json.addProperty("location", call.required("location"));
            me.json.addProperty("province", call.param("province", ""));
            me.json.addProperty("city", call.param("city", ""));
            return null;
        });

        // The Me tab: menus, banners and the activities it recommends.
        on(server, "user/center/getUserCenterTabNav", call -> tabNav(state));
        on(server, "user/center/allAct", call -> state.table("recommend_acts").all());

        // Following and fans.
        on(server, "user/user/getFollowList", call -> {
            State.User viewer = call.user();
            State.User owner = user(state, call.required("uid"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject follow : state.table("follows").where(row -> row.get("uid").getAsInt() == owner.id)) {
                rows.add(userRow(state, state.user(follow.get("follow_uid").getAsInt()), viewer, "uid"));
            }
            return page(rows, call);
        });
        on(server, "user/user/getFansList", call -> {
            State.User viewer = call.user();
            State.User owner = user(state, call.required("uid"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject follow : state.table("follows").where(row -> row.get("follow_uid").getAsInt() == owner.id)) {
                rows.add(userRow(state, state.user(follow.get("uid").getAsInt()), viewer, "fans_uid"));
            }
            return page(rows, call);
        });
        // Following (user/user/setFollowTag) is StartRoutes', in its "follows" table.

        // Blocking: type 1 blocks, 2 unblocks.
        on(server, "user/center/blockUser", call -> {
            State.User me = call.login();
            State.User other = user(state, call.required("another"));
            if (other.id == me.id) {
                throw new Failure(400, "you cannot block yourself");
            }
            int type = call.intParam("type", 1);
            synchronized (state) {
                for (JsonObject row : blocks(state, me.id, other.id)) {
                    state.table("blocks").remove(row.get("id").getAsInt());
                }
                if (type == 1) {
                    JsonObject row = new JsonObject();
                    row.addProperty("uid", me.id);
                    row.addProperty("other_uid", other.id);
                    state.table("blocks").insert(row);
                }
            }
            return null;
        });
        on(server, "user/center/blackList", call -> {
            State.User me = call.login();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject block : state.table("blocks").where(row -> row.get("uid").getAsInt() == me.id)) {
                State.User other = state.user(block.get("other_uid").getAsInt());
                JsonObject row = new JsonObject();
                row.addProperty("other_uid", String.valueOf(other.id));
                row.addProperty("nickname", other.name());
                row.addProperty("profile_image", str(other.json, "avatar"));
                row.addProperty("description", str(other.json, "description"));
                row.addProperty("block_status", "1");
                rows.add(row);
            }
            return page(rows, call);
        });

        // Works, works under review and liked contents.
        on(server, "user/user/getMyContentList", call -> {
            State.User viewer = call.user();
            State.User owner = user(state, call.required("uid"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject post : posts(state, owner.id, "1")) {
                rows.add(work(state, post, viewer));
            }
            return page(rows, call);
        });
        on(server, "user/center/myPendingList", call -> {
            State.User me = call.login();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject post : posts(state, me.id, "2")) {
                rows.add(work(state, post, me));
            }
            List<JsonObject> shown = page(rows, call);
            JsonObject data = new JsonObject();
            data.add("list", ForumServer.GSON.toJsonTree(shown));
            data.addProperty("more", call.intParam("pageNum", 1) * call.intParam("pageSize", 10) < rows.size());
            return data;
        });
        on(server, "user/user/getUserInterestsData", call -> {
            State.User viewer = call.user();
            State.User owner = user(state, call.required("uid"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject post : state.table("posts").where(post -> contains(post.getAsJsonArray("praised"), owner.id))) {
                JsonObject row = work(state, post, viewer);
                State.User author = state.user(post.get("uid").getAsInt());
                row.addProperty("nickname", author.name());
                row.addProperty("profile_image", str(author.json, "avatar"));
                row.addProperty("master_type", str(post, "master_type"));
                rows.add(row);
            }
            return page(rows, call);
        });

        // Favourites folders of the logged-in user and their contents.
        on(server, "content/collection/collectionList", call -> {
            State.User me = call.login();
            JsonArray list = new JsonArray();
            for (JsonObject folder : state.table("collections").where(row -> row.get("uid").getAsInt() == me.id)) {
                list.add(folder(state, folder));
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        on(server, "content/collection/addCollection", call -> {
            State.User me = call.login();
            String name = folderName(state, me, call.param("name", ""), -1);
            JsonObject folder = new JsonObject();
            folder.addProperty("uid", me.id);
            folder.addProperty("name", name);
            state.table("collections").insert(folder);
            return collectionResult(folder);
        });
        on(server, "content/collection/editCollection", call -> {
            State.User me = call.login();
            JsonObject folder = ownFolder(state, me, call.required("collection_id"));
            folder.addProperty("name", folderName(state, me, call.param("collection_name", call.param("name", "")),
                    folder.get("id").getAsInt()));
            return collectionResult(folder);
        });
        on(server, "content/collection/delCollection", call -> {
            State.User me = call.login();
            JsonObject folder = ownFolder(state, me, call.required("collection_id"));
            for (JsonObject item : items(state, folder.get("id").getAsInt())) {
                state.table("collection_items").remove(item.get("id").getAsInt());
            }
            state.table("collections").remove(folder.get("id").getAsInt());
            return null;
        });
        on(server, "content/collection/addContent", call -> {
            State.User me = call.login();
            JsonObject folder = ownFolder(state, me, call.required("collection_id"));
            String contentId = call.required("content_id");
            JsonObject post = state.table("posts").find(Integer.parseInt(contentId));
            if (post == null) {
                throw new Failure(404, "content not found");
            }
            int folderId = folder.get("id").getAsInt();
            for (JsonObject item : items(state, folderId)) {
                if (contentId.equals(item.get("content_id").getAsString())) {
                    state.table("collection_items").remove(item.get("id").getAsInt());
                }
            }
            // operator 1 adds the content, any other value removes it.
            if (call.intParam("operator", 1) == 1) {
                JsonObject item = new JsonObject();
                item.addProperty("collection_id", folderId);
                item.addProperty("content_id", contentId);
                item.addProperty("type", str(post, "type"));
                state.table("collection_items").insert(item);
            }
            return null;
        });

        // Medals.
        on(server, "medal/index/info", call -> {
            State.User viewer = call.user();
            State.User owner = user(state, call.param("uid", viewer == null ? "" : String.valueOf(viewer.id)));
            JsonObject data = new JsonObject();
            data.addProperty("is_others_angle", viewer != null && viewer.id == owner.id ? 0 : 1);
            data.addProperty("nickname", owner.name());
            data.addProperty("profile_image", str(owner.json, "avatar"));
            data.addProperty("background_image", StartPictures.url("medal_bg"));
            data.add("show_medal", wornMedal(state, owner));
            JsonObject count = new JsonObject();
            count.addProperty("title", "Medals");
            count.addProperty("possessing", owned(state, owner.id).size());
            count.addProperty("total", String.valueOf(state.table("medals").all().size()));
            data.add("medal_count", count);
            JsonArray tabs = new JsonArray();
            tabs.add(tab("Activity medals", 1));
            tabs.add(tab("Achievement medals", 2));
            data.add("tab_bar", tabs);
            return data;
        });
        on(server, "medal/index/list", call -> {
            State.User owner = owner(state, call);
            int type = call.intParam("type", 1);
            JsonArray groups = new JsonArray();
            List<String> series = new ArrayList<>();
            for (JsonObject medal : state.table("medals").where(row -> row.get("type").getAsInt() == type)) {
                if (!series.contains(medal.get("series").getAsString())) {
                    series.add(medal.get("series").getAsString());
                }
            }
            for (String name : series) {
                JsonObject group = new JsonObject();
                group.addProperty("title", name);
                JsonArray list = new JsonArray();
                for (JsonObject medal : state.table("medals").where(row -> row.get("type").getAsInt() == type
                        && name.equals(row.get("series").getAsString()))) {
                    list.add(medal(state, medal, owner.id));
                }
                group.add("list", list);
                groups.add(group);
            }
            return groups;
        });
        on(server, "medal/index/detail", call -> {
            State.User owner = owner(state, call);
            JsonObject medal = state.table("medals").find(Integer.parseInt(call.required("mid")));
            if (medal == null) {
                throw new Failure(404, "no such medal");
            }
            // One page per level of the medal; the levels the user reached are marked as owned.
            JsonArray levels = new JsonArray();
            JsonObject have = ownedMedal(state, owner.id, medal.get("id").getAsInt());
            int reached = have == null ? 0 : have.get("level").getAsInt();
            for (int level = 1; level <= 3; level++) {
                JsonObject page = medal(state, medal, owner.id);
                page.addProperty("level", String.valueOf(level));
                page.addProperty("level_desc", "Lv." + level);
                page.addProperty("is_have", level <= reached ? 1 : 0);
                page.addProperty("flag", level <= reached ? 1 : 0);
                page.addProperty("has_share", level <= reached ? 1 : 0);
                levels.add(page);
            }
            return levels;
        });
        on(server, "medal/index/manage", call -> {
            State.User me = call.login();
            JsonArray list = new JsonArray();
            for (JsonObject have : owned(state, me.id)) {
                JsonObject row = medal(state, state.table("medals").find(have.get("mid").getAsInt()), me.id);
                row.addProperty("id", String.valueOf(have.get("id").getAsInt()));
                row.addProperty("is_show", String.valueOf(have.get("id").getAsInt()).equals(str(me.json, "wear_medal")) ? 1 : 0);
                list.add(row);
            }
            return list;
        });
        on(server, "medal/index/setWear", call -> {
            State.User me = call.login();
            String id = call.param("id", "0");
            if (!"0".equals(id)) {
                JsonObject have = state.table("user_medals").find(Integer.parseInt(id));
                if (have == null || have.get("uid").getAsInt() != me.id) {
                    throw new Failure(404, "you do not own this medal");
                }
            }
            me.json.addProperty("wear_medal", id);
            return null;
        });
        on(server, "medal/index/share", call -> {
            State.User owner = owner(state, call);
            JsonObject data = new JsonObject();
            data.addProperty("nickname", owner.name());
            data.addProperty("profile_image", str(owner.json, "avatar"));
            data.addProperty("background_image", StartPictures.url("medal_bg"));
            data.addProperty("content", "Has collected {{possessing}} medals");
            data.addProperty("possessing", String.valueOf(owned(state, owner.id).size()));
            data.addProperty("share_url", shareUrl("medals", owner.id));
            JsonArray list = new JsonArray();
            for (JsonObject have : owned(state, owner.id)) {
                list.add(medal(state, state.table("medals").find(have.get("mid").getAsInt()), owner.id));
            }
            data.add("list", list);
            return data;
        });
        on(server, "medal/index/shareDetail", call -> {
            State.User me = call.login();
            JsonObject medal = state.table("medals").find(Integer.parseInt(call.required("mid")));
            if (medal == null) {
                throw new Failure(404, "no such medal");
            }
            JsonObject data = new JsonObject();
            data.addProperty("nickname", me.name());
            data.addProperty("profile_image", str(me.json, "avatar"));
            data.addProperty("background_image", StartPictures.url("medal_bg"));
            data.addProperty("cover2", str(medal, "cover_2"));
            data.addProperty("title", str(medal, "title"));
            data.addProperty("level_desc", "Lv." + call.param("level", "1"));
            JsonObject have = ownedMedal(state, me.id, medal.get("id").getAsInt());
            data.addProperty("up_time_desc", have == null ? "" : "Got it on " + have.get("time").getAsString());
            data.addProperty("content", str(medal, "content"));
            data.addProperty("quantity", state.table("user_medals").where(row -> row.get("mid").getAsInt()
                    == medal.get("id").getAsInt()).size() + " people have it");
            data.addProperty("share_url", shareUrl("medal/" + medal.get("id").getAsInt(), me.id));
            return data;
        });

        // Grade, creator statistics, author guides.
        on(server, "user/user/score", call -> {
            State.User me = call.login();
            int score = score(me);
            int[] steps = LEVEL_SCORES;
            int level = level(score);
            int next = level < steps.length ? steps[level] : steps[steps.length - 1];
            JsonObject data = new JsonObject();
            data.addProperty("level", String.valueOf(level));
            data.addProperty("user_score", String.valueOf(score));
            data.addProperty("next_level_score", String.valueOf(next));
            data.addProperty("up_to_next_level_score", String.valueOf(Math.max(0, next - score)));
            data.addProperty("level_src", StartPictures.url("level" + level));
            JsonArray infos = new JsonArray();
            for (int i = 0; i < steps.length; i++) {
                JsonObject info = new JsonObject();
                info.addProperty("level", String.valueOf(i + 1));
                info.addProperty("score", String.valueOf(steps[i]));
                infos.add(info);
            }
            data.add("level_info", infos);
            JsonArray events = new JsonArray();
            events.add(event("Daily log-in", "5", "5"));
            events.add(event("Publish a work", "20", "60"));
            events.add(event("Get a like", "1", "50"));
            events.add(event("Like a post", String.valueOf(LIKE_SCORE), "50"));
            events.add(event("Forward a post", String.valueOf(FORWARD_SCORE), "50"));
            data.add("score_event", events);
            return data;
        });
        on(server, "user/user/statistics", call -> {
            State.User me = call.login();
            List<JsonObject> mine = posts(state, me.id, "1");
            int praise = 0;
            for (JsonObject post : mine) {
                praise += post.getAsJsonArray("praised").size();
            }
            JsonObject data = new JsonObject();
            data.addProperty("contentSum", String.valueOf(mine.size()));
            data.addProperty("viewNum", String.valueOf(mine.size() * 120));
            data.addProperty("commentsNum", String.valueOf(sum(mine, "comments_num")));
            data.addProperty("praiseNum", String.valueOf(praise));
            data.addProperty("shareNum", String.valueOf(sum(mine, "share_num")));
            data.addProperty("fansNum", String.valueOf(fans(state, me.id)));
            data.addProperty("feedNum", String.valueOf(mine.size()));
            return data;
        });
        on(server, "content/content/authorGuide", call -> page(state.table("author_guides").all(), call));
        for (JsonObject guide : state.table("author_guides").all()) {
            server.on(guide.getAsJsonObject("action").get("jump").getAsString(),
                    call -> HomeRoutes.page(str(guide, "title"), "A guide for authors."));
        }
        // The invite page of the profile's invite_act_url.
        server.on("web/invite.html", call -> HomeRoutes.page("Invite friends", "Invite a friend and both of you get energy."));

        // Share posters: links and poster data.
        on(server, "content/content/shareUrl", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("url", shareUrl(call.required("type") + "/" + call.required("id"), 0));
            return data;
        });
        on(server, "content/content/actShare", call -> {
            JsonObject act = state.table("share_acts").find(Integer.parseInt(call.required("id")));
            if (act == null) {
                throw new Failure(404, "no such activity");
            }
            JsonObject data = act.deepCopy();
            data.addProperty("url", shareUrl("act/" + call.required("id"), 0));
            return data;
        });
        on(server, "wallet/shareinfo", call -> {
            State.User me = call.login();
            JsonObject data = new JsonObject();
            data.addProperty("poster_img", StartPictures.url("invite"));
            data.addProperty("invited_code", "INV" + (1000 + me.id));
            data.addProperty("poster_desc", "Join me in the forum");
            data.addProperty("bottom_desc", "Scan to join");
            data.addProperty("copy_note", "Use my invite code INV" + (1000 + me.id));
            data.addProperty("share_url", shareUrl("invite/" + call.param("aid", "0"), me.id));
            return data;
        });

        // Settings pages: about, third-party accounts, log out, feedback, scan-to-log-in.
        on(server, "app/about/getversion", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("email", "service@forum.example");
            data.addProperty("copyright", "Copyright 2024 Forum");
            data.addProperty("service_outlets", server.baseUrl() + "web/outlets.html");
            data.addProperty("online_service", server.baseUrl() + "web/service.html");
            return data;
        });
        on(server, "user/center/thirdPartyList", call -> {
            State.User me = call.login();
            JsonArray list = new JsonArray();
            list.add(thirdParty("mobile", me.phone != null && !me.phone.isEmpty()));
            for (String platform : new String[]{"WECHAT", "SINA", "QQ"}) {
                list.add(thirdParty(platform, me.json.has("bind_" + platform)));
            }
            return list;
        });
        on(server, "user/auth/bindApply", call -> {
            State.User me = call.login();
            String platform = call.required("account_type");
            for (State.User other : state.users()) {
                if (other.id != me.id && other.json.has("bind_" + platform)
                        && call.param("union_id", "").equals(other.json.get("bind_" + platform).getAsString())) {
                    throw new Failure(409, "this account is bound to another user");
                }
            }
            me.json.addProperty("bind_" + platform, call.param("union_id", platform));
            return null;
        });
        on(server, "user/login/out", call -> {
            State.User me = call.login();
            me.token = null;
            return null;
        });
        on(server, "user/center/getFeedbackCate", call -> state.table("feedback_cates").all());
        on(server, "user/center/saveFeedback", call -> {
            State.User me = call.login();
            String content = call.param("content", "").trim();
            if (content.isEmpty()) {
                throw new Failure(400, "please describe the problem");
            }
            JsonObject row = new JsonObject();
            row.addProperty("uid", me.id);
            row.addProperty("cate_id", call.param("cate_id", ""));
            row.addProperty("content", content);
            row.addProperty("contact", call.param("contact", ""));
            row.addProperty("pics", call.param("pics", ""));
            state.table("feedback").insert(row);
            return null;
        });
        on(server, "user/login/sweep", call -> {
            State.User me = call.login();
            String code = call.required("code");
            List<JsonObject> found = state.table("scan_logins").where(row -> code.equals(row.get("code").getAsString()));
            if (found.isEmpty()) {
                throw new Failure(404, "the QR code has expired");
            }
            found.get(0).addProperty("uid", me.id);
            return null;
        });

        // Changing the phone: an SMS code to the current number, its check, then the new number with its own code.
        on(server, "userinfo/confirmmobile", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("isExisted", state.userByPhone(call.required("phone")) == null ? 0 : 1);
            return data;
        });
        // SMS codes (auth/getcaptcha) are LoginRoutes'; checkCode reads the code it sent.
        on(server, "userinfo/verifymobile", call -> {
            State.User me = call.login();
            String mobile = call.required("mobile");
            if (!mobile.equals(me.phone)) {
                throw new Failure(400, "this is not your current phone number");
            }
            checkCode(state, mobile, call.required("code"));
            me.json.addProperty("phone_verified", true);
            return null;
        });
        on(server, "userinfo/changeuserphone", call -> {
            State.User me = call.login();
            String mobile = call.required("mobile");
            if (mobile.equals(me.phone)) {
                throw new Failure(400, "this is already your phone number");
            }
            if (state.userByPhone(mobile) != null) {
                throw new Failure(409, "this phone number is bound to another account");
            }
            checkCode(state, mobile, call.required("code"));
            me.phone = mobile;
            return null;
        });
    }

    /** The user whose data is asked for ("uid"), or the logged-in user when the app sends none. */
    static State.User owner(State state, ForumServer.Call call) throws Failure {
        String uid = call.param("uid");
        return uid == null || uid.isEmpty() ? call.login() : user(state, uid);
    }

    /** Score a user needs for each level, from level 1. */
    static final int[] LEVEL_SCORES = {0, 100, 300, 600, 1000, 1500};
    /** Points that liking a content and forwarding one earn. */
    static final int LIKE_SCORE = 5;
    static final int FORWARD_SCORE = 10;

    static int score(State.User user) {
        return user.json.has("score") ? user.json.get("score").getAsInt() : 0;
    }

    static int level(int score) {
        int level = 1;
        for (int i = 0; i < LEVEL_SCORES.length; i++) {
            if (score >= LEVEL_SCORES[i]) {
                level = i + 1;
            }
        }
        return level;
    }

    /**
     * Adds the points to the user's score; returns the answer of a like or forward: the score earned, the user's level
     * and level_icon 1 when a level was crossed.
     */
    static JsonObject earn(State.User user, int points) {
        JsonObject data = new JsonObject();
        synchronized (user) {
            int before = level(score(user));
            user.json.addProperty("score", score(user) + points);
            data.addProperty("score", points);
            data.addProperty("user_level", level(score(user)));
            data.addProperty("level_icon", level(score(user)) > before ? 1 : 0);
        }
        return data;
    }

    /** The user with the uid; refuses unknown ones. */
    static State.User user(State state, String uid) throws Failure {
        try {
            State.User user = state.user(Integer.parseInt(uid));
            if (user != null) {
                return user;
            }
        } catch (NumberFormatException e) {
            // falls through to the refusal
        }
        throw new Failure(404, "no such user");
    }

    /** The profile as RespGetUserInfo reads it, seen by the viewer (null when logged out). */
    static JsonObject profile(State state, State.User user, State.User viewer) {
        JsonObject data = new JsonObject();
        data.addProperty("uid", user.id);
        data.addProperty("nickname", user.name());
        data.addProperty("profile_image", str(user.json, "avatar"));
        data.addProperty("cover_image", str(user.json, "cover_image"));
        data.addProperty("description", str(user.json, "description"));
        data.addProperty("birthday", str(user.json, "birthday"));
        data.addProperty("location", str(user.json, "location"));
        data.addProperty("gender", user.json.has("gender") ? Integer.parseInt(str(user.json, "gender")) : 0);
        boolean self = viewer != null && viewer.id == user.id;
        data.addProperty("mobile", self && user.phone != null ? user.phone : "");
        data.addProperty("fansCount", String.valueOf(fans(state, user.id)));
        data.addProperty("followCount", String.valueOf(state.table("follows").where(row -> row.get("uid").getAsInt() == user.id).size()));
        int praise = 0;
        for (JsonObject post : posts(state, user.id, "1")) {
            praise += post.getAsJsonArray("praised").size();
        }
        data.addProperty("praiseCount", String.valueOf(praise));
        data.addProperty("posts_count", String.valueOf(posts(state, user.id, "1").size()));
        data.addProperty("feed_count", String.valueOf(posts(state, user.id, "1").size()));
        data.addProperty("close_chat", "0");
        data.addProperty("user_type", user.json.has("user_type") ? user.json.get("user_type").getAsInt() : 1);
        data.add("show_medal", wornMedal(state, user));
        data.addProperty("level", String.valueOf(level(score(user))));
        data.addProperty("kick_desc", "");
        data.addProperty("joinCountDays", str(user.json, "join_days").isEmpty() ? "1" : str(user.json, "join_days"));
        JsonArray titles = new JsonArray();
        if (user.json.has("title")) {
            titles.add(user.json.get("title").getAsString());
        }
        data.add("title_name", titles);
        data.addProperty("isBlock", viewer != null && !blocks(state, viewer.id, user.id).isEmpty() ? 1 : 0);
        boolean follows = viewer != null && following(state, viewer.id, user.id);
        data.addProperty("isFollow", follows ? 1 : 0);
        data.addProperty("is_del", "0");
        JsonArray powers = new JsonArray();
        if (follows) {
            powers.add("1-12-2");
        }
        data.add("my_power", powers);
        data.addProperty("is_default_name", str(user.json, "is_default_name").isEmpty() ? "0" : str(user.json, "is_default_name"));
        data.addProperty("invite_act_url", "web/invite.html");
        return data;
    }

    /** A row of the following or fans list; idField names the listed user's uid ("uid" or "fans_uid"). */
    static JsonObject userRow(State state, State.User user, State.User viewer, String idField) {
        JsonObject row = new JsonObject();
        row.addProperty(idField, String.valueOf(user.id));
        row.addProperty("nickname", user.name());
        row.addProperty("profile_image", str(user.json, "avatar"));
        row.addProperty("description", str(user.json, "description"));
        row.addProperty("isFollow", viewer != null && following(state, viewer.id, user.id) ? 1 : 0);
        return row;
    }

    static JsonObject work(State state, JsonObject post, State.User viewer) {
        JsonObject row = new JsonObject();
        row.addProperty("id", String.valueOf(post.get("id").getAsInt()));
        row.addProperty("content_id", String.valueOf(post.get("id").getAsInt()));
        row.addProperty("type", post.has("type") ? Integer.parseInt(str(post, "type")) : 1);
        row.addProperty("itemType", 1);
        row.addProperty("status", post.has("status") ? Integer.parseInt(str(post, "status")) : 1);
        row.addProperty("status_text", "2".equals(str(post, "status")) ? "Under review" : "");
        row.addProperty("title", str(post, "title"));
        row.addProperty("cover", str(post, "cover"));
        row.addProperty("wsize", "3");
        row.addProperty("hsize", "4");
        JsonArray praised = post.has("praised") ? post.getAsJsonArray("praised") : new JsonArray();
        row.addProperty("praise_num", String.valueOf(praised.size()));
        row.addProperty("is_praise", viewer != null && contains(praised, viewer.id) ? 1 : 0);
        row.addProperty("user_top", 0);
        State.User author = state.user(post.get("uid").getAsInt());
        row.addProperty("nickname", author == null ? "" : author.name());
        row.addProperty("profile_image", author == null ? "" : str(author.json, "avatar"));
        return row;
    }

    /** The published ("1") or under-review ("2") posts of a user, newest first. */
    static List<JsonObject> posts(State state, int uid, String status) {
        List<JsonObject> found = state.table("posts").where(post -> post.get("uid").getAsInt() == uid
                && status.equals(post.has("status") ? post.get("status").getAsString() : "1"));
        java.util.Collections.reverse(found);
        return found;
    }

    static List<JsonObject> page(List<JsonObject> rows, ForumServer.Call call) {
        int pageNum = Math.max(1, call.intParam("pageNum", 1));
        int pageSize = Math.max(1, call.intParam("pageSize", 10));
        int from = Math.min(rows.size(), (pageNum - 1) * pageSize);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize)));
    }

    static int fans(State state, int uid) {
        return state.table("follows").where(row -> row.get("follow_uid").getAsInt() == uid).size();
    }

    static boolean following(State state, int uid, int followUid) {
        return !state.table("follows").where(row -> row.get("uid").getAsInt() == uid
                && row.get("follow_uid").getAsInt() == followUid).isEmpty();
    }

    static List<JsonObject> blocks(State state, int uid, int otherUid) {
        return state.table("blocks").where(row -> row.get("uid").getAsInt() == uid
                && row.get("other_uid").getAsInt() == otherUid);
    }

    static JsonObject folder(State state, JsonObject folder) {
        JsonObject row = new JsonObject();
        int id = folder.get("id").getAsInt();
        row.addProperty("id", String.valueOf(id));
        row.addProperty("name", folder.get("name").getAsString());
        List<JsonObject> items = items(state, id);
        row.addProperty("content_count", items.size());
        JsonObject types = new JsonObject();
        for (JsonObject item : items) {
            String type = item.get("type").getAsString();
            types.addProperty(type, (types.has(type) ? types.get(type).getAsInt() : 0) + 1);
        }
        row.add("content_type_count", types);
        return row;
    }

    static List<JsonObject> items(State state, int folderId) {
        return state.table("collection_items").where(row -> row.get("collection_id").getAsInt() == folderId);
    }

    static JsonObject ownFolder(State state, State.User me, String id) throws Failure {
        JsonObject folder;
        try {
            folder = state.table("collections").find(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            folder = null;
        }
        if (folder == null || folder.get("uid").getAsInt() != me.id) {
            throw new Failure(404, "no such folder");
        }
        return folder;
    }

    /** A folder name checked for the user: not empty, at most 20 characters, not used by another of the user's folders. */
    static String folderName(State state, State.User me, String name, int exceptId) throws Failure {
        String trimmed = name.trim();
        if (trimmed.isEmpty()) {
            throw new Failure(400, "folder name cannot be empty");
        }
        if (trimmed.length() > 20) {
            throw new Failure(400, "folder name is too long");
        }
        for (JsonObject folder : state.table("collections").where(row -> row.get("uid").getAsInt() == me.id)) {
            if (folder.get("id").getAsInt() != exceptId && trimmed.equals(folder.get("name").getAsString())) {
                throw new Failure(409, "a folder with this name exists");
            }
        }
        return trimmed;
    }

    static JsonObject collectionResult(JsonObject folder) {
        JsonObject data = new JsonObject();
        data.addProperty("collection_id", String.valueOf(folder.get("id").getAsInt()));
        data.addProperty("collection_name", folder.get("name").getAsString());
        return data;
    }

    static List<JsonObject> owned(State state, int uid) {
        return state.table("user_medals").where(row -> row.get("uid").getAsInt() == uid);
    }

    static JsonObject ownedMedal(State state, int uid, int mid) {
        List<JsonObject> found = state.table("user_medals").where(row -> row.get("uid").getAsInt() == uid
                && row.get("mid").getAsInt() == mid);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The worn medal ({cover_1}) or null. */
    static JsonElement wornMedal(State state, State.User user) {
        String id = str(user.json, "wear_medal");
        if (id.isEmpty() || "0".equals(id)) {
            return null;
        }
        JsonObject have = state.table("user_medals").find(Integer.parseInt(id));
        if (have == null) {
            return null;
        }
        JsonObject shown = new JsonObject();
        shown.addProperty("cover_1", str(state.table("medals").find(have.get("mid").getAsInt()), "cover_1"));
        return shown;
    }

    /** A medal as RespMedalList reads it, with the owner's state. */
    static JsonObject medal(State state, JsonObject medal, int uid) {
        JsonObject row = new JsonObject();
        int mid = medal.get("id").getAsInt();
        JsonObject have = ownedMedal(state, uid, mid);
        row.addProperty("id", String.valueOf(mid));
        row.addProperty("mid", String.valueOf(mid));
        row.addProperty("title", str(medal, "title"));
        row.addProperty("desc", str(medal, "content"));
        row.addProperty("content", str(medal, "content"));
        row.addProperty("cover_1", str(medal, "cover_1"));
        row.addProperty("cover_2", str(medal, "cover_2"));
        row.addProperty("cover_3", str(medal, "cover_3"));
        row.addProperty("level", have == null ? "0" : String.valueOf(have.get("level").getAsInt()));
        row.addProperty("level_desc", have == null ? "Not yet" : "Lv." + have.get("level").getAsInt());
        row.addProperty("is_have", have == null ? 0 : 1);
        row.addProperty("flag", have == null ? 0 : 1);
        row.addProperty("has_share", have == null ? 0 : 1);
        row.addProperty("is_show", 0);
        row.addProperty("is_new", "0");
        row.addProperty("up_time_desc", have == null ? "" : "Got it on " + have.get("time").getAsString());
        row.addProperty("quantity", state.table("user_medals").where(r -> r.get("mid").getAsInt() == mid).size() + " people have it");
        row.addProperty("bottom_desc", str(medal, "content"));
        row.addProperty("btn_status", have == null ? 0 : 1);
        row.addProperty("btn_desc", have == null ? "Go and get it" : "Share");
        row.addProperty("valid_time_desc", "Valid for ever");
        row.addProperty("benefit_title", "");
        row.addProperty("benefit", "");
        return row;
    }

    static JsonObject tab(String name, int type) {
        JsonObject tab = new JsonObject();
        tab.addProperty("name", name);
        tab.addProperty("type", type);
        return tab;
    }

    static JsonObject event(String name, String score, String max) {
        JsonObject event = new JsonObject();
        event.addProperty("name", name);
        event.addProperty("score", score);
        event.addProperty("max", max);
        return event;
    }

    static JsonObject thirdParty(String sub, boolean bound) {
        JsonObject row = new JsonObject();
        row.addProperty("sub", sub);
        row.addProperty("flag", bound ? 1 : 0);
        return row;
    }

    /** The app sends the code as a number, so a code sent with leading zeros matches it without them. */
    static void checkCode(State state, String mobile, String code) throws Failure {
        String sent = LoginRoutes.codeOf(state, mobile);
        try {
            if (sent != null && Integer.parseInt(sent) == Integer.parseInt(code)) {
                code = sent;
            }
        } catch (NumberFormatException e) {
            // not a number: checked as it is
        }
        LoginRoutes.checkCode(state, mobile, code);
    }

    static String shareUrl(String what, int uid) {
        return "https://forum.example/share/" + what + (uid > 0 ? "?from=" + uid : "");
    }

    static int sum(List<JsonObject> rows, String field) {
        int total = 0;
        for (JsonObject row : rows) {
            total += row.has(field) ? row.get(field).getAsInt() : 0;
        }
        return total;
    }

    static boolean contains(JsonArray array, int value) {
        if (array == null) {
            return false;
        }
        for (JsonElement element : array) {
            if (element.getAsInt() == value) {
                return true;
            }
        }
        return false;
    }

    static String str(JsonObject json, String field) {
        return json != null && json.has(field) && !json.get(field).isJsonNull() ? json.get(field).getAsString() : "";
    }

    /** Placeholder pictures: the data holds "img/NAME.png", answered as the home part's coloured PNG and sent as an absolute address. */
    static final class StartPictures {
        static final java.util.Set<String> NAMES = new java.util.LinkedHashSet<>();

        static String url(String name) {
            NAMES.add(name);
            return "img/" + name + ".png";
        }
    }

    /** Registers a path whose answer has its "img/..." addresses made absolute for the requesting app. */
    static void on(ForumServer server, String path, ForumServer.Handler handler) {
        server.on(path, call -> {
            Object data = handler.handle(call);
            if (data == null) {
                return null;
            }
            okhttp3.HttpUrl url = call.request.getRequestUrl();
            String base = url.scheme() + "://" + url.host() + ":" + url.port() + "/";
            return absolute(ForumServer.GSON.toJsonTree(data), base);
        });
    }

    static JsonElement absolute(JsonElement json, String base) {
        if (json.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (java.util.Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                copy.add(entry.getKey(), absolute(entry.getValue(), base));
            }
            return copy;
        }
        if (json.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement element : json.getAsJsonArray()) {
                copy.add(absolute(element, base));
            }
            return copy;
        }
        if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()
                && (json.getAsString().startsWith("img/") || json.getAsString().startsWith("web/"))) {
            return new com.google.gson.JsonPrimitive(base + json.getAsString());
        }
        return json;
    }

    private static void pictures(ForumServer server) {
        for (String name : new String[]{"medal_bg", "invite", "level1", "level2", "level3", "level4", "level5", "level6"}) {
            StartPictures.url(name);
        }
        for (String name : StartPictures.NAMES) {
            server.on("img/" + name + ".png", call -> HomeRoutes.png(name));
        }
    }

    private static void seed(State state) {
        State.User me = state.userByPhone(PHONE);
        if (me == null) {
            me = state.addUser(PHONE, "Lin");
        }
        me.json.addProperty("description", "Photography and long walks");
        me.json.addProperty("join_days", "128");
        me.json.addProperty("title", "Active member");
        me.json.addProperty("score", 350);
        State.User creator = seedUser(state, CREATOR_PHONE, "Mei Creator", "I make camera reviews");
        creator.json.addProperty("user_type", 4);
        State.User reader = seedUser(state, READER_PHONE, "Kai Reader", "Reading everything");
        State.User reader2 = seedUser(state, READER2_PHONE, "Rui Reader", "");

        follow(state, me, creator);
        follow(state, me, reader);
        follow(state, reader, me);
        follow(state, reader2, me);
        follow(state, reader, creator);

        JsonObject work1 = post(state, creator, "Night shots with the new phone", "1", new int[]{me.id, reader.id});
        post(state, creator, "Ten tips for portraits", "6", new int[]{reader.id});
        post(state, me, "My first walk by the river", "1", new int[]{reader.id, reader2.id});
        JsonObject pending = post(state, me, "A draft waiting for review", "1", new int[0]);
        pending.addProperty("status", "2");

        JsonObject folder = new JsonObject();
        folder.addProperty("uid", me.id);
        folder.addProperty("name", "Photography");
        state.table("collections").insert(folder);
        JsonObject item = new JsonObject();
        item.addProperty("collection_id", folder.get("id").getAsInt());
        item.addProperty("content_id", String.valueOf(work1.get("id").getAsInt()));
        item.addProperty("type", "1");
        state.table("collection_items").insert(item);

        int first = seedMedal(state, "Early bird", 1, "Events", "Joined in the first month");
        int second = seedMedal(state, "Night owl", 1, "Events", "Posted after midnight");
        seedMedal(state, "Photographer", 2, "Creation", "Published ten photo works");
        int liked = seedMedal(state, "Well liked", 2, "Creation", "Got one hundred likes");
        JsonObject have = ownMedal(state, me, first, 2);
        ownMedal(state, me, second, 1);
        ownMedal(state, creator, liked, 3);
        me.json.addProperty("wear_medal", String.valueOf(have.get("id").getAsInt()));

        // Action types as StartActivityUtilsImpl.goDetail opens them: 104 drafts, 105 favourites, 11 medals (own when
        // the data is empty), 94 grade, 90 creator centre, 75 invite poster.
        seedNav(state, "user_center", 1, "Drafts", 104, "", "user_draft");
        seedNav(state, "user_center", 2, "Favourites", 105, "", "collection");
        seedNav(state, "user_center", 3, "Medals", 11, "", "medal");
        seedNav(state, "user_center", 4, "Grade", 94, "", "grade");
        seedNav(state, "common_nav", 5, "Creator centre", 90, "", "creative");
        seedNav(state, "common_nav", 6, "Invite friends", 75, "1", "invite");

        JsonObject acts = new JsonObject();
        acts.addProperty("type", "1");
        acts.addProperty("value", "Win prizes");
        JsonArray list = new JsonArray();
        JsonObject act = new JsonObject();
        act.addProperty("id", "1");
        act.addProperty("type", "1");
        act.addProperty("title", "Spring photo contest");
        act.addProperty("img", StartPictures.url("act"));
        act.addProperty("group_id", "1");
        JsonObject group = new JsonObject();
        group.addProperty("id", "1");
        group.addProperty("name", "Photography");
        act.add("group_info", group);
        list.add(act);
        acts.add("list", list);
        state.table("recommend_acts").insert(acts);

        seedGuide(state, "How to shoot a good cover");
        seedGuide(state, "Writing titles readers click");

        JsonObject share = new JsonObject();
        JsonObject active = new JsonObject();
        active.addProperty("title", "Spring photo contest");
        active.addProperty("summary", "Show us your spring");
        active.addProperty("end_at", "1903824000");
        active.addProperty("prize_at", "1902873600");
        active.addProperty("bottom_desc", "Scan to join the contest");
        active.addProperty("product_img", StartPictures.url("prize"));
        active.addProperty("detail_img", StartPictures.url("act"));
        active.addProperty("test_act_share_desc", "Try the new camera for two weeks");
        active.addProperty("new_product_desc", "Win the new phone");
        active.addProperty("product_price", "2999");
        active.addProperty("market_price", "2999");
        active.addProperty("poster_period", "3");
        active.addProperty("product_num", "3");
        share.add("active", active);
        state.table("share_acts").insert(share);

        for (String name : new String[]{"Bug", "Suggestion", "Other"}) {
            JsonObject cate = new JsonObject();
            cate.addProperty("name", name);
            state.table("feedback_cates").insert(cate);
        }
        JsonObject scan = new JsonObject();
        scan.addProperty("code", "web-login-42");
        state.table("scan_logins").insert(scan);
    }

    private static State.User seedUser(State state, String phone, String name, String description) {
        State.User user = state.userByPhone(phone);
        if (user == null) {
            user = state.addUser(phone, name);
        }
        user.json.addProperty("description", description);
        return user;
    }

    private static void follow(State state, State.User from, State.User to) {
        if (!following(state, from.id, to.id)) {
            JsonObject row = new JsonObject();
            row.addProperty("uid", from.id);
            row.addProperty("follow_uid", to.id);
            state.table("follows").insert(row);
        }
    }

    /** A post in the shared "posts" table, with the fields the home part's feed reads too. */
    private static JsonObject post(State state, State.User author, String title, String type, int[] likedBy) {
        JsonObject post = new JsonObject();
        post.addProperty("uid", author.id);
        post.addProperty("item_type", 1);
        post.addProperty("master_type", "1");
        post.addProperty("type", type);
        post.addProperty("title", title);
        post.addProperty("content", title);
        post.addProperty("cover", StartPictures.url("cover"));
        post.add("pictures", new JsonArray());
        post.addProperty("status", "1");
        post.addProperty("created", System.currentTimeMillis());
        JsonArray praised = new JsonArray();
        for (int uid : likedBy) {
            praised.add(uid);
        }
        post.add("praised", praised);
        post.addProperty("comments_num", 2);
        post.addProperty("share_num", 1);
        post.addProperty("collect_num", 0);
        return state.table("posts").insert(post);
    }

    private static int seedMedal(State state, String title, int type, String series, String content) {
        JsonObject medal = new JsonObject();
        medal.addProperty("title", title);
        medal.addProperty("type", type);
        medal.addProperty("series", series);
        medal.addProperty("content", content);
        String slug = title.toLowerCase().replace(' ', '_');
        medal.addProperty("cover_1", StartPictures.url("medal_" + slug));
        medal.addProperty("cover_2", StartPictures.url("medal_" + slug));
        medal.addProperty("cover_3", StartPictures.url("medal_" + slug));
        return state.table("medals").insert(medal).get("id").getAsInt();
    }

    private static JsonObject ownMedal(State state, State.User user, int mid, int level) {
        JsonObject have = new JsonObject();
        have.addProperty("uid", user.id);
        have.addProperty("mid", mid);
        have.addProperty("level", level);
        have.addProperty("time", "2024-03-0" + level);
        return state.table("user_medals").insert(have);
    }

    private static void seedNav(State state, String group, int channel, String name, int actionType, String actionData,
                                String icon) {
        JsonObject nav = new JsonObject();
        nav.addProperty("group", group);
        nav.addProperty("channel_id", channel);
        nav.addProperty("desc", name);
        nav.addProperty("is_open", 1);
        nav.addProperty("action_type", actionType);
        nav.addProperty("action_data", actionData);
        nav.addProperty("w_icon", StartPictures.url("nav_" + icon));
        nav.addProperty("b_icon", StartPictures.url("nav_" + icon));
        state.table("user_nav").insert(nav);
    }

    private static JsonObject tabNav(State state) {
        JsonObject data = new JsonObject();
        JsonArray top = new JsonArray();
        JsonArray common = new JsonArray();
        for (JsonObject nav : state.table("user_nav").all()) {
            JsonObject row = nav.deepCopy();
            row.remove("group");
            row.remove("id");
            ("user_center".equals(nav.get("group").getAsString()) ? top : common).add(row);
        }
        data.add("user_center", top);
        data.add("banner_list", new JsonArray());
        JsonObject commonNav = new JsonObject();
        commonNav.addProperty("desc", "Common functions");
        commonNav.add("tab_nav", common);
        data.add("common_nav", commonNav);
        return data;
    }

    private static void seedGuide(State state, String title) {
        JsonObject guide = new JsonObject();
        guide.addProperty("title", title);
        guide.addProperty("cover", StartPictures.url("guide"));
        JsonObject action = new JsonObject();
        // 401: a web page (StartActivityUtilsImpl.goDetail).
        action.addProperty("link_type", "401");
        action.addProperty("jump", "web/guide" + (state.table("author_guides").all().size() + 1) + ".html");
        guide.add("action", action);
        state.table("author_guides").insert(guide);
    }
}
