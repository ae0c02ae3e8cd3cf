package c4;

import W3.p_2;

import java.util.Iterator;

abstract class f_2 {
    // Wraps the block in a lazily evaluated sequence
    public static b_2 b(p_2 $block) {
        X3.i_2.e($block, "block");
        return new b_2() {
            @Override
            public Iterator iterator() {
                // Each iterator() call starts a fresh run of the block, so the sequence can be
                // iterated repeatedly.
                return f_2.a($block);
            }
        };
    }

    // Starts the block as a coroutine driving the returned iterator
    public static final Iterator a(p_2 $block) {
        X3.i_2.e($block, "block");
        c_2 iterator = new c_2();
        iterator.g(P3.b_2.a($block, iterator, iterator));
        return iterator;
    }
}
