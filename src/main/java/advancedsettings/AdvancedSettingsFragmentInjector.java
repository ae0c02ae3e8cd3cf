/*
 * Fills the package-private factory field of the advanced settings page, so it has to live in the
 * same package.
 */
package advancedsettings;

import factory.ViewModelFactory;

public abstract class AdvancedSettingsFragmentInjector {

    public static void injectViewModelFactory(AdvancedSettingsFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
