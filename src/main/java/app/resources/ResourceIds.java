package app.resources;

import com.britetro.nexatv.R;

public final class ResourceIds {
    public static final int audioButton = R.id.audioButton;
    public static final int backwardButton = R.id.backwardButton;
    public static final int bottomGuideline = R.id.bottomGuideline;
    public static final int cardView = R.id.cardView;
    public static final int castLayout = R.id.castLayout;
    public static final int contentFrame = R.id.contentFrame;
    public static final int controlsLayout = R.id.controlsLayout;
    public static final int detailsLayout = R.id.detailsLayout;
    public static final int divider1 = R.id.divider1;
    public static final int divider2 = R.id.divider2;
    public static final int divider3 = R.id.divider3;
    public static final int durationText = R.id.durationText;
    public static final int episodeList = R.id.episodeList;
    public static final int frameLayout = R.id.frameLayout;
    public static final int genreText = R.id.genreText;
    public static final int imageView = R.id.imageView;
    public static final int infoLayout = R.id.infoLayout;
    public static final int listView = R.id.listView;
    public static final int loadingProgress = R.id.loadingProgress;
    public static final int navigationView = R.id.navigationView;
    public static final int nextButton = R.id.nextButton;
    public static final int overlayLayout = R.id.overlayLayout;
    public static final int playButton = R.id.playButton;
    public static final int positionText = R.id.positionText;
    public static final int prevButton = R.id.prevButton;
    public static final int searchView = R.id.searchView;
    public static final int seasonList = R.id.seasonList;
    public static final int seekBar = R.id.seekBar;
    public static final int subtitleButton = R.id.subtitleButton;
    public static final int titleText = R.id.titleText;
    public static final int topGuideline = R.id.topGuideline;
    public static final int videoLayout = R.id.videoLayout;
}
