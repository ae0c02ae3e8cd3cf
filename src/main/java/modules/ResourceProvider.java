package modules;

import app.device.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory of the SchedulerProvider binding (CacheModule.provideSchedulerProvider).
 */
public final class ResourceProvider implements Factory<SchedulerProvider> {
    private final CacheModule module;

    private ResourceProvider(CacheModule module) {
        this.module = module;
    }

    @Override
    public SchedulerProvider get() {
        return Preconditions.checkNotNullFromProvides(module.provideSchedulerProvider());
    }

    public static ResourceProvider create(CacheModule module) {
        return new ResourceProvider(module);
    }
}
