package c4;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;

abstract class h_2 extends g_2 {
    // Wraps the iterator in a sequence that can only be iterated once
    public static Sequence asSequence(Iterator iterator) {
        Intrinsics.checkNotNullParameter(iterator, "<this>");
        return constrainOnce( new Sequence() {
            @Override
            public Iterator iterator() {
                // Every call hands back the same iterator, which is why the sequence is limited to
                // one pass.
                return iterator;
            }
        } );
    }

    // Restricts the sequence to a single iteration
    public static Sequence constrainOnce(Sequence sequence) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        // An already constrained sequence is returned as is, to avoid wrapping it twice.
        return (sequence instanceof ConstrainedOnceSequence)
                ? sequence
                : new ConstrainedOnceSequence( sequence );
    }
}
