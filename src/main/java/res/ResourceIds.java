package res;

import com.britetro.nexatv.R;

public final class ResourceIds {
    public static final int action_button = R.id.action_button;
    public static final int action_cancel = R.id.action_cancel;
    public static final int dialog_title = R.id.dialog_title;
    public static final int ico = R.id.ico;
    public static final int layout_fragment = R.id.layout_fragment;
    public static final int msg = R.id.msg;
    public static final int nav_advanced = R.id.nav_advanced;
    public static final int nav_general = R.id.nav_general;
    public static final int nav_player = R.id.nav_player;
}
