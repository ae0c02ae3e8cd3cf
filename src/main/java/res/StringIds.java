package res;

import com.britetro.nexatv.R;

/** R.string under the name its importers use. */
public final class StringIds {
    public static final int error_generic = R.string.error_generic;
    public static final int error_unknown = R.string.error_unknown;
}
