package res;

import com.britetro.nexatv.R;

public final class ResourceIds {
    public static final int action_button = R.id.action_button;
    public static final int action_cancel = R.id.action_cancel;
    public static final int btn_ok = R.id.btn_ok;
    public static final int cancelButton = R.id.cancelButton;
    public static final int confirmButton = R.id.confirmButton;
    public static final int confirmPasswordInput = R.id.confirmPasswordInput;
    public static final int confirmPinEditText = R.id.confirmPinEditText;
    public static final int dialogMessage = R.id.dialogMessage;
    public static final int dialogTitle = R.id.dialogTitle;
    public static final int dialog_title = R.id.dialog_title;
    public static final int editTextText = R.id.editTextText;
    public static final int exo_overlay = R.id.exo_overlay;
    public static final int favoriteButton = R.id.favoriteButton;
    public static final int ico = R.id.ico;
    public static final int iv_banner = R.id.iv_banner;
    public static final int layout_fragment = R.id.layout_fragment;
    public static final int lockButton = R.id.lockButton;
    public static final int message = R.id.message;
    public static final int messageText = R.id.messageText;
    public static final int msg = R.id.msg;
    public static final int nav_advanced = R.id.nav_advanced;
    public static final int nav_general = R.id.nav_general;
    public static final int nav_player = R.id.nav_player;
    public static final int okButton = R.id.okButton;
    public static final int ok_btn = R.id.ok_btn;
    public static final int passwordInput = R.id.passwordInput;
    public static final int pinEditText = R.id.pinEditText;
    public static final int player_action = R.id.player_action;
    public static final int positiveButton = R.id.positiveButton;
    public static final int posterImage = R.id.posterImage;
    public static final int resize_mode = R.id.resize_mode;
    public static final int saveButton = R.id.saveButton;
    public static final int secondaryPassword = R.id.secondaryPassword;
    public static final int stream_name = R.id.stream_name;
    public static final int submitButton = R.id.submitButton;
    public static final int title = R.id.title;
    public static final int titleText = R.id.titleText;
    public static final int trendTitle = R.id.trendTitle;
    public static final int vodButton = R.id.vodButton;
}
