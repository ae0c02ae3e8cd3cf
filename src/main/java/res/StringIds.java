package res;

import com.britetro.nexatv.R;

public final class StringIds {
    public static final int Exit = R.string.Exit;
    public static final int are_you_sure = R.string.are_you_sure;
    public static final int error_generic = R.string.error_generic;
    public static final int error_unknown = R.string.error_unknown;
    public static final int transition_image = R.string.transition_image;
    public static final int welcome = R.string.welcome;
    public static final int yes = R.string.yes;
}
