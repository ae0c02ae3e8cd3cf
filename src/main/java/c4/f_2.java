package c4;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

import java.util.Iterator;

abstract class f_2 {
    // Wraps the block in a lazily evaluated sequence
    public static Sequence sequence(Function2 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        return new Sequence() {
            @Override
            public Iterator iterator() {
                // Each iterator() call starts a fresh run of the block, so the sequence can be
                // iterated repeatedly.
                return f_2.iterator(block);
            }
        };
    }

    // Starts the block as a coroutine driving the returned iterator
    public static final Iterator iterator(Function2 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        c_2 iterator = new c_2();
        iterator.setNextStep(IntrinsicsKt.createCoroutineUnintercepted(block, iterator, iterator));
        return iterator;
    }
}
