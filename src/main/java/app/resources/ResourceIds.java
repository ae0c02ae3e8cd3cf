package app.resources;

import com.britetro.nexatv.R;

public final class ResourceIds {
    public static final int audioButton = R.id.audioButton;
    public static final int backwardButton = R.id.backwardButton;
    public static final int contentFrame = R.id.contentFrame;
    public static final int controlsLayout = R.id.controlsLayout;
    public static final int durationText = R.id.durationText;
    public static final int frameLayout = R.id.frameLayout;
    public static final int imageView = R.id.imageView;
    public static final int loadingProgress = R.id.loadingProgress;
    public static final int navigationView = R.id.navigationView;
    public static final int nextButton = R.id.nextButton;
    public static final int overlayLayout = R.id.overlayLayout;
    public static final int playButton = R.id.playButton;
    public static final int positionText = R.id.positionText;
    public static final int prevButton = R.id.prevButton;
    public static final int seekBar = R.id.seekBar;
    public static final int subtitleButton = R.id.subtitleButton;
    public static final int titleText = R.id.titleText;
    public static final int videoLayout = R.id.videoLayout;
}
