/*
 * Callback that receives a context and a new RefreshLayout so it can configure that layout.
 */
package refresh;

import android.content.Context;

import androidx.annotation.NonNull;

public interface RefreshInitializer {
    void initialize(@NonNull Context context, @NonNull RefreshLayout layout);
}
