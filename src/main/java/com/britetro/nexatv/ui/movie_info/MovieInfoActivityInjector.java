/*
 * Gives a MovieInfoActivity its ViewModelFactory by writing the activity's package-private field
 * directly.
 */
package com.britetro.nexatv.ui.movie_info;

import factory.ViewModelFactory;

public abstract class MovieInfoActivityInjector {

    public static void injectFactory(MovieInfoActivity activity, ViewModelFactory factory) {
        activity.viewModelFactory = factory;
    }
}
