/*
 * Writes a GIF's original bytes straight to the cache file, so the disk cache keeps the source
 * data rather than re-encoded frames.
 */
package app.gif;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;

/**
 * 来自 GIF 的字节可以直接写
 *
 */
public class GifFileEncoder implements ResourceEncoder<GifDrawable> {


    @NonNull
    @Override
    public EncodeStrategy getEncodeStrategy(@NonNull Options options) {
        // SOURCE marks the written file as the unmodified source bytes.
        return EncodeStrategy.SOURCE;
    }

    @Override
    public boolean encode(@NonNull Resource<GifDrawable> data, @NonNull File file, @NonNull Options options) {
        GifDrawable drawable = data.get();
        // Stays false if writing the buffer throws, so a failed write is reported as failure to
        // the caller.
        boolean success = false;

        try {
            ByteBufferUtil.toFile(drawable.getBuffer(), file);
            success = true;
        } catch (IOException e) {
            Log.isLoggable("GifEncoder", Log.WARN);
        }
        return success;
    }


}
