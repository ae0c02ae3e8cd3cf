/*
 * Checks that ObservableSubscriber relays an upstream Flowable to a downstream subscriber and
 * passes on the downstream's demand. It also checks how the subscriber answers a zero request, a
 * second onSubscribe, and a cancel after completion.
 */
package app.reactive;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.reactivex.Flowable;
import io.reactivex.internal.subscriptions.BooleanSubscription;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.subscribers.TestSubscriber;

import org.junit.Test;

public class ObservableSubscriberTest {

    @Test
    public void relaysWhatIsRequested() {
        // Starts with a demand of two, so only two of the three values may arrive until more is
        // requested.
        TestSubscriber<Integer> downstream = new TestSubscriber<>(2);
        Flowable.range(1, 3).subscribe(new ObservableSubscriber(downstream));

        downstream.assertValues(1, 2).assertNotComplete();
        downstream.request(1);
        downstream.assertValues(1, 2, 3).assertComplete();
    }

    @Test
    public void refusesABadRequestAndASecondSubscription() {
        PublishProcessor<Integer> upstream = PublishProcessor.create();
        TestSubscriber<Integer> downstream = new TestSubscriber<>(0);
        ObservableSubscriber subscriber = new ObservableSubscriber(downstream);
        upstream.subscribe(subscriber);
        // A zero request cancels the upstream, which leaves the processor without subscribers. It
        // also sends the downstream an IllegalArgumentException whose message is matched exactly.
        subscriber.request(0);
        assertFalse(upstream.hasSubscribers());
        downstream.assertError(IllegalArgumentException.class)
                .assertErrorMessage("§3.9 violated: positive request amount required but it was 0");

        TestSubscriber<Integer> other = new TestSubscriber<>(0);
        ObservableSubscriber twice = new ObservableSubscriber(other);
        BooleanSubscription first = new BooleanSubscription();
        BooleanSubscription second = new BooleanSubscription();
        twice.onSubscribe(first);
        twice.onSubscribe(second);
        // Both the held subscription and the extra one are cancelled, and the downstream gets an
        // IllegalStateException.
        assertTrue(first.isCancelled() && second.isCancelled());
        other.assertError(IllegalStateException.class)
                .assertErrorMessage("§2.12 violated: onSubscribe must be called at most once");
    }

    @Test
    public void cancelAfterTheEndLeavesTheUpstreamAlone() {
        BooleanSubscription upstream = new BooleanSubscription();
        TestSubscriber<Integer> downstream = new TestSubscriber<>();
        ObservableSubscriber subscriber = new ObservableSubscriber(downstream);
        subscriber.onSubscribe(upstream);
        subscriber.onComplete();
        subscriber.cancel();

        assertFalse(upstream.isCancelled());
        downstream.assertComplete();
    }
}
