/*
 * Adapts Android's ImageDecoder to Glide's ResourceDecoder contract. decode reads the decode
 * format, downsample strategy, hardware-bitmap flag and preferred color space from Glide's
 * Options, captures them in a header listener, and hands the source, requested size and listener
 * to decodeWithListener, which subclasses implement to run the real decode. After the platform has
 * read the image header, the listener chooses the allocator, memory policy, target size and color
 * space. Sizing is therefore decided from the image's real dimensions rather than fixed before
 * decoding starts.
 */
package app.image.decode;

import android.annotation.SuppressLint;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/**
 * Uses ImageDecoder APIs added in API 28, so subclasses may only be used on that level or higher.
 */
@RequiresApi(api = Build.VERSION_CODES.P)
public abstract class ImageDecoderResourceDecoder<T> implements ResourceDecoder<ImageDecoder.Source, T> {

    /**
     * Glide's process-wide hardware-bitmap policy, consulted inside the header callback to choose
     * between hardware and software allocation.
     */
    public final HardwareConfigState hardwareConfigPolicy = HardwareConfigState.getInstance();

    /**
     * Accepts every source unconditionally, so this decoder is tried for any ImageDecoder.Source
     * it is registered for.
     */
    @Override
    public final boolean handles(@NonNull final ImageDecoder.Source source, @NonNull Options options) {
        return true;
    }

    @Nullable
    @Override
    public final Resource<T> decode(@NonNull ImageDecoder.Source source, int width, int height, @NonNull Options options) throws IOException {
        // Options are read once here and captured as finals by the listener, because the header
        // callback runs later, during the decode itself.
        final DecodeFormat decodeFormat = options.get(com.bumptech.glide.load.resource.bitmap.Downsampler.DECODE_FORMAT);
        final DownsampleStrategy downsampleStrategy = options.get(DownsampleStrategy.OPTION);
        // An unset hardware-config option counts as false instead of being unboxed from null.
        final boolean allowHardwareConfig = options.get(com.bumptech.glide.load.resource.bitmap.Downsampler.ALLOW_HARDWARE_CONFIG) != null && options.get(com.bumptech.glide.load.resource.bitmap.Downsampler.ALLOW_HARDWARE_CONFIG);
        final PreferredColorSpace preferredColorSpace = options.get(com.bumptech.glide.load.resource.bitmap.Downsampler.PREFERRED_COLOR_SPACE);
        // Whatever decodeWithListener returns, including null, goes straight back to Glide.
        return decodeWithListener(source, width, height, new ImageDecoder.OnHeaderDecodedListener() {
            @SuppressLint("Override")
            @Override
            public void onHeaderDecoded(@NonNull ImageDecoder decoder, @NonNull ImageDecoder.ImageInfo info, @NonNull ImageDecoder.Source source) {
                // Uses width and height exactly as requested, before the original-size
                // substitution further down.
                if (hardwareConfigPolicy.isHardwareConfigAllowed(width, height, allowHardwareConfig, false)) {
                    decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
                } else {
                    decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
                }
                // Only PREFER_RGB_565 lowers memory use; every other format keeps the decoder's
                // default memory policy.
                if (decodeFormat == DecodeFormat.PREFER_RGB_565) {
                    decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
                }
                // Returning false makes the platform abort and throw on a truncated or corrupt
                // image instead of yielding a partially filled bitmap.
                decoder.setOnPartialImageListener(new ImageDecoder.OnPartialImageListener() {
                    @Override
                    public boolean onPartialImage(@NonNull ImageDecoder.DecodeException exception) {
                        return false;
                    }
                });
                final Size size = info.getSize();
                int requestedWidth = width;
                int requestedHeight = height;
                // Integer.MIN_VALUE is Glide's original-size sentinel; on that axis the source's
                // own dimension is requested, so the requested-to-source ratio there is exactly 1.
                if (width == Integer.MIN_VALUE) {
                    requestedWidth = size.getWidth();
                }
                if (height == Integer.MIN_VALUE) {
                    requestedHeight = size.getHeight();
                }
                // Both axes share one factor, so aspect ratio is kept: a factor of 0.25 on a
                // 4000x3000 source rounds to a 1000x750 target.
                float scaleFactor = downsampleStrategy.getScaleFactor(
                        size.getWidth(),
                        size.getHeight(),
                        requestedWidth,
                        requestedHeight);
                final int targetWidth = Math.round(scaleFactor * size.getWidth());
                final int targetHeight = Math.round(scaleFactor * size.getHeight());
                // The resize message is only built when verbose logging is enabled for the
                // ImageDecoder tag.
                if (Log.isLoggable("ImageDecoder", Log.VERBOSE)) {
                    Log.v("ImageDecoder", new StringBuilder("Resizing from [")
                            .append(size.getWidth())
                            .append("x")
                            .append(size.getHeight())
                            .append("] ")
                            .append("to [")
                            .append(targetWidth)
                            .append("x")
                            .append(targetHeight)
                            .append("] ")
                            .append("scaleFactor: ")
                            .append(scaleFactor).toString());
                }
                decoder.setTargetSize(targetWidth, targetHeight);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // Display P3 is used only when the caller prefers it and the source's color
                    // space is known and wide-gamut; anything else, including a null color space,
                    // decodes to sRGB.
                    final boolean isP3Eligible =
                            preferredColorSpace == PreferredColorSpace.DISPLAY_P3
                                    && info.getColorSpace() != null
                                    && info.getColorSpace().isWideGamut();
                    decoder.setTargetColorSpace(
                            ColorSpace.get(
                                    isP3Eligible
                                            ? ColorSpace.Named.DISPLAY_P3
                                            : ColorSpace.Named.SRGB
                            )
                    );
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
                }
            }
        });
    }

    /**
     * Implementations run the decode, must pass listener to the platform decoder so the settings
     * above take effect, and wrap the result as a Resource.
     */
    public abstract Resource<T> decodeWithListener(ImageDecoder.Source source, int width, int height, ImageDecoder.OnHeaderDecodedListener listener) throws IOException;
}
