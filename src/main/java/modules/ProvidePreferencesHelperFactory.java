/*
 * Supplies AppPreferencesHelper by fetching one from its provider and passing it through the
 * module's providePreferencesHelper, which returns the same object. checkNotNullFromProvides
 * throws NullPointerException on a null return.
 */
package modules;

import com.britetro.nexatv.data.local.prefs.AppPreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of the preferences binding (CacheModule.providePreferencesHelper).
 */
public final class ProvidePreferencesHelperFactory implements Factory<AppPreferencesHelper> {
    private final CacheModule module;
    private final Provider<AppPreferencesHelper> appPreferencesHelperProvider;

    private ProvidePreferencesHelperFactory(CacheModule module, Provider<AppPreferencesHelper> appPreferencesHelperProvider) {
        this.module = module;
        this.appPreferencesHelperProvider = appPreferencesHelperProvider;
    }

    @Override
    public AppPreferencesHelper get() {
        // Each call asks the provider again and passes its result straight through; this class
        // keeps no instance, so it does not apply the @Singleton on the module method.
        return Preconditions.checkNotNullFromProvides(module.providePreferencesHelper(appPreferencesHelperProvider.get()));
    }

    public static ProvidePreferencesHelperFactory create(CacheModule module, Provider<AppPreferencesHelper> appPreferencesHelperProvider) {
        return new ProvidePreferencesHelperFactory(module, appPreferencesHelperProvider);
    }
}
