/*
 * Stand-in server paths of the content and search part (cn.talletia.home.content, cn.talletia.home.search:
 * api.ContentRepository, api.ForwardService, api.SearchApiFactory, and the vote of common.widget.VoteView): the
 * detail of a post or work (published, or still under review for its author), voting in a post's poll, forwarding
 * a content with text (which earns points, UserRoutes.earn), the report reasons and reports of what they name, and
 * search: hot words and the user's history (cleared on request), the mixed result and the results of one kind (works,
 * users, circles) page by page; an empty keyword finds nothing.
 *
 * Contents are rows of the shared "posts" table (HomeRoutes.addPost); likes are their "praised" uids (HomeRoutes'
 * like path), comments the reuse part's rows, favourites the user part's "collection_items", follows the rows of
 * "follows" (StartRoutes' follow path), circles and their members the circles part's rows, polls the edit part's
 * "votes" (post_id, title, options "A,B,", is_single). A forward is a new post of type "7" with origin_id (the
 * original) and forward_id (the content forwarded), and a row of the reuse part's forward list. Tables of this
 * part: vote_casts (vote_id, uid, option_id, anonymous), report_reasons (name), reports (uid, cate_id, notes,
 * content_id, report_type, pics), search_hot (title, link_type, jump), search_history (uid, keyword, type).
 */
package standin.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norberex.constant.app.URLPath;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;

import standin.ForumServer;
import standin.ForumServer.Failure;
import standin.State;

public class ContentRoutes {

    /** The status the detail screens close on (the content was deleted). */
    public static final int DELETED = 10006;
    /** History entries the hot search page shows. */
    static final int HISTORY_SHOWN = 10;
    /** Entries of each kind in the mixed result. */
    static final int MIXED_SHOWN = 3;

    public static void register(ForumServer server) {
        State state = server.state;
        seed(state);

        // details
        server.on(URLPath.URL_HOME_DYNAMIC_DETAIL, call -> {
            State.User viewer = call.user();
            JsonObject post = content(state, call.required("cid"));
            if (!published(post) && !authorIs(post, viewer)) {
                throw new Failure(403, "This content is under review");
            }
            return detail(state, post, viewer, HomeRoutes.base(call), true);
        });
        server.on(URLPath.URL_HOME_WORK_FAILED_DETAIL, call -> {
            State.User viewer = call.login();
            JsonObject post = content(state, call.required("cid"));
            if (!authorIs(post, viewer)) {
                throw new Failure(403, "Only the author can see this content");
            }
            return detail(state, post, viewer, HomeRoutes.base(call), true);
        });

        // poll
        server.on("content/vote/vote", call -> {
            State.User user = call.login();
            JsonObject vote = state.table("votes").find(Integer.parseInt(call.required("vote_id")));
            if (vote == null) {
                throw new Failure(404, "The poll does not exist");
            }
            cast(state, vote, user, call.required("option_ids").split(","), call.intParam("anonymous_type", 0));
            return voteData(state, vote, user);
        });

        // forward
        server.on(URLPath.URL_HOME_FORWARD, call -> {
            State.User user = call.login();
            JsonObject forwarded = content(state, call.required("cid"));
            JsonObject origin = content(state, call.param("origin_id", call.required("cid")));
            if (!published(forwarded) || !published(origin)) {
                throw new Failure(400, "This content cannot be forwarded");
            }
            String text = call.param("content", "");
            JsonObject post = HomeRoutes.addPost(state, user.id, forwardItemType(origin), "1", "7", text, "", "",
                    new JsonArray());
            post.addProperty("origin_id", origin.get("id").getAsInt());
            post.addProperty("forward_id", forwarded.get("id").getAsInt());
            synchronized (forwarded) {
                forwarded.addProperty("share_num", HomeRoutes.intOf(forwarded, "share_num", 0) + 1);
            }
            JsonObject row = new JsonObject();
            row.addProperty("target", forwarded.get("id").getAsString());
            row.addProperty("from_uid", user.id);
            row.addProperty("content", text);
            row.addProperty("createtime", String.valueOf(System.currentTimeMillis() / 1000));
            state.table(ReuseRoutes.FORWARDS).insert(row);
            JsonObject data = UserRoutes.earn(user, UserRoutes.FORWARD_SCORE);
            data.addProperty("id", post.get("id").getAsString());
            return data;
        });

        // reports
        server.on(URLPath.URL_HOME_CONTENT_REPORT_LIST, call -> {
            JsonArray reasons = new JsonArray();
            for (JsonObject reason : state.table("report_reasons").all()) {
                JsonObject item = new JsonObject();
                item.addProperty("id", reason.get("id").getAsString());
                item.addProperty("name", reason.get("name").getAsString());
                reasons.add(item);
            }
            return reasons;
        });
        server.on(URLPath.URL_HOME_CONTENT_REPORT, call -> {
            State.User user = call.login();
            String cate = call.param("cate_id", "");
            if (cate.isEmpty() || state.table("report_reasons").find(Integer.parseInt(cate)) == null) {
                throw new Failure(400, "Please choose a reason");
            }
            String contentId = call.required("content_id");
            // Report type 0 is a work or post, 1 a comment (of a content or a live room), 3 a user (from a chat).
            int reportType = call.intParam("report_type", 0);
            if (reportType == 0) {
                content(state, contentId);
            } else if (reportType == 1 && state.table(ReuseRoutes.COMMENTS).find(Integer.parseInt(contentId)) == null
                    && state.table(NewsRoutes.LIVE_COMMENTS).find(Integer.parseInt(contentId)) == null) {
                throw new Failure(404, "This comment has been deleted");
            } else if (reportType == 3) {
                UserRoutes.user(state, contentId);
            }
            JsonObject report = new JsonObject();
            report.addProperty("uid", user.id);
            report.addProperty("cate_id", Integer.parseInt(cate));
            report.addProperty("notes", call.param("notes", ""));
            report.addProperty("content_id", contentId);
            report.addProperty("report_type", call.intParam("report_type", 0));
            report.addProperty("pics", call.param("pics", ""));
            state.table("reports").insert(report);
            return null;
        });

        // search
        server.on(URLPath.URL_BASE_SEARCH_HOT, call -> {
            State.User viewer = call.user();
            int type = call.intParam("type", 1);
            JsonObject data = new JsonObject();
            JsonArray titles = new JsonArray();
            if (viewer != null) {
                for (String keyword : history(state, viewer, type)) {
                    titles.add(keyword);
                }
            }
            data.add("title", titles);
            JsonArray hot = new JsonArray();
            for (JsonObject word : state.table("search_hot").all()) {
                JsonObject item = new JsonObject();
                item.addProperty("id", word.get("id").getAsString());
                item.addProperty("title", word.get("title").getAsString());
                JsonObject action = new JsonObject();
                action.addProperty("link_type", word.get("link_type").getAsString());
                action.addProperty("jump", word.get("jump").getAsString());
                item.add("action", action);
                hot.add(item);
            }
            data.add("hot", hot);
            return data;
        });
        server.on(URLPath.URL_BASE_SEARCH_CLEAN_LOG, call -> {
            State.User user = call.login();
            int removed = 0;
            for (JsonObject row : state.table("search_history").where(row -> row.get("uid").getAsInt() == user.id)) {
                state.table("search_history").remove(row.get("id").getAsInt());
                removed++;
            }
            JsonObject data = new JsonObject();
            data.addProperty("removed", removed);
            return data;
        });
        server.on(URLPath.URL_BASE_SEARCH_KEY, call -> {
            State.User viewer = call.user();
            String keyword = keyword(call);
            String base = HomeRoutes.base(call);
            record(state, viewer, keyword, call.intParam("page", 1));
            JsonObject data = new JsonObject();
            List<State.User> users = users(state, keyword);
            data.add("user_list", page(users.size(), userRows(state, viewer, users.subList(0, Math.min(MIXED_SHOWN, users.size())), base)));
            List<JsonObject> circles = circles(state, keyword);
            data.add("group_list", page(circles.size(), circleRows(state, viewer, circles.subList(0, Math.min(MIXED_SHOWN, circles.size())), base)));
            List<JsonObject> works = works(state, keyword);
            data.add("content_list", page(works.size(), workRows(state, viewer,
                    HomeRoutes.slice(works, (call.intParam("page", 1) - 1) * call.intParam("page_size", 10), call.intParam("page_size", 10)), base)));
            return data;
        });
        server.on(URLPath.URL_BASE_SEARCH_TYPE, call -> {
            State.User viewer = call.user();
            String keyword = keyword(call);
            String base = HomeRoutes.base(call);
            int page = call.intParam("page", 1);
            int size = call.intParam("page_size", 15);
            record(state, viewer, keyword, page);
            switch (call.intParam("type", 0)) {
                case 1: {
                    List<JsonObject> works = works(state, keyword);
                    return page(works.size(), workRows(state, viewer, HomeRoutes.slice(works, (page - 1) * size, size), base));
                }
                case 2: {
                    List<State.User> users = users(state, keyword);
                    return page(users.size(), userRows(state, viewer, HomeRoutes.slice(users, (page - 1) * size, size), base));
                }
                case 3: {
                    List<JsonObject> circles = circles(state, keyword);
                    return page(circles.size(), circleRows(state, viewer, HomeRoutes.slice(circles, (page - 1) * size, size), base));
                }
                default:
                    throw new Failure(400, "unknown search type");
            }
        });
    }

    // ------------------------------------------------------------------------------------------------------
    // Details
    // ------------------------------------------------------------------------------------------------------

    /** The content with the id; a deleted (or never existing) one answers DELETED. */
    static JsonObject content(State state, String id) throws Failure {
        JsonObject post;
        try {
            post = state.table("posts").find(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            post = null;
        }
        if (post == null) {
            throw new Failure(DELETED, "This content has been deleted");
        }
        return post;
    }

    static boolean published(JsonObject post) {
        return "1".equals(HomeRoutes.stringOf(post, "status", "1"));
    }

    static boolean authorIs(JsonObject post, State.User user) {
        return user != null && post.get("uid").getAsInt() == user.id;
    }

    /** The content as the detail screens read it (RespContentDetail); with origin, a forward carries its original. */
    static JsonObject detail(State state, JsonObject post, State.User viewer, String base, boolean origin) {
        JsonObject item = HomeRoutes.feedItem(state, post, viewer, base);
        JsonObject detail = new JsonObject();
        int id = post.get("id").getAsInt();
        int uid = post.get("uid").getAsInt();
        detail.addProperty("id", String.valueOf(id));
        detail.addProperty("uid", String.valueOf(uid));
        boolean forward = post.has("origin_id");
        detail.addProperty("master_type", HomeRoutes.stringOf(post, "master_type", "1"));
        detail.addProperty("type", forward ? "7" : HomeRoutes.stringOf(post, "type", "1"));
        detail.add("title", item.get("title"));
        detail.add("content", item.get("content"));
        // A post without a cover of its own shows its first picture where a cover is asked for (shares, forwards).
        JsonArray pictures = item.getAsJsonArray("picture");
        detail.addProperty("cover", item.get("cover").getAsString().isEmpty() && pictures.size() > 0
                ? pictures.get(0).getAsJsonObject().get("pic_url").getAsString() : item.get("cover").getAsString());
        detail.add("created_at", item.get("created_at"));
        detail.add("picture", item.get("picture"));
        JsonObject user = item.getAsJsonObject("userInfo");
        detail.add("user", user);
        detail.addProperty("is_fans", user.get("isFollow").getAsInt() == 1);
        detail.addProperty("praise_num", HomeRoutes.likes(post));
        detail.addProperty("is_praise", HomeRoutes.likedBy(post, viewer) ? 1 : 0);
        detail.addProperty("comments_num", String.valueOf(state.table(ReuseRoutes.COMMENTS)
                .where(row -> String.valueOf(id).equals(row.get("target").getAsString())).size()));
        detail.addProperty("share_num", String.valueOf(HomeRoutes.intOf(post, "share_num", 0)));
        detail.addProperty("share_feed_num", String.valueOf(state.table(ReuseRoutes.FORWARDS)
                .where(row -> String.valueOf(id).equals(row.get("target").getAsString())).size()));
        List<JsonObject> collected = state.table("collection_items")
                .where(row -> String.valueOf(id).equals(row.get("content_id").getAsString()));
        detail.addProperty("collect_num", collected.size());
        detail.addProperty("is_collect", viewer != null && collectedBy(state, collected, viewer) ? 1 : 0);
        detail.addProperty("share_title", "");
        detail.addProperty("user_top", "0");
        detail.addProperty("energy_desc", "");
        detail.addProperty("location", HomeRoutes.stringOf(post, "location", ""));
        detail.addProperty("terminal_name", HomeRoutes.stringOf(post, "terminal_name", ""));
        detail.addProperty("os_ver", HomeRoutes.stringOf(post, "os_ver", ""));
        detail.add("my_power", new JsonArray());
        if (post.has("circle_id")) {
            JsonObject circle = state.table("circles").find(post.get("circle_id").getAsInt());
            if (circle != null) {
                JsonObject topic = new JsonObject();
                topic.addProperty("id", circle.get("id").getAsString());
                topic.addProperty("name", circle.get("name").getAsString());
                topic.addProperty("advert", HomeRoutes.url(base, HomeRoutes.stringOf(circle, "advert", "")));
                topic.addProperty("users_count", String.valueOf(CircleRoutes.memberCount(state, circle)));
                detail.add("topic_info", topic);
            }
        }
        for (JsonObject vote : state.table("votes").where(row -> row.get("post_id").getAsInt() == id)) {
            detail.add("vote_data", voteData(state, vote, viewer));
        }
        if (forward && origin) {
            JsonObject original = state.table("posts").find(post.get("origin_id").getAsInt());
            if (original != null) {
                detail.add("original_post", detail(state, original, viewer, base, false));
            }
        }
        return detail;
    }

    static boolean collectedBy(State state, List<JsonObject> items, State.User user) {
        for (JsonObject item : items) {
            JsonObject folder = state.table("collections").find(item.get("collection_id").getAsInt());
            if (folder != null && folder.get("uid").getAsInt() == user.id) {
                return true;
            }
        }
        return false;
    }

    /** Feed item type of a forward of the original (FeedAdapter's forward holders). */
    static int forwardItemType(JsonObject origin) {
        switch (HomeRoutes.intOf(origin, "item_type", HomeRoutes.ITEM_TEXT_POST)) {
            case HomeRoutes.ITEM_POSTER_WORK:
                return 9;
            case HomeRoutes.ITEM_VIDEO_WORK:
                return HomeRoutes.ITEM_FORWARD;
            case HomeRoutes.ITEM_ARTICLE_WORK:
                return 11;
            case HomeRoutes.ITEM_VIDEO_POST:
                return 19;
            default:
                return HomeRoutes.ITEM_FORWARD_PICTURE;
        }
    }

    // ------------------------------------------------------------------------------------------------------
    // Polls
    // ------------------------------------------------------------------------------------------------------

    static List<String> options(JsonObject vote) {
        List<String> options = new ArrayList<>();
        for (String option : HomeRoutes.stringOf(vote, "options", "").split(",")) {
            if (!option.trim().isEmpty()) {
                options.add(option.trim());
            }
        }
        return options;
    }

    /** Counts the user's vote for the chosen options (ids from 1); refused for a second vote. */
    static void cast(State state, JsonObject vote, State.User user, String[] chosen, int anonymous) throws Failure {
        int voteId = vote.get("id").getAsInt();
        List<String> options = options(vote);
        if (!"2".equals(HomeRoutes.stringOf(vote, "is_single", "1")) && chosen.length > 1) {
            throw new Failure(400, "Only one option may be chosen");
        }
        synchronized (state) {
            if (!state.table("vote_casts").where(cast -> cast.get("vote_id").getAsInt() == voteId
                    && cast.get("uid").getAsInt() == user.id).isEmpty()) {
                throw new Failure(400, "You have voted already");
            }
            for (String option : chosen) {
                int optionId = Integer.parseInt(option.trim());
                if (optionId < 1 || optionId > options.size()) {
                    throw new Failure(400, "No such option");
                }
            }
            for (String option : chosen) {
                JsonObject cast = new JsonObject();
                cast.addProperty("vote_id", voteId);
                cast.addProperty("uid", user.id);
                cast.addProperty("option_id", Integer.parseInt(option.trim()));
                cast.addProperty("anonymous", anonymous);
                state.table("vote_casts").insert(cast);
            }
        }
    }

    /** The poll as the app reads it (RespContentVote), with the viewer's choices. */
    static JsonObject voteData(State state, JsonObject vote, State.User viewer) {
        int voteId = vote.get("id").getAsInt();
        List<JsonObject> casts = state.table("vote_casts").where(cast -> cast.get("vote_id").getAsInt() == voteId);
        Set<Integer> voters = new LinkedHashSet<>();
        for (JsonObject cast : casts) {
            voters.add(cast.get("uid").getAsInt());
        }
        JsonObject data = new JsonObject();
        data.addProperty("vote_id", String.valueOf(voteId));
        data.addProperty("vote_title", HomeRoutes.stringOf(vote, "title", ""));
        data.addProperty("vote_desc", String.format(Locale.ROOT, "%d people voted", voters.size()));
        data.addProperty("vote_num", voters.size());
        data.addProperty("is_single", HomeRoutes.stringOf(vote, "is_single", "1"));
        data.addProperty("is_expire", 0);
        data.addProperty("is_have_vote", viewer != null && voters.contains(viewer.id) ? 1 : 0);
        data.addProperty("anonymous_type", 0);
        data.addProperty("comment_id", "0");
        JsonArray options = new JsonArray();
        List<String> names = options(vote);
        for (int i = 0; i < names.size(); i++) {
            int optionId = i + 1;
            JsonObject option = new JsonObject();
            option.addProperty("id", String.valueOf(optionId));
            option.addProperty("name", names.get(i));
            int count = 0;
            boolean mine = false;
            for (JsonObject cast : casts) {
                if (cast.get("option_id").getAsInt() == optionId) {
                    count++;
                    mine |= viewer != null && cast.get("uid").getAsInt() == viewer.id;
                }
            }
            option.addProperty("single_total_num", count);
            option.addProperty("vote_flag", mine ? 1 : 0);
            options.add(option);
        }
        data.add("vote_options", options);
        return data;
    }

    // ------------------------------------------------------------------------------------------------------
    // Search
    // ------------------------------------------------------------------------------------------------------

    /** The keyword searched for; an empty one finds nothing. */
    static String keyword(ForumServer.Call call) {
        return call.param("keyword", "").trim();
    }

    static boolean matches(String text, String keyword) {
        return text != null && !keyword.isEmpty() && text.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    /** A logged-in user's search (its first page) goes to the top of the user's history. */
    static void record(State state, State.User user, String keyword, int page) {
        if (user == null || page != 1 || keyword.isEmpty()) {
            return;
        }
        synchronized (state) {
            for (JsonObject row : state.table("search_history").where(row -> row.get("uid").getAsInt() == user.id
                    && keyword.equals(row.get("keyword").getAsString()))) {
                state.table("search_history").remove(row.get("id").getAsInt());
            }
            JsonObject row = new JsonObject();
            row.addProperty("uid", user.id);
            row.addProperty("keyword", keyword);
            row.addProperty("type", 1);
            state.table("search_history").insert(row);
        }
    }

    /** The user's keywords of the search type, newest first. */
    static List<String> history(State state, State.User user, int type) {
        List<JsonObject> rows = state.table("search_history").where(row -> row.get("uid").getAsInt() == user.id
                && row.get("type").getAsInt() == type);
        List<String> keywords = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0 && keywords.size() < HISTORY_SHOWN; i--) {
            keywords.add(rows.get(i).get("keyword").getAsString());
        }
        return keywords;
    }

    static JsonObject page(int count, JsonArray list) {
        JsonObject page = new JsonObject();
        page.addProperty("count", count);
        page.add("list", list);
        return page;
    }

    static List<State.User> users(State state, String keyword) {
        List<State.User> found = new ArrayList<>();
        for (State.User user : state.users()) {
            if (matches(user.name(), keyword)) {
                found.add(user);
            }
        }
        return found;
    }

    static JsonArray userRows(State state, State.User viewer, List<State.User> users, String base) {
        JsonArray rows = new JsonArray();
        for (State.User user : users) {
            JsonObject info = HomeRoutes.userInfo(state, user.id, viewer, base);
            int likes = 0;
            for (JsonObject post : HomeRoutes.posts(state, post -> post.get("uid").getAsInt() == user.id)) {
                likes += HomeRoutes.likes(post);
            }
            JsonObject row = new JsonObject();
            row.addProperty("uid", user.id);
            row.addProperty("nickname", user.name());
            row.add("profile_image", info.get("profile_image"));
            row.addProperty("count_praise", String.valueOf(likes));
            row.addProperty("num", String.valueOf(StartRoutes.fans(state, user.id)));
            row.addProperty("level", 1);
            row.addProperty("is_fan", viewer != null && StartRoutes.following(state, viewer.id, user.id) ? 1 : 0);
            rows.add(row);
        }
        return rows;
    }

    static List<JsonObject> circles(State state, String keyword) {
        return state.table("circles").where(circle -> matches(circle.get("name").getAsString(), keyword)
                || matches(HomeRoutes.stringOf(circle, "summary", ""), keyword));
    }

    static JsonArray circleRows(State state, State.User viewer, List<JsonObject> circles, String base) {
        JsonArray rows = new JsonArray();
        for (JsonObject circle : circles) {
            int id = circle.get("id").getAsInt();
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(id));
            row.addProperty("name", circle.get("name").getAsString());
            row.addProperty("advert", HomeRoutes.url(base, HomeRoutes.stringOf(circle, "advert", "")));
            row.addProperty("users_count", String.valueOf(CircleRoutes.memberCount(state, circle)));
            row.addProperty("posts_count", String.valueOf(HomeRoutes.posts(state, post -> post.has("circle_id")
                    && post.get("circle_id").getAsInt() == id).size()));
            row.addProperty("group_attr_auth", HomeRoutes.intOf(circle, "group_attr_auth", 1));
            row.addProperty("isMember", viewer != null && CircleRoutes.membership(state, viewer, circle) != null ? 1 : 0);
            rows.add(row);
        }
        return rows;
    }

    /** Published posts and works (no forwards) whose title or text holds the keyword, newest first. */
    static List<JsonObject> works(State state, String keyword) {
        Predicate<JsonObject> test = post -> !post.has("origin_id") && (matches(HomeRoutes.stringOf(post, "title", ""), keyword)
                || matches(HomeRoutes.stringOf(post, "content", ""), keyword));
        return HomeRoutes.posts(state, test);
    }

    static JsonArray workRows(State state, State.User viewer, List<JsonObject> works, String base) {
        JsonArray rows = new JsonArray();
        for (JsonObject post : works) {
            JsonObject item = HomeRoutes.feedItem(state, post, viewer, base);
            JsonObject row = new JsonObject();
            row.add("id", item.get("id"));
            row.add("master_type", item.get("master_type"));
            row.add("type", item.get("type"));
            String title = item.get("title").getAsString();
            row.addProperty("title", title.isEmpty() ? item.get("content").getAsString() : title);
            String cover = item.get("cover").getAsString();
            JsonArray pictures = item.getAsJsonArray("picture");
            if (cover.isEmpty() && pictures.size() > 0) {
                cover = pictures.get(0).getAsJsonObject().get("pic_url").getAsString();
            }
            row.addProperty("cover", cover);
            JsonObject user = item.getAsJsonObject("userInfo");
            row.add("nickname", user.get("nickname"));
            row.add("profile_image", user.get("profile_image"));
            row.add("praise_num", item.get("praise_num"));
            row.add("is_praise", item.get("isPraise"));
            rows.add(row);
        }
        return rows;
    }

    // ------------------------------------------------------------------------------------------------------

    static void poll(State state, JsonObject post, String title, String options) {
        JsonObject vote = new JsonObject();
        vote.addProperty("post_id", post.get("id").getAsInt());
        vote.addProperty("title", title);
        vote.addProperty("options", options);
        vote.addProperty("is_single", "1");
        vote.addProperty("period_term", "-1");
        state.table("votes").insert(vote);
    }

    static void seed(State state) {
        for (String reason : new String[]{"Spam or advertising", "Pornographic or vulgar", "Illegal or harmful",
                "Insulting or abusive", "Copied from someone else", "Other"}) {
            JsonObject row = new JsonObject();
            row.addProperty("name", reason);
            state.table("report_reasons").insert(row);
        }
        State.User daily = state.userByPhone("13900000203");
        JsonObject poll = HomeRoutes.addPost(state, daily.id, HomeRoutes.ITEM_TEXT_POST, "1", "1", "",
                "Which camera mode do you use most?", "", new JsonArray());
        poll.addProperty("created", System.currentTimeMillis() - 1_800_000L);
        poll(state, poll, "Favourite camera mode", "Night,Portrait,Pro,");
        // The article's poll, which its H5 page shows.
        poll(state, works(state, "Ten tips for night photos").get(0), "When do you shoot at night?", "Dusk,Midnight,Dawn,");

        // Hot words lead to contents (link types of the app's detail navigation: 204 video work, 206 article, 207 post).
        String[][] hot = {{"Ten tips for night photos", "206"}, {"Unboxing the new phone", "204"}, {"Sunset over the bay", "207"}};
        for (String[] word : hot) {
            List<JsonObject> found = works(state, word[0]);
            JsonObject row = new JsonObject();
            row.addProperty("title", word[0]);
            row.addProperty("link_type", word[1]);
            row.addProperty("jump", found.isEmpty() ? "" : found.get(0).get("id").getAsString());
            state.table("search_hot").insert(row);
        }
        // The shared first account (LoginRoutes.PHONE) searched before.
        JsonObject history = new JsonObject();
        history.addProperty("uid", state.userByPhone(LoginRoutes.PHONE).id);
        history.addProperty("keyword", "battery");
        history.addProperty("type", 1);
        state.table("search_history").insert(history);
    }
}
