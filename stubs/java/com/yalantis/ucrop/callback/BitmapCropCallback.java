package com.yalantis.ucrop.callback;

import android.net.Uri;

/*
 * Stand-in for uCrop (not served standalone): the answer of CropImageView.cropAndSaveImage.
 */
public interface BitmapCropCallback {
    void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(Throwable t);
}
