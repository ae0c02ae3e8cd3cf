package res;

import com.britetro.nexatv.R;

public final class LayoutIds {
    public static final int activity_home = R.layout.activity_home;
    public static final int dialog_exit_app = R.layout.dialog_exit_app;
    public static final int vod = R.layout.vod;
}
