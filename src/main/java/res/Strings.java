package res;

import com.britetro.nexatv.R;

public final class Strings {
    public static final int lockMessage = R.string.lockMessage;
    public static final int lockTitle = R.string.lockTitle;
    public static final int pinRequired = R.string.pinRequired;
    public static final int pinSetSuccess = R.string.pinSetSuccess;
    public static final int pinTooShort = R.string.seriesPinTooShort;
    public static final int pinsMismatch = R.string.pinsMismatch;
    public static final int posterTransitionName = R.string.posterTransitionName;
    public static final int setPinTitle = R.string.seriesSetPinTitle;
    public static final int wrongPinMessage = R.string.wrongPinMessage;
    public static final int yesLabel = R.string.yesLabel;
}
