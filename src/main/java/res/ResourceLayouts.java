package res;

import com.britetro.nexatv.R;

public final class ResourceLayouts {
    public static final int dialog_lock_category = R.layout.dialog_lock_category;
    public static final int movies = R.layout.movies;
    public static final int set_password = R.layout.set_password;
    public static final int unlock_password = R.layout.unlock_password;
}
