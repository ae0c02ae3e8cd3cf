package app.store;

import providers.InstanceProvider;

import com.britetro.nexatv.data.local.db.AppDatabase;

import factories.InstanceFactory;

/**
 * Factory for the store. Each get builds a new store around the provider's database.
 */
public final class RoomDatabaseStoreFactory implements InstanceFactory {

    private final InstanceProvider provider;

    public RoomDatabaseStoreFactory(InstanceProvider provider) {
        this.provider = provider;
    }

    public static RoomDatabaseStoreFactory create(InstanceProvider provider) {
        return new RoomDatabaseStoreFactory(provider);
    }

    /**
     * Casts the provided object to AppDatabase. Any other type fails here with ClassCastException.
     */
    public static RoomDatabaseStore provide(InstanceProvider provider) {
        return new RoomDatabaseStore((AppDatabase) provider.get());
    }

    @Override
    public RoomDatabaseStore get() {
        return provide(provider);
    }
}
