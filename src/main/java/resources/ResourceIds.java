package resources;

import com.britetro.nexatv.R;

public final class ResourceIds {
    public static final int btn_skip = R.id.btn_skip;
    public static final int btn_update = R.id.btn_update;
    public static final int dialog_message = R.id.dialog_message;
    public static final int dialog_title = R.id.dialog_title;
}
