/*
 * Sets the fragment's package-private viewModelFactory field, which getViewModel then passes to
 * the provider.
 */
package settings;

import factory.ViewModelFactory;

public abstract class PlayerSettingsFragmentInjector {

    public static void injectViewModelFactory(PlayerSettingsFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
