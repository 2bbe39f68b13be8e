/*
 * Stand-in server paths of the circles part (com.dorlenia.topic: api.CircleApi, api.TopicService and the circle
 * methods of app.topic.TopicApi): categories, circle lists and search, join and leave, a circle's details, pinned
 * notices, managers and members, the member rule, the discovery banners and the user's channels. Tables:
 * circle_categories, circles (with their columns), circle_members (role 1 = manager), circle_notices, circle_rules,
 * discovery_banners, channels, user_channels. Following a member (user/user/setFollowTag) is StartRoutes', whose
 * "follows" rows (uid, follow_uid) the people lists here read. Posts of a circle are rows of the shared "posts"
 * table carrying "circle_id".
 */
package standin.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norberex.constant.app.URLPath;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import standin.ForumServer;
import standin.State;

public class CircleRoutes {

    /** Category id of the user's own circles; its lists take attr_type 1 (joined) or 2 (managed). */
    public static final int MINE = -1;

    public static void register(ForumServer server) {
        State state = server.state;
        seed(state);

        server.on(URLPath.URL_CIRCLE_TYPE_LIST, call -> categories(state, call.user()));
        server.on(URLPath.URL_CIRCLE_ALL_LIST, call -> circleList(state, HomeRoutes.base(call), call.user(), call.intParam("type", 0),
                call.intParam("attr_type", 0), call.intParam("last_id", 0), call.intParam("page_size", 15)));
        server.on(URLPath.URL_CIRCLE_SEARCH, call -> search(state, HomeRoutes.base(call), call.user(), call.param("keyword", ""),
                call.intParam("page", 1), call.intParam("page_size", 15)));
        server.on(URLPath.URL_BASE_CIRCLE_JOIN, call -> {
            State.User user = call.login();
            JsonObject circle = circle(state, call.required("group_id"));
            if (call.intParam("type", 0) == 0) {
                join(state, user, circle);
            } else {
                leave(state, user, circle);
            }
            // The membership after the call (the search results wait for data before they flip their button).
            JsonObject data = new JsonObject();
            data.addProperty("is_member", membership(state, user, circle) != null ? "1" : "0");
            return data;
        });
        server.on(URLPath.URL_CIRCLE_TOPIC_FOCUS_INFO, call -> details(state, HomeRoutes.base(call), call.user(), circle(state, call.required("group_id"))));
        server.on(URLPath.URL_CIRCLE_TOPIC_TOP, call -> {
            int id = circle(state, call.required("group_id")).get("id").getAsInt();
            JsonArray notices = new JsonArray();
            for (JsonObject notice : state.table("circle_notices").where(row -> row.get("circle_id").getAsInt() == id)) {
                notices.add(notice);
            }
            return notices;
        });
        server.on(URLPath.URL_CIRCLE_TOPIC_BASE, call -> topicBase(state, HomeRoutes.base(call), call.user(), circle(state, call.required("group_id"))));
        server.on(URLPath.URL_CIRCLE_TOPIC_USER, call -> {
            JsonObject circle = circle(state, call.required("group_id"));
            JsonObject users = new JsonObject();
            users.addProperty("title", "Active members");
            users.add("list", people(state, HomeRoutes.base(call), call.user(), page(members(state, circle, 0),
                    call.intParam("page", 1), call.intParam("page_size", 15))));
            return users;
        });
        server.on(URLPath.URL_CIRCLE_CIRCLE_MEMBER_LIST, call -> {
            JsonObject circle = circle(state, call.required("group_id"));
            List<JsonObject> all = members(state, circle, 1);
            all.addAll(members(state, circle, 0));
            JsonObject data = new JsonObject();
            // Three members or more: the first three head the list (CircleMemberListActivity.showUserData).
            data.addProperty("is_list", all.size() < 3);
            JsonArray list = new JsonArray();
            for (JsonElement person : people(state, HomeRoutes.base(call), call.user(), page(all, call.intParam("page", 1), call.intParam("page_size", 15)))) {
                JsonObject member = person.getAsJsonObject();
                member.addProperty("following", member.get("following").getAsInt() == 1);
                list.add(member);
            }
            data.add("list", list);
            return data;
        });
        server.on(URLPath.URL_CIRCLE_TOPIC_USER_RULE, call -> state.table("circle_rules").all().get(0));
        server.on(URLPath.URL_CIRCLE_DISCOVERY_INFO, call -> {
            JsonObject data = new JsonObject();
            JsonArray banners = new JsonArray();
            for (JsonObject banner : state.table("discovery_banners").all()) {
                JsonObject copy = banner.deepCopy();
                copy.addProperty("img", HomeRoutes.url(HomeRoutes.base(call), banner.get("img").getAsString()));
                banners.add(copy);
            }
            data.add("bannerList", banners);
            return data;
        });
        server.on(URLPath.URL_CIRCLE_DISCOVERY_TAB, call -> channels(state, call.user()));
        server.on(URLPath.URL_CIRCLE_ADD_CHANNEL, call -> {
            State.User user = call.login();
            List<String> ids = new ArrayList<>();
            for (String id : call.param("channel_ids", "").split(",")) {
                if (id.isEmpty() || id.equals("0")) {
                    continue;
                }
                if (channel(state, id) == null) {
                    throw new ForumServer.Failure(400, "no such channel: " + id);
                }
                ids.add(id);
            }
            synchronized (state) {
                JsonObject order = userChannels(state, user);
                if (order == null) {
                    order = new JsonObject();
                    order.addProperty("uid", user.id);
                    state.table("user_channels").insert(order);
                }
                order.addProperty("channel_ids", String.join(",", ids));
            }
            return null;
        });
    }

    // ------------------------------------------------------------------------------------------------------
    // Reads and writes the handlers share (also for other parts' routes, e.g. the circles strip of the home tab)
    // ------------------------------------------------------------------------------------------------------

    /** The circle with the id, or a 404 failure. */
    public static JsonObject circle(State state, String id) throws ForumServer.Failure {
        JsonObject circle;
        try {
            circle = state.table("circles").find(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            circle = null;
        }
        if (circle == null) {
            throw new ForumServer.Failure(404, "circle not found");
        }
        return circle;
    }

    /** The membership row of the user in the circle, or null. */
    public static JsonObject membership(State state, State.User user, JsonObject circle) {
        if (user == null) {
            return null;
        }
        int id = circle.get("id").getAsInt();
        List<JsonObject> rows = state.table("circle_members").where(row -> row.get("circle_id").getAsInt() == id
                && row.get("uid").getAsInt() == user.id);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Members of the circle with the role (0 member, 1 manager), in the order they joined. */
    public static List<JsonObject> members(State state, JsonObject circle, int role) {
        int id = circle.get("id").getAsInt();
        return state.table("circle_members").where(row -> row.get("circle_id").getAsInt() == id
                && row.get("role").getAsInt() == role);
    }

    public static int memberCount(State state, JsonObject circle) {
        int id = circle.get("id").getAsInt();
        return state.table("circle_members").where(row -> row.get("circle_id").getAsInt() == id).size();
    }

    /** Joins: refused for a member (400) and for a circle that admits no one (403). */
    public static synchronized void join(State state, State.User user, JsonObject circle) throws ForumServer.Failure {
        if (membership(state, user, circle) != null) {
            throw new ForumServer.Failure(400, "you have already joined this circle");
        }
        if (circle.get("group_attr_auth").getAsInt() == 0) {
            throw new ForumServer.Failure(403, "this circle admits no new members");
        }
        addMember(state, circle, user, 0, "Member");
    }

    /** Leaves: refused for a non-member (400) and for a manager (403). */
    public static synchronized void leave(State state, State.User user, JsonObject circle) throws ForumServer.Failure {
        JsonObject membership = membership(state, user, circle);
        if (membership == null) {
            throw new ForumServer.Failure(400, "you are not a member of this circle");
        }
        if (membership.get("role").getAsInt() == 1) {
            throw new ForumServer.Failure(403, "a manager cannot leave the circle");
        }
        state.table("circle_members").remove(membership.get("id").getAsInt());
    }

    public static JsonObject addMember(State state, JsonObject circle, State.User user, int role, String title) {
        JsonObject member = new JsonObject();
        member.addProperty("circle_id", circle.get("id").getAsInt());
        member.addProperty("uid", user.id);
        member.addProperty("role", role);
        member.addProperty("title", title);
        return state.table("circle_members").insert(member);
    }

    /** Circles the user joined (attr 1, managers included, or 0), manages (attr 2). */
    public static List<JsonObject> mine(State state, State.User user, int attr) {
        List<JsonObject> found = new ArrayList<>();
        if (user == null) {
            return found;
        }
        for (JsonObject circle : state.table("circles").all()) {
            JsonObject membership = membership(state, user, circle);
            if (membership != null && (attr != 2 || membership.get("role").getAsInt() == 1)) {
                found.add(circle);
            }
        }
        return found;
    }

    /** A circle as the list rows show it (RespSearchListCircleList). */
    public static JsonObject row(State state, String base, State.User user, JsonObject circle) {
        JsonObject row = new JsonObject();
        row.addProperty("id", circle.get("id").getAsString());
        row.addProperty("gid", circle.get("id").getAsString());
        row.addProperty("name", circle.get("name").getAsString());
        row.addProperty("advert", HomeRoutes.url(base, circle.get("advert").getAsString()));
        row.addProperty("users_count", String.valueOf(memberCount(state, circle)));
        row.addProperty("join", membership(state, user, circle) != null);
        row.addProperty("group_attr_auth", circle.get("group_attr_auth").getAsInt());
        row.addProperty("topic_type", circle.get("topic_type").getAsInt());
        row.add("subColumn", circle.get("columns").deepCopy());
        row.add("act_list", new JsonArray());
        return row;
    }

    // ------------------------------------------------------------------------------------------------------

    static JsonArray categories(State state, State.User user) {
        JsonArray categories = new JsonArray();
        JsonObject mine = new JsonObject();
        mine.addProperty("id", String.valueOf(MINE));
        mine.addProperty("name", "My circles");
        mine.addProperty("is_topic_master", mine(state, user, 2).isEmpty() ? "0" : "1");
        categories.add(mine);
        for (JsonObject category : state.table("circle_categories").all()) {
            JsonObject item = new JsonObject();
            item.addProperty("id", category.get("id").getAsString());
            item.addProperty("name", category.get("name").getAsString());
            item.addProperty("is_topic_master", "0");
            categories.add(item);
        }
        return categories;
    }

    static JsonObject circleList(State state, String base, State.User user, int type, int attr, int lastId, int pageSize) {
        List<JsonObject> circles;
        if (type == MINE) {
            circles = mine(state, user, attr);
        } else {
            circles = state.table("circles").where(circle -> circle.get("category_id").getAsInt() == type);
        }
        JsonArray list = new JsonArray();
        circles.sort(Comparator.comparingInt(circle -> circle.get("id").getAsInt()));
        for (JsonObject circle : circles) {
            if (circle.get("id").getAsInt() > lastId && list.size() < pageSize) {
                list.add(row(state, base, user, circle));
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    static JsonObject search(State state, String base, State.User user, String keyword, int page, int pageSize) {
        String word = keyword.trim().toLowerCase();
        List<JsonObject> found = state.table("circles").where(circle -> !word.isEmpty()
                && circle.get("name").getAsString().toLowerCase().contains(word));
        JsonArray list = new JsonArray();
        for (JsonObject circle : page(found, Math.max(page, 1), pageSize)) {
            list.add(row(state, base, user, circle));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** A circle's detail (RespShopTopicInfo); a circle that admits no one shows only to its members (else 403). */
    static JsonObject details(State state, String base, State.User user, JsonObject circle) throws ForumServer.Failure {
        boolean member = membership(state, user, circle) != null;
        if (circle.get("group_attr_auth").getAsInt() == 0 && !member) {
            throw new ForumServer.Failure(403, "only members can view this circle");
        }
        JsonObject group = new JsonObject();
        group.addProperty("member_status", member ? 1 : 0);
        group.addProperty("name", circle.get("name").getAsString());
        group.addProperty("summary", circle.get("summary").getAsString());
        group.addProperty("users_count", String.valueOf(memberCount(state, circle)));
        group.addProperty("background_image", HomeRoutes.url(base, circle.get("background_image").getAsString()));
        group.addProperty("advert", HomeRoutes.url(base, circle.get("advert").getAsString()));
        int id = circle.get("id").getAsInt();
        int posts = state.table("posts").where(post -> post.has("circle_id") && post.get("circle_id").getAsInt() == id).size();
        group.addProperty("content_count_str", String.valueOf(posts));
        group.add("subColumn", circle.get("columns").deepCopy());

        JsonObject userRank = new JsonObject();
        userRank.addProperty("title", "Members");
        userRank.add("cover", avatars(state, base, members(state, circle, 0)));
        group.add("user_rank", userRank);

        JsonObject masterRank = new JsonObject();
        masterRank.addProperty("title", "Managers");
        masterRank.add("cover", avatars(state, base, members(state, circle, 1)));
        JsonObject masterInfo = new JsonObject();
        masterInfo.addProperty("btn_show", 0);
        masterInfo.addProperty("btn_desc", "");
        masterInfo.add("master_rank", masterRank);
        group.add("master_info", masterInfo);

        JsonObject info = new JsonObject();
        info.add("group", group);
        info.addProperty("existedPrior", false);
        info.addProperty("existedRank", false);
        return info;
    }

    static JsonObject topicBase(State state, String base, State.User user, JsonObject circle) {
        JsonObject topic = new JsonObject();
        topic.addProperty("advert", HomeRoutes.url(base, circle.get("advert").getAsString()));
        topic.addProperty("name", circle.get("name").getAsString());
        topic.addProperty("users_count", String.valueOf(memberCount(state, circle)));
        topic.addProperty("summary", circle.get("summary").getAsString());
        JsonObject managers = new JsonObject();
        managers.addProperty("title", "Managers");
        managers.add("list", people(state, base, user, members(state, circle, 1)));
        JsonObject data = new JsonObject();
        data.add("topic_info", topic);
        data.add("master_user", managers);
        return data;
    }

    /** Members as people rows (RespManagerList / RespCircleMember) with whether the user follows them (0/1). */
    static JsonArray people(State state, String base, State.User user, List<JsonObject> members) {
        JsonArray people = new JsonArray();
        for (JsonObject member : members) {
            State.User person = state.user(member.get("uid").getAsInt());
            JsonObject row = new JsonObject();
            row.addProperty("uid", String.valueOf(person.id));
            row.addProperty("nickname", person.name());
            row.addProperty("profile_image", avatar(base, person));
            row.addProperty("title", member.get("title").getAsString());
            boolean following = user != null && !state.table("follows").where(follow -> follow.get("uid").getAsInt() == user.id
                    && follow.get("follow_uid").getAsInt() == person.id).isEmpty();
            row.addProperty("following", following ? 1 : 0);
            people.add(row);
        }
        return people;
    }

    static JsonArray avatars(State state, String base, List<JsonObject> members) {
        JsonArray covers = new JsonArray();
        for (JsonObject member : members) {
            covers.add(avatar(base, state.user(member.get("uid").getAsInt())));
        }
        return covers;
    }

    /** The user's avatar, or one of the stand-in's avatar images (as the home part's profiles do). */
    static String avatar(String base, State.User user) {
        String avatar = user.json.get("avatar").getAsString();
        return avatar.isEmpty() ? base + "img/avatar" + (user.id % 3 + 1) + ".png" : HomeRoutes.url(base, avatar);
    }

    static <T> List<T> page(List<T> rows, int page, int pageSize) {
        int from = Math.max(page - 1, 0) * pageSize;
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(from + pageSize, rows.size())));
    }

    static JsonObject channel(State state, String channelId) {
        for (JsonObject channel : state.table("channels").all()) {
            if (channel.get("channel_id").getAsString().equals(channelId)) {
                return channel;
            }
        }
        return null;
    }

    static JsonObject userChannels(State state, State.User user) {
        List<JsonObject> rows = state.table("user_channels").where(row -> row.get("uid").getAsInt() == user.id);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The user's channels in their order (by default the first two) and the others as recommendations. */
    static JsonObject channels(State state, State.User user) {
        List<String> ids = new ArrayList<>();
        JsonObject order = user == null ? null : userChannels(state, user);
        if (order != null) {
            for (String id : order.get("channel_ids").getAsString().split(",")) {
                if (!id.isEmpty()) {
                    ids.add(id);
                }
            }
        } else {
            for (JsonObject channel : state.table("channels").all()) {
                if (channel.get("default").getAsBoolean()) {
                    ids.add(channel.get("channel_id").getAsString());
                }
            }
        }
        JsonArray userTabs = new JsonArray();
        for (String id : ids) {
            userTabs.add(tab(channel(state, id)));
        }
        JsonArray recommendTabs = new JsonArray();
        for (JsonObject channel : state.table("channels").all()) {
            if (!ids.contains(channel.get("channel_id").getAsString())) {
                recommendTabs.add(tab(channel));
            }
        }
        JsonObject data = new JsonObject();
        data.add("userTabs", userTabs);
        data.add("recommendTabs", recommendTabs);
        return data;
    }

    static JsonObject tab(JsonObject channel) {
        JsonObject tab = new JsonObject();
        tab.addProperty("channel_id", channel.get("channel_id").getAsString());
        tab.addProperty("channel_name", channel.get("channel_name").getAsString());
        return tab;
    }

    // ------------------------------------------------------------------------------------------------------

    static void seed(State state) {
        String[] categories = {"Phones", "Photography", "Games"};
        for (String name : categories) {
            JsonObject category = new JsonObject();
            category.addProperty("name", name);
            state.table("circle_categories").insert(category);
        }
        State.User keeper = state.addUser("13900000101", "Circle Keeper");
        State.User lens = state.addUser("13900000102", "Lens Fan");
        State.User pixel = state.addUser("13900000103", "Pixel Walker");
        State.User night = state.addUser("13900000104", "Night Shooter");

        JsonObject phones = newCircle(state, "Phone Talk", "Everything about our phones", 1, 1, "Reviews", "Tips");
        JsonObject camera = newCircle(state, "Camera Club", "Share the photos you took", 2, 1);
        JsonObject beta = newCircle(state, "Beta Lab", "Closed circle of the beta testers", 1, 0);
        newCircle(state, "Street Photo", "Photos from the street", 2, 1);
        addMember(state, phones, keeper, 1, "Circle owner");
        addMember(state, phones, lens, 0, "Member");
        addMember(state, phones, pixel, 0, "Member");
        addMember(state, phones, night, 0, "Member");
        addMember(state, camera, lens, 1, "Circle owner");
        addMember(state, camera, night, 0, "Member");
        addMember(state, camera, keeper, 0, "Member");
        addMember(state, beta, keeper, 1, "Circle owner");

        int phonesId = phones.get("id").getAsInt();
        notice(state, phonesId, 1, "Read this before you post", "cid", "1");
        notice(state, phonesId, 2, "Photo week: show your best shot", "activityId", "1");

        JsonObject rule = new JsonObject();
        rule.addProperty("rule", "Be kind to each other. Posts off the circle's topic may be moved or removed by its managers.");
        state.table("circle_rules").insert(rule);

        JsonObject banner = new JsonObject();
        banner.addProperty("show_title", "1");
        banner.addProperty("title", "Circles of the week");
        banner.addProperty("img", "img/banner2.png");
        banner.addProperty("content_type", "0");
        banner.addProperty("action_type", "0");
        banner.addProperty("action_data", "");
        state.table("discovery_banners").insert(banner);

        String[][] channels = {{"12", "Phones", "true"}, {"7", "Photography", "true"}, {"15", "Games", "false"}, {"21", "Travel", "false"}};
        for (String[] channel : channels) {
            JsonObject row = new JsonObject();
            row.addProperty("channel_id", channel[0]);
            row.addProperty("channel_name", channel[1]);
            row.addProperty("default", Boolean.parseBoolean(channel[2]));
            state.table("channels").insert(row);
        }
    }

    static JsonObject newCircle(State state, String name, String summary, int category, int open, String... columns) {
        JsonObject circle = new JsonObject();
        circle.addProperty("name", name);
        circle.addProperty("summary", summary);
        circle.addProperty("category_id", category);
        circle.addProperty("group_attr_auth", open);
        circle.addProperty("topic_type", 0);
        circle.addProperty("advert", "img/circle" + (state.table("circles").all().size() + 1) + ".png");
        circle.addProperty("background_image", "");
        state.table("circles").insert(circle);
        JsonArray list = new JsonArray();
        for (int i = 0; i < columns.length; i++) {
            JsonObject column = new JsonObject();
            column.addProperty("id", String.valueOf(circle.get("id").getAsInt() * 100 + i + 1));
            column.addProperty("name", columns[i]);
            list.add(column);
        }
        circle.add("columns", list);
        return circle;
    }

    static void notice(State state, int circleId, int sourceType, String title, String idName, String id) {
        JsonObject notice = new JsonObject();
        notice.addProperty("circle_id", circleId);
        notice.addProperty("source_type", sourceType);
        notice.addProperty("title", title);
        notice.addProperty("type", "1");
        notice.addProperty("master_type", "1");
        notice.addProperty(idName, id);
        state.table("circle_notices").insert(notice);
    }
}
