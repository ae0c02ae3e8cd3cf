/*
 * Writes the given view model factory straight into the fragment's non-private field.
 */
package generalsettings;

import factory.ViewModelFactory;

public abstract class GeneralSettingsFragmentInjector {

    public static void injectViewModelFactory(GeneralSettingsFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
