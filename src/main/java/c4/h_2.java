package c4;

import java.util.Iterator;

abstract class h_2 extends g_2 {
    // Wraps the iterator in a sequence that can only be iterated once
    public static b_2 c(Iterator $this$asSequence) {
        X3.i_2.e($this$asSequence, "<this>");
        return d( new b_2() {
            @Override
            public Iterator iterator() {
                // Every call hands back the same iterator, which is why the sequence is limited to
                // one pass.
                return $this$asSequence;
            }
        } );
    }

    // Restricts the sequence to a single iteration
    public static b_2 d(b_2 $this$constrainOnce) {
        X3.i_2.e($this$constrainOnce, "<this>");
        // An already constrained sequence is returned as is, to avoid wrapping it twice.
        return ($this$constrainOnce instanceof a_2)
                ? $this$constrainOnce
                : new a_2( $this$constrainOnce );
    }
}
