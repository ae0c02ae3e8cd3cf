package com.britetro.nexatv.ui.series;

import factory.ViewModelFactory;

/**
 * Sets the view model factory of a SeriesActivity.
 */
public abstract class SeriesActivityInjector {

    /**
     * Sets the factory field directly, since it is package-visible rather than passed to a
     * constructor.
     */
    public static void injectViewModelFactory(SeriesActivity activity,
                                       ViewModelFactory factory) {
        activity.viewModelFactory = factory;
    }

}
