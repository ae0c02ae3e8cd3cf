package generalsettings;

import dagger.android.AndroidInjector;

/**
 * Injector of the general settings page, in the form dagger-android generates for a fragment.
 */
public interface GeneralSettingsFragmentSubcomponent extends AndroidInjector<GeneralSettingsFragment> {

    /**
     * Dagger hands the fragment to this builder before it builds the injector.
     */
    abstract class Builder extends AndroidInjector.Builder<GeneralSettingsFragment> {
    }
}
