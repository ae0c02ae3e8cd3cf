package builders;

import com.britetro.nexatv.ui.series.SeriesActivity;

import dagger.android.AndroidInjector;

/**
 * Injector of SeriesActivity, in the form dagger-android generates for an activity.
 */
public interface SeriesSubcomponent extends AndroidInjector<SeriesActivity> {

    /**
     * Dagger implements this builder; it takes the activity and builds its injector.
     */
    abstract class Builder extends AndroidInjector.Builder<SeriesActivity> {
    }
}
