package res;

import com.britetro.nexatv.R;

public final class Colors {
    public static final int hintColor = R.color.seriesHintColor;
    public static final int textColor = R.color.seriesTextColor;
}
