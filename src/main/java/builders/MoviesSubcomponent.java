package builders;

import com.britetro.nexatv.ui.movies.MoviesActivity;

import dagger.android.AndroidInjector;

/**
 * Injector of MoviesActivity, in the form dagger-android generates for an activity.
 */
public interface MoviesSubcomponent extends AndroidInjector<MoviesActivity> {

    /**
     * Dagger implements this builder; it takes the activity and builds its injector.
     */
    abstract class Builder extends AndroidInjector.Builder<MoviesActivity> {
    }
}
