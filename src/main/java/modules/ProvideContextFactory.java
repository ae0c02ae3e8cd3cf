/*
 * Supplies the application's Context: each get fetches the Application and hands it to the
 * module's provideContext, which returns it unchanged. checkNotNullFromProvides throws
 * NullPointerException if that method returns null.
 */
package modules;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of the application Context binding (CacheModule.provideContext).
 */
public final class ProvideContextFactory implements Factory<Context> {
    private final CacheModule module;
    private final Provider<Application> applicationProvider;

    private ProvideContextFactory(CacheModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Context get() {
        // Not cached; every call goes back to the provider and the module.
        return Preconditions.checkNotNullFromProvides(module.provideContext(applicationProvider.get()));
    }

    public static ProvideContextFactory create(CacheModule module, Provider<Application> applicationProvider) {
        return new ProvideContextFactory(module, applicationProvider);
    }
}
