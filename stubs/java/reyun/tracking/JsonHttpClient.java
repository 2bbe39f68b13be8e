package reyun.tracking;

import android.content.Context;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

/*
 * Stand-in for the nubia ReYun analytics SDK's HTTP client (not served). The stand-in sends
 * nothing: every post fails at once with an IOException, so the caller keeps its data.
 */
public class JsonHttpClient {

    public static void post(Context context, String url, Map<String, String> params, ResponseHandler handler, int retries) {
        if (handler != null) {
            handler.onFailure(new IOException("analytics upload is disabled: " + url), null);
        }
    }

    public interface ResponseHandler {

        void onSuccess(int statusCode, JSONObject responseBody);

        void onFailure(Throwable error, String content);
    }
}
