/*
 * Sets the factory that createViewModel uses to build TrendsViewModel; call this before
 * createViewModel runs.
 */
package com.britetro.nexatv.ui.trends;

import factory.ViewModelFactory;

public abstract class TrendsInjector {
    public static void injectViewModelFactory(TrendsActivity activity, ViewModelFactory factory) {
        activity.viewModelFactory = factory;
    }
}
