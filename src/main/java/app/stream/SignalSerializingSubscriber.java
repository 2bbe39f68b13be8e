/*
 * Lets onNext, onError and onComplete calls from several threads reach one downstream subscriber
 * one at a time and in order. A caller that finds no delivery in progress claims the emitting flag
 * under this object's monitor and delivers directly. A caller that finds one running appends a
 * NotificationLite entry to the queue and returns. After each onNext the delivering thread drains
 * that queue until it is empty or a terminal signal goes out.
 */
package app.stream;

import io.reactivex.FlowableSubscriber;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;

import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class SignalSerializingSubscriber<T> implements FlowableSubscriber<T>, Subscription {

    public final Subscriber<? super T> downstream;

    /**
     * Decides where an error goes when it arrives while another thread is emitting: behind pending
     * values, or in the head slot of the queue.
     */
    public final boolean delayError;

    public Subscription upstream;

    /**
     * Guarded by this object's monitor together with queue; it is true while one thread owns
     * delivery to downstream.
     */
    public boolean emitting;
    public AppendOnlyLinkedArrayList<Object> queue;

    /**
     * Volatile so the unlocked fast-path checks see a terminal state that another thread set under
     * the lock.
     */
    public volatile boolean done;

    public SignalSerializingSubscriber(Subscriber<? super T> actual) {
        this(actual, false);
    }

    public SignalSerializingSubscriber(Subscriber<? super T> actual, boolean delayError) {
        this.downstream = actual;
        this.delayError = delayError;
    }

    @Override
    public void onSubscribe(Subscription s) {
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;

            // upstream is assigned before this is handed downstream, so a request made inside
            // downstream.onSubscribe already has a subscription to reach.
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }
        if (t == null) {
            upstream.cancel();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }

        synchronized (this) {
            if (done) {
                return;
            }
            // Example: thread A is delivering item 1 when thread B calls onNext(2) and then
            // onNext(3); both land here, and A's drain later delivers 2 and then 3.
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }

            emitting = true;
        }

        downstream.onNext(t);

        drain();
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            RxJavaPlugins.onError(t);
        } else {
            boolean reportError;
            synchronized (this) {
                if (done) {
                    reportError = true;
                } else {
                    if (emitting) {
                        done = true;
                        AppendOnlyLinkedArrayList<Object> q = queue;
                        if (q == null) {
                            q = new AppendOnlyLinkedArrayList<Object>(4);
                            queue = q;
                        }
                        Object err = NotificationLite.error(t);
                        if (delayError) {
                            q.add(err);
                        } else {
                            // setFirst overwrites the head slot, so drain meets the error before
                            // any later entry and stops there.
                            q.setFirst(err);
                        }
                        return;
                    }
                    done = true;
                    emitting = true;
                    reportError = false;
                }
            }
            if (reportError) {
                RxJavaPlugins.onError(t);
            } else {
                downstream.onError(t);
            }
        }
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }
            done = true;
            emitting = true;
        }

        downstream.onComplete();
    }

    @Override
    public void request(long n) {
        upstream.request(n);
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }

    public void drain() {
        for (; ; ) {
            AppendOnlyLinkedArrayList<Object> q;
            synchronized (this) {
                q = queue;
                // Emitting is cleared under the same lock that producers check, so a signal
                // arriving after this point finds emitting false and delivers itself rather than
                // waiting in a queue nobody drains.
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            // accept returns true once it has delivered an error or a completion; emitting then
            // stays set, so every later signal is queued and none reaches downstream.
            if (q.accept(downstream)) {
                return;
            }
        }
    }
}
