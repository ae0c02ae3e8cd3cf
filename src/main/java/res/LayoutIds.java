package res;

import com.britetro.nexatv.R;

public final class LayoutIds {
    public static final int activity_home = R.layout.activity_home;
    public static final int advanced_settings = R.layout.advanced_settings;
    public static final int dialog_exit_app = R.layout.dialog_exit_app;
    public static final int general_settings = R.layout.general_settings;
    public static final int navigation_base = R.layout.navigation_base;
}
