package builders;

import com.britetro.nexatv.ui.series_info.SeriesInfoActivity;

import dagger.android.AndroidInjector;

/**
 * Injector of SeriesInfoActivity, in the form dagger-android generates for an activity.
 */
public interface SeriesInfoSubcomponent extends AndroidInjector<SeriesInfoActivity> {

    /**
     * Dagger implements this builder; it takes the activity and builds its injector.
     */
    abstract class Builder extends AndroidInjector.Builder<SeriesInfoActivity> {
    }
}
