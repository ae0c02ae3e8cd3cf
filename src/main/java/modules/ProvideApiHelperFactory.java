/*
 * Supplies ApiHelper by passing a freshly fetched AppApiHelper to the module's provideApiHelper,
 * which returns it as is. Dagger's checkNotNullFromProvides throws NullPointerException if that
 * method returns null.
 */
package modules;

import com.britetro.nexatv.remote.ApiHelper;
import com.britetro.nexatv.remote.AppApiHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of the ApiHelper binding (CacheModule.provideApiHelper).
 */
public final class ProvideApiHelperFactory implements Factory<ApiHelper> {
    private final CacheModule module;
    private final Provider<AppApiHelper> appApiHelperProvider;

    private ProvideApiHelperFactory(CacheModule module, Provider<AppApiHelper> appApiHelperProvider) {
        this.module = module;
        this.appApiHelperProvider = appApiHelperProvider;
    }

    @Override
    public ApiHelper get() {
        // No caching: each get calls the module again, so this class does not apply the @Singleton
        // on the module method.
        return Preconditions.checkNotNullFromProvides(module.provideApiHelper(appApiHelperProvider.get()));
    }

    public static ProvideApiHelperFactory create(CacheModule module, Provider<AppApiHelper> appApiHelperProvider) {
        return new ProvideApiHelperFactory(module, appApiHelperProvider);
    }
}
