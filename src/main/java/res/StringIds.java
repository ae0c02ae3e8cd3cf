package res;

import com.britetro.nexatv.R;

public final class StringIds {
    public static final int Exit = R.string.Exit;
    public static final int action_add_favorite = R.string.action_add_favorite;
    public static final int are_you_sure = R.string.are_you_sure;
    public static final int btn_favorite_remove = R.string.btn_favorite_remove;
    public static final int episodeLabel = R.string.episodeLabel;
    public static final int seasonLabel = R.string.seasonLabel;
    public static final int transition_image = R.string.transition_image;
    public static final int trend_shared_poster = R.string.trend_shared_poster;
    public static final int welcome = R.string.welcome;
    public static final int yes = R.string.yes;
}
