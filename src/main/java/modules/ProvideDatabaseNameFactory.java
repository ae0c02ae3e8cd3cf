/*
 * Supplies the database file name by calling the module's provideDatabaseName, which returns a
 * fixed constant. The method takes no arguments, so no providers are held, and
 * checkNotNullFromProvides rejects a null return.
 */
package modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory of the database name binding (CacheModule.provideDatabaseName).
 */
public final class ProvideDatabaseNameFactory implements Factory<String> {
    private final CacheModule module;

    private ProvideDatabaseNameFactory(CacheModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return Preconditions.checkNotNullFromProvides(module.provideDatabaseName());
    }

    public static ProvideDatabaseNameFactory create(CacheModule module) {
        return new ProvideDatabaseNameFactory(module);
    }
}
