/*
 * Gives a LiveActivity its ViewModelFactory by writing the activity's factory field directly.
 */
package com.britetro.nexatv.ui.live;

import factory.ViewModelFactory;

public abstract class LiveActivityInjector {

    public static void injectFactory(LiveActivity activity, ViewModelFactory factory) {
        activity.factory = factory;
    }
}
