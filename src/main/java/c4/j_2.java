package c4;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

abstract class j_2 extends i_2 {
    // Adds all elements of the sequence to the destination
    public static final Collection e(Sequence $this$toCollection, Collection destination) {
        Intrinsics.checkNotNullParameter($this$toCollection, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Iterator iter = $this$toCollection.iterator();

        while (iter.hasNext()) {
            Object item = iter.next();
            destination.add(item);
        }

        return destination;
    }

    // Collects the sequence into a new mutable list
    public static final List g(Sequence $this$toMutableList) {
        Intrinsics.checkNotNullParameter($this$toMutableList, "<this>");
        // Always fills a fresh ArrayList, so the caller owns the result.
        return (List) e($this$toMutableList, (Collection) (new ArrayList()));
    }

    // Collects the sequence into a list
    public static List f(Sequence $this$toList) {
        Intrinsics.checkNotNullParameter($this$toList, "<this>");
        return CollectionsKt.optimizeReadOnlyList(g($this$toList));
    }
}
