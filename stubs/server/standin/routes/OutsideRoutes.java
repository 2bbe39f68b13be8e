/*
 * Stand-ins for the outside services the new app calls at fixed hosts of their own, which cannot be had (LegacyHost
 * leads the names to this server): the vendor's upgrade server (CommonApi.checkUpdate, checkAlternateUpdate:
 * upgrade-one.example, upgrade-two.example), the account's open API that keeps a user's avatar
 * (UserApiService.uploadIcon, uploadIconTest: dc.api.example, acc-test.api.example), and WeChat's OAuth token calls
 * (WXEntryActivity: api.weixin.qq.com). WeChat's sign-in service is not rebuilt: its access-token and refresh calls get
 * a plain answer, the token, openid and unionid made from the code given.
 * Tables: releases (version, versionCode, releaseNotes: what the upgrade server offers; none at first).
 */
package standin.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;
import standin.ForumServer;
import standin.State;

public class OutsideRoutes {

    /** Where the avatar API keeps the pictures sent to it (served back from the server's root). */
    public static final String ICONS = "icons/";

    public static void register(ForumServer server) {
        State state = server.state;
        Map<String, byte[]> icons = new ConcurrentHashMap<>();

        // The upgrade check: a release newer than the version the app sends is offered, with the installation package.
        server.on("AppUpgradeServer/api/singleUpdate", call -> {
            JsonObject app = JsonParser.parseString(call.body).getAsJsonArray().get(0).getAsJsonObject();
            JsonArray data = new JsonArray();
            for (JsonObject release : state.table("releases").all()) {
                if (release.get("versionCode").getAsInt() > app.get("versionCode").getAsInt()) {
                    JsonObject entry = release.deepCopy();
                    entry.addProperty("pkgName", app.get("pkgName").getAsString());
                    entry.addProperty("downloadURL", server.baseUrl() + StartRoutes.APK);
                    data.add(entry);
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("resultCode", data.size() > 0 ? "1" : "0");
            result.addProperty("resultMsg", data.size() > 0 ? "new version" : "latest version");
            JsonObject answer = new JsonObject();
            answer.add("result", result);
            answer.add("data", data);
            return ForumServer.json(answer.toString());
        });

        // The avatar API: keeps the picture of the multipart form and answers its address, in the API's own envelope.
        server.on("openapi/app/icon", call -> {
            String path = ICONS + (icons.size() + 1) + ".jpg";
            icons.put(path, filePart(call));
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 200);
            answer.addProperty("data", server.baseUrl() + path);
            answer.addProperty("error", "");
            return ForumServer.json(answer.toString());
        });
        server.onPrefix(ICONS, call -> EditRoutes.served(icons, ForumServer.urlOf(call.request).encodedPath().substring(1)));

        // WeChat's token calls (GET, the query as WXEntryActivity builds it).
        server.on("sns/oauth2/access_token", call -> weChatToken(call.required("code")));
        server.on("sns/oauth2/refresh_token", call -> weChatToken(call.required("refresh_token").replaceFirst("^refresh-", "")));
    }

    /** The union id WeChat gives the account that authorised the app with the code. */
    public static String unionId(String code) {
        return "union-" + code;
    }

    static MockResponse weChatToken(String code) {
        JsonObject token = new JsonObject();
        token.addProperty("access_token", "access-" + code);
        token.addProperty("expires_in", 7200);
        token.addProperty("refresh_token", "refresh-" + code);
        token.addProperty("openid", "open-" + code);
        token.addProperty("scope", "snsapi_userinfo");
        token.addProperty("unionid", unionId(code));
        return ForumServer.json(token.toString());
    }

    /** The bytes of the file part of a multipart form. */
    static byte[] filePart(ForumServer.Call call) {
        String type = call.request.getHeader("Content-Type");
        String boundary = "\r\n--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        String body = new String(call.bytes, StandardCharsets.ISO_8859_1);
        int start = body.indexOf("\r\n\r\n", body.indexOf("filename=")) + 4;
        return Arrays.copyOfRange(call.bytes, start, body.indexOf(boundary, start));
    }
}
