package com.britetro.nexatv.ui.settings;

import factory.ViewModelFactory;

import j3.c_2;

/**
 * Field setters for SettingsActivity. Both must run before onCreate uses the factory or L()
 * returns the presenter.
 */
public abstract class SettingsInjector {
    public static void injectViewModelFactory(SettingsActivity settingsActivity, ViewModelFactory factory) {
        settingsActivity.viewModelFactory = factory;
    }

    public static void injectPresenter(SettingsActivity settingsActivity, c_2 presenter) {
        settingsActivity.presenter = presenter;
    }
}
