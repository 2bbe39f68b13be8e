/*
 * Delivers a cropped result as a URI with integer offsets and image size, or the error that
 * stopped it.
 */
package ui.callback;

import android.net.Uri;

import androidx.annotation.NonNull;

public interface UriCallback {
    void onCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);
    void onError(@NonNull Throwable e);
}
