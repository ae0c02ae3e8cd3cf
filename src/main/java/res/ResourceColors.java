package res;

import com.britetro.nexatv.R;

/** R.color under the name its importers use. */
public final class ResourceColors {
    public static final int white = R.color.white;
    public static final int white2 = R.color.white2;
}
