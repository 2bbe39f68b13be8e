package com.norberex.basecore.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norberex.basecore.util.DataSaveUtils;

/**
 * 图片加载工具类（Glide）
 * <p>
 * Avatars and circle images are circle-cropped, round images are center-cropped with rounded
 * corners (radius in dp). The boolean "small" of the load methods asks for the small picture size:
 * when the server's picture compression is on ({@link #setImgZipSwitch}), a remote URL is then
 * loaded through the Aliyun OSS resize parameter scaled by the stored small picture ratio, while
 * {@link #getResizedUrl} scales by the big ratio for a given view height.
 */
public class ImageLoaderHelper {

    private static final String OSS_PROCESS = "x-oss-process=image/resize,";
    private static final Drawable DEFAULT_DRAWABLE = new ColorDrawable(Color.parseColor("#F2F2F2"));

    private static boolean imgZipOn;

    /**
     * Receives a loaded bitmap.
     */
    public interface BitmapCallback {
        void success(Bitmap resource);
    }

    /**
     * Same as {@link BitmapCallback}.
     */
    public interface BitmapLoadCallback extends BitmapCallback {
    }

    /**
     * Picture compression switch from the app info; "1" turns it on.
     */
    public static void setImgZipSwitch(Object imgZipSwitch) {
        imgZipOn = TextUtils.equals("1", String.valueOf(imgZipSwitch));
    }

    public static Drawable getDefaultDrawable() {
        return DEFAULT_DRAWABLE;
    }

    public static Drawable getPlaceholderDrawable() {
        return DEFAULT_DRAWABLE;
    }

    // ---------------------------------------------------------------- URLs

    /**
     * URL resized to the view height times the big picture ratio; unchanged when compression is
     * off, the URL is not remote or already processed, or the height is not known yet (0).
     */
    public static String getResizedUrl(String url, int height) {
        return getResizedUrl(url, height, false);
    }

    /**
     * As {@link #getResizedUrl(String, int)}, with the small picture ratio when small is true.
     */
    public static String getResizedUrl(String url, int height, boolean small) {
        if (!canResize(url) || height <= 0) {
            return url;
        }
        int targetHeight = Math.max(1, (int) (height * getRatio(small)));
        return appendProcess(url, "h_" + targetHeight);
    }

    public static String resizeUrl(String url, int height) {
        return getResizedUrl(url, height);
    }

    public static String getSizedUrl(String url, int height, boolean small) {
        return getResizedUrl(url, height, small);
    }

    /**
     * URL of the small picture: screen width times the small picture ratio.
     */
    public static String getThumbnailUrl(String url) {
        if (!canResize(url)) {
            return url;
        }
        int width = Math.max(1, (int) (Resources.getSystem().getDisplayMetrics().widthPixels * getRatio(true)));
        return appendProcess(url, "w_" + width);
    }

    /**
     * URL without the resize parameter, i.e. the original picture.
     */
    public static String getOriginUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        int index = url.indexOf(OSS_PROCESS);
        if (index <= 0) {
            return url;
        }
        String origin = url.substring(0, index - 1);
        int end = url.indexOf('&', index);
        if (end >= 0) {
            origin = origin + url.charAt(index - 1) + url.substring(end + 1);
        }
        return origin;
    }

    private static boolean canResize(String url) {
        return imgZipOn && url != null && url.startsWith("http") && !url.contains(OSS_PROCESS);
    }

    private static float getRatio(boolean small) {
        String ratio = DataSaveUtils.getInstance().getString(small ? "key_small_picture_size" : "key_big_picture_size");
        try {
            return TextUtils.isEmpty(ratio) ? 1f : Float.parseFloat(ratio);
        } catch (NumberFormatException e) {
            return 1f;
        }
    }

    private static String appendProcess(String url, String size) {
        return url + (url.contains("?") ? "&" : "?") + OSS_PROCESS + size;
    }

    private static Object model(Object model, boolean small) {
        if (small && model instanceof String) {
            return getThumbnailUrl((String) model);
        }
        return model;
    }

    private static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    // ---------------------------------------------------------------- plain images

    /**
     * Loads a URL, file path or Uri.
     */
    public static void loadImage(Object model, ImageView imageView) {
        Glide.with(imageView).load(model).into(imageView);
    }

    public static void loadImage(String url, ImageView imageView, boolean small) {
        Glide.with(imageView).load(model(url, small)).into(imageView);
    }

    public static void loadImage(String url, ImageView imageView, float radius) {
        loadRoundImage(url, imageView, radius, null, false);
    }

    public static void loadImage(String url, ImageView imageView, Drawable placeholder, boolean small) {
        Glide.with(imageView).load(model(url, small)).placeholder(placeholder).into(imageView);
    }

    /**
     * centerCrop true fills the view and crops; false fits the whole picture in.
     */
    public static void loadImage(String url, ImageView imageView, Drawable placeholder, boolean small, boolean centerCrop) {
        RequestBuilder<Drawable> builder = Glide.with(imageView).load(model(url, small)).placeholder(placeholder);
        (centerCrop ? builder.centerCrop() : builder.fitCenter()).into(imageView);
    }

    /**
     * Loads the quality picture when there is one, showing url until it is ready.
     */
    public static void loadImage(String qualityUrl, String url, ImageView imageView, Drawable placeholder, boolean small) {
        if (TextUtils.isEmpty(qualityUrl)) {
            loadImage(url, imageView, placeholder, small);
            return;
        }
        Glide.with(imageView).load(qualityUrl)
                .thumbnail(Glide.with(imageView).load(model(url, small)))
                .placeholder(placeholder)
                .into(imageView);
    }

    public static void loadQualityImage(String qualityUrl, String url, ImageView imageView, Drawable placeholder, boolean small) {
        loadImage(qualityUrl, url, imageView, placeholder, small);
    }

    public static void loadImageWithPlaceholder(String url, ImageView imageView, Drawable placeholder) {
        loadImage(url, imageView, placeholder, false);
    }

    public static void loadImageWithOptions(String url, ImageView imageView, Drawable placeholder, boolean small) {
        loadImage(url, imageView, placeholder, small);
    }

    public static void loadImageWithListener(String url, ImageView imageView, RequestListener<Drawable> listener, boolean small) {
        Glide.with(imageView).load(model(url, small)).listener(listener).into(imageView);
    }

    public static void load(String url, ImageView imageView) {
        loadImage(url, imageView);
    }

    public static void load(String url, ImageView imageView, boolean small) {
        loadImage(url, imageView, small);
    }

    public static void loadIcon(String url, ImageView imageView, boolean small) {
        loadImage(url, imageView, small);
    }

    public static void loadCover(String url, ImageView imageView) {
        Glide.with(imageView).load(url).centerCrop().into(imageView);
    }

    public static void loadLocalImage(Object model, ImageView imageView) {
        loadImage(model, imageView);
    }

    /**
     * For edited pictures written again under the same path: no cache is used.
     */
    public static void loadFilterImage(String path, ImageView imageView) {
        Glide.with(imageView).load(path)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    public static void loadPreviewImage(String path, ImageView imageView) {
        loadFilterImage(path, imageView);
    }

    // ---------------------------------------------------------------- circle images

    public static void loadAvatar(String url, ImageView imageView) {
        loadAvatar(url, imageView, null, true);
    }

    public static void loadAvatar(String url, ImageView imageView, Drawable placeholder, boolean small) {
        Glide.with(imageView).load(model(url, small)).placeholder(placeholder).circleCrop().into(imageView);
    }

    public static void loadCircleImage(String url, ImageView imageView) {
        loadAvatar(url, imageView, null, true);
    }

    public static void loadCircleImage(String url, ImageView imageView, Drawable placeholder, boolean small) {
        loadAvatar(url, imageView, placeholder, small);
    }

    public static void loadProfileImage(String url, ImageView imageView, Drawable placeholder, boolean small) {
        loadAvatar(url, imageView, placeholder, small);
    }

    public static void loadAvatarWithListener(String url, ImageView imageView, RequestListener<Drawable> listener, boolean small) {
        Glide.with(imageView).load(model(url, small)).listener(listener).circleCrop().into(imageView);
    }

    /**
     * Loads the avatar again, bypassing the caches (after the user changed it).
     */
    public static void refreshAvatar(String url, ImageView imageView, Drawable placeholder, boolean small) {
        Glide.with(imageView).load(model(url, small))
                .placeholder(placeholder)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .circleCrop()
                .into(imageView);
    }

    public static void reloadAvatar(String url, ImageView imageView, Drawable placeholder, boolean small) {
        refreshAvatar(url, imageView, placeholder, small);
    }

    // ---------------------------------------------------------------- round corners

    public static void loadRoundImage(String url, ImageView imageView, float radius) {
        loadRoundImage(url, imageView, radius, null, false);
    }

    public static void loadRoundImage(String url, ImageView imageView, float radius, boolean small) {
        loadRoundImage(url, imageView, radius, null, small);
    }

    /**
     * Center-cropped with corners of radius dp; a radius of 0 only crops.
     */
    public static void loadRoundImage(String url, ImageView imageView, float radius, Drawable placeholder, boolean small) {
        RequestBuilder<Drawable> builder = Glide.with(imageView).load(model(url, small)).placeholder(placeholder);
        if (radius > 0) {
            builder = builder.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(dpToPx(radius))));
        } else {
            builder = builder.centerCrop();
        }
        builder.into(imageView);
    }

    public static void loadRoundedImage(String url, ImageView imageView, float radius) {
        loadRoundImage(url, imageView, radius, null, false);
    }

    public static void loadRoundedImage(String url, ImageView imageView, float radius, Drawable placeholder, boolean small) {
        loadRoundImage(url, imageView, radius, placeholder, small);
    }

    public static void loadRounded(String url, ImageView imageView, float radius) {
        loadRoundImage(url, imageView, radius, null, false);
    }

    public static void displayRoundImage(String url, ImageView imageView, float radius, Drawable placeholder, boolean small) {
        loadRoundImage(url, imageView, radius, placeholder, small);
    }

    public static void displayRoundedImage(String url, ImageView imageView, float radius, Drawable placeholder, boolean small) {
        loadRoundImage(url, imageView, radius, placeholder, small);
    }

    public static void loadCoverImage(String url, ImageView imageView, float radius, Drawable placeholder, boolean small) {
        loadRoundImage(url, imageView, radius, placeholder, small);
    }

    public static void loadRoundCover(String url, ImageView imageView, float radius, Drawable placeholder, boolean small) {
        loadRoundImage(url, imageView, radius, placeholder, small);
    }

    /**
     * Request for the RecyclerView preloader, with the same round corners as the list items.
     */
    public static RequestBuilder<Drawable> getRequestBuilder(String url, Context context, float radius) {
        return Glide.with(context).load(url)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(dpToPx(radius))));
    }

    // ---------------------------------------------------------------- bitmaps

    public static void loadBitmap(Context context, String path, final BitmapCallback callback) {
        Glide.with(context).asBitmap().load(path).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callback.success(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Bitmap with round corners of radius dp, delivered to the target.
     */
    public static void loadBitmap(Context context, String url, int radius, CustomTarget<Bitmap> target) {
        Glide.with(context).asBitmap().load(url)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(dpToPx(radius))))
                .into(target);
    }

    // ---------------------------------------------------------------- caches

    /**
     * Glide clears the disk cache only off the main thread, so from the main thread it is done on
     * a new thread.
     */
    public static void clearDiskCache(final Context context) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(context).clearDiskCache();
                }
            }).start();
        } else {
            Glide.get(context).clearDiskCache();
        }
    }

    /**
     * Glide clears the memory cache only on the main thread, so other threads post it there.
     */
    public static void clearMemoryCache(final Context context) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context).clearMemory();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Glide.get(context).clearMemory();
                }
            });
        }
    }

    public static void clearMemory(Context context) {
        clearMemoryCache(context);
    }
}
