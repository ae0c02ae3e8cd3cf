/*
 * Supplies DataManager by fetching an AppDataManager and passing it through the module's
 * provideDataManager, which returns the same object typed as the interface.
 * checkNotNullFromProvides throws NullPointerException if the module returns null.
 */
package modules;

import data.AppDataManager;
import data.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of the DataManager binding (CacheModule.provideDataManager).
 */
public final class ProvideDataManagerFactory implements Factory<DataManager> {
    private final CacheModule module;
    private final Provider<AppDataManager> appDataManagerProvider;

    private ProvideDataManagerFactory(CacheModule module, Provider<AppDataManager> appDataManagerProvider) {
        this.module = module;
        this.appDataManagerProvider = appDataManagerProvider;
    }

    @Override
    public DataManager get() {
        // Each call asks the provider again; this class keeps no instance.
        return Preconditions.checkNotNullFromProvides(module.provideDataManager(appDataManagerProvider.get()));
    }

    public static ProvideDataManagerFactory create(CacheModule module, Provider<AppDataManager> appDataManagerProvider) {
        return new ProvideDataManagerFactory(module, appDataManagerProvider);
    }
}
