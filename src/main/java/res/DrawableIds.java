package res;

import com.britetro.nexatv.R;

/** R.drawable under the name its importers use. */
public final class DrawableIds {
    public static final int channelPlaceholder = R.drawable.channel_placeholder;
    public static final int closeIcon = R.drawable.close_icon;
    public static final int searchIcon = R.drawable.search_icon;
}
