package app.holder;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/**
 * Supplies a value.
 *
 * @param <T> type of the supplied value
 */
public interface ValueHolder<T> extends KProperty, Function0 {

    /**
     * Returns the supplied value.
     *
     * @return the value
     */
    public T get();
}
