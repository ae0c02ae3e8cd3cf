/*
 * Supplies Gson by calling the module's provideGson, which builds a new default Gson on each call.
 * No providers are needed, and checkNotNullFromProvides rejects a null return.
 */
package modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory of the Gson binding (CacheModule.provideGson).
 */
public final class ProvideGsonFactory implements Factory<Gson> {
    private final CacheModule module;

    private ProvideGsonFactory(CacheModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        return Preconditions.checkNotNullFromProvides(module.provideGson());
    }

    public static ProvideGsonFactory create(CacheModule module) {
        return new ProvideGsonFactory(module);
    }
}
