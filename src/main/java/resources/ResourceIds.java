package resources;

import com.britetro.nexatv.R;

public final class ResourceIds {
    public static final int backButton = R.id.backButton;
    public static final int btn_skip = R.id.btn_skip;
    public static final int btn_update = R.id.btn_update;
    public static final int categoryList = R.id.categoryList;
    public static final int channelList = R.id.channelList;
    public static final int channelListLayout = R.id.channelListLayout;
    public static final int channelNameText = R.id.channelNameText;
    public static final int channelNumberText = R.id.channelNumberText;
    public static final int clockView = R.id.clockView;
    public static final int controlsLayout = R.id.controlsLayout;
    public static final int dialog_message = R.id.dialog_message;
    public static final int dialog_title = R.id.dialog_title;
    public static final int durationText = R.id.durationText;
    public static final int epgText = R.id.epgText;
    public static final int infoLayout = R.id.infoLayout;
    public static final int logoImage = R.id.logoImage;
    public static final int overlayView = R.id.overlayView;
    public static final int playerView = R.id.playerView;
    public static final int programText = R.id.programText;
    public static final int searchView = R.id.searchView;
    public static final int statusText = R.id.statusText;
    public static final int subtitleText = R.id.subtitleText;
    public static final int timeText = R.id.timeText;
    public static final int titleText = R.id.titleText;
    public static final int vlcLayout = R.id.vlcLayout;
    public static final int cardView = R.id.cardView;
    public static final int divider1 = R.id.divider1;
    public static final int divider2 = R.id.divider2;
    public static final int divider3 = R.id.divider3;
    public static final int divider4 = R.id.divider4;
    public static final int layout_overview = R.id.layout_overview;
    public static final int layout_small_poster = R.id.layout_small_poster;
    public static final int logoView = R.id.logoView;
    public static final int searchInput = R.id.searchInput;
    public static final int spacerView = R.id.spacerView;
    public static final int spacerView2 = R.id.spacerView2;
    public static final int starGuideline = R.id.starGuideline;
}
