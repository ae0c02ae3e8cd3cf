package builders;

import com.britetro.nexatv.ui.youtube.YouTubePlayerActivity;

import dagger.android.AndroidInjector;

/**
 * Injector of YouTubePlayerActivity, in the form dagger-android generates for an activity.
 */
public interface YouTubeSubcomponent extends AndroidInjector<YouTubePlayerActivity> {

    /**
     * Dagger implements this builder; it takes the activity and builds its injector.
     */
    abstract class Builder extends AndroidInjector.Builder<YouTubePlayerActivity> {
    }
}
