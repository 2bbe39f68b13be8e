/*
 * Stand-in server paths of the home feed part (cn.talletia.home: api.HomeFeedService, api.HomeApi and the like of
 * app.api.CommonApi): the home tabs, the feeds (follow, circle and its columns, channel, a user's posts, a favourites
 * folder, recommend) page by page, the posts related to a work, the user's posts under review, likes (which earn the
 * liker points, UserRoutes.earn), the default search words, the circle page (banners and circle strip),
 * the discover lists, the review tabs of a product, the video pager's pages, small PNG images ("img/NAME.png") and
 * plain web pages ("web/NAME.html").
 *
 * Posts are rows of the shared "posts" table (see addPost for their fields); a post the edit part publishes there
 * shows in the feeds. Tables of this part: home_tabs, home_banners, search_words, review_tabs. Follows are rows of
 * "follows" (uid, follow_uid), which the follow path of the circles part writes; circles are rows of "circles".
 */
package standin.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norberex.constant.app.URLPath;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;
import standin.ForumServer;
import standin.State;

/**
 * Serves the home feed paths from rows of the shared State tables: register seeds the tables once,
 * then binds each path to a ForumServer handler. Feed handlers build a Predicate from the
 * request's type and parameters and pass it to posts, which keeps rows with no status or status
 * "1" and sorts them by id, highest first. slice cuts a page from that list, either after a lastId
 * cursor or by page number. feedItem turns a row into a response object, which detailInfo,
 * discoverCard and recommendItem copy fields from. Relative image paths are prefixed with the
 * request's own base URL.
 */
public class HomeRoutes {

    /** Feed item types (FeedAdapter view types). */
    public static final int ITEM_POSTER_WORK = 3;
    public static final int ITEM_VIDEO_WORK = 4;
    public static final int ITEM_ARTICLE_WORK = 5;
    public static final int ITEM_PICTURE_POST = 6;
    public static final int ITEM_VIDEO_POST = 7;
    public static final int ITEM_TEXT_POST = 8;
    public static final int ITEM_FORWARD = 10;
    public static final int ITEM_LIVE = 15;
    public static final int ITEM_MORNING_NEWS = 17;
    public static final int ITEM_FORWARD_PICTURE = 18;

    /** The home tab whose discover page lists the posts of every channel. */
    public static final int DISCOVER_CHANNEL = 1;

    public static void register(ForumServer server) {
        State state = server.state;
        seed(state);

        // feeds
        server.on(URLPath.URL_HOME_CONTENT_FOLLOW, call -> {
            State.User viewer = call.user();
            int type = call.intParam("type", 0);
            if (type == 2 || type == 12) {
                return ActiveRoutes.activityPosts(state, call, viewer);
            }
            Predicate<JsonObject> filter;
            if (type == 15) {
                // Signed out, the follow page (shown behind its log-in prompt) follows no one.
                List<Integer> followed = viewer == null ? new ArrayList<>() : followed(state, viewer);
                filter = post -> followed.contains(post.get("uid").getAsInt());
            } else if (type == 1 || type == 5) {
                // A circle's feed (cateId 0: every circle's), a column of it (type 5, the column in subId).
                String circle = call.param("cateId", "0");
                String column = call.param("subId", "0");
                filter = post -> post.has("circle_id") && ("0".equals(circle) || circle.equals(post.get("circle_id").getAsString()))
                        && (type == 1 || column.equals(stringOf(post, "column_id", "")));
            } else if (type == 6) {
                int uid = call.intParam("user_id", viewer == null ? 0 : viewer.id);
                filter = post -> post.get("uid").getAsInt() == uid;
            } else if (type == 17) {
                // A favourites folder of the user (cateId), of one content type (subId, 0 all).
                JsonObject folder = UserRoutes.ownFolder(state, call.login(), call.param("cateId", ""));
                String kind = call.param("subId", "0");
                List<String> ids = new ArrayList<>();
                for (JsonObject item : UserRoutes.items(state, folder.get("id").getAsInt())) {
                    if ("0".equals(kind) || kind.equals(item.get("type").getAsString())) {
                        ids.add(item.get("content_id").getAsString());
                    }
                }
                filter = post -> ids.contains(post.get("id").getAsString());
            } else if (type == 10) {
                int channel = call.intParam("cateId", 0);
                filter = post -> post.has("channel_id") && post.get("channel_id").getAsInt() == channel;
            } else {
                filter = post -> true;
            }
            return feedPage(state, call, viewer, filter);
        });
        server.on(URLPath.URL_HOME_CONTENT, call -> feedPage(state, call, call.user(), post -> true));
        server.on(URLPath.URL_PENDING_DYNAMIC, call -> {
            State.User user = call.login();
            List<JsonObject> mine = posts(state, post -> post.get("uid").getAsInt() == user.id
                    && "2".equals(post.get("status").getAsString()));
            int page = call.intParam("page", 1);
            int size = call.intParam("pageSize", 10);
            JsonArray list = new JsonArray();
            for (JsonObject post : slice(mine, (page - 1) * size, size)) {
                list.add(feedItem(state, post, user, base(call)));
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("more", page * size < mine.size());
            return data;
        });
        server.on(URLPath.URL_HOME_RECOMMEND_ARTICLE, call -> {
            JsonObject work = post(state, call.required("cid"));
            State.User viewer = call.user();
            int lastId = call.intParam("lastId", 0);
            int size = call.intParam("pageSize", 10);
            int workId = work.get("id").getAsInt();
            List<JsonObject> related = posts(state, post -> post.get("id").getAsInt() != workId
                    && (lastId == 0 || post.get("id").getAsInt() < lastId));
            List<JsonObject> page = slice(related, 0, size);
            JsonObject data = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject post : page) {
                list.add(feedItem(state, post, viewer, base(call)));
            }
            data.add("list", list);
            data.addProperty("lastId", page.isEmpty() ? String.valueOf(lastId) : page.get(page.size() - 1).get("id").getAsString());
            if (lastId == 0) {
                data.add("detailInfo", detailInfo(state, work, viewer, base(call)));
            }
            return data;
        });

        // likes
        server.on("user/user/contentPraise", call -> {
            State.User user = call.login();
            JsonObject post = post(state, call.required("content_id"));
            boolean like = call.intParam("type", 0) == 0;
            synchronized (post) {
                JsonArray praised = post.getAsJsonArray("praised");
                boolean liked = contains(praised, user.id);
                if (like && liked) {
                    throw new ForumServer.Failure(400, "already liked");
                }
                if (!like && !liked) {
                    throw new ForumServer.Failure(400, "not liked");
                }
                if (like) {
                    praised.add(user.id);
                } else {
                    remove(praised, user.id);
                }
            }
            return UserRoutes.earn(user, like ? UserRoutes.LIKE_SCORE : 0);
        });

        // tabs, words, circle page, review tabs
        server.on(URLPath.URL_DISCOVERY_RECOMMEND_TABS, call -> {
            JsonArray tabs = new JsonArray();
            for (JsonObject tab : state.table("home_tabs").all()) {
                JsonObject copy = tab.deepCopy();
                copy.remove("id");
                if (copy.has("page")) {
                    copy.addProperty("url", base(call) + copy.remove("page").getAsString());
                }
                tabs.add(copy);
            }
            return tabs;
        });
        server.on(URLPath.URL_BASE_SEARCH_DEFAULT, call -> {
            JsonArray words = new JsonArray();
            for (JsonObject word : state.table("search_words").all()) {
                JsonObject copy = word.deepCopy();
                copy.remove("id");
                words.add(copy);
            }
            return words;
        });
        server.on(URLPath.URL_CIRCLE_MAIN_BANNER, call -> {
            String base = base(call);
            JsonObject data = new JsonObject();
            data.addProperty("group_title", "Circles");
            JsonArray banners = new JsonArray();
            for (JsonObject banner : state.table("home_banners").all()) {
                JsonObject copy = banner.deepCopy();
                copy.addProperty("img", base + banner.get("img").getAsString());
                banners.add(copy);
            }
            data.add("banner", banners);
            JsonArray topics = new JsonArray();
            for (JsonObject circle : state.table("circles").all()) {
                int id = circle.get("id").getAsInt();
                JsonObject topic = new JsonObject();
                topic.addProperty("topic_id", String.valueOf(id));
                topic.addProperty("name", circle.get("name").getAsString());
                String image = circle.has("background_image") ? circle.get("background_image").getAsString() : "";
                topic.addProperty("img", image.isEmpty() ? base + "img/circle" + id + ".png" : image);
                topic.addProperty("red_spot", "0");
                topics.add(topic);
            }
            data.add("topic", topics);
            return data;
        });
        server.on(URLPath.URL_HOME_PRODUCT_TAB, call -> {
            call.required("product_id");
            JsonArray tabs = new JsonArray();
            for (JsonObject tab : state.table("review_tabs").all()) {
                JsonObject copy = tab.deepCopy();
                copy.remove("id");
                tabs.add(copy);
            }
            return tabs;
        });

        // discover
        server.on(URLPath.URL_CONTENTCP_TAB_CONTENT, call -> {
            int tab = call.intParam("tab_id", 0);
            int page = call.intParam("page", 1);
            State.User viewer = call.user();
            List<JsonObject> posts = posts(state, post -> (tab == DISCOVER_CHANNEL || post.has("channel_id")
                    && post.get("channel_id").getAsInt() == tab) && discoverable(post));
            JsonArray list = new JsonArray();
            for (JsonObject post : slice(posts, (page - 1) * 10, 10)) {
                list.add(discoverCard(state, post, viewer, base(call)));
            }
            return list;
        });

        // video pager
        server.on(URLPath.URL_HOME_RECOMMEND, call -> {
            JsonObject first = post(state, call.required("cid"));
            int firstId = first.get("id").getAsInt();
            List<JsonObject> pages = new ArrayList<>();
            pages.add(first);
            pages.addAll(posts(state, post -> post.get("id").getAsInt() != firstId && pageable(post)));
            int page = call.intParam("pageNum", 1);
            int size = call.intParam("pageSize", 10);
            JsonArray list = new JsonArray();
            for (JsonObject post : slice(pages, (page - 1) * size, size)) {
                list.add(recommendItem(state, post, call.user(), base(call)));
            }
            return list;
        });
        server.on(URLPath.URL_OPT_HOME_RECOMMEND, call -> {
            int eid = Integer.parseInt(call.required("eid"));
            List<JsonObject> videos = posts(state, post -> post.get("id").getAsInt() <= eid && isVideo(post));
            List<JsonObject> page = slice(videos, 0, 10);
            JsonArray list = new JsonArray();
            for (JsonObject post : page) {
                list.add(recommendItem(state, post, call.user(), base(call)));
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("nextid", page.isEmpty() ? "" : String.valueOf(page.get(page.size() - 1).get("id").getAsInt() - 1));
            return data;
        });

        // files
        for (String name : new String[]{"avatar1", "avatar2", "avatar3", "p1", "p2", "p3", "p4", "p5", "p6", "v1", "v2",
                "cover1", "cover2", "news", "live", "banner1", "banner2", "circle1", "circle2", "circle3", "circle4"}) {
            server.on("img/" + name + ".png", call -> png(name));
        }
        server.on("web/energy.html", call -> page("Energy", "Collect energy every day."));
    }

    /** A plain web page with a heading and a line of text. */
    static MockResponse page(String title, String text) {
        return ForumServer.json("").setHeader("Content-Type", "text/html;charset=UTF-8")
                .setBody("<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + text + "</p></body></html>");
    }

    // ------------------------------------------------------------------------------------------------------
    // Posts (shared with other parts)
    // ------------------------------------------------------------------------------------------------------

    /**
     * Adds a published post and returns its row. Row fields: uid (author), item_type (one of ITEM_*), master_type
     * ("1" a post, "0" a work), type (sub type: "1" pictures, "3" short video, "4" video, "6" article), title,
     * content, cover (image path such as "img/p1.png", or an absolute URL), pictures (array of {pic_url, w, h,
     * video: {fileID, width, height}}), status ("1" published, "2" under review), created (epoch millis), praised
     * (uids who liked it), comments_num, share_num, collect_num; optional circle_id, channel_id, origin_id (the post
     * a forward forwards), push_status (live).
     */
    public static JsonObject addPost(State state, int uid, int itemType, String masterType, String type, String title,
                                     String content, String cover, JsonArray pictures) {
        JsonObject post = new JsonObject();
        post.addProperty("uid", uid);
        post.addProperty("item_type", itemType);
        post.addProperty("master_type", masterType);
        post.addProperty("type", type);
        post.addProperty("title", title);
        post.addProperty("content", content);
        post.addProperty("cover", cover);
        post.add("pictures", pictures);
        post.addProperty("status", "1");
        post.addProperty("created", System.currentTimeMillis());
        post.add("praised", new JsonArray());
        post.addProperty("comments_num", 0);
        post.addProperty("share_num", 0);
        post.addProperty("collect_num", 0);
        return state.table("posts").insert(post);
    }

    /** The post with the id, or a 404 failure. */
    public static JsonObject post(State state, String id) throws ForumServer.Failure {
        JsonObject post;
        try {
            post = state.table("posts").find(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            post = null;
        }
        if (post == null) {
            throw new ForumServer.Failure(404, "content not found");
        }
        return post;
    }

    /** Published posts that pass the test, newest first. */
    public static List<JsonObject> posts(State state, Predicate<JsonObject> test) {
        List<JsonObject> found = state.table("posts").where(post -> !post.has("status")
                || "1".equals(post.get("status").getAsString()) ? test.test(post) : false);
        found.sort(Comparator.comparingInt((JsonObject post) -> post.get("id").getAsInt()).reversed());
        return found;
    }

    public static int likes(JsonObject post) {
        return post.has("praised") ? post.getAsJsonArray("praised").size() : 0;
    }

    public static boolean likedBy(JsonObject post, State.User user) {
        return user != null && post.has("praised") && contains(post.getAsJsonArray("praised"), user.id);
    }

    /** The post as a feed item (RespFocusFlow) for the viewer; image paths are made absolute with base. */
    public static JsonObject feedItem(State state, JsonObject post, State.User viewer, String base) {
        JsonObject item = new JsonObject();
        int itemType = intOf(post, "item_type", ITEM_TEXT_POST);
        item.addProperty("itemType", itemType);
        item.addProperty("id", post.get("id").getAsString());
        item.addProperty("status", stringOf(post, "status", "1"));
        item.addProperty("uid", post.get("uid").getAsString());
        item.add("userInfo", userInfo(state, post.get("uid").getAsInt(), viewer, base));
        item.addProperty("title", stringOf(post, "title", ""));
        item.addProperty("content", stringOf(post, "content", ""));
        item.addProperty("cover", url(base, stringOf(post, "cover", "")));
        item.addProperty("master_type", stringOf(post, "master_type", "1"));
        item.addProperty("type", stringOf(post, "type", "1"));
        long created = post.has("created") ? post.get("created").getAsLong() : System.currentTimeMillis();
        item.addProperty("created_at", String.valueOf(created / 1000));
        item.addProperty("updated_miltime", String.valueOf(created));
        item.addProperty("isPraise", likedBy(post, viewer) ? 1 : 0);
        item.addProperty("praise_num", likes(post));
        item.addProperty("comments_num", intOf(post, "comments_num", 0));
        item.addProperty("share_num", intOf(post, "share_num", 0));
        item.addProperty("collect_num", intOf(post, "collect_num", 0));
        item.addProperty("isCollect", 0);
        item.addProperty("push_status", intOf(post, "push_status", 0));
        item.add("picture", pictures(post, base));
        boolean forward = post.has("origin_id");
        item.addProperty("forward", forward);
        item.addProperty("dynamic", !forward && "1".equals(stringOf(post, "master_type", "1")));
        item.addProperty("work", !forward && "0".equals(stringOf(post, "master_type", "1")));
        item.addProperty("poster", itemType == ITEM_POSTER_WORK);
        item.addProperty("morningNews", itemType == ITEM_MORNING_NEWS);
        item.addProperty("videoType", isVideo(post));
        if (post.has("circle_id")) {
            JsonObject circle = state.table("circles").find(post.get("circle_id").getAsInt());
            if (circle != null) {
                JsonObject group = new JsonObject();
                group.addProperty("id", circle.get("id").getAsString());
                group.addProperty("name", circle.get("name").getAsString());
                item.add("groupInfo", group);
            }
        }
        if (forward) {
            JsonObject origin = state.table("posts").find(post.get("origin_id").getAsInt());
            if (origin != null) {
                JsonObject content = new JsonObject();
                content.addProperty("id", origin.get("id").getAsString());
                content.addProperty("title", stringOf(origin, "title", ""));
                content.addProperty("content", stringOf(origin, "content", ""));
                content.addProperty("cover", url(base, stringOf(origin, "cover", "")));
                content.addProperty("dynamic", "1".equals(stringOf(origin, "master_type", "1")));
                content.addProperty("poster", intOf(origin, "item_type", 0) == ITEM_POSTER_WORK);
                JsonArray pictures = pictures(origin, base);
                content.addProperty("picture", pictures.toString());
                if (pictures.size() > 0 && pictures.get(0).getAsJsonObject().has("video")) {
                    content.add("play_option", pictures.get(0).getAsJsonObject().get("video"));
                }
                item.add("origin_content", content);
                JsonObject author = userInfo(state, origin.get("uid").getAsInt(), viewer, base);
                JsonObject originUser = new JsonObject();
                originUser.add("uid", author.get("uid"));
                originUser.add("nickname", author.get("nickname"));
                originUser.add("profile_image", author.get("profile_image"));
                item.add("origin_userinfo", originUser);
            }
        }
        return item;
    }

    // ------------------------------------------------------------------------------------------------------

    /** A page of the feed: pageSize posts older than lastId (from the newest when lastId is 0). */
    static JsonArray feedPage(State state, ForumServer.Call call, State.User viewer, Predicate<JsonObject> filter) {
        int lastId = call.intParam("lastId", 0);
        int size = call.intParam("pageSize", 10);
        List<JsonObject> posts = posts(state, post -> filter.test(post) && (lastId == 0 || post.get("id").getAsInt() < lastId));
        JsonArray page = new JsonArray();
        String base = base(call);
        for (JsonObject post : slice(posts, 0, size)) {
            page.add(feedItem(state, post, viewer, base));
        }
        return page;
    }

    static JsonObject detailInfo(State state, JsonObject post, State.User viewer, String base) {
        JsonObject item = feedItem(state, post, viewer, base);
        JsonObject detail = new JsonObject();
        for (String name : new String[]{"id", "title", "content", "cover", "master_type", "type", "created_at", "isPraise",
                "praise_num", "comments_num", "share_num", "userInfo", "work"}) {
            detail.add(name, item.get(name));
        }
        JsonObject coins = new JsonObject();
        coins.addProperty("user_can_coin_num", 5);
        coins.addProperty("user_coin_num", 0);
        coins.addProperty("energy", "10");
        coins.addProperty("user_is_coin", 0);
        coins.addProperty("coin_total", "0");
        detail.add("coin_data", coins);
        return detail;
    }

    static JsonObject discoverCard(State state, JsonObject post, State.User viewer, String base) {
        JsonObject item = feedItem(state, post, viewer, base);
        JsonObject card = new JsonObject();
        boolean work = "0".equals(stringOf(post, "master_type", "1"));
        card.addProperty("itemType", work ? 1 : 0);
        card.add("id", item.get("id"));
        card.add("content_id", item.get("id"));
        // Works open by their type; posts with a video open the video pager ("1"), other posts their related posts ("2").
        card.addProperty("master_type", work ? "0" : isVideo(post) ? "1" : "2");
        card.addProperty("type", stringOf(post, "type", "1"));
        card.add("title", item.get("title"));
        card.add("intro", item.get("content"));
        card.add("userInfo", item.get("userInfo"));
        card.add("uid", item.get("uid"));
        JsonArray pictures = item.getAsJsonArray("picture");
        JsonObject first = pictures.size() > 0 ? pictures.get(0).getAsJsonObject() : null;
        card.addProperty("cover", first != null ? first.get("pic_url").getAsString() : item.get("cover").getAsString());
        card.addProperty("wsize", first != null ? first.get("w").getAsString() : "4");
        card.addProperty("hsize", first != null ? first.get("h").getAsString() : "3");
        card.add("praise_num", item.get("praise_num"));
        card.add("is_praise", item.get("isPraise"));
        return card;
    }

    static JsonObject recommendItem(State state, JsonObject post, State.User viewer, String base) {
        JsonObject item = feedItem(state, post, viewer, base);
        JsonObject page = new JsonObject();
        boolean video = isVideo(post);
        page.addProperty("viewType", video ? 0 : 1);
        page.addProperty("video", video);
        for (String name : new String[]{"id", "title", "content", "cover", "master_type", "type", "created_at", "isPraise",
                "praise_num", "comments_num", "share_num", "collect_num", "isCollect", "picture", "uid", "work"}) {
            page.add(name, item.get(name));
        }
        page.add("user", item.get("userInfo"));
        page.addProperty("is_fans", item.getAsJsonObject("userInfo").get("isFollow").getAsInt() == 1);
        return page;
    }

    static JsonObject userInfo(State state, int uid, State.User viewer, String base) {
        State.User author = state.user(uid);
        JsonObject info = new JsonObject();
        info.addProperty("uid", String.valueOf(uid));
        info.addProperty("nickname", author == null ? "" : author.name());
        String avatar = author == null || !author.json.has("avatar") ? "" : author.json.get("avatar").getAsString();
        info.addProperty("profile_image", avatar.isEmpty() ? base + "img/avatar" + (uid % 3 + 1) + ".png" : url(base, avatar));
        info.addProperty("user_type", 1);
        info.addProperty("isFollow", viewer != null && followed(state, viewer).contains(uid) ? 1 : 0);
        return info;
    }

    static List<Integer> followed(State state, State.User user) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject follow : state.table("follows").where(row -> row.get("uid").getAsInt() == user.id)) {
            ids.add(follow.get("follow_uid").getAsInt());
        }
        return ids;
    }

    static JsonArray pictures(JsonObject post, String base) {
        JsonArray pictures = new JsonArray();
        if (post.has("pictures")) {
            for (JsonElement element : post.getAsJsonArray("pictures")) {
                JsonObject picture = element.getAsJsonObject().deepCopy();
                picture.addProperty("pic_url", url(base, picture.get("pic_url").getAsString()));
                pictures.add(picture);
            }
        }
        return pictures;
    }

    static boolean isVideo(JsonObject post) {
        if (post.has("pictures")) {
            for (JsonElement picture : post.getAsJsonArray("pictures")) {
                if (picture.getAsJsonObject().has("video")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Posts and works with pictures or a video (what the discover cards show). */
    static boolean discoverable(JsonObject post) {
        return !post.has("origin_id") && post.has("pictures") && post.getAsJsonArray("pictures").size() > 0;
    }

    /** Pages of the video pager: videos and picture posts. */
    static boolean pageable(JsonObject post) {
        int type = intOf(post, "item_type", 0);
        return type == ITEM_VIDEO_POST || type == ITEM_VIDEO_WORK || type == ITEM_PICTURE_POST;
    }

    static <T> List<T> slice(List<T> list, int from, int count) {
        if (from >= list.size() || from < 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + count)));
    }

    /** The server's own base URL as the request reached it, ending in "/". */
    static String base(ForumServer.Call call) {
        HttpUrl url = call.request.getRequestUrl();
        return url.newBuilder().encodedPath("/").query(null).build().toString();
    }

    static String url(String base, String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : base + path;
    }

    static boolean contains(JsonArray array, int value) {
        for (JsonElement element : array) {
            if (element.getAsInt() == value) {
                return true;
            }
        }
        return false;
    }

    static void remove(JsonArray array, int value) {
        for (int i = array.size() - 1; i >= 0; i--) {
            if (array.get(i).getAsInt() == value) {
                array.remove(i);
            }
        }
    }

    static int intOf(JsonObject row, String name, int fallback) {
        return row.has(name) && !row.get(name).isJsonNull() ? row.get(name).getAsInt() : fallback;
    }

    static String stringOf(JsonObject row, String name, String fallback) {
        return row.has(name) && !row.get(name).isJsonNull() ? row.get(name).getAsString() : fallback;
    }

    /** A small PNG in a colour picked by the name. */
    static MockResponse png(String name) {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int[] palette = {0x4E79A7, 0xF28E2B, 0xE15759, 0x76B7B2, 0x59A14F, 0xEDC948, 0xB07AA1, 0xFF9DA7, 0x9C755F};
        Color color = new Color(palette[Math.floorMod(name.hashCode() * 31 + name.length(), palette.length)]);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(out.toByteArray()));
    }

    public static JsonArray picture(String path, int w, int h, String videoFile) {
        JsonObject picture = new JsonObject();
        picture.addProperty("pic_url", path);
        picture.addProperty("w", w);
        picture.addProperty("h", h);
        picture.addProperty("format", "png");
        if (videoFile != null) {
            JsonObject video = new JsonObject();
            video.addProperty("fileID", videoFile);
            video.addProperty("width", w);
            video.addProperty("height", h);
            picture.add("video", video);
        }
        JsonArray pictures = new JsonArray();
        pictures.add(picture);
        return pictures;
    }

    static void seed(State state) {
        State.User editor = state.addUser("13900000201", "Home Editor");
        State.User maker = state.addUser("13900000202", "Video Maker");
        State.User daily = state.addUser("13900000203", "Daily News");

        String[][] tabs = {{"0", "", "2", "1", "Discover", "0"}, {"0", "", "1", "2", "Phones", "1"},
                {"3", "web/energy.html", "1", "", "Energy", "0"}};
        for (String[] tab : tabs) {
            JsonObject row = new JsonObject();
            row.addProperty("source_type", Integer.parseInt(tab[0]));
            if (!tab[1].isEmpty()) {
                row.addProperty("page", tab[1]);
            }
            row.addProperty("show_type", Integer.parseInt(tab[2]));
            row.addProperty("channel_id", tab[3]);
            row.addProperty("channel_name", tab[4]);
            row.addProperty("is_yellow_tips", Integer.parseInt(tab[5]));
            state.table("home_tabs").insert(row);
        }
        String[][] words = {{"Night photos", "1"}, {"Battery tips", "2"}};
        for (String[] word : words) {
            JsonObject row = new JsonObject();
            row.addProperty("content", word[0]);
            row.addProperty("type", word[1]);
            state.table("search_words").insert(row);
        }
        String[][] banners = {{"img/banner1.png", "Photo week"}, {"img/banner2.png", "New circles"}};
        for (String[] banner : banners) {
            JsonObject row = new JsonObject();
            row.addProperty("img", banner[0]);
            row.addProperty("title", banner[1]);
            row.addProperty("action_type", "0");
            row.addProperty("content_type", "0");
            row.addProperty("action_data", "");
            state.table("home_banners").insert(row);
        }
        String[][] reviewTabs = {{"All", "0"}, {"Camera", "1"}, {"Battery", "2"}};
        for (String[] tab : reviewTabs) {
            JsonObject row = new JsonObject();
            row.addProperty("name", tab[0]);
            row.addProperty("code", Integer.parseInt(tab[1]));
            state.table("review_tabs").insert(row);
        }

        // Oldest first, so ids grow with time.
        long now = System.currentTimeMillis();
        List<JsonObject> seeded = new ArrayList<>();
        seeded.add(addPost(state, daily.id, ITEM_MORNING_NEWS, "0", "6", "Morning news: the week in phones", "", "img/news.png",
                new JsonArray()));
        seeded.add(addPost(state, editor.id, ITEM_ARTICLE_WORK, "0", "6", "Ten tips for night photos",
                "Hold still, lower the ISO and let the phone do the rest.", "img/cover1.png", picture("img/p1.png", 4, 3, null)));
        seeded.add(addPost(state, maker.id, ITEM_VIDEO_WORK, "0", "4", "Unboxing the new phone", "A first look.",
                "img/v1.png", picture("img/v1.png", 16, 9, "video-1001")));
        seeded.add(addPost(state, editor.id, ITEM_PICTURE_POST, "1", "1", "", "Sunset over the bay", "",
                picture("img/p2.png", 3, 4, null)));
        seeded.add(addPost(state, maker.id, ITEM_VIDEO_POST, "1", "3", "", "Slow motion test", "",
                picture("img/v2.png", 9, 16, "video-1002")));
        seeded.add(addPost(state, daily.id, ITEM_TEXT_POST, "1", "1", "", "Which battery saver do you use?", "",
                new JsonArray()));
        seeded.add(addPost(state, editor.id, ITEM_POSTER_WORK, "0", "1", "Street photos of the month", "Twelve shots.",
                "img/p3.png", picture("img/p3.png", 1, 1, null)));
        JsonObject live = addPost(state, maker.id, ITEM_LIVE, "0", "8", "Live: camera questions answered", "", "img/live.png",
                new JsonArray());
        live.addProperty("push_status", 1);
        // The live item opens the room with its own id.
        NewsRoutes.room(state, live.get("id").getAsInt(), maker.id, live.get("title").getAsString(), "Ask about the camera");
        seeded.add(live);
        seeded.add(addPost(state, daily.id, ITEM_PICTURE_POST, "1", "1", "", "Our circle meetup", "",
                picture("img/p4.png", 4, 3, null)));
        JsonObject forward = addPost(state, maker.id, ITEM_FORWARD_PICTURE, "1", "1", "Look at this sunset", "", "",
                new JsonArray());
        forward.addProperty("origin_id", seeded.get(3).get("id").getAsInt());
        seeded.add(forward);
        JsonArray macro = picture("img/p5.png", 4, 3, null);
        macro.addAll(picture("img/p1.png", 4, 3, null));
        seeded.add(addPost(state, editor.id, ITEM_PICTURE_POST, "1", "1", "", "Macro shots with the new lens", "",
                macro));
        seeded.add(addPost(state, maker.id, ITEM_PICTURE_POST, "1", "1", "", "First post in Phones", "",
                picture("img/p6.png", 3, 4, null)));
        for (int i = 0; i < seeded.size(); i++) {
            seeded.get(i).addProperty("created", now - (seeded.size() - i) * 3_600_000L);
        }
        seeded.get(3).addProperty("channel_id", 2);
        seeded.get(3).addProperty("circle_id", 1);
        seeded.get(8).addProperty("circle_id", 2);
        seeded.get(11).addProperty("channel_id", 2);
        seeded.get(3).getAsJsonArray("praised").add(maker.id);
        seeded.get(3).addProperty("comments_num", 2);
    }
}
