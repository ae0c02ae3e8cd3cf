/*
 * Declares the application graph's bindings. Interface types are bound to their implementations by
 * returning the injected implementation unchanged, and the Application is returned as the Context.
 * The database, Gson and scheduler provider are created here. Methods marked @Singleton give one
 * instance per component; the two name strings and the scheduler provider are unscoped.
 */
package modules;

import android.app.Application;
import android.content.Context;

import app.device.DefaultProviders;
import app.device.SchedulerProvider;
import app.store.DatabaseStore;
import app.store.RoomDatabaseStore;

import com.britetro.nexatv.data.local.db.AppDatabase;
import com.britetro.nexatv.data.local.prefs.AppPreferencesHelper;
import com.britetro.nexatv.remote.ApiHelper;
import com.britetro.nexatv.remote.AppApiHelper;
import com.google.gson.Gson;

import data.AppDataManager;
import data.DataManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The application's module: what AppComponent's graph binds, one method a binding. The factories beside it
 * (ProvideApiHelperFactory, ProvideContextFactory, ...) call these methods.
 */
@Module
public class CacheModule {

    static final String DATABASE_NAME = "nexatv.db";
    static final String PREFERENCE_NAME = "nexatv_prefs";

    @Provides
    @Singleton
    ApiHelper provideApiHelper(AppApiHelper appApiHelper) {
        return appApiHelper;
    }

    @Provides
    @Singleton
    Context provideContext(Application application) {
        return application;
    }

    @Provides
    String provideDatabaseName() {
        return DATABASE_NAME;
    }

    @Provides
    @Singleton
    AppDatabase provideAppDatabase(String databaseName, Context context) {
        // The name comes from provideDatabaseName, and @Singleton keeps one AppDatabase per
        // component.
        return AppDatabase.create(context, databaseName);
    }

    @Provides
    @Singleton
    DatabaseStore provideDatabaseStore(RoomDatabaseStore roomDatabaseStore) {
        return roomDatabaseStore;
    }

    @Provides
    @Singleton
    Gson provideGson() {
        // A Gson with default settings, shared per component.
        return new Gson();
    }

    @Provides
    String providePreferenceName() {
        return PREFERENCE_NAME;
    }

    @Provides
    @Singleton
    AppPreferencesHelper providePreferencesHelper(AppPreferencesHelper appPreferencesHelper) {
        return appPreferencesHelper;
    }

    @Provides
    @Singleton
    DataManager provideDataManager(AppDataManager appDataManager) {
        return appDataManager;
    }

    /**
     * Unscoped, so each request gets a new DefaultProviders.
     */
    @Provides
    SchedulerProvider provideSchedulerProvider() {
        return new DefaultProviders();
    }
}
