/*
 * Relays signals from an upstream Subscription to a wrapped Subscriber through RxJava's
 * HalfSerializer. The class itself, as an AtomicInteger, serves as the serializer's work counter.
 * Request amounts that arrive before the upstream subscription are parked in requested and
 * forwarded once deferredSetOnce installs it.
 */
package app.reactive;

import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.HalfSerializer;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.FlowableSubscriber;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

/**
 * A subscriber that serializes the signals it relays to the wrapped
 * subscriber, accepts {@code onSubscribe} only once and rejects
 * non-positive request amounts with an error.
 */
public class ObservableSubscriber extends AtomicInteger
        implements FlowableSubscriber, Subscription {
    /** The actual subscriber. */
    final Subscriber downstream;
    /**
     * Holds the terminal error for HalfSerializer, which delivers it to downstream at most once,
     * even when onNext is still running on another thread.
     */
    final AtomicThrowable error;

    /** The subscription. */
    final AtomicReference subscription;
    /** The once-only indicator. */
    final AtomicBoolean once;
    /** The request accounting. */
    final AtomicLong requested;
    /** Indicates a terminal state. */
    volatile boolean done;
    /** Constructor. */
    public ObservableSubscriber(Subscriber actual) {
        this.downstream = actual;
        this.error = new AtomicThrowable();
        this.requested = new AtomicLong();
        this.subscription = new AtomicReference();
        this.once = new AtomicBoolean();
    }

    @Override
    public void onComplete() {
        // Set before signalling, so a later cancel() leaves the already terminated upstream alone.
        done = true;
        HalfSerializer.onComplete(downstream, this, error);
    }

    @Override
    public void cancel() {
        // After onComplete or onError, cancel does nothing.
        if (!done) {
            SubscriptionHelper.cancel(subscription);
        }
    }

    @Override
    public void request(long n) {
        if (n <= 0) {
            // Cancels the upstream first, then reports rule §3.9 downstream; for example,
            // request(0) or request(-5) ends the stream with an IllegalArgumentException.
            cancel();
            onError(new IllegalArgumentException("§3.9 violated: positive request amount required but it was " + n));
            return;
        }
        // Adds n to requested while no subscription is set yet, or forwards it directly once one
        // is.
        SubscriptionHelper.deferredRequest(subscription, requested, n);
    }
    @Override
    public void onNext(Object t) {
        HalfSerializer.onNext(downstream, t, this, this.error);
    }
    @Override
    public void onSubscribe(Subscription s) {
        if (once.compareAndSet(false, true)) {
            // Downstream receives this wrapper before the upstream is stored, so any request it
            // makes inside onSubscribe is accumulated and replayed when deferredSetOnce runs.
            downstream.onSubscribe(this);

            SubscriptionHelper.deferredSetOnce(subscription, requested, s);
        } else {
            // A second subscription is cancelled together with the first, and the stream ends with
            // an error.
            s.cancel();
            cancel();

            onError(new IllegalStateException("§2.12 violated: onSubscribe must be called at most once"));
        }
    }

    @Override
    public void onError(Throwable e) {
        done = true;
        HalfSerializer.onError(downstream, e, this, error);

    }
}
