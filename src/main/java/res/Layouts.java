package res;

import com.britetro.nexatv.R;

public final class Layouts {
    public static final int PLAYER_SETTINGS = R.layout.player_settings;
    public static final int SPINNER_ITEM = R.layout.spinner_item;
    public static final int activitySeries = R.layout.activity_series;
    public static final int lockDialog = R.layout.lock_dialog;
    public static final int pinDialog = R.layout.series_pin_dialog;
    public static final int setPinDialog = R.layout.series_set_pin_dialog;
}
