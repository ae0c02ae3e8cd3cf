package res;

import com.britetro.nexatv.R;

public final class LayoutIds {
    public static final int activity_home = R.layout.activity_home;
    public static final int advanced_settings = R.layout.advanced_settings;
    public static final int dialog_exit_app = R.layout.dialog_exit_app;
    public static final int general_settings = R.layout.general_settings;
    public static final int item_episode = R.layout.item_episode;
    public static final int item_season = R.layout.item_season;
    public static final int item_trend = R.layout.item_trend;
    public static final int list_base = R.layout.list_base;
    public static final int liveActivity = R.layout.live_tv;
    public static final int lockConfirmDialog = R.layout.live_lock_dialog;
    public static final int navigation_base = R.layout.navigation_base;
    public static final int pinDialog = R.layout.live_pin_dialog;
    public static final int series_info = R.layout.series_info;
    public static final int setPinDialog = R.layout.live_set_pin_dialog;
    public static final int streamOptionsPopup = R.layout.stream_options_popup;
    public static final int vod = R.layout.vod;
}
