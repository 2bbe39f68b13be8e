package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.FileOutputStream;
import java.io.OutputStream;

/*
 * Stand-in for uCrop (not served standalone): crops the loaded picture. Plain form: the crop is
 * the largest area of the target aspect ratio around the picture's centre (the whole picture when
 * no ratio is set), written to the output Uri.
 */
public class CropImageView extends TransformImageView {
    public static final float SOURCE_IMAGE_ASPECT_RATIO = 0f;

    private float targetAspectRatio = SOURCE_IMAGE_ASPECT_RATIO;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
    }

    public float getTargetAspectRatio() {
        return targetAspectRatio;
    }

    /**
     * Unlike uCrop, which crops in a background task and calls back afterwards, this runs on the
     * calling thread and answers the callback before it returns.
     */
    public void cropAndSaveImage(@NonNull Bitmap.CompressFormat format, int quality, @Nullable BitmapCropCallback callback) {
        try {
            if (bitmap == null || imageOutputUri == null) {
                throw new IllegalStateException("no picture or output to crop");
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (targetAspectRatio > 0) {
                if (width > height * targetAspectRatio) {
                    width = Math.round(height * targetAspectRatio);
                } else {
                    height = Math.round(width / targetAspectRatio);
                }
            }
            int offsetX = (bitmap.getWidth() - width) / 2;
            int offsetY = (bitmap.getHeight() - height) / 2;
            Bitmap cropped = Bitmap.createBitmap(bitmap, offsetX, offsetY, width, height);
            try (OutputStream out = "file".equals(imageOutputUri.getScheme())
                    ? new FileOutputStream(imageOutputUri.getPath())
                    : getContext().getContentResolver().openOutputStream(imageOutputUri)) {
                cropped.compress(format, quality, out);
            }
            if (callback != null) {
                callback.onBitmapCropped(imageOutputUri, offsetX, offsetY, width, height);
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onCropFailure(e);
            }
        }
    }
}
