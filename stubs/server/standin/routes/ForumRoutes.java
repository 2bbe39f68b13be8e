/*
 * Stand-in for the old forum app's server (its webapp.php form API), which cannot be had. Every request is a form
 * post to webapp.php whose "mod" (and "act") fields name the operation; the logged-in user is the one whose token the
 * form carries. Answers use the old API's shape {"errCode": 0, "errMsg": "ok", ...fields...}; the older screens read
 * "errcode"/"errmsg", so both spellings are sent. Data is kept in memory and changed by the calls: users, sections
 * and their collections, threads, follows, favourites, notifications, check-ins, tasks, medals, closed betas with
 * their applications and feedback. LegacyHost serves these paths on the hosts the code names.
 */
package standin.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import standin.ForumServer;
import standin.State;

public class ForumRoutes {

    /** One operation of the API, named "mod/act" (or "mod" alone). */
    interface Act {
        JsonObject answer(Req req) throws Refused;
    }

    /** A refused request: errCode and errMsg of the answer. */
    static class Refused extends Exception {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The errCode the app reads as "not logged in". */
    static final int NOT_LOGGED_IN = 1001;
    /** The errCode of an empty list page. */
    static final int EMPTY = -1;
    static final int PAGE_SIZE = 10;

    /** The host and path of the pictures this server hands out. */
    public static final String PICTURE = "https://forum.example/static/picture.png";

    class Req {
        final ForumServer.Call call;

        Req(ForumServer.Call call) {
            this.call = call;
        }

        String p(String name) {
            String value = call.param(name);
            return value == null ? "" : value;
        }

        int page() {
            return Math.max(1, call.intParam("page", 1));
        }

        /** The user whose token the form carries, or null. */
        State.User user() {
            String token = call.param("token");
            return token == null || token.isEmpty() ? null : state.userByToken(token);
        }

        State.User login() throws Refused {
            State.User user = user();
            if (user == null) {
                throw new Refused(NOT_LOGGED_IN, "请先登录");
            }
            return user;
        }

        String required(String name, String message) throws Refused {
            String value = p(name).trim();
            if (value.isEmpty()) {
                throw new Refused(1, message);
            }
            return value;
        }
    }

    public final State state;
    /** The forum's seeded users: a member, an admin (moderator, beta review), another member. */
    public State.User fan;
    public State.User moderator;
    public State.User shutter;
    private final Map<String, Act> acts = new HashMap<>();
    /** Picture captcha tokens and their text; SMS codes sent per mobile number. */
    public final Map<String, String> captchas = new HashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Access tokens of the account service and the user each stands for (mod=login). */
    public final Map<String, Integer> accountTokens = new HashMap<>();
    /** The OSS objects the app uploaded, by key ("forum/...", "avatar/..."). */
    public final Map<String, byte[]> objects = new java.util.concurrent.ConcurrentHashMap<>();
    /** The operations asked for, in order ("mod/act"). */
    public final List<String> calls = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final Random random = new Random(7);
    private static final Map<ForumServer, ForumRoutes> BY_SERVER = new java.util.WeakHashMap<>();

    ForumRoutes(State state) {
        this.state = state;
    }

    public static void register(ForumServer server) {
        ForumRoutes routes = new ForumRoutes(server.state);
        routes.seed();
        routes.define();
        synchronized (BY_SERVER) {
            BY_SERVER.put(server, routes);
        }
        ForumServer.Handler handler = call -> routes.answer(call);
        server.on("webapp.php", handler);
        server.on("update.php", call -> ForumServer.json("{\"result\":{\"resultCode\":\"0\",\"resultMsg\":\"ok\"},\"data\":[]}"));
        // The OSS objects of the ossToken credentials (the OSS host is led here, as for the new app): PUT keeps, GET serves.
        ForumServer.Handler objects = call -> {
            String key = EditRoutes.decode(ForumServer.urlOf(call.request).encodedPath().substring(1));
            if ("PUT".equals(call.request.getMethod())) {
                routes.objects.put(key, call.bytes);
                return EditRoutes.ok();
            }
            return EditRoutes.served(routes.objects, key);
        };
        server.onPrefix("forum/", objects);
        server.onPrefix("avatar/", objects);
    }

    /** The routes of the server (tests read its data, captchas and codes). */
    public static ForumRoutes of(ForumServer server) {
        synchronized (BY_SERVER) {
            return BY_SERVER.get(server);
        }
    }

    Object answer(ForumServer.Call call) {
        String mod = call.param("mod", "");
        String act = call.param("act", "");
        calls.add(mod + "/" + act);
        Act handler = acts.get(mod + "/" + act);
        if (handler == null) {
            handler = acts.get(mod);
        }
        JsonObject body;
        if (handler == null) {
            body = envelope(404, "no such mod: " + mod + "/" + act);
        } else {
            try {
                body = handler.answer(new Req(call));
            } catch (Refused refused) {
                body = envelope(refused.code, refused.getMessage());
            }
        }
        return ForumServer.json(body.toString());
    }

    // ------------------------------------------------------------------------------------------- answers

    static JsonObject envelope(int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("errCode", code);
        body.addProperty("errMsg", message);
        body.addProperty("errcode", code);
        body.addProperty("errmsg", message);
        body.addProperty("status", code == 0 ? "200" : String.valueOf(code));
        body.addProperty("msg", message);
        return body;
    }

    static JsonObject ok() {
        return envelope(0, "ok");
    }

    static JsonObject ok(String name, Object value) {
        JsonObject body = ok();
        body.add(name, json(value));
        return body;
    }

    /** One page of rows under "result" with totalPage; errCode -1 when the page is empty. */
    static JsonObject page(List<JsonObject> rows, int page, String name) {
        int total = (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            items.add(rows.get(i));
        }
        JsonObject body = items.size() == 0 ? envelope(EMPTY, "没有数据") : ok();
        body.add(name, items);
        body.addProperty("totalPage", String.valueOf(total));
        body.addProperty("curPage", String.valueOf(page));
        body.addProperty("totalRecord", rows.size());
        return body;
    }

    static JsonObject obj(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            object.add((String) pairs[i], json(pairs[i + 1]));
        }
        return object;
    }

    static JsonElement json(Object value) {
        if (value == null) {
            return com.google.gson.JsonNull.INSTANCE;
        }
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }
        if (value instanceof List) {
            JsonArray array = new JsonArray();
            for (Object item : (List<?>) value) {
                array.add(json(item));
            }
            return array;
        }
        return new JsonPrimitive(String.valueOf(value));
    }

    static String s(JsonObject row, String name) {
        JsonElement value = row.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static int n(JsonObject row, String name) {
        JsonElement value = row.get(name);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    State.Table t(String name) {
        return state.table("bbs_" + name);
    }

    /** The users of this forum (the state holds the new app's users too). */
    List<State.User> forumUsers() {
        List<State.User> users = new ArrayList<>();
        for (State.User user : state.users()) {
            if (user.json.has("forum")) {
                users.add(user);
            }
        }
        return users;
    }

    JsonObject user(int uid) {
        State.User user = state.user(uid);
        return user == null ? new JsonObject() : user.json;
    }

    String name(int uid) {
        return s(user(uid), "username");
    }

    static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> copy = new ArrayList<>(rows);
        java.util.Collections.reverse(copy);
        return copy;
    }

    // ------------------------------------------------------------------------------------------- seed data

    /** A user: forum name, mobile, password, group; the profile answers read user.json. */
    public State.User addUser(String username, String mobile, String password, String group, boolean admin) {
        State.User user = state.addUser(mobile, username);
        user.password = md5(password);
        JsonObject json = user.json;
        json.addProperty("forum", true);
        json.addProperty("username", username);
        json.addProperty("avatar", PICTURE);
        json.addProperty("grouptitle", group);
        json.addProperty("groupid", admin ? "1" : "10");
        json.addProperty("is_admin", admin ? 1 : 0);
        json.addProperty("mobile", mobile);
        json.addProperty("email", "");
        json.addProperty("gender", "1");
        json.addProperty("province", "广东");
        json.addProperty("city", "深圳");
        json.addProperty("credits", 120);
        json.addProperty("extcredits1", 80);
        json.addProperty("extcredits2", 40);
        json.addProperty("verified", "1");
        json.addProperty("description", "");
        json.add("medals", new JsonArray());
        return user;
    }

    void seed() {
        fan = addUser("forumfan", "13900000401", "123456", "中级会员", false);
        moderator = addUser("moderator", "13900000402", "123456", "管理员", true);
        shutter = addUser("shutter", "13900000403", "123456", "初级会员", false);
        int a = fan.id;
        int m = moderator.id;
        int c = shutter.id;

        // Sections: groups with their forums; forum 12 has sub-forums.
        State.Table sections = t("sections");
        sections.insert(obj("id", 1, "name", "手机产品", "type", "group", "parent", 0));
        sections.insert(obj("id", 2, "name", "社区交流", "type", "group", "parent", 0));
        sections.insert(obj("id", 11, "name", "X1 系列", "type", "forum", "parent", 1,
                "description", "X1 系列的使用交流"));
        sections.insert(obj("id", 12, "name", "配件专区", "type", "forum", "parent", 1,
                "description", "配件的讨论"));
        sections.insert(obj("id", 21, "name", "摄影爱好", "type", "forum", "parent", 2,
                "description", "手机摄影作品"));
        sections.insert(obj("id", 22, "name", "产品反馈", "type", "forum", "parent", 2,
                "description", "问题与建议"));
        sections.insert(obj("id", 121, "name", "保护壳", "type", "sub", "parent", 12, "description", "保护壳"));
        sections.insert(obj("id", 122, "name", "充电器", "type", "sub", "parent", 12, "description", "充电器"));
        t("section_collect").insert(obj("uid", a, "fid", 11));
        t("thread_types").insert(obj("id", 1, "fid", 11, "name", "使用技巧"));
        t("thread_types").insert(obj("id", 2, "fid", 11, "name", "系统更新"));

        addThread(11, 2, "X1 系统更新说明", "本次更新优化了续航与相机。", a, 120, true, true);
        addThread(11, 1, "X1 省电技巧分享", "关闭后台刷新可以延长续航。", a, 60, false, true);
        addThread(11, 3, "X1 夜景拍摄体验", "夜景模式下的样张。", c, 35, false, false);
        addThread(21, 3, "周末街拍", "几张周末街拍的照片。", c, 20, false, false);
        addThread(12, 1, "保护壳推荐", "几款好用的保护壳。", m, 12, false, false);
        addReply(1, c, "更新后续航确实好了。");
        addReply(2, m, "学到了，谢谢分享。");

        State.Table banners = t("banners");
        banners.insert(obj("title", "X1 新品发布", "href", "forum.php?mod=app_thread_detail&tid=1",
                "image", "https://forum.example/static/banner1.png"));
        banners.insert(obj("title", "摄影大赛", "href", "forum.php?mod=app_topic_index",
                "image", "https://forum.example/static/banner2.png"));
        t("roll_board").insert(obj("content", "论坛系统维护公告", "href", "forum.php?mod=app_notice&id=1"));
        String[][] menus = {{"内测中心", "forum.php?mod=app_beta", "9999"}, {"爱拍", "forum.php?mod=app_topic_index", "9998"},
                {"签到", "1", "9997"}, {"产品反馈", "forum.php?mod=app_feedback", "9996"},
                {"积分商城", "forum.php?mod=app_vip", "9995"}, {"我要求助", "forum.php?mod=app_help", "9994"}};
        for (String[] menu : menus) {
            t("section_menu").insert(obj("title", menu[0], "href", menu[1], "newid", menu[2], "img", PICTURE));
        }
        t("start_ad").insert(obj("title", "新品发布", "href", "forum.php?mod=app_thread_detail&tid=1&&&hashead",
                "picture", "https://forum.example/static/ad.png"));
        String[][] tabs = {{"首页", "Home"}, {"圈子", "Forums"}, {"发帖", "Post"}, {"活动", "Events"}, {"我的", "Me"},
                {"消息", "Messages"}};
        for (String[] tab : tabs) {
            t("bottom_menu").insert(obj("newtitle", tab[0], "newtitle_en", tab[1], "newtitle_zh_tw", tab[0],
                    "title", tab[0], "img", PICTURE, "img_active", PICTURE, "status", "1"));
        }
        t("hot_search").insert(obj("words", "续航", "type", "1"));
        t("hot_search").insert(obj("words", "夜景", "type", "1"));
        t("hot_search").insert(obj("words", "shutter", "type", "3"));

        t("follows").insert(obj("uid", a, "followuid", c, "dateline", now()));
        t("follows").insert(obj("uid", c, "followuid", a, "dateline", now()));
        t("follows").insert(obj("uid", m, "followuid", a, "dateline", now()));
        t("favourites").insert(obj("uid", a, "tid", 4, "dateline", now()));

        notify(a, "post", c, 1, "回复了你的帖子");
        notify(a, "at", c, 3, "在帖子中提到了你");
        notify(a, "app", m, 2, "赞了你的帖子");
        notify(a, "system", 0, 0, "欢迎加入论坛");
        t("common_msg").insert(obj("uid", a, "type", "1", "message", "你的帖子已被设为精华", "href", "", "status", "0",
                "dateline", now()));
        t("common_msg").insert(obj("uid", a, "type", "2", "message", "系统将于今晚维护", "href", "", "status", "0",
                "dateline", now()));

        State.Table tasks = t("tasks");
        tasks.insert(obj("name", "新手上路", "kind", "newer_task", "bonus", "10", "csc", "金币",
                "description", "完善个人资料", "period", "0", "reward", "金币 10"));
        tasks.insert(obj("name", "每日发帖", "kind", "daily_task", "bonus", "5", "csc", "金币",
                "description", "每天发表一个主题", "period", "1", "reward", "金币 5"));
        tasks.insert(obj("name", "签到达人", "kind", "achievement_task", "bonus", "50", "csc", "金币",
                "description", "累计签到 30 天", "period", "0", "reward", "金币 50"));

        State.Table betas = t("betas");
        betas.insert(obj("name", "X1 系统公测", "title", "X1 新系统抢先体验", "status", "open", "allow", "200",
                "icon", PICTURE, "questionnaire_link", "forum.php?mod=app_questionnaire&id=1",
                "start", "2026-12-01", "end", "2027-01-31", "test_start", "2027-01-05", "test_end", "2027-02-28",
                "conditions", list("中级会员及以上", "使用 X1 手机"), "features", list("全新相机", "更长续航"),
                "steps", list("报名", "审核", "升级", "反馈")));
        betas.insert(obj("name", "X0 系统内测", "title", "X0 旧版内测", "status", "closed", "allow", "100",
                "icon", PICTURE, "questionnaire_link", "", "start", "2026-01-01", "end", "2026-02-01",
                "test_start", "2026-02-05", "test_end", "2026-03-01",
                "conditions", list("初级会员及以上"), "features", list("系统稳定性"), "steps", list("报名", "反馈")));
        t("applications").insert(obj("bid", 1, "uid", c, "status", "0", "model", "X1", "version", "1.0",
                "realname", "张三", "imei1", "860000000000001", "imei2", "", "meid", "", "dateline", now()));
        t("feedback").insert(obj("bid", 1, "uid", c, "type", "bug", "title", "相机偶尔闪退",
                "description", "夜景模式下拍照闪退", "status", "0", "create_at", now()));
        t("product_models").insert(obj("phone_type", "X1", "roms", list("1.0", "1.1")));
        t("product_models").insert(obj("phone_type", "X0", "roms", list("0.9")));
    }

    static List<String> list(String... items) {
        return java.util.Arrays.asList(items);
    }

    JsonObject addThread(int fid, int typeid, String subject, String message, int authorid, int views, boolean top,
                         boolean useful) {
        return t("threads").insert(obj("fid", fid, "typeid", typeid, "subject", subject, "message", message,
                "authorid", authorid, "views", views, "replies", 0, "recommend_add", 0, "is_top", top ? 1 : 0,
                "useful", useful ? 1 : 0, "dateline", now(), "lastpost", now(), "attachment", new JsonArray(),
                "video", ""));
    }

    void addReply(int tid, int uid, String message) {
        JsonObject thread = t("threads").find(tid);
        t("posts").insert(obj("tid", tid, "uid", uid, "message", message, "dateline", now()));
        thread.addProperty("replies", n(thread, "replies") + 1);
        thread.addProperty("lastpost", now());
    }

    void notify(int uid, String kind, int from, int tid, String note) {
        t("notifications").insert(obj("uid", uid, "kind", kind, "from", from, "tid", tid, "note", note,
                "isnew", "1", "dateline", now()));
    }

    // ------------------------------------------------------------------------------------------- rows

    JsonObject threadRow(JsonObject thread) {
        int author = n(thread, "authorid");
        JsonObject row = obj("tid", String.valueOf(n(thread, "id")), "fid", String.valueOf(n(thread, "fid")),
                "typeid", String.valueOf(n(thread, "typeid")), "subject", s(thread, "subject"),
                "message", s(thread, "message"), "dateline", s(thread, "dateline"), "uid", String.valueOf(author),
                "authorid", String.valueOf(author), "author", name(author), "avatar", s(user(author), "avatar"),
                "grouptitle", s(user(author), "grouptitle"), "set_red_grouptitle", s(user(author), "grouptitle"),
                "views", String.valueOf(n(thread, "views")), "replies", String.valueOf(n(thread, "replies")),
                "recommend_add", String.valueOf(n(thread, "recommend_add")), "is_top", String.valueOf(n(thread, "is_top")),
                "is_up", "0", "stamp", "", "type", "0", "special", "0", "thread_type", "0", "pid", "0",
                "groupid", s(user(author), "groupid"), "verified_realname", "", "author_vip", false,
                "attachment", thread.get("attachment"), "thumbnail", "", "thumbnail_new", "",
                "href", "forum.php?mod=app_thread_detail&tid=" + n(thread, "id"), "title", s(thread, "subject"));
        return row;
    }

    List<JsonObject> threadRows(Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject thread : newestFirst(t("threads").where(test))) {
            rows.add(threadRow(thread));
        }
        return rows;
    }

    JsonObject sectionRow(JsonObject section, int uid) {
        int fid = n(section, "id");
        int subs = t("sections").where(row -> n(row, "parent") == fid && "sub".equals(s(row, "type"))).size();
        return obj("fid", String.valueOf(fid), "name", s(section, "name"), "icon", PICTURE,
                "type", s(section, "type"), "sub_section", String.valueOf(subs),
                "collection", collected(uid, fid) ? "1" : "0");
    }

    boolean collected(int uid, int fid) {
        return !t("section_collect").where(row -> n(row, "uid") == uid && n(row, "fid") == fid).isEmpty();
    }

    JsonObject userRow(int uid) {
        JsonObject user = user(uid);
        return obj("uid", String.valueOf(uid), "username", s(user, "username"), "avatar", s(user, "avatar"),
                "author_vip", false);
    }

    boolean follows(int uid, int other) {
        return !t("follows").where(row -> n(row, "uid") == uid && n(row, "followuid") == other).isEmpty();
    }

    int count(String table, Predicate<JsonObject> test) {
        return t(table).where(test).size();
    }

    // ------------------------------------------------------------------------------------------- operations

    void define() {
        defineHome();
        defineForums();
        defineSearch();
        defineAccount();
        defineMe();
        defineMessages();
        defineSign();
        defineTasks();
        defineBeta();
    }

    void defineHome() {
        acts.put("index_banner", req -> {
            JsonObject body = ok("result", t("banners").all());
            body.addProperty("titleStyle", "1");
            return body;
        });
        acts.put("roll_board", req -> ok("result", t("roll_board").all()));
        acts.put("section_menu", req -> ok("result", t("section_menu").all()));
        acts.put("start_ad", req -> {
            JsonObject body = ok("result", t("start_ad").all());
            body.addProperty("latestTime", today());
            return body;
        });
        acts.put("bottom_menu_icon", req -> ok("result", t("bottom_menu").all()));
        acts.put("hot_thread", req -> {
            List<JsonObject> threads = t("threads").all();
            threads.sort((a, b) -> n(b, "views") - n(a, "views"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject thread : threads.subList(0, Math.min(5, threads.size()))) {
                rows.add(threadRow(thread));
            }
            return ok("result", rows);
        });
        acts.put("thread", req -> page(threadRows(row -> true), req.page(), "result"));
        acts.put("check_login", req -> {
            State.User user = req.user();
            if (user == null || !String.valueOf(user.id).equals(req.p("uid"))) {
                throw new Refused(NOT_LOGGED_IN, "登录已失效");
            }
            JsonObject info = obj("uid", user.id, "token", user.token, "username", s(user.json, "username"),
                    "nickname", s(user.json, "username"), "mobile", user.phone, "email", s(user.json, "email"),
                    "userno", String.valueOf(user.id), "area", "CN", "avatar", obj("big", PICTURE, "middle", PICTURE,
                            "small", PICTURE, "real", PICTURE));
            return ok("userInfo", info);
        });
        acts.put("verified_status", req -> {
            JsonObject body = ok();
            body.addProperty("status", s(req.login().json, "verified"));
            return body;
        });
    }

    void defineForums() {
        acts.put("section_list/list", req -> {
            State.User user = req.user();
            int uid = user == null ? 0 : user.id;
            List<JsonObject> groups = new ArrayList<>();
            for (JsonObject group : t("sections").where(row -> "group".equals(s(row, "type")))) {
                List<JsonObject> subs = new ArrayList<>();
                for (JsonObject forum : t("sections").where(row -> n(row, "parent") == n(group, "id"))) {
                    subs.add(sectionRow(forum, uid));
                }
                groups.add(obj("fid", String.valueOf(n(group, "id")), "name", s(group, "name"), "type", "group",
                        "sub", subs));
            }
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject collect : t("section_collect").where(row -> n(row, "uid") == uid)) {
                mine.add(sectionRow(t("sections").find(n(collect, "fid")), uid));
            }
            JsonObject body = ok("resultSection", groups);
            body.add("resultMySection", json(mine));
            return body;
        });
        acts.put("section_list/section_collect", req -> {
            State.User user = req.login();
            JsonArray ids = JsonParser.parseString(req.p("section_ids").isEmpty() ? "[]" : req.p("section_ids"))
                    .getAsJsonArray();
            for (JsonObject row : t("section_collect").where(row -> n(row, "uid") == user.id)) {
                t("section_collect").remove(n(row, "id"));
            }
            for (JsonElement id : ids) {
                if (t("sections").find(id.getAsInt()) == null) {
                    throw new Refused(1, "版块不存在");
                }
                t("section_collect").insert(obj("uid", user.id, "fid", id.getAsInt()));
            }
            return ok();
        });
        acts.put("section_list/sub_section", req -> {
            int fid = Integer.parseInt(req.required("fid", "缺少版块"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject sub : t("sections").where(row -> n(row, "parent") == fid)) {
                rows.add(obj("fid", String.valueOf(n(sub, "id")), "name", s(sub, "name"), "icon", PICTURE,
                        "type", s(sub, "type")));
            }
            return ok("result", rows);
        });
        acts.put("forum_section/section_info", req -> {
            JsonObject section = section(req);
            int fid = n(section, "id");
            List<JsonObject> types = new ArrayList<>();
            for (JsonObject type : t("thread_types").where(row -> n(row, "fid") == fid)) {
                types.add(obj("typeid", String.valueOf(n(type, "id")), "name", s(type, "name")));
            }
            JsonObject body = ok("sectionInfo", obj("name", s(section, "name"), "icon", PICTURE,
                    "posts", String.valueOf(count("threads", row -> n(row, "fid") == fid)),
                    "favtimes", String.valueOf(count("section_collect", row -> n(row, "fid") == fid)),
                    "moderators", list(moderator.name())));
            body.add("threadClass", json(types));
            return body;
        });
        acts.put("forum_section/section_detail", req -> {
            JsonObject section = section(req);
            int fid = n(section, "id");
            String uid = req.p("uid");
            JsonObject body = ok("forumInfo", obj("icon", PICTURE, "name", s(section, "name"),
                    "posts", String.valueOf(count("threads", row -> n(row, "fid") == fid)),
                    "favtimes", String.valueOf(count("section_collect", row -> n(row, "fid") == fid))));
            body.addProperty("collection", !uid.isEmpty() && collected(Integer.parseInt(uid), fid) ? "1" : "0");
            body.addProperty("description", s(section, "description"));
            body.add("moderators", json(list()));
            body.getAsJsonArray("moderators").add(obj("uid", String.valueOf(moderator.id), "username", moderator.name(), "avatar", PICTURE));
            return body;
        });
        acts.put("forum_section/collect_section", req -> {
            State.User user = req.login();
            int fid = n(section(req), "id");
            if (!collected(user.id, fid)) {
                t("section_collect").insert(obj("uid", user.id, "fid", fid));
            }
            return ok();
        });
        acts.put("forum_section/remove_collect_section", req -> {
            State.User user = req.login();
            int fid = n(section(req), "id");
            for (JsonObject row : t("section_collect").where(r -> n(r, "uid") == user.id && n(r, "fid") == fid)) {
                t("section_collect").remove(n(row, "id"));
            }
            return ok();
        });
        acts.put("forum_section/thread_stick", req -> {
            int fid = n(section(req), "id");
            List<JsonObject> rows = threadRows(row -> n(row, "fid") == fid && n(row, "is_top") == 1);
            JsonObject body = ok("result", rows);
            body.addProperty("totalNum", rows.size());
            return body;
        });
        acts.put("forum_section/more_stick", req -> {
            int fid = n(section(req), "id");
            String typeid = req.p("typeid");
            return ok("result", threadRows(row -> n(row, "fid") == fid && n(row, "is_top") == 1
                    && ("-1".equals(typeid) || typeid.isEmpty() || typeid.equals(String.valueOf(n(row, "typeid"))))));
        });
        acts.put("forum_section/thread_list", req -> {
            int fid = n(section(req), "id");
            boolean useful = "1".equals(req.p("thread_type"));
            List<JsonObject> threads = t("threads").where(row -> n(row, "fid") == fid && (!useful || n(row, "useful") == 1));
            String order = "lastpost".equals(req.p("orderby")) ? "lastpost" : "id";
            threads.sort((a, b) -> "id".equals(order) ? n(b, "id") - n(a, "id") : s(b, "lastpost").compareTo(s(a, "lastpost")));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject thread : threads) {
                rows.add(threadRow(thread));
            }
            JsonObject body = page(rows, req.page(), "result");
            body.addProperty("dTag", req.call.intParam("dTag", 0));
            return body;
        });
        acts.put("forum_section/post_thread", req -> {
            State.User user = req.login();
            int fid = n(section(req), "id");
            String subject = req.required("subject", "请输入标题");
            String message = req.required("message", "请输入内容");
            JsonObject thread = addThread(fid, 0, subject, message, user.id, 0, false, false);
            JsonArray attachment = new JsonArray();
            for (String key : req.p("attachment").split(",")) {
                if (!key.isEmpty()) {
                    attachment.add(key);
                }
            }
            thread.add("attachment", attachment);
            thread.addProperty("video", req.p("video"));
            JsonObject body = ok();
            body.addProperty("tid", n(thread, "id"));
            return body;
        });
        acts.put("forum_section/product_model_base", req -> {
            List<JsonObject> sections = new ArrayList<>();
            for (JsonObject group : t("sections").where(row -> "group".equals(s(row, "type")))) {
                List<JsonObject> subs = new ArrayList<>();
                for (JsonObject forum : t("sections").where(row -> n(row, "parent") == n(group, "id"))) {
                    subs.add(obj("fid", String.valueOf(n(forum, "id")), "name", s(forum, "name")));
                }
                sections.add(obj("fid", String.valueOf(n(group, "id")), "name", s(group, "name"), "sub", subs));
            }
            List<JsonObject> phones = new ArrayList<>();
            for (JsonObject model : t("product_models").all()) {
                List<JsonObject> roms = new ArrayList<>();
                int i = 1;
                for (JsonElement rom : model.getAsJsonArray("roms")) {
                    roms.add(obj("rom_id", n(model, "id") * 10 + i++ + "", "rom", rom.getAsString()));
                }
                phones.add(obj("phone_type_id", String.valueOf(n(model, "id")), "phone_type", s(model, "phone_type"),
                        "rom_list", roms));
            }
            JsonObject body = ok("result", obj("section_list", sections, "phone_list", phones));
            body.addProperty("totalpage", "1");
            return body;
        });
        Act feedback = req -> {
            State.User user = req.login();
            String subject = req.required("subject", "请输入标题");
            String message = req.required("message", "请输入问题描述");
            t("couple").insert(obj("uid", user.id, "kind", req.p("act"), "fid", req.p("fid"), "subject", subject,
                    "message", message, "phone_type", req.p("phone_type"), "rom", req.p("rom"),
                    "attachment", req.p("attachment"), "dateline", now()));
            return ok();
        };
        acts.put("forum_section/post_bug", feedback);
        acts.put("forum_section/post_suggest", feedback);
        acts.put("friend", req -> {
            State.User user = req.login();
            if ("search".equals(req.p("type"))) {
                String key = req.p("keywords").trim();
                List<JsonObject> rows = new ArrayList<>();
                for (State.User other : forumUsers()) {
                    if (!key.isEmpty() && other.id != user.id && s(other.json, "username").contains(key)) {
                        rows.add(userRow(other.id));
                    }
                }
                return ok("data", rows);
            }
            List<JsonObject> recent = new ArrayList<>();
            List<JsonObject> following = new ArrayList<>();
            for (JsonObject follow : t("follows").where(row -> n(row, "uid") == user.id)) {
                JsonObject row = userRow(n(follow, "followuid"));
                following.add(row);
                JsonObject contact = row.deepCopy();
                contact.addProperty("summary", s(user(n(follow, "followuid")), "grouptitle"));
                recent.add(contact);
            }
            JsonObject body = ok("recentContact", recent);
            body.add("followMine", json(following));
            return body;
        });
    }

    JsonObject section(Req req) throws Refused {
        String fid = req.p("fid");
        JsonObject section = fid.matches("\\d+") ? t("sections").find(Integer.parseInt(fid)) : null;
        if (section == null) {
            throw new Refused(1, "版块不存在");
        }
        return section;
    }

    void defineSearch() {
        acts.put("search/hot_search", req -> {
            String type = req.p("type");
            return ok("result", t("hot_search").where(row -> type.isEmpty() || type.equals(s(row, "type"))));
        });
        acts.put("search/search_result", req -> {
            String key = req.p("keywords").trim();
            List<JsonObject> rows = new ArrayList<>();
            if ("3".equals(req.p("type"))) {
                for (State.User user : forumUsers()) {
                    if (!key.isEmpty() && s(user.json, "username").toLowerCase(Locale.ROOT).contains(key.toLowerCase(Locale.ROOT))) {
                        int uid = user.id;
                        JsonObject row = userRow(uid);
                        row.addProperty("follower", String.valueOf(count("follows", f -> n(f, "followuid") == uid)));
                        rows.add(row);
                    }
                }
            } else if (!key.isEmpty()) {
                rows = threadRows(row -> s(row, "subject").contains(key) || s(row, "message").contains(key));
            }
            JsonObject body = page(rows, req.page(), "result");
            body.addProperty("totalPage", (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            if (rows.isEmpty()) {
                // An empty result is an answer, not a failure: the screens show "0 results".
                body.addProperty("errCode", 0);
                body.addProperty("errMsg", "ok");
            }
            return body;
        });
    }

    void defineAccount() {
        acts.put("login", req -> {
            Integer uid = accountTokens.get(req.p("token"));
            if (uid == null) {
                throw new Refused(1, "授权失败");
            }
            return loginAnswer(state.user(uid));
        });
        acts.put("logout", req -> {
            req.login().token = null;
            return ok();
        });
        acts.put("common/captcha", req -> {
            String token = Long.toHexString(random.nextLong());
            String text = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
            captchas.put(token, text);
            return ok("result", obj("token", token, "captcha", Base64.getEncoder().encodeToString(png()), "format", "png"));
        });
        acts.put("login/sendSms", req -> {
            String mobile = req.required("mobile", "请输入手机号");
            checkCaptcha(req);
            if ("changepwd".equals(req.p("scene")) && state.userByPhone(mobile) == null) {
                throw new Refused(1, "该手机号未注册");
            }
            smsCodes.put(mobile, String.format(Locale.ROOT, "%06d", random.nextInt(1000000)));
            return ok();
        });
        acts.put("login/resetPassword", req -> {
            String mobile = req.required("mobile", "请输入手机号");
            State.User user = state.userByPhone(mobile);
            if (user == null) {
                throw new Refused(1, "该手机号未注册");
            }
            checkSms(req, mobile);
            user.password = req.required("password", "请输入新密码");
            smsCodes.remove(mobile);
            return ok();
        });
        acts.put("authorize/bind", req -> {
            String mobile = req.required("mobile", "请输入手机号");
            checkSms(req, mobile);
            State.User user = state.userByPhone(mobile);
            if (user == null) {
                user = addUser("user" + mobile.substring(Math.max(0, mobile.length() - 4)), mobile, "", "新手上路", false);
            }
            user.json.addProperty(req.p("type") + "_openid", req.p("openid"));
            smsCodes.remove(mobile);
            return loginAnswer(user);
        });
    }

    void checkCaptcha(Req req) throws Refused {
        String expected = captchas.remove(req.p("captcha_token"));
        if (expected == null || !expected.equals(req.p("captcha_graph"))) {
            throw new Refused(1, "图形验证码错误");
        }
    }

    void checkSms(Req req, String mobile) throws Refused {
        String code = smsCodes.get(mobile);
        if (code == null || !code.equals(req.p("captcha"))) {
            throw new Refused(1, "短信验证码错误");
        }
    }

    JsonObject loginAnswer(State.User user) {
        String jwt = state.logIn(user);
        JsonObject result = obj("jwt", jwt, "user", obj("uid", user.id, "username", s(user.json, "username"),
                "nickname", s(user.json, "username"), "mobile", user.phone, "email", s(user.json, "email"),
                "userno", String.valueOf(user.id), "avatar", s(user.json, "avatar"), "area", "CN", "token", jwt,
                "verified", s(user.json, "verified")));
        return ok("result", result);
    }

    /** A small PNG (the picture captcha, banners, avatars). */
    public static byte[] png() {
        try {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(120, 60,
                    java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.setColor(new java.awt.Color(0x4c8dae));
            g.fillRect(0, 0, 120, 60);
            g.dispose();
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    void defineMe() {
        acts.put("personal_center", req -> {
            State.User user = req.login();
            JsonObject json = user.json;
            int uid = user.id;
            int credits = n(json, "credits");
            JsonObject group = obj("is_admin", n(json, "is_admin") == 1, "percent", Math.min(1f, credits / 200f),
                    "current", obj("grouptitle", s(json, "grouptitle"), "creditshigher", "100", "creditslower", "200"),
                    "next", obj("grouptitle", "高级会员", "creditshigher", "200", "creditslower", "500"));
            int signs = count("signs", row -> n(row, "uid") == uid);
            return ok("result", obj("uid", String.valueOf(uid), "username", s(json, "username"),
                    "avatar", s(json, "avatar"), "grouptitle", s(json, "grouptitle"),
                    "follower", String.valueOf(count("follows", row -> n(row, "followuid") == uid)),
                    "following", String.valueOf(count("follows", row -> n(row, "uid") == uid)),
                    "extcredits1", String.valueOf(n(json, "extcredits1")), "extcredits2", String.valueOf(n(json, "extcredits2")),
                    "credits", String.valueOf(credits), "isSign", signedToday(uid) ? "1" : "0",
                    "signDays", String.valueOf(signs), "vip", 0,
                    "unread_num", count("notifications", row -> n(row, "uid") == uid && "1".equals(s(row, "isnew"))),
                    "verified", s(json, "verified"),
                    "posts", String.valueOf(count("threads", row -> n(row, "authorid") == uid)),
                    "visitors", "0", "group", group, "bgimg", s(json, "bgimg")));
        });
        Act profile = req -> {
            State.User user = req.login();
            JsonObject json = user.json;
            boolean applied = !t("applications").where(row -> n(row, "uid") == user.id).isEmpty();
            return ok("result", obj("id", user.id, "username", s(json, "username"), "nickname", s(json, "username"),
                    "province", s(json, "province"), "city", s(json, "city"), "avatar", s(json, "avatar"),
                    "grouptitle", s(json, "grouptitle"), "groupid", s(json, "groupid"), "mobile", user.phone,
                    "is_admin", n(json, "is_admin"), "gender", s(json, "gender"),
                    "beta", obj("applied", applied ? "1" : "0"),
                    "attr", obj("description", s(json, "description"), "allowModNickname", 1)));
        };
        acts.put("user_info", profile);
        acts.put("profile/get", profile);
        acts.put("profile", profile);
        acts.put("profile/update", req -> {
            State.User user = req.login();
            if (req.call.params.containsKey("nickname")) {
                user.json.addProperty("username", req.required("nickname", "昵称不能为空"));
                user.json.addProperty("nickname", s(user.json, "username"));
            }
            if (req.call.params.containsKey("avatar")) {
                user.json.addProperty("avatar", req.required("avatar", "头像不能为空"));
            }
            if (req.call.params.containsKey("province")) {
                user.json.addProperty("province", req.p("province"));
                user.json.addProperty("city", req.p("city"));
            }
            if (req.call.params.containsKey("gender")) {
                user.json.addProperty("gender", req.p("gender"));
            }
            return ok();
        });
        acts.put("user_home", req -> {
            String id = req.p("uid");
            State.User user = id.matches("\\d+") ? state.user(Integer.parseInt(id)) : null;
            if (user == null) {
                throw new Refused(1, "用户不存在");
            }
            int uid = user.id;
            String me = req.p("m_uid");
            boolean following = me.matches("\\d+") && follows(Integer.parseInt(me), uid);
            return ok("userInfo", obj("username", s(user.json, "username"), "avatar", s(user.json, "avatar"),
                    "verified", s(user.json, "verified"),
                    "follower", String.valueOf(count("follows", row -> n(row, "followuid") == uid)),
                    "following", String.valueOf(count("follows", row -> n(row, "uid") == uid)),
                    "is_follw", following ? "1" : "0", "author_vip", false,
                    "nubia_credits", String.valueOf(n(user.json, "credits")),
                    "nubia_num", String.valueOf(count("threads", row -> n(row, "authorid") == uid)),
                    "expen_num", String.valueOf(n(user.json, "extcredits1")), "grouptitle", s(user.json, "grouptitle")));
        });
        acts.put("user_home/thread", req -> {
            String id = req.p("uid");
            int uid = id.matches("\\d+") ? Integer.parseInt(id) : 0;
            JsonObject body = page(threadRows(row -> n(row, "authorid") == uid), req.page(), "threadList");
            return body;
        });
        acts.put("user_follow", req -> {
            State.User user = req.login();
            String id = req.p("followuid");
            if (!id.matches("\\d+") || state.user(Integer.parseInt(id)) == null) {
                throw new Refused(1, "用户不存在");
            }
            int other = Integer.parseInt(id);
            if (other == user.id) {
                throw new Refused(1, "不能关注自己");
            }
            if (!follows(user.id, other)) {
                t("follows").insert(obj("uid", user.id, "followuid", other, "dateline", now()));
            }
            return ok();
        });
        acts.put("follow_friend/cancel_follow", req -> {
            State.User user = req.login();
            String other = req.p("followuid");
            for (JsonObject row : t("follows").where(r -> n(r, "uid") == user.id && String.valueOf(n(r, "followuid")).equals(other))) {
                t("follows").remove(n(row, "id"));
            }
            return ok();
        });
        acts.put("follow_friend/follow", req -> {
            State.User user = req.login();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject follow : newestFirst(t("follows").where(row -> n(row, "uid") == user.id))) {
                int other = n(follow, "followuid");
                rows.add(obj("followuid", String.valueOf(other), "fusername", name(other),
                        "avatar", s(user(other), "avatar"),
                        "followNum", String.valueOf(count("follows", row -> n(row, "followuid") == other))));
            }
            return page(rows, req.page(), "result");
        });
        acts.put("follow_friend/follower", req -> {
            State.User user = req.login();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject follow : newestFirst(t("follows").where(row -> n(row, "followuid") == user.id))) {
                int other = n(follow, "uid");
                rows.add(obj("uid", String.valueOf(other), "username", name(other), "avatar", s(user(other), "avatar"),
                        "followNum", String.valueOf(count("follows", row -> n(row, "followuid") == other)),
                        "mutual", follows(user.id, other) ? "1" : "0"));
            }
            return page(rows, req.page(), "result");
        });
        acts.put("collection_threads/list", req -> {
            State.User user = req.login();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject favourite : newestFirst(t("favourites").where(row -> n(row, "uid") == user.id))) {
                JsonObject thread = t("threads").find(n(favourite, "tid"));
                if (thread != null) {
                    rows.add(obj("favid", String.valueOf(n(favourite, "id")), "tid", String.valueOf(n(thread, "id")),
                            "title", s(thread, "subject"), "replies", String.valueOf(n(thread, "replies")),
                            "views", String.valueOf(n(thread, "views")), "dateline", s(favourite, "dateline")));
                }
            }
            JsonObject body = page(rows, req.page(), "result");
            body.addProperty("totalPage", (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            body.addProperty("curPage", req.page());
            return body;
        });
        acts.put("collection_threads/del", req -> {
            State.User user = req.login();
            for (String favid : req.required("favids", "请选择收藏").split(",")) {
                JsonObject row = favid.matches("\\d+") ? t("favourites").find(Integer.parseInt(favid)) : null;
                if (row == null || n(row, "uid") != user.id) {
                    throw new Refused(1, "收藏不存在");
                }
                t("favourites").remove(n(row, "id"));
            }
            return ok();
        });
        acts.put("my_thread/thread_list", req -> {
            State.User user = req.login();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject thread : newestFirst(t("threads").where(row -> n(row, "authorid") == user.id))) {
                JsonObject row = threadRow(thread);
                rows.add(obj("dateline", s(row, "dateline"), "tid", s(row, "tid"), "special", "0",
                        "subject", s(row, "subject"), "views", s(row, "views"), "replies", s(row, "replies"),
                        "href", s(row, "href")));
            }
            return page(rows, req.page(), "result");
        });
        acts.put("my_thread/reply_thread_list", req -> {
            State.User user = req.login();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject post : newestFirst(t("posts").where(row -> n(row, "uid") == user.id))) {
                JsonObject thread = t("threads").find(n(post, "tid"));
                int author = n(thread, "authorid");
                rows.add(obj("avatar", s(user(author), "avatar"), "username", name(author),
                        "tid", String.valueOf(n(thread, "id")), "subject", s(thread, "subject"),
                        "message", s(thread, "message"), "replyTime", s(post, "dateline"),
                        "pid", String.valueOf(n(post, "id")), "thumb", "", "reply", s(post, "message"), "special", "0",
                        "href", "forum.php?mod=app_thread_detail&tid=" + n(thread, "id"), "thread_type", "0"));
            }
            return page(rows, req.page(), "result");
        });
        acts.put("mobile_tail", req -> {
            State.User user = req.login();
            if (s(user.json, "mobile_tail").isEmpty()) {
                throw new Refused(EMPTY, "未设置小尾巴");
            }
            JsonObject body = ok();
            body.addProperty("mobilTail", s(user.json, "mobile_tail"));
            body.addProperty("create_at", s(user.json, "mobile_tail_at"));
            return body;
        });
        acts.put("mobile_tail/edit", req -> {
            State.User user = req.login();
            String name = req.required("name", "小尾巴不能为空");
            if (name.length() > 20) {
                throw new Refused(1, "小尾巴不能超过 20 个字");
            }
            user.json.addProperty("mobile_tail", name);
            user.json.addProperty("mobile_tail_at", now());
            JsonObject body = ok();
            body.addProperty("mobilTail", name);
            body.addProperty("create_at", now());
            return body;
        });
        acts.put("personal_bgimg/getbg", req -> {
            State.User user = req.login();
            List<JsonObject> rows = new ArrayList<>();
            rows.add(obj("bgimg", "https://forum.example/static/bg1.png", "type", "0", "id", "1"));
            rows.add(obj("bgimg", "https://forum.example/static/bg2.png", "type", "0", "id", "2"));
            for (JsonObject own : t("bgimgs").where(row -> n(row, "uid") == user.id)) {
                rows.add(obj("bgimg", s(own, "bgimg"), "type", "1", "id", String.valueOf(n(own, "id") + 100)));
            }
            return ok("result", rows);
        });
        acts.put("personal_bgimg/upload", req -> {
            State.User user = req.login();
            String url = req.required("attachment", "请选择图片");
            t("bgimgs").insert(obj("uid", user.id, "bgimg", url));
            user.json.addProperty("bgimg", url);
            JsonObject body = ok();
            body.addProperty("imgUrl", url);
            return body;
        });
        acts.put("personal_bgimg/delbg", req -> {
            State.User user = req.login();
            String id = req.p("img_id");
            int own = id.matches("\\d+") ? Integer.parseInt(id) - 100 : -1;
            JsonObject row = t("bgimgs").find(own);
            if (row == null || n(row, "uid") != user.id) {
                throw new Refused(1, "只能删除自己上传的背景");
            }
            t("bgimgs").remove(own);
            return ok();
        });
        acts.put("upload", req -> {
            String th = req.p("th");
            String key = "forum/" + (t("uploads").all().size() + 1) + ".png";
            t("uploads").insert(obj("key", key, "type", req.p("type")));
            String url = "https://forum.example/static/" + key.replace('/', '_');
            return ok("result", obj("path", key, "uri", url, "th", th.matches("\\d+") ? Integer.parseInt(th) : 0,
                    "width", "120", "file_size", 1024, "file_path", key, "attachment", url,
                    "host", "https://forum.example/"));
        });
        acts.put("upload/ossToken", req -> {
            req.login();
            return ok("result", obj("SecurityToken", "sts-" + random.nextInt(100000), "AccessKeyId", "stand-in",
                    "AccessKeySecret", "stand-in", "Expiration", "2099-01-01T00:00:00Z", "bucket", "forum",
                    "endpoint", "http://" + EditRoutes.OSS_HOST));
        });
        acts.put("user_level", req -> {
            State.User user = req.login();
            JsonObject body = ok();
            body.addProperty("score", String.valueOf(n(user.json, "credits")));
            body.addProperty("level", s(user.json, "grouptitle"));
            body.add("levelInfo", json(list()));
            String[][] levels = {{"初级会员", "0"}, {"中级会员", "100"}, {"高级会员", "200"}, {"资深会员", "500"}};
            for (String[] level : levels) {
                body.getAsJsonArray("levelInfo").add(obj("grouptitle", level[0], "creditshigher", level[1]));
            }
            body.add("creditRule", json(list()));
            body.getAsJsonArray("creditRule").add(obj("rulename", "发表主题", "extcredits1", "2", "extcredits2", "1", "cycletype", "每天"));
            body.getAsJsonArray("creditRule").add(obj("rulename", "每日签到", "extcredits1", "1", "extcredits2", "0", "cycletype", "每天"));
            return body;
        });
        acts.put("user_medal", req -> {
            State.User user = req.login();
            return ok("result", user.json.getAsJsonArray("medals"));
        });
        acts.put("user_medal/add", req -> {
            State.User user = req.login();
            String name = req.required("name", "勋章不存在");
            JsonArray medals = user.json.getAsJsonArray("medals");
            for (JsonElement medal : medals) {
                if (name.equals(s(medal.getAsJsonObject(), "name"))) {
                    throw new Refused(1, "已领取该勋章");
                }
            }
            medals.add(obj("name", name, "img", PICTURE, "serial_number", req.p("serial_number")));
            return ok();
        });
    }

    void defineMessages() {
        acts.put("notification/index", req -> {
            State.User user = req.login();
            int uid = user.id;
            return ok("result", obj("postNum", unread(uid, "post"), "atNum", unread(uid, "at"), "appNum", unread(uid, "app"),
                    "sysNum", unread(uid, "system"), "isNewPpm", "0",
                    "commonUnreadNum", String.valueOf(count("common_msg", row -> n(row, "uid") == uid && "0".equals(s(row, "status"))))));
        });
        for (String kind : new String[]{"post", "at", "app", "system"}) {
            acts.put("notification/" + kind, req -> {
                State.User user = req.login();
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject note : newestFirst(t("notifications").where(row -> n(row, "uid") == user.id && kind.equals(s(row, "kind"))))) {
                    int from = n(note, "from");
                    JsonObject thread = t("threads").find(n(note, "tid"));
                    rows.add(obj("username", from == 0 ? "系统" : name(from), "avatar", PICTURE,
                            "dateline", s(note, "dateline"), "tid", String.valueOf(n(note, "tid")), "pid", "0",
                            "subject", thread == null ? "" : s(thread, "subject"), "thumb", "",
                            "message", s(note, "note"), "note", s(note, "note"), "comment", s(note, "note"),
                            "isnew", s(note, "isnew"), "href", thread == null ? "" : "forum.php?mod=app_thread_detail&tid=" + n(thread, "id"),
                            "thread_type", "0", "special", "0", "position", "1"));
                    note.addProperty("isnew", "0");
                }
                JsonObject body = page(rows, req.page(), "result");
                body.addProperty("dTag", req.call.intParam("dTag", 0));
                return body;
            });
        }
        acts.put("notification/commonMsg", req -> {
            State.User user = req.login();
            int uid = user.id;
            return ok("data", obj("adminUnReadNum", String.valueOf(count("common_msg", row -> n(row, "uid") == uid
                            && "1".equals(s(row, "type")) && "0".equals(s(row, "status")))),
                    "systemUnReadNum", String.valueOf(count("common_msg", row -> n(row, "uid") == uid
                            && "2".equals(s(row, "type")) && "0".equals(s(row, "status")))),
                    "commonUnreadNum", String.valueOf(count("common_msg", row -> n(row, "uid") == uid && "0".equals(s(row, "status"))))));
        });
        acts.put("common_msg/list", req -> {
            State.User user = req.login();
            String type = req.p("type");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject msg : newestFirst(t("common_msg").where(row -> n(row, "uid") == user.id && type.equals(s(row, "type"))))) {
                rows.add(obj("gpmid", String.valueOf(n(msg, "id")), "message", s(msg, "message"),
                        "dateline", s(msg, "dateline"), "status", s(msg, "status"), "href", s(msg, "href")));
            }
            JsonObject body = ok();
            List<JsonObject> page = new ArrayList<>();
            for (int i = (req.page() - 1) * PAGE_SIZE; i < Math.min(rows.size(), req.page() * PAGE_SIZE); i++) {
                page.add(rows.get(i));
            }
            body.add("data", obj("list", page));
            return body;
        });
        acts.put("common_msg/mark_readed", req -> {
            State.User user = req.login();
            for (JsonObject msg : ownMessages(req, user)) {
                msg.addProperty("status", "1");
            }
            return ok();
        });
        acts.put("common_msg/delete_msg", req -> {
            State.User user = req.login();
            for (JsonObject msg : ownMessages(req, user)) {
                t("common_msg").remove(n(msg, "id"));
            }
            return ok();
        });
    }

    String unread(int uid, String kind) {
        return String.valueOf(count("notifications", row -> n(row, "uid") == uid && kind.equals(s(row, "kind"))
                && "1".equals(s(row, "isnew"))));
    }

    List<JsonObject> ownMessages(Req req, State.User user) throws Refused {
        List<JsonObject> found = new ArrayList<>();
        for (String id : req.required("gpmid", "请选择消息").split(",")) {
            JsonObject msg = id.trim().matches("\\d+") ? t("common_msg").find(Integer.parseInt(id.trim())) : null;
            if (msg == null || n(msg, "uid") != user.id) {
                throw new Refused(1, "消息不存在");
            }
            found.add(msg);
        }
        return found;
    }

    // ------------------------------------------------------------------------------------------- check-in

    boolean signedToday(int uid) {
        return !t("signs").where(row -> n(row, "uid") == uid && today().equals(s(row, "day"))).isEmpty();
    }

    /** Days in a row up to the last check-in. */
    int lasted(int uid) {
        List<JsonObject> signs = t("signs").where(row -> n(row, "uid") == uid);
        return signs.isEmpty() ? 0 : n(signs.get(signs.size() - 1), "lasted");
    }

    JsonObject signResult(State.User user, JsonObject sign) {
        int uid = user.id;
        return obj("level", s(user.json, "grouptitle"), "avatar", s(user.json, "avatar"), "userName", s(user.json, "username"),
                "reward", String.valueOf(n(sign, "reward")), "extraReward", String.valueOf(n(sign, "extra")),
                "randomReward", String.valueOf(n(sign, "extra")), "lastedReward", String.valueOf(n(sign, "lastedReward")),
                "time", s(sign, "time"), "days", String.valueOf(count("signs", row -> n(row, "uid") == uid)),
                "lasted", String.valueOf(n(sign, "lasted")),
                "mdays", String.valueOf(count("signs", row -> n(row, "uid") == uid && s(row, "day").startsWith(today().substring(0, 7)))));
    }

    void defineSign() {
        acts.put("misign/sign", req -> {
            State.User user = req.login();
            int uid = user.id;
            List<JsonObject> signs = t("signs").where(row -> n(row, "uid") == uid);
            if (signedToday(uid)) {
                // A second check-in the same day earns nothing; the answer still carries today's check-in.
                JsonObject body = envelope(1, "今日已签到");
                body.add("result", signResult(user, signs.get(signs.size() - 1)));
                return body;
            }
            String yesterday = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                    .format(new Date(System.currentTimeMillis() - 24L * 3600 * 1000));
            boolean inRow = !signs.isEmpty() && yesterday.equals(s(signs.get(signs.size() - 1), "day"));
            int lasted = inRow ? lasted(uid) + 1 : 1;
            int reward = 5;
            int lastedReward = lasted % 7 == 0 ? 20 : 0;
            JsonObject sign = t("signs").insert(obj("uid", uid, "day", today(), "time", now(), "lasted", lasted,
                    "reward", reward, "extra", 0, "lastedReward", lastedReward));
            user.json.addProperty("credits", n(user.json, "credits") + reward + lastedReward);
            return ok("result", signResult(user, sign));
        });
        acts.put("sign_status", req -> {
            State.User user = req.login();
            JsonObject body = ok();
            body.addProperty("signStatus", signedToday(user.id) ? "1" : "0");
            body.addProperty("signLasted", String.valueOf(lasted(user.id)));
            return body;
        });
        acts.put("misign/info", req -> {
            State.User user = req.login();
            int lasted = signedToday(user.id) ? lasted(user.id) : 0;
            List<JsonObject> days = new ArrayList<>();
            for (int day = 1; day <= 7; day++) {
                days.add(obj("number", String.valueOf(day), "title", "第" + day + "天", "reward", day == 7 ? "25" : "5",
                        "signed", day <= lasted % 7 || (lasted > 0 && lasted % 7 == 0) ? "1" : "0",
                        "current", day == Math.max(1, lasted % 7 == 0 && lasted > 0 ? 7 : lasted % 7) ? "1" : "0"));
            }
            return ok("result", obj("description", "每日签到得 5 金币，连续签到 7 天额外得 20 金币。", "list", days));
        });
        acts.put("misign/sign_rank", req -> {
            State.User user = req.login();
            List<JsonObject> today = t("signs").where(row -> today().equals(s(row, "day")));
            List<JsonObject> rank = new ArrayList<>();
            int mine = 0;
            for (JsonObject sign : today) {
                int uid = n(sign, "uid");
                rank.add(obj("username", name(uid), "avatar", s(user(uid), "avatar"), "uid", String.valueOf(uid),
                        "time", s(sign, "time"), "lastreward", String.valueOf(n(sign, "reward")), "author_vip", false));
                if (uid == user.id) {
                    mine = rank.size();
                }
            }
            JsonObject body = ok("resultRank", rank);
            List<JsonObject> own = t("signs").where(row -> n(row, "uid") == user.id);
            body.add("resultUserInfo", obj("userName", s(user.json, "username"), "avatar", s(user.json, "avatar"),
                    "lastReward", own.isEmpty() ? "0" : String.valueOf(n(own.get(own.size() - 1), "reward")),
                    "rank", String.valueOf(mine), "author_vip", false));
            return body;
        });
    }

    // ------------------------------------------------------------------------------------------- tasks

    /** Task state of a user: "" (not taken), "applied", "done" (its condition met), "drawn". */
    String taskState(int uid, JsonObject task) {
        List<JsonObject> taken = t("task_users").where(row -> n(row, "uid") == uid && n(row, "task") == n(task, "id"));
        if (taken.isEmpty()) {
            return "";
        }
        JsonObject row = taken.get(0);
        if (!s(row, "drawn").isEmpty()) {
            return "drawn";
        }
        return taskDone(uid, task) ? "done" : "applied";
    }

    boolean taskDone(int uid, JsonObject task) {
        switch (s(task, "kind")) {
            case "daily_task":
                return !t("threads").where(row -> n(row, "authorid") == uid && s(row, "dateline").startsWith(today())).isEmpty();
            case "achievement_task":
                return count("signs", row -> n(row, "uid") == uid) >= 30;
            default:
                return !s(user(uid), "description").isEmpty() || !s(user(uid), "mobile_tail").isEmpty();
        }
    }

    JsonObject taskRow(int uid, JsonObject task) {
        String state = taskState(uid, task);
        // viewStatus as the task screens read it: 1 can apply, 4 in progress, 3 reward ready, 5 finished.
        String status = state.isEmpty() ? "1" : "applied".equals(state) ? "4" : "done".equals(state) ? "3" : "5";
        return obj("taskid", String.valueOf(n(task, "id")), "name", s(task, "name"), "csc", s(task, "csc"),
                "bonus", s(task, "bonus"), "description", s(task, "description"), "dateline", now(),
                "status", status, "viewStatus", status, "allowapply", state.isEmpty() ? "1" : "0",
                "last_post_time", "", "complete_condition", s(task, "description"), "applyperm", "所有会员",
                "period", s(task, "period"), "reward", s(task, "reward"));
    }

    void defineTasks() {
        acts.put("task/list", req -> {
            State.User user = req.login();
            JsonObject result = obj("newer_task", list(), "daily_task", list(), "achievement_task", list());
            for (JsonObject task : t("tasks").all()) {
                result.getAsJsonArray(s(task, "kind")).add(taskRow(user.id, task));
            }
            return ok("result", result);
        });
        acts.put("task/detail", req -> ok("result", taskRow(req.login().id, task(req))));
        acts.put("task/apply", req -> {
            State.User user = req.login();
            JsonObject task = task(req);
            if (!taskState(user.id, task).isEmpty()) {
                throw new Refused(1, "已经申请过该任务");
            }
            t("task_users").insert(obj("uid", user.id, "task", n(task, "id"), "drawn", ""));
            return ok();
        });
        acts.put("task/draw", req -> {
            State.User user = req.login();
            JsonObject task = task(req);
            String state = taskState(user.id, task);
            if (!"done".equals(state)) {
                throw new Refused(1, "drawn".equals(state) ? "奖励已领取" : "任务尚未完成");
            }
            t("task_users").where(row -> n(row, "uid") == user.id && n(row, "task") == n(task, "id")).get(0)
                    .addProperty("drawn", now());
            user.json.addProperty("credits", n(user.json, "credits") + Integer.parseInt(s(task, "bonus")));
            return ok();
        });
    }

    JsonObject task(Req req) throws Refused {
        String id = req.p("task_id");
        JsonObject task = id.matches("\\d+") ? t("tasks").find(Integer.parseInt(id)) : null;
        if (task == null) {
            throw new Refused(1, "任务不存在");
        }
        return task;
    }

    // ------------------------------------------------------------------------------------------- closed beta

    JsonObject beta(Req req) throws Refused {
        String id = req.p("id");
        JsonObject beta = id.matches("\\d+") ? t("betas").find(Integer.parseInt(id)) : null;
        if (beta == null) {
            throw new Refused(1, "内测不存在");
        }
        return beta;
    }

    JsonObject betaRow(JsonObject beta) {
        int bid = n(beta, "id");
        int applies = count("applications", row -> n(row, "bid") == bid);
        // 0 open, 1 full, 2 closed (the detail screen's codes).
        String status = "closed".equals(s(beta, "status")) ? "2" : applies >= Integer.parseInt(s(beta, "allow")) ? "1" : "0";
        return obj("id", bid, "bid", bid, "icon", s(beta, "icon"), "name", s(beta, "name"), "allow", s(beta, "allow"),
                "applies", String.valueOf(applies), "status", status);
    }

    State.User admin(Req req) throws Refused {
        State.User user = req.login();
        if (n(user.json, "is_admin") != 1) {
            throw new Refused(403, "没有审核权限");
        }
        return user;
    }

    void defineBeta() {
        acts.put("beta/progress", req -> betaPage(req, "open"));
        acts.put("beta/history", req -> betaPage(req, "closed"));
        acts.put("beta/detail", req -> {
            State.User user = req.user();
            JsonObject beta = beta(req);
            int bid = n(beta, "id");
            boolean applied = user != null && !t("applications").where(row -> n(row, "bid") == bid && n(row, "uid") == user.id).isEmpty();
            JsonObject result = betaRow(beta);
            result.addProperty("title", s(beta, "title"));
            result.addProperty("applied", applied ? "1" : "0");
            result.addProperty("questionnaire_link", s(beta, "questionnaire_link"));
            result.add("registration_time", obj("start", s(beta, "start"), "end", s(beta, "end")));
            result.add("test_time", obj("start", s(beta, "test_start"), "end", s(beta, "test_end")));
            result.add("conditions", beta.get("conditions"));
            result.add("features", beta.get("features"));
            result.add("steps", beta.get("steps"));
            return ok("result", result);
        });
        acts.put("beta/apply", req -> {
            State.User user = req.login();
            JsonObject beta = beta(req);
            int bid = n(beta, "id");
            if (!"0".equals(s(betaRow(beta), "status"))) {
                throw new Refused(1, "closed".equals(s(beta, "status")) ? "报名已结束" : "报名人数已达上限");
            }
            if (!t("applications").where(row -> n(row, "bid") == bid && n(row, "uid") == user.id).isEmpty()) {
                throw new Refused(1, "你已报名该内测");
            }
            t("applications").insert(obj("bid", bid, "uid", user.id, "status", "0",
                    "model", req.required("model", "请选择机型"), "version", req.p("version"), "mobile", req.p("mobile"),
                    "realname", req.required("realname", "请输入真实姓名"), "imei1", req.required("imei1", "请输入 IMEI"),
                    "imei2", req.p("imei2"), "meid", req.p("meid"), "dateline", now()));
            return ok();
        });
        acts.put("beta/my", req -> {
            State.User user = req.login();
            String status = req.p("status");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject application : t("applications").where(row -> n(row, "uid") == user.id)) {
                JsonObject beta = t("betas").find(n(application, "bid"));
                boolean running = "open".equals(s(beta, "status"));
                if ("all".equals(status) || status.isEmpty() || ("progress".equals(status) == running)) {
                    JsonObject row = betaRow(beta);
                    row.addProperty("id", n(application, "id"));
                    rows.add(row);
                }
            }
            return ok("result", rows);
        });
        acts.put("beta/feedbackList", req -> {
            JsonObject beta = beta(req);
            int bid = n(beta, "id");
            String mine = req.p("user");
            String status = req.p("status");
            String type = req.p("type");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject item : newestFirst(t("feedback").where(row -> n(row, "bid") == bid))) {
                if (!mine.isEmpty() && !mine.equals(String.valueOf(n(item, "uid")))) {
                    continue;
                }
                if (!status.isEmpty() && !"all".equals(status) && !status.equals(s(item, "status"))) {
                    continue;
                }
                if (!type.isEmpty() && !"all".equals(type) && !type.equals(s(item, "type"))) {
                    continue;
                }
                rows.add(obj("id", String.valueOf(n(item, "id")), "title", s(item, "title"),
                        "nickname", name(n(item, "uid")), "create_at", s(item, "create_at"), "status", s(item, "status"),
                        "description", s(item, "description")));
            }
            JsonObject body = page(rows, req.page(), "result");
            if (rows.isEmpty()) {
                body.addProperty("errCode", 0);
            }
            return body;
        });
        acts.put("beta/feedback", req -> {
            State.User user = req.login();
            JsonObject beta = beta(req);
            String title = req.required("title", "请输入标题");
            String description = req.required("description", "请输入描述");
            t("feedback").insert(obj("bid", n(beta, "id"), "uid", user.id, "type", req.p("type"), "title", title,
                    "description", description, "model", req.p("model"), "version", req.p("version"),
                    "reproduction", req.p("reproduction"), "attachments", req.p("attachments"), "status", "0",
                    "create_at", now()));
            return ok();
        });
        acts.put("beta/applyList", req -> {
            admin(req);
            JsonObject beta = beta(req);
            int bid = n(beta, "id");
            String status = req.p("status");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject application : t("applications").where(row -> n(row, "bid") == bid && status.equals(s(row, "status")))) {
                JsonObject applicant = user(n(application, "uid"));
                rows.add(obj("id", String.valueOf(n(application, "id")), "name", s(applicant, "username"),
                        "status", s(application, "status"), "user", obj("avatar", s(applicant, "avatar"),
                                "nickname", s(applicant, "username"), "groupid", s(applicant, "groupid"),
                                "grouptitle", s(applicant, "grouptitle"))));
            }
            List<JsonObject> page = new ArrayList<>();
            for (int i = (req.page() - 1) * PAGE_SIZE; i < Math.min(rows.size(), req.page() * PAGE_SIZE); i++) {
                page.add(rows.get(i));
            }
            return ok("result", obj("list", page, "count", obj(
                    "wait", String.valueOf(count("applications", row -> n(row, "bid") == bid && "0".equals(s(row, "status")))),
                    "pass", String.valueOf(count("applications", row -> n(row, "bid") == bid && "1".equals(s(row, "status")))),
                    "reject", String.valueOf(count("applications", row -> n(row, "bid") == bid && "2".equals(s(row, "status")))))));
        });
        acts.put("beta/applyDetail", req -> {
            admin(req);
            JsonObject application = application(req.p("id"));
            JsonObject applicant = user(n(application, "uid"));
            return ok("result", obj("nickname", s(applicant, "username"), "realname", s(application, "realname"),
                    "model", s(application, "model"), "imei1", s(application, "imei1"), "imei2", s(application, "imei2"),
                    "meid", s(application, "meid"), "mobile", s(applicant, "mobile"),
                    "grouptitle", s(applicant, "grouptitle"), "version", s(application, "version")));
        });
        acts.put("beta/check", req -> {
            admin(req);
            String status = req.p("status");
            if (!"1".equals(status) && !"2".equals(status) && !"0".equals(status)) {
                throw new Refused(1, "审核状态错误");
            }
            String ids = req.required("id", "请选择报名").replace("[", "").replace("]", "");
            List<JsonObject> applications = new ArrayList<>();
            for (String id : ids.split(",")) {
                applications.add(application(id.trim()));
            }
            for (JsonObject application : applications) {
                application.addProperty("status", status);
            }
            JsonObject body = ok();
            body.addProperty("errMsg", "审核成功");
            return body;
        });
    }

    JsonObject application(String id) throws Refused {
        JsonObject application = id.matches("\\d+") ? t("applications").find(Integer.parseInt(id)) : null;
        if (application == null) {
            throw new Refused(1, "报名不存在");
        }
        return application;
    }

    JsonObject betaPage(Req req, String status) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject beta : t("betas").where(row -> status.equals(s(row, "status")))) {
            rows.add(betaRow(beta));
        }
        JsonObject body = page(rows, req.page(), "result");
        body.addProperty("errCode", 0);
        return body;
    }

    // ------------------------------------------------------------------------------------------- for tests

    public List<JsonObject> rows(String table) {
        return t(table).all();
    }

    /** An access token of the account service for the user, as its sign-in would hand out. */
    public String accountToken(State.User user) {
        String token = "acct-" + user.id + "-" + random.nextInt(100000);
        accountTokens.put(token, user.id);
        return token;
    }
}
