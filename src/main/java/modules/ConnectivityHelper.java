package modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory of the preference file name binding (CacheModule.providePreferenceName).
 */
public final class ConnectivityHelper implements Factory<String> {
    private final CacheModule module;

    private ConnectivityHelper(CacheModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return Preconditions.checkNotNullFromProvides(module.providePreferenceName());
    }

    public static ConnectivityHelper create(CacheModule module) {
        return new ConnectivityHelper(module);
    }
}
