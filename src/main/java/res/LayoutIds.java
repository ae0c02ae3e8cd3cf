package res;

import com.britetro.nexatv.R;

/** R.layout under the name its importers use. */
public final class LayoutIds {
    public static final int vod = R.layout.vod;
}
