/*
 * Pass-through transcoder for when the decoded type and the requested type are the same, shared as
 * one static instance.
 */
package transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * A transcoder that returns the resource it is provided.
 */
public class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    public static final UnitTranscoder<?> unitTranscoder = new UnitTranscoder<>();

    @SuppressWarnings("unchecked")
    public static <Z> ResourceTranscoder<Z, Z> getUnitTranscoder() {
        // The unchecked cast holds because transcode never uses Z; it returns its argument
        // unchanged, so one instance serves every type.
        return (ResourceTranscoder<Z, Z>) unitTranscoder;
    }

    @Nullable
    @Override
    public Resource<Z> transcode(
            @NonNull Resource<Z> toTranscode, @NonNull Options options) {
        return toTranscode;
    }
}
