package com.britetro.nexatv;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the application's dispatching injector, through which every activity is injected.
 */
public abstract class QuickPlayerAppInjector {
    /**
     * Writes the package-private field directly, so this class has to stay in the app's package.
     */
    public static void inject(QuickPlayerApp app, DispatchingAndroidInjector<Object> androidInjector) {
        app.androidInjector = androidInjector;
    }
}
