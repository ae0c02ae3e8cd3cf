package res;

import com.britetro.nexatv.R;

public final class Layouts {
    public static final int PLAYER_SETTINGS = R.layout.player_settings;
    public static final int SPINNER_ITEM = R.layout.spinner_item;
}
