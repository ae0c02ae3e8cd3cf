package resources;

import com.britetro.nexatv.R;

public final class Strings {
    public static final int noAppToOpen = R.string.noAppToOpen;
}
