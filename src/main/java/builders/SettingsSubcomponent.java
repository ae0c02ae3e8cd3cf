package builders;

import com.britetro.nexatv.ui.settings.SettingsActivity;

import dagger.android.AndroidInjector;

/**
 * Injector of SettingsActivity, in the form dagger-android generates for an activity.
 */
public interface SettingsSubcomponent extends AndroidInjector<SettingsActivity> {

    /**
     * Dagger implements this builder; it takes the activity and builds its injector.
     */
    abstract class Builder extends AndroidInjector.Builder<SettingsActivity> {
    }
}
