package com.britetro.nexatv;

import android.app.Application;

/**
 * The application. It keeps its instance for the helpers that have no context of their own (MacAddressUtils).
 */
public class QuickPlayerApp extends Application {

    private static QuickPlayerApp instance;

    public static QuickPlayerApp d() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
