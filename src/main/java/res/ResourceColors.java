package res;

import com.britetro.nexatv.R;

public final class ResourceColors {
    public static final int white = R.color.white;
    public static final int white2 = R.color.white2;
}
