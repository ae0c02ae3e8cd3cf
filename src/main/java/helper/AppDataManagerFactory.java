/*
 * Builds a new AppDataManager on each get from three providers: the API helper, the database store
 * and the preferences, passed in that order to its constructor. The constructor is private, so
 * instances come only from create.
 */
package helper;

import android.content.Context;

import app.store.DatabaseStore;

import com.britetro.nexatv.data.local.prefs.AppPreferencesHelper;
import com.britetro.nexatv.remote.ApiHelper;
import com.google.gson.Gson;

import data.AppDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory of the data manager over the API, the database store and the preferences.
 */
public final class AppDataManagerFactory implements Factory<AppDataManager> {
    /**
     * Providers are held rather than resolved early, so nothing is built until get runs.
     */
    private final Provider<ApiHelper> apiHelperProvider;
    private final Provider<DatabaseStore> databaseStoreProvider;
    private final Provider<AppPreferencesHelper> preferencesHelperProvider;

    private AppDataManagerFactory(Provider<ApiHelper> apiHelperProvider, Provider<DatabaseStore> databaseStoreProvider,
                                Provider<AppPreferencesHelper> preferencesHelperProvider) {
        this.apiHelperProvider = apiHelperProvider;
        this.databaseStoreProvider = databaseStoreProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
    }

    @Override
    public AppDataManager get() {
        // Nothing is cached here: every call asks each provider again and constructs a fresh
        // manager.
        return new AppDataManager(apiHelperProvider.get(), databaseStoreProvider.get(), preferencesHelperProvider.get());
    }

    /** The context and Gson are in the graph's call; the data manager takes neither. */
    public static AppDataManagerFactory create(Provider<ApiHelper> apiHelperProvider, Provider<Context> contextProvider,
                                             Provider<DatabaseStore> databaseStoreProvider, Provider<Gson> gsonProvider,
                                             Provider<AppPreferencesHelper> preferencesHelperProvider) {
        return new AppDataManagerFactory(apiHelperProvider, databaseStoreProvider, preferencesHelperProvider);
    }
}
