/*
 * Wraps an already-decoded object as a Glide Resource, rejecting null when it is constructed.
 */
package app.image.decode;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

public class SimpleResource<T> implements Resource<T> {
    public final T data;

    public SimpleResource(@NonNull T data) {
        this.data = Preconditions.checkNotNull(data);
    }


    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Class<T> getResourceClass() {
        // Reports the runtime class of the held object, not the declared T.
        return (Class<T>) data.getClass();
    }

    @NonNull
    @Override
    public final T get() {
        return data;
    }

    @Override
    public final int getSize() {
        // Reports a fixed size of 1 whatever the object holds.
        return 1;
    }

    @Override
    public void recycle() {

    }
}
