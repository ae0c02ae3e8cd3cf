/*
 * Dagger factory that builds a new RoomDatabaseStore on each get(), taking the AppDatabase from
 * the injected Provider. The static create and provide let generated component code use it without
 * holding an instance.
 */
package app.store;

import javax.inject.Provider;

import com.britetro.nexatv.data.local.db.AppDatabase;

import dagger.internal.Factory;

public final class RoomDatabaseStoreFactory implements Factory {

    private final Provider provider;

    public RoomDatabaseStoreFactory(Provider provider) {
        this.provider = provider;
    }

    public static RoomDatabaseStoreFactory create(Provider provider) {
        return new RoomDatabaseStoreFactory(provider);
    }

    public static RoomDatabaseStore provide(Provider provider) {
        // Throws ClassCastException if the provider yields anything but an AppDatabase.
        return new RoomDatabaseStore((AppDatabase) provider.get());
    }

    @Override
    public RoomDatabaseStore get() {
        return provide(provider);
    }
}
