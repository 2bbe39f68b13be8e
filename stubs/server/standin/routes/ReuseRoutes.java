/*
 * Stand-in server paths of the reuse part: comments of a content item or a piece of equipment (pages, replies,
 * publish, where a comment on a poll's option counts the vote, like toggle, delete own, sorts), the forward list of a
 * content item, the chat friends and chat messages of "share to a friend", the share reports, rewards and short links,
 * and the user check before commenting.
 * Everything is kept in the server's State tables: what one call writes, the next returns.
 */
package standin.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import standin.ForumServer;
import standin.State;

public class ReuseRoutes {

    /** Comments and replies; a reply has pid = the comment it answers, "target" is the content id or equip uid. */
    public static final String COMMENTS = "reuse_comments";
    /** One row per (comment, user) like. */
    public static final String LIKES = "reuse_comment_likes";
    /** Forwards of a content item: target, from_uid, content. */
    public static final String FORWARDS = "reuse_forwards";
    /** Chat friends: owner uid, friend uid. */
    public static final String FRIENDS = "reuse_friends";
    /** Chat messages sent from the share panel: from, to, msg_type, content. */
    public static final String MESSAGES = "reuse_messages";
    /** Share reports and short links. */
    public static final String SHARES = "reuse_shares";
    public static final String LINKS = "reuse_links";
    /** Authors of the content items that have comments here (id, uid), for the "author only" sort. */
    public static final String AUTHORS = "reuse_content_authors";

    public static void register(ForumServer server) {
        State state = server.state;
        seed(state);

        server.on("user/user/check", call -> {
            call.login();
            return new JsonObject();
        });

        server.on("comment/list", call -> commentPage(server, call, "id"));
        server.on("comment/page", call -> commentPage(server, call, "id"));
        server.on("equip/comment/list", call -> commentPage(server, call, "equip_uid"));
        server.on("comment/replies", call -> replies(server, call));
        server.on("equip/comment/replies", call -> replies(server, call));
        server.on("comment/praise", call -> praise(server, call));
        server.on("equip/comment/praise", call -> praise(server, call));
        server.on("comment/publish", call -> publish(server, call, "id"));
        server.on("equip/comment/publish", call -> publish(server, call, "equip_uid"));

        server.on("comment/delete", call -> {
            State.User user = call.login();
            int id = Integer.parseInt(call.required("comment_id"));
            JsonObject comment = state.table(COMMENTS).find(id);
            if (comment == null) {
                throw new ForumServer.Failure(404, "the comment does not exist");
            }
            if (!String.valueOf(user.id).equals(comment.get("from_uid").getAsString())) {
                throw new ForumServer.Failure(403, "only your own comments can be deleted");
            }
            for (JsonObject reply : state.table(COMMENTS).where(row -> row.get("pid").getAsInt() == id)) {
                state.table(COMMENTS).remove(reply.get("id").getAsInt());
            }
            state.table(COMMENTS).remove(id);
            JsonObject data = new JsonObject();
            data.addProperty("id", id);
            return data;
        });

        server.on("forward/list", call -> {
            String target = call.required("id");
            List<JsonObject> rows = state.table(FORWARDS).where(row -> target.equals(row.get("target").getAsString()));
            rows.sort(Comparator.comparingInt((JsonObject row) -> row.get("id").getAsInt()).reversed());
            JsonObject data = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject row : page(rows, call.intParam("pageNum", 1), call.intParam("pageSize", 15))) {
                list.add(withUser(state, row.deepCopy(), row.get("from_uid").getAsInt()));
            }
            data.add("list", list);
            data.addProperty("introducer", "");
            return data;
        });

        server.on("message/message/getChatFirend", call -> {
            State.User user = call.login();
            String keyword = call.param("keyword", "");
            JsonArray friends = new JsonArray();
            for (JsonObject row : state.table(FRIENDS).where(r -> r.get("uid").getAsInt() == user.id)) {
                State.User friend = state.user(row.get("friend").getAsInt());
                if (friend == null || !friend.name().contains(keyword)) {
                    continue;
                }
                JsonObject person = new JsonObject();
                person.addProperty("friend_id", String.valueOf(friend.id));
                person.addProperty("nickname", friend.name());
                person.addProperty("profile_image", "");
                person.addProperty("user_type", "1");
                person.addProperty("level", "1");
                friends.add(person);
            }
            return friends;
        });

        server.on("content/content/shareReport", call -> {
            State.User user = call.user();
            JsonObject share = new JsonObject();
            share.addProperty("content_id", call.intParam("content_id", 0));
            share.addProperty("platform", call.intParam("platform", 0));
            share.addProperty("uid", user == null ? 0 : user.id);
            state.table(SHARES).insert(share);
            return reward(user == null ? 0 : 5);
        });
        server.on("content/content/sharePlatform", call -> {
            JsonObject share = new JsonObject();
            share.addProperty("content_id", call.intParam("content_id", 0));
            share.addProperty("platform", call.intParam("platform", 0));
            state.table(SHARES).insert(share);
            return new JsonObject();
        });
        server.on("content/content/shareReward", call -> reward(call.user() == null ? 0 : 2));

        server.on("content/content/shortLink", call -> {
            JsonObject link = new JsonObject();
            link.addProperty("content_id", call.intParam("id", 0));
            link.addProperty("type", call.param("type", ""));
            link.addProperty("state", call.param("state", ""));
            JsonObject row = state.table(LINKS).insert(link);
            JsonObject data = new JsonObject();
            data.addProperty("url", server.baseUrl() + "s/" + row.get("id").getAsInt());
            return data;
        });
        server.on("content/content/miniShareLink", call -> {
            JsonObject link = new JsonObject();
            link.addProperty("shop_uid", call.param("shopUid", ""));
            JsonObject row = state.table(LINKS).insert(link);
            JsonObject data = new JsonObject();
            data.addProperty("miniShareUrl", "pages/shop?id=" + row.get("id").getAsInt());
            data.addProperty("h5Url", server.baseUrl() + "s/" + row.get("id").getAsInt());
            return data;
        });

        // An H5 page of the app: its script asks the app, through the WVJB bridge, to open the share panel.
        server.on("h5/task.html", call -> ForumServer.json("")
                .setHeader("Content-Type", "text/html;charset=UTF-8")
                .setBody("<html><head><title>Tasks</title></head><body><h1>Tasks</h1><script>"
                        + "function share(){WebViewJavascriptBridge.callHandler('jsBridgeCall',"
                        + "{action:'GENERAL_SHARE',params:{url:location.href,describe:'Tasks',height:300,isPost:0}});}"
                        + "</script><button onclick='share()'>Share</button></body></html>"));
    }

    /** At least three users, the 2nd and 3rd friends of the 1st; content 1 by user 2 with three comments and a reply. */
    static void seed(State state) {
        String[] names = {"Ada", "Bo", "Cy"};
        while (state.users().size() < names.length) {
            int n = state.users().size();
            state.addUser("1380000000" + (n + 1), names[n]);
        }
        friend(state, 1, 2);
        friend(state, 1, 3);
        JsonObject author = new JsonObject();
        author.addProperty("id", 1);
        author.addProperty("uid", 2);
        state.table(AUTHORS).insert(author);
        JsonObject first = comment(state, "1", 2, 0, "First look: the camera is great");
        comment(state, "1", 3, 0, "Battery lasts two days for me");
        comment(state, "1", 1, 0, "How does it compare with last year's model?");
        comment(state, "1", 1, first.get("id").getAsInt(), "Agreed, night shots too");
        first.addProperty("praise_num", "1");
        JsonObject like = new JsonObject();
        like.addProperty("comment_id", first.get("id").getAsInt());
        like.addProperty("uid", 3);
        state.table(LIKES).insert(like);
        JsonObject forward = new JsonObject();
        forward.addProperty("target", "1");
        forward.addProperty("from_uid", 3);
        forward.addProperty("content", "Worth a read");
        forward.addProperty("createtime", "1700000000");
        state.table(FORWARDS).insert(forward);
    }

    static void friend(State state, int uid, int friend) {
        JsonObject row = new JsonObject();
        row.addProperty("uid", uid);
        row.addProperty("friend", friend);
        state.table(FRIENDS).insert(row);
    }

    static JsonObject comment(State state, String target, int from, int pid, String content) {
        JsonObject row = new JsonObject();
        row.addProperty("target", target);
        row.addProperty("content_id", target);
        row.addProperty("from_uid", String.valueOf(from));
        row.addProperty("pid", pid);
        row.addProperty("content", content);
        row.addProperty("praise_num", "0");
        row.addProperty("anonymity", 0);
        row.addProperty("water_status", 0);
        row.addProperty("user_type", "1");
        row.addProperty("createtime", String.valueOf(1700000000L + state.table(COMMENTS).all().size() * 60));
        row.add("picture", new JsonArray());
        return state.table(COMMENTS).insert(row);
    }

    /** One page of top-level comments with each one's replies, sorted by type (0 heat, 1 time, 2 author only). */
    static Object commentPage(ForumServer server, ForumServer.Call call, String key) throws ForumServer.Failure {
        State state = server.state;
        String target = call.required(key);
        int type = call.intParam("type", 0);
        String authorUid = authorOf(state, target);
        List<JsonObject> rows = state.table(COMMENTS).where(row -> target.equals(row.get("target").getAsString())
                && row.get("pid").getAsInt() == 0
                && (type != 2 || row.get("from_uid").getAsString().equals(authorUid)));
        if (type == 0) {
            rows.sort(Comparator.comparingInt((JsonObject row) -> row.get("praise_num").getAsInt()).reversed()
                    .thenComparingInt(row -> row.get("id").getAsInt()));
        } else {
            rows.sort(Comparator.comparingInt((JsonObject row) -> row.get("id").getAsInt()).reversed());
        }
        int pageNum = call.intParam("pageNum", 1);
        int pageSize = call.intParam("pageSize", 15);
        List<JsonObject> page = page(rows, pageNum, pageSize);
        boolean next = rows.size() > pageNum * pageSize;
        State.User user = call.user();
        JsonArray list = new JsonArray();
        for (JsonObject row : page) {
            JsonObject item = view(state, row, user, authorUid);
            item.addProperty("is_next", next ? "1" : "0");
            JsonArray replies = new JsonArray();
            for (JsonObject reply : repliesOf(state, row.get("id").getAsInt())) {
                replies.add(view(state, reply, user, authorUid));
            }
            item.add("comment", replies);
            item.addProperty("comment_count", replies.size());
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("introducer", "No comments yet, be the first");
        data.add("special_comment_ids", new JsonArray());
        return data;
    }

    static Object replies(ForumServer server, ForumServer.Call call) throws ForumServer.Failure {
        State state = server.state;
        int commentId = Integer.parseInt(call.required("comment_id"));
        JsonObject parent = state.table(COMMENTS).find(commentId);
        String authorUid = parent == null ? null : authorOf(state, parent.get("target").getAsString());
        List<JsonObject> rows = repliesOf(state, commentId);
        if (call.intParam("type", 0) == 1) {
            rows.sort(Comparator.comparingInt((JsonObject row) -> row.get("id").getAsInt()).reversed());
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : page(rows, call.intParam("pageNum", 1), call.intParam("pageSize", 15))) {
            list.add(view(state, row, call.user(), authorUid));
        }
        return list;
    }

    static Object praise(ForumServer server, ForumServer.Call call) throws ForumServer.Failure {
        State state = server.state;
        State.User user = call.login();
        int id = Integer.parseInt(call.required("comment_id"));
        JsonObject comment = state.table(COMMENTS).find(id);
        if (comment == null) {
            throw new ForumServer.Failure(404, "the comment does not exist");
        }
        List<JsonObject> mine = state.table(LIKES).where(row -> row.get("comment_id").getAsInt() == id
                && row.get("uid").getAsInt() == user.id);
        int count = comment.get("praise_num").getAsInt();
        if (mine.isEmpty()) {
            JsonObject like = new JsonObject();
            like.addProperty("comment_id", id);
            like.addProperty("uid", user.id);
            state.table(LIKES).insert(like);
            count++;
        } else {
            for (JsonObject like : mine) {
                state.table(LIKES).remove(like.get("id").getAsInt());
            }
            count--;
        }
        comment.addProperty("praise_num", String.valueOf(count));
        JsonObject data = new JsonObject();
        data.addProperty("comment_praise_status", mine.isEmpty() ? 1 : 0);
        data.addProperty("praise_num", String.valueOf(count));
        return data;
    }

    static Object publish(ForumServer server, ForumServer.Call call, String key) throws ForumServer.Failure {
        State state = server.state;
        State.User user = call.login();
        String target = call.required(key);
        String content = call.param("content", "").trim();
        String picture = call.param("picture", "[]");
        JsonArray pictures = JsonParser.parseString(picture).getAsJsonArray();
        if (content.isEmpty() && pictures.size() == 0) {
            throw new ForumServer.Failure(400, "please enter the comment");
        }
        int pid = call.intParam("comment_id", 0);
        if (pid != 0 && state.table(COMMENTS).find(pid) == null) {
            throw new ForumServer.Failure(404, "the comment does not exist");
        }
        // A comment on a vote (attitude 1) counts the vote for the option of the content's poll named by vote_comment_id.
        String option = call.param("vote_comment_id", "0");
        if (call.intParam("attitude", 0) == 1 && !"0".equals(option)) {
            for (JsonObject vote : state.table("votes").where(v -> target.equals(v.get("post_id").getAsString()))) {
                ContentRoutes.cast(state, vote, user, new String[]{option}, call.intParam("anonymity", 0));
            }
        }
        JsonObject row = comment(state, target, user.id, pid, content);
        row.addProperty("createtime", String.valueOf(System.currentTimeMillis() / 1000));
        row.addProperty("anonymity", call.intParam("anonymity", 0));
        row.addProperty("to_id", call.param("to_id", "0"));
        row.add("picture", pictures);
        row.addProperty("remind_list", call.param("remind_list", ""));
        JsonObject data = new JsonObject();
        data.addProperty("content_id", target);
        data.addProperty("comments_num", String.valueOf(state.table(COMMENTS)
                .where(r -> target.equals(r.get("target").getAsString())).size()));
        return data;
    }

    static String authorOf(State state, String target) {
        for (JsonObject row : state.table(AUTHORS).all()) {
            if (target.equals(row.get("id").getAsString())) {
                return row.get("uid").getAsString();
            }
        }
        return null;
    }

    static List<JsonObject> repliesOf(State state, int commentId) {
        List<JsonObject> rows = state.table(COMMENTS).where(row -> row.get("pid").getAsInt() == commentId);
        rows.sort(Comparator.comparingInt(row -> row.get("id").getAsInt()));
        return rows;
    }

    /** The row as the app reads it: ids as text, the author's name, and the caller's like status. */
    static JsonObject view(State state, JsonObject row, State.User user, String authorUid) {
        JsonObject item = row.deepCopy();
        item.addProperty("id", String.valueOf(row.get("id").getAsInt()));
        int from = Integer.parseInt(row.get("from_uid").getAsString());
        withUser(state, item, from);
        int id = row.get("id").getAsInt();
        boolean liked = user != null && !state.table(LIKES).where(like -> like.get("comment_id").getAsInt() == id
                && like.get("uid").getAsInt() == user.id).isEmpty();
        item.addProperty("comment_praise_status", liked ? 1 : 0);
        item.addProperty("is_author_comment", String.valueOf(from).equals(authorUid) ? 1 : 0);
        item.addProperty("author_content_id", authorUid == null ? "" : authorUid);
        return item;
    }

    static JsonObject withUser(State state, JsonObject item, int uid) {
        State.User user = state.user(uid);
        item.addProperty("from_uid", String.valueOf(uid));
        item.addProperty("user_nickname", user == null ? "" : user.name());
        item.addProperty("user_avatar", "");
        if (!item.has("id") || !item.get("id").isJsonPrimitive()) {
            return item;
        }
        item.addProperty("id", item.get("id").getAsString());
        return item;
    }

    static JsonObject reward(int score) {
        JsonObject data = new JsonObject();
        data.addProperty("score", score);
        data.addProperty("prise_score", 0);
        data.addProperty("energy", score);
        data.addProperty("energy_desc", "");
        return data;
    }

    static List<JsonObject> page(List<JsonObject> rows, int pageNum, int pageSize) {
        int from = Math.max(0, (pageNum - 1) * pageSize);
        int to = Math.min(rows.size(), from + pageSize);
        return from >= to ? new ArrayList<>() : new ArrayList<>(rows.subList(from, to));
    }

    private ReuseRoutes() {
    }
}
