package c4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.sequences.Sequence;

import java.util.Iterator;

public abstract class d_2 {
    // Yields every element of the given sequence, passing on the suspension marker if suspended
    public final Object b(Sequence elements, Continuation $completion) {
        Object result = c(elements.iterator(), $completion);
        // Any other result is dropped and replaced by m_2.a.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public abstract Object c(Iterator iterator, Continuation $completion);

    public abstract Object a(Object value, Continuation $completion);
}
