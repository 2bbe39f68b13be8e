package transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for converting one type of resource to another.
 *
 * @param <Z> The type of the resource to transcode from.
 * @param <R> The type of transcoded resource to transcode to.
 */
public interface ResourceTranscoder<Z, R> {
    @Nullable
    public Resource<R> transcode(@NonNull Resource<Z> toTranscode, @NonNull Options options);
}
