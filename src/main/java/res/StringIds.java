package res;

import com.britetro.nexatv.R;

public final class StringIds {
    public static final int Exit = R.string.Exit;
    public static final int action_add_favorite = R.string.action_add_favorite;
    public static final int addFavorite = R.string.live_add_favorite;
    public static final int are_you_sure = R.string.are_you_sure;
    public static final int btn_favorite_remove = R.string.btn_favorite_remove;
    public static final int episodeLabel = R.string.episodeLabel;
    public static final int errorDecoder = R.string.live_error_decoder;
    public static final int errorGeneric = R.string.live_error_generic;
    public static final int error_generic = R.string.error_generic;
    public static final int error_unknown = R.string.error_unknown;
    public static final int lock = R.string.live_lock;
    public static final int lockCategoryMessage = R.string.live_lock_category_message;
    public static final int lockCategoryTitle = R.string.live_lock_category_title;
    public static final int pinEmpty = R.string.live_pin_empty;
    public static final int pinMismatch = R.string.live_pin_mismatch;
    public static final int pinSaved = R.string.live_pin_saved;
    public static final int pinTooShort = R.string.live_pin_too_short;
    public static final int playbackError = R.string.live_playback_error;
    public static final int removeFavorite = R.string.live_remove_favorite;
    public static final int seasonLabel = R.string.seasonLabel;
    public static final int setPinTitle = R.string.live_set_pin_title;
    public static final int transition_image = R.string.transition_image;
    public static final int trend_shared_poster = R.string.trend_shared_poster;
    public static final int unlock = R.string.live_unlock;
    public static final int welcome = R.string.welcome;
    public static final int wrongPin = R.string.live_wrong_pin;
    public static final int yes = R.string.yes;
}
