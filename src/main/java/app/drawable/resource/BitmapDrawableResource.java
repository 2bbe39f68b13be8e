/*
 * Adapts a Glide Bitmap resource into a BitmapDrawable resource. get builds a new drawable around
 * whatever the wrapped resource returns, while size, initialization and recycling are all
 * delegated to that wrapped resource. The static create passes a null input through as null, so a
 * decoder's possibly-null result can be handed to it directly.
 */
package app.drawable.resource;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * Wraps a {@link Bitmap} resource and hands out a new {@link BitmapDrawable} for it on every
 * {@link #get()}.
 */
public final class BitmapDrawableResource implements Resource<BitmapDrawable>, Initializable {
    public final Resource<Bitmap> bitmapResource;
    public final Resources resources;

    @Nullable
    public static Resource<BitmapDrawable> create(@NonNull Resources resources,
                                                  @Nullable Resource<Bitmap> bitmapResource) {
        // A null input yields null here, whereas the constructor's checkNotNull rejects null.
        if (bitmapResource == null) {
            return null;
        }
        return new BitmapDrawableResource(resources, bitmapResource);
    }

    public BitmapDrawableResource(@NonNull Resources resources,
                                  @NonNull Resource<Bitmap> bitmapResource) {
        this.resources = Preconditions.checkNotNull(resources);
        this.bitmapResource = Preconditions.checkNotNull(bitmapResource);
    }

    @NonNull
    @Override
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @NonNull
    @Override
    public BitmapDrawable get() {
        // Each call allocates a fresh drawable, but every drawable wraps the bitmap held by the
        // same bitmapResource.
        return new BitmapDrawable(resources, bitmapResource.get());
    }

    @Override
    public int getSize() {
        return bitmapResource.getSize();
    }

    @Override
    public void initialize() {
        // Forwarded only when the wrapped resource supports initialization; otherwise nothing
        // happens.
        if (bitmapResource instanceof Initializable) {
            ((Initializable) bitmapResource).initialize();
        }
    }

    @Override
    public void recycle() {
        // Drawables already returned by get still reference this bitmap after it is recycled.
        bitmapResource.recycle();
    }
}
