/*
 * Stand-in server paths of the publish/edit part (com.dorlenia.edit: app.upload.UploadApi and the publish methods of
 * app.topic.TopicApi and app.api.CheckApi): upload credentials for pictures (OSS) and videos (VOD), the uploads
 * themselves (the OSS SDK's PUTs and the VOD client's PUT), the uploaded files served back, publishing a
 * post, a video work or an article, and what the editors ask for (vote settings, a circle's columns and activities,
 * the hot activities, topics and their types, the original-work switch and permission, the text check).
 *
 * Published content becomes a row of the shared "posts" table (fields as the home part's HomeRoutes.addPost, plus
 * circle_id, column_id, aid, remind_list, vote and is_original), which the feeds and the author's page list.
 * Tables of this part: files (path, type, size, uid; the bytes are kept beside), videos (video_id, uid, title,
 * uploaded, size), edit_activities (circle_id, title, is_guide), topic_types, topics (title, group_name), votes
 * (post_id, title, options, is_single, period_term). Circles are rows of "circles" (the circles part), with their
 * "columns"; friends for @ are answered by the reuse part.
 */
package standin.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;
import standin.ForumServer;
import standin.State;

public class EditRoutes {

    /** The OSS bucket named in the picture credentials. */
    public static final String BUCKET = "forum";
    /** Where the picture uploads go: the OSS SDK writes a custom-domain endpoint's objects under its root. */
    public static final String UPLOAD = "upload/";
    /**
     * The OSS endpoint's host. Under Robolectric the OSS SDK takes any host that resolves for an IP address and then
     * fails (no Host header), so the host is one that does not resolve; the tests route it to this server as an HTTP
     * proxy (routeOssHost).
     */
    public static final String OSS_HOST = "oss.standin";
    /** Where the VOD client puts a video (its upload address). */
    public static final String VOD = "vod/";

    /** Feed item types of the published content (the home part's FeedAdapter types). */
    static final int ITEM_VIDEO_WORK = 4;
    static final int ITEM_ARTICLE_WORK = 5;
    static final int ITEM_PICTURE_POST = 6;
    static final int ITEM_VIDEO_POST = 7;
    static final int ITEM_TEXT_POST = 8;

    public static void register(ForumServer server) {
        State state = server.state;
        // Bytes of the uploaded files by object path ("upload/10/name.jpeg", "vod/video-1").
        Map<String, byte[]> files = new ConcurrentHashMap<>();
        seed(state);

        // Upload credentials: type "4" is a video (VOD), any other type a picture (OSS).
        server.on("content/cloud/getSdkKey", call -> {
            State.User user = call.login();
            String type = call.required("type");
            String base = base(call);
            if ("4".equals(type)) {
                JsonObject video = new JsonObject();
                video.addProperty("uid", user.id);
                video.addProperty("title", call.param("title", ""));
                video.addProperty("file", call.param("fileName", ""));
                video.addProperty("uploaded", false);
                state.table("videos").insert(video);
                String videoId = "video-" + video.get("id").getAsInt();
                video.addProperty("video_id", videoId);
                JsonObject auth = new JsonObject();
                auth.addProperty("videoId", videoId);
                auth.addProperty("uploadAddress", base + VOD + videoId);
                auth.addProperty("uploadAuth", "");
                return auth;
            }
            JsonObject credentials = new JsonObject();
            credentials.addProperty("AccessKeyId", "stand-in-" + user.id);
            credentials.addProperty("AccessKeySecret", user.token);
            credentials.addProperty("SecurityToken", user.token);
            credentials.addProperty("Expiration", "");
            JsonObject auth = new JsonObject();
            auth.add("Credentials", credentials);
            // A custom domain (neither an OSS host nor an IP): the SDK puts each object at ENDPOINT/KEY.
            auth.addProperty("endpoint", "http://" + OSS_HOST);
            auth.addProperty("bucket", BUCKET);
            auth.addProperty("fileDir", UPLOAD + type + "/");
            auth.addProperty("cdnUrl", base);
            auth.addProperty("region", "stand-in");
            return auth;
        });

        // The OSS SDK: PUT / (create bucket), PUT /upload/TYPE/NAME (object); GET serves an object back.
        server.on("", call -> {
            if (!"PUT".equals(call.request.getMethod())) {
                throw new ForumServer.Failure(404, "no such path");
            }
            return ok();
        });
        server.onPrefix(UPLOAD, call -> {
            String path = decode(ForumServer.urlOf(call.request).encodedPath().substring(1));
            if ("PUT".equals(call.request.getMethod())) {
                State.User user = userOfCredential(state, call);
                if (user == null) {
                    return new MockResponse().setResponseCode(403).setHeader("Content-Type", "application/xml")
                            .setBody("<Error><Code>AccessDenied</Code><Message>no credential</Message></Error>");
                }
                files.put(path, call.bytes);
                JsonObject file = new JsonObject();
                file.addProperty("path", path);
                file.addProperty("uid", user.id);
                file.addProperty("size", call.bytes.length);
                state.table("files").insert(file);
                // The ETag here is the hex of Java's array hash of the bytes, not the MD5 of the
                // content that OSS returns for a simple PUT of an object.
                return ok().setHeader("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(call.bytes)) + "\"");
            }
            return served(files, path);
        });

        // The VOD client: PUT the video to its upload address.
        server.onPrefix(VOD, call -> {
            String videoId = call.request.getRequestUrl().encodedPath().substring(1 + VOD.length());
            List<JsonObject> found = state.table("videos").where(v -> v.has("video_id") && v.get("video_id").getAsString().equals(videoId));
            if (found.isEmpty()) {
                return new MockResponse().setResponseCode(404).setBody("no such video");
            }
            if ("PUT".equals(call.request.getMethod())) {
                files.put(VOD + videoId, call.bytes);
                found.get(0).addProperty("uploaded", true);
                found.get(0).addProperty("size", call.bytes.length);
                return ok();
            }
            return served(files, VOD + videoId);
        });

        // Publishing: master_type "1" a post (type 1 pictures, 3 a video, 6 text only), "0" a work (4 video, 6 article).
        server.on("content/publish/submit", call -> {
            State.User user = call.login();
            String master = call.param("master_type", "1");
            String type = call.param("type", "1");
            String content = call.param("content", "");
            JsonArray pictures = call.param("picture", "").isEmpty() ? new JsonArray()
                    : JsonParser.parseString(call.param("picture")).getAsJsonArray();
            int itemType;
            if ("0".equals(master)) {
                if ("4".equals(type)) {
                    String videoId = call.param("file_ids", "");
                    if (!uploaded(state, videoId, user)) {
                        throw new ForumServer.Failure(400, "视频未上传完成");
                    }
                    itemType = ITEM_VIDEO_WORK;
                } else {
                    if (call.param("title", "").isEmpty()) {
                        throw new ForumServer.Failure(400, "请输入标题");
                    }
                    itemType = ITEM_ARTICLE_WORK;
                }
                if (call.param("cover", "").isEmpty()) {
                    throw new ForumServer.Failure(400, "请选择封面");
                }
            } else {
                if (call.param("gid", "").isEmpty()) {
                    throw new ForumServer.Failure(400, "请选择圈子");
                }
                if (content.trim().isEmpty() && pictures.size() == 0) {
                    throw new ForumServer.Failure(400, "请输入内容");
                }
                boolean video = false;
                for (JsonElement picture : pictures) {
                    video |= picture.getAsJsonObject().has("video");
                    if (picture.getAsJsonObject().has("video")
                            && !uploaded(state, picture.getAsJsonObject().getAsJsonObject("video").get("fileID").getAsString(), user)) {
                        throw new ForumServer.Failure(400, "视频未上传完成");
                    }
                }
                itemType = video ? ITEM_VIDEO_POST : pictures.size() > 0 ? ITEM_PICTURE_POST : ITEM_TEXT_POST;
            }
            JsonObject post = new JsonObject();
            post.addProperty("uid", user.id);
            post.addProperty("item_type", itemType);
            post.addProperty("master_type", master);
            post.addProperty("type", type);
            post.addProperty("title", call.param("title", ""));
            post.addProperty("content", content);
            post.addProperty("cover", call.param("cover", ""));
            post.add("pictures", pictures);
            post.addProperty("status", "1");
            post.addProperty("created", System.currentTimeMillis());
            post.add("praised", new JsonArray());
            post.addProperty("comments_num", 0);
            post.addProperty("share_num", 0);
            post.addProperty("collect_num", 0);
            if (!call.param("gid", "").isEmpty()) {
                post.addProperty("circle_id", Integer.parseInt(call.param("gid")));
            }
            post.addProperty("column_id", call.param("column_id", ""));
            post.addProperty("aid", call.param("aid", ""));
            post.addProperty("remind_list", call.param("remind_list", ""));
            post.addProperty("file_ids", call.param("file_ids", ""));
            post.addProperty("is_original", call.param("is_original", "0"));
            state.table("posts").insert(post);
            if (!call.param("vote_title", "").isEmpty()) {
                JsonObject vote = new JsonObject();
                vote.addProperty("post_id", post.get("id").getAsInt());
                vote.addProperty("title", call.param("vote_title"));
                vote.addProperty("options", call.param("vote_content", ""));
                vote.addProperty("is_single", call.param("is_single", "1"));
                vote.addProperty("period_term", call.param("period_term", "-1"));
                state.table("votes").insert(vote);
            }
            JsonObject data = new JsonObject();
            data.addProperty("id", post.get("id").getAsString());
            return data;
        });

        // What the editors ask for.
        server.on("content/vote/settings", call -> {
            JsonObject data = new JsonObject();
            data.add("period_term", choices("7天", 7, "30天", 30, "永久", -1));
            data.add("is_single", choices("单选", 1, "多选", 2));
            return data;
        });
        server.on("user/user/hasoriginal", call -> {
            State.User user = call.login();
            JsonObject data = new JsonObject();
            data.addProperty("is_show", user.json.has("original") && user.json.get("original").getAsBoolean() ? 1 : 0);
            return data;
        });
        server.on("content/pcContent/loginStatus", call -> {
            State.User user = call.login();
            JsonObject data = new JsonObject();
            JsonArray power = new JsonArray();
            if (user.json.has("original") && user.json.get("original").getAsBoolean()) {
                power.add("1-10-2");
            }
            data.add("power", power);
            return data;
        });
        server.on("topic/topic/column", call -> {
            JsonObject circle = state.table("circles").find(Integer.parseInt(call.required("topic_id")));
            if (circle == null) {
                throw new ForumServer.Failure(404, "no such circle");
            }
            JsonObject data = new JsonObject();
            data.add("column", circle.has("columns") ? circle.get("columns").deepCopy() : new JsonArray());
            data.add("activity", activities(state, circle.get("id").getAsInt()));
            return data;
        });
        server.on("topic/topic/getHotAct", call -> {
            JsonArray hot = new JsonArray();
            for (JsonObject circle : state.table("circles").all()) {
                JsonArray acts = activities(state, circle.get("id").getAsInt());
                if (acts.size() == 0) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("id", circle.get("id").getAsString());
                item.addProperty("name", circle.get("name").getAsString());
                item.addProperty("advert", circle.has("advert") ? circle.get("advert").getAsString() : "");
                item.add("subColumn", circle.has("columns") ? circle.get("columns").deepCopy() : new JsonArray());
                item.add("act_list", acts);
                hot.add(item);
            }
            return hot;
        });
        server.on("topic/getdynamictopic", call -> {
            String product = call.param("product_id", "");
            JsonArray topics = new JsonArray();
            for (JsonObject circle : state.table("circles").where(c -> c.has("product_id")
                    && c.get("product_id").getAsString().equals(product))) {
                JsonObject topic = new JsonObject();
                topic.addProperty("id", circle.get("id").getAsInt());
                topic.addProperty("gid", circle.get("id").getAsInt());
                topic.addProperty("name", circle.get("name").getAsString());
                topic.addProperty("advert", circle.has("advert") ? circle.get("advert").getAsString() : "");
                topic.add("subColumn", circle.has("columns") ? circle.get("columns").deepCopy() : new JsonArray());
                topics.add(topic);
            }
            JsonObject data = new JsonObject();
            data.add("product_choose_topic", topics);
            return data;
        });
        server.on("content/content/gettopictype", call -> {
            JsonArray types = new JsonArray();
            for (JsonObject row : state.table("topic_types").all()) {
                JsonObject type = new JsonObject();
                type.add("type", row.get("type"));
                type.add("name", row.get("name"));
                types.add(type);
            }
            return types;
        });
        server.on("content/content/searchtopic", call -> {
            String title = call.param("title", "");
            int type = call.intParam("topicType", -1);
            int page = call.intParam("pageNum", 1);
            int size = call.intParam("pageSize", 10);
            List<JsonObject> found = state.table("topics").where(t -> t.get("title").getAsString().contains(title)
                    && (type == -1 || t.get("type").getAsInt() == type));
            boolean match = found.stream().anyMatch(t -> t.get("title").getAsString().equals(title));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
                JsonObject t = found.get(i);
                JsonObject item = new JsonObject();
                item.addProperty("id", t.get("id").getAsString());
                item.addProperty("title", t.get("title").getAsString());
                item.addProperty("groupName", t.get("group_name").getAsString());
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("isMatch", match ? 1 : 0);
            data.add("list", list);
            return data;
        });
        server.on("content/topic/add", call -> {
            call.login();
            String title = call.required("title").trim();
            if (!state.table("topics").where(t -> t.get("title").getAsString().equals(title)).isEmpty()) {
                throw new ForumServer.Failure(400, "话题已存在");
            }
            JsonObject topic = new JsonObject();
            topic.addProperty("title", title);
            topic.addProperty("type", 0);
            topic.addProperty("group_name", "");
            state.table("topics").insert(topic);
            JsonObject data = new JsonObject();
            data.addProperty("id", topic.get("id").getAsString());
            data.addProperty("title", title);
            return data;
        });
        server.on("content/feed/check", call -> {
            call.login();
            String content = call.param("content", "");
            for (JsonObject word : state.table("blocked_words").all()) {
                if (content.contains(word.get("word").getAsString())) {
                    throw new ForumServer.Failure(400, "内容含有敏感词");
                }
            }
            return new JsonObject();
        });
    }

    /** Topic types, topics, a blocked word; activities of the circles whose name is given (when there). */
    static void seed(State state) {
        String[][] types = {{"0", "热门"}, {"1", "数码"}, {"2", "摄影"}};
        for (String[] type : types) {
            JsonObject row = new JsonObject();
            row.addProperty("type", Integer.parseInt(type[0]));
            row.addProperty("name", type[1]);
            state.table("topic_types").insert(row);
        }
        String[][] topics = {{"夜景拍摄", "1", "摄影"}, {"续航测试", "1", "数码"}};
        for (String[] topic : topics) {
            JsonObject row = new JsonObject();
            row.addProperty("title", topic[0]);
            row.addProperty("type", Integer.parseInt(topic[1]));
            row.addProperty("group_name", topic[2]);
            state.table("topics").insert(row);
        }
        JsonObject word = new JsonObject();
        word.addProperty("word", "违禁词");
        state.table("blocked_words").insert(word);
    }

    /**
     * Sends the OSS host's requests to the server, as the phone's network would carry them to the OSS service;
     * returns the proxy selector it replaced, for the caller to put back.
     */
    public static ProxySelector routeOssHost(ForumServer server) {
        ProxySelector before = ProxySelector.getDefault();
        HttpUrl base = HttpUrl.parse(server.baseUrl());
        List<Proxy> toServer = Collections.singletonList(
                new Proxy(Proxy.Type.HTTP, new InetSocketAddress(base.host(), base.port())));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return OSS_HOST.equals(uri.getHost()) ? toServer : before.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        return before;
    }

    /** Adds an activity to a circle; the post editor offers it with the circle, and among the hot ones. */
    public static JsonObject addActivity(State state, int circleId, String title, boolean guide) {
        JsonObject act = new JsonObject();
        act.addProperty("circle_id", circleId);
        act.addProperty("title", title);
        act.addProperty("is_guide", guide ? 1 : 0);
        return state.table("edit_activities").insert(act);
    }

    static JsonArray activities(State state, int circleId) {
        JsonArray acts = new JsonArray();
        for (JsonObject act : state.table("edit_activities").where(a -> a.get("circle_id").getAsInt() == circleId)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", act.get("id").getAsString());
            item.addProperty("title", act.get("title").getAsString());
            item.addProperty("is_guide", act.get("is_guide").getAsInt());
            acts.add(item);
        }
        return acts;
    }

    static boolean uploaded(State state, String videoId, State.User user) {
        return !state.table("videos").where(v -> v.has("video_id") && v.get("video_id").getAsString().equals(videoId)
                && v.get("uid").getAsInt() == user.id && v.get("uploaded").getAsBoolean()).isEmpty();
    }

    /** The user whose upload credential signed the OSS request ("OSS stand-in-UID:signature"). */
    static State.User userOfCredential(State state, ForumServer.Call call) {
        String authorization = call.request.getHeader("Authorization");
        if (authorization == null || !authorization.startsWith("OSS stand-in-")) {
            return null;
        }
        // Only the user id after the access key's prefix is read; the signature after the colon is
        // never checked, whereas OSS rejects a request whose signature does not match its
        // credentials.
        String id = authorization.substring("OSS stand-in-".length(), authorization.indexOf(':'));
        try {
            return state.user(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static JsonArray choices(Object... nameValue) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < nameValue.length; i += 2) {
            JsonObject choice = new JsonObject();
            choice.addProperty("name", (String) nameValue[i]);
            choice.addProperty("value", (Integer) nameValue[i + 1]);
            list.add(choice);
        }
        return list;
    }

    static MockResponse served(Map<String, byte[]> files, String path) {
        byte[] bytes = files.get(path);
        if (bytes == null) {
            return new MockResponse().setResponseCode(404).setBody("no such file");
        }
        String lower = path.toLowerCase();
        String type = lower.endsWith(".png") ? "image/png" : lower.endsWith(".gif") ? "image/gif"
                : lower.startsWith(VOD) ? "video/mp4" : "image/jpeg";
        return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(bytes));
    }

    static MockResponse ok() {
        return new MockResponse().setResponseCode(200).setHeader("x-oss-request-id", "stand-in");
    }

    static String base(ForumServer.Call call) {
        return call.request.getRequestUrl().newBuilder().encodedPath("/").query(null).build().toString();
    }

    static String decode(String path) {
        try {
            return URLDecoder.decode(path.replace("+", "%2B"), StandardCharsets.UTF_8.name());
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
