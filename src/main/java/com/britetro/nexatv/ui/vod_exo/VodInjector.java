/*
 * Sets the factory that createViewModel reads when it builds VodViewModel.
 */
package com.britetro.nexatv.ui.vod_exo;

import factory.ViewModelFactory;

public abstract class VodInjector {
    public static void injectViewModelFactory(VodActivity vodActivity, ViewModelFactory factory) {
        vodActivity.viewModelFactory = factory;
    }
}
