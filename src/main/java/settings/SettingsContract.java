package settings;

import dagger.android.AndroidInjector;

/**
 * Contract for the settings screen. It adds nothing to the base contract.
 */
public interface SettingsContract extends AndroidInjector<PlayerSettingsFragment> {

    abstract class Base extends AndroidInjector.Builder<PlayerSettingsFragment>{

    }
}
