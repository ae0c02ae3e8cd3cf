/*
 * Gives the activity the factory that createViewModel needs; this must happen before
 * createViewModel runs.
 */
package com.britetro.nexatv.ui.series_info;

import factory.ViewModelFactory;

public abstract class SeriesInfoInjector {
    public static void injectViewModelFactory(SeriesInfoActivity activity, ViewModelFactory factory) {
        activity.viewModelFactory = factory;
    }
}
