/*
 * Sends form-encoded POST requests through the application's shared HTTP client and hands the
 * outcome back on the main thread. Each call builds a fresh instance and enqueues the request at
 * once, then returns the instance so the caller can attach a ResponseCallback. Results are posted
 * to the main looper, so a callback set right after on the main thread is in place before they
 * arrive. Network failures and body-read errors go to onError; any response body, whatever its
 * status code, goes to onResponse.
 */
package cn.talletia.bbs.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.talletia.bbs.MainApplication;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Map;

/**
 * Form posts to the forum API: {@code OkHttpUtils.build().postOkHttp("", params).setCallback(cb)}.
 * The url argument is appended to the API address. The callback runs on the main thread.
 */
public class OkHttpUtils {

    /** The forum's web API. */
    public static final String BASE_URL = "https://forum.example/webapp.php";
    /** The update check of the app. */
    public static final String UPDATE_URL = "https://forum.example/update.php";

    /**
     * One handler on the main looper, shared by all instances, carries results off the HTTP
     * client's worker thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Read only inside the posted runnables; while it is null, results are dropped.
     */
    private ResponseCallback callback;

    public interface ResponseCallback {
        void onError(Exception e);

        void onResponse(String response);
    }

    public static OkHttpUtils build() {
        return new OkHttpUtils();
    }

    public OkHttpUtils postOkHttp(String url, Map<String, String> params) {
        enqueue(new Request.Builder().url(BASE_URL + url).post(form(params)).build());
        return this;
    }

    /** Posts the update-check fields with the signed header fields. */
    public OkHttpUtils postOkHttpUpdate(Context context, String url, Map<String, String> params, Map<String, String> headers) {
        Request.Builder builder = new Request.Builder().url(UPDATE_URL + url).post(form(params));
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue() == null ? "" : header.getValue());
        }
        enqueue(builder.build());
        return this;
    }

    public void setCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    private static FormBody form(Map<String, String> params) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // A null value becomes an empty field, so {mod=login, token=null} is sent as
            // mod=login&token=.
            body.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        return body.build();
    }

    private void enqueue(Request request) {
        MainApplication.getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                deliverError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read here, on the client's thread, so the main thread never
                    // blocks on the stream; a read failure takes the error path.
                    final String body = response.body().string();
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onResponse(body);
                            }
                        }
                    });
                } catch (IOException e) {
                    deliverError(e);
                }
            }
        });
    }

    private void deliverError(final Exception e) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }
}
