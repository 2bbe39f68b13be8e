/*
 * Presents a single as an observable: each subscriber gets a ScalarObserver that subscribes to the
 * source. A success becomes one onNext followed by onComplete, and an error becomes onError. The
 * ScalarObserver is also the Disposable handed downstream, so disposing it cancels both the
 * pending value and the source subscription.
 */
package app.rx.single;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.DeferredScalarDisposable;

/**
 * Wraps a Single instance into an Observable.
 *
 * @param <T> the value type
 */
public final class SingleWrapper<T> extends Observable<T> {

    public final SingleSource<? extends T> source;

    public SingleWrapper(SingleSource<? extends T> source) {
        this.source = source;
    }


    public static <T> SingleObserver<T> wrap(Observer<? super T> s) {
        return new ScalarObserver<T>(s);
    }

    @Override
    public void subscribeActual(Observer<? super T> s) {
        source.subscribe(wrap(s));
    }

    public static final class ScalarObserver<T> extends DeferredScalarDisposable<T>
            implements SingleObserver<T> {

        public Disposable upstream;

        public ScalarObserver(Observer<? super T> actual) {
            super(actual);
        }

        @Override
        public void dispose() {
            super.dispose();
            // upstream is assigned in onSubscribe, so this relies on the source having called
            // onSubscribe first.
            upstream.dispose();
        }


        @Override
        public void onSubscribe(Disposable d) {
            // validate accepts only the first Disposable; a second onSubscribe is disposed and
            // reported instead of replacing upstream.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                // Passes this rather than d, so downstream disposal goes through dispose above and
                // reaches upstream.
                downstream.onSubscribe(this);
            }
        }


        @Override
        public void onSuccess(T value) {
            // complete emits the value and then completion, and it skips delivery if already
            // disposed.
            complete(value);
        }


        @Override
        public void onError(Throwable e) {
            error(e);
        }

    }

}
