package resources;

import com.britetro.nexatv.R;

public final class Strings {
    public static final int add_favorite = R.string.add_favorite;
    public static final int noAppToOpen = R.string.noAppToOpen;
    public static final int remove_favorite = R.string.remove_favorite;
}
