/*
 * Writes the view model factory into HomeActivity's package-private field; this must happen before
 * the activity's createViewModel runs.
 */
package com.britetro.nexatv.ui.home;

import factory.ViewModelFactory;

public abstract class HomeActivityInjector {
    public static void injectViewModelFactory(HomeActivity target, ViewModelFactory viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }
}
