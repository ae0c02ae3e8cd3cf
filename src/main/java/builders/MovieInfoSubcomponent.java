package builders;

import com.britetro.nexatv.ui.movie_info.MovieInfoActivity;

import dagger.android.AndroidInjector;

/**
 * Injector of MovieInfoActivity, in the form dagger-android generates for an activity.
 */
public interface MovieInfoSubcomponent extends AndroidInjector<MovieInfoActivity> {

    /**
     * Dagger implements this builder; it takes the activity and builds its injector.
     */
    abstract class Builder extends AndroidInjector.Builder<MovieInfoActivity> {
    }
}
