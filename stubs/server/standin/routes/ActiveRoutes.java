/*
 * Stand-in server paths of the activities part (com.dorlenia.active, api.ActivityApi): the activity centre's tabs and
 * lists (with the activities the user joined), topic activities (detail, joining, ranking, winners), product trials
 * (detail, sign-up form, applying once, applicants, those chosen), and lotteries (list, joining, drawing codes, the
 * tasks that give more draws, the draw result). The posts of an activity are rows of the shared "posts" table whose
 * "aid" is the activity's id (the post editor writes it); HomeRoutes hands the feed of an activity (types 2 and 12)
 * to activityPosts here.
 *
 * Tables of this part: activities (id, type "1" topic / "2" trial / "5" lottery, title, summary, img, circle_id,
 * mark, start_at, end_at, publish_at, end_trial_at in epoch seconds, offline, and per type: prizes and wishes;
 * product_price, product_num, introduce, rule; product_id, product_title, lottery_price, market_price, shop_name,
 * sponsor_uid), applications (activity_id, uid, answers, created), joins (activity_id, uid),
 * lottery_joins (activity_id, uid, draws, comment_task), lottery_codes (activity_id, uid, number),
 * lottery_winners (activity_id, number).
 */
package standin.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.ForumServer;
import standin.ForumServer.Failure;
import standin.State;

public class ActiveRoutes {

    public static final String TYPE_TOPIC = "1";
    public static final String TYPE_TRIAL = "2";
    public static final String TYPE_LOTTERY = "5";

    /** The list type of the activities the user joined (MyJoinActivity). */
    public static final String LIST_JOINED = "10";

    /** A lottery hands out at most this many codes to one user. */
    public static final int MAX_CODES = 8;

    /** The answer when the user has no draw left (LotteryDetailPresenter.STATUS_NO_DRAW_LEFT). */
    public static final int STATUS_NO_DRAW_LEFT = 402;

    static final long DAY = 24 * 3600;

    public static void register(ForumServer server) {
        State state = server.state;
        seed(state);

        // activity centre
        server.on("activity/main/getbtn", call -> {
            JsonArray tabs = new JsonArray();
            String[][] rows = {{"0", "All"}, {TYPE_TOPIC, "Topics"}, {TYPE_TRIAL, "Trials"}, {TYPE_LOTTERY, "Lotteries"}};
            for (String[] row : rows) {
                JsonObject tab = new JsonObject();
                tab.addProperty("id", row[0]);
                tab.addProperty("label", row[1]);
                tabs.add(tab);
            }
            return tabs;
        });
        server.on("activity/main/activitylist", call -> {
            String type = call.param("type", "0");
            State.User viewer = LIST_JOINED.equals(type) ? call.login() : call.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject act : activities(state)) {
                if (offline(act)) {
                    continue;
                }
                if (LIST_JOINED.equals(type) ? joined(state, act, viewer) : "0".equals(type) || type.equals(str(act, "type"))) {
                    rows.add(act);
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject act : page(rows, call.intParam("pageNum", 1), call.intParam("pageSize", 10))) {
                list.add(listItem(state, act, viewer, base(call)));
            }
            return list;
        });

        // topic activities
        server.on("activity/main/activityinfo", call -> {
            JsonObject act = activity(state, call.required("activity_id"));
            return topicDetail(state, act, call.user(), base(call));
        });
        server.on("activity/main/actJoin", call -> {
            State.User user = call.login();
            JsonObject act = activity(state, call.required("aid"));
            if (status(act) != 2) {
                throw new Failure(400, "The activity is not running");
            }
            if (joined(state, act, user)) {
                throw new Failure(400, "You have joined this activity");
            }
            join(state, act, user);
            return new JsonObject();
        });
        server.on("activity/main/activityhot", call -> {
            JsonObject act = activity(state, call.required("aid"));
            List<JsonObject> ranking = ranking(state, act, base(call));
            JsonObject data = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject row : page(ranking, call.intParam("pageNum", 1), call.intParam("pageSize", 10))) {
                list.add(row);
            }
            data.add("list", list);
            return data;
        });

        // trials and the sign-up form
        server.on("activity/main/testactivityinfo", call -> {
            JsonObject act = activity(state, call.required("activity_id"));
            if (offline(act)) {
                throw new Failure(400, "The activity is offline");
            }
            return trialDetail(state, act, call.user(), base(call));
        });
        server.on("activity/main/applyactive", call -> {
            JsonObject act = activity(state, call.required("activity_id"));
            if (!applying(act)) {
                throw new Failure(400, "Signing up is closed");
            }
            return form(act);
        });
        server.on("activity/main/applyuser", call -> {
            State.User user = call.login();
            JsonObject act = activity(state, call.required("activity_id"));
            if (offline(act) || !applying(act)) {
                throw new Failure(400, "Signing up is closed");
            }
            if (application(state, act, user) != null) {
                throw new Failure(400, "You have signed up already");
            }
            String[] values = call.param("value", "").split("\\|", -1);
            JsonArray questions = form(act);
            if (values.length != questions.size()) {
                throw new Failure(400, "Please answer every question");
            }
            JsonObject answers = new JsonObject();
            for (int i = 0; i < values.length; i++) {
                if (values[i].trim().isEmpty()) {
                    throw new Failure(400, "Please answer every question");
                }
                answers.addProperty(str(questions.get(i).getAsJsonObject(), "title"), values[i]);
            }
            JsonObject row = new JsonObject();
            row.addProperty("activity_id", id(act));
            row.addProperty("uid", user.id);
            row.add("answers", answers);
            row.addProperty("created", System.currentTimeMillis());
            state.table("applications").insert(row);
            join(state, act, user);
            return null;
        });
        server.on("activity/main/allapplylist", call -> {
            JsonObject act = activity(state, call.required("activity_id"));
            JsonArray list = new JsonArray();
            List<JsonObject> all = applications(state, act);
            for (int i = all.size() - 1; i >= 0; i--) {
                list.add(applicant(state, act, all.get(i), base(call)));
            }
            return list;
        });
        server.on("activity/main/applysucList", call -> {
            JsonObject act = activity(state, call.required("activity_id"));
            JsonArray list = new JsonArray();
            for (JsonObject row : chosen(state, act)) {
                list.add(applicant(state, act, row, base(call)));
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });

        // lotteries
        server.on("act/newwholelotterylist", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject act : activities(state)) {
                if (TYPE_LOTTERY.equals(str(act, "type")) && !offline(act)) {
                    list.add(lotteryInfo(state, act, call.user(), base(call)));
                }
            }
            return list;
        });
        server.on("usercenter/lotteryactdetail", call -> {
            JsonObject act = lottery(state, call.param("activity_id"), call.param("product_id"));
            return lotteryInfo(state, act, call.user(), base(call));
        });
        server.on("usercenter/joinPrize", call -> {
            State.User user = call.login();
            JsonObject act = lottery(state, call.param("activity_id"), call.param("product_id"));
            if (status(act) != 2) {
                throw new Failure(400, "The lottery is not running");
            }
            if (lotteryJoin(state, act, user) != null) {
                throw new Failure(400, "You have joined this lottery");
            }
            JsonObject row = new JsonObject();
            row.addProperty("activity_id", id(act));
            row.addProperty("uid", user.id);
            row.addProperty("draws", 1);
            row.addProperty("comment_task", false);
            state.table("lottery_joins").insert(row);
            join(state, act, user);
            return null;
        });
        server.on("usercenter/receiveLottery", call -> {
            State.User user = call.login();
            JsonObject act = lottery(state, call.param("activity_id"), call.param("product_id"));
            if (status(act) != 2) {
                throw new Failure(400, "The lottery is not running");
            }
            JsonObject joinRow = lotteryJoin(state, act, user);
            if (joinRow == null) {
                throw new Failure(400, "Join the lottery first");
            }
            synchronized (joinRow) {
                if (codes(state, act, user.id).size() >= MAX_CODES) {
                    throw new Failure(400, "You hold all the codes one user can get");
                }
                if (joinRow.get("draws").getAsInt() <= 0) {
                    throw new Failure(STATUS_NO_DRAW_LEFT, "No draws left: do a task to get one");
                }
                joinRow.addProperty("draws", joinRow.get("draws").getAsInt() - 1);
                JsonObject code = new JsonObject();
                code.addProperty("activity_id", id(act));
                code.addProperty("uid", user.id);
                code.addProperty("number", String.valueOf(100000 + state.table("lottery_codes").all().size() + 1));
                state.table("lottery_codes").insert(code);
                JsonObject data = winCode(state, act, user, base(call));
                data.addProperty("lottery_code", str(code, "number"));
                return data;
            }
        });
        server.on("usercenter/newtodaylist", call -> {
            State.User user = call.login();
            JsonObject act = activity(state, call.required("activity_id"));
            JsonObject joinRow = lotteryJoin(state, act, user);
            JsonArray tasks = new JsonArray();
            boolean done = joinRow != null && joinRow.get("comment_task").getAsBoolean();
            JsonObject task = new JsonObject();
            task.addProperty("type", 10);
            task.addProperty("title", "Review the product");
            task.addProperty("desc", done ? "Done: one more draw" : "Post a review of the product for one more draw");
            task.addProperty("button_text", done ? "Done" : "Go");
            task.addProperty("is_have_comment", !done && !reviews(state, act, user).isEmpty() ? 1 : 0);
            task.addProperty("is_publish_comparison", 0);
            task.addProperty("jump_type", 0);
            task.addProperty("group_id", String.valueOf(intOf(act, "circle_id", 0)));
            task.addProperty("warn_text", "Reviews must be about the product");
            tasks.add(task);
            return tasks;
        });
        server.on("usercenter/lotteryComment", call -> {
            State.User user = call.login();
            JsonObject act = lottery(state, call.param("activity_id"), call.param("product_id"));
            JsonObject joinRow = lotteryJoin(state, act, user);
            if (joinRow == null) {
                throw new Failure(400, "Join the lottery first");
            }
            List<JsonObject> reviews = reviews(state, act, user);
            if (reviews.isEmpty()) {
                throw new Failure(400, "Post a review of the product first");
            }
            synchronized (joinRow) {
                if (joinRow.get("comment_task").getAsBoolean()) {
                    throw new Failure(400, "This task is done");
                }
                joinRow.addProperty("comment_task", true);
                joinRow.addProperty("draws", joinRow.get("draws").getAsInt() + 1);
            }
            JsonObject data = new JsonObject();
            data.addProperty("id", reviews.get(0).get("id").getAsString());
            return data;
        });
        server.on("usercenter/winlottery", call -> {
            JsonObject act = lottery(state, call.param("activity_id"), call.param("product_id"));
            if (status(act) != 3) {
                throw new Failure(400, "The lottery has not been drawn yet");
            }
            return winCode(state, act, call.user(), base(call));
        });

        // files
        for (String name : new String[]{"act1", "act2", "act3", "act4", "act5", "act6", "act7", "act8", "prize1", "prize2"}) {
            server.on("img/" + name + ".png", call -> HomeRoutes.png(name));
        }
        server.on("web/wish.html", call -> ForumServer.json("")
                .setHeader("Content-Type", "text/html;charset=UTF-8")
                .setBody("<html><body><h1>Wish cards</h1><p>Each wish card counts towards the prize you wish for.</p></body></html>"));
    }

    // ------------------------------------------------------------------------------------------------------
    // The posts of an activity (HomeRoutes' feed path, types 2 and 12)

    /**
     * A page of the posts of the activity cateId: orderType 0 the most liked first, 1 the newest first, 2 only works,
     * 3 only posts with a vote; pageNum and pageSize page them.
     */
    public static JsonArray activityPosts(State state, ForumServer.Call call, State.User viewer) {
        String aid = call.param("cateId", "0");
        int order = call.intParam("orderType", 0);
        List<JsonObject> posts = HomeRoutes.posts(state, post -> aid.equals(HomeRoutes.stringOf(post, "aid", ""))
                && (order != 2 || "0".equals(HomeRoutes.stringOf(post, "master_type", "1")))
                && (order != 3 || !state.table("votes").where(v -> v.get("post_id").getAsInt() == post.get("id").getAsInt()).isEmpty()));
        if (order != 1) {
            posts.sort(Comparator.comparingInt(HomeRoutes::likes).reversed());
        }
        JsonArray page = new JsonArray();
        for (JsonObject post : page(posts, call.intParam("pageNum", 1), call.intParam("pageSize", 10))) {
            page.add(HomeRoutes.feedItem(state, post, viewer, base(call)));
        }
        return page;
    }

    // ------------------------------------------------------------------------------------------------------
    // Activities

    static List<JsonObject> activities(State state) {
        return state.table("activities").all();
    }

    static JsonObject activity(State state, String id) throws Failure {
        JsonObject act;
        try {
            act = state.table("activities").find(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            act = null;
        }
        if (act == null) {
            throw new Failure(404, "No such activity");
        }
        return act;
    }

    /** A lottery by its id, or by its product's id (the draw result is opened with the product's id only). */
    static JsonObject lottery(State state, String activityId, String productId) throws Failure {
        if (activityId != null && !activityId.isEmpty()) {
            return activity(state, activityId);
        }
        for (JsonObject act : activities(state)) {
            if (TYPE_LOTTERY.equals(str(act, "type")) && str(act, "product_id").equals(productId)) {
                return act;
            }
        }
        throw new Failure(404, "No such lottery");
    }

    static String id(JsonObject act) {
        return act.get("id").getAsString();
    }

    static boolean offline(JsonObject act) {
        return act.has("offline") && act.get("offline").getAsBoolean();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * The state by the clock. Topic: 1 not started, 2 running, 5 over. Trial: 1 not started, 2 signing up, 3 signing
     * up closed, 4 in trial, 5 over. Lottery: 1 not started, 2 running, 3 drawn.
     */
    static int status(JsonObject act) {
        long now = now();
        String type = str(act, "type");
        if (now < act.get("start_at").getAsLong()) {
            return 1;
        }
        if (TYPE_TRIAL.equals(type)) {
            if (now < act.get("end_at").getAsLong()) {
                return 2;
            }
            if (now < act.get("publish_at").getAsLong()) {
                return 3;
            }
            return now < act.get("end_trial_at").getAsLong() ? 4 : 5;
        }
        if (now < act.get("end_at").getAsLong()) {
            return 2;
        }
        return TYPE_LOTTERY.equals(type) ? 3 : 5;
    }

    /** Whether signing up is open: a trial while it takes applications, a topic activity while it runs. */
    static boolean applying(JsonObject act) {
        return status(act) == 2 && !TYPE_LOTTERY.equals(str(act, "type"));
    }

    /** Whether the user joined the activity: joined it, signed up, joined its lottery or posted to it. */
    static boolean joined(State state, JsonObject act, State.User user) {
        return user != null && (!state.table("joins").where(j -> j.get("activity_id").getAsString().equals(id(act))
                && j.get("uid").getAsInt() == user.id).isEmpty()
                || application(state, act, user) != null || lotteryJoin(state, act, user) != null
                || !posts(state, act, user.id).isEmpty());
    }

    static void join(State state, JsonObject act, State.User user) {
        if (state.table("joins").where(j -> j.get("activity_id").getAsString().equals(id(act))
                && j.get("uid").getAsInt() == user.id).isEmpty()) {
            JsonObject row = new JsonObject();
            row.addProperty("activity_id", id(act));
            row.addProperty("uid", user.id);
            state.table("joins").insert(row);
        }
    }

    /** How many users take part: those who joined, signed up or posted to it. */
    static int participants(State state, JsonObject act) {
        List<Integer> uids = new ArrayList<>();
        for (JsonObject row : state.table("joins").where(j -> j.get("activity_id").getAsString().equals(id(act)))) {
            if (!uids.contains(row.get("uid").getAsInt())) {
                uids.add(row.get("uid").getAsInt());
            }
        }
        for (JsonObject post : posts(state, act, -1)) {
            if (!uids.contains(post.get("uid").getAsInt())) {
                uids.add(post.get("uid").getAsInt());
            }
        }
        return uids.size();
    }

    /** The published posts of the activity, of one author (or of all when uid is -1). */
    static List<JsonObject> posts(State state, JsonObject act, int uid) {
        return HomeRoutes.posts(state, post -> id(act).equals(HomeRoutes.stringOf(post, "aid", ""))
                && (uid < 0 || post.get("uid").getAsInt() == uid));
    }

    static JsonObject circle(State state, JsonObject act) {
        return state.table("circles").find(intOf(act, "circle_id", 0));
    }

    static JsonObject listItem(State state, JsonObject act, State.User viewer, String base) {
        JsonObject item = new JsonObject();
        String type = str(act, "type");
        item.addProperty("id", id(act));
        item.addProperty("type", type);
        item.addProperty("title", str(act, "title"));
        item.addProperty("detail_img", base + str(act, "img"));
        item.addProperty("activity_mark_name", str(act, "mark"));
        item.addProperty("act_status", TYPE_LOTTERY.equals(type) ? lotteryListStatus(act) : status(act));
        item.addProperty("count", String.valueOf(participants(state, act)));
        JsonObject circle = circle(state, act);
        item.addProperty("group_id", circle == null ? "0" : circle.get("id").getAsString());
        item.addProperty("group_name", circle == null ? "" : circle.get("name").getAsString());
        item.addProperty("start_at", act.get("start_at").getAsString());
        item.addProperty("end_at", act.get("end_at").getAsString());
        if (TYPE_TRIAL.equals(type)) {
            item.addProperty("product_price", str(act, "product_price"));
            item.addProperty("product_num", str(act, "product_num"));
            item.addProperty("apple_num", String.valueOf(applications(state, act).size()));
            item.addProperty("apply_status", viewer != null && application(state, act, viewer) != null ? 2 : 0);
        }
        return item;
    }

    /** The list shows a lottery as a topic: running lotteries as running, drawn ones as over. */
    static int lotteryListStatus(JsonObject act) {
        int status = status(act);
        return status == 3 ? 5 : status;
    }

    static JsonObject topicInfo(State state, JsonObject act, String base) {
        JsonObject circle = circle(state, act);
        if (circle == null) {
            return null;
        }
        JsonObject info = new JsonObject();
        info.addProperty("topic_id", circle.get("id").getAsString());
        info.addProperty("topic_name", circle.get("name").getAsString());
        info.addProperty("topic_advert", HomeRoutes.url(base, HomeRoutes.stringOf(circle, "advert", "")));
        info.addProperty("topic_talk_num", HomeRoutes.posts(state, post -> post.has("circle_id")
                && post.get("circle_id").getAsInt() == circle.get("id").getAsInt()).size());
        return info;
    }

    static JsonObject shareInfo(JsonObject act) {
        JsonObject share = new JsonObject();
        share.addProperty("act_share_title", str(act, "title"));
        share.addProperty("act_share_hand_title", "Join me: " + str(act, "title"));
        share.addProperty("share_button", "Join now");
        return share;
    }

    static JsonObject topicDetail(State state, JsonObject act, State.User viewer, String base) {
        int status = status(act);
        JsonObject active = new JsonObject();
        active.addProperty("id", id(act));
        active.addProperty("type", str(act, "type"));
        active.addProperty("title", str(act, "title"));
        active.addProperty("summary", str(act, "summary"));
        active.addProperty("detail_img", base + str(act, "img"));
        active.addProperty("activity_mark_name", str(act, "mark"));
        active.addProperty("count", String.valueOf(participants(state, act)));
        active.addProperty("act_status", status);
        active.addProperty("status", String.valueOf(status));
        active.addProperty("button_status", status == 1 ? 1 : status == 2 ? 2 : 0);
        active.addProperty("button_txt", status == 1 ? "Not started" : "Post to join");
        active.addProperty("is_prize", joined(state, act, viewer) ? 1 : 0);
        active.addProperty("activity_time_status", status == 1 ? 1 : status == 2 ? 2 : 3);
        active.addProperty("activity_time_txt", status == 1 ? "Starts soon" : status == 2 ? "Ends in" : "Over");
        active.addProperty("start_at", act.get("start_at").getAsString());
        active.addProperty("end_at", act.get("end_at").getAsString());
        active.addProperty("current_time", String.valueOf(now()));
        active.addProperty("is_popularity_tit", 1);
        active.addProperty("is_prize_tit", status == 5 ? 1 : 0);
        active.addProperty("content_count_str", posts(state, act, -1).size() + " posts");
        active.addProperty("editor_tips", "Tell us about " + str(act, "title"));
        JsonObject data = new JsonObject();
        data.add("active", active);
        data.add("topic_info", topicInfo(state, act, base));
        data.add("share_info", shareInfo(act));
        JsonObject prize = new JsonObject();
        prize.addProperty("wish_info_url", base + "web/wish.html");
        prize.addProperty("wish_txt", "About wish cards");
        JsonArray products = new JsonArray();
        JsonArray wishes = new JsonArray();
        for (JsonElement element : act.getAsJsonArray("prizes")) {
            JsonObject prizeRow = element.getAsJsonObject().deepCopy();
            if (prizeRow.has("img")) {
                prizeRow.addProperty("img", base + prizeRow.get("img").getAsString());
                products.add(prizeRow);
            } else {
                wishes.add(prizeRow);
            }
        }
        prize.add("product_list", products);
        prize.add("wish_list", wishes);
        data.add("prize_info", prize);
        data.add("winner_list", status == 5 ? winners(state, act, base) : new JsonArray());
        JsonArray switches = new JsonArray();
        String[] names = {"Posts", "Ranking", "Winners"};
        for (int key = 0; key < names.length; key++) {
            JsonObject row = new JsonObject();
            row.addProperty("key", key);
            row.addProperty("txt", names[key]);
            row.addProperty("selected", key == 0 ? 1 : 0);
            switches.add(row);
        }
        data.add("switch_list", switches);
        return data;
    }

    /**
     * The participants ranked by points: 10 for each post to the activity and 2 for each like those posts got; the
     * first as many as there are prizes are prized.
     */
    static List<JsonObject> ranking(State state, JsonObject act, String base) {
        Map<Integer, Integer> points = new LinkedHashMap<>();
        for (JsonObject post : posts(state, act, -1)) {
            points.merge(post.get("uid").getAsInt(), 10 + 2 * HomeRoutes.likes(post), Integer::sum);
        }
        List<Map.Entry<Integer, Integer>> entries = new ArrayList<>(points.entrySet());
        entries.sort((a, b) -> b.getValue().equals(a.getValue()) ? a.getKey() - b.getKey() : b.getValue() - a.getValue());
        JsonArray prizes = act.getAsJsonArray("prizes");
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            int uid = entries.get(i).getKey();
            JsonObject info = HomeRoutes.userInfo(state, uid, null, base);
            JsonObject row = new JsonObject();
            row.addProperty("uid", String.valueOf(uid));
            row.add("nickname", info.get("nickname"));
            row.add("profile_image", info.get("profile_image"));
            row.addProperty("point", String.valueOf(entries.get(i).getValue()));
            row.addProperty("length_id", i + 1);
            boolean prized = i < prizes.size();
            row.addProperty("prize", prized ? "1" : "0");
            row.addProperty("desc", prized ? str(prizes.get(i).getAsJsonObject(), "title") : "");
            rows.add(row);
        }
        return rows;
    }

    /** The prized of the ranking, once the activity is over. */
    static JsonArray winners(State state, JsonObject act, String base) {
        JsonArray list = new JsonArray();
        for (JsonObject row : ranking(state, act, base)) {
            if ("1".equals(row.get("prize").getAsString())) {
                JsonObject winner = new JsonObject();
                winner.add("uid", row.get("uid"));
                winner.add("nickname", row.get("nickname"));
                winner.add("profile_image", row.get("profile_image"));
                winner.add("prize_name", row.get("desc"));
                list.add(winner);
            }
        }
        return list;
    }

    // ------------------------------------------------------------------------------------------------------
    // Trials

    static JsonObject trialDetail(State state, JsonObject act, State.User viewer, String base) {
        JsonObject active = new JsonObject();
        active.addProperty("id", id(act));
        active.addProperty("type", str(act, "type"));
        active.addProperty("title", str(act, "title"));
        active.addProperty("summary", str(act, "summary"));
        active.addProperty("detail_img", base + str(act, "img"));
        active.addProperty("activity_mark_name", str(act, "mark"));
        active.addProperty("act_status", status(act));
        active.addProperty("apply_status", viewer != null && application(state, act, viewer) != null ? 2 : 0);
        active.addProperty("current_time", String.valueOf(now()));
        for (String time : new String[]{"start_at", "end_at", "publish_at", "end_trial_at"}) {
            active.addProperty(time, act.get(time).getAsString());
        }
        active.addProperty("product_price", str(act, "product_price"));
        active.addProperty("product_num", str(act, "product_num"));
        active.addProperty("apple_num", String.valueOf(applications(state, act).size()));
        active.addProperty("introduce", str(act, "introduce"));
        active.addProperty("content", str(act, "rule"));
        active.addProperty("content_count_str", posts(state, act, -1).size() + " reports");
        active.addProperty("past_test_count_str", posts(state, act, -1).size() + " reports");
        active.addProperty("editor_tips", "Write your trial report");
        JsonObject data = new JsonObject();
        data.add("active", active);
        data.add("topic_info", topicInfo(state, act, base));
        data.add("share_info", shareInfo(act));
        return data;
    }

    /** The questions of the sign-up form: type 1 a line, 2 a text, 3 one choice, 4 several choices. */
    static JsonArray form(JsonObject act) {
        return act.getAsJsonArray("form").deepCopy();
    }

    static List<JsonObject> applications(State state, JsonObject act) {
        return state.table("applications").where(a -> a.get("activity_id").getAsString().equals(id(act)));
    }

    static JsonObject application(State state, JsonObject act, State.User user) {
        List<JsonObject> found = state.table("applications").where(a -> a.get("activity_id").getAsString().equals(id(act))
                && a.get("uid").getAsInt() == user.id);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Once signing up closed, the first applicants (as many as there are products) are chosen. */
    static List<JsonObject> chosen(State state, JsonObject act) {
        if (status(act) < 3) {
            return new ArrayList<>();
        }
        List<JsonObject> all = applications(state, act);
        int count = Integer.parseInt(str(act, "product_num"));
        return new ArrayList<>(all.subList(0, Math.min(count, all.size())));
    }

    static JsonObject applicant(State state, JsonObject act, JsonObject application, String base) {
        int uid = application.get("uid").getAsInt();
        JsonObject info = HomeRoutes.userInfo(state, uid, null, base);
        JsonObject row = new JsonObject();
        row.addProperty("uid", String.valueOf(uid));
        row.add("nickname", info.get("nickname"));
        row.add("profile_image", info.get("profile_image"));
        List<JsonObject> reports = posts(state, act, uid);
        row.addProperty("submit_type", reports.isEmpty() ? 0 : 1);
        row.addProperty("submit_desc", reports.isEmpty() ? "No report yet" : "Read the report");
        if (!reports.isEmpty()) {
            row.addProperty("cid", reports.get(0).get("id").getAsString());
            row.addProperty("master_type", "1");
            row.addProperty("content_type", "1");
        }
        return row;
    }

    // ------------------------------------------------------------------------------------------------------
    // Lotteries

    static JsonObject lotteryJoin(State state, JsonObject act, State.User user) {
        List<JsonObject> found = state.table("lottery_joins").where(j -> j.get("activity_id").getAsString().equals(id(act))
                && j.get("uid").getAsInt() == user.id);
        return found.isEmpty() ? null : found.get(0);
    }

    static List<JsonObject> codes(State state, JsonObject act, int uid) {
        return state.table("lottery_codes").where(c -> c.get("activity_id").getAsString().equals(id(act))
                && (uid < 0 || c.get("uid").getAsInt() == uid));
    }

    /** The user's posts to the lottery, which its review task asks for. */
    static List<JsonObject> reviews(State state, JsonObject act, State.User user) {
        return posts(state, act, user.id);
    }

    static JsonArray codeList(State state, List<JsonObject> codes, String base) {
        JsonArray list = new JsonArray();
        for (JsonObject code : codes) {
            JsonObject row = new JsonObject();
            row.addProperty("number", str(code, "number"));
            row.addProperty("uid", code.get("uid").getAsString());
            row.addProperty("status", "1");
            row.add("profile_image", HomeRoutes.userInfo(state, code.get("uid").getAsInt(), null, base).get("profile_image"));
            list.add(row);
        }
        return list;
    }

    static JsonObject lotteryInfo(State state, JsonObject act, State.User viewer, String base) {
        int status = status(act);
        JsonObject joinRow = viewer == null ? null : lotteryJoin(state, act, viewer);
        int mine = viewer == null ? 0 : codes(state, act, viewer.id).size();
        JsonObject info = new JsonObject();
        info.addProperty("id", id(act));
        info.addProperty("type", TYPE_LOTTERY);
        info.addProperty("act_status", String.valueOf(status));
        info.addProperty("product_id", str(act, "product_id"));
        info.addProperty("product_img", base + str(act, "img"));
        info.addProperty("product_title", str(act, "product_title"));
        info.addProperty("lottery_price", str(act, "lottery_price"));
        info.addProperty("market_price", str(act, "market_price"));
        info.addProperty("product_num", str(act, "product_num"));
        info.addProperty("count", String.valueOf(state.table("lottery_joins").where(j -> j.get("activity_id").getAsString().equals(id(act))).size()));
        info.addProperty("shop_name", str(act, "shop_name"));
        info.addProperty("end_time", "Draw " + new java.text.SimpleDateFormat("MM-dd HH:mm").format(new java.util.Date(act.get("end_at").getAsLong() * 1000)));
        info.addProperty("act_share_title", str(act, "title"));
        info.addProperty("act_share_hand_title", "Get a free code: " + str(act, "product_title"));
        info.addProperty("share_button", "Get a code");
        info.addProperty("share_hand_button", "Get a code");
        JsonObject product = new JsonObject();
        product.addProperty("id", str(act, "product_id"));
        product.addProperty("title", str(act, "product_title"));
        product.addProperty("cover", base + str(act, "img"));
        product.addProperty("price", str(act, "market_price"));
        info.add("product", product);

        JsonObject actInfo = new JsonObject();
        actInfo.addProperty("title", str(act, "title"));
        actInfo.addProperty("summary", str(act, "summary"));
        actInfo.addProperty("product_img", base + str(act, "img"));
        actInfo.addProperty("lottery_title", str(act, "title") + " rules");
        actInfo.addProperty("lottery_summery", str(act, "rule"));
        actInfo.addProperty("editor_tips", "Write your review of " + str(act, "product_title"));
        actInfo.addProperty("differ_now_time", String.valueOf(Math.max(0, act.get("end_at").getAsLong() - now())));
        actInfo.addProperty("is_join", joinRow != null ? 1 : 0);
        int userStatus;
        String button;
        if (status == 1) {
            userStatus = 3;
            button = "Starts soon";
        } else if (status == 3) {
            userStatus = 4;
            button = "See the result";
        } else if (joinRow == null) {
            userStatus = 2;
            button = "Join the lottery";
        } else if (mine >= MAX_CODES) {
            userStatus = 3;
            button = "All codes taken";
        } else {
            userStatus = 2;
            button = "Get a code";
        }
        actInfo.addProperty("user_lottery_status", userStatus);
        actInfo.addProperty("lottery_button_desc", button);
        actInfo.add("my_lottery_list", viewer == null ? new JsonArray() : codeList(state, codes(state, act, viewer.id), base));
        State.User sponsor = state.user(intOf(act, "sponsor_uid", 0));
        actInfo.addProperty("sponsor", sponsor != null);
        if (sponsor != null) {
            JsonObject user = HomeRoutes.userInfo(state, sponsor.id, viewer, base);
            actInfo.addProperty("sponsor_uid", String.valueOf(sponsor.id));
            actInfo.add("nickname", user.get("nickname"));
            actInfo.add("profile_image", user.get("profile_image"));
            actInfo.add("is_fan", user.get("isFollow"));
            actInfo.addProperty("sponsor_desc", "Sponsor of this lottery");
        }
        JsonObject topic = new JsonObject();
        topic.addProperty("group_id", String.valueOf(intOf(act, "circle_id", 0)));
        actInfo.add("topic", topic);
        info.add("act_info", actInfo);
        return info;
    }

    /**
     * The lottery with the user's codes; once drawn, also its winning codes (drawn on the first ask after the end:
     * every code has the same chance, one per product).
     */
    static JsonObject winCode(State state, JsonObject act, State.User viewer, String base) {
        JsonObject data = new JsonObject();
        data.addProperty("product_id", str(act, "product_id"));
        data.addProperty("product_img", base + str(act, "img"));
        data.addProperty("product_title", str(act, "product_title"));
        data.addProperty("product_desc", str(act, "summary"));
        data.addProperty("product_num", str(act, "product_num"));
        data.addProperty("lottery_price", str(act, "lottery_price"));
        data.addProperty("market_price", str(act, "market_price"));
        data.addProperty("prize_at", act.get("end_at").getAsString());
        data.addProperty("lottery_title", str(act, "title") + " rules");
        data.addProperty("lottery_summery", str(act, "rule"));
        data.addProperty("count", String.valueOf(state.table("lottery_joins").where(j -> j.get("activity_id").getAsString().equals(id(act))).size()));
        List<JsonObject> mine = viewer == null ? new ArrayList<>() : codes(state, act, viewer.id);
        data.addProperty("is_join", viewer != null && lotteryJoin(state, act, viewer) != null ? 1 : 0);
        data.add("my_lottery_list", codeList(state, mine, base));
        List<JsonObject> winning = status(act) == 3 ? draw(state, act) : new ArrayList<>();
        boolean won = false;
        for (JsonObject code : winning) {
            won |= viewer != null && code.get("uid").getAsInt() == viewer.id;
        }
        data.add("act_lottery_list", codeList(state, winning, base));
        data.addProperty("is_user_prise", won ? 1 : 0);
        data.addProperty("lottery_end_button_desc", winning.isEmpty() ? "No codes were drawn" : "The winning codes are out");
        data.addProperty("mail_desc", "Your prize will be mailed to you within 7 days");
        return data;
    }

    static synchronized List<JsonObject> draw(State state, JsonObject act) {
        List<JsonObject> drawn = state.table("lottery_winners").where(w -> w.get("activity_id").getAsString().equals(id(act)));
        if (drawn.isEmpty()) {
            List<JsonObject> all = codes(state, act, -1);
            java.util.Random random = new java.util.Random();
            int count = Math.min(Integer.parseInt(str(act, "product_num")), all.size());
            for (int i = 0; i < count; i++) {
                JsonObject code = all.remove(random.nextInt(all.size()));
                JsonObject row = new JsonObject();
                row.addProperty("activity_id", id(act));
                row.addProperty("number", str(code, "number"));
                state.table("lottery_winners").insert(row);
            }
            drawn = state.table("lottery_winners").where(w -> w.get("activity_id").getAsString().equals(id(act)));
        }
        List<JsonObject> codes = new ArrayList<>();
        for (JsonObject winner : drawn) {
            for (JsonObject code : codes(state, act, -1)) {
                if (str(code, "number").equals(str(winner, "number"))) {
                    codes.add(code);
                }
            }
        }
        return codes;
    }

    // ------------------------------------------------------------------------------------------------------

    static <T> List<T> page(List<T> rows, int pageNum, int pageSize) {
        return HomeRoutes.slice(rows, (Math.max(pageNum, 1) - 1) * pageSize, pageSize);
    }

    static String base(ForumServer.Call call) {
        return HomeRoutes.base(call);
    }

    static String str(JsonObject row, String name) {
        return HomeRoutes.stringOf(row, name, "");
    }

    static int intOf(JsonObject row, String name, int fallback) {
        return HomeRoutes.intOf(row, name, fallback);
    }

    static JsonObject newActivity(State state, String type, String title, String summary, String img, int circleId,
                                  String mark, long start, long end) {
        JsonObject act = new JsonObject();
        act.addProperty("type", type);
        act.addProperty("title", title);
        act.addProperty("summary", summary);
        act.addProperty("img", img);
        act.addProperty("circle_id", circleId);
        act.addProperty("mark", mark);
        act.addProperty("start_at", start);
        act.addProperty("end_at", end);
        act.add("prizes", new JsonArray());
        act.add("form", new JsonArray());
        return state.table("activities").insert(act);
    }

    static JsonObject prize(String title, String num, String img, String price) {
        JsonObject prize = new JsonObject();
        prize.addProperty("title", title);
        prize.addProperty("num", num);
        if (img != null) {
            prize.addProperty("img", img);
        } else {
            prize.addProperty("price", price);
        }
        prize.addProperty("url", "web/wish.html");
        return prize;
    }

    static JsonObject question(String id, String type, String title, String... options) {
        JsonObject question = new JsonObject();
        question.addProperty("question_id", id);
        question.addProperty("type", type);
        question.addProperty("title", title);
        question.addProperty("content", "");
        question.addProperty("androidValue", "");
        JsonArray list = new JsonArray();
        for (String option : options) {
            list.add(option);
        }
        question.add("options", list);
        return question;
    }

    static int circleId(State state, String name) {
        List<JsonObject> found = state.table("circles").where(c -> name.equals(HomeRoutes.stringOf(c, "name", "")));
        return found.isEmpty() ? 0 : found.get(0).get("id").getAsInt();
    }

    static JsonObject post(State state, State.User user, String aid, String text, State.User... likers) {
        JsonObject post = HomeRoutes.addPost(state, user.id, HomeRoutes.ITEM_TEXT_POST, "1", "1", "", text, "", new JsonArray());
        post.addProperty("aid", aid);
        for (State.User liker : likers) {
            post.getAsJsonArray("praised").add(liker.id);
        }
        return post;
    }

    static void code(State state, JsonObject act, State.User user) {
        JsonObject code = new JsonObject();
        code.addProperty("activity_id", id(act));
        code.addProperty("uid", user.id);
        code.addProperty("number", String.valueOf(100000 + state.table("lottery_codes").all().size() + 1));
        state.table("lottery_codes").insert(code);
    }

    /**
     * Users (Active Fan 13900000301, who joins nothing; Trial Star 13900000302; Lucky Draw 13900000303) and one
     * activity of each kind and state: topic activities running and over, trials signing up, in trial and offline,
     * lotteries running, drawn and not started.
     */
    static void seed(State state) {
        State.User fan = state.addUser("13900000301", "Active Fan");
        State.User star = state.addUser("13900000302", "Trial Star");
        State.User lucky = state.addUser("13900000303", "Lucky Draw");
        long now = now();
        int phones = circleId(state, "Phone Talk");
        int camera = circleId(state, "Camera Club");

        JsonObject week = newActivity(state, TYPE_TOPIC, "Photo week: show your best shot",
                "Post your best photo of the week. The most liked win.", "img/act1.png", phones, "Hot", now - 2 * DAY, now + 5 * DAY);
        week.getAsJsonArray("prizes").add(prize("Phone X", "1", "img/prize1.png", null));
        week.getAsJsonArray("prizes").add(prize("Wish card", "3", null, "100"));
        post(state, star, id(week), "Morning light over the harbour", lucky, fan);
        post(state, lucky, id(week), "My cat in the window");

        JsonObject night = newActivity(state, TYPE_TOPIC, "Night sky challenge",
                "Photos of the night sky, taken with a phone.", "img/act2.png", camera, "Over", now - 20 * DAY, now - 6 * DAY);
        night.getAsJsonArray("prizes").add(prize("Tripod", "1", "img/prize2.png", null));
        post(state, lucky, id(night), "The milky way from the hills", star);
        post(state, star, id(night), "Moon over the city");

        JsonObject phoneTrial = newActivity(state, TYPE_TRIAL, "Try the new Phone X",
                "Ten Phone X for ten testers: sign up and tell us what you think.", "img/act3.png", phones, "Trial",
                now - DAY, now + 3 * DAY);
        trial(phoneTrial, now + 5 * DAY, now + 20 * DAY, "3999", "10");
        JsonObject starApplication = new JsonObject();
        starApplication.addProperty("activity_id", id(phoneTrial));
        starApplication.addProperty("uid", star.id);
        starApplication.add("answers", new JsonObject());
        starApplication.addProperty("created", System.currentTimeMillis());
        state.table("applications").insert(starApplication);
        post(state, lucky, id(phoneTrial), "Hands-on with Phone X at the launch");

        JsonObject budsTrial = newActivity(state, TYPE_TRIAL, "Earbuds trial",
                "Two pairs of earbuds for two testers.", "img/act4.png", phones, "Trial", now - 12 * DAY, now - 6 * DAY);
        trial(budsTrial, now - 4 * DAY, now + 10 * DAY, "599", "2");
        for (State.User user : new State.User[]{star, lucky}) {
            JsonObject application = new JsonObject();
            application.addProperty("activity_id", id(budsTrial));
            application.addProperty("uid", user.id);
            application.add("answers", new JsonObject());
            application.addProperty("created", System.currentTimeMillis());
            state.table("applications").insert(application);
        }
        post(state, star, id(budsTrial), "Two weeks with the earbuds: my report");

        JsonObject tablet = newActivity(state, TYPE_TRIAL, "Old tablet trial", "Taken offline.", "img/act5.png", phones,
                "Trial", now - DAY, now + 3 * DAY);
        trial(tablet, now + 5 * DAY, now + 20 * DAY, "1999", "5");
        tablet.addProperty("offline", true);

        JsonObject phoneLottery = newActivity(state, TYPE_LOTTERY, "Phone X lottery",
                "One Phone X for one lucky code.", "img/act6.png", phones, "Lottery", now - DAY, now + 3 * DAY);
        lottery(phoneLottery, "9001", "Phone X", "0.01", "3999", "1", "Phone Shop", star);
        JsonObject budsLottery = newActivity(state, TYPE_LOTTERY, "Earbuds lottery",
                "Two pairs of earbuds for two lucky codes.", "img/act7.png", phones, "Lottery", now - 10 * DAY, now - DAY);
        lottery(budsLottery, "9002", "Earbuds", "0.01", "599", "2", "Phone Shop", star);
        for (State.User user : new State.User[]{star, lucky}) {
            JsonObject row = new JsonObject();
            row.addProperty("activity_id", id(budsLottery));
            row.addProperty("uid", user.id);
            row.addProperty("draws", 0);
            row.addProperty("comment_task", false);
            state.table("lottery_joins").insert(row);
            code(state, budsLottery, user);
        }
        JsonObject watch = newActivity(state, TYPE_LOTTERY, "Watch lottery", "A smart watch for one lucky code.",
                "img/act8.png", camera, "Lottery", now + 2 * DAY, now + 9 * DAY);
        lottery(watch, "9003", "Smart watch", "0.01", "1299", "1", "Watch Shop", null);
    }

    static void trial(JsonObject act, long publish, long endTrial, String price, String count) {
        act.addProperty("publish_at", publish);
        act.addProperty("end_trial_at", endTrial);
        act.addProperty("product_price", price);
        act.addProperty("product_num", count);
        act.addProperty("introduce", "<p>" + act.get("summary").getAsString() + "</p>");
        act.addProperty("rule", "<p>Sign up before the deadline. Testers post a report within the trial.</p>");
        JsonArray form = act.getAsJsonArray("form");
        form.add(question("1", "1", "Your name"));
        form.add(question("2", "1", "Your phone number"));
        form.add(question("3", "3", "Which phone do you use now?", "Phone 8", "Phone 9", "Another brand"));
        form.add(question("4", "2", "Why do you want to try it?"));
    }

    static void lottery(JsonObject act, String productId, String product, String lotteryPrice, String marketPrice,
                        String count, String shop, State.User sponsor) {
        act.addProperty("product_id", productId);
        act.addProperty("product_title", product);
        act.addProperty("lottery_price", lotteryPrice);
        act.addProperty("market_price", marketPrice);
        act.addProperty("product_num", count);
        act.addProperty("shop_name", shop);
        act.addProperty("rule", "Join to get your first code. Review the product for one more. Codes are drawn at the end.");
        if (sponsor != null) {
            act.addProperty("sponsor_uid", sponsor.id);
        }
    }
}
