package app.dao;

import java.util.Collections;
import java.util.List;

/**
 * A base class for {@link LiveStreamDao}.
 */
public abstract class BaseLiveStreamDao implements LiveStreamDao {

    /**
     * The raw list this returns cannot be modified. Adding to it throws
     * UnsupportedOperationException.
     */
    public static List getEmptyList() {
        return Collections.EMPTY_LIST;
    }
}
