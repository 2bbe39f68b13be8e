package com.luck.picture.lib.engine;

import android.content.Context;

/*
 * Stand-in for PictureSelector 2.x (the app's fork is not served): gives a cached local copy of a
 * picture's path.
 */
public interface CacheResourcesEngine {
    String onCachePath(Context context, String url);
}
