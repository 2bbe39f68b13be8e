package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/*
 * Stand-in for PictureSelector 2.x (the app's fork is not served): how the picker's screens load
 * a picture into a view.
 */
public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);

    void loadGridImage(Context context, String url, ImageView imageView);
}
