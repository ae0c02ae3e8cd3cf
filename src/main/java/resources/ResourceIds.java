package resources;

import com.britetro.nexatv.R;

public final class ResourceIds {
    public static final int backButton = R.id.backButton;
    public static final int btn_skip = R.id.btn_skip;
    public static final int btn_update = R.id.btn_update;
    public static final int cardView = R.id.cardView;
    public static final int channelNameText = R.id.channelNameText;
    public static final int dialog_message = R.id.dialog_message;
    public static final int dialog_title = R.id.dialog_title;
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
