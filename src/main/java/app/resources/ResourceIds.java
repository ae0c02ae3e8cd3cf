package app.resources;

import com.britetro.nexatv.R;

public final class ResourceIds {
    public static final int contentFrame = R.id.contentFrame;
    public static final int frameLayout = R.id.frameLayout;
    public static final int imageView = R.id.imageView;
    public static final int navigationView = R.id.navigationView;
}
