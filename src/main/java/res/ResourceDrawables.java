package res;

import com.britetro.nexatv.R;

public final class ResourceDrawables {
    public static final int ic_close = R.drawable.ic_close;
    public static final int ic_search = R.drawable.ic_search;
}
