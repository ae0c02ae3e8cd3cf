package com.britetro.nexatv.ui.settings;

import factory.ViewModelFactory;

import dagger.android.DispatchingAndroidInjector;

/**
 * Field setters for SettingsActivity. Both must run before onCreate uses the factory or androidInjector()
 * returns the fragment injector.
 */
public abstract class SettingsInjector {
    public static void injectViewModelFactory(SettingsActivity settingsActivity, ViewModelFactory factory) {
        settingsActivity.viewModelFactory = factory;
    }

    public static void injectAndroidInjector(SettingsActivity settingsActivity, DispatchingAndroidInjector<Object> androidInjector) {
        settingsActivity.androidInjector = androidInjector;
    }
}
