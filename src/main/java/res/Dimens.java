package res;

import com.britetro.nexatv.R;

public final class Dimens {
    public static final int columnWidth = R.dimen.columnWidth;
    public static final int horizontalPadding = R.dimen.horizontalPadding;
}
