package modules;

import com.britetro.nexatv.remote.ApiHelper;
import com.britetro.nexatv.remote.AppApiHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory of the ApiHelper binding (CacheModule.provideApiHelper).
 */
public final class ApiServiceModule implements Factory<ApiHelper> {
    private final CacheModule module;
    private final Provider<AppApiHelper> appApiHelperProvider;

    private ApiServiceModule(CacheModule module, Provider<AppApiHelper> appApiHelperProvider) {
        this.module = module;
        this.appApiHelperProvider = appApiHelperProvider;
    }

    @Override
    public ApiHelper get() {
        return Preconditions.checkNotNullFromProvides(module.provideApiHelper(appApiHelperProvider.get()));
    }

    public static ApiServiceModule provideApiService(CacheModule module, Provider<AppApiHelper> appApiHelperProvider) {
        return new ApiServiceModule(module, appApiHelperProvider);
    }
}
