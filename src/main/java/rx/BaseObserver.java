package rx;

import io.reactivex.observers.DisposableObserver;

/**
 * Base of the app's request observers (app.http.HttpObserver). Being a DisposableObserver, a
 * subscriber can be disposed to drop a running request.
 *
 * @param <T> item type
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {
}
