/*
 * Tests sequence building through Kotlin coroutine types called from Java. BLOCK is a suspending
 * body written by hand: each yield gets a continuation from then() that runs the next step, so the
 * body is a chain of callbacks rather than a compiled state machine. The tests check that a built
 * sequence runs its block again on every collection, that a one-item toList result rejects
 * changes, and that an iterator-backed sequence can be consumed only once.
 */
package c4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.function.Supplier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;

import org.junit.Test;

public class SequencesTest {

    // Yields 1, then all of the one-pass sequence [2, 3], then the iterator [4]; each step is the
    // continuation of the one before it.
    private static final Function2<Object, Continuation<Object>, Object> BLOCK = (scope, done) -> {
        d_2 steps = (d_2) scope;
        // Each yield call returns either the suspension marker or a result, and the block returns
        // that value unchanged so its caller learns whether it suspended.
        return steps.yield(1, then(done, () -> steps.yieldAll(h_2.asSequence(Arrays.asList(2, 3).iterator()),
                then(done, () -> steps.yieldAll(Collections.singletonList(4).iterator(), done)))));
    };

    /**
     * When resumed, the wrapper ignores the resumed value and runs the next step. It forwards the
     * step's result to done only if the step finished without suspending; if the step suspended,
     * the continuation it was given resumes later instead. The context is empty because no
     * dispatcher is involved.
     */
    private static Continuation<Object> then(Continuation<Object> done, Supplier<Object> step) {
        return new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                Object next = step.get();
                // An identity comparison with the COROUTINE_SUSPENDED marker follows the Kotlin
                // convention that a suspending call returns this object when it will resume later.
                if (next != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    done.resumeWith(next);
                }
            }
        };
    }

    @Test
    public void builtSequenceRunsItsBlockAgainOnEveryCollection() {
        Sequence sequence = f_2.sequence(BLOCK);

        // Two collections of the same sequence both give the full list, so collecting does not
        // drain a shared iterator.
        assertEquals(Arrays.asList(1, 2, 3, 4), j_2.toList(sequence));
        assertEquals(Arrays.asList(1, 2, 3, 4), j_2.toList(sequence));
        // The destination already holds 0: toCollection must append after existing items and
        // return the very list it was given.
        List<Object> destination = new ArrayList<>(Collections.singletonList(0));
        assertSame(destination, j_2.toCollection(sequence, destination));
        assertEquals(Arrays.asList(0, 1, 2, 3, 4), destination);
        // Adding 5 to one result must not affect a later collection, so each toMutableList call
        // builds a new list.
        List first = j_2.toMutableList(sequence);
        first.add(5);
        assertEquals(Arrays.asList(1, 2, 3, 4), j_2.toMutableList(sequence));

        // The iterator over BLOCK gives exactly four items, and a fifth call to next throws
        // NoSuchElementException.
        Iterator iterator = f_2.iterator(BLOCK);
        for (int i = 0; i < 4; i++) {
            iterator.next();
        }
        assertThrows(NoSuchElementException.class, iterator::next);
    }

    @Test
    public void toListOfNoneOrOneItemIsReadOnly() {
        // The none block yields everything from an empty iterator, so it finishes without
        // producing any element.
        Function2<Object, Continuation<Object>, Object> none =
                (scope, done) -> ((d_2) scope).yieldAll(h_2.asSequence(Collections.emptyIterator()), done);
        Function2<Object, Continuation<Object>, Object> one = (scope, done) -> ((d_2) scope).yield("x", done);

        assertEquals(Collections.emptyList(), j_2.toList(f_2.sequence(none)));
        List single = j_2.toList(f_2.sequence(one));
        assertEquals(Collections.singletonList("x"), single);
        // The one-item result rejects add, so toList does not return a mutable list for this size.
        assertThrows(UnsupportedOperationException.class, () -> single.add("y"));
    }

    @Test
    public void iteratorSequenceIsConsumedOnlyOnce() {
        Sequence once = h_2.asSequence(Arrays.asList(1, 2).iterator());

        // constrainOnce returns its argument itself here, so the once-only rule checked below is
        // already part of the iterator-backed sequence.
        assertSame(once, h_2.constrainOnce(once));
        assertEquals(Arrays.asList(1, 2), j_2.toList(once));
        // The second collection fails with IllegalStateException, and its message must match
        // exactly.
        IllegalStateException error = assertThrows(IllegalStateException.class, () -> j_2.toList(once));
        assertEquals("This sequence can be consumed only once.", error.getMessage());
        // sequence rejects a null block at the call itself, before any iteration.
        assertThrows(NullPointerException.class, () -> f_2.sequence(null));
    }
}
