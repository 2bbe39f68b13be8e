package app.nio;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Hands back the same buffer from position 0 on every rewindAndGet(). The position call goes
 * through Buffer so it links on runtimes where ByteBuffer lacks its own override.
 */
public class ByteBufferRewinder implements DataRewinder<ByteBuffer> {

    public final ByteBuffer buffer;

    public ByteBufferRewinder(final ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * Moves the buffer back to position 0 and returns it.
     */
    @NonNull
    @Override
    public ByteBuffer rewindAndGet() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    /**
     * Nothing to release.
     */
    @Override
    public void cleanup() {
    }

    public static class Factory implements DataRewinder.Factory<ByteBuffer> {
        @NonNull
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @NonNull
        @Override
        public DataRewinder<ByteBuffer> build(final ByteBuffer data) {
            return new ByteBufferRewinder(data);
        }
    }
}
