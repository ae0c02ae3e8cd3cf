package resources;

import com.britetro.nexatv.R;

public final class ResourceLayouts {
    public static final int activity_intro = R.layout.activity_intro;
    public static final int dialog_update = R.layout.dialog_update;
}
