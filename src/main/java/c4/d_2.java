package c4;

import M3.m_2;

import java.util.Iterator;

public abstract class d_2 {
    // Yields every element of the given sequence, passing on the suspension marker if suspended
    public final Object b(b_2 elements, O3.d_2 $completion) {
        Object result = c(elements.iterator(), $completion);
        // Any other result is dropped and replaced by m_2.a.
        return result == P3.b_2.c() ? result : m_2.a;
    }

    public abstract Object c(Iterator iterator, O3.d_2 $completion);

    public abstract Object a(Object value, O3.d_2 $completion);
}
