package settings;

import dagger.android.AndroidInjector;

/**
 * Injector of the player settings page, in the form dagger-android generates for a fragment.
 */
public interface PlayerSettingsFragmentSubcomponent extends AndroidInjector<PlayerSettingsFragment> {

    /**
     * Dagger hands the fragment to this builder before it builds the injector.
     */
    abstract class Builder extends AndroidInjector.Builder<PlayerSettingsFragment>{

    }
}
