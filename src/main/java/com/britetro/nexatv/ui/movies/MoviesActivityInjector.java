/*
 * Hands the activity the view model factory that createViewModel needs before it runs.
 */
package com.britetro.nexatv.ui.movies;

import factory.ViewModelFactory;

public abstract class MoviesActivityInjector {

    public static void injectViewModelFactory(MoviesActivity activity, ViewModelFactory factory) {

        activity.viewModelFactory = factory;
    }
}
