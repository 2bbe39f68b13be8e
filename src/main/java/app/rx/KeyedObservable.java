/*
 * Observable base carrying a key that is fixed at construction and may be null.
 */
package app.rx;

import io.reactivex.Observable;
import io.reactivex.annotations.Nullable;

public abstract class KeyedObservable<K, T> extends Observable<T> {
    public final K key;

    public KeyedObservable(@Nullable K key) {
        this.key = key;
    }
}
