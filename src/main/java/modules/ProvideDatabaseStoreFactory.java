/*
 * Supplies DatabaseStore by fetching a RoomDatabaseStore and passing it to the module's
 * provideDatabaseStore, which returns it under the interface type. checkNotNullFromProvides
 * rejects a null return with NullPointerException.
 */
package modules;

import app.store.DatabaseStore;
import app.store.RoomDatabaseStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of the DatabaseStore binding (CacheModule.provideDatabaseStore).
 */
public final class ProvideDatabaseStoreFactory implements Factory<DatabaseStore> {
    private final CacheModule module;
    private final Provider<RoomDatabaseStore> roomDatabaseStoreProvider;

    private ProvideDatabaseStoreFactory(CacheModule module, Provider<RoomDatabaseStore> roomDatabaseStoreProvider) {
        this.module = module;
        this.roomDatabaseStoreProvider = roomDatabaseStoreProvider;
    }

    @Override
    public DatabaseStore get() {
        // Each call asks the provider again; this class keeps no instance, so it does not apply
        // the @Singleton on the module method.
        return Preconditions.checkNotNullFromProvides(module.provideDatabaseStore(roomDatabaseStoreProvider.get()));
    }

    public static ProvideDatabaseStoreFactory create(CacheModule module, Provider<RoomDatabaseStore> roomDatabaseStoreProvider) {
        return new ProvideDatabaseStoreFactory(module, roomDatabaseStoreProvider);
    }
}
