package com.britetro.nexatv;

import android.app.Application;
import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.RenderersFactory;

import app.di.AppComponent;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * The application: loads the native library, builds the dependency graph that injects every screen, and
 * keeps its instance for the helpers that have no context of their own (MacAddressUtils).
 */
public class QuickPlayerApp extends Application implements HasAndroidInjector {

    private static QuickPlayerApp instance;

    /**
     * Package-private so that QuickPlayerAppInjector can set it.
     */
    DispatchingAndroidInjector<Object> androidInjector;

    public static QuickPlayerApp getInstance() {
        return instance;
    }

    /** The players' renderers: the device's decoders, with extension decoders first when preferred. */
    public static RenderersFactory buildRenderersFactory(Context context, boolean preferExtensionRenderer) {
        // The application context keeps the factory from holding on to an activity.
        return new DefaultRenderersFactory(context.getApplicationContext())
                .setExtensionRendererMode(preferExtensionRenderer
                        ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                        : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance() returns null until this line runs, so it is set before anything below.
        instance = this;
        // AppApiHelper and DecInterceptor read their values from it, LiveActivity sets the time zone with it
        System.loadLibrary("native-lib");
        // androidInjector() returns null until this injection, so it must finish before any screen
        // is injected.
        AppComponent.builder().application(this).build().inject(this);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
