/*
 * Supplies the database by calling the module's provideAppDatabase with a name and a context taken
 * fresh from the two providers on every get. checkNotNullFromProvides turns a null result from the
 * module into a NullPointerException.
 */
package modules;

import com.britetro.nexatv.data.local.db.AppDatabase;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of the Room database binding (CacheModule.provideAppDatabase).
 */
public final class ProvideAppDatabaseFactory implements Factory<AppDatabase> {
    private final CacheModule module;
    private final Provider<String> databaseNameProvider;
    private final Provider<Context> contextProvider;

    private ProvideAppDatabaseFactory(CacheModule module, Provider<String> databaseNameProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.databaseNameProvider = databaseNameProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppDatabase get() {
        // This class keeps no instance, so every call reaches the module again, and through it
        // AppDatabase.create.
        return Preconditions.checkNotNullFromProvides(module.provideAppDatabase(databaseNameProvider.get(), contextProvider.get()));
    }

    public static ProvideAppDatabaseFactory create(CacheModule module, Provider<String> databaseNameProvider, Provider<Context> contextProvider) {
        return new ProvideAppDatabaseFactory(module, databaseNameProvider, contextProvider);
    }
}
