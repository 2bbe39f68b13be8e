/*
 * Fetches a picture as a Bitmap through Glide, tied to the given activity, and writes it to the
 * shared gallery with MediaStore.Images.Media.insertImage, reporting the outcome with a short
 * toast.
 */
package com.norberex.preview.tool.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norberex.preview.R;

import resource.ResourceUtils;

/**
 * Saves a picture from a URL into the device gallery.
 */
public class DownloadPictureUtil {

    /**
     * Loads the picture and inserts it into MediaStore; a toast tells whether it was saved.
     */
    public static void downloadPicture(Activity activity, String url) {
        // A null activity or empty URL fails at once with the failure toast and starts no load.
        if (activity == null || TextUtils.isEmpty(url)) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.save_picture_failed));
            return;
        }
        Glide.with(activity).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // insertImage returns null when the insert fails, which picks the failure message
                // below; the title is a time-stamped name and the description is left null.
                String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), resource,
                        "IMG_" + System.currentTimeMillis(), null);
                ToastUtils.showShort(ResourceUtils.getString(uri != null ? R.string.save_picture_success : R.string.save_picture_failed));
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                ToastUtils.showShort(ResourceUtils.getString(R.string.save_picture_failed));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
