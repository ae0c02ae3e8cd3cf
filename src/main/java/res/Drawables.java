package res;

import com.britetro.nexatv.R;

public final class Drawables {
    public static final int closeIcon = R.drawable.close_icon;
    public static final int searchIcon = R.drawable.search_icon;
}
