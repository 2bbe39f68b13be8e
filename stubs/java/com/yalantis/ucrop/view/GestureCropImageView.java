package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/*
 * Stand-in for uCrop (not served standalone): the crop image view of UCropView (no gestures in
 * this plain form).
 */
public class GestureCropImageView extends CropImageView {

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
