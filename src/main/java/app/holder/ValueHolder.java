package app.holder;

import access.ValueAccess;

/**
 * Supplies a value.
 *
 * @param <T> type of the supplied value
 */
public interface ValueHolder<T> extends ValueProvider, ValueAccess {

    /**
     * Returns the supplied value.
     *
     * @return the value
     */
    public T get();
}
