/*
 * Receives the outcome of a bitmap load: the bitmap with its EXIF details, its input path and an
 * optional output path, or the exception that ended it.
 */
package ui.callback;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yalantis.ucrop.model.ExifInfo;

public interface BitmapCallback {
    void onLoaded(@NonNull Bitmap loadedBitmap, @NonNull ExifInfo loadedImageViewInfo,
                  @NonNull String imageInputPath, @Nullable String imageOutputPath);

    void onError(@NonNull Exception e);
}
