package com.britetro.nexatv;

import android.app.Application;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * The application: loads the native library, builds the dependency graph that injects every screen, and
 * keeps its instance for the helpers that have no context of their own (MacAddressUtils).
 */
public class QuickPlayerApp extends Application implements HasAndroidInjector {

    private static QuickPlayerApp instance;

    DispatchingAndroidInjector<Object> androidInjector;

    public static QuickPlayerApp d() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // AppApiHelper and DecInterceptor read their values from it, LiveActivity sets the time zone with it
        System.loadLibrary("native-lib");
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
