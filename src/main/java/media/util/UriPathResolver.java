/*
 * Resolves a media content Uri to the file path stored in its DATA column. It queries the
 * ContentResolver for that single column and returns the first row's value. Any RuntimeException
 * is logged and turned into an empty string, and the cursor is closed in every case.
 */
package media.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import log.Logger2;

import androidx.core.util.Preconditions;

public final class UriPathResolver {

    /**
     *
     * @param contentUri content uri like "content://media/****"
     * @return video path, or an empty string on failure
     */
    @Nullable
    public static String getVideoPath(@NonNull ContentResolver contentResolver,
                                      @NonNull Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] projection = {MediaStore.Video.Media.DATA};
            // Get Absolute Video Path from Uri
            cursor = contentResolver.query(contentUri, projection, null, null, null);
            // A null cursor from query throws NullPointerException here, which the catch turns
            // into "".
            cursor = Preconditions.checkNotNull(cursor);
            // A missing column throws IllegalArgumentException, which also ends in "".
            int index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            // The result of moveToFirst is ignored. On an empty cursor the getString below throws,
            // and the catch returns "".
            cursor.moveToFirst();
            return cursor.getString(index);
        } catch (RuntimeException e) {
            Logger2.warn("VideoUtil", String.format("Failed in getting absolute path for Uri %s with Exception %s",
                    contentUri.toString(), e.toString()));
            // Failures return an empty string, not null, so callers must check for emptiness.
            return "";
        } finally {
            if (cursor != null) {
                // The finally block closes the cursor on both the success and failure paths.
                cursor.close();
            }
        }
    }
}
