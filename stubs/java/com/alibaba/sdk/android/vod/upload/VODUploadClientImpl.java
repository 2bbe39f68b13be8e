package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/*
 * Stand-in for the Aliyun VOD upload SDK's client (not served). Files are uploaded one after the
 * other with an okhttp PUT of the whole file to the address the app set in onUploadStarted:
 * either a URL, or the SDK's Base64 JSON address (Endpoint, Bucket, FileName), which names the
 * OSS object https://Bucket.endpoint-host/FileName. When the upload auth is the SDK's Base64 JSON
 * (AccessKeyId, AccessKeySecret, SecurityToken) the request is signed as an OSS PUT. Progress,
 * success and failure are reported from okhttp's worker thread; an HTTP 403 reports
 * onUploadTokenExpired and waits for resumeWithAuth. pause cancels the request and resume sends
 * the file again from the start. No retries.
 */
public class VODUploadClientImpl implements VODUploadClient {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private enum State { IDLE, UPLOADING, PAUSED, WAITING_FOR_AUTH, STOPPED }

    private final Context context;
    private final List<UploadFileInfo> files = new ArrayList<>();
    private final Map<UploadFileInfo, String[]> authAndAddress = new HashMap<>();
    private VODUploadCallback callback;
    private UploadFileInfo current;
    private int next;
    private State state = State.IDLE;
    private Call call;

    public VODUploadClientImpl(Context context) {
        this.context = context;
    }

    @Override
    public synchronized void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public synchronized void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        authAndAddress.put(info, new String[]{uploadAuth, uploadAddress});
    }

    @Override
    public synchronized void addFile(String filePath, VodInfo vodInfo) {
        UploadFileInfo info = new UploadFileInfo();
        info.setFilePath(filePath);
        info.setVodInfo(vodInfo);
        files.add(info);
    }

    @Override
    public void start() {
        UploadFileInfo info;
        VODUploadCallback cb;
        synchronized (this) {
            if (state == State.UPLOADING || state == State.PAUSED || state == State.WAITING_FOR_AUTH
                    || next >= files.size()) {
                return;
            }
            info = files.get(next++);
            current = info;
            state = State.UPLOADING;
            cb = callback;
        }
        if (cb != null) {
            cb.onUploadStarted(info);
        }
        upload(info);
    }

    @Override
    public synchronized void stop() {
        cancelCall();
        state = State.STOPPED;
        current = null;
    }

    @Override
    public synchronized void pause() {
        if (state == State.UPLOADING) {
            cancelCall();
            state = State.PAUSED;
        }
    }

    @Override
    public void resume() {
        UploadFileInfo info;
        synchronized (this) {
            if (state != State.PAUSED || current == null) {
                return;
            }
            state = State.UPLOADING;
            info = current;
        }
        // The Aliyun SDK resumes a paused upload from the parts it has already sent; this stub
        // sends the whole file again.
        upload(info);
    }

    @Override
    public void resumeWithAuth(String uploadAuth) {
        UploadFileInfo info;
        synchronized (this) {
            if (current == null || state == State.STOPPED) {
                return;
            }
            String[] pair = authAndAddress.get(current);
            authAndAddress.put(current, new String[]{uploadAuth, pair == null ? null : pair[1]});
            cancelCall();
            state = State.UPLOADING;
            info = current;
        }
        upload(info);
    }

    private void cancelCall() {
        if (call != null) {
            call.cancel();
            call = null;
        }
    }

    private void upload(final UploadFileInfo info) {
        String[] pair;
        synchronized (this) {
            pair = authAndAddress.get(info);
        }
        final File file = new File(info.getFilePath());
        Request request;
        try {
            if (pair == null || pair[1] == null) {
                throw new IllegalStateException("no upload address for " + info.getFilePath());
            }
            if (!file.isFile()) {
                throw new IOException("file not found: " + info.getFilePath());
            }
            request = buildRequest(info, file, pair[0], pair[1]);
        } catch (Exception e) {
            finish(info, null, "InvalidArgument", e.getMessage());
            return;
        }
        Call newCall = HTTP.newCall(request);
        synchronized (this) {
            if (current != info || state != State.UPLOADING) {
                return;
            }
            call = newCall;
        }
        newCall.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call c, @NonNull IOException e) {
                if (!c.isCanceled()) {
                    // Any failure that is not a cancel is reported at once and the queue moves on.
                    // The Aliyun SDK retries and reports onUploadRetry first, which this stub
                    // never calls.
                    finish(info, c, "UploadFailed", e.getMessage());
                }
            }

            @Override
            public void onResponse(@NonNull Call c, @NonNull Response response) throws IOException {
                String body = response.body() != null ? response.body().string() : "";
                response.close();
                if (response.isSuccessful()) {
                    finish(info, c, null, null);
                } else if (response.code() == 403) {
                    VODUploadCallback cb;
                    synchronized (VODUploadClientImpl.this) {
                        if (call != c) {
                            return;
                        }
                        call = null;
                        state = State.WAITING_FOR_AUTH;
                        cb = callback;
                    }
                    if (cb != null) {
                        cb.onUploadTokenExpired();
                    }
                } else {
                    finish(info, c, String.valueOf(response.code()), body.isEmpty() ? response.message() : body);
                }
            }
        });
    }

    /** Reports success (code null) or failure of the file, then starts the next queued file. */
    private void finish(UploadFileInfo info, Call c, String code, String message) {
        VODUploadCallback cb;
        synchronized (this) {
            if (c != null && call != c) {
                return;
            }
            call = null;
            current = null;
            state = State.IDLE;
            cb = callback;
        }
        if (cb != null) {
            if (code == null) {
                cb.onUploadSucceed(info);
            } else {
                cb.onUploadFailed(info, code, message);
            }
        }
        start();
    }

    private Request buildRequest(final UploadFileInfo info, final File file, String uploadAuth, String uploadAddress)
            throws JSONException, GeneralSecurityException {
        String url;
        String bucket = null;
        String object = null;
        if (uploadAddress.startsWith("http://") || uploadAddress.startsWith("https://")) {
            url = uploadAddress;
        } else {
            JSONObject address = new JSONObject(decode(uploadAddress));
            Uri endpoint = Uri.parse(address.getString("Endpoint"));
            bucket = address.getString("Bucket");
            object = address.getString("FileName");
            String scheme = endpoint.getScheme() != null ? endpoint.getScheme() : "https";
            String host = endpoint.getHost() != null ? endpoint.getHost() : address.getString("Endpoint");
            url = scheme + "://" + bucket + "." + host + "/" + object;
        }
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return OCTET_STREAM;
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(@NonNull BufferedSink sink) throws IOException {
                long total = file.length();
                long written = 0;
                byte[] buffer = new byte[64 * 1024];
                try (InputStream in = new FileInputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        sink.write(buffer, 0, n);
                        written += n;
                        VODUploadCallback cb = callback;
                        if (cb != null) {
                            cb.onUploadProgress(info, written, total);
                        }
                    }
                }
            }
        };
        Request.Builder builder = new Request.Builder().url(url).put(body);
        if (bucket != null && uploadAuth != null && !uploadAuth.isEmpty()) {
            JSONObject auth = new JSONObject(decode(uploadAuth));
            String date = httpDate();
            String token = auth.optString("SecurityToken", "");
            StringBuilder toSign = new StringBuilder("PUT\n\n").append(OCTET_STREAM).append('\n').append(date).append('\n');
            if (!token.isEmpty()) {
                toSign.append("x-oss-security-token:").append(token).append('\n');
                builder.header("x-oss-security-token", token);
            }
            toSign.append('/').append(bucket).append('/').append(object);
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(auth.getString("AccessKeySecret").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String signature = Base64.encodeToString(mac.doFinal(toSign.toString().getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            builder.header("Date", date);
            builder.header("Authorization", "OSS " + auth.getString("AccessKeyId") + ":" + signature);
        }
        return builder.build();
    }

    private static String decode(String base64) {
        return new String(Base64.decode(base64, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    private static String httpDate() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date());
    }
}
