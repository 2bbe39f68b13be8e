/*
 * Lets Glide decode Bitmaps from a ParcelFileDescriptor by forwarding both decode and the handles
 * check to the Downsampler given at construction. The Downsampler does the sizing to width and
 * height and applies the options; this class adds no logic of its own. It is annotated as needing
 * API level 21 or later.
 */
package app.drawable.resource;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

import java.io.IOException;

/**
 * An {@link ResourceDecoder} that wraps
 * {@link Downsampler} and
 * decodes from {@link android.os.ParcelFileDescriptor}
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public final class ParcelFileBitmapDecoder implements ResourceDecoder<ParcelFileDescriptor, Bitmap> {
    public final Downsampler decoder;

    public ParcelFileBitmapDecoder(Downsampler decoder) {
        this.decoder = decoder;
    }

    @Override
    @Nullable
    public Resource<Bitmap> decode(@NonNull ParcelFileDescriptor source, int width, int height,
                                   @NonNull Options options) throws IOException {
        return decoder.decode(source, width, height, options);
    }

    @Override
    public boolean handles(@NonNull ParcelFileDescriptor source, @NonNull Options options) {
        // Options are not consulted here, so acceptance of the descriptor depends only on the
        // Downsampler.
        return decoder.handles(source);
    }
}
