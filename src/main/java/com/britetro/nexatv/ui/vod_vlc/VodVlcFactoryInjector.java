package com.britetro.nexatv.ui.vod_vlc;

import factory.ViewModelFactory;

/**
 * Sets the view model factory before onCreate calls createViewModel.
 */
public abstract class VodVlcFactoryInjector {

    /**
     * Writes the package-visible field directly. The factory is not checked for null.
     */
    public static void setViewModelFactory(VodVlcActivity activity, ViewModelFactory factory) {
        activity.viewModelFactory = factory;
    }
}
