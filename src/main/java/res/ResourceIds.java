package res;

import com.britetro.nexatv.R;

public final class ResourceIds {
    public static final int action_button = R.id.action_button;
    public static final int action_cancel = R.id.action_cancel;
    public static final int cancelButton = R.id.cancelButton;
    public static final int confirmButton = R.id.confirmButton;
    public static final int confirmPinEditText = R.id.confirmPinEditText;
    public static final int dialog_title = R.id.dialog_title;
    public static final int ico = R.id.ico;
    public static final int iv_banner = R.id.iv_banner;
    public static final int layout_fragment = R.id.layout_fragment;
    public static final int messageText = R.id.messageText;
    public static final int msg = R.id.msg;
    public static final int nav_advanced = R.id.nav_advanced;
    public static final int nav_general = R.id.nav_general;
    public static final int nav_player = R.id.nav_player;
    public static final int pinEditText = R.id.pinEditText;
    public static final int positiveButton = R.id.positiveButton;
    public static final int posterImage = R.id.posterImage;
    public static final int saveButton = R.id.saveButton;
    public static final int titleText = R.id.titleText;
    public static final int trendTitle = R.id.trendTitle;
}
