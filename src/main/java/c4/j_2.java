package c4;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

abstract class j_2 extends i_2 {
    // Adds all elements of the sequence to the destination
    public static final Collection e(b_2 $this$toCollection, Collection destination) {
        X3.i_2.e($this$toCollection, "<this>");
        X3.i_2.e(destination, "destination");
        Iterator iter = $this$toCollection.iterator();

        while (iter.hasNext()) {
            Object item = iter.next();
            destination.add(item);
        }

        return destination;
    }

    // Collects the sequence into a new mutable list
    public static final List g(b_2 $this$toMutableList) {
        X3.i_2.e($this$toMutableList, "<this>");
        // Always fills a fresh ArrayList, so the caller owns the result.
        return (List) e($this$toMutableList, (Collection) (new ArrayList()));
    }

    // Collects the sequence into a list
    public static List f(b_2 $this$toList) {
        X3.i_2.e($this$toList, "<this>");
        return N3.h_2.g(g($this$toList));
    }
}
