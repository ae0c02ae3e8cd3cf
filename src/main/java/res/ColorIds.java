package res;

import com.britetro.nexatv.R;

/** R.color under the name its importers use. */
public final class ColorIds {
    public static final int searchHint = R.color.liveSearchHint;
    public static final int searchText = R.color.liveSearchText;
}
