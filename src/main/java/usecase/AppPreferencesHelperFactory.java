/*
 * Builds a new AppPreferencesHelper on every get from a context and a name, both fetched from
 * their providers at that moment. Nothing is cached, and the constructor is private, so instances
 * come only from create.
 */
package usecase;

import android.content.Context;

import com.britetro.nexatv.data.local.prefs.AppPreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory of the preferences: each get opens the preference file named by the second provider.
 */
public final class AppPreferencesHelperFactory implements Factory<AppPreferencesHelper> {
    /**
     * Kept as providers so that neither value is resolved until get runs.
     */
    private final Provider<Context> contextProvider;
    private final Provider<String> preferenceNameProvider;

    private AppPreferencesHelperFactory(Provider<Context> contextProvider, Provider<String> preferenceNameProvider) {
        this.contextProvider = contextProvider;
        this.preferenceNameProvider = preferenceNameProvider;
    }

    @Override
    public AppPreferencesHelper get() {
        return new AppPreferencesHelper(contextProvider.get(), preferenceNameProvider.get());
    }

    public static AppPreferencesHelperFactory create(Provider<Context> contextProvider, Provider<String> preferenceNameProvider) {
        return new AppPreferencesHelperFactory(contextProvider, preferenceNameProvider);
    }
}
