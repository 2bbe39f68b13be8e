/*
 * Stand-in server paths of the messages and live part (app.chat.api.ChatApi, api.LiveApi): the message counts, the
 * conversation list with the four notice summaries, the notice lists (0 system, 1 new followers, 2 comments, 3 likes),
 * chat history, sending and withdrawing messages, the chat socket that delivers a new message to its receiver, starting
 * a chat, the chat settings profile and the blacklist, recommended users with following them all, and the live room
 * (works detail, comments newer than a cursor, gifts paid with energy, a user's card).
 *
 * Tables: reuse_messages (from, to, msg_type, content, create_time, is_del, read; shared with the reuse part's
 * share-to-a-friend), reuse_friends (uid, friend: whom a user may message), news_notices (uid it is for, type, read,
 * create_time and the fields of its list; new followers, comments on the user's content and likes of the user's
 * comments that other parts record in follows, reuse_comments and reuse_comment_likes become notices when the lists
 * are read), news_hidden_chats (uid, friend), blocks (uid, other_uid; the user part's blacklist), live_works, live_comments, live_gifts,
 * live_energy (uid, energy). A notice's "owner" is the user it is for. Follows themselves (user/user/setFollowTag) are StartRoutes', in its follows table.
 */
package standin.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import standin.ForumServer;
import standin.ForumServer.Failure;
import standin.State;

public class NewsRoutes {

    static final String MESSAGES = ReuseRoutes.MESSAGES;
    static final String FRIENDS = ReuseRoutes.FRIENDS;
    static final String NOTICES = "news_notices";
    static final String HIDDEN = "news_hidden_chats";
    /** The user part's blacklist ("My blacklist" lists it): uid, other_uid. */
    static final String BLACKS = "blocks";
    static final String WORKS = "live_works";
    static final String LIVE_COMMENTS = "live_comments";
    static final String GIFTS = "live_gifts";
    static final String ENERGY = "live_energy";

    /** The live room of the seed. */
    public static final int LIVE_ID = 501;

    private static final Map<ForumServer, NewsRoutes> INSTANCES = new ConcurrentHashMap<>();

    final ForumServer server;
    final State state;
    /** Open chat sockets by user id. */
    final Map<Integer, List<WebSocket>> sockets = new ConcurrentHashMap<>();

    NewsRoutes(ForumServer server) {
        this.server = server;
        this.state = server.state;
    }

    /** The routes of a server, to reach its chat sockets. */
    public static NewsRoutes of(ForumServer server) {
        return INSTANCES.get(server);
    }

    public static void register(ForumServer server) {
        NewsRoutes routes = new NewsRoutes(server);
        INSTANCES.put(server, routes);
        routes.seed();
        routes.chat();
        routes.notices();
        routes.people();
        routes.live();
    }

    // ---------------------------------------------------------------- chat

    void chat() {
        server.on("message/message/getmessagecount", call -> {
            State.User me = call.login();
            syncNotices(me.id);
            int unread = unreadMessages(me.id, null) + state.table(NOTICES).where(n -> owner(n) == me.id && !read(n)).size();
            JsonObject data = new JsonObject();
            data.addProperty("count", unread);
            data.addProperty("momentsNum", 0);
            data.addProperty("isRegister", 1);
            return data;
        });

        server.on("message/message/getmessagelist", call -> {
            State.User me = call.login();
            syncNotices(me.id);
            JsonObject data = new JsonObject();
            data.add("msg", page(conversations(me.id), call));
            JsonArray sys = new JsonArray();
            for (int type = 0; type < 4; type++) {
                int t = type;
                List<JsonObject> notices = noticesOf(me.id, t);
                JsonObject row = new JsonObject();
                row.addProperty("system_type", t);
                row.addProperty("unread", (int) notices.stream().filter(n -> !read(n)).count());
                row.addProperty("content", notices.isEmpty() ? "" : summary(notices.get(0)));
                sys.add(row);
            }
            data.add("sys", sys);
            return data;
        });

        server.on("message/message/readAllMsg", call -> {
            State.User me = call.login();
            for (JsonObject message : state.table(MESSAGES).where(m -> to(m) == me.id)) {
                message.addProperty("read", 1);
            }
            for (JsonObject notice : state.table(NOTICES).where(n -> owner(n) == me.id)) {
                notice.addProperty("read", 1);
            }
            return new JsonObject();
        });

        server.on("message/message/delchatuser", call -> {
            State.User me = call.login();
            int friend = userParam(call, "friend_id").id;
            for (JsonObject message : state.table(MESSAGES).where(m -> from(m) == friend && to(m) == me.id)) {
                message.addProperty("read", 1);
            }
            if (hidden(me.id, friend) == null) {
                JsonObject row = new JsonObject();
                row.addProperty("uid", me.id);
                row.addProperty("friend", friend);
                state.table(HIDDEN).insert(row);
            }
            return new JsonObject();
        });

        server.on("message/message/getchatinfo", call -> {
            State.User me = call.login();
            int friend = userParam(call, "friend_id").id;
            List<JsonObject> messages = state.table(MESSAGES).where(m -> (from(m) == me.id && to(m) == friend)
                    || (from(m) == friend && to(m) == me.id));
            messages.sort(Comparator.comparingInt((JsonObject m) -> m.get("id").getAsInt()).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject message : messages) {
                if (to(message) == me.id) {
                    message.addProperty("read", 1);
                }
                list.add(chatContent(message));
            }
            return page(list, call);
        });

        server.on("message/message/getchatuserinfo", call -> {
            State.User me = call.login();
            State.User other = userParam(call, "friend_id");
            JsonObject data = person(me, other);
            data.addProperty("isBlock", black(me.id, other.id) != null ? 1 : 0);
            data.addProperty("isOfficial", userType(other) == 1 ? 1 : 0);
            data.addProperty("description", other.json.has("description") ? other.json.get("description").getAsString() : "");
            return data;
        });

        server.on("message/message/startChatting", call -> {
            State.User me = call.login();
            State.User other = userParam(call, "another");
            checkMayMessage(me.id, other.id);
            return new JsonObject();
        });

        server.on("message/message/sendchat", call -> {
            State.User me = call.login();
            State.User other = userParam(call, "friend_id");
            String content = call.required("content");
            if (content.trim().isEmpty()) {
                throw new Failure(400, "the message is empty");
            }
            checkMayMessage(me.id, other.id);
            JsonObject message = new JsonObject();
            message.addProperty("from", me.id);
            message.addProperty("to", other.id);
            message.addProperty("msg_type", call.intParam("msg_type", 1));
            message.addProperty("content", content);
            message.addProperty("create_time", String.valueOf(now()));
            message.addProperty("is_del", 0);
            message.addProperty("read", 0);
            state.table(MESSAGES).insert(message);
            // A new message brings a hidden conversation back.
            JsonObject hidden = hidden(other.id, me.id);
            if (hidden != null) {
                state.table(HIDDEN).remove(hidden.get("id").getAsInt());
            }
            deliver(other.id, chatContent(message));
            return message;
        });

        server.on("message/message/recallchat", call -> {
            State.User me = call.login();
            int friend = userParam(call, "friend_id").id;
            for (String id : call.required("id").split(",")) {
                JsonObject message = state.table(MESSAGES).find(Integer.parseInt(id.trim()));
                if (message == null || !((from(message) == me.id && to(message) == friend)
                        || (from(message) == friend && to(message) == me.id))) {
                    throw new Failure(404, "no such message");
                }
                if (from(message) != me.id) {
                    throw new Failure(403, "only your own messages can be withdrawn");
                }
                message.addProperty("is_del", 1);
            }
            return new JsonObject();
        });

        server.on("message/message/blackoperate", call -> {
            State.User me = call.login();
            State.User other = userParam(call, "friend_id");
            JsonObject row = black(me.id, other.id);
            if (call.intParam("status", 0) == 1) {
                if (other.id == me.id) {
                    throw new Failure(400, "you cannot block yourself");
                }
                if (row != null) {
                    throw new Failure(400, "this user is already in your blacklist");
                }
                JsonObject black = new JsonObject();
                black.addProperty("uid", me.id);
                black.addProperty("other_uid", other.id);
                state.table(BLACKS).insert(black);
            } else if (row != null) {
                state.table(BLACKS).remove(row.get("id").getAsInt());
            }
            return new JsonObject();
        });

        // The chat socket: the token in the query names the user whose new messages it receives.
        server.on("message/message/chatsocket", call -> {
            String token = call.param("token");
            State.User me = token == null ? null : state.userByToken(token);
            if (me == null) {
                throw new Failure(401, "please log in");
            }
            return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    sockets.computeIfAbsent(me.id, k -> new CopyOnWriteArrayList<>()).add(webSocket);
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    forget(me.id, webSocket);
                    webSocket.close(1000, null);
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    forget(me.id, webSocket);
                }
            });
        });
    }

    /** Sends the message to every open socket of the user. */
    void deliver(int uid, JsonObject message) {
        for (WebSocket socket : sockets.getOrDefault(uid, new ArrayList<>())) {
            socket.send(message.toString());
        }
    }

    void forget(int uid, WebSocket socket) {
        List<WebSocket> open = sockets.get(uid);
        if (open != null) {
            open.remove(socket);
        }
    }

    /** How many chat sockets of the user are open. */
    public int openSockets(int uid) {
        return sockets.getOrDefault(uid, new ArrayList<>()).size();
    }

    /** Drops the user's chat sockets, as a server going away does. */
    public void dropSockets(int uid) {
        List<WebSocket> open = sockets.remove(uid);
        if (open != null) {
            for (WebSocket socket : open) {
                socket.close(1001, "going away");
            }
        }
    }

    /** The conversations of a user, newest first, without hidden ones and blocked users. */
    JsonArray conversations(int me) {
        Map<Integer, JsonObject> last = new ConcurrentHashMap<>();
        for (JsonObject message : state.table(MESSAGES).all()) {
            if (from(message) != me && to(message) != me) {
                continue;
            }
            int friend = from(message) == me ? to(message) : from(message);
            JsonObject seen = last.get(friend);
            if (seen == null || seen.get("id").getAsInt() < message.get("id").getAsInt()) {
                last.put(friend, message);
            }
        }
        List<Integer> friends = new ArrayList<>(last.keySet());
        friends.removeIf(friend -> hidden(me, friend) != null || black(me, friend) != null || state.user(friend) == null);
        friends.sort(Comparator.comparingInt((Integer friend) -> last.get(friend).get("id").getAsInt()).reversed());
        JsonArray list = new JsonArray();
        for (int friend : friends) {
            JsonObject message = last.get(friend);
            State.User user = state.user(friend);
            JsonObject row = new JsonObject();
            row.addProperty("friend_id", String.valueOf(friend));
            row.addProperty("id", message.get("id").getAsString());
            row.addProperty("nickname", user.name());
            row.addProperty("picture", avatar(user));
            row.addProperty("content", message.has("is_del") && message.get("is_del").getAsInt() == 1 ? "[Withdrawn]" : preview(message));
            row.addProperty("time", message.has("create_time") ? message.get("create_time").getAsString() : "0");
            row.addProperty("unread", unreadMessages(me, friend));
            row.addProperty("user_type", userType(user));
            list.add(row);
        }
        return list;
    }

    static String preview(JsonObject message) {
        switch (message.get("msg_type").getAsInt()) {
            case 2:
                return "[Picture]";
            case 3:
                return "[Shared content]";
            default:
                return message.get("content").getAsString();
        }
    }

    /** A message as the chat screen reads it; pictures and shares carry their content as an object. */
    JsonObject chatContent(JsonObject message) {
        State.User sender = state.user(from(message));
        JsonObject row = new JsonObject();
        row.addProperty("id", message.get("id").getAsString());
        row.addProperty("sender_uid", String.valueOf(from(message)));
        row.addProperty("nickname", sender == null ? "" : sender.name());
        row.addProperty("picture", sender == null ? "" : avatar(sender));
        row.addProperty("msg_type", message.get("msg_type").getAsInt());
        row.addProperty("is_del", message.has("is_del") ? message.get("is_del").getAsInt() : 0);
        row.addProperty("create_time", message.has("create_time") ? message.get("create_time").getAsString() : "0");
        String content = message.get("content").getAsString();
        if (message.get("msg_type").getAsInt() != 1) {
            try {
                row.add("content", JsonParser.parseString(content));
            } catch (RuntimeException e) {
                row.addProperty("content", content);
            }
        } else {
            row.addProperty("content", content);
        }
        return row;
    }

    int unreadMessages(int me, Integer friend) {
        return state.table(MESSAGES).where(m -> to(m) == me && !read(m) && (friend == null || from(m) == friend)
                && hidden(me, from(m)) == null && black(me, from(m)) == null).size();
    }

    /** Messages go between friends only, and not while either has blocked the other. */
    void checkMayMessage(int me, int other) throws Failure {
        if (me == other) {
            throw new Failure(400, "you cannot message yourself");
        }
        if (black(me, other) != null) {
            throw new Failure(403, "you have blocked this user");
        }
        if (black(other, me) != null) {
            throw new Failure(403, "this user does not accept your messages");
        }
        if (state.table(FRIENDS).where(r -> r.get("uid").getAsInt() == me && r.get("friend").getAsInt() == other).isEmpty()) {
            throw new Failure(403, "you can only message your friends");
        }
    }

    // ---------------------------------------------------------------- notices

    void notices() {
        server.on("message/message/getsysmsg", call -> {
            State.User me = call.login();
            syncNotices(me.id);
            int type = call.intParam("type", 0);
            JsonArray list = new JsonArray();
            for (JsonObject notice : noticesOf(me.id, type)) {
                notice.addProperty("read", 1);
                JsonObject row = notice.deepCopy();
                row.remove("read");
                row.remove("owner");
                row.remove("source");
                row.addProperty("id", notice.get("id").getAsString());
                list.add(row);
            }
            return page(list, call);
        });
    }

    /** The notices of a type for a user, newest first. */
    List<JsonObject> noticesOf(int uid, int type) {
        List<JsonObject> notices = state.table(NOTICES).where(n -> owner(n) == uid && n.get("type").getAsInt() == type);
        notices.sort(Comparator.comparingLong((JsonObject n) -> n.get("create_time").getAsLong())
                .thenComparingInt(n -> n.get("id").getAsInt()).reversed());
        return notices;
    }

    static String summary(JsonObject notice) {
        String content = notice.has("content") ? notice.get("content").getAsString() : "";
        switch (notice.get("type").getAsInt()) {
            case 1:
                return notice.getAsJsonObject("user_info").get("nickname").getAsString() + " followed you";
            case 2:
                return notice.getAsJsonObject("user_info").get("nickname").getAsString() + ": " + content;
            case 3:
                return notice.get("nickname").getAsString() + " liked " + content;
            default:
                return notice.has("title") ? notice.get("title").getAsString() : content;
        }
    }

    /** Turns what other parts recorded for the user (follows, comments, likes) into notices once. */
    void syncNotices(int me) {
        synchronized (state) {
            for (JsonObject follow : state.table("follows").where(f -> f.get("follow_uid").getAsInt() == me)) {
                State.User fan = state.user(follow.get("uid").getAsInt());
                if (fan == null || mirrored("follows", follow)) {
                    continue;
                }
                JsonObject notice = notice(me, 1, "follows", follow);
                notice.addProperty("operate_uid", String.valueOf(fan.id));
                notice.add("user_info", userInfo(fan));
                notice.addProperty("content", "followed you");
                state.table(NOTICES).insert(notice);
            }
            for (JsonObject author : state.table(ReuseRoutes.AUTHORS).where(a -> a.get("uid").getAsInt() == me)) {
                String target = author.get("id").getAsString();
                for (JsonObject comment : state.table(ReuseRoutes.COMMENTS).where(c -> target.equals(c.get("target").getAsString()))) {
                    State.User from = state.user(Integer.parseInt(comment.get("from_uid").getAsString()));
                    if (from == null || from.id == me || mirrored(ReuseRoutes.COMMENTS, comment)) {
                        continue;
                    }
                    JsonObject notice = notice(me, 2, ReuseRoutes.COMMENTS, comment);
                    notice.add("user_info", userInfo(from));
                    notice.addProperty("is_anonymous", comment.has("anonymity") ? comment.get("anonymity").getAsInt() : 0);
                    notice.addProperty("content", comment.get("content").getAsString());
                    notice.addProperty("create_time", comment.get("createtime").getAsString());
                    notice.add("content_detail", detail("1", target));
                    state.table(NOTICES).insert(notice);
                }
            }
            for (JsonObject like : state.table(ReuseRoutes.LIKES).all()) {
                JsonObject comment = state.table(ReuseRoutes.COMMENTS).find(like.get("comment_id").getAsInt());
                State.User fan = state.user(like.get("uid").getAsInt());
                if (comment == null || fan == null || fan.id == me || mirrored(ReuseRoutes.LIKES, like)
                        || Integer.parseInt(comment.get("from_uid").getAsString()) != me) {
                    continue;
                }
                JsonObject notice = notice(me, 3, ReuseRoutes.LIKES, like);
                notice.addProperty("uid", String.valueOf(fan.id));
                notice.addProperty("nickname", fan.name());
                notice.addProperty("profile_image", avatar(fan));
                notice.addProperty("content", "your comment: " + comment.get("content").getAsString());
                notice.addProperty("cover", "");
                notice.addProperty("link_type", "1");
                notice.addProperty("content_id", comment.get("target").getAsString());
                notice.addProperty("praise_num", Integer.parseInt(comment.get("praise_num").getAsString()));
                state.table(NOTICES).insert(notice);
            }
        }
    }

    boolean mirrored(String table, JsonObject row) {
        String source = table + "/" + row.get("id").getAsInt();
        return !state.table(NOTICES).where(n -> n.has("source") && source.equals(n.get("source").getAsString())).isEmpty();
    }

    JsonObject notice(int uid, int type, String table, JsonObject row) {
        JsonObject notice = new JsonObject();
        notice.addProperty("owner", uid);
        notice.addProperty("type", type);
        notice.addProperty("read", 0);
        notice.addProperty("create_time", String.valueOf(now()));
        if (table != null) {
            notice.addProperty("source", table + "/" + row.get("id").getAsInt());
        }
        return notice;
    }

    static JsonObject detail(String linkType, String jump) {
        JsonObject detail = new JsonObject();
        detail.addProperty("link_type", linkType);
        detail.addProperty("jump", jump);
        detail.addProperty("cover", "");
        return detail;
    }

    // ---------------------------------------------------------------- people

    void people() {
        server.on("user/user/followRecommend", call -> {
            State.User me = call.login();
            JsonArray list = new JsonArray();
            for (State.User user : state.users()) {
                if (user.id == me.id || StartRoutes.following(state, me.id, user.id) || black(me.id, user.id) != null) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("uid", String.valueOf(user.id));
                row.addProperty("nickname", user.name());
                row.addProperty("profile_image", avatar(user));
                row.addProperty("user_type", userType(user));
                row.addProperty("fans_num", StartRoutes.fans(state, user.id));
                row.addProperty("praise_num", 0);
                row.addProperty("isFollow", 0);
                list.add(row);
                if (list.size() == 6) {
                    break;
                }
            }
            return list;
        });

        server.on("user/user/batchFollow", call -> {
            State.User me = call.login();
            for (String uid : call.required("uids").split(",")) {
                State.User user = state.user(Integer.parseInt(uid.trim()));
                if (user == null) {
                    throw new Failure(404, "no such user");
                }
                synchronized (state) {
                    if (user.id != me.id && !StartRoutes.following(state, me.id, user.id)) {
                        JsonObject follow = new JsonObject();
                        follow.addProperty("uid", me.id);
                        follow.addProperty("follow_uid", user.id);
                        state.table("follows").insert(follow);
                    }
                }
            }
            return new JsonObject();
        });
    }

    // ---------------------------------------------------------------- live

    void live() {
        server.on("live/live/worksDetail", call -> {
            State.User me = call.user();
            JsonObject works = works(call.intParam("id", 0));
            JsonObject data = works.deepCopy();
            State.User anchor = state.user(works.get("uid").getAsInt());
            data.addProperty("uid", String.valueOf(anchor.id));
            data.addProperty("id", works.get("id").getAsString());
            data.addProperty("is_fans", me != null && StartRoutes.following(state, me.id, anchor.id));
            data.add("user", person(me, anchor));
            JsonObject pull = data.getAsJsonObject("live").getAsJsonObject("pull");
            pull.addProperty("flv", server.baseUrl() + pull.get("flv").getAsString());
            return data;
        });

        server.on("live/live/status", call -> works(call.intParam("id", 0)).getAsJsonObject("live"));

        server.on("live/live/comments", call -> {
            int live = works(call.intParam("id", 0)).get("id").getAsInt();
            int after = call.intParam("lastCommentId", 0);
            JsonArray list = new JsonArray();
            List<JsonObject> comments = state.table(LIVE_COMMENTS).where(c -> c.get("live_id").getAsInt() == live);
            for (JsonObject comment : comments) {
                if (comment.get("id").getAsInt() > after) {
                    JsonObject row = comment.deepCopy();
                    row.addProperty("id", comment.get("id").getAsString());
                    list.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("heat", "Heat " + (comments.size() * 10));
            data.addProperty("shareNum", "0");
            data.add("list", list);
            data.add("gift_order_list", new JsonArray());
            return data;
        });

        server.on("live/live/giftList", call -> {
            State.User me = call.user();
            works(call.intParam("id", 0));
            JsonObject data = new JsonObject();
            JsonArray gifts = new JsonArray();
            for (JsonObject gift : state.table(GIFTS).all()) {
                JsonObject row = gift.deepCopy();
                row.addProperty("image", server.baseUrl() + gift.get("image").getAsString());
                gifts.add(row);
            }
            data.add("gift_list", gifts);
            JsonArray counts = new JsonArray();
            // The last entry is the one the app opens its own amount dialog for.
            for (String count : new String[]{"1", "10", "66", "Other amounts"}) {
                JsonObject row = new JsonObject();
                row.addProperty("count", count);
                row.addProperty("value", count);
                counts.add(row);
            }
            data.add("gift_count_list", counts);
            JsonObject give = new JsonObject();
            give.addProperty("count", "1");
            give.addProperty("value", "Send");
            data.add("give", give);
            data.addProperty("energy", me == null ? 0 : energy(me.id).get("energy").getAsFloat());
            return data;
        });

        server.on("live/live/sendGift", call -> {
            State.User me = call.login();
            JsonObject works = works(call.intParam("id", 0));
            JsonObject gift = state.table(GIFTS).find(call.intParam("gift_id", 0));
            int count = call.intParam("count", 0);
            if (gift == null || count < 1) {
                throw new Failure(400, "no such gift");
            }
            synchronized (state) {
                JsonObject energy = energy(me.id);
                int cost = gift.get("price").getAsInt() * count;
                if (energy.get("energy").getAsInt() < cost) {
                    throw new Failure(402, "not enough energy");
                }
                energy.addProperty("energy", energy.get("energy").getAsInt() - cost);
            }
            liveComment(works.get("id").getAsInt(), me, "sent " + count + " x " + gift.get("name").getAsString(), false);
            return new JsonObject();
        });

        server.on("live/live/refreshEnergy", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("energy", energy(call.login().id).get("energy").getAsFloat());
            return data;
        });

        server.on("live/live/userInfo", call -> {
            State.User me = call.user();
            State.User user = userParam(call, "aim_uid");
            JsonObject data = new JsonObject();
            data.addProperty("uid", user.id);
            data.addProperty("nickname", user.name());
            data.addProperty("profile_image", avatar(user));
            data.addProperty("fansCount", String.valueOf(StartRoutes.fans(state, user.id)));
            data.addProperty("followCount", String.valueOf(state.table("follows").where(f -> f.get("uid").getAsInt() == user.id).size()));
            data.addProperty("isFollow", me != null && StartRoutes.following(state, me.id, user.id) ? 1 : 0);
            return data;
        });
    }

    JsonObject works(int id) throws Failure {
        JsonObject works = state.table(WORKS).find(id);
        if (works == null) {
            throw new Failure(404, "this live room does not exist");
        }
        return works;
    }

    JsonObject energy(int uid) {
        List<JsonObject> rows = state.table(ENERGY).where(e -> e.get("uid").getAsInt() == uid);
        if (!rows.isEmpty()) {
            return rows.get(0);
        }
        JsonObject row = new JsonObject();
        row.addProperty("uid", uid);
        row.addProperty("energy", 100);
        return state.table(ENERGY).insert(row);
    }

    void liveComment(int live, State.User from, String content, boolean official) {
        JsonObject comment = new JsonObject();
        comment.addProperty("live_id", live);
        comment.addProperty("from_uid", String.valueOf(from.id));
        comment.addProperty("user_nickname", from.name());
        comment.addProperty("content", content);
        comment.addProperty("guanFang", official);
        state.table(LIVE_COMMENTS).insert(comment);
    }

    // ---------------------------------------------------------------- seed and helpers

    /**
     * Builds on the reuse seed (users 1 Ada, 2 Bo, 3 Cy; 2 and 3 friends of 1): friendship both ways, a
     * conversation of Ada with Bo and one with Cy, a system notice for each user, and a live room of Bo.
     */
    void seed() {
        if (state.users().size() < 3) {
            ReuseRoutes.seed(state);
        }
        for (int other : new int[]{2, 3}) {
            if (state.table(FRIENDS).where(r -> r.get("uid").getAsInt() == other && r.get("friend").getAsInt() == 1).isEmpty()) {
                ReuseRoutes.friend(state, other, 1);
            }
        }
        long base = now() - 3600;
        message(2, 1, 1, "Hi Ada, are you going to the launch?", base);
        message(1, 2, 1, "Yes, see you there", base + 60);
        message(2, 1, 1, "Great, I will save you a seat", base + 120);
        message(3, 1, 1, "Did you try the new camera mode?", base + 300);
        // What other parts record for Ada: content 2 of hers with a comment of Cy, a like of Bo on her reply,
        // Cy following her.
        JsonObject authored = new JsonObject();
        authored.addProperty("id", 2);
        authored.addProperty("uid", 1);
        state.table(ReuseRoutes.AUTHORS).insert(authored);
        ReuseRoutes.comment(state, "2", 3, 0, "Lovely photos from the launch");
        for (JsonObject reply : state.table(ReuseRoutes.COMMENTS).where(c -> "1".equals(c.get("from_uid").getAsString()))) {
            JsonObject like = new JsonObject();
            like.addProperty("comment_id", reply.get("id").getAsInt());
            like.addProperty("uid", 2);
            state.table(ReuseRoutes.LIKES).insert(like);
            reply.addProperty("praise_num", "1");
        }
        JsonObject follow = new JsonObject();
        follow.addProperty("uid", 3);
        follow.addProperty("follow_uid", 1);
        state.table("follows").insert(follow);
        for (State.User user : state.users()) {
            JsonObject notice = notice(user.id, 0, null, null);
            notice.addProperty("title", "Welcome to the forum");
            notice.addProperty("content", "Read the community rules before you post.");
            notice.addProperty("create_time", String.valueOf(base));
            notice.add("extra_data", detail("1", "1"));
            state.table(NOTICES).insert(notice);
        }

        room(state, LIVE_ID, 2, "Evening camera test, live", "Night shots with the new camera, questions welcome");
        liveComment(LIVE_ID, state.user(2), "Welcome everyone!", true);
        liveComment(LIVE_ID, state.user(3), "Hello from Cy", false);
        for (String[] gift : new String[][]{{"Flower", "1"}, {"Cake", "10"}, {"Rocket", "50"}}) {
            JsonObject row = new JsonObject();
            row.addProperty("name", gift[0]);
            row.addProperty("price", Integer.parseInt(gift[1]));
            row.addProperty("image", StartRoutes.PICTURE);
            state.table(GIFTS).insert(row);
        }
    }

    /** A live room (a row of live_works) with the id, of the anchor uid, on the air. */
    static void room(State state, int id, int uid, String title, String subtitle) {
        JsonObject works = new JsonObject();
        works.addProperty("id", id);
        works.addProperty("uid", uid);
        works.addProperty("title", title);
        JsonObject live = new JsonObject();
        live.addProperty("id", String.valueOf(id));
        live.addProperty("push_status", "1");
        live.addProperty("tit1", "Tonight");
        live.addProperty("tit2", subtitle);
        JsonObject pull = new JsonObject();
        // Relative here: the server has no address until it starts; answers make it absolute.
        pull.addProperty("flv", "live/" + id + ".flv");
        live.add("pull", pull);
        works.add("live", live);
        state.table(WORKS).insert(works);
    }

    void message(int from, int to, int type, String content, long time) {
        JsonObject message = new JsonObject();
        message.addProperty("from", from);
        message.addProperty("to", to);
        message.addProperty("msg_type", type);
        message.addProperty("content", content);
        message.addProperty("create_time", String.valueOf(time));
        message.addProperty("is_del", 0);
        message.addProperty("read", 0);
        state.table(MESSAGES).insert(message);
    }

    /** A user as profile rows carry them. */
    JsonObject person(State.User me, State.User user) {
        JsonObject row = new JsonObject();
        row.addProperty("uid", String.valueOf(user.id));
        row.addProperty("nickname", user.name());
        row.addProperty("profile_image", avatar(user));
        row.addProperty("user_type", userType(user));
        row.addProperty("isFollow", me != null && StartRoutes.following(state, me.id, user.id) ? 1 : 0);
        return row;
    }

    JsonObject userInfo(State.User user) {
        JsonObject info = new JsonObject();
        info.addProperty("uid", String.valueOf(user.id));
        info.addProperty("nickname", user.name());
        info.addProperty("profile_image", avatar(user));
        info.addProperty("user_type", userType(user));
        return info;
    }

    String avatar(State.User user) {
        JsonElement avatar = user.json.get("avatar");
        return avatar == null || avatar.getAsString().isEmpty() ? server.baseUrl() + StartRoutes.PICTURE : avatar.getAsString();
    }

    static int userType(State.User user) {
        return user.json.has("user_type") ? user.json.get("user_type").getAsInt() : 0;
    }

    State.User userParam(ForumServer.Call call, String name) throws Failure {
        String id = call.required(name);
        State.User user = null;
        try {
            user = state.user(Integer.parseInt(id));
        } catch (NumberFormatException ignored) {
            // not a user id
        }
        if (user == null) {
            throw new Failure(404, "no such user");
        }
        return user;
    }

    JsonObject hidden(int uid, int friend) {
        List<JsonObject> rows = state.table(HIDDEN).where(r -> r.get("uid").getAsInt() == uid && r.get("friend").getAsInt() == friend);
        return rows.isEmpty() ? null : rows.get(0);
    }

    JsonObject black(int uid, int other) {
        List<JsonObject> rows = state.table(BLACKS).where(r -> r.get("uid").getAsInt() == uid && r.get("other_uid").getAsInt() == other);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The page (1-based) of the list that the call asks for. */
    static JsonArray page(JsonArray list, ForumServer.Call call) {
        int page = Math.max(1, call.intParam("page", 1));
        int size = Math.max(1, call.intParam("pageSize", 15));
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            result.add(list.get(i));
        }
        return result;
    }

    static JsonArray page(List<JsonObject> list, ForumServer.Call call) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return page(array, call);
    }

    static int from(JsonObject message) {
        return message.get("from").getAsInt();
    }

    static int to(JsonObject message) {
        return message.get("to").getAsInt();
    }

    /** The user a notice is for. */
    static int owner(JsonObject notice) {
        return notice.get("owner").getAsInt();
    }

    static boolean read(JsonObject row) {
        return row.has("read") && row.get("read").getAsInt() == 1;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
