package resources;

import com.britetro.nexatv.R;

public final class ResourceStrings {
    public static final int error_empty_fields = R.string.error_empty_fields;
    public static final int hint_activation_code = R.string.hint_activation_code;
    public static final int hint_username = R.string.hint_username;
    public static final int update_button = R.string.update_button;
    public static final int update_message = R.string.update_message;
    public static final int update_title = R.string.update_title;
}
