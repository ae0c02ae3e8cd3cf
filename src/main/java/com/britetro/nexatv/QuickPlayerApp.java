package com.britetro.nexatv;

import android.app.Application;
import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.RenderersFactory;

/**
 * The application. It keeps its instance for the helpers that have no context of their own (MacAddressUtils).
 */
public class QuickPlayerApp extends Application {

    private static QuickPlayerApp instance;

    public static QuickPlayerApp d() {
        return instance;
    }

    /** The players' renderers: the device's decoders, with extension decoders first when preferred. */
    public static RenderersFactory buildRenderersFactory(Context context, boolean preferExtensionRenderer) {
        return new DefaultRenderersFactory(context.getApplicationContext())
                .setExtensionRendererMode(preferExtensionRenderer
                        ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                        : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
