package modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory of the database name binding (CacheModule.provideDatabaseName).
 */
public final class DatabaseHelper implements Factory<String> {
    private final CacheModule module;

    private DatabaseHelper(CacheModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return Preconditions.checkNotNullFromProvides(module.provideDatabaseName());
    }

    public static DatabaseHelper create(CacheModule module) {
        return new DatabaseHelper(module);
    }
}
