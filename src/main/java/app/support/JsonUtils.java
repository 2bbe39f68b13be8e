package app.support;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * Json 工具类（Gson）
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * A JSON array as list of clazz; null for null or empty input.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> parseList(String json, Class<T> clazz) {
        return (List<T>) GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    /**
     * A JSON object as map; values are as Gson reads them untyped (strings, numbers, lists,
     * maps), so the value type is the caller's to pick.
     */
    @SuppressWarnings("unchecked")
    public static <V> Map<String, V> parseMap(String json) {
        return (Map<String, V>) GSON.fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }

    /**
     * Text of a file in the app's assets, or null when it cannot be read.
     */
    public static String getAssetsJson(Context context, String fileName) {
        InputStream is = null;
        try {
            is = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
