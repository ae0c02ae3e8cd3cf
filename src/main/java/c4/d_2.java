package c4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.sequences.Sequence;

import java.util.Iterator;

public abstract class d_2 {
    // Yields every element of the given sequence, passing on the suspension marker if suspended
    public final Object yieldAll(Sequence elements, Continuation continuation) {
        Object result = yieldAll(elements.iterator(), continuation);
        // Any other result is dropped and replaced by Unit.INSTANCE.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public abstract Object yieldAll(Iterator iterator, Continuation continuation);

    public abstract Object yield(Object value, Continuation continuation);
}
