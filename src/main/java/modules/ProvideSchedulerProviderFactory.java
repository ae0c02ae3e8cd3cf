/*
 * Supplies SchedulerProvider through the module's provideSchedulerProvider, which builds a new
 * DefaultProviders on every call because the binding is unscoped. No providers are held, and
 * checkNotNullFromProvides turns a null return into a NullPointerException.
 */
package modules;

import app.device.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory of the SchedulerProvider binding (CacheModule.provideSchedulerProvider).
 */
public final class ProvideSchedulerProviderFactory implements Factory<SchedulerProvider> {
    private final CacheModule module;

    private ProvideSchedulerProviderFactory(CacheModule module) {
        this.module = module;
    }

    @Override
    public SchedulerProvider get() {
        return Preconditions.checkNotNullFromProvides(module.provideSchedulerProvider());
    }

    public static ProvideSchedulerProviderFactory create(CacheModule module) {
        return new ProvideSchedulerProviderFactory(module);
    }
}
