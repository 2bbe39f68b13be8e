/*
 * Reads the named asset fully on a shared worker pool and reports on the main thread, unlike
 * SVGAPlayer, which decodes the SVGA data into frames and images; here the entity keeps only the
 * asset's name and byte count.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/*
 * Stand-in for the SVGAPlayer library (not served): loads an animation from the app's assets. It
 * reads the asset on a worker thread without decoding it and reports on the main thread:
 * onComplete when the asset exists, onError when it cannot be read.
 */
public class SVGAParser {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void decodeFromAssets(final String name, final ParseCompletion callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                int size = -1;
                try (InputStream in = context.getAssets().open(name)) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    size = out.size();
                } catch (IOException e) {
                    size = -1;
                }
                final SVGAVideoEntity entity = size >= 0 ? new SVGAVideoEntity(name, size) : null;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        if (entity != null) {
                            callback.onComplete(entity);
                        } else {
                            callback.onError();
                        }
                    }
                });
            }
        });
    }

    public interface ParseCompletion {

        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }
}
