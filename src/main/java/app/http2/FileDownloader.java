/*
 * Streams a URL into a file under the app cache directory through one OkHttpClient held by a
 * lazily created singleton. download calls onStart on the caller's thread and enqueues the
 * request; writing in save, progress and onFinish or onFail then run on an OkHttp worker thread.
 */
package app.http2;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import resource.ResourceUtils;

/**
 * 文件下载
 * <p>
 * Downloads a URL into the app cache directory; the listener is called on the download thread.
 */
public class FileDownloader {

    /**
     * volatile makes the instance written inside the lock visible to threads doing the first,
     * unlocked check.
     */
    private static volatile FileDownloader instance;

    /**
     * Shared by every download so connections are pooled; a read that waits 60 seconds for data
     * fails the call.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    public interface DownloadListener {
        void onStart();

        /**
         * @param progress 0-100; not called when the server sends no length
         */
        void onProgress(int progress);

        /**
         * @param filePath absolute path of the complete file
         */
        void onFinish(String filePath) throws Exception;

        void onFail(String message);
    }

    public static FileDownloader getInstance() {
        if (instance == null) {
            synchronized (FileDownloader.class) {
                if (instance == null) {
                    instance = new FileDownloader();
                }
            }
        }
        return instance;
    }

    /**
     * Saves url as cacheDir + dir + fileName, replacing an older file of that name.
     *
     * @param dir sub directory of the cache directory, e.g. "/h5/download/"
     */
    public void download(String url, final String fileName, final DownloadListener listener, final String dir) {
        // Runs before the request is enqueued, so it is the only callback on the calling thread.
        listener.onStart();
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx status fails with its code, e.g. "HTTP 404", after closing the
                // response.
                if (!response.isSuccessful() || response.body() == null) {
                    response.close();
                    listener.onFail("HTTP " + response.code());
                    return;
                }
                // Plain concatenation, so dir must start and end with a separator: "/h5/download/"
                // and "a.apk" give cacheDir/h5/download/a.apk.
                File file = new File(ResourceUtils.getContext().getCacheDir() + dir + fileName);
                try {
                    save(response.body(), file, listener);
                } catch (IOException e) {
                    response.close();
                    // Removes the partly written file so no truncated file remains at that path.
                    file.delete();
                    listener.onFail(e.getMessage());
                    return;
                }
                // An exception thrown by onFinish goes to onFail, so a listener can get onFinish
                // and then onFail.
                try {
                    listener.onFinish(file.getAbsolutePath());
                } catch (Exception e) {
                    listener.onFail(e.getMessage());
                }
            }
        });
    }

    private static void save(ResponseBody body, File file, DownloadListener listener) throws IOException {
        File parent = file.getParentFile();
        if (!parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        long length = body.contentLength();
        InputStream is = body.byteStream();
        // FileOutputStream truncates an existing file of that name, which is how an older file is
        // replaced.
        OutputStream os = new BufferedOutputStream(new FileOutputStream(file));
        try {
            byte[] buffer = new byte[8192];
            long total = 0;
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
                total += len;
                if (length > 0) {
                    // total is a long, so 100 * total is taken before dividing: 16384 of 20000
                    // bytes gives 81. Values can repeat across reads; a length of -1 or 0 reports
                    // nothing.
                    listener.onProgress((int) (100 * total / length));
                }
            }
        } finally {
            is.close();
            os.close();
        }
    }
}
