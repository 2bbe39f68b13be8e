package transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.gif.SpCache;
import app.nio.PublishDraftParams;
import options.Options;
import resource.Resource;
import util.ByteBufferUtil;

import java.nio.ByteBuffer;

public class GifBytesTranscoder implements ResourceTranscoder<SpCache, byte[]> {
    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<SpCache> toTranscode, @NonNull Options options) {
        SpCache gifData = toTranscode.get();
        // The bytes are taken from the SpCache's buffer; toTranscode is not recycled here.
        ByteBuffer buffer = gifData.getBuffer();
        return new PublishDraftParams(ByteBufferUtil.toBytes(buffer));
    }
}
