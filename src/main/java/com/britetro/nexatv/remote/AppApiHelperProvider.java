/*
 * Supplies a new AppApiHelper each time get is called, through one shared factory instance. The
 * static createAppApiHelper builds the same object without going through the factory.
 */
package com.britetro.nexatv.remote;

import dagger.internal.Factory;

public final class AppApiHelperProvider implements Factory<AppApiHelper> {

    private static final AppApiHelperProvider instance = new AppApiHelperProvider();

    public static AppApiHelperProvider getInstance() {
        return instance;
    }

    @Override
    public AppApiHelper get() {
        return createAppApiHelper();
    }

    public static AppApiHelper createAppApiHelper() {
        return new AppApiHelper();
    }
}
