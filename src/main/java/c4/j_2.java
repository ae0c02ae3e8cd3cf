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
    public static final Collection toCollection(Sequence sequence, Collection destination) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Iterator iter = sequence.iterator();

        while (iter.hasNext()) {
            Object item = iter.next();
            destination.add(item);
        }

        return destination;
    }

    // Collects the sequence into a new mutable list
    public static final List toMutableList(Sequence sequence) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        // Always fills a fresh ArrayList, so the caller owns the result.
        return (List) toCollection(sequence, new ArrayList());
    }

    // Collects the sequence into a list
    public static List toList(Sequence sequence) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        return CollectionsKt.optimizeReadOnlyList(toMutableList(sequence));
    }
}
