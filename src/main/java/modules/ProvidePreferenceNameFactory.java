/*
 * Supplies the preference file name from the module's providePreferenceName, a fixed constant. The
 * method takes no arguments, so no providers are held, and a null return would throw
 * NullPointerException.
 */
package modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory of the preference file name binding (CacheModule.providePreferenceName).
 */
public final class ProvidePreferenceNameFactory implements Factory<String> {
    private final CacheModule module;

    private ProvidePreferenceNameFactory(CacheModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return Preconditions.checkNotNullFromProvides(module.providePreferenceName());
    }

    public static ProvidePreferenceNameFactory create(CacheModule module) {
        return new ProvidePreferenceNameFactory(module);
    }
}
