package advancedsettings;

import dagger.android.AndroidInjector;

/**
 * Injector of the advanced settings page, in the form dagger-android generates for a fragment.
 */
public interface AdvancedSettingsFragmentSubcomponent extends AndroidInjector<AdvancedSettingsFragment> {

    /**
     * Left empty: AndroidInjector.Builder supplies seedInstance and build.
     */
    abstract class Builder extends AndroidInjector.Builder<AdvancedSettingsFragment> {
    }
}
