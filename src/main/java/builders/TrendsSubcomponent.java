package builders;

import com.britetro.nexatv.ui.trends.TrendsActivity;

import dagger.android.AndroidInjector;

/**
 * Injector of TrendsActivity, in the form dagger-android generates for an activity.
 */
public interface TrendsSubcomponent extends AndroidInjector<TrendsActivity> {

    /**
     * Dagger implements this builder; it takes the activity and builds its injector.
     */
    abstract class Builder extends AndroidInjector.Builder<TrendsActivity> {
    }
}
