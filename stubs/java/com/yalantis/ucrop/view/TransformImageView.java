package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.io.InputStream;

/*
 * Stand-in for uCrop (not served standalone): an image view that loads a picture from a Uri and
 * tells its listener when it is shown. Plain form: the picture is shown whole (fit centre) and
 * is not moved, scaled or rotated by gestures.
 */
public class TransformImageView extends AppCompatImageView {

    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(@NonNull Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }

    protected TransformImageListener transformImageListener;
    protected Bitmap bitmap;
    protected Uri imageInputUri;
    protected Uri imageOutputUri;

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        this.transformImageListener = listener;
    }

    /** Loads the picture of inputUri; the crop goes to outputUri. */
    public void setImageUri(@NonNull Uri inputUri, @Nullable Uri outputUri) throws Exception {
        imageInputUri = inputUri;
        imageOutputUri = outputUri;
        Bitmap loaded;
        try (InputStream in = "file".equals(inputUri.getScheme()) || inputUri.getScheme() == null
                ? new java.io.FileInputStream(inputUri.getPath())
                : getContext().getContentResolver().openInputStream(inputUri)) {
            loaded = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            if (transformImageListener != null) {
                transformImageListener.onLoadFailure(e);
            }
            throw e;
        }
        if (loaded == null) {
            Exception e = new IllegalArgumentException("cannot decode " + inputUri);
            if (transformImageListener != null) {
                transformImageListener.onLoadFailure(e);
            }
            throw e;
        }
        bitmap = loaded;
        setImageBitmap(loaded);
        if (transformImageListener != null) {
            transformImageListener.onLoadComplete();
        }
    }

    public Uri getImageInputUri() {
        return imageInputUri;
    }

    public Uri getImageOutputUri() {
        return imageOutputUri;
    }

    public Bitmap getViewBitmap() {
        return bitmap;
    }
}
